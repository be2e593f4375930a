/*
 * Handles a tap on the quality sheet's Auto entry. It dismisses the sheet, switches QualityManager
 * to automatic quality and reports "Auto".
 */
package app.ui.dialog

import android.view.View
import app.ar.QualityManager
import com.alraro.android.elvilia.activity.VideoActivityQualityListener

class AutoQualityClickListener(
    private val sheet: QualityBottomSheet
    ) : View.OnClickListener {
        override fun onClick(view: View?) {

            sheet.dismiss()

            QualityManager.setAutoQuality()

            // The listener must implement VideoActivityQualityListener, or this cast throws.
            sheet.listener?.let {
                (it as VideoActivityQualityListener).onQualitySelected("Auto")
            }
        }
    }
