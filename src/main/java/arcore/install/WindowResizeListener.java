package arcore.install;

import android.animation.ValueAnimator;

import com.google.ar.core.InstallActivity;

public final class WindowResizeListener implements ValueAnimator.AnimatorUpdateListener {
    public final InstallActivity activity;
    public final int startWidth;
    public final int widthDelta;
    public final int startHeight;

    public WindowResizeListener(InstallActivity installActivity, int width, int deltaWidth, int height) {
        this.activity = installActivity;
        this.startWidth = width;
        this.widthDelta = deltaWidth;
        this.startHeight = height;
    }

    /**
     * Resizes the window on each animation frame.
     */
    public final void onAnimationUpdate(ValueAnimator animation) {
        float inverse = 1.0F - animation.getAnimatedFraction();
        float anim = animation.getAnimatedFraction();
        // Linear interpolation from startWidth toward widthDelta: start 100, widthDelta 300,
        // fraction 0.5 gives 100·0.5 + 300·0.5 = 200. Casting truncates toward zero.
        int width = (int)((float)startWidth * inverse + (float)widthDelta * anim);
        int height = (int)((float)startHeight * inverse + (float)widthDelta * anim);
        activity.getWindow().setLayout(width, height);
        // Refreshes the decor view's drawable state after each resize.
        activity.getWindow().getDecorView().refreshDrawableState();
    }
}
