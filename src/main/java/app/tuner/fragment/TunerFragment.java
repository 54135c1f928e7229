/*
 * Drives a tuner screen where the user sets a target frequency on a rotary control and each
 * detected pitch is compared with it. onCreateView loads the saved name and frequency from the
 * "save" preferences, using 440 Hz if none is stored, starts the control at that value and wires
 * up its listeners. checkTune sorts each reading into one of four cases: within 2 Hz of the
 * target, no pitch (-1), low, or high. recordTuneState turns these cases into consecutive
 * counters, which checkTune reads on the next call to speak and toast a direction, slide the
 * needle, or play a confirmation sound. The static accessors expose fields to the listener classes
 * in the same package.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.tuner.audio.SoundPlayer;
import app.tuner.audio.TtsManager;

import com.telrevan.www.tuner_supermen.MainActivity;
import com.telrevan.www.tuner_supermen.MyApplication;
import com.telrevan.www.tuner_supermen.Tools.TempControlView;
import com.fanfanapps.AlmightyTuner.R;

public class TunerFragment extends Fragment {
	
	/**
	 * Consecutive low or high readings allowed before a spoken prompt; the prompt fires once a
	 * counter exceeds this value.
	 */
	public int tolerance = 25;
	public int flatCount;
	public int sharpCount;

	public int inTuneCount;
	/**
	 * Consecutive in-window readings needed before the confirmation sound plays.
	 */
	public int inTuneThreshold = 25;
	public String currentName;
	public int currentHz;
	public SoundPlayer soundPlayer;
	public TempControlView tempControl;
	public View rootView;
	public TextView tunerText;
	public ImageView checkImage, needleImage;
	public ImageButton rightButton;
	public TextView titleText;
	public ImageButton jiaButton, jianButton;
	
	public SharedPreferences prefs;

	public static TempControlView getTempControl(TunerFragment fragment) {
		return fragment.tempControl;
	}

	public static TextView getTunerText(TunerFragment fragment) {
		return fragment.tunerText;
	}

	public static SoundPlayer getSoundPlayer(TunerFragment fragment) {
		return fragment.soundPlayer;
	}

	/**
	 * Returns the value it stored, so a caller can set it and use it in one expression.
	 */
	public static int setInTuneCount(TunerFragment fragment, int inTuneCount) {
		fragment.inTuneCount = inTuneCount;
		return inTuneCount;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment__wanneng, container, false);
		
		// Preferences must be loaded before initTemp below, which starts the control at currentHz.
		prefs = getActivity().getSharedPreferences("save", Context.MODE_PRIVATE);
		loadPrefs();

		needleImage = rootView.findViewById(R.id.kedutiao_wanneng);
		tunerText = rootView.findViewById(R.id.myTextView_wanneng);
		tunerText.setText("");
		checkImage = rootView.findViewById(R.id.myImag_duigou_wanneng);
		checkImage.setVisibility(View.GONE);

		// The title and right-side bar views belong to the host activity's layout, not this
		// fragment's.
		titleText = getActivity().findViewById(R.id.bartitleText);
		titleText.setText("万能调音");

		rightButton = getActivity().findViewById(R.id.barRightButton);
		rightButton.setVisibility(View.GONE);
		TextView rightTextView = getActivity().findViewById(R.id.barRightTextView);
		rightTextView.setVisibility(View.GONE);
		
		tempControl = rootView.findViewById(R.id.temp_control);
		tempControl.setAngleRate(3);
		tempControl.initTemp(10, 1000, currentHz);
		tempControl.setCanRotate(true);
		tempControl.setOnTempChangeListener(new FrequencyChangeListener(this));

		tempControl.setOnClickListener(new NoOpTempListener(this));
		jiaButton = rootView.findViewById(R.id.jia_wanneng);
		jianButton = rootView.findViewById(R.id.jian_wanneng);
		jiaButton.setOnClickListener(new TempIncrementClickListener(this));

		jianButton.setOnClickListener(new TempDecrementClickListener(this));

		// A no-argument Handler binds to the looper of the thread running onCreateView, the main
		// thread, and the runnable runs there one second after the view is created.
		Handler handler = new Handler();
		Runnable r = new RegisterListenerRunnable(this);
		handler.postDelayed(r, 1000);// 打开定时器，1秒后执行Runnable
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	public void savePrefs(String name, int hz) {
		// The name and the frequency are committed in two separate edits.
		prefs.edit().putString("current_name", name).commit();
		prefs.edit().putInt("current_HZ", hz).commit();

	}
	
	public void loadPrefs() {
		// "♪" and 440 Hz are the defaults when nothing has been saved.
		currentName = prefs.getString("current_name", "♪");
		currentHz = prefs.getInt("current_HZ", 440);
	}
	
	public final void slideNeedle(ImageView needleImage, int direction) {
		if (needleImage == null) {
			return;
		}
		int[] screenSize = MainActivity.getScreenSize(MyApplication.context);
		float offset = 0;
		// Example: a screenSize[0] of 1080 gives a distance of about 308.6 px; a direction below 0
		// moves left, and 0 or more moves right.
		float distance = (float) (screenSize[0] / 3.5);
		if (direction < 0) {
			offset = 0 - distance;
		} else {
			offset = 0 + distance;
		}

		AnimationSet mAnimationSet = new AnimationSet(true);
		//位移
		TranslateAnimation translateAnimation = new TranslateAnimation(0, offset, 0, 0);
		translateAnimation.setDuration(500);
		// With fillAfter false, the needle returns to its start once the 500 ms slide ends.
		translateAnimation.setFillAfter(false);

		mAnimationSet.addAnimation(translateAnimation);
		needleImage.startAnimation(translateAnimation);
	}

	/* Compares the detected frequency with the target and gives feedback */
	public static void checkTune(TunerFragment fragment, float hz) {
		// The counters come from earlier calls, because the current reading is recorded only at
		// the end: after 25 in-window readings, the 26th call plays the sound.
		boolean inTune = fragment.flatCount < fragment.tolerance & fragment.sharpCount < fragment.tolerance
				& fragment.inTuneCount >= fragment.inTuneThreshold;

		/* Play the confirmation sound once the pitch stays in tune */
		if (inTune) {
			if (fragment.soundPlayer == null) fragment.soundPlayer = new SoundPlayer(MyApplication.context);
			// This return skips everything below, so while the sound plays, no reading updates the
			// text, the check mark or the counters.
			if (fragment.soundPlayer.isPlaying() || fragment.checkImage.getVisibility() == View.GONE) {
				return;
			}
			fragment.soundPlayer.play(R.raw.sound_ding);
			// The listener is set after play(); PlayerCompletionListener reads it only at
			// completion, so it is still called.
			fragment.soundPlayer.playbackListener = new PlaybackDoneListener(fragment);
		}

		/* Too many readings on one side: tell the user which way to turn */
		if (fragment.flatCount > fragment.tolerance) {
			// flatCount exceeds 25 only after 26 consecutive low readings, so this call prompts
			// and resets both side counters, and the current reading is still recorded below.
			TtsManager.getInstance().speak("低了，请拧紧琴弦！！！");
			Toast.makeText(MyApplication.context, "低了，请拧紧琴弦！！！", Toast.LENGTH_SHORT).show();
			fragment.slideNeedle(fragment.needleImage, -1);
			fragment.flatCount = 0;
			fragment.sharpCount = 0;
		} else if (fragment.sharpCount > fragment.tolerance) {
			TtsManager.getInstance().speak("高了，请拧松琴弦！！！");
			Toast.makeText(MyApplication.context, "高了，请拧松琴弦！！！", Toast.LENGTH_SHORT).show();
			fragment.slideNeedle(fragment.needleImage, 1);
			fragment.flatCount = 0;
			fragment.sharpCount = 0;
		}
		// Re-reading preferences on each call picks up a name saved elsewhere before it is shown.
		fragment.loadPrefs();

		// The target window is inclusive at ±2 Hz: with the control at 440, readings from 438 to
		// 442 count as in tune and 437.5 counts as low.
		int lowHz = fragment.tempControl.getTemp() - 2;
		int highHz = fragment.tempControl.getTemp() + 2;
		if (hz >= lowHz && hz <= highHz) {
			fragment.tunerText.setText(fragment.currentName);
			fragment.checkImage.setVisibility(View.VISIBLE);
			fragment.recordTuneState("tuner");
		} else if (hz == -1) {
			// -1 marks no detected pitch: the text and check mark clear and all counters reset.
			fragment.tunerText.setText("");
			fragment.checkImage.setVisibility(View.GONE);
			fragment.recordTuneState("cancel");
		} else if (hz < lowHz) {
			fragment.tunerText.setText(fragment.currentName);
			fragment.checkImage.setVisibility(View.GONE);
			fragment.recordTuneState("dile");
		} else if (hz > highHz) {
			fragment.tunerText.setText(fragment.currentName);
			fragment.checkImage.setVisibility(View.GONE);
			fragment.recordTuneState("gaole");
		}
	}

	/* Counts consecutive in-tune, flat and sharp readings */
	public final void recordTuneState(String tag) {
		// Each state resets the other counters, so every count is a run of consecutive identical
		// readings; "cancel" and any unknown tag reset all three.
		switch (tag) {
			case "tuner":
				inTuneCount++;
				flatCount = 0;
				sharpCount = 0;
				break;
			case "dile":
				inTuneCount = 0;
				flatCount++;
				sharpCount = 0;
				break;
			case "gaole":
				inTuneCount = 0;
				flatCount = 0;
				sharpCount++;
				break;
			default:
				inTuneCount = 0;
				flatCount = 0;
				sharpCount = 0;
				break;
		}
	}	
}
