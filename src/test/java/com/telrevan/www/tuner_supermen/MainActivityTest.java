package com.telrevan.www.tuner_supermen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fanfanapps.AlmightyTuner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.tuner.fragment.ChooseStyleFragment;
import app.tuner.fragment.SettingsFragment;
import app.tuner.fragment.TunerFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    static void click(MainActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        assertFalse(activity.leftButton.isEnabled() || activity.centerButton.isEnabled() || activity.rightButton.isEnabled());
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.leftButton.isEnabled() && activity.centerButton.isEnabled() && activity.rightButton.isEnabled());
    }

    @Test
    public void bottomButtonsSwitchScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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
}
