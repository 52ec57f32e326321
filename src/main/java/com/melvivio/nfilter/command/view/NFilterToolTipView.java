package com.melvivio.nfilter.command.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Transparent layer over the keypad that draws the pressed key enlarged above it: a background image and the
 * key's image at the given place and size, and, when set, a second (decoy) key in the same way.
 */
public class NFilterToolTipView extends View {
    private int resourceId, resourceType, bgResourceId;
    private int x, y, bitmapWidth, bitmapHeight;
    private int fakeResourceId, fakeResourceType, fakeBgResourceId;
    private int fakeX, fakeY, fakeBitmapWidth, fakeBitmapHeight;

    public NFilterToolTipView(Context context) {
        super(context);
    }

    public void setResourceID(int id) { resourceId = id; }
    public void setResourceType(int type) { resourceType = type; }
    public void setBgResourceID(int id) { bgResourceId = id; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setBitmapWidth(int width) { bitmapWidth = width; }
    public void setBitmapHeight(int height) { bitmapHeight = height; }
    public void setFakeResourceID(int id) { fakeResourceId = id; }
    public void setFakeResourceType(int type) { fakeResourceType = type; }
    public void setFakeBgResourceID(int id) { fakeBgResourceId = id; }
    public void setFakeX(int x) { fakeX = x; }
    public void setFakeY(int y) { fakeY = y; }
    public void setFakeBitmapWidth(int width) { fakeBitmapWidth = width; }
    public void setFakeBitmapHeight(int height) { fakeBitmapHeight = height; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawKey(canvas, bgResourceId, resourceId, x, y, bitmapWidth, bitmapHeight);
        drawKey(canvas, fakeBgResourceId, fakeResourceId, fakeX, fakeY, fakeBitmapWidth, fakeBitmapHeight);
    }

    private void drawKey(Canvas canvas, int bgId, int keyId, int left, int top, int width, int height) {
        if (keyId == 0 || width <= 0 || height <= 0) {
            return;
        }
        for (int id : new int[]{bgId, keyId}) {
            if (id != 0) {
                Drawable drawable = getResources().getDrawable(id, null);
                drawable.setBounds(left, top, left + width, top + height);
                drawable.draw(canvas);
            }
        }
    }
}
