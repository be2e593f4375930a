/*
 * Concert stages, each carrying an Int code from 0 to 2.
 */
package com.alraro.android.elvilia.enums

enum class ConcertStatusType(val value: Int)
{
	Prepare(0), Progress(1), End(2)
}
