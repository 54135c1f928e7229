/*
 * Shows the privacy policy page. onCreate makes the status bar translucent and transparent, and
 * adjusts the shared title-bar layout so that only the left close icon and the "返回" text show,
 * under the title "隐私政策". The icon and the text each get their own listener class that holds this
 * activity. The page content is an HTML file bundled in the app's assets and loaded into a
 * WebView.
 */
package com.telrevan.www.tuner_supermen;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DrawableTinter;

import com.fanfanapps.AlmightyTuner.R;

import app.tuner.audio.SystemBarTintHelper;
import app.ui.listener.PrivacyBackClickListener;
import app.ui.listener.PrivacyCloseClickListener;

public class YinsiActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_yinsi);

        //导航栏颜色和返回键位置的改变
        Window window = this.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // A translucent status bar lets the layout draw beneath it, and the tint helper then sets
        // the bar's own color.
        winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
        SystemBarTintHelper tintHelper = new SystemBarTintHelper(this);
        tintHelper.setStatusBarVisible(true);
        // From API 23 on, the light-status-bar flag gives dark status icons, which stay readable
        // over the transparent bar and light page. Older versions only get the transparent color.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tintHelper.setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            tintHelper.setStatusBarColor(Color.TRANSPARENT);
        }

        ImageButton leftButton = findViewById(R.id.barLeftButton);
        TextView leftTextView = findViewById(R.id.barLeftTextView);
        ImageButton rightButton = findViewById(R.id.barRightButton);
        ImageButton rightButton2 = findViewById(R.id.barRightButton2);
        TextView rightTextView = findViewById(R.id.barRightTextView);
        TextView titleText = findViewById(R.id.bartitleText);
        titleText.setTextSize(20);
        leftButton.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        rightButton2.setVisibility(View.GONE);
        titleText.setText("隐私政策");
        titleText.setTextColor(Color.BLACK);
        leftTextView.setText("返回");
        leftTextView.setTextColor(Color.BLACK);
        Drawable closeDrawable = getResources().getDrawable(R.drawable.nav_icon_close);
        // The close icon is tinted black to match the black title and back text.
        closeDrawable = DrawableTinter.tint(closeDrawable,Color.BLACK);
        leftButton.setImageDrawable(closeDrawable);
        leftButton.setOnClickListener(new PrivacyCloseClickListener(this));
        leftTextView.setOnClickListener(new PrivacyBackClickListener(this));

        webView = findViewById(R.id.web_yinsi);
        webView.loadUrl("file:///android_asset/yinsiHtml.html");
    }
}
