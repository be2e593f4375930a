/*
 * Builds and shows three kinds of modal dialogs from wrapper objects that carry a data binding and
 * a dialog field. Each method creates its wrapper around the caller's listener and fills the bound
 * views with text. It then stores a new untitled, non-cancelable Dialog on the wrapper, sets the
 * binding root as its content, attaches a key listener and shows it. The confirm and network
 * variants also use a translucent color background and stretch the window to fill the screen after
 * showing it.
 */
package app.ar

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.ui.dialog.OEDialogConfirm
import app.ui.dialog.OEDialogFull
import app.ui.dialog.ConfirmKeyListener
import app.ui.dialog.DismissKeyListener
import app.ui.dialog.NetworkDialog
import app.ui.dialog.NetworkKeyListener
import com.alraro.android.elvilia.R

object DialogHelper {

    // 팝업 창을 보여준다.
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        listener: OEDialogConfirm.ActionListener
    ) {
        val dialogHelper = OEDialogConfirm(context, listener)
        with(dialogHelper) {
            dataBinding.titleView.text = title
            dataBinding.messageView.text = message
            // The Dialog is stored on the wrapper rather than in a local, and the dialog!! on the
            // next line depends on this assignment.
            dialog = Dialog(this.context)
            with(dialog!!) {
                // Android requires window features to be requested before content is set, so this
                // must stay ahead of setContentView.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawableResource(R.drawable.dialog_background)
                setContentView(dialogHelper.dataBinding.root)
                // Back presses and outside touches no longer dismiss the dialog on their own, so
                // key handling is left to the listener set next.
                setCancelable(false)
                setOnKeyListener(DismissKeyListener(this))
                show()
            }
        }
    }

    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText:String?,
        negativeButtonText:String?,
        isCanceledOnTouchOutside: Boolean,
        listener: OEDialogFull.ConfirmListener
    ) {
        val dialogHelper = OEDialogFull(context, listener)

        with(dialogHelper) {
            positiveButtonText?.let { dataBinding.confirmButton.setButtonText(it) }
            negativeButtonText?.let { dataBinding.cancelButton.setButtonText(it) }
            dataBinding.apply {
                titleView.text = title
                messageView.text = message

                // A blank message, meaning empty or whitespace only, hides the view so no empty
                // text area remains below the title.
                if(message.isBlank()) {
                    messageView.visibility = View.GONE
                }

            }

            dialog = Dialog(this.context)
            with(dialog!!) {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // parseColor reads the #AARRGGBB form, so the leading byte sets how transparent
                // the background is.
                window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#801d2128")))

                setContentView(dialogHelper.dataBinding.root)
                setCancelable(false)

                // The key listener is attached only when the flag is true; otherwise the dialog
                // keeps the non-cancelable default behavior for keys.
                if(isCanceledOnTouchOutside) this.setOnKeyListener(ConfirmKeyListener(this, dialogHelper, isCanceledOnTouchOutside))
                show()
                // The new attributes start from a copy of the live ones, so only width and height
                // change. They are applied after show() so the window already exists.
                val params = WindowManager.LayoutParams()
                params.copyFrom(window?.attributes)
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = params
            }
        }
    }


    fun showNetworkErrorDialog(
        context: Context,
        listener: NetworkDialog.NetworkListener
    ) {

        // getString returns a non-null String, so the ?.let blocks below always set both button
        // labels.
        val title = context.getString(R.string.dialog_network_error_title)
        val message = context.getString(R.string.dialog_network_error_message)
        val positiveButtonText = context.getString(R.string.dialog_network_confirm)
        val negativeButtonText = context.getString(R.string.dialog_network_cancel)

        val dialogHelper = NetworkDialog(context, listener)

        with(dialogHelper) {
            positiveButtonText?.let { dataBinding.confirmButton.setButtonText(it) }
            negativeButtonText?.let { dataBinding.cancelButton.setButtonText(it) }
            dataBinding.apply {
                titleText.text = title
                messageText.text = message

            }

            dialog = Dialog(this.context)
            with(dialog!!) {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#801d2128")))

                setContentView(dialogHelper.dataBinding.root)
                setCancelable(false)
                // Unlike the confirm dialog, this one always gets a key listener, and it passes
                // true as the flag.
                this.setOnKeyListener(NetworkKeyListener(this, dialogHelper, true))
                show()
                val params = WindowManager.LayoutParams()
                params.copyFrom(window?.attributes)
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = params
            }
        }
    }
}
