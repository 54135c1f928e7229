/*
 * Sizes and places the six string buttons from the guitar image's measured height, then looks up
 * the status text, in-tune icon, title text and bar right button and stores them on the
 * GuitarFragment. GuitarFragment.onCreateView posts this task to the guitar image.
 * FrequencyReceiver skips every frequency until this task has set the status text, so tuning
 * feedback starts only after it runs. It also shows the bar's right views and attaches an
 * AutoTuneClickListener to the bar button.
 */
package app.tuner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fanfanapps.AlmightyTuner.R;

public class ButtonLayoutTask implements Runnable {
        public final ImageView guitarImage;
        public final RelativeLayout.LayoutParams left1Params;
        public final RelativeLayout.LayoutParams left2Params;
        public final RelativeLayout.LayoutParams left3Params;
        public final RelativeLayout.LayoutParams right1Params;
        public final RelativeLayout.LayoutParams right2Params;
        public final RelativeLayout.LayoutParams right3Params;
        public final GuitarFragment fragment;

        public ButtonLayoutTask(GuitarFragment fragment, ImageView guitarImage, RelativeLayout.LayoutParams left1Params, RelativeLayout.LayoutParams left2Params, RelativeLayout.LayoutParams left3Params, RelativeLayout.LayoutParams right1Params, RelativeLayout.LayoutParams right2Params, RelativeLayout.LayoutParams right3Params) {
            this.fragment = fragment;
            this.guitarImage = guitarImage;
            this.left1Params = left1Params;
            this.left2Params = left2Params;
            this.left3Params = left3Params;
            this.right1Params = right1Params;
            this.right2Params = right2Params;
            this.right3Params = right3Params;
        }

        @Override
        public void run() {
            // If the image has not been measured yet, getHeight returns 0 and every size and
            // margin below becomes 0.
            float height = this.guitarImage.getHeight();
            // Button size and offsets scale with the height of the guitar image
            float buttonWidth = (175.0f * height) / 1372.0f;
            this.left1Params.width = (int) buttonWidth;
            this.left1Params.height = (int) ((buttonWidth * 180.0f) / 192.0f);
            this.left1Params.topMargin = (int) ((height * 235.0f) / 1372.0f);
            // Every other button copies left1's width and height, so left1 must be computed first.
            this.left2Params.width = this.left1Params.width;
            this.left2Params.height = this.left1Params.height;
            // The same 1372 px image gives 135 px here. Left3, right2 and right3 reuse this margin
            // and right1 reuses left1's, so only two distinct margins exist.
            this.left2Params.topMargin = (int) ((height * 135.0f) / 1372.0f);
            this.left3Params.width = this.left1Params.width;
            this.left3Params.height = this.left1Params.height;
            this.left3Params.topMargin = this.left2Params.topMargin;
            this.right1Params.width = this.left1Params.width;
            this.right1Params.height = this.left1Params.height;
            this.right1Params.topMargin = this.left1Params.topMargin;
            this.right2Params.width = this.left1Params.width;
            this.right2Params.height = this.left1Params.height;
            this.right2Params.topMargin = this.left2Params.topMargin;
            this.right3Params.width = this.left1Params.width;
            this.right3Params.height = this.left1Params.height;
            this.right3Params.topMargin = this.left2Params.topMargin;
            // The params objects came from each button's getLayoutParams, and setting them back
            // makes the new sizes take effect.
            this.fragment.gLeft1.setLayoutParams(this.left1Params);
            this.fragment.gLeft2.setLayoutParams(this.left2Params);
            this.fragment.gLeft3.setLayoutParams(this.left3Params);
            this.fragment.gRight1.setLayoutParams(this.right1Params);
            this.fragment.gRight2.setLayoutParams(this.right2Params);
            this.fragment.gRight3.setLayoutParams(this.right3Params);
            // Until this assignment the fragment's statusText is null, and FrequencyReceiver
            // checks for that before handing frequencies to processFrequency.
            GuitarFragment.setStatusText(this.fragment, GuitarFragment.getFragmentView(this.fragment).findViewById(R.id.myTextView));
            GuitarFragment.getStatusText(this.fragment).setText("");
            GuitarFragment.setInTuneIcon(this.fragment, GuitarFragment.getFragmentView(this.fragment).findViewById(R.id.myImag_duigou_guitar));
            // processFrequency will not play the confirmation sound while the icon is gone.
            GuitarFragment.getInTuneIcon(this.fragment).setVisibility(View.GONE);
            // The title text and bar right button belong to the activity's layout rather than the
            // fragment view, so they are found through getActivity.
            GuitarFragment.setTitleText(this.fragment, this.fragment.getActivity().findViewById(R.id.bartitleText));
            GuitarFragment.getTitleText(this.fragment).setText("吉他");
            this.fragment.getActivity().findViewById(R.id.barRightTextView).setVisibility(View.VISIBLE);
            GuitarFragment.setBarRightButton(this.fragment, this.fragment.getActivity().findViewById(R.id.barRightButton));
            GuitarFragment.getBarRightButton(this.fragment).setVisibility(View.VISIBLE);
            GuitarFragment.getBarRightButton(this.fragment).setOnClickListener(new AutoTuneClickListener(this));
        }
    }
