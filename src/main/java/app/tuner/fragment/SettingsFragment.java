/*
 * Builds the settings page: a four-row list whose rows are drawn by an inner adapter and whose
 * clicks go to SettingsItemClickListener. Three actions sit alongside the list: a praise dialog
 * with three image buttons, a feedback email handed to any installed mail app, and a
 * non-cancellable offer to watch a reward video for ad-free time. The static open methods let code
 * holding only a fragment reference trigger these.
 */
package app.tuner.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.telrevan.www.tuner_supermen.MyApplication;
import com.fanfanapps.AlmightyTuner.R;

/**
 * 设置Fragment类
 */
public class SettingsFragment extends Fragment {

    /**
     * Inflated in onCreateView and returned as the fragment's view.
     */
    public View rootView;

    /**
     * Static entry point so code holding only a fragment reference can start the praise dialog;
     * the two below do the same for email and the ad offer.
     */
    public static void openPraiseDialog(SettingsFragment fragment) {
        fragment.showPraiseDialog();
    }

    public static void openFeedbackEmail(SettingsFragment fragment) {
        fragment.sendFeedbackEmail();
    }

    public static void openWarningDialog(SettingsFragment fragment) {
        fragment.showWarningDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置Fragment布局
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // 设置列表
        ListView listView = rootView.findViewById(R.id.listView_fragmentsetting);
        // The adapter holds no state; its row count and contents are fixed in getCount and
        // getView.
        SettingsListAdapter adapter = new SettingsListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SettingsItemClickListener(SettingsFragment.this));

        return rootView;
    }

    /**
     * 显示好评对话框
     */
    public final void showPraiseDialog() {

        // 弹出对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.myAlertDialog);
        View layoutView = View.inflate(getActivity(), R.layout.myalertdialog_layout, null);
        // The custom layout is the whole dialog body, so its three buttons are looked up in this
        // inflated view.
        builder.setView(layoutView);
        // Cancelable, so back or an outside tap also dismisses it, besides the close button.
        builder.setCancelable(true);
        // 吐槽
        ImageButton btnTucao = layoutView.findViewById(R.id.Alert_Btn_tucao);
        // 鼓励
        ImageButton btnMarket = layoutView.findViewById(R.id.Alert_Btn_guli);
        // 关闭
        ImageButton btnClose = layoutView.findViewById(R.id.Alert_Btn_Close);
        // dialog
        AlertDialog mAlertDialog = builder.create();
        // Buttons are wired after show(); this works because the views already exist in the
        // inflated layout, and the close listener is given the created dialog.
        mAlertDialog.show();

        // 吐槽
        btnTucao.setOnClickListener(new SettingsClickListener(SettingsFragment.this));
        // 关闭
        btnClose.setOnClickListener(new DialogCancelListener(SettingsFragment.this, mAlertDialog));
        // 鼓励
        btnMarket.setOnClickListener(new MarketClickListener(SettingsFragment.this));
    }

    /**
     * 发送反馈邮件方法
     */
    public final void sendFeedbackEmail() {
        // ACTION_SENDTO with a mailto URI limits handlers to mail apps.
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        // 需要发送邮件的地址
        final Uri uri = Uri.parse("mailto:feedback@mail.example");
        intent.setData(uri);
        // 主题
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback" + '-' + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "应用来源:：\n意见反馈： ");
        // 调用系统邮箱客户端
        try {
            // Throws ActivityNotFoundException when no app handles the intent; the catch shows a
            // short toast instead of letting the fragment crash.
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(MyApplication.context, "您没有安装任何邮箱应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示看视频去广告提示框
     */
    public final void showWarningDialog() {
        // Uses the AppCompat builder, unlike the praise dialog's platform builder.
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        // Not cancellable, so only the two buttons close it.
        builder.setCancelable(false);
        builder.setMessage("为了优化用户体验，同时保证app的良性发展，特别提供观看视频免广告服务，观看一次视频免1小时广告，累计观看三次则全天无广告！！！");
        // Cancel does nothing further; continue starts loading a reward video through
        // RatingConfirmListener.
        builder.setNegativeButton("取消", new RatingCancelListener(SettingsFragment.this));
        builder.setPositiveButton("继续", new RatingConfirmListener(SettingsFragment.this));
        builder.show();
    }

    /**
     * 适配器类：设置页的列表Item
     */
    private class SettingsListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed at 4 to match getView's three cases plus default; changing the rows means
            // changing both.
            return 4;
        }

        @Override
        public Object getItem(int position) {
            // Rows carry no data object or id; they are identified only by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so the passed convertView is not reused.
            convertView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_layout_listview_setting, null);

            ImageView backgroundImg = convertView.findViewById(R.id.img_setbox);
            // The shared box drawable is wrapped and tinted white with alpha 0xEE (238 of 255),
            // giving each row a slightly translucent white background.
            Drawable drawable = getResources().getDrawable(R.drawable.set_list_box);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, 0xEEFFFFFF);
            backgroundImg.setImageDrawable(drawable);

            ImageView showImageView = convertView.findViewById(R.id.item_img_setbox);
            TextView textViewInfo = convertView.findViewById(R.id.item_text_setbox);

            switch (position) {
                case 0:
                    showImageView.setImageResource(R.drawable.set_icon_haoping);
                    textViewInfo.setText("给我们好评");
                    break;
                case 1:
                    showImageView.setImageResource(R.drawable.set_icon_fankui);
                    textViewInfo.setText("意见反馈");
                    break;
                case 2:
                    showImageView.setImageResource(R.drawable.set_icon_gopro);
                    textViewInfo.setText("看视频去广告");
                    break;
                // Position 3, the last row, shows the privacy policy entry.
                default:
                    showImageView.setImageResource(R.drawable.set_icon_yinsi);
                    textViewInfo.setText("隐私政策");
                    break;
            }
            return convertView;
        }
    }
}
