/*
 * Animator listener that calls showSpinner on the given InstallActivity when an animation ends,
 * which also happens after a cancel; the other callbacks keep the adapter's empty defaults.
 */
package arcore.install;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.ar.core.InstallActivity;

public final class SpinnerAnimatorListener extends AnimatorListenerAdapter {
    public final InstallActivity activity;

    public SpinnerAnimatorListener(InstallActivity installActivity) {
        this.activity = installActivity;
    }

    public final void onAnimationEnd(Animator animation) {
        this.activity.showSpinner();
    }
}
