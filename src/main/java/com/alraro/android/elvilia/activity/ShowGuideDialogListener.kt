package com.alraro.android.elvilia.activity

import app.ui.dialog.GuideDialog

/**
 * The AR guide's listener: it names the activity whose Unity scene hears that the guide is done.
 */
class ShowGuideDialogListener(val activity: ARUnityActivity) : GuideDialog.GuideListener
