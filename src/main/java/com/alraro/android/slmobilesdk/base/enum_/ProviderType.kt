/*
 * Six providers. Each constant overrides toString to return exactly its own constant name, so
 * toString and name always agree.
 */
package com.alraro.android.slmobilesdk.base.enum_

enum class ProviderType {
    GOOGLE {
        override fun toString(): String {
            return "GOOGLE"
        }
    },
    APPLE {
        override fun toString(): String {
            return "APPLE"
        }
    },
    KAKAO {
        override fun toString(): String {
            return "KAKAO"
        }
    },
    FACEBOOK {
        override fun toString(): String {
            return "FACEBOOK"
        }
    },
    LINE {
        override fun toString(): String {
            return "LINE"
        }
    },
    TWITTER {
        override fun toString(): String {
            return "TWITTER"
        }
    },
    ;
}
