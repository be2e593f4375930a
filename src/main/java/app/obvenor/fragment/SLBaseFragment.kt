/*
 * Base for the sign-in fragments that run inside a separate host activity. Subclasses supply a
 * layout id and a progress flag. When they are done they call finishWithResult, which wraps the
 * outcome in SLResult, passes it to the callback stored in AuthManager.sessionStore, and then
 * finishes the hosting activity. A flag written in onSaveInstanceState makes a recreated fragment
 * close its host at once instead of starting again.
 */
package app.obvenor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.AuthManager
import app.auth.model.SLResult
import app.auth.model.SLResultData
import app.res.R
import app.obvenor.ui.ProgressDialog
import java.util.HashMap

abstract class SLBaseFragment : Fragment() {
    private val TAG: String = SLBaseFragment::class.java.simpleName

    var rootView: View? = null
    var progressDialog: ProgressDialog? = null
    var cache: HashMap<*, *>? = null

    abstract fun getLayoutResId(): Int
    abstract fun shouldShowProgress(): Boolean

    protected open fun onRootViewReady() {
        // do nothing.
    }

    fun finishWithResult(success: Boolean, resultData: SLResultData) {
        val result = SLResult(
            success, resultData
        )
        // If no callback is stored, the result is dropped, but the host still finishes.
        AuthManager.sessionStore.callback?.onResult(result)

        finishHost()
    }

    open fun finishHost() {
        val act = activity
        if (act != null) {
            act.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance closes its host without delivering any result and without building
        // the progress dialog.
        if (savedInstanceState != null && savedInstanceState.getBoolean("is_saved_instance_state")) {
            finishHost()
        } else {
            val context = activity
            if (context != null) {
                progressDialog = ProgressDialog(context)
                progressDialog?.let { dialog ->
                    dialog.progress.indeterminateDrawable =
                        dialog.context.resources.getDrawable(R.drawable.circular_progress)
                    dialog.progress.isIndeterminate = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A layout id of 0 or less means no view: rootView stays null and onRootViewReady is not
        // called.
        if (getLayoutResId() > 0) {
            rootView = inflater.inflate(getLayoutResId(), null)
            onRootViewReady()
        }
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_saved_instance_state", true)
    }

    open fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
