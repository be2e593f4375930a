package com.alraro.android.elvilia.model

import f.e.f.t.c

/**
 * Every field defaults to null, so an absent key leaves it null; dates stay unparsed strings.
 */
data class AbsixModel(
        @c("title") val title: String? = null,
        @c("uuid") val uuid: String? = null,
        @c("viralStartDate") val viralStartDate: String? = null,
        @c("viralEndDate") val viralEndDate: String? = null,
        @c("viralUrl") val viralUrl: String? = null,
        @c("preStartDate") val preStartDate: String? = null,
        @c("preEndDate") val preEndDate: String? = null,
        @c("preDescription") val preDescription: String? = null,
        @c("preUrl") val preUrl: String? = null
)
