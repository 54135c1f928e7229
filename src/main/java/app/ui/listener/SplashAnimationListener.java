/*
 * Decides what follows the welcome animation; only the end callback acts. While the privacy flag
 * is not stored, it builds the privacy dialog; once the flag is set, it asks the welcome activity
 * for its delayed navigation.
 */
package app.ui.listener;

import android.view.animation.Animation;

import com.telrevan.www.tuner_supermen.MyApplication;
import com.telrevan.www.tuner_supermen.WelcomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashAnimationListener implements Animation.AnimationListener {
    public final WelcomeActivity activity;

    public SplashAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    // 动画开始时的回调
    public void onAnimationStart(Animation animation) {
    }

    // 动画结束后的回调，多次循环最后一次结束才调用
    public void onAnimationEnd(Animation animation) {
        // A missing flag counts as not agreed, so a fresh install shows the dialog.
        if (!MyApplication.instance.getBoolean("isHaveYinsi", false)) {
            // 显示隐私对话框
            activity.buildPrivacyDialog();

            // 记录日期
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = format.format(new Date(System.currentTimeMillis()));
            MyApplication.instance.putString2("goPro_lastTime", "2020-09-18");
        } else {
            // 延迟跳转到下一个界面
            activity.postDelayedNavigation();
        }
    }

    // 动画重复播放时的回调，循环的每一次都会调用
    public void onAnimationRepeat(Animation animation) {
    }
}
