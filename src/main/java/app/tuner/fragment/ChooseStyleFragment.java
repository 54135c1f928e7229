/*
 * Shows the four styles as a two-column grid and keeps the chosen index in the "save" preferences
 * under "SelectStyle". The saved index goes into the adapter's static selection before the adapter
 * is attached, so the first bind marks the right tile. Clicks go through a ChooseStyleListener. It
 * gives the adapter this fragment's prefs and image array, which the adapter uses to save the
 * choice and to treat the last tile as not yet open.
 */
package app.tuner.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.StyleAdapter;
import com.fanfanapps.AlmightyTuner.R;

/**
 * 选择风格Fragment
 */
public class ChooseStyleFragment extends Fragment {
    /**
     * 视图
     */
    public View rootView;
    /**
     * 风格列表
     */
    public RecyclerView recyclerView;
    /**
     * 风格名
     */
    public String[] styleNames = {
            "万能调音器",
            "标准吉他",
            "尤克里里",
            "敬请期待"
    };
    /**
     * 风格图
     */
    public int[] styleImages = {
            R.drawable.wanneng_photo,
            R.drawable.guitar_photo,
            R.drawable.ukulele_photo,
            R.drawable.jingqingqidai
    };
    // 当前风格 SP
    public SharedPreferences prefs;
    // 当前风格
    public int selectedStyle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 视图
        rootView = inflater.inflate(R.layout.fragment__choose, container, false);
        // 当前风格
        prefs = getActivity().getSharedPreferences("save", getActivity().MODE_PRIVATE);
        // A missing key yields 0, the first style.
        selectedStyle = prefs.getInt("SelectStyle", 0);

        // 列表初始化
        if (styleImages.length > 0 && styleNames.length > 0) {
            recyclerView = rootView.findViewById(R.id.recylerview_light);
            // new GridLayoutManager()第二个参数，是列数
            GridLayoutManager gridLayoutManager = new GridLayoutManager(
                    getActivity(), 2);
            // 设置布局的摆放方式
            recyclerView.setLayoutManager(gridLayoutManager);

            /* 适配器 */
            WindowManager windowManager = (WindowManager) getActivity().getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            // Screen width in pixels sets the tile size; a screen 1080 px wide gives itemSize 540,
            // so two tiles fill one row.
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // 每项宽度为屏幕宽度的一半
            int itemSize = metrics.widthPixels / 2;
            StyleAdapter adapter = new StyleAdapter(getActivity(),
                    styleImages, styleNames, itemSize);
            // 设置选中风格
            StyleAdapter.selectedIndex = selectedStyle;
            // The listener is set after this; until then the adapter's onClick ignores taps
            // because itemListener is null.
            recyclerView.setAdapter(adapter);
            // 事件监听
            adapter.itemListener = new ChooseStyleListener(this, adapter);
        }

        return rootView;
    }

    /**
     * Lets the adapter find the last index, which it treats as the unopened style.
     */
    public static int[] getStyleImages(ChooseStyleFragment fragment) {
        return fragment.styleImages;
    }
}
