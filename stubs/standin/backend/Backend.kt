// Stand-in for the app's REST backend, which is not served: a small HTTP server on 127.0.0.1 inside
// the app's JVM that answers every call of app/network/api/ApiService.kt and app/sticker/api/StickerApi.kt
// from the in-memory State, plus the web pages the app opens, images and the signed-cookie stream host.
package standin.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class Backend private constructor(requestedPort: Int, dataFile: String) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
    val port: Int = server.address.port
    /** e.g. "http://127.0.0.1:PORT/": the app's REST base; stickers are under "<baseUrl>api/v1/concerts/<uuid>/". */
    val baseUrl = "http://127.0.0.1:$port/"
    private val state = System.currentTimeMillis().let { now ->
        val text = File(dataFile).readText().replace("{base}", baseUrl)
        State(resolveTimes(JsonParser.parseString(text), now).asJsonObject, baseUrl, now)
    }
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val pool = Executors.newCachedThreadPool { Thread(it, "standin-backend").apply { isDaemon = true } }
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "standin-backend-clock").apply { isDaemon = true } }
    private val realtimeLock = Any()

    init {
        server.createContext("/") { serve(it) }
        server.executor = pool
        server.start()
        publishRealtime()
        // concerts start and end with the clock: their realtime nodes follow
        ticker.scheduleAtFixedRate({ try { publishRealtime() } catch (e: Exception) { e.printStackTrace() } }, 1, 1, TimeUnit.SECONDS)
    }

    fun stop() {
        ticker.shutdownNow()
        server.stop(0)
        pool.shutdownNow()
    }

    /** For tests only: the billing service's part. Nothing else marks a ticket purchased. */
    fun markPaid(userUuidOrAccessToken: String, concertUuid: String) {
        state.markPaid(userUuidOrAccessToken, concertUuid)
        publishRealtime()
    }

    private fun publishRealtime() = synchronized(realtimeLock) {
        state.realtimeChanges(System.currentTimeMillis()).forEach { (uuid, value) -> Realtime.write(uuid, value) }
    }

    private class Answer(val status: Int, val type: String, val body: ByteArray)

    private fun json(status: Int, o: JsonObject) = Answer(status, "application/json; charset=utf-8", gson.toJson(o).toByteArray())
    private fun text(status: Int, s: String, type: String = "text/plain; charset=utf-8") = Answer(status, type, s.toByteArray())

    private fun serve(ex: HttpExchange) {
        val answer = try {
            route(ex)
        } catch (e: ApiError) {
            json(e.http, obj("httpCode" to e.http.toString(), "code" to e.code, "message" to e.message))
        } catch (e: RuntimeException) {
            if (e is com.google.gson.JsonParseException || e is IllegalStateException) json(400, obj("httpCode" to "400", "code" to "1001", "message" to "The request body is not valid JSON."))
            else json(500, obj("httpCode" to "500", "code" to "500", "message" to e.toString()))
        }
        publishRealtime()
        ex.responseHeaders.add("Content-Type", answer.type)
        ex.sendResponseHeaders(answer.status, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        ex.responseBody.use { it.write(answer.body) }
    }

    private fun route(ex: HttpExchange): Answer {
        val path = ex.requestURI.path.trim('/')
        val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').let(::decode) to it.substringAfter('=', "").let(::decode) }
        val now = System.currentTimeMillis()
        return when {
            path.startsWith("api/v1/") -> json(200, api(ex, path.removePrefix("api/v1/"), query, now))
            path == "web" || path.startsWith("web/") -> web(path.removePrefix("web").trim('/'), query, now)
            path.startsWith("images/") && path.endsWith(".png") -> Answer(200, "image/png", png(path))
            path.startsWith("streams/") -> stream(path, ex.requestHeaders.getFirst("Cookie"), now)
            else -> text(404, "Not found: /$path")
        }
    }

    private fun api(ex: HttpExchange, p: String, query: Map<String, String>, now: Long): JsonObject {
        val token: String? = ex.requestHeaders.getFirst("x-access-token")
        fun auth() = state.session(token, now)
        fun body(): JsonObject = ex.requestBody.bufferedReader().readText().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        fun lastId() = query["lastId"]?.toIntOrNull() ?: 0
        val method = ex.requestMethod
        return when ("$method $p") {
            "GET appversions" -> state.appVersion()
            "POST users" -> state.signIn(body(), now)
            "POST users/token" -> state.refresh(body(), now)
            "GET users/ping" -> auth().let { obj("httpCode" to "200", "code" to "200", "message" to "Ok") }
            "GET users/me" -> state.me(auth())
            "GET users/mypage" -> state.myPage(auth(), now)
            "POST users/ssoToken" -> state.ssoToken(auth(), now)
            "POST users/devices" -> state.device(auth(), body())
            "DELETE users/signout" -> state.signOut(token, body())
            "PUT users/updateNickName" -> state.updateNickName(auth(), body(), now)
            "PUT users/updatePushFlag" -> state.updatePushFlag(auth(), body())
            "GET messages" -> state.messages(auth(), now)
            "GET concerts" -> state.concertList(auth(), lastId(), now)
            "GET concerts/watched" -> state.watched(auth(), lastId())
            "POST concerts/enter" -> state.enter(auth(), body(), now)
            "POST concerts/hearts" -> state.heart(auth(), body())
            "GET reserves/me" -> state.reserved(auth(), lastId(), now)
            "POST reserves/concerts" -> state.reserve(auth(), body(), now)
            else -> {
                val seg = p.split('/')
                when {
                    method == "GET" && seg.size == 3 && seg[0] == "concerts" && seg[2] == "stickers" -> state.stickers(seg[1])
                    method == "GET" && seg.size == 2 && seg[0] == "concerts" -> state.concertItem(auth(), seg[1], now)
                    else -> throw ApiError(404, "404", "No such call: $method /api/v1/$p")
                }
            }
        }
    }

    /** The web site's pages that the app opens in WebViews (<homepage> = <baseUrl>web). */
    private fun web(p: String, q: Map<String, String>, now: Long): Answer = when {
        p == "" -> page(200, "Concerts", "The concert service's web site.")
        p == "sso_login" -> {
            // the app encodes return_url before appending it as a parameter, so it arrives encoded twice
            val back = (q["return_url"] ?: "").let { if (it.contains("%3A%2F%2F", true)) decode(it) else it }
            state.consumeSso(q["token"], now)?.let { page(200, "Signed in", "Signed in as ${it.nickName}.", link(back, "Continue")) }
                ?: page(401, "Sign-in failed", "This sign-in link is not valid or has already been used.")
        }
        p.startsWith("payment/") -> state.concertOrNull(p.removePrefix("payment/"))?.let {
            page(200, "Payment: ${it.title}", "Payment is made with the billing service, which is not run here: the ticket stays unpaid.")
        } ?: page(404, "Not found", "This concert does not exist.")
        p == "appleSignin" -> page(200, "Sign in with Apple", link("slsdk://login_token?auth_token=apple-" + (q["account"] ?: "standin"), "Continue"))
        p == "twitterSignin" -> page(200, "Sign in with Twitter",
            link("slsdk://login_token?refresh_token=" + state.webSignIn("twitter", "twitter-" + (q["account"] ?: "standin"), now), "Continue"))
        p == "setting" -> page(200, "Account", "Account settings of the concert service.")
        p == "terms" -> page(200, "Terms of service", "By using the service you agree to these terms.")
        p == "faq" -> page(200, "FAQ", "How do I watch a replay? Open an ended concert you purchased and press Enter.")
        p == "opensource" -> page(200, "Open source licences", "Gson, Retrofit, OkHttp, ExoPlayer, Lottie, Coil: Apache License 2.0.")
        p == "campaign" -> page(200, "Campaign", "Special offers for upcoming concerts.")
        else -> page(404, "Not found", "No page /web/$p")
    }

    private fun page(status: Int, title: String, vararg lines: String) = text(status,
        "<!doctype html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>" +
            lines.joinToString("") { if (it.startsWith("<a ")) "<p>$it</p>" else "<p>${esc(it)}</p>" } + "</body></html>", "text/html; charset=utf-8")

    private fun link(href: String, label: String) = "<a href=\"${esc(href)}\">${esc(label)}</a>"
    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
    private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")

    /**
     * The stream host: HLS behind the signed cookies of concerts/enter (previews are public).
     * A playlist <name>.m3u8 lists the 720p and 360p variants <name>-720p.m3u8 and <name>-360p.m3u8,
     * each with one segment, and a segment carries no samples (there is no video to send).
     */
    private fun stream(path: String, cookie: String?, now: Long): Answer {
        val seg = path.split('/')   // streams/<uuid>/<kind>/<file>
        if (seg.size != 4 || state.concertOrNull(seg[1]) == null) return text(404, "Not found: /$path")
        if (seg[2] != "preview" && !state.streamAllowed(baseUrl + path, cookie, now)) return text(403, "Access denied: missing, invalid or expired signed cookies")
        val name = seg[3].substringBeforeLast('.')
        val hls = "application/vnd.apple.mpegurl"
        return when {
            seg[3].endsWith("p.m3u8") -> text(200, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                "#EXTINF:6.0,\n$name-0.ts\n#EXT-X-ENDLIST\n", hls)
            seg[3].endsWith(".m3u8") -> text(200, "#EXTM3U\n" + listOf(720 to 1280, 360 to 640).joinToString("") { (h, w) ->
                "#EXT-X-STREAM-INF:BANDWIDTH=${h * 4000},RESOLUTION=${w}x$h,CODECS=\"avc1.64001f,mp4a.40.2\"\n$name-${h}p.m3u8\n" }, hls)
            // Unlike a real HLS host, each .ts segment answers with an empty body. A player
            // therefore gets valid master and variant playlists but no media data to decode.
            seg[3].endsWith(".ts") -> Answer(200, "video/mp2t", ByteArray(0))
            else -> text(404, "Not found: /$path")
        }
    }

    /** A small one-colour PNG, the colour taken from the name. */
    private fun png(name: String): ByteArray {
        val w = 64
        val h = 36
        val rgb = name.hashCode()
        val raw = ByteArrayOutputStream().apply { repeat(h) { write(0); repeat(w) { write(rgb shr 16); write(rgb shr 8); write(rgb) } } }
        val pixels = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(raw.toByteArray()) } }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        fun chunk(type: String, body: ByteArray) {
            val typed = type.toByteArray() + body
            data.writeInt(body.size); data.write(typed); data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        chunk("IDAT", pixels)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    companion object {
        /** Starts the stand-in on 127.0.0.1 (port 0 = any free port), seeded from the data file. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: String = System.getProperty("standin.data", "stubs/backend-data.json")): Backend = Backend(port, dataFile)
    }
}
