/*
 * Routes a click to SettingsFragment.openFeedbackEmail for the fragment it was built with.
 */
package app.tuner.fragment;

import android.view.View;

public class SettingsClickListener implements View.OnClickListener {
		public final SettingsFragment fragment;

		public SettingsClickListener(SettingsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			SettingsFragment.openFeedbackEmail(fragment);

		}
	}
