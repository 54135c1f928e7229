package app.tuner.fragment;

import android.util.Log;

import com.telrevan.www.tuner_supermen.MainActivity;

public class FrequencyReceiver implements MainActivity.FrequencyCallback {
    public final GuitarFragment this$0;

    public FrequencyReceiver(GuitarFragment guitarFragment) {
        this.this$0 = guitarFragment;
    }

    @Override // com.telrevan.www.tuner_supermen.MainActivity.FrequencyCallback
    public void onFrequencyChanged(float f) {
        GuitarFragment guitarFragment = this.this$0;
        guitarFragment.autoMode = guitarFragment.prefs.getBoolean("zidong", true);
        if (GuitarFragment.getStatusText(this.this$0) != null) {
            Log.v("频率：", f + "");
            GuitarFragment.handleFrequency(this.this$0, f);
        }
    }
}
