package app.tuner.fragment;

import android.content.Context;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

/** Stands in for a tuner's needle and tells which way the last slide went (-1 left, 1 right). */
class Needle extends ImageView {
    Animation last;

    Needle(Context context) {
        super(context);
    }

    @Override
    public void startAnimation(Animation animation) {
        last = animation;
    }

    int direction() {
        Transformation t = new Transformation();
        last.initialize(1, 1, 1, 1);
        last.setStartTime(0);
        last.getTransformation(499, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return (int) Math.signum(values[Matrix.MTRANS_X]);
    }
}
