/*
 * Each loadRewardVideo call builds a new KjRewardVideoAD, using the single listener made in the
 * constructor, and starts loading. It then shows a loading dialog kept in DrawableTinter's static
 * field, which the listener closes. After a completed play, recordPlay updates the stored
 * last-play time and the daily counter, empties the bannerContainer of the context activity, and
 * shows a toast chosen by the count.
 */
package app.ads.bravonor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.fanfanapps.AlmightyTuner.R;

import app.ads.AdSdkInit;
import app.dialog.LoadingCancelListener;
import app.dialog.LoadingDialog;
import app.util.DrawableTinter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Loads Bravonor reward videos and counts fully watched plays per day in the "save" preferences.
 */
public class RewardVideoManager {

    public Context context;
    public String TAG = "kjDEMO_RewardVideo";
    public SharedPreferences prefs;
    public KjRewardVideoAD rewardVideoAD;
    public RewardVideoADListener rewardVideoADListener;

    public RewardVideoManager(Context context) {
        this.context = context;
        this.rewardVideoADListener = new KjRewardVideoListener(this);
        prefs = this.context.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public void loadRewardVideo() {
        Log.i(TAG, "激励id：" + AdSdkInit.rewardVideoPosId);
        // The context must be an Activity, because of this cast.
        rewardVideoAD = new KjRewardVideoAD((Activity) context, AdSdkInit.rewardVideoPosId, rewardVideoADListener);
        rewardVideoAD.load();

        // 显示Loading
        try {
            if (DrawableTinter.loadingDialog != null) {
                DrawableTinter.loadingDialog = null;
            }
            DrawableTinter.loadingDialog = new LoadingDialog(context);
            DrawableTinter.loadingDialog.setOnCancelListener(new LoadingCancelListener());
            DrawableTinter.loadingDialog.show();
        } catch (Exception e) {
            // Any failure while showing the dialog is only printed, and the load that has already
            // started carries on.
            e.printStackTrace();
        }
    }

    public final void recordPlay() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final Date curDate = new Date(System.currentTimeMillis());
        String time1 = formatter.format(curDate);

        Boolean isToday = false;
        try {
            // The default time lies far in the past, so the first play ever is treated as a new
            // day.
            String lastTime = prefs.getString("RewardVideoLastPlayLastTime", "2008-08-08 00:00:00");
            Log.v(TAG, "goPro_lastTime=" + lastTime + "  time1=" + time1);
            Date dateOld = formatter.parse(lastTime);
            Date d1 = formatter.parse(time1);
            long diff = d1.getTime() - dateOld.getTime();
            // This counts whole 24-hour periods, not calendar days, so a play at 23:00 followed by
            // one at 01:00 is 2 hours apart, gives 0 days, and counts as the same day.
            long days = diff / (1000 * 60 * 60 * 24);
            Log.v(TAG, "" + days);
            if (days > 0) {
                isToday = false;
            } else {
                isToday = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isToday = false;
        }

        int jsCount = 0;
        if (!isToday) {
            SimpleDateFormat formatter_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String str_ = formatter_.format(new Date(System.currentTimeMillis()));
            // Every play rewrites the last-play time, so the 24-hour window is measured from the
            // previous play, not from the first play of the day.
            prefs.edit().putString("RewardVideoLastPlayLastTime", str_).commit();
            jsCount = 1;
            prefs.edit().putInt("RewardVideoPlayJiShu", jsCount).commit();
        } else {
            SimpleDateFormat formatter_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String str_ = formatter_.format(new Date(System.currentTimeMillis()));
            prefs.edit().putString("RewardVideoLastPlayLastTime", str_).commit();
            jsCount = prefs.getInt("RewardVideoPlayJiShu", 0);
            jsCount++;
            prefs.edit().putInt("RewardVideoPlayJiShu", jsCount).commit();
        }

        // The play is credited: the asking activity's banner goes at once.
        ((ViewGroup) ((Activity) context).findViewById(R.id.bannerContainer)).removeAllViews();

        // The value is re-read from preferences, so the toast shows what was actually committed:
        // counts 1 and 2 get the first message with the count, 3 gets the second, and 4 or more
        // get the third.
        jsCount = prefs.getInt("RewardVideoPlayJiShu", 0);
        if (jsCount < 3) {
            Toast.makeText(context, "成功去广告" + jsCount + "小时", Toast.LENGTH_LONG).show();
        } else if (jsCount == 3) {
            Toast.makeText(context, "今日已免广告", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "感谢您的支持", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads a string from the same "save" preferences that recordPlay writes to.
     */
    public String getPref(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
