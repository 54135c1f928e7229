/*
 * Builds YinsiActivity twice. It checks that the activity loads the bundled yinsiHtml.html asset
 * into its WebView, that the asset mentions the microphone, and that the bar shows the policy
 * title and a back label. Both the bar's back text and its left button finish the activity.
 */
package com.telrevan.www.tuner_supermen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.fanfanapps.AlmightyTuner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class YinsiActivityTest {

    @Test
    public void showsThePolicyAndBothControlsClose() throws Exception {
        YinsiActivity activity = Robolectric.buildActivity(YinsiActivity.class).setup().get();
        assertEquals("file:///android_asset/yinsiHtml.html", shadowOf(activity.webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("yinsiHtml.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("麦克风"));
        }
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.bartitleText)).getText().toString());
        TextView back = activity.findViewById(R.id.barLeftTextView);
        assertEquals("返回", back.getText().toString());
        back.performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        activity = Robolectric.buildActivity(YinsiActivity.class).setup().get();
        activity.findViewById(R.id.barLeftButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
