package com.alraro.android.elvilia.activity

import app.ar.DialogHelper
import app.login.viewmodel.LoginViewModel
import app.ui.dialog.OEDialogConfirm
import com.alraro.android.elvilia.R

/**
 * The login screen's side of LoginViewModel: reaches the activity through the view model factory
 * that created it, and shows the policy notice.
 */
class LoginActivityContract(private val outer: Outer) : LoginViewModel.LoginContract {

    interface Outer {
        fun getActivity(): LoginActivity
    }

    fun getOuter(): Outer = outer

    // The notice dialog's action does nothing, so confirming only closes it.
    fun showPolicyMessage() {
        // The activity is fetched from outer on each call, so the dialog uses whichever activity
        // outer holds now.
        val activity = outer.getActivity()
        // The title is the notice string, and the body is the policy check message.
        DialogHelper.showDialog(activity,
                activity.getString(R.string.dialog_title_notice), activity.getString(R.string.error_login_check_policy_button),
                object : OEDialogConfirm.ActionListener {
                    override fun onConfirm() {
                    }
                })
    }
}
