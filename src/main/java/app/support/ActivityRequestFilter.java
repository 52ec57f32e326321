package app.support;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.ixdedor.ohpoint.activity.BaseActivity;

public class ActivityRequestFilter  implements RequestQueue.RequestFilter {
    final  BaseActivity activity;

    public ActivityRequestFilter(BaseActivity activity) {
        this.activity = activity;
    }

    private Object handleFilter(int code, Object... args) {
        switch(code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 516 : {
                Request<?> request = (Request<?>) args[0];
                return true;
            }
        }
        return null;
    }

    public static int xor(int first, int second) {
        return ~second & first | ~first & second;
    }

    public Object dispatch(int code, Object... args) {
        return handleFilter(code, args);
    }


    /**
     * 지정된 조건에 따라 HTTP 요청을 필터링합니다. <br>
     * 모든 요청에 대해 true를 반환.
     *
     * @param request 평가(적합성 여부)할 HTTP 요청 객체.
     * @return 요청 허용 여부(true·false).
     */
    @Override
    public boolean apply(Request<?> request) {
        return (Boolean) handleFilter(430209, request);
    }
}
