package com.alraro.android.elvilia.activity

import app.ar.DialogHelper
import app.ui.concert.model.ConcertViewModel
import app.ui.dialog.OEDialogConfirm

/**
 * The concert view model's contract: each button of the concert screen acts on the activity. The
 * preview button is left to the activity, which first checks for Wi-Fi.
 */
abstract class ConcertActivityContract(val activity: ConcertActivity) : ConcertViewModel.ConcertContract {

    /**
     * Back goes through the activity's normal back handling.
     */
    fun onBack() {
        activity.onBackPressed()
    }

    // Shows the whole title and description in the notice dialog.
    fun onShowTitle(title: String?, description: String?) {
        // A null title or description shows as empty text.
        DialogHelper.showDialog(activity, title ?: "", description ?: "", object : OEDialogConfirm.ActionListener {
            // Confirm does nothing beyond what the dialog itself does.
            override fun onConfirm() {
            }
        })
    }

    fun onCancelReservation() {
        activity.reserveConcert()
    }

    fun onEntrance() {
        activity.concertEnter()
    }

    abstract fun onPreview()
}
