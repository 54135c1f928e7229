/*
 * Exercises the instrument list inside MainActivity: the center button opens it, a visible tag
 * image on a row marks the current choice, and tapping a row changes it. The choice is saved as
 * "SelectStyle" and decides which tuner the left button shows next; showScreen maps 2 to
 * UkuleleFragment.
 */
package app.tuner.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fanfanapps.AlmightyTuner.R;
import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseStyleFragmentTest {

    static View item(RecyclerView list, int position) {
        // Idling lets the RecyclerView lay out its rows first; otherwise the view holder can be
        // null and reading itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean marked(RecyclerView list, int position) {
        // A row counts as chosen exactly when its tag image is visible.
        return item(list, position).findViewById(R.id.item_tagImage_gridView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void choosingAnInstrumentSetsTheTuner() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.click(activity, R.id.centerButton);
        RecyclerView list = activity.findViewById(R.id.recylerview_light);
        assertEquals(4, list.getAdapter().getItemCount());
        // With nothing saved, SelectStyle reads 0, so row 0 starts marked.
        assertTrue(marked(list, 0));
        assertFalse(marked(list, 2));

        item(list, 2).performClick();
        assertTrue(marked(list, 2));
        assertFalse(marked(list, 0));
        // The tapped row's position is what gets stored as the style.
        assertEquals(2, activity.getSharedPreferences("save", 0).getInt("SelectStyle", 0));

        // The last one is still to come: it only says so.
        item(list, 3).performClick();
        assertEquals("攻城狮们正在努力开发中,有任何需求可以邮件给我们哟！！！", ShadowToast.getTextOfLatestToast());
        // Both the saved style and the mark keep the earlier choice of 2.
        assertEquals(2, activity.getSharedPreferences("save", 0).getInt("SelectStyle", 0));
        assertTrue(marked(list, 2));

        MainActivityTest.click(activity, R.id.leftButton);
        assertTrue(MainActivityTest.shown(activity) instanceof UkuleleFragment);
    }
}
