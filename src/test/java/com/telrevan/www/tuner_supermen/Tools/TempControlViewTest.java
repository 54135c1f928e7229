/*
 * Drives a TempControlView under Robolectric with made-up touches on a circle around its centre.
 * It checks that the value is clamped to its bounds, that a drag changes it by the swept angle
 * divided by the angle rate, that a touch without movement counts as a tap, and that turning can
 * be switched off.
 */
package com.telrevan.www.tuner_supermen.Tools;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TempControlViewTest {

    TempControlView dial;
    final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        dial = new TempControlView(RuntimeEnvironment.getApplication());
        // The 200×200 layout puts the centre at (100,100), the point the touch helper circles
        // around.
        dial.layout(0, 0, 200, 200);
        // With a rate of 3, each 3° of drag is one unit, so 60° gives 20 and −90° gives −30.
        dial.setAngleRate(3);
        dial.setCanRotate(true);
        dial.setOnTempChangeListener(hz -> heard.add("turned " + hz));
        dial.setOnClickListener((TempControlView.TempListener) temp -> heard.add("tapped " + temp));
    }

    /** Touches down at one angle, moves in 10 degree steps to another, and lifts. */
    void turn(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, from);
        // Moves go in 10° steps until within 10° of the target. For 150 to 210 they go to 160, 170
        // … 210. When from equals to, no move is sent at all.
        for (float a = from; Math.abs(a - to) >= 10; a += Math.signum(to - from) * 10) {
            touch(MotionEvent.ACTION_MOVE, a + Math.signum(to - from) * 10);
        }
        touch(MotionEvent.ACTION_UP, to);
    }

    void touch(int action, float degrees) {
        double r = Math.toRadians(degrees);
        // The point lies 50 px from the centre, with 0° at +x. Screen y grows downward, so rising
        // degrees turn clockwise on screen.
        dial.onTouchEvent(MotionEvent.obtain(0, 0, action, 100 + 50 * (float) Math.cos(r), 100 + 50 * (float) Math.sin(r), 0));
    }

    @Test
    public void valueStaysWithinItsBounds() {
        // A start value of 5 lies below the minimum of 10, so it is raised to 10.
        dial.initTemp(10, 1000, 5);
        assertEquals(10, dial.getTemp());
        dial.setTemp(1001);
        assertEquals(1000, dial.getTemp());
        // A +90° drag would add 30, but the value is already at the maximum of 1000.
        turn(0, 90);
        assertEquals(1000, dial.getTemp());
    }

    @Test
    public void dragTurnsAndTapClicks() {
        dial.initTemp(10, 1000, 440);
        // Across the ±180° seam the turn keeps adding up: 150° to 210° is +60°, 20 Hz.
        turn(150, 210);
        assertEquals(460, dial.getTemp());
        // From 90° to 0° is −90°, which is −30, so 460 becomes 430.
        turn(90, 0);
        assertEquals(430, dial.getTemp());
        // Down and up at the same angle with no moves in between reports a tap, not a turn.
        turn(45, 45);
        assertEquals(List.of("turned 460", "turned 430", "tapped 430"), heard);

        // With rotation off, the following drag leaves 430 unchanged.
        dial.setCanRotate(false);
        turn(0, 90);
        assertEquals(430, dial.getTemp());
    }
}
