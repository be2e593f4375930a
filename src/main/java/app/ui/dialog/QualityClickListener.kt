package app.ui.dialog

import android.view.View
import app.ar.QualityManager
import com.alraro.android.elvilia.activity.VideoActivityQualityListener

class QualityClickListener(
        private val sheet: QualityBottomSheet,
        private val index: Int,
        private val text: CharSequence
    ) : View.OnClickListener {
        /**
         * index is the format index j within its group and text is its label, e.g. "720P". The
         * sheet is dismissed before the choice is applied and reported.
         */
        override fun onClick(view: View?) {

            sheet.dismiss()

            QualityManager.setQuality(index, text.toString())

            sheet.listener?.let {
                (it as VideoActivityQualityListener).onQualitySelected(text.toString())
            }
        }
    }
