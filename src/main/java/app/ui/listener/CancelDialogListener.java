/*
 * Does nothing on click; the constructor does not keep its activity, so the button only dismisses
 * its dialog.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.telrevan.www.tuner_supermen.MainActivity;

/**
 * 空实现的点击监听器。
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
