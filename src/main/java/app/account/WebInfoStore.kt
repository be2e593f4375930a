/*
 * Reads a JSON record of web settings from private SharedPreferences and derives the homepage and
 * terms strings from it. It returns an empty string whenever the record or the field is missing.
 */
package app.account

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alraro.android.elvilia.model.WebInfoModel

object WebInfoStore {

    val instance: WebInfoStore
        get() = this

    class WebInfoTypeToken : TypeToken<WebInfoModel>()

    fun getWebInfo(context: Context): WebInfoModel? {
        val datum = try {
            context.getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
                    .getString("web_url_info", null)
        } catch (e: Exception) {
            null
        }
        return if (datum != null) Gson().fromJson(datum, WebInfoTypeToken().type) else null
    }

    fun getHomepageUrl(context: Context): String {
        var url = getWebInfo(context)?.homepage?.trim() ?: ""

        // After surrounding whitespace is trimmed, only one trailing slash is removed: "abc/"
        // becomes "abc" and "abc//" becomes "abc/".
        if (url.isNotBlank() && url.last() == '/') {
            url = url.substring(0, url.length - 1)
        }

        return url
    }

    fun getTerms(context: Context): String {
        return getWebInfo(context)?.terms ?: ""
    }

}
