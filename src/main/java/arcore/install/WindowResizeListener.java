/*
 * Animates the InstallActivity's window from a start width and height toward one shared end size,
 * setting the window layout on every animation frame.
 */
package arcore.install;

import android.animation.ValueAnimator;

import com.google.ar.core.InstallActivity;

public final class WindowResizeListener implements ValueAnimator.AnimatorUpdateListener {
    public final InstallActivity activity;
    public final int startWidth;
    public final int endSize;
    public final int startHeight;

    public WindowResizeListener(InstallActivity installActivity, int width, int endSize, int height) {
        this.activity = installActivity;
        this.startWidth = width;
        this.endSize = endSize;
        this.startHeight = height;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedFraction already includes the animator's interpolator, so an easing
        // interpolator makes the resize ease too.
        float inverse = 1.0F - animation.getAnimatedFraction();
        float fraction = animation.getAnimatedFraction();
        // Linear interpolation from startWidth toward endSize: start 100, endSize 300,
        // fraction 0.5 gives 100·0.5 + 300·0.5 = 200. Casting truncates toward zero.
        int width = (int)(startWidth * inverse + endSize * fraction);
        // Height uses the same fraction and endSize, so at fraction 1 the window is endSize by
        // endSize: start 200 by 400 with endSize 300 ends at 300 by 300.
        int height = (int)(startHeight * inverse + endSize * fraction);
        activity.getWindow().setLayout(width, height);
        activity.getWindow().getDecorView().refreshDrawableState();
    }
}
