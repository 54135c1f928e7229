/*
 * Maps settings list rows to actions: row 0 opens the praise dialog, row 1 the feedback email, row
 * 2 the warning dialog, and any other row starts YinsiActivity.
 */
package app.tuner.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telrevan.www.tuner_supermen.YinsiActivity;

public class SettingsItemClickListener implements AdapterView.OnItemClickListener {
		public final SettingsFragment fragment;

		public SettingsItemClickListener(SettingsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (position == 0) {
				SettingsFragment.openPraiseDialog(fragment);
			}else if(position == 1) {
				SettingsFragment.openFeedbackEmail(fragment);
			}else if(position == 2) {
				SettingsFragment.openWarningDialog(fragment);
			}else {
				Intent intent = new Intent(fragment.getActivity(), YinsiActivity.class);
				fragment.startActivity(intent);
			}
		}
	}
