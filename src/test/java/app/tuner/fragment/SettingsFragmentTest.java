/*
 * Opens MainActivity, moves to the settings screen with the bottom right button, and checks the
 * four rows and what tapping each one starts. Outgoing intents are read back from the
 * application's record of started activities. setUp empties that record, so the permission request
 * made while the activity is created does not come first. The two dialogs are of different
 * classes: row 0 shows a platform AlertDialog and row 2 an androidx one, which the casts depend
 * on.
 */
package app.tuner.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fanfanapps.AlmightyTuner.R;
import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.MainActivityTest;
import com.telrevan.www.tuner_supermen.YinsiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * The shadow of this application records activities started from any of its contexts.
     */
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;
    ListView list;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // click waits until the bottom buttons are enabled again, so the settings list exists when
        // it is looked up.
        MainActivityTest.click(activity, R.id.rightButton);
        list = activity.findViewById(R.id.listView_fragmentsetting);
        shadowOf(app).clearNextStartedActivities();
    }

    Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so anything a tap posts to the main looper has run, then pops the newest
        // recorded intent, or null if there is none.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void fourRows() {
        String[] rows = {"给我们好评", "意见反馈", "看视频去广告", "隐私政策"};
        assertEquals(4, list.getCount());
        for (int i = 0; i < 4; i++) {
            // Builds each row view from the adapter directly, so the check does not depend on the
            // list having laid out its children.
            TextView text = list.getAdapter().getView(i, null, list).findViewById(R.id.item_text_setbox);
            assertEquals(rows[i], text.getText().toString());
        }
    }

    @Test
    public void praiseDialogMailsOpensTheMarketAndCloses() {
        shadowOf(list).performItemClick(0);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Alert_Btn_tucao starts a SENDTO mail intent with a mailto address and a subject.
        dialog.findViewById(R.id.Alert_Btn_tucao).performClick();
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Feedback-万能调音器", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Alert_Btn_guli opens the app's store page through a market URI.
        dialog.findViewById(R.id.Alert_Btn_guli).performClick();
        assertEquals("market://details?id=com.fanfanapps.AlmightyTuner", started().getDataString());

        // With no app to take them, each says so.
        shadowOf(app).checkActivities(true);
        // Under checkActivities(true), an intent that no installed activity resolves cannot start,
        // and each button shows a toast instead.
        dialog.findViewById(R.id.Alert_Btn_guli).performClick();
        assertEquals("您没有安装任何应用市场", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.Alert_Btn_tucao).performClick();
        assertEquals("您没有安装任何邮箱应用", ShadowToast.getTextOfLatestToast());

        // The close button dismisses the dialog.
        dialog.findViewById(R.id.Alert_Btn_Close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackVideoAndPolicyRows() {
        // Row 1 sends feedback by mail straight away, with no dialog.
        shadowOf(list).performItemClick(1);
        assertEquals(Intent.ACTION_SENDTO, started().getAction());

        shadowOf(list).performItemClick(2);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the offer shows a LoadingDialog; in this run no video arrives, and a failure
        // toast follows.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertEquals("获取视频失败", ShadowToast.getTextOfLatestToast());

        // Row 3 opens YinsiActivity.
        shadowOf(list).performItemClick(3);
        assertEquals(YinsiActivity.class.getName(), started().getComponent().getClassName());
    }
}
