/*
 * Turns a WebView's browser-chrome events into app behavior: most are forwarded to an optional
 * WebChromeListener, while JavaScript alert and confirm calls and geolocation prompts become
 * AlertDialogs built on context. Each JS dialog is wired with the nested button, cancel and key
 * listeners, so the page's JsResult is settled by whichever of the button, a cancel or the back
 * key closes it. The same object serves as a MediaPlayer completion and error listener and
 * forwards both. File choosing goes to the listener when one exists; otherwise an image chooser is
 * launched and the WebView's callback is held in filePathCallback.
 */
package app.elvilia.chat.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ar.logVerbose
import app.paging.WebChromeListener
import com.alraro.android.elvilia.R

open class BaseWebChromeClient(
    val context: Context,
    val listener: WebChromeListener?
) : WebChromeClient(), MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private val TAG = BaseWebChromeClient::class.java.name
    /**
     * Used only when no listener is set: a new chooser request first hands null to the previous
     * callback, then stores the new one.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    // buttonIndex 0 confirms the result, 1 cancels it
    class JsConfirmClickListener(private val buttonIndex: Int, private val result: Any?) : DialogInterface.OnClickListener {
        /**
         * Index 0 is given by the positive button and confirms, 1 by the negative button and
         * cancels; any other index throws.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (buttonIndex) {
                0 -> (result as JsResult).confirm()
                1 -> (result as JsResult).cancel()
                else -> throw NullPointerException()
            }
        }
    }

    class JsAlertOkListener(private val result: JsResult) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            result.confirm()
        }
    }

    class JsAlertCancelListener(private val result: JsResult) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface) {
            // An alert has no negative outcome, so even a cancel settles it by confirming.
            result.confirm()
        }
    }

    class JsAlertKeyListener(private val result: JsResult) : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
            // Back settles the alert once, on release, and closes it without a cancel that would
            // settle it again; returning true for all other keys consumes them, so they never
            // reach the dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event?.action == KeyEvent.ACTION_UP) {
                    result.confirm()
                    dialog.dismiss()
                }
                return true
            }
            return true
        }
    }

    class JsConfirmCancelListener(private val result: JsResult) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface) {
            result.cancel()
        }
    }

    class JsConfirmKeyListener(private val result: JsResult) : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
            // Back on a confirm counts as cancel, matching the negative button, once, on release.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event?.action == KeyEvent.ACTION_UP) {
                    result.cancel()
                    dialog.dismiss()
                }
                return true
            }
            return true
        }
    }

    override fun onCloseWindow(wv: WebView) {
        "onCloseWindow".logVerbose(TAG)
        listener?.onCloseWindow()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        listener?.onCompletion()
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        consoleMessage.message()?.let {
            "onConsoleMessage-$it".logVerbose(TAG)
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onCreateWindow(
        view: WebView, isDialog: Boolean, isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // False is returned whether or not the hit test carries an extra, which tells WebView no
        // new window was made.
        view.hitTestResult?.extra?.let {
            return false
        }
        return false
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Per MediaPlayer's contract, true marks the error handled so onCompletion is not called
        // afterwards; without a listener, false lets completion follow.
        if (listener == null) {
            return false
        }
        listener.onError()
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String, callback: GeolocationPermissions.Callback
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Allow $origin to access your location?")
        builder.setCancelable(true)
        // The last argument false means the choice is not retained, so the same origin is prompted
        // again next time.
        builder.setPositiveButton(R.string.confirm) { _, _ -> callback.invoke(origin, true, false) }
        builder.setNegativeButton(R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
        // Back or another cancel denies access, the same as the negative button.
        builder.setOnCancelListener { callback.invoke(origin, false, false) }
        builder.create()
        builder.show()
    }

    override fun onHideCustomView() {
        listener?.onHideCustomView()
    }

    /**
     * Returning true tells WebView the client shows the dialog and will settle result; the
     * positive button, a cancel and the back key each confirm it.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.confirm, JsAlertOkListener(result))
        // The key listener consumes back, so this fires only for cancels by other means.
        builder.setOnCancelListener(JsAlertCancelListener(result))
        builder.setOnKeyListener(JsAlertKeyListener(result))
        builder.create()
        builder.show()
        return true
    }

    /**
     * Same wiring as onJsAlert, except that the negative button, a cancel and back all cancel
     * result, and only the positive button confirms.
     */
    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.confirm, JsConfirmClickListener(0, result))
        builder.setNegativeButton(R.string.cancel, JsConfirmClickListener(1, result))
        builder.setOnCancelListener(JsConfirmCancelListener(result))
        builder.setOnKeyListener(JsConfirmKeyListener(result))
        builder.create()
        builder.show()
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        "onProgressChanged:$newProgress".logVerbose(TAG)
        listener?.onProgressChanged(newProgress)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        listener?.onShowCustomView(view, callback)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // With a listener the whole choice, including settling filePathCallback, is left to it;
        // true is returned on both paths, promising WebView a later answer.
        if (listener != null) {
            listener.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        } else {
            if (this.filePathCallback != null) {
                this.filePathCallback!!.onReceiveValue(null)
            }
            this.filePathCallback = filePathCallback
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // Only openable images are offered, e.g. a gallery photo, whatever the page's
            // fileChooserParams asked for.
            contentSelectionIntent.type = "image/*"

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")

            // context must be an Activity here, or the cast throws ClassCastException.
            val activity = context as Activity
            // The pick comes back to that Activity's onActivityResult under request code 102;
            // nothing in this class reads it.
            activity.startActivityForResult(chooserIntent, 102)
        }
        return true
    }

    override fun onShowCustomView(
        view: View?, requestedOrientation: Int,
        callback: CustomViewCallback?
    ) {
        listener?.onShowCustomView(view, requestedOrientation, callback)
    }
}
