package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in, not an ad SDK: what the ad stand-ins of stubs/ share. There is no ad server here, so
 * each of them answers on the main looper, with "no ad" unless a test has set its fill flag, and
 * then with this plain view in place of the ad.
 */
public final class AdPlaceholder {

    public static final String NO_AD = "no ad";

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3949AB);
        return view;
    }
}
