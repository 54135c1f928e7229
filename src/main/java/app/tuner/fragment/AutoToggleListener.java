/*
 * Click handler that flips autoMode on the fragment held by a UkuleleLayoutRunnable, marks the
 * right action button to match and stores the new value under the "zidong" preference. Switching
 * the mode on restarts the guided run at string index 1, speaks the prompt with that index, zeroes
 * countFlat and countSharp and highlights button 2.
 */
package app.tuner.fragment;

import android.view.View;

import app.tuner.audio.TtsManager;

public class AutoToggleListener implements View.OnClickListener {
    public final UkuleleLayoutRunnable runnable;

    public AutoToggleListener(UkuleleLayoutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        this.runnable.fragment.autoMode = !this.runnable.fragment.autoMode;
        this.runnable.fragment.rightActionButton.setSelected(this.runnable.fragment.autoMode);
        this.runnable.fragment.preferences.edit().putBoolean("zidong", this.runnable.fragment.autoMode).commit();
        if (this.runnable.fragment.autoMode) {
            this.runnable.fragment.stringIndex = 1;
            TtsManager.getInstance().speak("开始调音，请保持周围环境安静，请拨动左边第" + this.runnable.fragment.stringIndex + "根琴弦");
            this.runnable.fragment.countFlat = 0;
            this.runnable.fragment.countSharp = 0;
            this.runnable.fragment.highlightString(2);
        }
    }
}
