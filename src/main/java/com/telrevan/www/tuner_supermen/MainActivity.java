package com.telrevan.www.tuner_supermen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fanfanapps.AlmightyTuner.R;

import java.util.Timer;
import java.util.TimerTask;

import app.ads.AdHostActivity;
import app.tuner.audio.AudioRecordStream;
import app.tuner.fragment.ChooseStyleFragment;
import app.tuner.fragment.GuitarFragment;
import app.tuner.fragment.SettingsFragment;
import app.tuner.fragment.TunerFragment;
import app.tuner.fragment.UkuleleFragment;
import app.ui.listener.CancelDialogListener;
import app.ui.listener.EmptyDialogClickListener;
import app.ui.listener.EnableButtonsRunnable;
import app.ui.listener.MainClickListener;
import app.ui.listener.MainIntentDialogListener;
import app.ui.listener.ShowAdDialogListener;
import app.ui.listener.TunerCallback;
import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.pitch.PitchProcessor;

/**
 * The main screen: the title bar, one of the tuner, choose-instrument and settings screens, the
 * banner, and the three buttons that switch between them. It listens to the microphone and hands
 * each pitch reading, in Hz (-1 for none), to frequencyCallback on the UI thread.
 */
public class MainActivity extends AdHostActivity implements View.OnClickListener {

    public static final int SAMPLE_RATE = 22050;
    public static final int BUFFER_SIZE = 1024;

    public Button leftButton, centerButton, rightButton;
    // The screen on show that hears the readings; null where none does.
    public FrequencyCallback frequencyCallback;
    public AudioDispatcher dispatcher;

    public interface FrequencyCallback {
        void onFrequencyChanged(float hz);
    }

    public void setFrequencyCallback(FrequencyCallback frequencyCallback) {
        this.frequencyCallback = frequencyCallback;
    }

    /**
     * Returns the default display's size as {widthPixels, heightPixels}.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * This app's page in the system settings, where the microphone can be allowed.
     */
    public static Intent createIntent(MainActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }

    /**
     * The same offer as the settings screen's 看视频去广告.
     */
    public static void showAdFreeOffer(MainActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setCancelable(false);
        builder.setMessage("为了优化用户体验，同时保证app的良性发展，特别提供观看视频免广告服务，观看一次视频免1小时广告，累计观看三次则全天无广告！！！");
        builder.setNegativeButton("取消", new EmptyDialogClickListener(activity));
        builder.setPositiveButton("继续", new ShowAdDialogListener(activity));
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.barLeftButton).setOnClickListener(new MainClickListener(this));
        leftButton = findViewById(R.id.leftButton);
        centerButton = findViewById(R.id.centerButton);
        rightButton = findViewById(R.id.rightButton);
        leftButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        showScreen(R.id.leftButton);

        if (!isAdFree(this)) {
            startProviderBLoad(this, findViewById(R.id.bannerContainer));
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    /**
     * Listening starts here, also when the microphone was allowed in the system settings meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startListening();
        }
    }

    @Override
    public void onClick(View v) {
        // The buttons stay off for half a second, so one screen is built before the next is asked.
        leftButton.setEnabled(false);
        centerButton.setEnabled(false);
        rightButton.setEnabled(false);
        showScreen(v.getId());
        new Timer().schedule(new ButtonsTask(this), 500);
    }

    /**
     * Left shows the tuner saved as "SelectStyle", center the choice of instrument, right the
     * settings. The tuner shown registers its own callback a second after it is built.
     */
    public void showScreen(int buttonId) {
        frequencyCallback = null;
        Fragment fragment;
        if (buttonId == R.id.leftButton) {
            int style = getSharedPreferences("save", MODE_PRIVATE).getInt("SelectStyle", 0);
            fragment = style == 1 ? new GuitarFragment() : style == 2 ? new UkuleleFragment() : new TunerFragment();
        } else {
            ((TextView) findViewById(R.id.bartitleText)).setText(buttonId == R.id.centerButton ? "选择乐器" : "设置");
            findViewById(R.id.barRightButton).setVisibility(View.GONE);
            findViewById(R.id.barRightTextView).setVisibility(View.GONE);
            fragment = buttonId == R.id.centerButton ? new ChooseStyleFragment() : new SettingsFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commitNow();
    }

    public static class ButtonsTask extends TimerTask {
        public final MainActivity activity;

        public ButtonsTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.runOnUiThread(new EnableButtonsRunnable(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startListening();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("调音需要使用麦克风，请在设置中允许本应用录音")
                    .setPositiveButton("去设置", new MainIntentDialogListener(this))
                    .setNegativeButton("取消", new CancelDialogListener(this))
                    .show();
        }
    }

    /**
     * Reads the microphone on its own thread; TunerCallback turns each buffer's YIN pitch into a
     * reading. One dispatcher at most: a later call, from onResume or the permission's result, keeps it.
     */
    public void startListening() {
        if (dispatcher != null) {
            return;
        }
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, BUFFER_SIZE * 2));
        record.startRecording();
        dispatcher = new AudioDispatcher(new AudioRecordStream(record, SAMPLE_RATE), BUFFER_SIZE, 0);
        dispatcher.addAudioProcessor(new PitchProcessor(PitchProcessor.PitchEstimationAlgorithm.YIN,
                SAMPLE_RATE, BUFFER_SIZE, new TunerCallback(this)));
        new Thread(dispatcher, "Audio Dispatcher").start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dispatcher != null) {
            dispatcher.stop();
        }
    }
}
