package com.alraro.android.elvilia.activity

import app.ui.setting.model.VideoViewModel
import com.airbnb.lottie.LottieAnimationView

/**
 * The video screen's side of its view model: a tap on the heart button.
 */
interface VideoActivityContract : VideoViewModel.VideoContract {
    /**
     * The tapped heart view arrives already cast to LottieAnimationView.
     */
    fun heartClick(animationView: LottieAnimationView)
}
