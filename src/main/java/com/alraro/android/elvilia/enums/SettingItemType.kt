/*
 * Five setting item kinds, from NONE through DIVIDER, in declaration order.
 */
package com.alraro.android.elvilia.enums

enum class SettingItemType
{
	NONE, SWITCH, TEXT, BUTTON, DIVIDER
}
