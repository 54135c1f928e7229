/*
 * Walks through the first launch. It builds WelcomeActivity and lets a second pass so its dialog
 * appears, prints the dialog, and taps the positive button. Robolectric records the activity
 * started next rather than launching it, so MainActivity is built by hand from that captured
 * intent and printed after two seconds. print walks the view tree depth first with one fixed
 * indent, giving a flat list of visible texts, the dial's value and the resource names of other
 * leaf views.
 */
package com.telrevan.www.tuner_supermen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.www.tuner_supermen.Tools.TempControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Starts the app as a new user does and prints each screen: README's start command
 * (mvn test -Dtest=AppStart). Surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("== WelcomeActivity, dialog " + shadowOf(dialog).getTitle());
        print(dialog.getWindow().getDecorView(), "  ");
        System.out.println("== tap 同意并继续");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("== " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        // An invisible view is skipped together with its whole subtree, because the return comes
        // before the walk into children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews fall through to the later branches, so one with an id prints its
        // resource name instead.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof TempControlView) {
            System.out.println(indent + "TempControlView: " + ((TempControlView) view).getTemp() + " HZ");
        } else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent rather than a deeper one.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
