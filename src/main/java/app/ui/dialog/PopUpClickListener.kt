package app.ui.dialog

import android.view.View

class PopUpClickListener(private val which: Int, private val owner: PopUpDialog) : View.OnClickListener {
    /**
     * 0 is the image, which hands the popup's link to the listener; every click closes the popup.
     */
    override fun onClick(v: View?) {
        if (which == 0) owner.listener?.onConfirm()
        owner.close()
    }
}
