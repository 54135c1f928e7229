/*
 * Drives the reward-video offer through the real main screen under Robolectric: tap the title
 * bar's left button, answer the AlertDialog, then drain the main looper so the work that follows
 * runs before the asserts. The static switch KjRewardVideoAD.fill decides whether a video is
 * delivered; tearDown resets it so a filled test does not leak into the next. The play count and
 * last-play time live in the "save" preferences, the same ones isAdFree reads.
 */
package app.ads.bravonor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.fanfanapps.AlmightyTuner.R;
import com.telrevan.www.tuner_supermen.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoadingDialog;

/** The reward video, asked for from the main screen's 去广告. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest {

    MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        KjRewardVideoAD.fill = false;
    }

    /** Taps 去广告 and answers the offer with the given button. */
    AlertDialog offer(int button) {
        activity.findViewById(R.id.barLeftButton).performClick();
        // The offer is taken to be the latest dialog right after the click.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Without idling, the loading dialog and toasts posted by the click would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void cancelDoesNothing() {
        AlertDialog dialog = offer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // No later dialog appeared, so no loading dialog was opened after cancelling.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noAdClosesTheLoadingDialog() {
        offer(DialogInterface.BUTTON_POSITIVE);
        // With fill left false, the latest dialog is the loading dialog, which must already be
        // closed again, alongside a failure toast.
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        assertEquals("获取视频失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completedPlaysAreCounted() {
        KjRewardVideoAD.fill = true;
        // Four plays in a row: one hour, two hours, the whole day at the third, and only thanks
        // once the day is already ad-free.
        String[] toasts = {"成功去广告1小时", "成功去广告2小时", "今日已免广告", "感谢您的支持"};
        for (String toast : toasts) {
            offer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // A play more than a day after the last starts again at one.
        activity.getSharedPreferences("save", 0).edit().putString("RewardVideoLastPlayLastTime", "2008-08-08 00:00:00").commit();
        offer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("成功去广告1小时", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableLastPlayStartsAgainAtOne() {
        // "yesterday" cannot be parsed as a date, so a count of 3 must start again at 1 rather
        // than go on to 4.
        activity.getSharedPreferences("save", 0).edit().putString("RewardVideoLastPlayLastTime", "yesterday")
                .putInt("RewardVideoPlayJiShu", 3).commit();
        new RewardVideoManager(activity).recordPlay();
        assertEquals(1, activity.getSharedPreferences("save", 0).getInt("RewardVideoPlayJiShu", 0));
        assertEquals("成功去广告1小时", ShadowToast.getTextOfLatestToast());
    }
}
