/*
 * Runs WelcomeActivity under Robolectric and checks where each launch leads. On a first launch a
 * privacy dialog appears: agreeing stores isHaveYinsi and opens MainActivity, refusing finishes
 * without storing it, and its policy link opens YinsiActivity. Later launches take the splash ad
 * path, which reaches MainActivity when no ad fills, after the ad is dismissed, or at once without
 * a network. Helpers build the activity, advance the paused main looper, and read the next started
 * activity. The KjSplashAd fill flag is static and is reset after each test.
 */
package com.telrevan.www.tuner_supermen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonor.adsdk.Tools.KjSplashAd;
import com.fanfanapps.AlmightyTuner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.ads.bravonor.SplashManager;
import app.ui.listener.SplashAdFailListener;
import app.ui.listener.SplashRunnable;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void tearDown() {
        // Being static, fill would otherwise carry over into the next test's splash request.
        KjSplashAd.fill = false;
    }

    /** Builds the welcome screen and lets its fade-in end. */
    static WelcomeActivity launch() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    static String started(WelcomeActivity activity) {
        // Pending posts run first, so a navigation they trigger is recorded.
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the last one. It gives null when none was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A later launch: the privacy dialog was agreed to, and the package carries a signature. */
    static void laterLaunch() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the flag is stored before the activity reads it.
        app.getSharedPreferences("save", 0).edit().putBoolean("isHaveYinsi", true).commit();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // getInternalMutablePackageInfo edits the package manager's own record, so the activity
        // sees this signature array when it queries its package.
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
    }

    @Test
    public void firstLaunchAgreeOpensMain() {
        WelcomeActivity activity = launch();
        // No isHaveYinsi is stored yet, so the launch shows the privacy dialog, the latest one
        // created.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        // Agreeing persists the same key that laterLaunch pre-sets for later launches.
        assertTrue(MyApplication.instance.getBoolean("isHaveYinsi", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchRefuseFinishesAndThePolicyLinkOpensIt() {
        WelcomeActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's view is a TextView whose text carries a ClickableSpan over the policy
        // title.
        TextView text = (TextView) shadowOf(dialog).getView();
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        links[0].onClick(text);
        assertEquals(YinsiActivity.class.getName(), started(activity));

        // Following the link leaves this dialog showing, so its negative button can still be
        // clicked. The earlier started() call already consumed the YinsiActivity intent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(started(activity));
        assertTrue(activity.isFinishing());
        assertFalse(MyApplication.instance.getBoolean("isHaveYinsi", false));
    }

    @Test
    public void laterLaunchWithNoAdOpensMain() {
        laterLaunch();
        WelcomeActivity activity = launch();
        assertNull(ShadowAlertDialog.getLatestDialog());
        // The ad path created its manager. fill is false, so the splash answers with no ad and the
        // activity moves on.
        assertNotNull(activity.adManager);
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchShowsTheSplashAdUntilItIsDismissed() {
        laterLaunch();
        KjSplashAd.fill = true;
        // launch() is not used here: its one-second idle would also run the stub's one-second
        // dismissal. Instead the looper moves in 100 ms steps, up to 2 s, until the placeholder
        // joins the container's existing child.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewGroup splash = activity.findViewById(R.id.splash_splashActivity);
        for (int i = 0; i < 20 && splash.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(2, splash.getChildCount());
        assertNull(started(activity));
        // Another second lets the stub's delayed dismissal fire, and the dismissal opens
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    static void noNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the shadow knows is marked disconnected.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void laterLaunchWithoutNetworkOpensMainAtOnce() {
        laterLaunch();
        noNetwork(RuntimeEnvironment.getApplication());
        WelcomeActivity activity = launch();
        // Without a network no ad manager is created at all.
        assertNull(activity.adManager);
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void networkAndIndexRules() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(WelcomeActivity.isNetworkConnected(activity));
        noNetwork(activity);
        assertFalse(WelcomeActivity.isNetworkConnected(activity));

        // Matches do not overlap: "aaaa" with "aa" gives 0 and 2, not 1.
        assertEquals(Arrays.asList(0, 2), activity.indexesOf("aaaa", "aa"));
        // Positions count chars, and each 《 is one char: x at 0, 《 at 1, … x at 5, 《 at 6.
        assertEquals(Arrays.asList(1, 6), activity.indexesOf("x《a》 x《a》", "《a》"));
        // No match gives an empty list, not null.
        assertEquals(Collections.emptyList(), activity.indexesOf("abc", "d"));
    }

    @Test
    public void timeoutEndsASplashThatGotNoAnswer() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        SplashManager manager = new SplashManager(activity);
        manager.listener = new SplashAdFailListener(new SplashRunnable(activity));
        // The manager's timeout task is posted directly, as when a request gets no reply. At 2900
        // ms nothing has started yet. By 3100 ms the task has run through the fail listener and
        // its SplashRunnable, and MainActivity has started.
        manager.handler.postDelayed(manager.timeoutTask, 3000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(started(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), started(activity));
    }
}
