/*
 * Click handler that calls animateToSpinner and then startInstaller on the given InstallActivity,
 * in that order.
 */
package arcore.install;

import android.view.View;

import com.google.ar.core.InstallActivity;

public final class InstallClickListener implements View.OnClickListener {
    public final InstallActivity activity;

    public InstallClickListener(InstallActivity installActivity) {
        activity = installActivity;
    }

    public final void onClick(View view) {
        this.activity.animateToSpinner();
        this.activity.startInstaller();
    }
}
