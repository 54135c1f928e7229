/*
 * Shows a ukulele with four string buttons and judges incoming frequency readings against the
 * range of whichever button is selected. onCreateView reads the "zidong" flag, leaves button
 * sizing to UkuleleLayoutRunnable, and posts ListenerRegistrar after one second; in auto mode it
 * starts at string 1 with a spoken prompt. Each reading goes through updateTuning, which calls
 * evaluatePitch for the selected string, and evaluatePitch feeds recordNote, whose counters hold
 * runs of consecutive results. A long in-range run plays a ding whose end is handled by
 * SoundFinishedListener. Long flat or sharp runs speak a warning and slide the indicator.
 */
package app.tuner.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.tuner.audio.SoundPlayer;
import app.tuner.audio.TtsManager;

import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.MyApplication;
import com.fanfanapps.AlmightyTuner.R;

/**
 * 尤克里里调音Fragment。
 * 功能：
 * 1. 显示尤克里里图片和四个琴弦按钮；
 * 2. 支持手动点选琴弦和自动调音模式；
 * 3. 音频采样判断音高是否准确，并进行动画提示和音效反馈；
 */
public class UkuleleFragment extends Fragment {

    public View rootView; // 主视图
    public ImageButton leftButton1; // 左侧第一个琴弦按钮
    public ImageButton leftButton2; // 左侧第二个琴弦按钮
    public ImageButton rightButton1; // 右侧第一个琴弦按钮
    public ImageButton rightButton2; // 右侧第二个琴弦按钮

    public TextView noteText; // 当前音高文字显示
    public ImageView indicatorImage; // 是否准确的提示图标
    public SoundPlayer soundPlayer; // 音效播放器
    public ImageView tuningIndicator; // 高低音警告图标
    public SharedPreferences preferences; // 保存是否为自动调音
    public Boolean autoMode; // 是否是自动调音模式
    /**
     * Counts strings from 1 in auto mode. SoundFinishedListener advances it after each ding, and a
     * value of 5 ends the session.
     */
    public int stringIndex; // 当前调音的琴弦编号
    public TextView titleText; // 顶部标题
    public ImageButton rightActionButton; // 顶部右侧按钮

    // 以下为记录音高判断结果的计数器
    public int countA, countE, countC, countG, countFlat, countSharp;
    /**
     * Both are counts of consecutive readings. More than threshold flat or sharp readings trigger
     * a warning, and inTuneThreshold in-range readings allow the ding.
     */
    public int threshold = 25, inTuneThreshold = 25;

    /**
     * 记录当前音高是否偏离标准音。
     */
    public final void recordNote(String note) {
        // Each result raises its own counter and zeroes the other five, so a counter holds the
        // length of the current unbroken run. For example, A, A, dile leaves countA at 0 and
        // countFlat at 1. Any other string, such as "cancel", zeroes all six.
        switch (note) {
            case "A":
                countA++;
                countE = countC = countG = countFlat = countSharp = 0;
                break;
            case "E":
                countE++;
                countA = countC = countG = countFlat = countSharp = 0;
                break;
            case "C":
                countC++;
                countA = countE = countG = countFlat = countSharp = 0;
                break;
            case "G":
                countG++;
                countA = countE = countC = countFlat = countSharp = 0;
                break;
            case "dile":
                countFlat++;
                countA = countE = countC = countG = countSharp = 0;
                break;
            case "gaole":
                countSharp++;
                countA = countE = countC = countG = countFlat = 0;
                break;
            default:
                countA = countE = countC = countG = countFlat = countSharp = 0;
        }
    }

    // 高亮指定编号的琴弦
    public final void highlightString(int index) {
        // Clears all four buttons first, so at most one stays selected. updateTuning reads the
        // selection to choose the target range, and an index outside 1 to 4 leaves none selected,
        // so no pitch is evaluated.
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
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ukelele, container, false);
        preferences = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        // Defaults to auto mode when "zidong" has never been stored.
        autoMode = preferences.getBoolean("zidong", true);
        rootView = view;
        tuningIndicator = rootView.findViewById(R.id.kedutiao_uk);
        ImageView backgroundImg = rootView.findViewById(R.id.ukuleleImg);
        leftButton1 = rootView.findViewById(R.id.uLeft1);
        leftButton2 = rootView.findViewById(R.id.uLeft2);
        rightButton1 = rootView.findViewById(R.id.uRight1);
        rightButton2 = rootView.findViewById(R.id.uRight2);

        RelativeLayout.LayoutParams left1Params = (RelativeLayout.LayoutParams) leftButton1.getLayoutParams();
        RelativeLayout.LayoutParams left2Params = (RelativeLayout.LayoutParams) leftButton2.getLayoutParams();
        RelativeLayout.LayoutParams right1Params = (RelativeLayout.LayoutParams) rightButton1.getLayoutParams();
        RelativeLayout.LayoutParams right2Params = (RelativeLayout.LayoutParams) rightButton2.getLayoutParams();

        // Sizing is deferred to a task posted on the picture's view because it scales from the
        // picture's height. Until that task runs, noteText and indicatorImage are still null.
        backgroundImg.post(new UkuleleLayoutRunnable(this, backgroundImg, left1Params, left2Params, right1Params, right2Params));

        leftButton1.setOnClickListener(new StringClickListener());
        leftButton2.setOnClickListener(new StringClickListener());
        rightButton1.setOnClickListener(new StringClickListener());
        rightButton2.setOnClickListener(new StringClickListener());

        // 如果是自动模式，从左边第一根琴弦开始
        if (autoMode) {
            stringIndex = 1;
            TtsManager.getInstance().speak("开始调音，请保持周围环境安静，请拨动左边第" + stringIndex + "根琴弦");
            countFlat = 0;
            countSharp = 0;
            highlightString(2); // 高亮 G 弦
        }

        // A Handler created with no arguments uses the current thread's looper, so
        // ListenerRegistrar runs on this thread after 1000 ms.
        new Handler().postDelayed(new ListenerRegistrar(this), 1000);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private class StringClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Any manual string choice leaves auto mode and stores false under "zidong". commit()
            // writes synchronously, so AutoModeListener reads false on the next reading.
            autoMode = false;
            rightActionButton.setSelected(false);
            preferences.edit().putBoolean("zidong", autoMode).commit();
            switch (v.getId()) {
                case R.id.uLeft1:
                    highlightString(1);
                    break;
                case R.id.uLeft2:
                    highlightString(2);
                    break;
                case R.id.uRight1:
                    highlightString(3);
                    break;
                case R.id.uRight2:
                    highlightString(4);
                    break;
            }
        }
    }

    // 根据当前选中的琴弦，判断音高并给出提示
    public static void updateTuning(UkuleleFragment fragment, float frequency) {
        // A ding needs 25 or more consecutive in-range readings (inTuneThreshold) and fewer than
        // 25 flat or sharp readings.
        if (fragment.countFlat < fragment.threshold & fragment.countSharp < fragment.threshold
                & (fragment.countA >= fragment.inTuneThreshold || fragment.countE >= fragment.inTuneThreshold ||
                fragment.countC >= fragment.inTuneThreshold || fragment.countG >= fragment.inTuneThreshold)) {

            // Created on first use and kept on the fragment for later dings.
            if (fragment.soundPlayer == null) {
                fragment.soundPlayer = new SoundPlayer(MyApplication.context);
            }
            // Skips the ding while one is still playing, or when the latest reading was out of
            // range, because evaluatePitch hides indicatorImage for those. Returning here also
            // skips the warning and evaluatePitch for this reading, so the counters stay frozen
            // while the ding plays.
            if (fragment.soundPlayer.isPlaying() || fragment.indicatorImage.getVisibility() == View.GONE) {
                return;
            }
            fragment.soundPlayer.play(R.raw.sound_ding);
            fragment.soundPlayer.playbackListener = new SoundFinishedListener(fragment);
        }

        // The check runs before this reading is recorded. After 26 consecutive flat readings, the
        // next call warns and zeroes both runs, and that reading then starts a new run at 1.
        if (fragment.countFlat > fragment.threshold) {
            TtsManager.getInstance().speak("低了，请拧紧琴弦！！！");
            Toast.makeText(MyApplication.context, "低了，请拧紧琴弦！！！", Toast.LENGTH_SHORT).show();
            fragment.slideIndicator(fragment.tuningIndicator, -1);
            fragment.countFlat = fragment.countSharp = 0;
        } else if (fragment.countSharp > fragment.threshold) {
            TtsManager.getInstance().speak("高了，请拧松琴弦！！！");
            Toast.makeText(MyApplication.context, "高了，请拧松琴弦！！！", Toast.LENGTH_SHORT).show();
            fragment.slideIndicator(fragment.tuningIndicator, 1);
            fragment.countFlat = fragment.countSharp = 0;
        }

        // Target ranges are in Hz and include both ends. For example, with leftButton1 selected,
        // 262.5 records C, 259 records dile and 264 records gaole.
        if (fragment.leftButton1.isSelected()) {
            fragment.evaluatePitch(frequency, 260, 263, "C");
        } else if (fragment.leftButton2.isSelected()) {
            fragment.evaluatePitch(frequency, 390, 393, "G");
        } else if (fragment.rightButton1.isSelected()) {
            fragment.evaluatePitch(frequency, 328, 331, "E");
        } else if (fragment.rightButton2.isSelected()) {
            fragment.evaluatePitch(frequency, 439, 441, "A");
        }
    }
    // 判断琴弦音高，更新显示并记录结果
    public final void evaluatePitch(float frequency, int minHz, int maxHz, String note) {
        // The -1 check must come before "< minHz", or -1 would be counted as flat. A NaN reading
        // matches no branch and changes nothing.
        if (frequency >= minHz && frequency <= maxHz) {
            noteText.setText(note);
            indicatorImage.setVisibility(View.VISIBLE);
            recordNote(note);
        } else if (frequency == -1.0F) {
            noteText.setText("");
            indicatorImage.setVisibility(View.GONE);
            recordNote("cancel");
        } else if (frequency < minHz) {
            // Out-of-range readings still show the target note but hide indicatorImage, and that
            // also blocks the ding in updateTuning.
            noteText.setText(note);
            indicatorImage.setVisibility(View.GONE);
            recordNote("dile");
        } else if (frequency > maxHz) {
            noteText.setText(note);
            indicatorImage.setVisibility(View.GONE);
            recordNote("gaole");
        }
    }


    public final void slideIndicator(ImageView indicator, int direction) {
        if (indicator == null) {
            return;
        }

        // Moves the view by screenWidth / 3.5, leftwards when direction is negative (flat) and
        // rightwards otherwise. For example, a width of 1080 gives about 308.57 px.
        int[] screenSize = MainActivity.getScreenSize(MyApplication.context);
        int screenWidth = screenSize[0];

        float endX;
        if (direction < 0) {
             endX = 0 - (float) (screenWidth / 3.5);
        } else {
            endX = (float) (screenWidth / 3.5) + 0;
        }

        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, endX, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(false); // 不保持动画后的位置

        animationSet.addAnimation(translateAnimation);

        indicator.startAnimation(translateAnimation);
    }
}
