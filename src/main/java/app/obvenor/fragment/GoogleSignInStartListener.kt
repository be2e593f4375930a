/*
 * Once the earlier Google task completes, whatever its outcome, launches the client's sign-in
 * intent from the fragment with request code 4001.
 */
package app.obvenor.fragment

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class GoogleSignInStartListener(private val fragment: SLGoogleSignInFragment) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        fragment.googleSignInClient.signInIntent.let { signInIntent ->
            fragment.startActivityForResult(signInIntent, 4001)
        }
    }
}
