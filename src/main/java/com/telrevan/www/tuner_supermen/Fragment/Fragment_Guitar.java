/*
 * Guitar tuning screen: six string buttons pick a target, and each reading passed to checkTuning
 * is sorted against that string's range. The result is tallied in run-length counters, which
 * decide when to play a ding, speak and toast a "too low" or "too high" prompt, or slide the scale
 * image. Auto mode is stored under the "zidong" key and is switched off as soon as the user taps a
 * string. Helper classes reach the fields through the static getters and setters. Preferences must
 * be open before auto mode is loaded, and the buttons must be bound before any reading arrives,
 * because checkTuning reads their selected state.
 */
package com.telrevan.www.tuner_supermen.Fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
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

import tuner.app.core.main.audio.SoundPlayer;
import tuner.app.core.main.audio.SpeechHelper;
import tuner.app.core.main.listener.DingCompletionListener;
import tuner.app.core.main.listener.GuitarButtonLayoutRunnable;
import tuner.app.core.main.listener.GuitarInitRunnable;
import tuner.app.core.main.listener.GuitarPitchListener;

public class Fragment_Guitar extends Fragment {
    public View rootView;
    //六根弦的按钮
    public ImageButton leftButton1;
    public ImageButton leftButton2;
    public ImageButton leftButton3;
    public ImageButton rightButton1;
    public ImageButton rightButton2;
    public ImageButton rightButton3;
    //刻度条图片
    public ImageView stringImage;
    //调准时显示的图片
    public ImageView indicator;
    //音阶文字
    public TextView noteText;
    //其他的文字
    public TextView statusText;
    //自动模式时被选中的第几根弦
    public int selectedString;
    /**
     * Cleared on every manual string tap, so it must be assigned through setLastButton before the
     * first tap.
     */
    public ImageButton lastButton;
    //声音提示发声器
    public SoundPlayer player;
    //低了、高了的计数
    public int lowCount,highCount;
    //阈值
    public int threshold = 25;
    //全弦弹拨
    public int e1Count,bCount,gCount,dCount,aCount,eCount;
    //全弦弹拨阈值
    public int stringLimit = 25;
    //自动模式
    public Boolean autoMode;

    /**
     * Opened in onCreateView on the "save" file, the same file name the style chooser uses.
     */
    public SharedPreferences preferences;

    /**
     * Static accessors like this one let helper classes read and replace the fragment's views and
     * state; each setter returns the value it stored.
     */
    public static TextView getNoteText(Fragment_Guitar guitar) {
        return guitar.noteText;
    }

    public static TextView setNoteText(Fragment_Guitar guitar, TextView view) {
        guitar.noteText = view;
        return view;
    }

    public static View getRootView(Fragment_Guitar guitar) {
        return guitar.rootView;
    }

    public static TextView getStatusText(Fragment_Guitar guitar) {
        return guitar.statusText;
    }

    public static TextView setStatusText(Fragment_Guitar guitar, TextView view) {
        guitar.statusText = view;
        return view;
    }

    public static ImageView getIndicator(Fragment_Guitar guitar) {
        return guitar.indicator;
    }

    public static ImageView setIndicator(Fragment_Guitar guitar, ImageView view) {
        guitar.indicator = view;
        return view;
    }

    public static ImageButton getLastButton(Fragment_Guitar guitar) {
        return guitar.lastButton;
    }

    public static ImageButton setLastButton(Fragment_Guitar guitar, ImageButton button) {
        guitar.lastButton = button;
        return button;
    }

    public static SoundPlayer getPlayer(Fragment_Guitar guitar) {
        return guitar.player;
    }

    public static Boolean getAutoMode(Fragment_Guitar guitar) {
        return guitar.autoMode;
    }

    public static Boolean setAutoMode(Fragment_Guitar guitar, Boolean autoMode) {
        guitar.autoMode = autoMode;
        return autoMode;
    }

    public static int getSelectedString(Fragment_Guitar guitar) {
        return guitar.selectedString;
    }

    public static int setSelectedString(Fragment_Guitar guitar, int i) {
        guitar.selectedString = i;
        return i;
    }

    //返回自增前的值
    public static int incrementSelectedString(Fragment_Guitar guitar) {
        return guitar.selectedString++;
    }

    /**
     * These setters let outside code reset a run-length counter; within this class only recordNote
     * increments them.
     */
    public static int setE1Count(Fragment_Guitar guitar, int i) {
        guitar.e1Count = i;
        return i;
    }

    public static int setBCount(Fragment_Guitar guitar, int i) {
        guitar.bCount = i;
        return i;
    }

    public static int setGCount(Fragment_Guitar guitar, int i) {
        guitar.gCount = i;
        return i;
    }

    public static int setDCount(Fragment_Guitar guitar, int i) {
        guitar.dCount = i;
        return i;
    }

    public static int setACount(Fragment_Guitar guitar, int i) {
        guitar.aCount = i;
        return i;
    }

    public static int setECount(Fragment_Guitar guitar, int i) {
        guitar.eCount = i;
        return i;
    }

    public static int setLowCount(Fragment_Guitar guitar, int i) {
        guitar.lowCount = i;
        return i;
    }

    public static int setHighCount(Fragment_Guitar guitar, int highCount) {
        guitar.highCount = highCount;
        return highCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__guitar, container, false);
        preferences = getActivity().getSharedPreferences("save",getActivity().MODE_PRIVATE);

        // Auto mode must be loaded before initViews, which unboxes autoMode; preferences must
        // already be open for this call.
        loadAutoMode();
        initViews();
        // A Handler made with no arguments is bound to the calling UI thread's looper, so
        // GuitarInitRunnable runs there about one second after the view is created.
        new Handler().postDelayed(new GuitarInitRunnable(this), 1000);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initViews() {
        stringImage = (ImageView) rootView.findViewById(R.id.kedutiao_guitar);
        ImageView guitarImage = (ImageView) rootView.findViewById(R.id.guitarImg);

        leftButton1 = (ImageButton) rootView.findViewById(R.id.gLeft1);
        leftButton2 = (ImageButton) rootView.findViewById(R.id.gLeft2);
        leftButton3 = (ImageButton) rootView.findViewById(R.id.gLeft3);
        rightButton1 = (ImageButton) rootView.findViewById(R.id.gRight1);
        rightButton2 = (ImageButton) rootView.findViewById(R.id.gRight2);
        rightButton3 = (ImageButton) rootView.findViewById(R.id.gRight3);

        // The casts require each button's parent to be a RelativeLayout; the params are read now
        // and handed to the posted runnable.
        final RelativeLayout.LayoutParams leftParams1 = (RelativeLayout.LayoutParams) leftButton1.getLayoutParams();
        final RelativeLayout.LayoutParams leftParams2 = (RelativeLayout.LayoutParams) leftButton2.getLayoutParams();
        final RelativeLayout.LayoutParams leftParams3 = (RelativeLayout.LayoutParams) leftButton3.getLayoutParams();
        final RelativeLayout.LayoutParams rightParams1 = (RelativeLayout.LayoutParams) rightButton1.getLayoutParams();
        final RelativeLayout.LayoutParams rightParams2 = (RelativeLayout.LayoutParams) rightButton2.getLayoutParams();
        final RelativeLayout.LayoutParams rightParams3 = (RelativeLayout.LayoutParams) rightButton3.getLayoutParams();

        // post queues the runnable on the UI thread, so it runs after onCreateView returns rather
        // than at once; it gets the guitar image and all six buttons' layout params.
        guitarImage.post(new GuitarButtonLayoutRunnable(this, guitarImage, leftParams1, leftParams2, leftParams3,
                rightParams1, rightParams2, rightParams3));

        leftButton1.setOnClickListener(new StringClickListener());
        leftButton2.setOnClickListener(new StringClickListener());
        leftButton3.setOnClickListener(new StringClickListener());
        rightButton1.setOnClickListener(new StringClickListener());
        rightButton2.setOnClickListener(new StringClickListener());
        rightButton3.setOnClickListener(new StringClickListener());

        // In auto mode the spoken prompt names string 1, both low and high runs start at 0, and
        // index 3 is highlighted, which is leftButton3.
        if (autoMode) {
            selectedString = 1;
            SpeechHelper.getInstance().speak("请拨动左边第" + selectedString + "根琴弦");
            lowCount = 0;
            highCount = 0;
            highlightButton(3);
        }
    }

    private class StringClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // A manual tap ends auto mode for this and later sessions, because the false value is
            // saved.
            autoMode = false;
            lastButton.setSelected(false);
            saveAutoMode(autoMode);

            // Left buttons map to indices 1-3 and right buttons to 4-6, the same numbering
            // highlightButton uses.
            switch (v.getId()){
                case R.id.gLeft1:
                    selectString(Fragment_Guitar.this, 1);
                    break;
                case R.id.gLeft2:
                    selectString(Fragment_Guitar.this, 2);
                    break;
                case R.id.gLeft3:
                    selectString(Fragment_Guitar.this, 3);
                    break;
                case R.id.gRight1:
                    selectString(Fragment_Guitar.this, 4);
                    break;
                case R.id.gRight2:
                    selectString(Fragment_Guitar.this, 5);
                    break;
                case R.id.gRight3:
                    selectString(Fragment_Guitar.this, 6);
                    break;
            }
        }
    }

    public static void selectString(Fragment_Guitar guitar, int i) {
        guitar.highlightButton(i);
    }

    /**
     * Clears all six first so that at most one stays selected. checkTuning depends on this, since
     * it takes the first selected button in a fixed order. An index outside 1-6 leaves none
     * selected.
     */
    public final void highlightButton(int i) {
        leftButton1.setSelected(false);
        leftButton2.setSelected(false);
        leftButton3.setSelected(false);
        rightButton1.setSelected(false);
        rightButton2.setSelected(false);
        rightButton3.setSelected(false);

        switch (i) {
            case 1:
                leftButton1.setSelected(true);
                break;
            case 2:
                leftButton2.setSelected(true);
                break;
            case 3:
                leftButton3.setSelected(true);
                break;
            case 4:
                rightButton1.setSelected(true);
                break;
            case 5:
                rightButton2.setSelected(true);
                break;
            case 6:
                rightButton3.setSelected(true);
                break;
        }
    }

    //动画设置
    public final void moveIndicator(ImageView targetView, int direction) {
        if (targetView == null) return;
        int[] screenWidthHeight = MainActivity.getScreenSize(MyApplication.context);
        int screenWidth = screenWidthHeight[0];

        float fromX, toX, fromY, toY;
        fromX = targetView.getX();
        fromY = targetView.getPivotY();
        double offSet = 3.5;
        if (direction < 0) {
            // Distance is screenWidth / 3.5, leftward for a negative direction and rightward
            // otherwise; a 1080-pixel width gives about 308.6 pixels.
            toX = 0.0f - (float) (screenWidth / offSet);
        } else {
            toX = (float) (screenWidth / offSet) + 0.0f;
        }
        toY = targetView.getPivotY();

        AnimationSet animSet = new AnimationSet(true);

        //水平移动
        TranslateAnimation fromLeftToRightAnimation = new TranslateAnimation(0.0f, toX, 0.0f, 0.0f);
        fromLeftToRightAnimation.setDuration(500);
        // With fill-after off, the view snaps back to its place when the 500 ms slide ends.
        fromLeftToRightAnimation.setFillAfter(false);
        animSet.addAnimation(fromLeftToRightAnimation);

        targetView.startAnimation(fromLeftToRightAnimation);
    }

    /**
     * Checks the counters built up by earlier readings first, then classifies this reading, so a
     * ding or a warning reacts to the runs up to the previous call.
     */
    public static void checkTuning(final Fragment_Guitar fragment, final float reading) {
        int PE1,PB,PG,PD,PA,PE;
        boolean lowAndHigh,guafuxian;

        // True while both the low run and the high run are below threshold, so no warning is due.
        lowAndHigh = (fragment.lowCount < fragment.threshold) & (fragment.highCount < fragment.threshold);
        PE1 = fragment.e1Count;
        PB = fragment.bCount;
        PG = fragment.gCount;
        PD = fragment.dCount;
        PA = fragment.aCount;
        PE = fragment.eCount;

        // True only while every string run is below stringLimit. recordNote keeps at most one
        // string counter non-zero, so its negation means one string has been in range for at least
        // 25 consecutive readings.
        guafuxian = (PE1 < fragment.stringLimit) && (PB < fragment.stringLimit) && (PG < fragment.stringLimit) && (PD < fragment.stringLimit) && (PA < fragment.stringLimit) && (PE < fragment.stringLimit);
        //调准了
        if (lowAndHigh & !guafuxian) {
            // The player is created lazily, the first time the tuned condition holds.
            if (fragment.player == null) {
                fragment.player = new SoundPlayer(MyApplication.context);
            }
            // Returns early while the ding is still playing or the in-tune indicator is hidden.
            // That skips the warnings and the note update below for this reading, so no counter
            // changes.
            if (fragment.player.isPlaying() || fragment.indicator.getVisibility() == View.GONE) {
                return;
            }
            fragment.player.play(R.raw.sound_ding);
            fragment.player.completionListener = new DingCompletionListener(fragment);
        }
        Log.v("打印","低了："+fragment.lowCount+"高了："+fragment.highCount);
        // The test is strictly greater than: with a threshold of 25, the warning fires on the 26th
        // consecutive low reading. Both runs then reset, so the next warning needs another 26.
        if (fragment.lowCount > fragment.threshold) {
            SpeechHelper.getInstance().speak("低了，请拧紧琴弦！！！");
            Toast.makeText(MyApplication.context, "低了，请拧紧琴弦！！！", Toast.LENGTH_SHORT).show();
            // A negative direction slides the scale left for low, and a positive one slides it
            // right for high.
            fragment.moveIndicator(fragment.stringImage, -1);
            fragment.lowCount = 0;
            fragment.highCount = 0;
        } else if (fragment.highCount > fragment.threshold) {
            SpeechHelper.getInstance().speak("高了，请拧松琴弦！！！");
            Toast.makeText(MyApplication.context, "高了，请拧松琴弦！！！", Toast.LENGTH_SHORT).show();
            fragment.moveIndicator(fragment.stringImage, 1);
            fragment.lowCount = 0;
            fragment.highCount = 0;
        }

        // The first selected button picks the range; e.g. with rightButton1 selected, a reading of
        // 195 lies in 194-197 and is recorded as G.
        if (fragment.leftButton1.isSelected()) {
            fragment.showNoteStatus(reading, 145, 148, "D");
        } else if (fragment.leftButton2.isSelected()) {
            fragment.showNoteStatus(reading, 109, 111, "A");
        } else if (fragment.leftButton3.isSelected()) {
            fragment.showNoteStatus(reading, 81, 84, "E");
        } else if (fragment.rightButton1.isSelected()) {
            fragment.showNoteStatus(reading, 194, 197, "G");
        } else if (fragment.rightButton2.isSelected()) {
            fragment.showNoteStatus(reading, 245, 248, "B");
        } else if (fragment.rightButton3.isSelected()) {
            fragment.showNoteStatus(reading, 328, 331, "E1");
        } else {
            // With no string selected, -1 routes showNoteStatus to its cancel branch, which hides
            // the indicator and zeroes every counter.
            fragment.showNoteStatus(-1, 0, 0, "cancel");
        }
    }

    /**
     * Ranges include both ends. The in-range test comes first, so -1 reaches the cancel branch
     * only when it lies outside [min, max]. A NaN reading matches no branch and changes nothing.
     */
    public final void showNoteStatus(float reading, int min, int max, String name) {
        //调得还行
        if (reading >= min && reading <= max) {
            noteText.setText(name);
            indicator.setVisibility(View.VISIBLE);
            recordNote(name);
        //没调或者其他情况
        } else if (reading == -1) {
            noteText.setText("");
            indicator.setVisibility(View.GONE);
            recordNote("cancel");
        } else if (reading < min) {
            noteText.setText(name);
            indicator.setVisibility(View.GONE);
            recordNote("dile");
        } else if (reading > max) {
            noteText.setText(name);
            indicator.setVisibility(View.GONE);
            recordNote("gaole");
        }
    }

    /**
     * Run-length counting: each call increments the counter for its label and zeroes all the
     * others, so a counter holds the number of consecutive readings with that label. Example:
     * three D readings then one dile leave dCount at 0 and lowCount at 1. "cancel" and any unknown
     * label fall to default and zero everything.
     */
    public final void recordNote(String name) {
        switch (name) {
            case "E1":
                e1Count++;
                bCount = 0;
                gCount = 0;
                dCount = 0;
                aCount = 0;
                eCount = 0;
                lowCount = 0;
                highCount = 0;
                break;
            case "B":
                e1Count = 0;
                bCount++;
                gCount = 0;
                dCount = 0;
                aCount = 0;
                eCount = 0;
                lowCount = 0;
                highCount = 0;
                break;
            case "G":
                e1Count = 0;
                bCount = 0;
                gCount++;
                dCount = 0;
                aCount = 0;
                eCount = 0;
                lowCount = 0;
                highCount = 0;
                break;
            case "D":
                e1Count = 0;
                bCount = 0;
                gCount = 0;
                dCount++;
                aCount = 0;
                eCount = 0;
                lowCount = 0;
                highCount = 0;
                break;
            case "A":
                e1Count = 0;
                bCount = 0;
                gCount = 0;
                dCount = 0;
                aCount++;
                eCount = 0;
                lowCount = 0;
                highCount = 0;
                break;
            case "E":
                e1Count = 0;
                bCount = 0;
                gCount = 0;
                dCount = 0;
                aCount = 0;
                eCount++;
                lowCount = 0;
                highCount = 0;
                break;
            case "dile":
                e1Count = 0;
                bCount = 0;
                gCount = 0;
                dCount = 0;
                aCount = 0;
                eCount = 0;
                lowCount++;
                highCount = 0;
                break;
            case "gaole":
                e1Count = 0;
                bCount = 0;
                gCount = 0;
                dCount = 0;
                aCount = 0;
                eCount = 0;
                lowCount = 0;
                highCount++;
                break;
            default:
                e1Count = 0;
                bCount = 0;
                gCount = 0;
                dCount = 0;
                aCount = 0;
                eCount = 0;
                lowCount = 0;
                highCount = 0;
                break;
        }
    }

    public void registerTuningListener() {
        // The cast requires the host to be a MainActivity; getActivity is null when the fragment
        // is detached, and then nothing is registered.
        MainActivity activity = (MainActivity)getActivity();

        if (activity != null) {
            activity.setPitchListener(new GuitarPitchListener(this));
        }
    }

    public void loadAutoMode() {
        // Defaults to true, so auto mode stays on until a string tap saves false.
        autoMode = preferences.getBoolean("zidong",true);
    }

    public void saveAutoMode(Boolean bool) {
        // commit writes synchronously on the calling thread.
        preferences.edit().putBoolean("zidong",bool).commit();
    }
}
