/*
 * Click handler that ends the given InstallActivity with failure, giving an
 * UnavailableUserDeclinedInstallationException as the reason.
 */
package arcore.install;

import android.view.View;

import com.google.ar.core.InstallActivity;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public final class DeclineClickListener implements View.OnClickListener {
    public final InstallActivity activity;

    public DeclineClickListener(InstallActivity installActivity) {
        this.activity = installActivity;
    }

    public final void onClick(View v) {
        this.activity.finishWithFailure(new UnavailableUserDeclinedInstallationException());
    }
}
