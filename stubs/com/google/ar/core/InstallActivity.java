// Stand-in for ARCore (com.google.ar:core): the copies of its install and face internals under
// arcore/install need members the served jar hides, so ARCore counts as a device here, one that
// has ARCore installed. Only the members the app calls.
package com.google.ar.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

/** The install prompt: its install button opens ARCore's store page. */
public class InstallActivity extends Activity {
    private Exception failure;

    public void finishWithFailure(Exception exception) {
        failure = exception;
        finish();
    }

    public void animateToSpinner() {
        showSpinner();
    }

    public void showSpinner() {
        setContentView(new ProgressBar(this));
    }

    public void startInstaller() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.ar.core")));
    }
}
