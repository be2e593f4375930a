package app.ui.dialog

import android.content.Context
import android.view.View
import app.data.repository.ApiRepository

/**
 * which 0 is the image and 1 is "don't show again"; any other value only closes.
 */
class PopUpClickListener(private val which: Int, private val owner: PopUpDialog) : View.OnClickListener {
    /**
     * 0 is the image, which hands the popup's link to the listener; every click closes the popup.
     */
    override fun onClick(v: View?) {
        if (which == 0) owner.listener?.onConfirm()
        // 1 is "don't show again": flags the first popup's uuid in the notice preferences that
        // MainActivity reads
        if (which == 1) ApiRepository.getInstance().appVersionResult.value?.popups?.firstOrNull()?.uuid?.also {
            // With no view, no popup or no uuid nothing is stored, and the popup still closes.
            v?.context?.getSharedPreferences("com.alraro.android.elvilia.preferences.notice", Context.MODE_PRIVATE)?.edit()?.putBoolean(it, true)?.apply()
        }
        owner.close()
    }
}
