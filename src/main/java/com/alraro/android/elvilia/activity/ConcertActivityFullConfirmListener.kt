package com.alraro.android.elvilia.activity

import app.ui.dialog.OEDialogFullConfirm

/**
 * The full-screen confirm dialog's listener for the concert screen; its confirm button only
 * closes the dialog.
 */
class ConcertActivityFullConfirmListener : OEDialogFullConfirm.FullConfirmDialogListener
