/*
 * Reads a notice JSON into a BCNoticeModel, compares the Android minimum version it carries with a
 * version string taken from appContext, and hands a status code and the model to a NoticeCallback.
 * It also counts days since a timestamp, builds today's date as a calendar, and launches an intent
 * whose data URI and target methods are resolved by reflection. Each public entry point forwards
 * an int selector and its arguments to dispatch. dispatch reduces the selector modulo a runtime
 * value and runs the matching case. The static initializer must run first because case 6 reads the
 * appContext it sets. Log labels, flags and names are rebuilt at run time from code points and
 * short keys.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixdedor.ohpoint.common.AppConfig;
import com.ixdedor.ohpoint.common.notice.model.BCNoticeModel;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

/**
 * Every method is static and passes its work through dispatch; the static initializer fills the
 * lookup keys and appContext.
 */
public class NoticeVersionChecker {
    /**
     * 애플리케이션 컨텍스트
     */
    public static Context appContext;

    private final String label = StringDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0x3657));

    /**
     * Json 파싱 외의 오류로 처리에 실패한 경우
     */
    public static final int STATUS_MINUS_TWO = -2;
    /**
     * Json 파싱에 실패한 경우
     */
    public static final int STATUS_MINUS_ONE = -1;
    /**
     * 아래 어느 경우에도 해당하지 않는 경우
     */
    public static final int STATUS_ZERO = 0;
    /**
     * 공지/실행 값이 모두 첫 번째 플래그이고, 현재 버전이 최소 버전보다 낮은 경우
     */
    public static final int STATUS_ONE = 1;
    /**
     * 공지/실행 값이 모두 첫 번째 플래그이고, 현재 버전이 최소 버전과 같거나 높은 경우
     */
    public static final int STATUS_TWO = 2;
    /**
     * 공지 값이 첫 번째, 실행 값이 두 번째 플래그이고, 현재 버전이 최소 버전보다 낮은 경우
     */
    public static final int STATUS_THREE = 3;
    /**
     * 공지 값이 첫 번째, 실행 값이 두 번째 플래그이고, 현재 버전이 최소 버전과 같거나 높은 경우
     */
    public static final int STATUS_FOUR = 4;
    /**
     * 공지 값이 두 번째, 실행 값이 첫 번째 플래그이고, 현재 버전이 최소 버전보다 낮은 경우
     */
    public static final int STATUS_FIVE = 5;
    /**
     * 공지 값이 두 번째, 실행 값이 첫 번째 플래그이고, 현재 버전이 최소 버전과 같거나 높은 경우
     */
    public static final int STATUS_SIX = 6;
    /**
     * 공지/실행 값이 모두 두 번째 플래그이고, 현재 버전이 최소 버전보다 낮은 경우
     */
    public static final int STATUS_SEVEN = 7;
    public static final int STATUS_SEVEN_ALT = 7;
    /**
     * 공지/실행 값이 모두 두 번째 플래그이고, 현재 버전이 최소 버전과 같거나 높은 경우
     */
    public static final int STATUS_EIGHT = 8;

    /**
     * Assigned once in the static initializer below; B, C and D are public so other classes can
     * read the strings built there.
     */
    private static final String lookupKeyA;
    public static final String lookupKeyB;
    public static final String lookupKeyC;
    public static final String lookupKeyD;

    static {
        // Walks its source string one code point at a time; for each one the DecodeStep chosen for
        // that code point turns it into a number, the number is shifted by keyA plus the position
        // index, and encodeChar turns it back into a code point. For example, if decodeChar gave
        // 100 at index 2 with a key of 5, encodeChar would receive 107. The array is sized by the
        // source's char count, which is never below its code-point count, so index stays in bounds
        // and is also the count passed to new String.
        short keyA = (short) (PcgRandom.seedInt() ^ 0xffffd99a);
        int[] codesA = new int["".length()];
        CodePointReader readerA = new CodePointReader("");
        int indexA = 0;
        while (readerA.hasNext()) {
            int codePoint = readerA.next();
            DecodeStep step = DecodeStep.select(codePoint);
            codesA[indexA] = step.encodeChar(keyA + indexA + step.decodeChar(codePoint));
            indexA++;
        }
        lookupKeyA = new String(codesA, 0, indexA);
        // Same walk as above, except the key is added twice, so each position is shifted by keyB +
        // keyB + index.
        short keyB = (short) (MixedRandomSource.nextInt3() ^ 0xffff9996);
        int[] codesB = new int["".length()];
        CodePointReader readerB = new CodePointReader("");
        int indexB = 0;
        while (readerB.hasNext()) {
            int codePoint = readerB.next();
            DecodeStep step = DecodeStep.select(codePoint);
            codesB[indexB] = step.encodeChar(keyB + keyB + indexB + step.decodeChar(codePoint));
            indexB++;
        }
        lookupKeyB = new String(codesB, 0, indexB);
        // lookupKeyC comes from one OffsetDecoder call and not from an inline loop.
        lookupKeyC = OffsetDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffde20));
        // Each position is shifted by keyD + index + padD; the two shorts come from separate
        // SlotStore.getSeed calls XORed with different constants.
        short keyD = (short) (SlotStore.getSeed() ^ 0x2562);
        short padD = (short) (SlotStore.getSeed() ^ 0x35dd);
        int[] codesD = new int["".length()];
        CodePointReader readerD = new CodePointReader("");
        int indexD = 0;
        while (readerD.hasNext()) {
            int codePoint = readerD.next();
            DecodeStep step = DecodeStep.select(codePoint);
            codesD[indexD] = step.encodeChar(keyD + indexD + step.decodeChar(codePoint) + padD);
            indexD++;
        }
        lookupKeyD = new String(codesD, 0, indexD);
        // Read during class initialization, so AppConfig.getAppSync() must already be usable when
        // this class is first touched; a null result there throws at class load and the class
        // fails to initialize.
        appContext = AppConfig.getAppSync().appContext;
    }

    /**
     * 달력인스턴스 반환
     *
     * @return the calendar
     */
    public static Calendar getCalendar() {
        // Casts whatever dispatch returns, so a selector that falls into the default case gives
        // null, and one that lands on a case returning another type throws ClassCastException.
        return (Calendar) dispatch(325978);
    }

    /**
     * 공지사항 Json 데이터를 파싱하여, 공지/실행 값과 버전 비교 결과에 따른 상태와 모델을 callback 으로 전달한다.
     *
     * @param serverJson the server json
     * @param callback   the callback
     * @throws IOException the io exception
     */
    public static void fetchNotice(String serverJson, NoticeCallback callback) throws IOException {
        // The outcome reaches the caller only through callback.showNotice; the return value of
        // dispatch is ignored here.
        dispatch(429699, serverJson, callback);
    }

    /**
     * 디스패치
     *
     * @param i the selector
     * @param args the args
     * @return the object
     */
    public static Object dispatch(int i, Object... args) {
        // The whole switch sits inside one try, so checked exceptions from reflection and class
        // lookup reach the caller unwrapped through rethrow instead of being declared.
        try {
            // The case run depends on the remainder of the selector modulo a value from
            // PcgRandom.seedInt(). A remainder outside 3 to 6 returns null. Java's % keeps the
            // sign of the dividend, and a zero divisor throws ArithmeticException, which is
            // rethrown.
            switch (i % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3: {
                // args[0] must be a Long; a null argument throws NullPointerException on unboxing
                // in the next line.
                Long lastDncrtDt = (Long) args[0];
                Calendar tcal = getCalendar();
                // Milliseconds between the calendar time and the timestamp, divided into whole
                // days with truncation toward zero, plus one so the starting day counts. For
                // example, 36 hours gives 129600000 ms, then 129600 s, then 1 day, so diffDay is
                // 2. The same instant gives 1, and a timestamp 12 hours in the future also gives 1
                // because -43200 / 86400 truncates to 0.
                long diffDay = ((tcal.getTimeInMillis() - lastDncrtDt) / 1000 / (24 * 60 * 60)) + 1;
                // Builds a log prefix: each decoded code point has offset + index subtracted and
                // padSlot added before re-encoding.
                short offset = (short) (RandomSource4.randomInt() ^ 0x2586);
                short padSlot = (short) (RandomSource4.randomInt() ^ 0x01c0);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    codes[index] = step.encodeChar(step.decodeChar(codePoint) - (offset + index) + padSlot);
                    index++;
                }
                String msg = new String(codes, 0, index);
                // The day count is appended as its decimal text after the prefix and sent to
                // LogWriter.report under a tag from BuildInfo.decode.
                String dayText = new StringBuilder(msg).append(diffDay).toString();
                LogWriter.report(BuildInfo.decode("", (short) (PcgRandom.seedInt() ^ 0xffffdaeb)), dayText);
                // The long is boxed to Long here; daysSince unboxes it again.
                return diffDay;
            }
            case 4: {
                // 디바이스의 현재 날짜를 기준으로 삼는다.
                Calendar cal = Calendar.getInstance();
                // Calendar.MONTH is zero-based, which is why the log text adds one to it below
                // while the GregorianCalendar constructor takes the raw value.
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                short m = (short) (PcgRandom.seedInt() ^ 0xffff9a73);
                short pad = (short) (PcgRandom.seedInt() ^ 0xffff8d12);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    // Java precedence applies here: the multiplication and addition bind before
                    // XOR, so the shift is KeyTable.values[i] ^ (index * pad + m). The table index
                    // wraps with %, so sources longer than the table reuse its entries.
                    codes[index] = step.encodeChar(step.decodeChar(codePoint)
                            - (KeyTable.values[index % KeyTable.values.length] ^ index * pad + m));
                    index++;
                }
                String msg = new String(codes, 0, index);
                StringBuilder builder = new StringBuilder(msg).append(year);
                short pad1 = (short) (RandomSource2.nextInt() ^ 0x5089);
                int[] separatorCodes = new int["".length()];
                CodePointReader separatorReader = new CodePointReader("");
                int separatorIndex = 0;
                while (separatorReader.hasNext()) {
                    int codePoint = separatorReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    int decoded = step.decodeChar(codePoint);
                    // The parentheses make the XOR use (pad1 + pad1 + separatorIndex) before the
                    // decoded value is added.
                    separatorCodes[separatorIndex] = step.encodeChar(
                            (KeyTable.values[separatorIndex % KeyTable.values.length] ^ pad1 + pad1 + separatorIndex) + decoded);
                    separatorIndex++;
                }
                String msg1 = new String(separatorCodes, 0, separatorIndex);
                // msg1 is used as the separator twice. For example, on the seventh of March the
                // year, 3 and 7 are joined in that order, since MONTH is 2 and one is added.
                String dateText = builder.append(msg1).append(month + 1).append(msg1).append(day).toString();
                LogWriter.report(PairKeyDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0x3c73),
                        (short) (RandomSource2.nextInt() ^ 0x760a)), dateText);
                // Only year, month and day are set, so the returned calendar is at local midnight
                // of the device's current date.
                return new GregorianCalendar(year, month, day);
            }
            case 5: {
                // args[0] must be a Context; it is both the receiver of both reflective calls and
                // the source of the URI suffix.
                Context context = (Context) args[0];
                short offset = (short) (MixedRandomSource.nextInt3() ^ 0xfffface8);
                int[] prefixCodes = new int["".length()];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixIndex = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    // The offset is subtracted three times plus the index, giving each position a
                    // different shift.
                    prefixCodes[prefixIndex] = step.encodeChar(step.decodeChar(codePoint) - (offset + offset + offset + prefixIndex));
                    prefixIndex++;
                }
                StringBuilder builder = new StringBuilder(new String(prefixCodes, 0, prefixIndex));
                short pad = (short) (RandomSource2.nextInt() ^ 0x5976);
                int[] classCodes = new int["".length()];
                CodePointReader classReader = new CodePointReader("");
                int classIndex = 0;
                while (classReader.hasNext()) {
                    int codePoint = classReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    // The XOR is bracketed, so each position's shift is (pad ^ classIndex) before
                    // the decoded value is added.
                    classCodes[classIndex] = step.encodeChar((pad ^ classIndex) + step.decodeChar(codePoint));
                    classIndex++;
                }
                // Class.forName throws ClassNotFoundException if the built name does not resolve;
                // the outer catch passes it on unchanged through rethrow.
                Class<?> targetClass = Class.forName(new String(classCodes, 0, classIndex));
                Class[] noParams = new Class[0];
                Object[] noArgs = new Object[0];
                // getMethod finds only public methods, including inherited ones, taking no
                // parameters; otherwise it throws NoSuchMethodException.
                Method method = targetClass.getMethod(
                        ShortKeyDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffccfb)), noParams);
                Object result;
                try {
                    method.setAccessible(true);
                    // The context must be an instance of targetClass, or invoke throws
                    // IllegalArgumentException.
                    result = method.invoke(context, noArgs);
                } catch (InvocationTargetException invocationtargetexception) {
                    // Unwraps the reflective wrapper so the caller sees the exception the invoked
                    // method itself threw.
                    throw invocationtargetexception.getCause();
                }
                // The invoked method's result must be a String; a null result would append the
                // text "null" to the URI.
                String uriText = builder.append((String) result).toString();
                short actionKey = (short) (SlotStore.getSeed() ^ 0x1871);
                short actionPad = (short) (SlotStore.getSeed() ^ 0x65ab);
                int[] actionCodes = new int["".length()];
                CodePointReader actionReader = new CodePointReader("");
                int actionIndex = 0;
                while (actionReader.hasNext()) {
                    int codePoint = actionReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    // Each position is shifted by actionKey + actionIndex - actionPad to form the
                    // intent action.
                    actionCodes[actionIndex] = step.encodeChar(actionKey + actionIndex + step.decodeChar(codePoint) - actionPad);
                    actionIndex++;
                }
                String action = new String(actionCodes, 0, actionIndex);
                Intent intent = new Intent(action).setData(Uri.parse(uriText));
                // Pending tasks run after the intent is built and before the launching class and
                // method are looked up.
                TaskRegistry.runPendingTasks();
                Class<?> launcherClass = Class.forName(DualKeyDecoder.decode("",
                        (short) (RandomSource4.randomInt() ^ 0x063f), (short) (RandomSource4.randomInt() ^ 0x09ea)));
                // The launching method is looked up by name with exactly one parameter, whose type
                // is loaded by name below.
                Class[] intentParams = new Class[1];
                short paramKey = (short) (RandomSource.nextInt2() ^ 0xffffc668);
                short paramPad = (short) (RandomSource.nextInt2() ^ 0xffffcb9b);
                int[] paramCodes = new int["".length()];
                CodePointReader paramReader = new CodePointReader("");
                int paramIndex = 0;
                while (paramReader.hasNext()) {
                    int codePoint = paramReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    // The bracketed XOR is applied first, so each shift is (paramIndex * paramPad
                    // ^ paramKey).
                    paramCodes[paramIndex] = step.encodeChar((paramIndex * paramPad ^ paramKey) + step.decodeChar(codePoint));
                    paramIndex++;
                }
                intentParams[0] = Class.forName(new String(paramCodes, 0, paramIndex));
                Object[] intentArgs = new Object[] {intent};
                short nameKey = (short) (RandomSource6.nextInt() ^ 0x52d2);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    nameCodes[nameIndex] = step.encodeChar(step.decodeChar(codePoint) - (nameKey + nameIndex));
                    nameIndex++;
                }
                // The method name comes from the loop above; getMethod again matches only public
                // methods with that exact parameter list.
                Method launchMethod = launcherClass.getMethod(new String(nameCodes, 0, nameIndex), intentParams);
                try {
                    launchMethod.setAccessible(true);
                    // The context is the receiver and the built intent is the single argument; as
                    // with the earlier call, context must be an instance of launcherClass.
                    launchMethod.invoke(context, intentArgs);
                } catch (InvocationTargetException invocationtargetexception1) {
                    throw invocationtargetexception1.getCause();
                }
                // No result is produced; checkVersion ignores it.
                return null;
            }
            case 6: {
                // args[0] is the raw JSON and args[1] the callback that receives exactly one
                // status per call, unless the callback itself throws inside the error handler.
                String strJSON = (String) args[0];
                NoticeCallback resultCallback = (NoticeCallback) args[1];
                // firstFlag is matched against the notice and execute fields with
                // equalsIgnoreCase, so letter case in the JSON does not matter.
                String firstFlag = SplitKeyDecoder.decodeString("", (short) (RandomSource2.nextInt() ^ 0x0ea1),
                        (short) (RandomSource2.nextInt() ^ 0x15f7));
                // One tag is used for every log line this case writes.
                String noticeLogTag = ClassNameDecryptorA.decode("", (short) (RandomSource4.randomInt() ^ 0x3ce1));
                // Builds the label written before the notice URL; the label strings built after it
                // follow the same per-code-point pattern, each with its own key rule.
                short urlKey = (short) (RandomSource2.nextInt() ^ 0x4b8b);
                int[] urlCodes = new int["".length()];
                CodePointReader urlReader = new CodePointReader("");
                int urlIndex = 0;
                while (urlReader.hasNext()) {
                    int codePoint = urlReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    urlCodes[urlIndex] = step.encodeChar(urlKey + urlKey + urlIndex + step.decodeChar(codePoint));
                    urlIndex++;
                }
                String msgNoticeUrl = new String(urlCodes, 0, urlIndex);
                short compareKey = (short) (RandomSource.nextInt2() ^ 0xffffd1d2);
                int[] compareCodes = new int["".length()];
                CodePointReader compareReader = new CodePointReader("");
                int compareIndex = 0;
                while (compareReader.hasNext()) {
                    int codePoint = compareReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    compareCodes[compareIndex] = step.encodeChar(compareKey + compareKey + compareKey + compareIndex
                            + step.decodeChar(codePoint));
                    compareIndex++;
                }
                String msgCompare = new String(compareCodes, 0, compareIndex);
                short selfCompareKey = (short) (MixedRandomSource.nextInt3() ^ 0xfffffa9c);
                short selfComparePad = (short) (MixedRandomSource.nextInt3() ^ 0xffffac8b);
                int[] selfCompareCodes = new int["".length()];
                CodePointReader selfCompareReader = new CodePointReader("");
                int selfCompareIndex = 0;
                while (selfCompareReader.hasNext()) {
                    int codePoint = selfCompareReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    selfCompareCodes[selfCompareIndex] = step.encodeChar(selfCompareKey + selfCompareIndex
                            + step.decodeChar(codePoint) + selfComparePad);
                    selfCompareIndex++;
                }
                String msgSelfCompare = new String(selfCompareCodes, 0, selfCompareIndex);
                String msgRequireVersion = StringDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x4532));
                String msgCurrVersion = CentralDirectory.decodeString("", (short) (SlotStore.getSeed() ^ 0x853),
                        (short) (SlotStore.getSeed() ^ 0x5f6b));
                String msgIosMinVer = BuildInfo.decode("", (short) (RandomSource.nextInt2() ^ 0xffffbdc2));
                short androidMinKey = (short) (SlotStore.getSeed() ^ 0x179d);
                short androidMinPad = (short) (SlotStore.getSeed() ^ 0x58b0);
                int[] androidMinCodes = new int["".length()];
                CodePointReader androidMinReader = new CodePointReader("");
                int androidMinIndex = 0;
                while (androidMinReader.hasNext()) {
                    int codePoint = androidMinReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    androidMinCodes[androidMinIndex] = step.encodeChar(step.decodeChar(codePoint)
                            - (KeyTable.values[androidMinIndex % KeyTable.values.length] ^ androidMinIndex * androidMinPad + androidMinKey));
                    androidMinIndex++;
                }
                String msgAndroidMinVer = new String(androidMinCodes, 0, androidMinIndex);
                short iosExecuteKey = (short) (RandomSource2.nextInt() ^ 0x7954);
                int[] iosExecuteCodes = new int["".length()];
                CodePointReader iosExecuteReader = new CodePointReader("");
                int iosExecuteIndex = 0;
                while (iosExecuteReader.hasNext()) {
                    int codePoint = iosExecuteReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    int decoded = step.decodeChar(codePoint);
                    iosExecuteCodes[iosExecuteIndex] = step.encodeChar(
                            (KeyTable.values[iosExecuteIndex % KeyTable.values.length] ^ iosExecuteKey + iosExecuteKey + iosExecuteIndex) + decoded);
                    iosExecuteIndex++;
                }
                String msgIosExecute = new String(iosExecuteCodes, 0, iosExecuteIndex);
                short androidExecuteKey = (short) (RandomSource2.nextInt() ^ 0x394c);
                short androidExecutePad = (short) (RandomSource2.nextInt() ^ 0x1f93);
                int[] androidExecuteCodes = new int["".length()];
                CodePointReader androidExecuteReader = new CodePointReader("");
                int androidExecuteIndex = 0;
                while (androidExecuteReader.hasNext()) {
                    int codePoint = androidExecuteReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    androidExecuteCodes[androidExecuteIndex] = step.encodeChar(step.decodeChar(codePoint)
                            - (androidExecuteIndex * androidExecutePad ^ androidExecuteKey));
                    androidExecuteIndex++;
                }
                String msgAndroidExecute = new String(androidExecuteCodes, 0, androidExecuteIndex);
                short iosNotiKey = (short) (SlotStore.getSeed() ^ 0x54d4);
                int[] iosNotiCodes = new int["".length()];
                CodePointReader iosNotiReader = new CodePointReader("");
                int iosNotiIndex = 0;
                while (iosNotiReader.hasNext()) {
                    int codePoint = iosNotiReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    iosNotiCodes[iosNotiIndex] = step.encodeChar(step.decodeChar(codePoint)
                            - (iosNotiKey + iosNotiKey + iosNotiKey + iosNotiIndex));
                    iosNotiIndex++;
                }
                String msgIosNoti = new String(iosNotiCodes, 0, iosNotiIndex);
                short androidNotiKey = (short) (RandomSource2.nextInt() ^ 0x537e);
                int[] androidNotiCodes = new int["".length()];
                CodePointReader androidNotiReader = new CodePointReader("");
                int androidNotiIndex = 0;
                while (androidNotiReader.hasNext()) {
                    int codePoint = androidNotiReader.next();
                    DecodeStep step = DecodeStep.select(codePoint);
                    androidNotiCodes[androidNotiIndex] = step.encodeChar((androidNotiKey ^ androidNotiIndex) + step.decodeChar(codePoint));
                    androidNotiIndex++;
                }
                String msgAndroidNoti = new String(androidNotiCodes, 0, androidNotiIndex);
                try {
                    // A malformed document throws JsonParseException and ends in status -1.
                    // Mapping errors such as a type mismatch are a different
                    // JsonProcessingException subclass, so they fall to the general catch and
                    // status -2.
                    BCNoticeModel notificationInfo = new ObjectMapper().readValue(strJSON, BCNoticeModel.class);
                    // Dereferences notice and version_check, so a JSON without either object
                    // throws NullPointerException and ends in status -2.
                    LogWriter.report(noticeLogTag, new StringBuilder(msgNoticeUrl).append(notificationInfo.notice.url)
                                                                                    .toString());
                    LogWriter.report(noticeLogTag, new StringBuilder(msgAndroidNoti).append(notificationInfo.notice.android_noti_yn)
                                                                                      .toString());
                    LogWriter.report(noticeLogTag, new StringBuilder(msgIosNoti).append(notificationInfo.notice.ios_noti_yn)
                                                                                  .toString());
                    LogWriter.report(noticeLogTag, new StringBuilder(msgAndroidExecute).append(notificationInfo.notice.android_execute_yn)
                                                                                         .toString());
                    LogWriter.report(noticeLogTag, new StringBuilder(msgIosExecute).append(notificationInfo.notice.ios_execute_yn)
                                                                                     .toString());
                    LogWriter.report(noticeLogTag, new StringBuilder(msgAndroidMinVer).append(notificationInfo.version_check.android_min_ver)
                                                                                        .toString());
                    LogWriter.report(noticeLogTag, new StringBuilder(msgIosMinVer).append(notificationInfo.version_check.ios_min_ver)
                                                                                    .toString());
                    // Only the Android fields decide the status; the iOS fields are logged and not
                    // used further.
                    String disp = notificationInfo.notice.android_noti_yn;
                    String exe = notificationInfo.notice.android_execute_yn;
                    String min = notificationInfo.version_check.android_min_ver;
                    // The minimum version is parsed with Maven's version ordering, so components
                    // compare numerically; for example 1.10 ranks above 1.9.
                    DefaultArtifactVersion requireVersion = new DefaultArtifactVersion(min);
                    // The current version is parsed from the string DeviceInfo.getAndroidIdSeed
                    // returns for the appContext set at class load.
                    String deviceAndroid = DeviceInfo.getAndroidIdSeed(appContext);
                    DefaultArtifactVersion currVersion = new DefaultArtifactVersion(deviceAndroid);
                    LogWriter.report(noticeLogTag, new StringBuilder(msgCurrVersion).append(currVersion).toString());
                    LogWriter.report(noticeLogTag, new StringBuilder(msgRequireVersion).append(requireVersion).toString());
                    LogWriter.report(noticeLogTag, new StringBuilder(msgSelfCompare).append(currVersion.compareTo(currVersion))
                                                                                      .toString());
                    // Logs the raw compareTo result; the branches below treat exactly -1 as below
                    // the minimum and any other value as at or above it.
                    LogWriter.report(noticeLogTag, new StringBuilder(msgCompare).append(currVersion.compareTo(requireVersion))
                                                                                  .toString());

                    // A URL that does not start with this prefix gets SettingsStore's base URL put
                    // in front of it. The model is changed in place, so the callback receives the
                    // resolved URL. A null url throws NullPointerException and ends in status -2.
                    String urlPrefix = ShortKeyDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffd674));
                    if (!notificationInfo.notice.url.startsWith(urlPrefix)) {
                        // 접두어로 시작하지 않는 url 앞에는 서버 기본 주소를 붙인다.
                        notificationInfo.notice.url = SettingsStore.getInstance().getBaseUrl() + notificationInfo.notice.url;
                        LogWriter.report(noticeLogTag, new StringBuilder(msgNoticeUrl).append(notificationInfo.notice.url)
                                                                                        .toString());
                    }

                    // 공지/실행 값과 버전 비교 결과에 따라 상태와 모델을 콜백으로 전송
                    if (disp.equalsIgnoreCase(firstFlag) && exe.equalsIgnoreCase(firstFlag) && currVersion.compareTo(requireVersion) == -1) {
                        // Reached when both the notice and execute fields equal firstFlag and the
                        // version is below the minimum; the 1 sent below is STATUS_ONE. A null
                        // notice field throws NullPointerException before any branch is chosen,
                        // giving -2.
                        short key = (short) (SlotStore.getSeed() ^ 0x63c8);
                        short pad = (short) (SlotStore.getSeed() ^ 0x563f);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            DecodeStep step = DecodeStep.select(codePoint);
                            codes[index] = step.encodeChar(key + index + step.decodeChar(codePoint) - pad);
                            index++;
                        }
                        LogWriter.report(noticeLogTag, new String(codes, 0, index));
                        resultCallback.showNotice(1, notificationInfo);
                    } else if (disp.equalsIgnoreCase(firstFlag) && exe.equalsIgnoreCase(firstFlag) && currVersion.compareTo(requireVersion) != -1) {
                        // Same flags as the branch above, with the version at or above the
                        // minimum, so STATUS_TWO is reported.
                        String msg = DualKeyDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffe4fc),
                                (short) (PcgRandom.seedInt() ^ 0xffff9f3e));
                        LogWriter.report(noticeLogTag, msg);
                        resultCallback.showNotice(2, notificationInfo);
                    } else {
                        // secondFlag is built only once both firstFlag-only branches have failed.
                        // The remaining branches test it in the order notice-first/execute-second,
                        // notice-second/execute-first, then both second, each split by the version
                        // result.
                        String secondFlag = PairedShortDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0x6efc),
                                (short) (RandomSource2.nextInt() ^ 0x69bd));
                        // Reports STATUS_THREE, which pairs a first-flag notice value and a
                        // second-flag execute value with a version below the minimum.
                        if (disp.equalsIgnoreCase(firstFlag) && exe.equalsIgnoreCase(secondFlag) && currVersion.compareTo(requireVersion) == -1) {
                            String msg = SingleKeyDecoder.decode("", (short) (RandomSource6.nextInt() ^ 0x4a6d));
                            LogWriter.report(noticeLogTag, msg);
                            resultCallback.showNotice(3, notificationInfo);
                        } else if (disp.equalsIgnoreCase(firstFlag) && exe.equalsIgnoreCase(secondFlag) && currVersion.compareTo(requireVersion) != -1) {
                            // Reports STATUS_FOUR: the same flag pair, with the version at or
                            // above the minimum.
                            short key = (short) (SeedTable.getIntSeed() ^ 0xffffaee9);
                            short pad = (short) (SeedTable.getIntSeed() ^ 0xfffff609);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                DecodeStep step = DecodeStep.select(codePoint);
                                codes[index] = step.encodeChar(step.decodeChar(codePoint) - (key + index) - pad);
                                index++;
                            }
                            LogWriter.report(noticeLogTag, new String(codes, 0, index));
                            resultCallback.showNotice(4, notificationInfo);
                        } else if (disp.equalsIgnoreCase(secondFlag) && exe.equalsIgnoreCase(firstFlag) && currVersion.compareTo(requireVersion) == -1) {
                            // Reports STATUS_FIVE: a second-flag notice value and a first-flag
                            // execute value, with a version below the minimum.
                            short key = (short) (RandomSource.nextInt2() ^ 0xffff84b6);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                DecodeStep step = DecodeStep.select(codePoint);
                                codes[index] = step.encodeChar(key + index + step.decodeChar(codePoint));
                                index++;
                            }
                            LogWriter.report(noticeLogTag, new String(codes, 0, index));
                            resultCallback.showNotice(5, notificationInfo);
                        } else if (disp.equalsIgnoreCase(secondFlag) && exe.equalsIgnoreCase(firstFlag) && currVersion.compareTo(requireVersion) != -1) {
                            // Reports STATUS_SIX: the same flag pair as the branch above, with the
                            // version at or above the minimum.
                            short key = (short) (PcgRandom.seedInt() ^ 0xffffdce4);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                DecodeStep step = DecodeStep.select(codePoint);
                                codes[index] = step.encodeChar(key + key + index + step.decodeChar(codePoint));
                                index++;
                            }
                            LogWriter.report(noticeLogTag, new String(codes, 0, index));
                            resultCallback.showNotice(6, notificationInfo);
                        } else if (disp.equalsIgnoreCase(secondFlag) && exe.equalsIgnoreCase(secondFlag) && currVersion.compareTo(requireVersion) == -1) {
                            // Reports 7: both values match secondFlag and the version is below the
                            // minimum.
                            String msg = OffsetDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffff88ca));
                            LogWriter.report(noticeLogTag, msg);
                            resultCallback.showNotice(7, notificationInfo);
                        } else if (disp.equalsIgnoreCase(secondFlag) && exe.equalsIgnoreCase(secondFlag) && currVersion.compareTo(requireVersion) != -1) {
                            // Reports STATUS_EIGHT: both values match secondFlag and the version
                            // is at or above the minimum.
                            short key = (short) (RandomSource6.nextInt() ^ 0x6414);
                            short pad = (short) (RandomSource6.nextInt() ^ 0x2005);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                DecodeStep step = DecodeStep.select(codePoint);
                                codes[index] = step.encodeChar(key + index + step.decodeChar(codePoint) + pad);
                                index++;
                            }
                            LogWriter.report(noticeLogTag, new String(codes, 0, index));
                            resultCallback.showNotice(8, notificationInfo);
                        } else {
                            // No flag combination matched, so status 0 is sent with the model.
                            // This also covers a null execute field when the notice field matches
                            // neither flag, because exe is never dereferenced on that path.
                            short key = (short) (PcgRandom.seedInt() ^ 0xffffd0e8);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                DecodeStep step = DecodeStep.select(codePoint);
                                codes[index] = step.encodeChar(step.decodeChar(codePoint)
                                        - (KeyTable.values[index % KeyTable.values.length] ^ key + index));
                                index++;
                            }
                            LogWriter.report(noticeLogTag, new String(codes, 0, index));
                            resultCallback.showNotice(0, notificationInfo);
                        }
                    }
                } catch (JsonParseException e) {
                    // Only a parse failure reaches here; the callback gets -1 and no model.
                    LogWriter.report(noticeLogTag, BuildInfo.decode("", (short) (RandomSource.nextInt2() ^ 0xffffef24)));
                    resultCallback.showNotice(-1, null);
                } catch (Exception e) {
                    // Any other failure in the block reaches here with -2 and no model, including
                    // a RuntimeException thrown by the callback during one of the showNotice calls
                    // above. In that case the callback is invoked a second time with -2.
                    short key = (short) (MixedRandomSource.nextInt3() ^ 0xffffbe7f);
                    short pad = (short) (MixedRandomSource.nextInt3() ^ 0xffffac4c);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        DecodeStep step = DecodeStep.select(codePoint);
                        codes[index] = step.encodeChar(step.decodeChar(codePoint) - (key + index) + pad);
                        index++;
                    }
                    LogWriter.report(noticeLogTag, new String(codes, 0, index));
                    resultCallback.showNotice(-2, null);
                }
                // Every result has already been delivered through the callback; fetchNotice
                // ignores this return.
                return null;
            }
            default:
                // Selectors whose remainder is not 3, 4, 5 or 6 do nothing.
                return null;
            }
        } catch (Throwable thrown) {
            // The declared RuntimeException return lets this be written as a throw statement;
            // rethrow itself never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * 주어진 시각부터 오늘까지의 일수(당일 포함)를 반환한다.
     *
     * @param lastDncrtDt the last dncrt dt
     * @return the long
     */
    public static long daysSince(Long lastDncrtDt) {
        // Unboxes the result, so a null from dispatch throws NullPointerException and any other
        // type throws ClassCastException.
        return (Long) dispatch(449452, lastDncrtDt);
    }

    /**
     * 조합한 주소로 인텐트를 실행한다.
     *
     * @param act the act
     */
    public static void checkVersion(Context act) {
        // Any exception from resolving or launching the intent reaches the caller unchecked
        // through dispatch.
        dispatch(380308, act);
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable object is
        // thrown as is, whatever its type.
        throw (T) thrown;
    }
}
