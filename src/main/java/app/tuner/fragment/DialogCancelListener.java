/*
 * Cancels the given AlertDialog when a view is clicked; of the constructor arguments, only the
 * dialog is kept.
 */
package app.tuner.fragment;

import android.app.AlertDialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener {
		public final AlertDialog dialog;
		public DialogCancelListener(SettingsFragment fragment, AlertDialog dialog) {
			this.dialog = dialog;
		}
		@Override
		public void onClick(View view) {
			dialog.cancel();
		}
	}
