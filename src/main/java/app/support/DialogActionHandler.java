/*
 * Routes the intro screen's dialog callbacks into one private dispatcher that picks a case from an
 * id modulo a divisor taken from PcgRandom.seedInt() at run time. One case dismisses the dialog,
 * starts an activity for a URI made from a decoded prefix plus the package name, then restores the
 * intro activity's state. The other case only dismisses and restores. A static helper reads a
 * decoded file path line by line and returns the first matching LicenseInfo.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.ixdedor.ohpoint.activity.IntroActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 인트로 화면의 Dialog 에서 불리는 콜백 함수를 가지고 있습니다.
 */
public class DialogActionHandler implements DialogCallback {

	/**
	 * 인트로 클래스의 Handler 인스턴스
	 */
	public final IntroResponseHandler owner;

	/**
	 * The dispatcher reads owner.activity, so the owner must hold an activity before any dialog
	 * callback fires.
	 */
	public DialogActionHandler(final IntroResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onDialogShown(final DialogFragment dialog) {
		// Which case runs depends on this id's remainder, not on the callback name.
		this.dispatch(362845, dialog);
	}

	@Override
	public void onDialogDismissed(final DialogFragment dialog) {
		this.dispatch(468000, dialog);
	}

	/**
	 * A line matches when the last path part of its payload equals fileName and perpetual is true;
	 * offline alone is not enough.
	 */
	public static LicenseInfo findEntryByName(final String fileName) throws IOException {
		short pathKey = (short) (PcgRandom.seedInt() ^ 0xfffff77f);
		int[] pathChars = new int["".length()];
		CharIterator pathIterator = new CharIterator("");
		int pathLength = 0;
		while (pathIterator.hasNext()) {
			int codePoint = pathIterator.next();
			CharCodec codec = CharCodec.of(codePoint);
			pathChars[pathLength] = codec.fromValue(codec.toValue(codePoint)
					- (KeyTable.keys[pathLength % KeyTable.keys.length] ^ pathKey + pathLength));
			pathLength++;
		}
		final File payloadFile = new File(new String(pathChars, 0, pathLength));
		// Try-with-resources closes both readers on return and on exception.
		try (FileReader fileReader = new FileReader(payloadFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
		) {
			String lineString;
			while ((lineString = bufferedReader.readLine()
			) != null) {
				try {
					LicenseInfo licenseInfo = new LicenseInfo(lineString);
					String fileNameFromInfo = new File(licenseInfo.payload).getName();
					if (fileNameFromInfo.equals(fileName) &&
							(licenseInfo.perpetual == true ||
									licenseInfo.perpetual == true && licenseInfo.offline == true)) {
						return licenseInfo;
					}
				}
				catch (Throwable ignored) {
				}
			}
		}
		// Reached only when no line matches; an IOException from opening or reading the file also
		// leaves the method.
		throw new IOException(CentralDirectory.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffe653), (short) (MixedRandomSource.nextInt3() ^ 0xffffe26d)));
	}

	private Object dispatch(int handler, Object... args) {
		// The divisor is read afresh on each call; with the positive ids used here the remainder
		// is never negative.
		switch (handler % (0xf5e88ddb ^ PcgRandom.seedInt())) {
			case 3734: {
				DialogFragment dialog = (DialogFragment) args[0];
				dialog.dismiss();
				// The URI is a decoded prefix followed by the app's package name.
				String uriString = BuildInfo.decode("", (short) (SlotStore.getSeed() ^ 0x8d7)) + this.owner.activity.getPackageName();
				Uri uri = Uri.parse(uriString);
				short actionKey = (short) (RandomSource4.randomInt() ^ 0x4b96);
				short actionStep = (short) (RandomSource4.randomInt() ^ 0x3ebf);
				int[] actionChars = new int["".length()];
				CharIterator actionIterator = new CharIterator("");
				int actionLength = 0;
				while (actionIterator.hasNext()) {
					int codePoint = actionIterator.next();
					CharCodec codec = CharCodec.of(codePoint);
					actionChars[actionLength] = codec.fromValue(codec.toValue(codePoint)
							- (KeyTable.keys[actionLength % KeyTable.keys.length] ^ actionLength * actionStep + actionKey));
					actionLength++;
				}
				Intent intent = new Intent(new String(actionChars, 0, actionLength), uri);
				IntroActivity introActivity = this.owner.activity;
				// The tracker is notified right before the launch, not after.
				LaunchTracker.onBeforeLaunch();
				introActivity.startActivity(intent);
				// The state is restored after startActivity returns, so the intro screen carries
				// on behind the launched activity.
				this.owner.activity.restoreState();
				break;
			}
			case 2298: {
				DialogFragment dialogx = (DialogFragment) args[0];
				dialogx.dismiss();
				this.owner.activity.restoreState();
				break;
			}
		}
		// Every path returns null.
		return null;
	}

	public Object invokeDispatch(int handler, Object... args) {
		return this.dispatch(handler, args);
	}
}
