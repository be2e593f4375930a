/*
 * Inflates the guide layout from the context, which must be an Activity for the cast, and hands
 * this object to GuideClickListener so the confirm button reads listener and dialog at click time.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogGuideBinding
import com.alraro.android.elvilia.R

class GuideDialog(val context: Context, var listener: GuideListener?) {

    interface GuideListener

    lateinit var dataBinding: DialogGuideBinding
    /**
     * Never set here; the click listener skips dismissing while it is null.
     */
    var dialog: Dialog? = null

    fun setMessage(message: String) {
        dataBinding.dialogMessage.text = message
    }

    fun setTitle(title: String) {
        dataBinding.dialogTitle.text = title
    }

    init {
        dataBinding = DataBindingUtil.inflate(
            (context as Activity).layoutInflater,
            R.layout.dialog_guide,
            null,
            false
        )

        dataBinding.dialogNormalConfirmButton.setOnClickListener(GuideClickListener(this))

    }
}
