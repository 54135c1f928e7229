package app.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import app.dialog.LoadingDialog;

/**
 * Tints drawables, and holds the one loading dialog shown while a reward video loads.
 */
public class DrawableTinter {

    public static LoadingDialog loadingDialog;

    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
