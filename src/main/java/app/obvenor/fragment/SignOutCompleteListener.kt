/*
 * Closes the Google sign-in fragment's host when sign-out completes, whether it succeeded or not.
 */
package app.obvenor.fragment

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SignOutCompleteListener(private val fragment: SLGoogleSignInFragment) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        fragment.finishHost()
    }

}
