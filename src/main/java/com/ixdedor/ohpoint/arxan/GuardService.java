/*
 * Runs an Android service that sends a device check request through a shared SerialExecutor and
 * acts on the JSON reply. Every lifecycle callback and public method forwards a number and its
 * arguments to fw_dispatch, whose switch holds the real work. A start intent can carry an extra
 * that is stored in RemoteCheckTask.lastMessage and passed to handleAction. That starts a check
 * unless AppConfig.guardFinished is set. Reply handling sets that flag, stops foreground mode and
 * may open an alert activity, so only the first finished check gets past that test.
 */
package com.ixdedor.ohpoint.arxan;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.ixdedor.ohpoint.common.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.SerialExecutor;
import app.support.GuardEventHandler;
import app.support.DecodeStep;
import app.support.SettingsStore;
import app.support.StringDecoder;
import app.support.StringDecoder2;
import app.support.DeviceInfo;
import app.support.ViewTouchListener;
import app.support.TouchListenerAdapter;
import app.support.CertCallbackHandler;
import app.support.KeyTable;
import app.support.BuildInfo;
import app.support.RandomSource;
import app.support.MixedRandomSource;
import app.support.DateSelectListener;
import app.support.RandomSource2;
import app.support.StringCursor;
import app.support.DialogClickListener2;
import app.support.PcgRandom;
import app.support.CentralDirectory;
import app.support.RemoteCheckTask;
import app.support.ServiceChecker;
import app.support.ResponseListener;
import app.support.TaskRegistry;
import app.support.RandomSource4;
import app.support.LineEnumeration;
import app.support.StringDecoder4;
import app.support.GuardBridge;
import app.support.HttpRequestTask;
import app.support.SlotStore;
import app.support.SeedTable;
import app.support.ObfuscatedStrings;
import app.support.MersenneTwister;

public class GuardService extends Service {

	/**
	 * Field initializers run when the service object is constructed, so the tag is ready before
	 * onCreate logs with it; the class name sits between two decoded parts.
	 */
	public String logTag = StringDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0xbc0)) + getClass().getName() + CentralDirectory.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x3a1a), (short) (MersenneTwister.nextInt() ^ 0x52e));
	private String prefixText = "";
	private String suffixText = "";

	@Override
	public IBinder onBind(Intent intent) {
		// The cast accepts the null that the no-binding branch returns.
		return (IBinder) fw_dispatch(375370, intent);
	}

	@Override
	public void onCreate() {
		fw_dispatch(251896);
	}

	@Override
	public void onDestroy() {
		fw_dispatch(424762);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The result is unboxed, so a null from fw_dispatch here would raise NullPointerException
		// instead of returning a start mode.
		return (Integer) fw_dispatch(9, intent, flags, startId);
	}

	public void handleAction(String host) {
		fw_dispatch(74089, host);
	}

	/**
	 * The check is queued on the executor passed in, so the caller decides when it runs.
	 */
	public void runCheck(String host, SerialExecutor executor) {
		fw_dispatch(143234, host, executor);
	}

	public void sendPayload(String message, Object cb) throws Exception {
		fw_dispatch(459328, message, cb);
	}

	public void handleEvent(Object message, Object cb) {
		fw_dispatch(484024, message, cb);
	}

	/**
	 * Holds the body of every entry point, and each entry point passes its own parameters in order
	 * through args. Each case casts args by position, so a caller must pass the count and types
	 * its case expects, or a ClassCastException or ArrayIndexOutOfBoundsException results.
	 */
	private Object fw_dispatch(int operationId, Object... args) {
		try {
			// The branch is picked by the remainder of operationId against a divisor mixed from
			// PcgRandom.seedInt(), so which case an id reaches depends on that value. A zero
			// divisor throws ArithmeticException, which the catch below rethrows.
			switch (operationId % (0xf5e88ddb ^ PcgRandom.seedInt())) {
				case 7:
					// Logs first, then lets the framework finish creating the service.
					DateSelectListener.report(logTag, StringDecoder2.decode("", (short) (SlotStore.nextValue() ^ 0x455), (short) (SlotStore.nextValue() ^ 0x2836)));
					super.onCreate();
					break;
				case 2:{
					Object p0 = args[0];
					Object p1 = args[1];
					// Setting the shared flag stops handleAction from queuing more checks.
					AppConfig.guardFinished = true;

					// stopForeground exists on older releases too; the call is limited here to
					// Android O and later.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						stopForeground(true);
					}

					// 큐 리셋
					SerialExecutor serialExecutor = SerialExecutor.getInstance();
					// Drops queued work so that no later request runs after the service has marked
					// itself finished.
					serialExecutor.drainQueue();
					break;
				}
				case 8:{
					// Each decode loop like this one builds text one code point at a time:
					// DecodeStep.forChar picks a step for the character, and the key mixed in
					// depends on the position count and the seeds. Code points are written into an
					// array sized to the source, and count limits the String that is built.
					short first = (short) (RandomSource.nextInt() ^ 0xffffb45f);
					short second = (short) (RandomSource.nextInt() ^ 0xffffe7ce);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int ch = cursor.next();
						DecodeStep step = DecodeStep.forChar(ch);
						codes[count] = step.fromCode((count * second ^ first) + step.toCode(ch));
						count++;
					}
					DateSelectListener.report(logTag, new String(codes, 0, count));
					super.onDestroy();
					break;
				}
				case 6:{
					Intent intent = (Intent) args[0];
					short first = (short) (MersenneTwister.nextInt() ^ 0x4560);
					short second = (short) (MersenneTwister.nextInt() ^ 0x538c);
					int[] codes = new int["".length()];
					StringCursor cursor = new StringCursor("");
					int count = 0;
					while (cursor.hasNext()) {
						int ch = cursor.next();
						DecodeStep step = DecodeStep.forChar(ch);
						codes[count] = step.fromCode(first + count + step.toCode(ch) - second);
						count++;
					}
					DateSelectListener.report(logTag, new String(codes, 0, count));
					// no binding is offered
					return null;
				}
				case 3:{
					String message = (String) args[0];
					SerialExecutor executor = (SerialExecutor) args[1];

					// Joins the settings prefix, a device value, Build.MODEL, a context-derived
					// value and finally the message into one request string.
					StringBuilder builder = new StringBuilder(SettingsStore.getPrefix())
							.append(LineEnumeration.decode("", (short) (RandomSource4.nextInt() ^ 0x2892), (short) (RandomSource4.nextInt() ^ 0xb18)));
					builder.append(StringDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0x4a8c)) + DeviceInfo.getDeviceValue());
					builder.append(CentralDirectory.decodeString("", (short) (MixedRandomSource.nextInt() ^ 0xfffffe72), (short) (MixedRandomSource.nextInt() ^ 0xffffab5f)) + Build.MODEL)
							.append(BuildInfo.decode("", (short) (RandomSource.nextInt() ^ 0xffffc6b1)));

					short infoFirst = (short) (RandomSource2.nextInt() ^ 0x4992);
					short infoSecond = (short) (RandomSource2.nextInt() ^ 0x243f);
					int[] infoCodes = new int["".length()];
					StringCursor infoCursor = new StringCursor("");
					int infoCount = 0;
					while (infoCursor.hasNext()) {
						int ch = infoCursor.next();
						DecodeStep step = DecodeStep.forChar(ch);
						// The modulo wraps the KeyTable index, so the key table repeats for inputs
						// longer than it.
						infoCodes[infoCount] = step.fromCode(step.toCode(ch) - (KeyTable.keys[infoCount % KeyTable.keys.length] ^ infoCount * infoSecond + infoFirst));
						infoCount++;
					}
					builder.append(new String(infoCodes, 0, infoCount) + DeviceInfo.getContextValue(AppConfig.getApp().getApplicationContext()));

					short messageSeed = (short) (MersenneTwister.nextInt() ^ 0x57c3);
					int[] messageCodes = new int["".length()];
					StringCursor messageCursor = new StringCursor("");
					int messageCount = 0;
					while (messageCursor.hasNext()) {
						int ch = messageCursor.next();
						DecodeStep step = DecodeStep.forChar(ch);
						int code = step.toCode(ch);
						messageCodes[messageCount] = step.fromCode((KeyTable.keys[messageCount % KeyTable.keys.length] ^ messageSeed + messageSeed + messageCount) + code);
						messageCount++;
					}
					String tempVal = builder.append(new String(messageCodes, 0, messageCount) + message).toString();

					DateSelectListener.report(logTag, TouchListenerAdapter.decode("", (short) (MersenneTwister.nextInt() ^ 0x6531), (short) (MersenneTwister.nextInt() ^ 0x565a)) + tempVal);
					// GuardEventHandler gets the original message as well as this service, so the
					// reply can later be checked against the host it was sent for.
					executor.enqueue(new HttpRequestTask().create(AppConfig.getApp().appContext, tempVal, new GuardEventHandler(this, message), new GuardBridge(this)));
					break;
				}
				case 1:{
					String message = (String) args[0];
					Object cb = args[1];
					// The decoded log prefix is taken before parsing, so it is ready for both the
					// match and the error paths.
					String logMsg = BuildInfo.decode("", (short) (RandomSource2.nextInt() ^ 0x7107));
					AppConfig.guardFinished = true;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						stopForeground(true);
					}

					try {
						// cb must be a JSON object string; a ClassCastException from a non-String
						// cb is not caught here and goes to the outer rethrow.
						JSONObject jsonObject = new JSONObject((String) cb);
						String key = ResponseListener.decode("", (short) (SlotStore.nextValue() ^ 0x2687), (short) (SlotStore.nextValue() ^ 0x7aa6));
						// getString throws JSONException when the key is absent, which sends
						// control to the catch that drains the queue.
						String enReceive = jsonObject.getString(key);
						DateSelectListener.report(logTag, logMsg + enReceive);

						// value the response is compared against
						short seed = (short) (RandomSource2.nextInt() ^ 0x3866);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int count = 0;
						while (cursor.hasNext()) {
							int ch = cursor.next();
							DecodeStep step = DecodeStep.forChar(ch);
							int code = step.toCode(ch);
							codes[count] = step.fromCode((KeyTable.keys[count % KeyTable.keys.length] ^ seed + seed + count) + code);
							count++;
						}
						String deSuffix = new String(codes, 0, count);

						// The comparison ignores case, so a reply that differs from the expected
						// value only in letter case still counts as a match.
						if (enReceive.equalsIgnoreCase(deSuffix)) {
							short matchFirst = (short) (SlotStore.nextValue() ^ 0x71d1);
							short matchSecond = (short) (SlotStore.nextValue() ^ 0x5ab7);
							int[] matchCodes = new int["".length()];
							StringCursor matchCursor = new StringCursor("");
							int matchCount = 0;
							while (matchCursor.hasNext()) {
								int ch = matchCursor.next();
								DecodeStep step = DecodeStep.forChar(ch);
								matchCodes[matchCount] = step.fromCode(step.toCode(ch) - (matchCount * matchSecond ^ matchFirst));
								matchCount++;
							}
							DateSelectListener.report(logTag, new String(matchCodes, 0, matchCount));
						} else {
							short otherSeed = (short) (RandomSource2.nextInt() ^ 0x5061);
							int[] otherCodes = new int["".length()];
							StringCursor otherCursor = new StringCursor("");
							int otherCount = 0;
							while (otherCursor.hasNext()) {
								int ch = otherCursor.next();
								DecodeStep step = DecodeStep.forChar(ch);
								otherCodes[otherCount] = step.fromCode(step.toCode(ch) - (otherSeed + otherSeed + otherSeed + otherCount));
								otherCount++;
							}
							DateSelectListener.report(logTag, new String(otherCodes, 0, otherCount));
						}
					} catch (JSONException e) {
						// A malformed reply drains pending requests in the same way as the finish
						// branch.
						SerialExecutor executor = SerialExecutor.getInstance();
						executor.drainQueue();
						short errorSeed = (short) (MersenneTwister.nextInt() ^ 0x1818);
						int[] errorCodes = new int["".length()];
						StringCursor errorCursor = new StringCursor("");
						int errorCount = 0;
						while (errorCursor.hasNext()) {
							int ch = errorCursor.next();
							DecodeStep step = DecodeStep.forChar(ch);
							errorCodes[errorCount] = step.fromCode((errorSeed ^ errorCount) + step.toCode(ch));
							errorCount++;
						}
						DateSelectListener.report(logTag, new String(errorCodes, 0, errorCount));
					}

					// Unless the message equals ServiceChecker.primaryHost or
					// ServiceChecker.tokenKey, ignoring case, the alert activity opens whether or
					// not the value matched or parsing failed.
					if (!message.equalsIgnoreCase(ServiceChecker.primaryHost) && !message.equalsIgnoreCase(ServiceChecker.tokenKey)) {
						Context appCtx = AppConfig.getApp().appContext;
						Intent target = new Intent(appCtx, ArxanAlertDialog_.class);
						target.putExtra(DialogClickListener2.decodeString("", (short) (RandomSource4.nextInt() ^ 0xcca)), true);
						// The three values are FLAG_ACTIVITY_NEW_TASK, needed to start an activity
						// from a service context, FLAG_ACTIVITY_MULTIPLE_TASK and
						// FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS.
						target.addFlags(268435456);
						target.addFlags(134217728);
						target.addFlags(8388608);
						// Passes on the value read from the last start intent, under the same
						// extra key it arrived with.
						target.putExtra(ServiceChecker.deviceId, RemoteCheckTask.lastMessage);
						// Pending registered tasks run before the activity is started.
						TaskRegistry.runPendingTasks();
						startActivity(target);
					}
					break;
				}
				case 4:{
					String host = (String) args[0];
					// A null host fails the first test and takes the else branch, where
					// StringBuilder appends it as the text "null".
					if (host != null && !host.equalsIgnoreCase("")) {
						// Once a reply has been handled the flag stays set, so later hosts are
						// only ignored.
						if (!AppConfig.guardFinished) {
							SerialExecutor executor = SerialExecutor.getInstance();
							runCheck(host, executor);
							// Queues the check first, then asks the executor to run its next item
							// if one is waiting.
							executor.runNextIfPending();
						}
					} else {
						StringBuilder msg = new StringBuilder(CertCallbackHandler.decodeText("", (short) (MixedRandomSource.nextInt() ^ 0xffffc169))).append(host);
						short seed = (short) (MersenneTwister.nextInt() ^ 0x50e);
						int[] codes = new int["".length()];
						StringCursor cursor = new StringCursor("");
						int count = 0;
						while (cursor.hasNext()) {
							int ch = cursor.next();
							DecodeStep step = DecodeStep.forChar(ch);
							codes[count] = step.fromCode((seed ^ count) + step.toCode(ch));
							count++;
						}
						DateSelectListener.report(logTag, msg.append(new String(codes, 0, count)).toString());
					}
					break;
				}
				case 9:{
					Intent intent = (Intent) args[0];
					int flags = (Integer) args[1];
					int startId = (Integer) args[2];

					short headSeed = (short) (RandomSource4.nextInt() ^ 0x30ee);
					int[] headCodes = new int["".length()];
					StringCursor headCursor = new StringCursor("");
					int headCount = 0;
					while (headCursor.hasNext()) {
						int ch = headCursor.next();
						DecodeStep step = DecodeStep.forChar(ch);
						headCodes[headCount] = step.fromCode(step.toCode(ch) - (headSeed + headCount));
						headCount++;
					}
					// Log text holds the intent, the flags and, after the decoded part below, the
					// startId.
					StringBuilder host = new StringBuilder(new String(headCodes, 0, headCount)).append(intent)
							.append(ObfuscatedStrings.decode("", (short) (PcgRandom.seedInt() ^ 0xffffbb45), (short) (PcgRandom.seedInt() ^ 0xffffccec))).append(flags);

					short idSeed = (short) (SlotStore.nextValue() ^ 0x29ba);
					int[] idCodes = new int["".length()];
					StringCursor idCursor = new StringCursor("");
					int idCount = 0;
					while (idCursor.hasNext()) {
						int ch = idCursor.next();
						DecodeStep step = DecodeStep.forChar(ch);
						idCodes[idCount] = step.fromCode(idSeed + idCount + step.toCode(ch));
						idCount++;
					}
					String tempVal = new String(idCodes, 0, idCount);
					DateSelectListener.report(logTag, host.append(tempVal).append(startId).append(StringDecoder4.decode("", (short) (MersenneTwister.nextInt() ^ 0x142e))).toString());
					// The platform can pass a null intent when it restarts the service, and then
					// no check is started.
					if (intent != null) {
						// Stored in a shared static so that reply handling can later put it on the
						// alert intent.
						RemoteCheckTask.lastMessage = intent.getStringExtra(ServiceChecker.deviceId);
						String str = ViewTouchListener.decode("", (short) (SeedTable.nextInt() ^ 0xffffe1dc));
						DateSelectListener.report(logTag, str + RemoteCheckTask.lastMessage);
						handleAction(RemoteCheckTask.lastMessage);
					}
					// Returns the framework's default start mode for this service.
					return super.onStartCommand(intent, flags, startId);
				}
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
		// Reached by the cases that end with break and by any operationId that matches no case.
		return null;
	}

	public Object invoke(int operationId, Object... args) {
		// Forwards the varargs array unchanged, so callers must use the same argument positions
		// the cases read.
		return fw_dispatch(operationId, args);
	}

	/**
	 * Throws any Throwable, checked or not, without wrapping it, because the cast to T is
	 * unchecked. The RuntimeException return type only lets call sites write throw rethrow(t); the
	 * method never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
