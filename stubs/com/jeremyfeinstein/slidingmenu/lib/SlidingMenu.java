package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu), which no registry serves: the members the
 * main screen calls. Attached to an activity's window, it holds the window's content and, on one side, the menu
 * view, which showMenu() shows over the content (leaving the behind offset of the content uncovered) and
 * showContent() hides again. The shadow and fade settings are kept and not drawn.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout menuFrame;
    private int mode = LEFT;
    private int behindOffset;
    private int touchModeAbove = TOUCHMODE_MARGIN;

    public SlidingMenu(Context context) {
        super(context);
        menuFrame = new FrameLayout(context);
        menuFrame.setVisibility(View.GONE);
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMenu(View menu) {
        menuFrame.removeAllViews();
        if (menu != null) {
            if (menu.getParent() instanceof ViewGroup) {
                ((ViewGroup) menu.getParent()).removeView(menu);
            }
            menuFrame.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setFadeEnabled(boolean enabled) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setContentFadeEnabled(boolean enabled) {
    }

    public void setContentFadeDegree(float degree) {
    }

    /** Puts the window's content into this view, and this view into the window. */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams menuParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                mode == RIGHT ? Gravity.END : Gravity.START);
        if (mode == RIGHT) {
            menuParams.leftMargin = behindOffset;
        } else {
            menuParams.rightMargin = behindOffset;
        }
        addView(menuFrame, menuParams);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isMenuShowing() {
        return menuFrame.getVisibility() == View.VISIBLE;
    }

    public void showMenu() {
        menuFrame.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        menuFrame.setVisibility(View.GONE);
    }
}
