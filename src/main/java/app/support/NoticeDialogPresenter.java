package app.support;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ixdedor.ohpoint.activity.IntroActivity;
import com.ixdedor.ohpoint.common.notice.BCNoticeActivity_;
import com.ixdedor.ohpoint.common.notice.model.BCNoticeModel;
import com.tms.sdk.R;

import java.io.PrintStream;
import java.util.Calendar;

public class NoticeDialogPresenter implements NoticeCallback {
    public final IntroActivity activity;
    public static int MIN_DISPLAY_COUNT = 8;
    public static int MAX_DISPLAY_COUNT = 16;

    public NoticeDialogPresenter(final IntroActivity activity) {
        this.activity = activity;
    }

    private void onDialogAction(final BCNoticeModel noticeModel, final boolean newNotice,
                                final Intent intent, final Long storedTimestamp,
                                final DialogInterface dialog, final int which) {
        dispatchState(469212, noticeModel, newNotice, intent, storedTimestamp, dialog, which);
    }

    private void onDialogConfirm(final BCNoticeModel noticeModel, final boolean newNotice,
                                 final Long storedTimestamp, final Intent intent,
                                 final DialogInterface dialog, final int which) {
        dispatchState(325980, noticeModel, newNotice, storedTimestamp, intent, dialog, which);
    }

    @Override
    public Object dispatchAction(int id, Object... args) {
        return dispatchState(id, args);
    }

    @Override
    public void showNotice(int totalCount, BCNoticeModel noticeModel) {
        dispatchState(370698, totalCount, noticeModel);
    }

    public void onDatePicked(BCNoticeModel noticeModel, boolean newNotice, Intent intent,
                             DatePicker view, int year, int month, int day) {
        dispatchState(409938, noticeModel, newNotice, intent, view, year, month, day);
    }

    public void onDialogDismissed(BCNoticeModel noticeModel, boolean newNotice,
                                  Long storedTimestamp, Intent intent, DialogInterface dialog) {
        dispatchState(405000, noticeModel, newNotice, storedTimestamp, intent, dialog);
    }

    @Override
    public void onStart() {
        dispatchState(326258);
    }

    @Override
    public void onBack() {
        dispatchState(84546);
    }

    @Override
    public void refresh() {
        dispatchState(303749);
    }

    public void onDialogCancel(DialogInterface dialog, int which) {
        dispatchState(187685, dialog, which);
    }

    @Override
    public void onFinish() {
        dispatchState(237071);
    }

    // Every public entry point funnels into this switch, keyed by a seed-dependent action id.
    private Object dispatchState(int id, Object... args) {
        try {
            switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 1: {
                    BCNoticeModel noticeModel = (BCNoticeModel) args[0];
                    boolean newNotice = (Boolean) args[1];
                    Intent intent = (Intent) args[2];
                    DatePicker view = (DatePicker) args[3];
                    int year = (Integer) args[4];
                    int month = (Integer) args[5];
                    int day = (Integer) args[6];
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, day);
                    short uriKey = (short) (SeedValue.get() ^ 0x41cd);
                    short uriStep = (short) (SeedValue.get() ^ 0x2955);
                    int[] uriCodes = new int["".length()];
                    CodePointReader uriReader = new CodePointReader("");
                    int uriIndex = 0;
                    while (uriReader.hasNext()) {
                        int codePoint = uriReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int value = codec.toIndex(codePoint);
                        uriCodes[uriIndex] = codec.fromIndex(
                                (KeyTable.keys[uriIndex % KeyTable.keys.length] ^ uriKey + uriKey + uriIndex * uriStep) + value);
                        uriIndex++;
                    }
                    String uri = new String(uriCodes, 0, uriIndex);
                    uri = uri + NoticeVersionChecker.daysSince(calendar.getTimeInMillis());
                    String eventKey = EventKeyDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffa3e7),
                            (short) (SeedTable.getIntSeed() ^ 0xffffc01c));
                    DateSelectListener.report(eventKey, uri);
                    final String noticeTimeKey = PrefKeyDecoder.decode("", (short) (RandomSource3.nextInt() ^ 0x1188));
                    activity.storage.putLong(noticeTimeKey, calendar.getTimeInMillis());
                    Context context = IntroActivity.getContext(activity);
                    String datePrefix = ObfuscatedStrings.decodeString("",
                            (short) (MixedRandomSource.nextInt3() ^ 0xffffaec8),
                            (short) (MixedRandomSource.nextInt3() ^ 0xffffaef4));
                    StringBuilder dateText = new StringBuilder(datePrefix).append(year);
                    short separatorKey = (short) (MixedRandomSource.nextInt3() ^ 0xffff88e6);
                    int[] separatorCodes = new int["".length()];
                    CodePointReader separatorReader = new CodePointReader("");
                    int separatorIndex = 0;
                    while (separatorReader.hasNext()) {
                        int codePoint = separatorReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        separatorCodes[separatorIndex] = codec.fromIndex(separatorKey + separatorIndex + codec.toIndex(codePoint));
                        separatorIndex++;
                    }
                    String separator = new String(separatorCodes, 0, separatorIndex);
                    Toast.makeText(context,
                            dateText.append(separator).append(month + 1).append(separator).append(day).toString(),
                            Toast.LENGTH_LONG).show();
                    proceed(noticeModel, newNotice, calendar.getTimeInMillis(), intent);
                    break;
                }
                case 2: {
                    BCNoticeModel noticeModel = (BCNoticeModel) args[0];
                    boolean newNotice = (Boolean) args[1];
                    Long storedTimestamp = (Long) args[2];
                    Intent intent = (Intent) args[3];
                    ((DialogInterface) args[4]).dismiss();
                    proceed(noticeModel, newNotice, storedTimestamp, intent);
                    break;
                }
                case 3: {
                    DialogInterface dialog = (DialogInterface) args[0];
                    int which = (Integer) args[1];
                    dialog.dismiss();
                    NoticeVersionChecker.checkVersion(IntroActivity.getContext(activity));
                    onBack();
                    break;
                }
                case 6: {
                    BCNoticeModel noticeModel = (BCNoticeModel) args[0];
                    boolean newNotice = (Boolean) args[1];
                    Long storedTimestamp = (Long) args[2];
                    Intent intent = (Intent) args[3];
                    DialogInterface dialog = (DialogInterface) args[4];
                    int which = (Integer) args[5];
                    dialog.dismiss();
                    proceed(noticeModel, newNotice, storedTimestamp, intent);
                    break;
                }
                case 7: {
                    final BCNoticeModel noticeModel = (BCNoticeModel) args[0];
                    final boolean newNotice = (Boolean) args[1];
                    final Intent intent = (Intent) args[2];
                    final Long storedTimestamp = (Long) args[3];
                    final DialogInterface dialog = (DialogInterface) args[4];
                    final int which = (Integer) args[5];
                    dialog.dismiss();
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    Context context = IntroActivity.getContext(activity);
                    DateSelectListener dateSelectListener = new DateSelectListener(this, noticeModel, newNotice, intent);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateSelectListener, year, month, day);
                    NoticeCancelListener cancelListener = new NoticeCancelListener(this, noticeModel,
                            newNotice, storedTimestamp, intent);
                    datePickerDialog.setOnCancelListener(cancelListener);
                    datePickerDialog.setCanceledOnTouchOutside(false);
                    datePickerDialog.setCancelable(false);
                    datePickerDialog.show();
                    break;
                }
                case 8: {
                    BCNoticeModel noticeModel = (BCNoticeModel) args[0];
                    boolean newNotice = (Boolean) args[1];
                    Long storedTimestamp = (Long) args[2];
                    Intent intent = (Intent) args[3];
                    String NOTICE_STATUS = ExtraKeyDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffc3c4));
                    if (newNotice && NoticeVersionChecker.daysSince(storedTimestamp) < 7L) {
                        String url = noticeModel.notice.url;
                        PrefsStore store = activity.storage;
                        short urlKeyBase = (short) (SeedTable.getIntSeed() ^ 0xffffc67c);
                        short urlKeyStep = (short) (SeedTable.getIntSeed() ^ 0xffff80e8);
                        int[] urlKeyCodes = new int["".length()];
                        CodePointReader urlKeyReader = new CodePointReader("");
                        int urlKeyIndex = 0;
                        while (urlKeyReader.hasNext()) {
                            int codePoint = urlKeyReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            urlKeyCodes[urlKeyIndex] = codec.fromIndex(
                                    codec.toIndex(codePoint) - (urlKeyIndex * urlKeyStep ^ urlKeyBase));
                            urlKeyIndex++;
                        }
                        String notUse = new String(urlKeyCodes, 0, urlKeyIndex);
                        short defaultKey = (short) (PcgRandom.seedInt() ^ 0xffffca02);
                        int[] defaultCodes = new int["".length()];
                        CodePointReader defaultReader = new CodePointReader("");
                        int defaultIndex = 0;
                        while (defaultReader.hasNext()) {
                            int codePoint = defaultReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            defaultCodes[defaultIndex] = codec.fromIndex(
                                    codec.toIndex(codePoint) - (defaultKey + defaultKey + defaultKey + defaultIndex));
                            defaultIndex++;
                        }
                        String nouse = new String(defaultCodes, 0, defaultIndex);
                        String noticeUrl = store.getString(notUse, nouse);
                        if (!url.equals(noticeUrl)) {
                            intent.putExtra(NOTICE_STATUS, true);
                            PrefsStore flagStore = activity.storage;
                            short urlKey = (short) (RandomSource2.nextInt() ^ 0x1b6);
                            int[] flagCodes = new int["".length()];
                            CodePointReader flagReader = new CodePointReader("");
                            int flagIndex = 0;
                            while (flagReader.hasNext()) {
                                int codePoint = flagReader.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                flagCodes[flagIndex] = codec.fromIndex((urlKey ^ flagIndex) + codec.toIndex(codePoint));
                                flagIndex++;
                            }
                            flagStore.putBoolean(new String(flagCodes, 0, flagIndex), false);
                            String NOTICE_TIME = NameDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffa20c));
                            activity.storage.putInt(NOTICE_TIME, 0);
                            activity.storage.putString(notUse, nouse);
                        } else {
                            intent.putExtra(NOTICE_STATUS, false);
                        }
                    } else {
                        intent.putExtra(NOTICE_STATUS, true);
                    }
                    intent.putExtra(JsDialogResponder.decodeString("", (short) (PcgRandom.seedInt() ^ 0xffffdb9f),
                            (short) (PcgRandom.seedInt() ^ 0xffff993b)), 2);
                    LaunchGuard.check();
                    activity.startActivityForResult(intent, 2);
                    break;
                }
                case 273: {
                    int totalCount = (Integer) args[0];
                    BCNoticeModel noticeModel = (BCNoticeModel) args[1];
                    PrintStream out = System.out;
                    String logPrefix = StringDecoder4.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffff9956));
                    StringBuilder logBuilder = new StringBuilder(logPrefix).append(totalCount);
                    short suffixKey = (short) (SeedTable.getIntSeed() ^ 0xffff8c64);
                    int[] suffixCodes = new int["".length()];
                    CodePointReader suffixReader = new CodePointReader("");
                    int suffixIndex = 0;
                    while (suffixReader.hasNext()) {
                        int codePoint = suffixReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        suffixCodes[suffixIndex] = codec.fromIndex(
                                suffixKey + suffixKey + suffixKey + suffixIndex + codec.toIndex(codePoint));
                        suffixIndex++;
                    }
                    out.println(logBuilder.append(new String(suffixCodes, 0, suffixIndex)).toString());
                    PrefsStore store = activity.storage;
                    short seenKey = (short) (RandomSource.nextInt2() ^ 0xffffacdb);
                    short seenOffset = (short) (RandomSource.nextInt2() ^ 0xffffabe9);
                    int[] seenCodes = new int["".length()];
                    CodePointReader seenReader = new CodePointReader("");
                    int seenIndex = 0;
                    while (seenReader.hasNext()) {
                        int codePoint = seenReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        seenCodes[seenIndex] = codec.fromIndex(seenKey + seenIndex + codec.toIndex(codePoint) + seenOffset);
                        seenIndex++;
                    }
                    String noticeSeen = new String(seenCodes, 0, seenIndex);
                    boolean newNotice = store.getBoolean(noticeSeen, false);
                    Long storedTimestamp = activity.storage.getLong(StringDecoder.decode("",
                            (short) (RandomSource.nextInt2() ^ 0xffffd93d)), 0L);
                    Context context = IntroActivity.getContext(activity);
                    final Intent intent = new Intent(context, BCNoticeActivity_.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    short modelBase = (short) (RandomSource3.nextInt() ^ 0x48d2);
                    short modelOffset = (short) (RandomSource3.nextInt() ^ 0x408b);
                    int[] modelCodes = new int["".length()];
                    CodePointReader modelReader = new CodePointReader("");
                    int modelIndex = 0;
                    while (modelReader.hasNext()) {
                        int codePoint = modelReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        modelCodes[modelIndex] = codec.fromIndex(codec.toIndex(codePoint) - (modelBase + modelIndex) + modelOffset);
                        modelIndex++;
                    }
                    String NOTICE_MODEL = new String(modelCodes, 0, modelIndex);
                    intent.putExtra(NOTICE_MODEL, noticeModel);
                    short statusKey = (short) (SeedTable.getIntSeed() ^ 0xffffad74);
                    int[] statusCodes = new int["".length()];
                    CodePointReader statusReader = new CodePointReader("");
                    int statusIndex = 0;
                    while (statusReader.hasNext()) {
                        int codePoint = statusReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        statusCodes[statusIndex] = codec.fromIndex(codec.toIndex(codePoint) - (statusKey + statusKey + statusIndex));
                        statusIndex++;
                    }
                    String NOTICE_STATUS = new String(statusCodes, 0, statusIndex);
                    short mandatoryBase = (short) (RandomSource3.nextInt() ^ 0x6d21);
                    short mandatoryStep = (short) (RandomSource3.nextInt() ^ 0x6b3c);
                    int[] mandatoryCodes = new int["".length()];
                    CodePointReader mandatoryReader = new CodePointReader("");
                    int mandatoryIndex = 0;
                    while (mandatoryReader.hasNext()) {
                        int codePoint = mandatoryReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        mandatoryCodes[mandatoryIndex] = codec.fromIndex(codec.toIndex(codePoint)
                                - (KeyTable.keys[mandatoryIndex % KeyTable.keys.length] ^ mandatoryIndex * mandatoryStep + mandatoryBase));
                        mandatoryIndex++;
                    }
                    String IS_MANDITORY = new String(mandatoryCodes, 0, mandatoryIndex);
                    switch (totalCount) {
                        case -2:
                        case -1:
                        case 0:
                        case 6:
                            onStart();
                            break;
                        case 1: {
                            intent.putExtra(IS_MANDITORY, false);
                            intent.putExtra(NOTICE_STATUS, 1);
                            LaunchGuard.check();
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        }
                        case 2:
                            proceed(noticeModel, newNotice, storedTimestamp, intent);
                            break;
                        case 3: {
                            intent.putExtra(IS_MANDITORY, false);
                            intent.putExtra(NOTICE_STATUS, 3);
                            LaunchGuard.check();
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        }
                        case 4: {
                            intent.putExtra(IS_MANDITORY, false);
                            intent.putExtra(NOTICE_STATUS, 4);
                            LaunchGuard.check();
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        }
                        case 5: {
                            Context dialogContext = IntroActivity.getContext(activity);
                            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                            builder.setTitle(R.string.app_name);
                            String message = activity.getResources().getString(com.ixdedor.ohpoint.R.string.emregency_update_msg);
                            builder.setMessage(message);
                            builder.setCancelable(false);
                            ClickListenerImpl listener = new ClickListenerImpl(this);
                            short okKey = (short) (MixedRandomSource.nextInt3() ^ 0xffff8b55);
                            int[] okCodes = new int["".length()];
                            CodePointReader okReader = new CodePointReader("");
                            int okIndex = 0;
                            while (okReader.hasNext()) {
                                int codePoint = okReader.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                int value = codec.toIndex(codePoint);
                                okCodes[okIndex] = codec.fromIndex(
                                        (KeyTable.keys[okIndex % KeyTable.keys.length] ^ okKey + okKey + okIndex) + value);
                                okIndex++;
                            }
                            String ok = new String(okCodes, 0, okIndex);
                            builder.setPositiveButton(ok, listener);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            break;
                        }
                        case 7:
                        case 8:
                            onBack();
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 284:
                    IntroActivity.onRetryFlow(activity);
                    break;
                case 583:
                    activity.finish();
                    break;
                case 2470:
                case 4938:
                    break;
                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void proceed(BCNoticeModel noticeModel, boolean newNotice, Long storedTimestamp, Intent intent) {
        dispatchState(246958, noticeModel, newNotice, storedTimestamp, intent);
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
