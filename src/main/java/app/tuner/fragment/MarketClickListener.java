package app.tuner.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telrevan.www.tuner_supermen.MyApplication;

public class MarketClickListener implements View.OnClickListener {
		public final SettingsFragment fragment;

		public MarketClickListener(SettingsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View view) {
			String mStrUrl = "market://details?id=" + fragment.getActivity().getPackageName();
			Uri uri = Uri.parse(mStrUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// With no store app installed, startActivity throws ActivityNotFoundException, which
			// is turned into a short toast instead of a crash.
			try {
				fragment.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(MyApplication.context, "您没有安装任何应用市场", Toast.LENGTH_SHORT).show();
			}
		}
	}
