/*
 * Fetches a policy body and a separate signature body from two URLs, checks the signature against
 * a public key read from a certificate in the app assets, decrypts the policy, writes it to an
 * app-private file and hands a stream of it to the subclass's parse. load must run first: it calls
 * prepare, builds the two shared static URLs from the subclass's prefix and suffix, then calls
 * finish. Subclasses supply the URL parts, the parsing and the log and reportStatus hooks, and
 * failures surface through those hooks because updatePolicy catches its errors instead of
 * throwing.
 */
package net.melvivio.droidx3.common;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import net.melvivio.d3o.scan.Decryptor;
import net.melvivio.droidx3.engine.ScanResult;

import org.xmlpull.v1.XmlPullParserException;

public abstract class Policy {

	private static final String scanText = ScanResult.decodeString("");
	private static final String utilText = Util.decodeString("");
	private static final String scanLabel = ScanResult.decodeString("");
	private static final String utilLabel = Util.decodeString("");

	/**
	 * Static, so every instance shares them; they stay null until initUrls runs through load, and
	 * the most recent load sets the URLs that all instances download from.
	 */
	private static String policyUrl = null;
	private static String signatureUrl = null;

	public Context appContext;

	private final String utilMessage = Util.decodeString("");
	private final String scanMessage = ScanResult.decodeString("");

	/**
	 * Key handed to Decryptor for both the policy body and the signature body; the string is
	 * encoded with the platform default charset.
	 */
	private final byte[] keyBytes = Util.decodeString("").getBytes();

	public Policy(final Context context) {
		// Keeps the application context, not the caller's, so a long-lived policy does not hold an
		// activity; it is used later for private files and assets.
		this.appContext = context.getApplicationContext();
	}

	public abstract String getUrlPrefix();

	public abstract String getUrlSuffix();

	public abstract void prepare();

	/**
	 * Receives a buffered stream of the decrypted policy file; an XmlPullParserException from here
	 * is reported as status 2 by updatePolicy.
	 */
	public abstract void parse(InputStream inputStream)
			throws XmlPullParserException, IOException;

	public abstract void finish();

	public abstract void log(Constants.PolicyLog level, String log);

	public abstract void reportStatus(int statusCode, String... params);

	/**
	 * Returns true on every path, so the outcome is visible only through reportStatus and log.
	 * Each check before the parse reports a status and then throws a plain Exception, which lands
	 * in the last catch and is only logged.
	 */
	public final boolean updatePolicy() {
		InputStream stream = null;

		try {
			StringBuilder sbResult = this.downloadPolicy();

			// 만약 파일이 비어 있다면, 오류이다.
			if (sbResult.toString().trim().length() == 0) {
				reportStatus(3, Util.decodeString(""));
				throw new Exception(ScanResult.decodeString(""));
			}

			// 파일이 있긴 한데, 내용이 변조되었다면?
			if (!downloadAndVerify(sbResult.toString())) {
				reportStatus(6);
				throw new Exception(Util.decodeString(""));
			}

			final String strDecrypt;
			try {
				// 파일은 유효하다.
				// 내용을 복호화하여 설정 파일을 새로 만든다.
				strDecrypt = decryptPolicy(sbResult.toString());
			} catch (UnsupportedEncodingException e) {
				reportStatus(3, ScanResult.decodeString("") + e.getMessage());
				throw new Exception(Util.decodeString(""));
			} catch (IllegalArgumentException e) {
				reportStatus(3, ScanResult.decodeString("") + e.getMessage());
				throw new Exception(Util.decodeString(""));
			}

			if (strDecrypt == null) {
				reportStatus(3);
				throw new Exception(ScanResult.decodeString(""));
			}

			if (strDecrypt.trim().length() == 0) {
				reportStatus(3);
				throw new Exception(ScanResult.decodeString(""));
			}

			// MODE_PRIVATE replaces any earlier contents, and the text is written in the platform
			// default charset.
			FileOutputStream fos = appContext.openFileOutput(Util.decodeString(""),
					Context.MODE_PRIVATE);
			fos.write(strDecrypt.getBytes());
			fos.close();

			// 수정한 설정 파일에게서 데이터를 불러와 실제 설정 값을 수정한다.
			stream = new BufferedInputStream(
					appContext.openFileInput(ScanResult.decodeString("")));
			parse(stream);
		} catch (UnsupportedEncodingException e) {
			reportStatus(2, Util.decodeString("") + e.getMessage());
		} catch (MalformedURLException e) {
			reportStatus(2, ScanResult.decodeString("") + e.getMessage());
		} catch (XmlPullParserException e) {
			reportStatus(2, Util.decodeString("") + e.getMessage());
		} catch (FileNotFoundException e) {
			reportStatus(4, ScanResult.decodeString("") + e.getMessage());
		} catch (SocketTimeoutException e) {
			reportStatus(8, Util.decodeString("") + e.getMessage());
		} catch (UnknownHostException e) {
			log(Constants.PolicyLog.ERROR, ScanResult.decodeString("") + e.getMessage());
		} catch (IOException e) {
			// Handles IO errors not matched above, including those rethrown from downloadPolicy
			// and downloadAndVerify. A null message is swapped for a fixed string and reported as
			// status 5, so the contains check below never sees null; a message containing a fixed
			// marker is reported as status 8, the same code as a socket timeout.
			String errMsg = e.getMessage();
			log(Constants.PolicyLog.ERROR, Util.decodeString("") + errMsg);
			if (errMsg == null) {
				errMsg = ScanResult.decodeString("");
				reportStatus(5);
			}
			if (errMsg.contains(Util.decodeString(""))) {
				reportStatus(8);
			}
		} catch (IndexOutOfBoundsException e) {
			log(Constants.PolicyLog.ERROR, ScanResult.decodeString("") + e.getMessage());
			reportStatus(5);
		} catch (Exception e) {
			log(Constants.PolicyLog.ERROR, Util.decodeString("") + e.getMessage());
		} finally {
			// Only the parse stream is closed here, and a failure while closing is printed without
			// changing the result.
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	public void load() {
		// initUrls sits between the subclass's prepare and finish, and it must run before
		// updatePolicy, which builds URL objects from the fields it sets.
		prepare();
		initUrls();
		finish();
	}

	/**
	 * 서명 파일을 내려받아 정책 내용의 서명을 검증한다.
	 */
	private boolean downloadAndVerify(final String result) throws IOException, IllegalArgumentException {
		StringBuilder sbSignRes = new StringBuilder();
		// The connect timeout is fixed at 1200 ms, and the read timeout is half the configured
		// update time: 10000 ms gives 5000 ms.
		final int MAX_REQ_TIME = 1200;
		final int MAX_DATA_TIME = GlobalValues.getUpdateMaxTime() / 2;

		InputStream signConInputStream = null;
		boolean result_check = false;
		final URL url = new URL(signatureUrl);
		final URLConnection urlConnSign = url.openConnection();
		urlConnSign.setConnectTimeout(MAX_REQ_TIME);
		urlConnSign.setReadTimeout(MAX_DATA_TIME);
		try {
			signConInputStream = urlConnSign.getInputStream();
			final BufferedReader reader = new BufferedReader(new InputStreamReader(signConInputStream,
                    StandardCharsets.UTF_8));
			int ch;
			char[] cch = new char[1024];
			// Reads in 1024-char chunks and appends only the count actually read, so a short final
			// chunk adds no stale characters.
			while ((ch = reader.read(cch)) != -1) {
				sbSignRes.append(cch, 0, ch);
			}
		} catch (IOException e) {
			// Any fetch failure reports status 6 before rethrowing, and updatePolicy's IOException
			// branches then handle it as well.
			reportStatus(6);
			log(Constants.PolicyLog.ERROR, Util.decodeString(""));
			throw e;
		} finally {
			if (signConInputStream != null) {
				signConInputStream.close();
			}
		}

		// A blank signature body becomes an IOException, not a false result, so updatePolicy
		// handles it in its IOException branch.
		if (sbSignRes.toString().trim().length() == 0) {
			log(Constants.PolicyLog.ERROR, ScanResult.decodeString(""));
			reportStatus(6);
			throw new IOException(Util.decodeString(""));
		}

		try {
			// The signature body is itself encrypted Base64 under the same key, and once decrypted
			// it must be a hex string of the signature bytes. If decryption yields null,
			// result_check stays false with no status here, and updatePolicy then reports status
			// 6.
			final String signData = this.decryptPolicy(sbSignRes.toString());
			if (signData != null) {
				final PublicKey publicKey = loadPublicKey();
				if (publicKey != null) {
					Signature sig;
					try {
						sig = Signature.getInstance(ScanResult.decodeString(""));
						sig.initVerify(publicKey);
						sig.update(result.getBytes());
						// hexToBytes throws IllegalArgumentException for an odd length, and
						// NumberFormatException, a subclass, for non-hex pairs; both land in the
						// catch below and leave the check false.
						final byte[] byteSign = this.hexToBytes(signData);
						result_check = sig.verify(byteSign);
					} catch (NoSuchAlgorithmException
							| InvalidKeyException | SignatureException| IllegalArgumentException e) {
						log(Constants.PolicyLog.ERROR, Util.decodeString("") + e.getMessage());
					}
				}
				if (!result_check) {
					reportStatus(6);
				}
			}

		} catch (IOException | IllegalArgumentException e) {
			reportStatus(6, e.toString());
			throw e;
		}

		final String define = ScanResult.decodeString("");
		log(Constants.PolicyLog.DEBUG, define + result_check);

		return result_check;
	}

	/**
	 * 정책 파일을 내려받는다.
	 */
	private StringBuilder downloadPolicy() throws RuntimeException, IOException {

		StringBuilder sbResult = new StringBuilder();
		final int MAX_REQ_TIME = 1200;
		final int MAX_DATA_TIME = GlobalValues.getUpdateMaxTime() / 2;
		InputStream stream = null;
		try {
			final URL url = new URL(policyUrl);
			final URLConnection urlConnection = url.openConnection();
			urlConnection.setConnectTimeout(MAX_REQ_TIME);
			urlConnection.setReadTimeout(MAX_DATA_TIME);
			stream = urlConnection.getInputStream();
			final BufferedReader reader = new BufferedReader(new InputStreamReader(stream,
					Util.decodeString("")));
			int ch;
			final char[] cch = new char[1024];
			while ((ch = reader.read(cch)) != -1) {
				sbResult.append(cch, 0, ch);
			}
		} catch (FileNotFoundException e) {
			log(Constants.PolicyLog.ERROR, ScanResult.decodeString("") + e.getMessage());
			throw e;
		} catch (MalformedURLException e) {
			log(Constants.PolicyLog.ERROR, Util.decodeString("") + e.getMessage());
			throw e;
		} catch (UnknownHostException e) {
			log(Constants.PolicyLog.ERROR, ScanResult.decodeString("") + e.getMessage());
			throw e;
		} catch (SocketTimeoutException e) {
			log(Constants.PolicyLog.ERROR, Util.decodeString("") + e.getMessage());
			throw e;
		} catch (IOException e) {
			final String err = e.getMessage();
			log(Constants.PolicyLog.ERROR, ScanResult.decodeString("") + err);
			throw e;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ignored) {
				}
			}
		}
		return sbResult;
	}

	/**
	 * 16진수 문자열을 바이트 배열로 변환한다.
	 */
	private byte[] hexToBytes(final String str) throws IllegalArgumentException {
		// Each pair of characters becomes one byte. For example, "0aff" has length 4 and gives 2
		// bytes: 0x0a is 10, and 0xff is 255, which the byte cast stores as -1. Parsing as short
		// lets values above 127 through before the cast narrows them, while an odd length such as
		// "abc" throws.
		if (str == null) {
			return null;
		} else if (str.length() % 2 == 1) {
			throw new IllegalArgumentException(Util.decodeString("") + str + ScanResult.decodeString(""));
		} else {
			final byte[] bytes = new byte[str.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Short.parseShort(
						str.substring(2 * i, 2 * i + 2), 16);
			}
			return bytes;
		}
	}

	// 정책 및 서명 요청 주소를 만든다.
	private void initUrls() {
		// Both URLs share the subclass prefix and suffix and differ only in the fixed pieces added
		// here; because the fields are static, this affects all instances.
		policyUrl =
				getUrlPrefix() + Util.decodeString("") + getUrlSuffix() + ScanResult.decodeString("");
		signatureUrl =
				getUrlPrefix() + Util.decodeString("") + getUrlSuffix() + ScanResult.decodeString("");
	}

	// 자산의 인증서에서 공개키를 읽어 온다.
	private PublicKey loadPublicKey() {
		// Returns null on any failure, such as a missing asset or a bad certificate.
		// downloadAndVerify then leaves result_check false and reports status 6.
		if (appContext == null) {
			return null;
		}

		PublicKey publicKey = null;
		InputStream is = null;
		try {
			is = appContext.getAssets().open(Util.decodeString(""));
			final CertificateFactory cf = CertificateFactory.getInstance(ScanResult.decodeString(""));
			final X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
			publicKey = cert.getPublicKey();
		} catch (final Exception e) {
			log(Constants.PolicyLog.ERROR, ScanResult.decodeString("") + e.getMessage());
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (final IOException e) {
				log(Constants.PolicyLog.ERROR, Util.decodeString("") + e.getMessage());
			}
		}
		return publicKey;
	}

	/**
	 * 정책 복호화 메소드
	 */
	private String decryptPolicy(final String base64) throws UnsupportedEncodingException, IllegalArgumentException {
		// The decoded bytes, keyBytes and a fixed parameter go to Decryptor, whose result may be
		// null; both callers check for that.
		final byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
		return new Decryptor().decrypt(decoded, keyBytes, ScanResult.decodeString(""));
	}
}
