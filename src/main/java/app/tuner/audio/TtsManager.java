package app.tuner.audio;

import android.speech.tts.TextToSpeech;

import com.telrevan.www.tuner_supermen.MyApplication;

/**
 * Single shared holder for the text-to-speech engine.
 */
public class TtsManager {
    public volatile static TtsManager instance;
    public TextToSpeech speech;

    // 单例模式中获取唯一的TtsManager实例
    public static TtsManager getInstance() {
        // 保证异步处理安全操作
        if (instance == null) {
            // Double-checked locking; the volatile field makes a fully built instance visible to
            // other threads.
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }

    public void speak(final String text) {
        // While speaking, new text is dropped rather than queued.
        if(speech!=null&&speech.isSpeaking()){
            return;
        }
        // A new engine is built on every call, the last one shut down; the text is spoken from its
        // init callback.
        if (speech != null) speech.shutdown();
        speech = new TextToSpeech(MyApplication.context,new TtsInitListener(this, text));

    }
}
