package com.alraro.android.elvilia.activity

import app.webview.InWebViewModel

/**
 * The in-web screen's back button: closes the activity with the slide-down transition.
 */
class InWebViewActivityBackHandler(val activity: InWebViewActivity) : InWebViewModel.Callback {

    /**
     * Closing goes through closeWithTransition, not a plain finish, so the exit transition plays.
     */
    fun onBackButtonClick() {
        activity.closeWithTransition()
    }
}
