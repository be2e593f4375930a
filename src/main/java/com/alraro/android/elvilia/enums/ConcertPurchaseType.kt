package com.alraro.android.elvilia.enums

import com.google.gson.annotations.SerializedName

enum class ConcertPurchaseType
{
	// Each toString returns the same text as its @SerializedName value; keep both in step.
	@SerializedName("normal") NORMAL
	{
		override fun toString(): String
		{
			return "normal"
		}
	},
	@SerializedName("reserved") RESERVED
	{
		override fun toString(): String
		{
			return "reserved"
		}
	},
	@SerializedName("purchased") PURCHASED
	{
		override fun toString(): String
		{
			return "purchased"
		}
	}
}
