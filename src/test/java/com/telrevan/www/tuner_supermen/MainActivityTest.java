/*
 * Checks MainActivity's own behaviour. That covers switching screens with the three bottom buttons
 * and the dialog after a refused microphone. It also covers the banner chain across three ad
 * views, removal of the banner by a rewarded play, and the rule that decides the ad-free time. The
 * ad stubs are driven through static fill flags and a static failure count, which the tests set
 * and tearDown clears. click is public and static, so SettingsFragmentTest reuses it to reach the
 * settings screen.
 */
package com.telrevan.www.tuner_supermen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bravonor.adsdk.Tools.Banner;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;

import com.fanfanapps.AlmightyTuner.R;
import com.google.android.gms.ads.AdView;
import com.miui.zeus.mimo.sdk.BannerAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import app.ads.AdHostActivity;
import app.ads.AdSdkInit;
import app.tuner.fragment.ChooseStyleFragment;
import app.tuner.fragment.SettingsFragment;
import app.tuner.fragment.TunerFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static Fragment shown(MainActivity activity) {
        // The fragment currently held in the main container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** Clicks a bottom button and waits for the three to come back on. */
    public static void click(MainActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // Right after a tap all three buttons must be off, and after 700 ms of wall time plus an
        // idle of the main looper they must all be on again; otherwise the helper fails.
        assertFalse(activity.leftButton.isEnabled() || activity.centerButton.isEnabled() || activity.rightButton.isEnabled());
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.leftButton.isEnabled() && activity.centerButton.isEnabled() && activity.rightButton.isEnabled());
    }

    @Test
    public void bottomButtonsSwitchScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no style saved, the first screen is the general tuner.
        assertTrue(shown(activity) instanceof TunerFragment);

        click(activity, R.id.centerButton);
        assertTrue(shown(activity) instanceof ChooseStyleFragment);
        assertEquals("选择乐器", ((TextView) activity.findViewById(R.id.bartitleText)).getText().toString());

        click(activity, R.id.rightButton);
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertEquals("设置", ((TextView) activity.findViewById(R.id.bartitleText)).getText().toString());

        click(activity, R.id.leftButton);
        assertTrue(shown(activity) instanceof TunerFragment);
        assertEquals("万能调音", ((TextView) activity.findViewById(R.id.bartitleText)).getText().toString());
    }

    @Test
    public void refusedMicrophoneOffersTheAppSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permission request made during creation is recorded as a started activity with this
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the dialog starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Accepting opens the system details page for this app, named by its package in the data.
        assertEquals("package:com.fanfanapps.AlmightyTuner", settings.getDataString());
    }

    @Test
    public void bannersFallBackFromKjToMimoToAdmob() {
        // failCount is static, so it is reset before the activity makes its first load.
        AdSdkInit.failCount = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.bannerContainer);
        shadowOf(Looper.getMainLooper()).idle();
        // Kj and Mimo had no ad, AdMob's view waits empty; one failure is counted.
        assertEquals(1, AdSdkInit.failCount);
        assertTrue(container.getChildAt(0) instanceof AdView);

        // With BannerAd filling, a fresh load passes the unfilled first provider and shows
        // BannerAd's text view, and the success zeroes failCount.
        BannerAd.fill = true;
        AdHostActivity.startProviderBLoad(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(0, AdSdkInit.failCount);

        // Once Banner fills as well, it serves the ad, leaving one child and the count still at 0.
        Banner.fill = true;
        container.removeAllViews();
        AdHostActivity.startProviderBLoad(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(0, AdSdkInit.failCount);

        // Past four failures the chain stops at Kj.
        Banner.fill = false;
        // Starting from 4, the Banner failure makes 5 and the chain goes no further, so the
        // container stays empty.
        AdSdkInit.failCount = 4;
        AdHostActivity.startProviderBLoad(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertEquals(5, AdSdkInit.failCount);
    }

    @Test
    public void creditedPlayTakesTheBannerAway() {
        Banner.fill = true;
        KjRewardVideoAD.fill = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.bannerContainer);
        assertEquals(1, container.getChildCount());

        // barLeftButton offers the rewarded video; with the stub filling, accepting credits a
        // play.
        activity.findViewById(R.id.barLeftButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("成功去广告1小时", ShadowToast.getTextOfLatestToast());
        // The credit removes the banner at once.
        assertEquals(0, container.getChildCount());

        // A new activity also shows no banner, since the credit is read back from the saved state.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) later.findViewById(R.id.bannerContainer)).getChildCount());
    }

    /** n plays free n hours from the last, three or more a day. */
    @Test
    public void adFreeTime() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AdHostActivity.isAdFree(context));
        // Each case is {plays, minutes since the last play, expected}; e.g. 2 plays 90 minutes ago
        // is inside 2 hours and free, while 1 play 90 minutes ago is past its hour.
        Object[][] cases = {{1, 30, true}, {1, 90, false}, {2, 90, true}, {3, 23 * 60, true}, {3, 25 * 60, false}};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Object[] c : cases) {
            // The last-play time is counted back from the real clock and written in yyyy-MM-dd
            // HH:mm:ss form.
            String last = format.format(new Date(System.currentTimeMillis() - (int) c[1] * 60000L));
            context.getSharedPreferences("save", 0).edit().putInt("RewardVideoPlayJiShu", (int) c[0])
                    .putString("RewardVideoLastPlayLastTime", last).commit();
            // The message names the failing case.
            assertEquals(Arrays.toString(c), c[2], AdHostActivity.isAdFree(context));
        }
        // A time not in that form gives no ad-free time.
        context.getSharedPreferences("save", 0).edit().putString("RewardVideoLastPlayLastTime", "today").commit();
        assertFalse(AdHostActivity.isAdFree(context));
    }

    @After
    public void tearDown() {
        // The fill flags are static; clearing them means later tests start with no ad available.
        Banner.fill = false;
        BannerAd.fill = false;
        KjRewardVideoAD.fill = false;
    }
}
