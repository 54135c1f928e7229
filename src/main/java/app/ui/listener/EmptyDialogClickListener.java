/*
 * Same no-op as CancelDialogListener: the constructor ignores its activity, and a click leaves
 * only the dialog's own dismissal.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.telrevan.www.tuner_supermen.MainActivity;

/**
 * 空实现的点击监听器。
 */
public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
