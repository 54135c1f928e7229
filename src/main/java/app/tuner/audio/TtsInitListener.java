/*
 * Handles the text-to-speech engine's init callback for TtsManager. On success it selects Chinese
 * and speaks the stored text, replacing anything queued. An init failure or an unsupported
 * language shows a short toast instead.
 */
package app.tuner.audio;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import com.telrevan.www.tuner_supermen.MyApplication;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
        public final TtsManager ttsManager;
        public final String text;

        public TtsInitListener(TtsManager ttsManager, String text) {
            this.ttsManager = ttsManager;
            this.text = text;
        }

        @Override
        public void onInit(int status) {
            // speech is read from the manager when the callback runs, so if speak() was called
            // again before this engine finished starting, it refers to the newer engine.
            if (status == TextToSpeech.SUCCESS) {
                // 初始化成功
                int result = ttsManager.speech.setLanguage(Locale.CHINESE);
                // Only LANG_AVAILABLE leads to speech; other non-error results, such as
                // LANG_COUNTRY_AVAILABLE, neither speak nor show a toast.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(MyApplication.context, "不支持", Toast.LENGTH_SHORT).show();
                } else if (result == TextToSpeech.LANG_AVAILABLE) {
                    ttsManager.speech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            } else {
                // 初始化失败
                Toast.makeText(MyApplication.context, "初始化失败", Toast.LENGTH_SHORT).show();
                Log.e("TAG", "初始化失败");
            }
        }
    }
