/*
 * Runs a free-frequency tuning screen whose target pitch is the value of the TempControlView dial
 * rather than a fixed string. loadSettings reads the saved note name and frequency before
 * initViews seeds the dial, and the dial and plus/minus buttons get their listeners from separate
 * classes. For each reading, checkTuning first acts on the run counters from earlier readings,
 * playing a ding or speaking a warning. It then compares hz with the dial value ±2 and records the
 * result in a single in-band counter plus low and high counters.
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
import android.widget.TextView;
import android.widget.Toast;

import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.MyApplication;
import com.telrevan.www.tuner_supermen.Tools.TempControlView;
import com.fanfanapps.AlmightyTuner.R;

import app.tuner.core.util.fragment.WannengDelayedTask;
import app.tuner.core.util.fragment.WannengTempChangeListener;
import app.tuner.core.util.fragment.WannengTempClickListener;
import app.tuner.core.util.fragment.WannengPlusClickListener;
import app.tuner.core.util.fragment.WannengMinusClickListener;
import app.tuner.core.util.fragment.WannengListener;
import app.tuner.core.util.fragment.WannengSoundListener;
import app.tuner.core.util.audio.SoundPlayer;
import app.tuner.core.util.audio.Speaker;

public class Fragment_Wanneng extends Fragment {
    public View rootView;
    public TextView noteText;
    public ImageView checkImage;
    public ImageView sliderImage;

    public TempControlView tempControl;
    public ImageButton plusButton, minusButton;
    public ImageButton rightBarButton;
    public TextView titleText;

    public SharedPreferences preferences;
    public String noteName;
    /**
     * frequency is only the starting dial value; checkTuning takes its band from the dial itself.
     */
    public int frequency, errorLimit = 25;//误差范围
    public int countLimit = 25;//满N次后播放提示音
    public int countA,lowCount,highCount;//纠错过程中，防jitter

    public SoundPlayer soundPlayer;// 提示音

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView_Ukelele = inflater.inflate(R.layout.fragment__wanneng, container, false);

        rootView = rootView_Ukelele;
        preferences = getActivity().getSharedPreferences("save",getActivity().MODE_PRIVATE);
        // This must run before initViews, because setTempRange uses frequency.
        loadSettings();

        initViews();

        //延迟一秒执行
        new Handler().postDelayed(new WannengDelayedTask(this), 1000);


        return rootView_Ukelele;
    }

    public void loadSettings(){
        // The defaults "A" and 440 apply when the keys are absent.
        noteName = preferences.getString("current_name","A");
        frequency = preferences.getInt("current_HZ",440);
    }

    public void saveSettings(String noteName,int frequency){
        // Two separate editors are used, and each commit writes synchronously.
        preferences.edit().putString("current_name",noteName).commit();
        preferences.edit().putInt("current_HZ",frequency).commit();
    }

    public void initViews() {

        sliderImage = (ImageView)rootView.findViewById(R.id.kedutiao_wanneng);
        noteText = (TextView) rootView.findViewById(R.id.myTextView_wanneng);
        noteText.setText("");
        checkImage = (ImageView) rootView.findViewById(R.id.myImag_duigou_wanneng);
        checkImage.setVisibility(View.GONE);

        // These views belong to the activity's layout, not rootView, so the fragment must be
        // attached. The right bar button and its text are hidden on this screen.
        titleText = (TextView) getActivity().findViewById(R.id.bartitleText);
        titleText.setText("万能调音");
        rightBarButton = (ImageButton) getActivity().findViewById(R.id.barRightButton);
        rightBarButton.setVisibility(View.GONE);
        ((TextView) getActivity().findViewById(R.id.barRightTextView)).setVisibility(View.GONE);

        tempControl = (TempControlView)rootView.findViewById(R.id.temp_control);
        tempControl.setAngleRate(3);
        // The dial spans 10..1000 and starts at the saved frequency.
        tempControl.setTempRange(10,1000,frequency);
        tempControl.setCanRotate(true);
        tempControl.setOnTempChangeListener(new WannengTempChangeListener(this));
        tempControl.setOnClickListener(new WannengTempClickListener(this));

        plusButton = (ImageButton) rootView.findViewById(R.id.jia_wanneng);
        minusButton = (ImageButton) rootView.findViewById(R.id.jian_wanneng);
        plusButton.setOnClickListener(new WannengPlusClickListener(this));
        minusButton.setOnClickListener(new WannengMinusClickListener(this));

    }

    /**
     * Registers a WannengListener on the hosting MainActivity; nothing happens if the fragment is
     * detached.
     */
    public void attachListener(){
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.setListener(new WannengListener(this));//监听事件,接口
    }


    @Override
    public void	onDestroy(){
        super.onDestroy();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) activity.setListener(null);

    }
    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * This works like the ukulele version but with one in-band counter fed by "tuner". Any unknown
     * message zeroes all three counters.
     */
    public final void recordState(String msg){
        switch (msg) {
            case "tuner":
                countA++;
                lowCount = highCount = 0;
                break;
            case "dile":
                lowCount++;
                countA = highCount = 0;
                break;
            case "gaole":
                highCount++;
                countA = lowCount = 0;
                break;
            default:
                countA = lowCount = highCount = 0;
                break;
        }
    }

    /**
     * The distance is the screen width divided by 3.5, signed by whichDirec, for example ±308.57
     * for a width of 1080.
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

    public static void checkTuning(Fragment_Wanneng fragment,float hz){
        // 调音动作
        if(fragment.lowCount < fragment.errorLimit && fragment.highCount < fragment.errorLimit && (fragment.countA >= fragment.countLimit)){
            // The player is created lazily on the first ding and then reused for later readings.
            if(fragment.soundPlayer == null){
                fragment.soundPlayer = new SoundPlayer(MyApplication.context);
            }
            // This early return also skips the warnings and the note update, so the reading is not
            // counted.
            if(fragment.soundPlayer.isPlaying() || fragment.checkImage.getVisibility() == View.GONE){
                return;
            }
            fragment.soundPlayer.playSound(R.raw.sound_ding);
            fragment.soundPlayer.playListener = new WannengSoundListener(fragment);
        }

        // Both counters reset after a warning, so it repeats only after another run longer than
        // errorLimit.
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

        // Settings are reloaded on every reading so that noteName matches the latest saved value.
        fragment.loadSettings();

        // With the dial at 440, the band is 438..442, so hz 437.5 is recorded as "dile" and hz 441
        // as "tuner".
        int clow = fragment.tempControl.getTemp() - 2;
        int chigh = fragment.tempControl.getTemp() + 2;

        if(hz >= clow && hz <= chigh){
            fragment.noteText.setText(fragment.noteName);
            fragment.checkImage.setVisibility(View.VISIBLE);
            fragment.recordState("tuner");
        }else if(hz == -1.0f){// 测量不出来音频
            fragment.noteText.setText("");
            fragment.checkImage.setVisibility(View.GONE);
            fragment.recordState("cancel");
        }else if(hz < clow){
            fragment.noteText.setText(fragment.noteName);
            fragment.checkImage.setVisibility(View.GONE);
            fragment.recordState("dile");
        }else if(hz > chigh){
            fragment.noteText.setText(fragment.noteName);
            fragment.checkImage.setVisibility(View.GONE);
            fragment.recordState("gaole");
        }
    }
}
