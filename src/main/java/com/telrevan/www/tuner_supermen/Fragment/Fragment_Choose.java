/*
 * Shows a two-column grid of tuner styles built from parallel icon and name arrays, and stores
 * which one is chosen. onCreateView opens the "save" preferences and reads the stored index into
 * selectedStyle. It then builds the grid, so the adapter can mark that index as selected. Clicks
 * go to a StyleItemClickListener that gets this fragment and the adapter. saveSelectedStyle writes
 * under the same "SelectStyle" key that loadSelectedStyle reads.
 */
package com.telrevan.www.tuner_supermen.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fanfanapps.AlmightyTuner.R;

import tuner.app.core.main.adapter.StyleAdapter;
import tuner.app.core.main.listener.StyleItemClickListener;

public class Fragment_Choose extends Fragment {

    //乐器
    public int selectedStyle;
    /**
     * Entry i here pairs with entry i of styleNames, and the stored index picks a position in
     * both, so the two arrays must keep the same length and order.
     */
    public int[] styleIcons = new int[]{
            R.drawable.wanneng_photo,
            R.drawable.guitar_photo,
            R.drawable.ukulele_photo,
            R.drawable.jingqingqidai
    };
    public String[] styleNames = new String[]{
            "万能调音器",
            "标准吉他",
            "尤克里里",
            "敬请期待"
    };

    public View rootView;
    public RecyclerView recyclerView;

    public SharedPreferences preferences;

    /**
     * Returns the fragment's own array, not a copy.
     */
    public static int[] getStyleIcons(Fragment_Choose choose) {
        return choose.styleIcons;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__choose, container, false);

        preferences = getActivity().getSharedPreferences("save",getActivity().MODE_PRIVATE);

        // Must run before setupRecyclerView, which copies selectedStyle into the adapter.
        loadSelectedStyle();
        setupRecyclerView();
        return rootView;
    }

    public void setupRecyclerView() {
        if (styleIcons.length > 0 && styleNames.length > 0) {
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recylerview_light);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(manager);

            WindowManager wm = (WindowManager)getActivity().getApplicationContext()
                                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int[] screenWidthHeight = new int[]{metrics.widthPixels, metrics.heightPixels};

            // Half the screen width per item matches the two grid columns; a 1080-pixel-wide
            // screen gives 540.
            int itemWidth = screenWidthHeight[0] / 2;

            StyleAdapter adapter = new StyleAdapter(getActivity(), styleIcons, styleNames, itemWidth);
            adapter.selectedPosition = selectedStyle;

            recyclerView.setAdapter(adapter);

            adapter.onItemClickListener = new StyleItemClickListener(this, adapter);
        }
    }

    public void saveSelectedStyle(int index) {
        preferences.edit().putInt("SelectStyle",index).commit();
    }

    public void loadSelectedStyle() {
        // Defaults to 0, the first entry, when nothing has been saved.
        selectedStyle = preferences.getInt("SelectStyle",0);
    }

}
