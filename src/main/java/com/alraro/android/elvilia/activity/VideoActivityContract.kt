package com.alraro.android.elvilia.activity

import app.ui.setting.model.MainViewModel
import com.airbnb.lottie.LottieAnimationView

/**
 * The video screen's side of its view model: a tap on the heart button.
 */
interface VideoActivityContract : MainViewModel.MainContract {
    fun heartClick(animationView: LottieAnimationView)
}
