package app.dialog;

import android.content.DialogInterface;

import app.util.DrawableTinter;

/**
 * A cancelled loading dialog is no longer the one to dismiss.
 */
public class LoadingCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        DrawableTinter.loadingDialog = null;
    }
}
