/*
 * Shows a settings screen as a fixed four-row list and opens feedback email or a support dialog on
 * request. onCreateView inflates the layout, fills the list through the inner adapter and hands
 * the fragment itself to SettingItemClickListener, so row taps can call back in. The static entry
 * points and the dialog's button listeners all receive this fragment and reach showSupportDialog
 * or sendFeedbackEmail through it. rootView is shared state that is only set once onCreateView has
 * run.
 */
package com.telrevan.www.tuner_supermen.Fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevan.www.tuner_supermen.MyApplication;
import com.qq.e.R;

import tuner.app.ui.setting.listener.CloseDialogListener;
import tuner.app.ui.setting.listener.GuliButtonListener;
import tuner.app.ui.setting.listener.SettingItemClickListener;
import tuner.app.ui.setting.listener.TucaoButtonListener;

public class Fragment_setting extends Fragment {
    /**
     * Holds the inflated layout; it stays null until onCreateView runs, so outside code must not
     * read it earlier.
     */
    public View rootView;

    // Entry points used by the external listener classes
    public static void openSupportDialog(Fragment_setting fragment_setting) {
        fragment_setting.showSupportDialog();
    }

    public static void openFeedbackEmail(Fragment_setting fragment_setting) {
        fragment_setting.sendFeedbackEmail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(com.fanfanapps.AlmightyTuner.R.layout.fragment_setting, container, false);
        ListView listView = (ListView) rootView.findViewById(com.fanfanapps.AlmightyTuner.R.id.listView_fragmentsetting);
        MyAdapter myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);
        // The listener gets the fragment rather than a callback, so it can reach the public
        // methods and the static entry points.
        listView.setOnItemClickListener(new SettingItemClickListener(this));
        
        return rootView;
    }
    public final void sendFeedbackEmail() {
        // ACTION_SENDTO with mailto data only matches apps that handle email, not every share
        // target.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@tuner.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback-" + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "应用来源:：\n意见反馈： ");
        // If no installed app matches the intent, startActivity throws ActivityNotFoundException;
        // catching it turns that case into a toast instead of a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MyApplication.context, "您没有安装任何邮箱应用", Toast.LENGTH_SHORT).show();
        }
    }
    public final void showSupportDialog(){
        //加载数据自定义View
        //实例化自定义Dialog(只需传俩个参数：context和style)
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),com.fanfanapps.AlmightyTuner.R.style.myAlertDialog);
        // The parent is null because the dialog supplies the container for this view through
        // setView.
        View dialogView = View.inflate(getActivity(), com.fanfanapps.AlmightyTuner.R.layout.myalertdialog_layout,null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        //初始化控件
        ImageButton btn_tucao = (ImageButton)dialogView.findViewById(com.fanfanapps.AlmightyTuner.R.id.Alert_Btn_tucao);
        ImageButton btn_guli = (ImageButton)dialogView.findViewById(com.fanfanapps.AlmightyTuner.R.id.Alert_Btn_guli);
        ImageButton btn_close = (ImageButton)dialogView.findViewById(com.fanfanapps.AlmightyTuner.R.id.Alert_Btn_Close);

        // The dialog instance is created here because the close listener below needs it to dismiss
        // this exact dialog.
        AlertDialog alertDialog = builder.create();
        //显示
        alertDialog.show();
        //事件监听
        btn_tucao.setOnClickListener(new TucaoButtonListener(this));
        btn_close.setOnClickListener(new CloseDialogListener(this, alertDialog));
        btn_guli.setOnClickListener(new GuliButtonListener(this));
    }



    /**
     * There is no backing data, so getItem returns null and getItemId returns 0; click handling
     * has to rely on the row position alone.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 4;
        }
        @Override
        public Object getItem(int position) {
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call inflates a fresh row; with a null parent the
            // row root's layout parameters are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(com.fanfanapps.AlmightyTuner.R.layout.item_layout_listview_setting, null);
            ImageView imageView = (ImageView) view.findViewById(com.fanfanapps.AlmightyTuner.R.id.img_setbox);
            // getResources needs the fragment to be attached, which holds while the list is being
            // drawn.
            Drawable drawable = getResources().getDrawable(com.fanfanapps.AlmightyTuner.R.drawable.set_list_box);
            new Handler();
            //着色
            drawable = DrawableCompat.wrap(drawable);
            // The wrapped drawable takes the tint through the compat library; the ARGB value is
            // white with alpha 0xEE (238 of 255), so slightly translucent.
            DrawableCompat.setTint(drawable,0xEEFFFFFF);
            imageView.setImageDrawable(drawable);
            ImageView imageView1 = (ImageView) view.findViewById(com.fanfanapps.AlmightyTuner.R.id.item_img_setbox);
            TextView textView = (TextView) view.findViewById(com.fanfanapps.AlmightyTuner.R.id.item_text_setbox);

            // The position picks icon and label: 0 is "rate us", 1 is feedback, 2 is "watch a
            // video to remove ads", and any other position falls through to the privacy-policy
            // row.
            if(position == 0){
                imageView1.setImageResource(com.fanfanapps.AlmightyTuner.R.drawable.set_icon_haoping);
                textView.setText("给我们好评");
            }else if(position == 1){
                //意见反馈是邮箱
                imageView1.setImageResource(com.fanfanapps.AlmightyTuner.R.drawable.set_icon_fankui);
                textView.setText("意见反馈");
            }else if(position == 2){
                imageView1.setImageResource(com.fanfanapps.AlmightyTuner.R.drawable.set_icon_gopro);
                textView.setText("看视频去广告");
            }else {
                imageView1.setImageResource(com.fanfanapps.AlmightyTuner.R.drawable.set_icon_yinsi);
                textView.setText("隐私政策");
            }
            return view;
        }

    }
}
