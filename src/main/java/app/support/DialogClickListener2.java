package app.support;

import android.content.DialogInterface;

import com.ixdedor.ohpoint.droidx.DroidXAlertDialog;

public final  class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final DroidXAlertDialog dialog;
    public DialogClickListener2(DroidXAlertDialog dialog) {
        this.dialog = dialog;
    }

    public static String decodeString(String encodedValue, short seed) {
        int[] reversed = new int[encodedValue.length()];

        StringCursor cursor1 = new StringCursor(encodedValue);
        int counter = 0;
        while (cursor1.hasNext()) {
            int res = cursor1.nextChar();
            {
                DecodeStep step = DecodeStep.select(res);
                int charVal = step.decodeChar(res);

                reversed[counter] = step.encodeChar(charVal - (~counter & seed | ~seed & counter));

            }
            counter += 1;
        }
        return new String(reversed, 0, counter);
    }

    /**
     * 코드 값의 나머지로 분기하는 내부 핸들러.
     */
    private Object handleClick(int code, Object... args) {
        switch (code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3161 : {
                DialogInterface dialogInterface = (DialogInterface) args[0];
                int which = (Integer) args[1];
                dialog.onDialogButtonClick(dialogInterface, which);
                return null;
            }
        }
        return null;
    }

    public Object dispatch(int code, Object... args) {
        return handleClick(code, args);
    }

    /**
     * 다이얼로그 버튼 클릭 이벤트 발생 시 콜백 실행
     * @param dialog 클릭된 버튼을 포함한 다이얼로그 인터페이스
     * @param which 클릭된 버튼의 식별자(POSITIVE, NEGATIVE 등)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handleClick(368647, dialog, which);
    }

    public static String decode(String text, short key) {
        return decodeString(text, key);
    }
}
