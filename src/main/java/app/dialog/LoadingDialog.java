/*
 * Builds its whole content in code, with no layout resource: a horizontal row of spinner and text,
 * vertically centred, in a padded box.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with 加载中…; Back cancels it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(true);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding values are pixels, not dp, so the box looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中…");
        // Left padding only, to keep the text clear of the spinner.
        textView.setPadding(30, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
    }
}
