/*
 * Sizes and places the four string buttons once the ukulele picture has a height, then sets up the
 * fragment's remaining views. Button size and top margin scale the picture's height against a
 * reference height of 1334, and all four buttons get the same values. It assigns noteText and
 * indicatorImage, which the frequency handlers need before they evaluate any reading. It also sets
 * the activity's title text and shows the bar's right-hand button with an auto-mode toggle.
 */
package app.tuner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fanfanapps.AlmightyTuner.R;

public class UkuleleLayoutRunnable implements Runnable {

    public final UkuleleFragment fragment;
    public final ImageView backgroundView;
    public final RelativeLayout.LayoutParams left1Params;
    public final RelativeLayout.LayoutParams left2Params;
    public final RelativeLayout.LayoutParams right1Params;
    public final RelativeLayout.LayoutParams right2Params;

    public UkuleleLayoutRunnable(UkuleleFragment fragment, ImageView backgroundView,
                          RelativeLayout.LayoutParams left1Params, RelativeLayout.LayoutParams left2Params,
                          RelativeLayout.LayoutParams right1Params, RelativeLayout.LayoutParams right2Params) {
        this.fragment = fragment;
        this.backgroundView = backgroundView;
        this.left1Params = left1Params;
        this.left2Params = left2Params;
        this.right1Params = right1Params;
        this.right2Params = right2Params;
    }

    @Override
    public void run() {
        // A height of 0 here would give zero-size buttons with no top margin.
        float h = backgroundView.getHeight();

        // 按背景图高度 1334 的比例换算按钮尺寸和位置
        float scaledH = h * 180F / 1334F;
        int btnH = (int) scaledH;
        // Width keeps a 192:180 ratio to height. For example, h = 1334 gives btnH 180, btnW 192
        // and top 300, and h = 667 gives 90, 96 and 150.
        int btnW = (int) (scaledH * 192F / 180F);
        int top = (int) (h * 300F / 1334F);

        left1Params.width = btnW;
        left1Params.height = btnH;
        left1Params.topMargin = top;

        left2Params.width = btnW;
        left2Params.height = btnH;
        left2Params.topMargin = top;

        right1Params.width = btnW;
        right1Params.height = btnH;
        right1Params.topMargin = top;

        right2Params.width = btnW;
        right2Params.height = btnH;
        right2Params.topMargin = top;

        // Setting the params again makes each button request a new layout with the changed size
        // and margin.
        fragment.leftButton1.setLayoutParams(left1Params);
        fragment.leftButton2.setLayoutParams(left2Params);
        fragment.rightButton1.setLayoutParams(right1Params);
        fragment.rightButton2.setLayoutParams(right2Params);

        // noteText is null until this line, and AutoModeListener drops readings until then.
        fragment.noteText = fragment.rootView.findViewById(R.id.myTextView_uk);
        fragment.noteText.setText("");

        fragment.indicatorImage = fragment.rootView.findViewById(R.id.myImag_duigou_uk);
        // Hidden at first, so updateTuning cannot ding until evaluatePitch has seen an in-range
        // reading.
        fragment.indicatorImage.setVisibility(View.GONE);

        fragment.titleText = fragment.getActivity().findViewById(R.id.bartitleText);
        fragment.titleText.setText("尤克里里");
        fragment.getActivity().findViewById(R.id.barRightTextView).setVisibility(View.VISIBLE);

        fragment.rightActionButton = fragment.getActivity().findViewById(R.id.barRightButton);
        fragment.rightActionButton.setVisibility(View.VISIBLE);
        fragment.rightActionButton.setOnClickListener(new AutoToggleListener(this));
    }
}
