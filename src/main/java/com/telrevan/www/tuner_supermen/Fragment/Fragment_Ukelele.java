/*
 * Runs the ukulele tuning screen. Four string buttons choose a target band, and each pitch reading
 * passed to the static checkTuning is compared with that band to update the note label, the check
 * mark and a set of run counters. recordState keeps at most one counter above zero, so each
 * counter is the length of the current run of identical readings. A long in-band run plays a ding,
 * while a long low or high run speaks and toasts a warning and slides the scale image.
 * onCreateView loads the saved auto-mode flag before initViews reads it, then schedules a task to
 * run one second later.
 */
package com.telrevan.www.tuner_supermen.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.MyApplication;
import com.fanfanapps.AlmightyTuner.R;

import app.tuner.core.util.fragment.UkuleleDelayedTask;
import app.tuner.core.util.fragment.UkuleleButtonLayoutTask;
import app.tuner.core.util.fragment.UkuleleListener;
import app.tuner.core.util.fragment.UkuleleSoundListener;
import app.tuner.core.util.audio.SoundPlayer;
import app.tuner.core.util.audio.Speaker;

public class Fragment_Ukelele extends Fragment {

    public ImageButton rightBarButton;
    public TextView noteText,titleText;//C,G,E,A
    public ImageButton leftButton1,leftButton2,rightButton1,rightButton2;
    public ImageView checkImage, sliderImage;

    public View rootView;

    /**
     * Stored under the preference key "zidong"; it defaults to true when that key is absent.
     */
    public Boolean autoMode;//自动模式
    public int stringIndex;
    public SharedPreferences preferences;
    public SoundPlayer soundPlayer;

    /**
     * Warnings use a strict greater-than against this, so 26 consecutive low or high readings are
     * needed; the ding uses greater-or-equal against countLimit, so 25 in-band readings are
     * enough.
     */
    public int errorLimit = 25;//设置误差限制
    public int countLimit = 25;//满N次后播放提示音

    public int countA,countE,countC,countG,lowCount,highCount;//纠错过程中，防jitter


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView_Ukelele = inflater.inflate(R.layout.fragment_ukelele, container, false);
        // The private preferences file "save" has to be opened before loadSettings, which reads
        // from it.
        preferences = getActivity().getSharedPreferences("save",getActivity().MODE_PRIVATE);
        loadSettings();

        rootView = rootView_Ukelele;
        initViews();

        //延迟一秒执行
        new Handler().postDelayed(new UkuleleDelayedTask(this), 1000);

        return rootView_Ukelele;
    }


    public void loadSettings(){
        autoMode = preferences.getBoolean("zidong",true);
    }

    public void saveAutoMode(Boolean b){
        // commit writes the change synchronously on the calling thread.
        preferences.edit().putBoolean("zidong",b).commit();
    }

    public void initViews() {
        sliderImage = (ImageView)rootView.findViewById(R.id.kedutiao_uk);
        ImageView uImg = (ImageView) rootView.findViewById(R.id.ukuleleImg);
        leftButton1 = (ImageButton) rootView.findViewById(R.id.uLeft1);
        leftButton2 = (ImageButton) rootView.findViewById(R.id.uLeft2);
        rightButton1 = (ImageButton) rootView.findViewById(R.id.uRight1);
        rightButton2 = (ImageButton) rootView.findViewById(R.id.uRight2);

        //根据图片大小模拟按钮大小
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) leftButton1.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) leftButton2.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) rightButton1.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) rightButton2.getLayoutParams();
        // Posting to the image view defers the layout task until after this method returns, with
        // the four button layout params handed over for it to adjust.
        uImg.post(new UkuleleButtonLayoutTask(this,uImg,layoutParams1,layoutParams2,layoutParams3,layoutParams4));

        // 设置四根弦按钮的监听
        leftButton1.setOnClickListener(new ButtonClickListener());
        leftButton2.setOnClickListener(new ButtonClickListener());
        rightButton1.setOnClickListener(new ButtonClickListener());
        rightButton2.setOnClickListener(new ButtonClickListener());

        // Auto mode starts with all run counters at zero and leftButton2 selected, so the first
        // readings are compared against the 390–393 band.
        if (autoMode) {
            stringIndex = 1;
            Speaker.getInstance().speak("请拨动左边第" + stringIndex + "根琴弦");
            lowCount = highCount = 0;
            selectButton(2);
        }
    }

    /**
     * All four buttons are cleared first, so at most one stays selected. An index outside 1..4
     * leaves none selected, and checkTuning then updates no note status.
     */
    public final void selectButton(int index) {
        leftButton1.setSelected(false);
        leftButton2.setSelected(false);
        rightButton1.setSelected(false);
        rightButton2.setSelected(false);
        switch (index) {
            case 1:
                leftButton1.setSelected(true);
                break;
            case 2:
                leftButton2.setSelected(true);
                break;
            case 3:
                rightButton1.setSelected(true);
                break;
            case 4:
                rightButton2.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Any string tap turns auto mode off, clears the bar button's selected state and saves false
     * before selecting the tapped string. An unknown view id leaves the current selection
     * unchanged.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            autoMode = false;
            rightBarButton.setSelected(false);
            saveAutoMode(autoMode);
            switch (v.getId()) {
                case R.id.uLeft1:
                    selectButton(1);
                    break;
                case R.id.uLeft2:
                    selectButton(2);
                    break;
                case R.id.uRight1:
                    selectButton(3);
                    break;
                case R.id.uRight2:
                    selectButton(4);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Registers a UkuleleListener on the hosting MainActivity. When the fragment is not attached,
     * getActivity is null and nothing is registered.
     */
    public void attachListener(){
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.setListener(new UkuleleListener(this));//监听事件,接口
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void	onDestroy(){
        super.onDestroy();
        MainActivity activity = (MainActivity) getActivity();
        // Clearing the listener stops the activity from calling back into this fragment once it is
        // destroyed.
        if (activity != null) activity.setListener(null);

    }

    /**
     * The distance is the screen width divided by 3.5, for example 1080 px gives 308.57. A
     * negative whichDirec moves the view left, and zero or positive moves it right. With
     * fill-after off, the view returns to its place after the 500 ms slide.
     */
    public final void slideView(ImageView view,int whichDirec) {

        if (view == null) {
            return;
        }
        int[] xy = MainActivity.getScreenSize(MyApplication.context);
        int xWidth = xy[0];

        float toX;
        if(whichDirec < 0){
            toX = -(float) (xWidth/3.5);
        }else{
            toX = (float) (xWidth/3.5);
        }

        //创建动画
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, toX, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(false);

        //添加到动画中
        animationSet.addAnimation(translateAnimation);
        view.startAnimation(translateAnimation);
    }

    /**
     * The matching counter is incremented and every other counter is zeroed. Any other message,
     * such as "cancel", zeroes all six.
     */
    public final void recordState(String msg){

        switch (msg) {
            case "A":
                countA++;
                countE = countC = countG = lowCount = highCount = 0;
                break;
            case "E":
                countE++;
                countA = countC = countG = lowCount = highCount = 0;
                break;
            case "C":
                countC++;
                countA = countE = countG = lowCount = highCount = 0;
                break;
            case "G":
                countG++;
                countA = countE = countC = lowCount = highCount = 0;
                break;
            case "dile":
                lowCount++;
                countA = countE = countC = countG = highCount = 0;
                break;
            case "gaole":
                highCount++;
                countA = countE = countC = countG = lowCount = 0;
                break;
            default:
                countA = countE = countC = countG = lowCount = highCount = 0;
                break;
        }
    }

    /**
     * 检查当前状态
     * @param fragment
     * @param hz
     */
    public static void checkTuning(Fragment_Ukelele fragment,float hz){

        // 调音动作
        if(fragment.lowCount < fragment.errorLimit && fragment.highCount < fragment.errorLimit
                && (fragment.countA >= fragment.countLimit || fragment.countE >= fragment.countLimit
                || fragment.countC >= fragment.countLimit || fragment.countG >= fragment.countLimit)){
            // This is reached only when neither low nor high run has reached errorLimit and some
            // note run has reached countLimit. The counts come from earlier readings, because the
            // current hz is recorded only at the end.
            if(fragment.soundPlayer == null){
                fragment.soundPlayer = new SoundPlayer(MyApplication.context);
            }
            // Returning here also skips the warnings and the note update below. While the ding
            // plays or the check mark is hidden, the reading is neither shown nor counted.
            if(fragment.soundPlayer.isPlaying() || fragment.checkImage.getVisibility() == View.GONE){
                return;
            }
            fragment.soundPlayer.playSound(R.raw.sound_ding);
            fragment.soundPlayer.playListener = new UkuleleSoundListener(fragment);
        }

        // A run of exactly 25 triggers neither the ding nor a warning. At 26 the warning fires and
        // both counters reset, so another 26 readings are needed before it repeats.
        if(fragment.lowCount > fragment.errorLimit){
            Speaker.getInstance().speak("低了，请拧紧琴弦！！！");
            Toast.makeText(MyApplication.context,"低了，请拧紧琴弦！！！",Toast.LENGTH_SHORT).show();
            fragment.slideView(fragment.sliderImage,-1);
            fragment.lowCount = fragment.highCount = 0;
        }else if(fragment.highCount > fragment.errorLimit) {
            Speaker.getInstance().speak("高了，请拧松琴弦！！！");
            Toast.makeText(MyApplication.context,"高了，请拧松琴弦！！！",Toast.LENGTH_SHORT).show();
            fragment.slideView(fragment.sliderImage,1);
            fragment.lowCount = fragment.highCount = 0;
        }

        // Only the first selected button in this order is checked. For example, hz 262 with
        // leftButton1 selected falls in 260..263, so it shows "C", shows the check mark and
        // increments countC.
        if (fragment.leftButton1.isSelected()) {
            fragment.showNoteStatus(hz,260,263,"C");
        }else if (fragment.leftButton2.isSelected()) {
            fragment.showNoteStatus(hz,390,393,"G");
        }else if (fragment.rightButton1.isSelected()) {
            fragment.showNoteStatus(hz,328,331,"E");
        }else if (fragment.rightButton2.isSelected()) {
            fragment.showNoteStatus(hz,439,441,"A");
        }
    }

    /**
     * The -1 "no pitch" value must be tested before hz < lowBound, or it would count as a low
     * reading. NaN fails every comparison and leaves the label, image and counters unchanged.
     */
    public final void showNoteStatus(float hz,int lowBound,int highBound,String note) {
        if(hz >= lowBound && hz <= highBound){
            noteText.setText(note);
            checkImage.setVisibility(View.VISIBLE);
            recordState(note);
        }else if(hz == -1.0f){// 测量不出来音频
            noteText.setText("");
            checkImage.setVisibility(View.GONE);
            recordState("cancel");
        }else if(hz < lowBound){
            noteText.setText(note);
            checkImage.setVisibility(View.GONE);
            recordState("dile");
        }else if(hz > highBound){
            noteText.setText(note);
            checkImage.setVisibility(View.GONE);
            recordState("gaole");
        }
    }
}
