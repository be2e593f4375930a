/*
 * Two web kinds, each holding an Int value equal to its ordinal.
 */
package com.alraro.android.elvilia.enums

enum class WebType(val value: Int)
{
	Internal(0), External(1)
}
