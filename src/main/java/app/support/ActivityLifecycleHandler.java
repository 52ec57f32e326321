package app.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.ixdedor.ohpoint.common.AppConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 액티비티의 생명주기를 추적하여 현재 액티비티 상태를 AppConfig에 반영
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    public final AppConfig config;

    public ActivityLifecycleHandler(AppConfig config) {
        this.config = config;
    }

    /**
     * 생명주기 콜백의 실제 처리. 코드 값의 나머지로 분기함.
     */
    private Object handleLifecycle(int code, Object... args) {
        try {
            switch (code % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                case 3058: {
                    Activity activity = (Activity) args[0];
                    Bundle savedInstanceState = (Bundle) args[1];
                    break;
                }
                case 3061: {
                    Activity activity = (Activity) args[0];
                    break;
                }
                case 3065: {
                    Activity activity = (Activity) args[0];
                    break;
                }
                case 3083: {
                    Activity activity = (Activity) args[0];
                    break;
                }
                case 3085: {
                    Activity activity = (Activity) args[0];
                    Bundle outState = (Bundle) args[1];
                    break;
                }
                case 3087: {
                    Activity activity = (Activity) args[0];
                    // 현재 액티비티를 갱신
                    AppConfig.setCurrentActivity(config, activity);

                    if (AppConfig.getActivityCount(config) == 1 && !AppConfig.isResumed(config)) {
                        AppConfig.setResumed(config, true);

                        Handler mainHandler = AppConfig.getMainHandler(config);
                        Runnable pendingTask = AppConfig.getPendingTask(config);

                        // 핸들러 클래스 이름을 복원
                        short seed = (short) (SeedTable.getActivityLifecycleSeed() ^ 0xffff8111);
                        short step = (short) (SeedTable.getActivityLifecycleSeed() ^ 0xffffa019);
                        int[] chars = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int res = cursor.nextChar();
                            DecodeStep decodeStep = DecodeStep.select(res);
                            chars[count] = decodeStep.encodeChar(decodeStep.decodeChar(res)
                                    - (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ count * step + seed));
                            count++;
                        }
                        Class<?> handlerClass = Class.forName(new String(chars, 0, count));
                        Class[] parameterTypes = {Class.forName(IntroRequest.decodeText("",
                                (short) (RandomSource4.randomInt() ^ 0x4248)))};
                        Object[] arguments = {pendingTask};
                        // 대기 태스크를 인자로 핸들러의 메서드를 리플렉션으로 호출
                        Method method = handlerClass.getMethod(UtilityDecoder.decodeString("",
                                (short) (SeedTable.getActivityLifecycleSeed() ^ 0xffffac0a),
                                (short) (SeedTable.getActivityLifecycleSeed() ^ 0xffffaf21)), parameterTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(mainHandler, arguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    break;
                }
                case 3089: {
                    Activity activity = (Activity) args[0];
                    // 현재 추적 중인 액티비티가 멈추려는 액티비티와 일치할 때만 참조를 파기
                    if (AppConfig.getCurrentActivity(config) == activity) {
                        AppConfig.setCurrentActivity(config, null);
                    }

                    // 구성 변경 여부 저장
                    AppConfig.setPendingFlag(config, activity.isChangingConfigurations());

                    if (AppConfig.getPendingCounter(config) == 0 && !AppConfig.isResumed(config)) {
                        AppConfig.setResumed(config, false);

                        // 대기 중인 태스크 제거
                        Handler mainHandler = AppConfig.getMainHandler(config);
                        mainHandler.removeCallbacks(AppConfig.getPendingTask(config));
                    }
                    break;
                }
                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleLifecycle(code, args);
    }

    /**
     * 액티비티가 생성됨.(onCreate)
     * @param activity The created activity.
     * @param savedInstanceState Bundle containing activity state data.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        handleLifecycle(146289, activity, savedInstanceState);
    }

    /**
     * 액티비티가 사용자에게 보여짐. 현재 액티비티를 갱신.
     * @param activity The started activity.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        handleLifecycle(467353, activity);
    }

    /**
     * 액티비티가 사용자와 상호작용 시작.
     * @param activity The resumed activity.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        handleLifecycle(210521, activity);
    }

    /**
     * 액티비티가 일시정지됨.
     * @param activity The paused activity.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        handleLifecycle(195686, activity);
    }

    /**
     * 액티비티가 사용자에게 보이지 않게됨.
     * @param activity The stopped activity.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        handleLifecycle(180893, activity);
    }

    /**
     * 현재 액티비티 상태를 번들로 저장하고 싶을 때 호출됨.
     * @param activity The activity.
     * @param outState Bundle to store state.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        handleLifecycle(250035, activity, outState);
    }

    /**
     * 액티비티가 파괴됨.
     * @param activity The destroying activity.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        handleLifecycle(27756, activity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
