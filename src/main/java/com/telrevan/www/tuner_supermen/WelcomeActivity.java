/*
 * Runs the splash screen. onCreate inflates the welcome layout, sizes the icon from the screen
 * width and fades the whole view in, then hands the end of the animation to
 * SplashAnimationListener. The other public methods work on this activity for later splash steps:
 * a network check, a package and signing-certificate check, a privacy-policy dialog whose buttons
 * go to listener classes, and a delayed SplashRunnable post. adManager is a public field for the
 * splash ad manager.
 */
package com.telrevan.www.tuner_supermen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanfanapps.AlmightyTuner.R;

import app.ads.AdSdkInit;
import app.ads.bravonor.SplashManager;
import app.tuner.audio.DateChecker;
import app.ui.listener.AgreePrivacyListener;
import app.ui.listener.ExitDialogListener;
import app.ui.listener.SplashAnimationListener;
import app.ui.listener.SplashRunnable;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {

    public SplashManager adManager;        //开屏广告的管理员

    /**
     * Returns true as soon as any network from getAllNetworkInfo reports CONNECTED. It returns
     * false when the connectivity service is missing, when the array is null, or when no entry is
     * connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager == null) {
            return false;
        }
        NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
        if (mNetworkInfo != null) {
            for (int i = 0; i < mNetworkInfo.length; i++) {
                if (mNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the default display size in pixels as {width, height}.
     */
    public final int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager)context. getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        int[] WH = new int[2];
        WH[0] = width; WH[1] = height;
        return WH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View splashView = View.inflate(this, R.layout.activity_welcome, null);

        ImageView iconView = splashView.findViewById(R.id.welcomeIcon);

        // Both sides start at one fifth of the screen width.
        iconView.getLayoutParams().width = (getScreenSize(getApplicationContext())[0])/5;
        iconView.getLayoutParams().height = (getScreenSize(getApplicationContext())[0])/5;

        int imageWidth = this.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams para  = iconView.getLayoutParams();
        // The width is then replaced by one third of the display width. On a 1080 px wide screen
        // this gives 360 x 216.
        para.width = imageWidth/3;
        iconView.setLayoutParams(para);

        setContentView(splashView);

        //创建渐变动画
        AlphaAnimation splashAnim = new AlphaAnimation(0.1f, 1.0f);
        // Fades from 10% to full opacity over 800 ms.
        splashAnim.setDuration(800L);
        splashView.startAnimation(splashAnim);
        splashAnim.setAnimationListener(new SplashAnimationListener(this));
    }

    /**
     * Finishes the activity when the package name differs from AdSdkInit.packagePrefix, or when
     * the first MD5 signing hash differs from the expected constant. finish() does not end this
     * method, so the hashes are still computed after a name mismatch.
     */
    public static void verifySignature(WelcomeActivity activity) {
        if (!activity.getPackageName().equals(AdSdkInit.packagePrefix)) {
            activity.finish();
        }

        DateChecker dateChecker = new DateChecker();
        DateChecker.SignatureHasher hasher = dateChecker.new SignatureHasher();

        // Only the first entry of each returned hash list is used.
        String md5Hash = (String) hasher.getSignatureHashes(activity, activity.getPackageName(), "MD5").get(0);
        String sha1Hash = (String) hasher.getSignatureHashes(activity, activity.getPackageName(), "SHA1").get(0);
        String sha256Hash = (String) hasher.getSignatureHashes(activity, activity.getPackageName(), "SHA256").get(0);

        Log.v("打印00", md5Hash);

        if (md5Hash.equals("63ed30108c143f98379c82b6ed2a8db3")) {
            Log.v("打印00", "yiyang");
        }
        else {
            Log.v("打印00", "buyiyamg");
            activity.finish();
        }
    }

    /**
     * Collects the start index of each non-overlapping match by jumping past each hit. For
     * example, "aaaa" with "aa" gives [0, 2].
     */
    public final List<Integer> indexesOf(String string, String pattern) {
        List<Integer> indexes = new ArrayList<Integer>();
        int index = 0;
        while (string.indexOf(pattern, index) != -1) {
            index = string.indexOf(pattern, index);
            indexes.add(index);
            index += pattern.length();
        }
        return indexes;
    }

    public final void buildPrivacyDialog() {
        //隐私政策相关内容的弹窗
        TextView textView = new TextView(this);
        textView.setPadding(40,10,40,10);
        String yinsiStr = "欢迎使用我们的APP！我们非常重视您的隐私和个人信息保护。在您使用前，请认真阅读《隐私政策》，您同意并接受全部条款后方可开始使用本应用。\n\n另外，您可以在系统设置中找到本应用查看或修改授权，但可能会影响部分功能的使用";
        SpannableStringBuilder spBuilder= new SpannableStringBuilder(yinsiStr);

        // The span length of 6 is the character count of 《隐私政策》, and 0xff1e90ff is an opaque ARGB
        // blue.
        spBuilder.setSpan(new ForegroundColorSpan(0xff1e90ff), indexesOf(yinsiStr, "《隐私政策》").get(0), indexesOf(yinsiStr, "《隐私政策》").get(0) + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        textView.setMovementMethod (LinkMovementMethod.getInstance());

        ClickableSpan con =new PrivacySpan();
        spBuilder.setSpan(con, indexesOf(yinsiStr,"《隐私政策》").get(0),indexesOf(yinsiStr,"《隐私政策》").get(0)+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spBuilder);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("温馨提示");

        // A non-cancelable dialog cannot be dismissed with back or an outside touch, so the user
        // has to press one of the two buttons.
        dialog.setCancelable(false);

        dialog.setView(textView);
        dialog.setNegativeButton("不同意", new ExitDialogListener(this));
        dialog.setPositiveButton("同意并继续", new AgreePrivacyListener(this));
        dialog.show();
    }

    private class PrivacySpan extends ClickableSpan{

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(WelcomeActivity.this, YinsiActivity.class);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    public final void postDelayedNavigation() {
        // The Handler posts to the looper of the calling thread, and the runnable runs after a 2
        // ms delay.
        new Handler().postDelayed(new SplashRunnable(this), 2L);
    }
}
