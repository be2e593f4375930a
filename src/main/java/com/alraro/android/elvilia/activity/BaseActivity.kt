/*
 * Gives activities one shared loading dialog. showLoading builds a dimmed, non-cancelable
 * ProgressDialog with the first non-null context and reuses it afterwards. Both methods check
 * isShowing, so repeated calls do nothing, and a null context does nothing.
 */
package com.alraro.android.elvilia.activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog.ProgressDialog

open class BaseActivity : AppCompatActivity() {
    var loadingDialog: ProgressDialog? = null

    fun showLoading(context: Context?) {
        context?.run {
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog(this).apply {
                    setDimBehind(true)
                    setCancelable(false)
                    initProgress()
                }
            }

            loadingDialog?.run {
                if (!isShowing) {
                    show()
                }
            }
        }
    }

    fun hideLoading() {
        loadingDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }
}
