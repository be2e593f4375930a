/*
 * Keeps one ProgressDialog per fragment instance, built on first use and then reused. showLoading
 * shows it only if it is hidden, and hideLoading dismisses it only while it is showing, so calling
 * either one twice does no harm.
 */
package app.ui.base

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.dialog.ProgressDialog

/**
 * 로딩 다이얼로그를 표시하는 베이스 프래그먼트
 * 뷰가 종료될 때 호출되는 clearViews 를 각 프래그먼트에서 구현한다.
 */
abstract class BaseDialogFragment : Fragment() {
    var loadingDialog: ProgressDialog? = null

    abstract fun clearViews()

    fun showLoading(context: Context?) {
        // A null context, which getContext returns when the fragment is not attached, makes this
        // call do nothing.
        if (context != null) {
            if (loadingDialog == null) {
                // Built once and kept after dismissal, so repeated calls don't create more
                // dialogs. Because it is not cancelable, it stays up until hideLoading is called.
                loadingDialog = ProgressDialog(context).apply {
                    setDimBehind(true)
                    setCancelable(false)
                    initProgress()
                }
            }
            loadingDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }
    }

    fun hideLoading() {
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                loadingDialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
