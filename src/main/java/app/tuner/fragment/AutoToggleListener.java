package app.tuner.fragment;

import android.view.View;

import app.tuner.audio.TtsManager;

public class AutoToggleListener implements View.OnClickListener {
    public final UkuleleLayoutRunnable runnable;

    public AutoToggleListener(UkuleleLayoutRunnable ukuleRunnable) {
        this.runnable = ukuleRunnable;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Flips auto mode, mirrors it on the title bar button, and commits it to "zidong" so
        // callbacks that re-read the preference see the new value.
        UkuleleFragment.setAutoMode(this.runnable.this$0, Boolean.valueOf(!UkuleleFragment.getAutoMode(this.runnable.this$0).booleanValue()));
        UkuleleFragment.getRightActionButton(this.runnable.this$0).setSelected(UkuleleFragment.getAutoMode(this.runnable.this$0).booleanValue());
        this.runnable.this$0.preferences.edit().putBoolean("zidong", UkuleleFragment.getAutoMode(this.runnable.this$0).booleanValue()).commit();
        // Turning auto mode on restarts the guided sequence at string 1 with both low and high
        // counts cleared. Turning it off leaves the selection and counts as they are.
        if (UkuleleFragment.getAutoMode(this.runnable.this$0).booleanValue()) {
            UkuleleFragment.setStringIndex(this.runnable.this$0, 1);
            TtsManager.getInstance().speak("开始调音，请保持周围环境安静，请拨动左边第" + UkuleleFragment.getStringIndex(this.runnable.this$0) + "根琴弦");
            UkuleleFragment.setLowCount(this.runnable.this$0, 0);
            UkuleleFragment.setHighCount(this.runnable.this$0, 0);
            UkuleleFragment.selectString(this.runnable.this$0, 2);
        }
    }
}
