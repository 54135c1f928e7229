/*
 * Runs the guitar tuning screen. onCreateView inflates the layout, reads the "save" preferences,
 * wires the six string buttons and posts a ButtonLayoutTask that sizes them and fills in the
 * status, icon, title and bar-button fields. Each detected frequency reaches processFrequency,
 * which checks it against the selected button's range through checkNote, and checkNote feeds
 * countNote, which keeps run counters of consecutive results. processFrequency reads those
 * counters to play a confirmation sound after a long in-range run or to warn after a long flat or
 * sharp run. PlayCompleteHandler later resets the counters and, in auto mode, moves on to the next
 * string.
 */
package app.tuner.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.fragment.app.Fragment;

import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.MyApplication;
import com.fanfanapps.AlmightyTuner.R;

import app.tuner.audio.SoundPlayer;
import app.tuner.audio.TtsManager;

public class GuitarFragment extends Fragment {
    /**
     * Whether the guided sequence picks strings by itself. It is loaded from the "zidong"
     * preference and rewritten by manual button taps, by FrequencyReceiver on every reading and by
     * PlayCompleteHandler when a run ends.
     */
    public Boolean autoMode;
    public ImageButton barRightButton;
    /**
     * Run counters, one per note plus dile (below range) and gaole (above range). After each
     * countNote call at most one of the eight is nonzero.
     */
    public int count_A;
    public int count_B;
    public int count_D;
    public int count_E;
    public int count_E1;
    public int count_G;
    public int count_dile;
    public int count_gaole;
    /**
     * Position 1 to 6 in the guided sequence. PlayCompleteHandler advances it and maps it to a
     * button.
     */
    public int currentString;
    public View fragmentView;
    public ImageButton gLeft1;
    public ImageButton gLeft2;
    public ImageButton gLeft3;
    public ImageButton gRight1;
    public ImageButton gRight2;
    public ImageButton gRight3;
    /**
     * Shown only while the last reading was inside range. processFrequency will not play the
     * confirmation sound while it is gone.
     */
    public ImageView inTuneIcon;
    public ImageView kedutiao;
    /**
     * Created lazily for the first confirmation sound and released by PlayCompleteHandler when
     * each playback ends.
     */
    public SoundPlayer mSoundPlayer;
    public TextView titleText;
    public SharedPreferences prefs;
    public TextView statusText;
    /**
     * Flat or sharp warnings fire once count_dile or count_gaole exceeds this value, that is after
     * 31 consecutive readings.
     */
    public int totleHighCount = 30;
    /**
     * A note counter reaching this many consecutive in-range readings (28) allows the confirmation
     * sound.
     */
    public int totleNoteCount = 28;

    /**
     * Handles a manual tap on a string button. It turns auto mode off, stores that choice and
     * selects the tapped button, numbered 1 to 3 for the left buttons and 4 to 6 for the right
     * ones.
     */
    private class StringSelectListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            GuitarFragment.this.autoMode = false;
            GuitarFragment.this.barRightButton.setSelected(false);
            // Saving here matters because FrequencyReceiver reloads autoMode from this key on
            // every frequency; without the write, the next reading would restore the old mode.
            GuitarFragment.this.prefs.edit().putBoolean("zidong", GuitarFragment.this.autoMode).commit();
            switch (view.getId()) {
                case R.id.gLeft1:
                    GuitarFragment.this.selectButton(1);
                    return;
                case R.id.gLeft2:
                    GuitarFragment.this.selectButton(2);
                    return;
                case R.id.gLeft3:
                    GuitarFragment.this.selectButton(3);
                    return;
                case R.id.gRight1:
                    GuitarFragment.this.selectButton(4);
                    return;
                case R.id.gRight2:
                    GuitarFragment.this.selectButton(5);
                    return;
                case R.id.gRight3:
                    GuitarFragment.this.selectButton(6);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Counts consecutive classifications: the matching counter grows by one and every other one is
     * zeroed. For example, "A","A","dile" leaves count_A at 0 and count_dile at 1. Any other
     * string, such as "cancel", zeroes all eight. note must not be null, because its hashCode is
     * taken.
     */
    public final void countNote(String note) {
        char noteIndex;
        // The switch matches on the hash first and confirms with equals, so a different string
        // that shares a hash still lands in the unmatched branch. For example, "E1" hashes to 69 ×
        // 31 + 49 = 2188.
        switch (note.hashCode()) {
            case 65:
                if (note.equals("A")) {
                    noteIndex = 4;
                    break;
                }
                noteIndex = 65535;
                break;
            case 66:
                if (note.equals("B")) {
                    noteIndex = 1;
                    break;
                }
                noteIndex = 65535;
                break;
            case 68:
                if (note.equals("D")) {
                    noteIndex = 3;
                    break;
                }
                noteIndex = 65535;
                break;
            case 69:
                if (note.equals("E")) {
                    noteIndex = 5;
                    break;
                }
                noteIndex = 65535;
                break;
            case 71:
                if (note.equals("G")) {
                    noteIndex = 2;
                    break;
                }
                noteIndex = 65535;
                break;
            case 2188:
                if (note.equals("E1")) {
                    noteIndex = 0;
                    break;
                }
                noteIndex = 65535;
                break;
            case 3083454:
                if (note.equals("dile")) {
                    noteIndex = 6;
                    break;
                }
                noteIndex = 65535;
                break;
            case 98122510:
                if (note.equals("gaole")) {
                    noteIndex = 7;
                    break;
                }
                noteIndex = 65535;
                break;
            default:
                noteIndex = 65535;
                break;
        }
        // Indices 0 to 7 stand for E1, B, G, D, A, E, dile and gaole in that order. Each case
        // bumps one counter and clears the other seven.
        switch (noteIndex) {
            case 0:
                this.count_E1++;
                this.count_B = 0;
                this.count_G = 0;
                this.count_D = 0;
                this.count_A = 0;
                this.count_E = 0;
                this.count_dile = 0;
                this.count_gaole = 0;
                return;
            case 1:
                this.count_E1 = 0;
                this.count_B++;
                this.count_G = 0;
                this.count_D = 0;
                this.count_A = 0;
                this.count_E = 0;
                this.count_dile = 0;
                this.count_gaole = 0;
                return;
            case 2:
                this.count_E1 = 0;
                this.count_B = 0;
                this.count_G++;
                this.count_D = 0;
                this.count_A = 0;
                this.count_E = 0;
                this.count_dile = 0;
                this.count_gaole = 0;
                return;
            case 3:
                this.count_E1 = 0;
                this.count_B = 0;
                this.count_G = 0;
                this.count_D++;
                this.count_A = 0;
                this.count_E = 0;
                this.count_dile = 0;
                this.count_gaole = 0;
                return;
            case 4:
                this.count_E1 = 0;
                this.count_B = 0;
                this.count_G = 0;
                this.count_D = 0;
                this.count_A++;
                this.count_E = 0;
                this.count_dile = 0;
                this.count_gaole = 0;
                return;
            case 5:
                this.count_E1 = 0;
                this.count_B = 0;
                this.count_G = 0;
                this.count_D = 0;
                this.count_A = 0;
                this.count_E++;
                this.count_dile = 0;
                this.count_gaole = 0;
                return;
            case 6:
                this.count_E1 = 0;
                this.count_B = 0;
                this.count_G = 0;
                this.count_D = 0;
                this.count_A = 0;
                this.count_E = 0;
                this.count_dile++;
                this.count_gaole = 0;
                return;
            case 7:
                this.count_E1 = 0;
                this.count_B = 0;
                this.count_G = 0;
                this.count_D = 0;
                this.count_A = 0;
                this.count_E = 0;
                this.count_dile = 0;
                this.count_gaole++;
                return;
            default:
                this.count_E1 = 0;
                this.count_B = 0;
                this.count_G = 0;
                this.count_D = 0;
                this.count_A = 0;
                this.count_E = 0;
                this.count_dile = 0;
                this.count_gaole = 0;
                return;
        }
    }

    /**
     * Clears all six buttons and then selects the one numbered 1 to 6 (gLeft1 to gLeft3, then
     * gRight1 to gRight3). Any other index, such as the 0 PlayCompleteHandler can pass, leaves
     * none selected, and processFrequency then takes its cancel path.
     */
    public final void selectButton(int index) {
        this.gLeft1.setSelected(false);
        this.gLeft2.setSelected(false);
        this.gLeft3.setSelected(false);
        this.gRight1.setSelected(false);
        this.gRight2.setSelected(false);
        this.gRight3.setSelected(false);
        switch (index) {
            case 1:
                this.gLeft1.setSelected(true);
                return;
            case 2:
                this.gLeft2.setSelected(true);
                return;
            case 3:
                this.gLeft3.setSelected(true);
                return;
            case 4:
                this.gRight1.setSelected(true);
                return;
            case 5:
                this.gRight2.setSelected(true);
                return;
            case 6:
                this.gRight3.setSelected(true);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.fragmentView = layoutInflater.inflate(R.layout.fragment__guitar, viewGroup, false);
        // The "zidong" key in these preferences is shared with FrequencyReceiver, the
        // string-button handler and the auto toggle, so all of them read and write the same mode.
        this.prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
        this.autoMode = this.prefs.getBoolean("zidong", true);
        this.kedutiao = this.fragmentView.findViewById(R.id.kedutiao_guitar);
        ImageView guitarImage = this.fragmentView.findViewById(R.id.guitarImg);
        this.gLeft1 = this.fragmentView.findViewById(R.id.gLeft1);
        this.gLeft2 = this.fragmentView.findViewById(R.id.gLeft2);
        this.gLeft3 = this.fragmentView.findViewById(R.id.gLeft3);
        this.gRight1 = this.fragmentView.findViewById(R.id.gRight1);
        this.gRight2 = this.fragmentView.findViewById(R.id.gRight2);
        this.gRight3 = this.fragmentView.findViewById(R.id.gRight3);
        RelativeLayout.LayoutParams left1Params = (RelativeLayout.LayoutParams) this.gLeft1.getLayoutParams();
        RelativeLayout.LayoutParams left2Params = (RelativeLayout.LayoutParams) this.gLeft2.getLayoutParams();
        RelativeLayout.LayoutParams left3Params = (RelativeLayout.LayoutParams) this.gLeft3.getLayoutParams();
        RelativeLayout.LayoutParams right1Params = (RelativeLayout.LayoutParams) this.gRight1.getLayoutParams();
        RelativeLayout.LayoutParams right2Params = (RelativeLayout.LayoutParams) this.gRight2.getLayoutParams();
        RelativeLayout.LayoutParams right3Params = (RelativeLayout.LayoutParams) this.gRight3.getLayoutParams();
        // The task runs later on the UI thread, so statusText, inTuneIcon, titleText and
        // barRightButton are still null when onCreateView returns.
        guitarImage.post(new ButtonLayoutTask(this, guitarImage, left1Params, left2Params, left3Params, right1Params, right2Params, right3Params));
        this.gLeft1.setOnClickListener(new StringSelectListener());
        this.gLeft2.setOnClickListener(new StringSelectListener());
        this.gLeft3.setOnClickListener(new StringSelectListener());
        this.gRight1.setOnClickListener(new StringSelectListener());
        this.gRight2.setOnClickListener(new StringSelectListener());
        this.gRight3.setOnClickListener(new StringSelectListener());
        // Auto mode starts at string 1, which selects button 3 (gLeft3, E, 81–84 Hz), the same
        // mapping PlayCompleteHandler uses for string 1.
        if (this.autoMode) {
            this.currentString = 1;
            TtsManager.getInstance().speak("开始调音，请保持周围环境安静，请拨动左边第" + this.currentString + "根琴弦");
            this.count_dile = 0;
            this.count_gaole = 0;
            selectButton(3);
        }
        // ShowFeatureRunnable is posted with a one-second delay on a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new ShowFeatureRunnable(this), 1000);
        return this.fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The counters tested here come from earlier readings. This frequency is classified only at
     * the end by checkNote, so each decision lags one reading behind.
     */
    public final void processFrequency(float frequency) {
        Log.v("打印数值", "count_dile=" + this.count_dile + "count_gaole=" + this.count_gaole + "count_E1=" + this.count_E1
                + "count_B=" + this.count_B + "count_G=" + this.count_G + "count_D=" + this.count_D
                + "count_A=" + this.count_A + "count_E=" + this.count_E);
        // A note held long enough while not flat or sharp rings the confirmation sound
        if (this.count_dile < this.totleHighCount && this.count_gaole < this.totleHighCount
                && !(this.count_E1 < this.totleNoteCount && this.count_B < this.totleNoteCount
                && this.count_G < this.totleNoteCount && this.count_D < this.totleNoteCount
                && this.count_A < this.totleNoteCount && this.count_E < this.totleNoteCount)) {
            if (this.mSoundPlayer == null) {
                this.mSoundPlayer = new SoundPlayer(MyApplication.context);
            }
            // If a sound is already playing, or the icon is hidden because the latest reading was
            // not in range, the method returns before checkNote, so this frequency is never
            // classified.
            if (this.mSoundPlayer.isPlaying() || this.inTuneIcon.getVisibility() == View.GONE) {
                return;
            }
            this.mSoundPlayer.play(R.raw.sound_ding);
            // When playback ends, PlayCompleteHandler zeroes the note counters and moves the
            // guided sequence on.
            this.mSoundPlayer.playbackListener = new PlayCompleteHandler(this);
        }
        Log.v("打印", "低了：" + this.count_dile + "高了：" + this.count_gaole);
        // The test is strictly greater, so a warning needs 31 consecutive flat readings. Both
        // counters are zeroed afterwards, so the next warning needs another full run.
        if (this.count_dile > this.totleHighCount) {
            TtsManager.getInstance().speak("低了，请拧紧琴弦！！！");
            Toast.makeText(MyApplication.context, "低了，请拧紧琴弦！！！", Toast.LENGTH_SHORT).show();
            // Direction -1 slides the pointer left for flat; 1 slides it right for sharp.
            animatePointer(this.kedutiao, -1);
            this.count_dile = 0;
            this.count_gaole = 0;
        } else if (this.count_gaole > this.totleHighCount) {
            TtsManager.getInstance().speak("高了，请拧松琴弦！！！");
            Toast.makeText(MyApplication.context, "高了，请拧松琴弦！！！", Toast.LENGTH_SHORT).show();
            animatePointer(this.kedutiao, 1);
            this.count_dile = 0;
            this.count_gaole = 0;
        }
        // Only the first selected button in this order is checked. Ranges in Hz are D 145–148, A
        // 109–111, E 81–84, G 194–197, B 245–249 and E1 328–331, each inclusive in checkNote.
        if (this.gLeft1.isSelected()) {
            checkNote(frequency, 145, 148, "D");
        } else if (this.gLeft2.isSelected()) {
            checkNote(frequency, 109, 111, "A");
        } else if (this.gLeft3.isSelected()) {
            checkNote(frequency, 81, 84, "E");
        } else if (this.gRight1.isSelected()) {
            checkNote(frequency, 194, 197, "G");
        } else if (this.gRight2.isSelected()) {
            checkNote(frequency, 245, 249, "B");
        } else if (this.gRight3.isSelected()) {
            checkNote(frequency, 328, 331, "E1");
        } else {
            // With no button selected, -1 is passed as a marker. checkNote turns it into "cancel",
            // which clears the text, hides the icon and zeroes every counter.
            checkNote(-1.0f, 0, 0, "cancel");
        }
    }

    /**
     * Slides the pointer a fixed distance, left for a negative direction and right otherwise. On a
     * 1080 px wide screen the shift is 1080 / 3.5 ≈ 308.6 px. A null pointer is ignored.
     */
    public final void animatePointer(ImageView pointer, int direction) {
        if (pointer == null) {
            return;
        }
        int screenWidth = MainActivity.getScreenSize(MyApplication.context)[0];
        float offset = direction < 0 ? 0.0f - ((float) (screenWidth / 3.5d)) : ((float) (screenWidth / 3.5d)) + 0.0f;
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, offset, 0.0f, 0.0f);
        translateAnimation.setDuration(500);
        // Without fill-after, the pointer jumps back to its start once the 500 ms slide ends.
        translateAnimation.setFillAfter(false);
        animationSet.addAnimation(translateAnimation);
        pointer.startAnimation(translateAnimation);
    }

    /**
     * Classifies frequency against the inclusive range [minHz, maxHz]. Inside counts as note and
     * shows the icon, below counts as "dile", and above as "gaole". With A (109–111), 110.0 is in
     * range and 108.5 counts as "dile".
     */
    public final void checkNote(float frequency, int minHz, int maxHz, String note) {
        if (frequency < minHz || frequency > maxHz) {
            // -1 lies below every range, so this marker check has to come before the flat test or
            // the marker would count as "dile".
            if (frequency == -1.0f) {
                this.statusText.setText("");
                this.inTuneIcon.setVisibility(View.GONE);
                countNote("cancel");
            } else if (frequency < minHz) {
                this.statusText.setText(note);
                this.inTuneIcon.setVisibility(View.GONE);
                countNote("dile");
            } else if (frequency > maxHz) {
                this.statusText.setText(note);
                this.inTuneIcon.setVisibility(View.GONE);
                countNote("gaole");
            }
        } else {
            // The icon is shown only in range, and that visibility is what lets processFrequency
            // play the confirmation sound.
            this.statusText.setText(note);
            this.inTuneIcon.setVisibility(View.VISIBLE);
            countNote(note);
        }
    }

    /**
     * These static accessors and setters let the package's helper classes reach the fields; each
     * setter returns the value it stored.
     */
    public static TextView getStatusText(GuitarFragment guitarFragment) {
        return guitarFragment.statusText;
    }

    public static View getFragmentView(GuitarFragment guitarFragment) {
        return guitarFragment.fragmentView;
    }

    public static int setCountG(GuitarFragment guitarFragment, int i) {
        guitarFragment.count_G = i;
        return i;
    }

    public static int setCountD(GuitarFragment guitarFragment, int i) {
        guitarFragment.count_D = i;
        return i;
    }

    public static int setCountA(GuitarFragment guitarFragment, int i) {
        guitarFragment.count_A = i;
        return i;
    }

    public static int setCountE(GuitarFragment guitarFragment, int i) {
        guitarFragment.count_E = i;
        return i;
    }

    public static Boolean getAutoMode(GuitarFragment guitarFragment) {
        return guitarFragment.autoMode;
    }

    public static int getCurrentString(GuitarFragment guitarFragment) {
        return guitarFragment.currentString;
    }

    /**
     * Returns the value before the increment, as postfix ++ does. PlayCompleteHandler ignores it
     * and reads the new value with getCurrentString.
     */
    public static int incrementCurrentString(GuitarFragment guitarFragment) {
        return guitarFragment.currentString++;
    }

    public static void applyButtonSelection(GuitarFragment guitarFragment, int i) {
        guitarFragment.selectButton(i);
    }

    public static TextView setStatusText(GuitarFragment guitarFragment, TextView textView) {
        guitarFragment.statusText = textView;
        return textView;
    }

    public static int setCountB(GuitarFragment guitarFragment, int i) {
        guitarFragment.count_B = i;
        return i;
    }

    public static SoundPlayer getSoundPlayer(GuitarFragment guitarFragment) {
        return guitarFragment.mSoundPlayer;
    }

    public static ImageView getInTuneIcon(GuitarFragment guitarFragment) {
        return guitarFragment.inTuneIcon;
    }

    public static TextView getTitleText(GuitarFragment guitarFragment) {
        return guitarFragment.titleText;
    }

    public static ImageButton getBarRightButton(GuitarFragment guitarFragment) {
        return guitarFragment.barRightButton;
    }

    public static int setCurrentString(GuitarFragment guitarFragment, int i) {
        guitarFragment.currentString = i;
        return i;
    }

    public static int setCountDile(GuitarFragment guitarFragment, int i) {
        guitarFragment.count_dile = i;
        return i;
    }

    public static int setCountGaole(GuitarFragment guitarFragment, int i) {
        guitarFragment.count_gaole = i;
        return i;
    }

    /**
     * FrequencyReceiver hands each reading to the fragment through this method.
     */
    public static void handleFrequency(GuitarFragment guitarFragment, float f) {
        guitarFragment.processFrequency(f);
    }

    public static TextView setTitleText(GuitarFragment guitarFragment, TextView textView) {
        guitarFragment.titleText = textView;
        return textView;
    }

    public static int setCountE1(GuitarFragment guitarFragment, int i) {
        guitarFragment.count_E1 = i;
        return i;
    }

    public static ImageView setInTuneIcon(GuitarFragment guitarFragment, ImageView imageView) {
        guitarFragment.inTuneIcon = imageView;
        return imageView;
    }

    public static ImageButton setBarRightButton(GuitarFragment guitarFragment, ImageButton imageButton) {
        guitarFragment.barRightButton = imageButton;
        return imageButton;
    }

    public static Boolean setAutoMode(GuitarFragment guitarFragment, Boolean bool) {
        guitarFragment.autoMode = bool;
        return bool;
    }
}
