package com.alraro.android.elvilia.enums

import f.e.f.t.c

enum class ConcertPurchaseType
{
	// Each toString returns the same text as its @c value; keep both in step.
	@c("normal") NORMAL
	{
		override fun toString(): String
		{
			return "normal"
		}
	},
	@c("reserved") RESERVED
	{
		override fun toString(): String
		{
			return "reserved"
		}
	},
	@c("purchased") PURCHASED
	{
		override fun toString(): String
		{
			return "purchased"
		}
	}
}
