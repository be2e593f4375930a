package com.alraro.android.elvilia.activity

import app.ui.dialog.QualityBottomSheet

/**
 * What the video screen hears from the quality sheet: it closed, or a quality label was picked.
 */
interface VideoActivityQualityListener : QualityBottomSheet.QualityListener {
    /**
     * Called when the sheet closes. A pick arrives separately through onQualitySelected.
     */
    fun onDismissed()

    fun onQualitySelected(text: String)
}
