/*
 * Clicks the LoginFragment's click target whenever the watched view gains focus. onFocusChange
 * passes its arguments to dispatchFocus, which picks a branch from the id modulo a value mixed
 * from PcgRandom.seedInt(); any other result does nothing and returns null.
 */
package app.support;

import android.view.View;

public class ClickOnFocusListener implements View.OnFocusChangeListener
{
    public final LoginFragment host;

    public ClickOnFocusListener(final LoginFragment host)
    {
        this.host = host;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        dispatchFocus(181065, view, hasFocus);
    }
    private Object dispatchFocus(int id, Object... params) {
        switch (id % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 3261:
            {
                View view = (View) params[0];
                // 포커스를 얻으면 클릭 처리
                if ((Boolean) params[1]) {
                    LoginFragment.getClickTarget(host).performClick();
                }
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int id, Object... params) {
        return dispatchFocus(id, params);
    }

}
