package app.tuner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fanfanapps.AlmightyTuner.R;

/**
 * Sizes the four string buttons to the measured background image, then wires up the note text, the
 * check icon and the title bar. It is posted to the image, so it runs after layout.
 */
public class UkuleleLayoutRunnable implements Runnable {

    public final UkuleleFragment fragment;
    public final ImageView backgroundView;
    public final RelativeLayout.LayoutParams btnA;
    public final RelativeLayout.LayoutParams btnD;
    public final RelativeLayout.LayoutParams btnE;
    public final RelativeLayout.LayoutParams btnG;

    public UkuleleLayoutRunnable(UkuleleFragment fragment, ImageView backgroundView,
                          RelativeLayout.LayoutParams btnA, RelativeLayout.LayoutParams btnD,
                          RelativeLayout.LayoutParams btnE, RelativeLayout.LayoutParams btnG) {
        this.fragment = fragment;
        this.backgroundView = backgroundView;
        this.btnA = btnA;
        this.btnD = btnD;
        this.btnE = btnE;
        this.btnG = btnG;
    }

    @Override
    public void run() {
        // Read after layout, when the height is no longer 0. Run earlier, every button would get
        // size 0.
        float h = backgroundView.getHeight();

        // 按背景图高度 1334 的比例换算按钮尺寸和位置
        float scaledH = h * 180F / 1334F;
        int btnH = (int) scaledH;
        int btnW = (int) (scaledH * 192F / 180F);
        int top = (int) (h * 300F / 1334F);

        btnA.width = btnW;
        btnA.height = btnH;
        btnA.topMargin = top;

        btnD.width = btnW;
        btnD.height = btnH;
        btnD.topMargin = top;

        btnE.width = btnW;
        btnE.height = btnH;
        btnE.topMargin = top;

        btnG.width = btnW;
        btnG.height = btnH;
        btnG.topMargin = top;

        fragment.leftButton1.setLayoutParams(btnA);
        fragment.leftButton2.setLayoutParams(btnD);
        fragment.rightButton1.setLayoutParams(btnE);
        fragment.rightButton2.setLayoutParams(btnG);

        // noteText is set only here. Readings that arrive before this runs are skipped in
        // AutoModeListener.
        fragment.noteText = fragment.rootView.findViewById(R.id.myTextView_uk);
        fragment.noteText.setText("");

        fragment.indicatorImage = fragment.rootView.findViewById(R.id.myImag_duigou_uk);
        fragment.indicatorImage.setVisibility(View.GONE);

        fragment.titleText = fragment.getActivity().findViewById(R.id.bartitleText);
        fragment.titleText.setText("尤克里里");
        fragment.getActivity().findViewById(R.id.barRightTextView).setVisibility(View.VISIBLE);

        fragment.rightActionButton = fragment.getActivity().findViewById(R.id.barRightButton);
        fragment.rightActionButton.setVisibility(View.VISIBLE);
        // The title-bar button belongs to the activity, so its listener is replaced each time this
        // fragment lays out.
        fragment.rightActionButton.setOnClickListener(new AutoToggleListener(this));
    }
}
