/*
 * Negative-button handler for the ad-free offer dialog; it does nothing, so the button only closes
 * the dialog.
 */
package app.tuner.fragment;

import android.content.DialogInterface;

public class RatingCancelListener implements DialogInterface.OnClickListener {
    public RatingCancelListener(SettingsFragment settingsFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
