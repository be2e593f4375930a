/*
 * Four action kinds: login, logout, logout followed by login, and loading a URL.
 */
package com.alraro.android.slmobilesdk.base.enum_

enum class ActionType {
    LOGIN,
    LOGOUT,
    LOGOUT_AND_LOGIN,
    LOAD_URL,
}
