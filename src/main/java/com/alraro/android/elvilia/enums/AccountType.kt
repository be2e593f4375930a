/*
 * Lists the external account kinds, with UNKNOWN as the first entry.
 */
package com.alraro.android.elvilia.enums

enum class AccountType
{
	UNKNOWN, GOOGLE, APPLE, FACEBOOK, LINE, TWITTER, KAKAO
}
