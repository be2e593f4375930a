/*
 * Persists one account record as JSON under a single key in private SharedPreferences. Each getter
 * re-reads and re-parses it through getAccount and falls back to an empty string or false. Each
 * setter rewrites the whole record after changing one field.
 */
package app.account

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alraro.android.elvilia.model.AccountModel

object AccountStore {

    val instance: AccountStore
        get() = this

    class AccountTypeToken : TypeToken<AccountModel>()

    fun getAccount(context: Context): AccountModel? {
        /**
         * A failure while opening or reading the preferences is treated the same as having no
         * stored account.
         */
        val datum = try {
            context.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE)
                .getString("account_data", null)
        } catch (e: Exception) {
            null
        }
        return if (datum != null) Gson().fromJson(datum, AccountTypeToken().type) else null
    }

    fun getNickName(context: Context): String {
        val account = AccountStore.instance.getAccount(context) ?: return ""
        // Null, empty and whitespace-only nicknames all come back as an empty string, and this
        // check guarantees the !! below never meets null.
        if (account.nickName.isNullOrBlank()) {
            return ""
        }
        return account.nickName!!
    }

    fun getProfileUrl(context: Context): String {
        return AccountStore.instance.getAccount(context)?.profileUrl ?: ""
    }

    fun getUuid(context: Context): String {
        return AccountStore.instance.getAccount(context)?.uuid ?: ""
    }

    fun getToken(context: Context): String {
        return AccountStore.instance.getAccount(context)?.token ?: ""
    }

    fun getRefreshToken(context: Context): String {
        return AccountStore.instance.getAccount(context)?.refreshToken ?: ""
    }

    fun isPushEnabled(context: Context): Boolean {
        return AccountStore.instance.getAccount(context)?.pushFlag ?: false
    }

    fun setToken(context: Context, token: String) {
        // With no stored account the new token is dropped rather than starting a new record;
        // setRefreshToken behaves the same way.
        val account: AccountModel = AccountStore.instance.getAccount(context) ?: return
        account.token = token
        val datum = Gson().toJson(account)
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // following getAccount already sees the new token.
        context.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE).edit()
            .putString("account_data", datum).apply()
    }

    fun setRefreshToken(context: Context, token: String) {
        val account: AccountModel = AccountStore.instance.getAccount(context) ?: return
        account.refreshToken = token
        val datum = Gson().toJson(account)
        context.getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE).edit()
            .putString("account_data", datum).apply()
    }

}
