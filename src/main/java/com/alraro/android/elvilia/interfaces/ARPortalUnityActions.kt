/*
 * Declares what an implementer must supply: getters for stream URL, cookie data, concert status,
 * camera angle and volumes, plus commands to exit and show dialogs.
 */
package com.alraro.android.elvilia.interfaces

interface ARPortalUnityActions
{
	fun getStreamingUrl360(): String?

	fun getConcertStatus(): Int

	fun getSignedCookieData(): String?

	fun get360CameraAngle(): Float
	fun getMusicVolume(): Float
	fun getOutsideVolume(): Float
	fun isPurchased(): Boolean
	fun isBackStageOn(): Boolean

	fun playerExit()
	fun showExitDialog()
	fun showGuideDialog()
	fun showGuideText(state: Int)
	fun showPurchaseDialog()
}
