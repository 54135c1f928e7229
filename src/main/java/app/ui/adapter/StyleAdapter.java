/*
 * Binds style tiles into a RecyclerView: each tile shows an image loaded with Glide, a label, and
 * a selection mark shown only on the index held in the static selectedIndex. The adapter is its
 * own click listener. A tap reads the position stored in the tile's tag. The last style only shows
 * a toast; any other position becomes selected, all tiles are redrawn, and the position is saved
 * to the owning fragment's prefs.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevan.www.tuner_supermen.MyApplication;
import com.fanfanapps.AlmightyTuner.R;

import app.tuner.fragment.ChooseStyleFragment;
import app.tuner.fragment.ChooseStyleListener;
import com.bumptech.glide.Glide;

/**
 * 风格选择（RecyclerView）适配器
 */
public class StyleAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * 当前选中风格
     */
    public static int selectedIndex;
    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 风格的图片id
     */
    public int[] imageIds;
    /**
     * 风格名称
     */
    public String[] labels;
    /**
     * 列表项宽度
     */
    public int itemSize;

    /**
     * 风格点击事件监听器
     */
    public StyleSelectListener itemListener = null;

    /**
     * Arrays are kept by reference; labels must have at least as many entries as imageIds, which
     * sets the item count.
     */
    public StyleAdapter(Context mContext, int[] imageIds, String[] labels, int itemSize) {
        this.mContext = mContext;
        this.imageIds = imageIds;
        this.labels = labels;
        this.itemSize = itemSize;
    }

    @Override
    public int getItemCount() {
        // A null image array yields an empty list.
        return imageIds == null ? 0 : imageIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only StyleViewHolder.
        StyleViewHolder viewHolder = (StyleViewHolder) holder;
        // 加载风格图片
        Glide.with(mContext).load(Integer.valueOf(imageIds[position])).into(viewHolder.imageView);
        // 记录位置，供点击事件使用
        viewHolder.itemView.setTag(position);
        // 风格名称
        viewHolder.textView.setText(labels[position]);
        // 选中状态
        if (position == selectedIndex) {
            viewHolder.selectedTagView.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder may have been the selected one, so the mark must be hidden
            // explicitly.
            viewHolder.selectedTagView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemListener != null) {
            // The tag is the Integer set in onBindViewHolder, unboxed here.
            int pos = (int) v.getTag();
            // Assumes the listener is a ChooseStyleListener; any other implementation would throw
            // ClassCastException.
            ChooseStyleListener listener = (ChooseStyleListener) itemListener;
            // 最后一项尚未开放
            if (pos == ChooseStyleFragment.getStyleImages(listener.fragment).length - 1) {
                // With four images, position 3 only shows this toast, while positions 0 to 2 are
                // selectable.
                Toast.makeText(MyApplication.context,
                        "攻城狮们正在努力开发中,有任何需求可以邮件给我们哟！！！",
                        Toast.LENGTH_SHORT).show();
            } else {
                // 修改选中
                RecyclerView.Adapter adapter = listener.adapter;
                selectedIndex = pos;
                // Rebinds every tile so the old mark is hidden and the new one shown.
                adapter.notifyDataSetChanged();
                // 保存选中
                listener.fragment.prefs.edit().putInt("SelectStyle", pos).commit();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grideview_choose, parent, false);
        // Width is half the screen, and height scales by 516/290 with integer division; itemSize
        // 540 gives 540*516/290 = 960.
        itemView.getLayoutParams().width = itemSize;
        itemView.getLayoutParams().height = itemSize * 516 / 290;
        // One adapter instance handles clicks for all tiles.
        itemView.setOnClickListener(this);
        return new StyleAdapter.StyleViewHolder(itemView);
    }

    /**
     * ViewHolder
     */
    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        /**
         * 风格图片
         */
        public ImageView imageView;
        /**
         * 选中标记
         */
        public ImageView selectedTagView;
        /**
         * 风格名称文本视图
         */
        public TextView textView;

        public StyleViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_imagebtn_grideview_choose);
            selectedTagView = itemView.findViewById(R.id.item_tagImage_gridView);
            textView = itemView.findViewById(R.id.item_text_grideview_choose);
        }
    }

    /**
     * 风格选择事件监听器
     */
    public interface StyleSelectListener {

    }
}
