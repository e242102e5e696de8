/*
 * A drawable that hands all its drawing to the drawable held in its public field.
 */
package shfw.and.xps.com.jpush.utils;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 网页图片的占位：先画默认图，图片下载后画下载的图。
 */
public class URLDrawable extends BitmapDrawable {
    public Drawable drawable;

    @Override
    public void draw(Canvas canvas) {
        // Until that field is set, draw paints nothing.
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
