/*
 * Handles the accept button of the privacy dialog. It stores isHaveYinsi as true, which
 * SplashAnimationListener checks to skip the dialog on later launches, then opens MainActivity.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.MyApplication;
import com.telrevan.www.tuner_supermen.WelcomeActivity;

/**
 * 对话框点击监听器：同意隐私政策后跳转到主界面
 */
public class AgreePrivacyListener implements DialogInterface.OnClickListener {
    public final WelcomeActivity activity;

    public AgreePrivacyListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 标记已同意隐私
        MyApplication.instance.putBoolean2("isHaveYinsi", true);

        // 跳转到主界面
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing removes the welcome screen from the back stack.
        activity.finish();
    }
}
