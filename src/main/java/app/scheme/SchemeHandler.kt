/*
 * Decides how URLs met in the app's WebView are handled; true means the URL was dealt with here,
 * false lets the WebView load it. Links with the fanbox scheme are dispatched on their host, and
 * for the open host on the name query parameter, to screens, dialogs, custom tabs and share or
 * mail choosers. http and https fall through, and market links go to a viewing app. Anything else
 * is parsed as an intent URI and opened by its data; when no app takes it, showInstallPrompt
 * offers a store page. The private listeners carry the dialog button actions, and buildInwebUrl
 * builds the link that the inweb case decodes.
 */
package app.scheme

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

import androidx.browser.customtabs.CustomTabsIntent

import com.google.gson.Gson
import com.alraro.android.elvilia.R
import com.alraro.android.elvilia.model.SchemeParamsModel

import app.ar.DialogHelper
import app.ar.OEUtils
import app.ui.dialog.OEDialogConfirm.ActionListener
import app.ui.dialog.OEDialog

import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder

object SchemeHandler {

    /**
     * Every fanbox link returns true, even one with an unknown host or name, so such links are
     * consumed instead of being loaded by the WebView.
     */
    fun handleUrl(context: Context, view: WebView?, url: String?): Boolean {

        val uri: Uri? = Uri.parse(url ?: "")
        if (uri == null) {
            return false
        }

        when (uri.scheme) {
            "fanbox" -> {

                when (uri.host) {
                    "open" -> {
                        val nameParam = uri.getQueryParameter("name")

                        // A missing name or the value main does nothing except report the link as
                        // handled.
                        if (nameParam != null && nameParam != "main") {

                            val uuid = uri.getQueryParameter("uuid")
                            val params = uri.getQueryParameter("params")

                            when (nameParam) {
                                "concert" -> {
                                    val bundle = Bundle()
                                    if (url != null) {
                                        bundle.putString("extra_concert_item_data", uuid)
                                    }
                                    OEUtils.openConcertScreen(context, bundle, null)
                                }

                                "setting" -> OEUtils.openSettingsActivity(context)

                                "login" -> OEUtils.openLoginActivity(context, null)

                                "logout" -> {
                                    val title = context.getString(R.string.dialog_title_notice)
                                    val contents =
                                        context.getString(R.string.message_logout_dialog)
                                    OEDialog(
                                        context,
                                        LogoutListener(uuid, params, uri, url, context, view)
                                    ).show(title, contents)

                                }

                                "inweb" -> {

                                    // params must be a JSON object whose title and url are
                                    // URL-encoded, as buildInwebUrl writes them. A null result
                                    // from Gson, for example when params is absent, ends handling
                                    // with true.
                                    val schemeParamsModel =
                                        Gson().fromJson(params, SchemeParamsModel::class.java) ?: return true

                                    val title =
                                        URLDecoder.decode(schemeParamsModel.title, "UTF-8")
                                    val urlParam = URLDecoder.decode(schemeParamsModel.url, "UTF-8")

                                    // An absent sso flag is treated as false.
                                    OEUtils.openWebView(
                                        context, title, urlParam, schemeParamsModel.sso ?: false, false
                                    )
                                }
                            }
                        }

                        return true
                    }

                    "external_link" -> {
                        // This shadows the outer url, and a link with no url parameter still
                        // counts as handled.
                        val url = uri.getQueryParameter("url") ?: return true

                        // The tab slides in from the right, and on exit the enter_from_left and
                        // exit_to_right animations play.
                        val builder = CustomTabsIntent.Builder()
                        builder.setStartAnimations(
                            context, R.anim.enter_from_right, R.anim.exit_to_left
                        )
                        builder.setExitAnimations(
                            context, R.anim.enter_from_left, R.anim.exit_to_right
                        )
                        val customTabsIntent = builder.build()
                        customTabsIntent.launchUrl(context, Uri.parse(url))

                        return true
                    }

                    "mailto" -> {
                        // With no address parameter the chooser still opens, with an empty mailto
                        // recipient.
                        val uriString = uri.getQueryParameter("address") ?: ""

                        val newIntent = Intent.createChooser(
                            Intent(
                                Intent.ACTION_SENDTO, Uri.fromParts("mailto", uriString, null)
                            ), context.getString(R.string.mail_to_title)
                        )
                        context.startActivity(newIntent)

                        return true
                    }

                    "close_activity" -> {
                        (context as Activity).finish()
                        return true
                    }

                    "share" -> {
                        val message = uri.getQueryParameter("message") ?: ""
                        val url = uri.getQueryParameter("url") ?: ""

                        // For example, message Hi and url x.com give the text "Hi x.com"; when
                        // both are absent the text is a single space.
                        val contents: String = message + " " + url
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                        intent.putExtra(Intent.EXTRA_TEXT, contents)

                        val newIntent =
                            Intent.createChooser(intent, context.getString(R.string.share_title))
                        context.startActivity(newIntent)
                        return true
                    }

                    "alert" -> {
                        val title = uri.getQueryParameter("title") ?: ""
                        val message = uri.getQueryParameter("message") ?: ""

                        // The confirm action does nothing, so the dialog only informs the user.
                        DialogHelper.showDialog(context, title, message, EmptyActionListener())
                        return true
                    }
                    "update" -> {
                        val title = context.getString(R.string.dialog_title_update)
                        val contents = context.getString(R.string.dialog_contents_update)
                        // Agreeing opens this app's store page, and declining ends the app through
                        // OEUtils.killApp.
                        OEDialog(
                            context,
                            UpdateListener(uri, url, context, view)
                        ).show(title, contents)
                        return true
                    }
                }
                // Unknown fanbox hosts reach this point and are consumed with no action.
                return true
            }

            "http", "https" -> return false
            "market" -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
                return true
            }

            else -> {
                // Any other scheme is read as an intent URI; a syntax error returns false, so the
                // WebView tries the URL itself.
                val intent: Intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return false
                }
                try {
                    // Only the parsed intent's data string is used, as an ACTION_VIEW target. The
                    // package and extras carried in the URI are not passed on.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(intent.dataString))
                    context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    // No app handles the link: offer to install the matching payment app
                    val realUrl = url ?: ""
                    val intentUrl = intent.dataString ?: ""
                    when {
                        realUrl.startsWith("ispmobile://") -> {
                            showInstallPrompt(context, view, "ISP", realUrl)
                        }
                        realUrl.startsWith("intent://") -> {
                            showInstallPrompt(context, view, "ETC", realUrl)
                        }
                        intentUrl.startsWith("hdcardappcardansimclick://") -> {
                            showInstallPrompt(context, view, "HYUNDAI_CARD", realUrl)
                        }
                        intentUrl.startsWith("shinhan-sr-ansimclick://") -> {
                            showInstallPrompt(context, view, "SHINHAN_CARD", realUrl)
                        }
                        intentUrl.startsWith("mpocket.online.ansimclick://") -> {
                            showInstallPrompt(context, view, "SAMSUNG_CARD", realUrl)
                        }
                        intentUrl.startsWith("lottesmartpay://") -> {
                            showInstallPrompt(context, view, "LOTTE_CARD_PAY", realUrl)
                        }
                        intentUrl.startsWith("lotteappcard://") -> {
                            showInstallPrompt(context, view, "LOTTE_CARD", realUrl)
                        }
                        intentUrl.startsWith("kb-acp://") -> {
                            showInstallPrompt(context, view, "KB_CARD", realUrl)
                        }
                        intentUrl.startsWith("hanaansim://") -> {
                            showInstallPrompt(context, view, "HANA_CARD", realUrl)
                        }
                        intentUrl.startsWith("droidxantivirusweb://") -> {

                            showInstallPrompt(context, view, "DROIDX", realUrl)
                        }
                        intentUrl.startsWith("payco://") -> {

                            showInstallPrompt(context, view, "PAYCO", realUrl)
                        }
                        !intentUrl.startsWith("vguardend://") -> {
                            return false
                        }
                    }
                }
                return true
            }
        }
    }


    /**
     * Maps each key to what opens when the user agrees. ISP is a web page loaded in the WebView,
     * ETC is a store search prefix that PaymentAppListener completes with a package name, and the
     * other keys are store detail links.
     */
    fun showInstallPrompt(context: Context, view: WebView?, key: String, url: String?) {
        val map = HashMap<String, String>()
        map["ISP"] =
            "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"
        map["HYUNDAI_CARD"] = "market://details?id=com.hyundaicard.appcard"
        map["SAMSUNG_CARD"] = "market://details?id=kr.co.samsungcard.mpocket"
        map["LOTTE_CARD_PAY"] = "market://details?id=com.lotte.lottesmartpay"
        map["LOTTE_CARD"] = "market://details?id=com.lcacApp"
        map["SHINHAN_CARD"] = "market://details?id=com.shcard.smartpay"
        map["KB_CARD"] = "market://details?id=com.kbcard.cxh.appcard"
        map["HANA_CARD"] = "market://details?id=com.ilk.visa3d"
        map["PAYCO"] = "market://details?id=com.nhnent.payapp"
        map["DROIDX"] = "market://details?id=net.nshc.droidxantivirus"
        map["ETC"] = "market://search?q="

        OEDialog(context, PaymentAppListener(map, key, view, context, url)).show(
            context.getString(R.string.dialog_title_alert),
            "결제 앱이 없습니다. 설치해주세요."
        )
    }

    private class UpdateListener(
        uri: Uri,
        url: String?,
        private val context: Context,
        view: WebView?
    ) : OEDialog.DialogListener {
        /**
         * The store link is fixed to this app's own package id.
         */
        override fun onPositive() {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("market://details?id=com.alraro.android.elvilia")
            context.startActivity(i)
        }

        override fun onNegative() {
            OEUtils.killApp()
        }
    }

    /**
     * Carries out the choice made in the install prompt shown by showInstallPrompt.
     */
    private class PaymentAppListener(
        private val map: HashMap<String, String>,
        private val key: String,
        private val view: WebView?,
        private val context: Context,
        private val url: String?
    ) : OEDialog.DialogListener {
        override fun onPositive() {
            var checkPackage = map[key]
            // The ISP page is loaded into the given WebView and then the hosting activity is
            // finished; with a null view only the finish happens.
            if (key == "ISP") {
                view?.loadUrl(checkPackage!!)
                (context as Activity).finish()
            } else {
                if (key == "ETC") {
                    try {
                        val exceptIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        checkPackage += exceptIntent.`package`
                    } catch (e: URISyntaxException) {
                    }
                }
                val uri = Uri.parse(checkPackage)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // When no app can open the store link, the exception is swallowed and nothing else
                // happens.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }

        /**
         * Declining finishes the hosting activity, which requires context to be an Activity.
         */
        override fun onNegative() {
            (context as Activity).finish()
        }
    }

    /**
     * Agreeing logs out through OEUtils.logout, and declining leaves the session as it is.
     */
    private class LogoutListener(
        uuid: String?, params: String?, uri: Uri, url: String?, private val context: Context,
        view: WebView?
    ) : OEDialog.DialogListener {

        override fun onPositive() {
            OEUtils.logout(context)
        }

        override fun onNegative() {}
    }

    private class EmptyActionListener : ActionListener {
        override fun onConfirm() {}
    }

    fun buildInwebUrl(title: String?, url: String?, sso: Boolean): String {
        if ((!title.isNullOrEmpty() && !url.isNullOrEmpty())) {
            val paramMap = HashMap<String, Any>()
            paramMap["title"] = URLEncoder.encode(title, "UTF-8")
            paramMap["url"] = URLEncoder.encode(url, "UTF-8")
            paramMap["sso"] = sso.toString()
            val params = Gson().toJson(paramMap).toString()
            return Uri.Builder()
                .scheme("fanbox")
                .authority("open")
                .appendQueryParameter("name", "inweb")
                .appendQueryParameter("params", params)
                .build().toString()
        }
        // A null or empty title or url yields an empty string instead of a link.
        return ""
    }
}
