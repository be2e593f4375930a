/*
 * Gives two web actions integer values: AppleLogin is 1 and TwitterLogon is 2.
 */
package com.alraro.android.slmobilesdk.base.enum_

enum class WebActionCodeType(val value: Int) {
    AppleLogin(1),
    TwitterLogon(2),
}
