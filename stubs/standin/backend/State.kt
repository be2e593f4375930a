// Stand-in for the app's REST backend, which is not served: the in-memory state behind the
// endpoints (users, sessions, concerts, tickets, entries, messages) and the rules of each call.
// Seeded from stubs/backend-data.json; every answer is built from this state.
package standin.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** An error answer: HTTP status, the body's "code" and "message" (the app shows the message). */
internal class ApiError(val http: Int, val code: String, message: String) : Exception(message)

internal class User(val id: Int, val uuid: String, val extType: String, val providerToken: String,
                    var nickName: String, val email: String, val createdAt: Long) {
    var initial = true
    var pushFlag = true
    var pushToken: String? = null
    var messagesReadAt = 0L
    var updatedAt = createdAt
    val referralCode = uuid.replace("-", "").take(8).uppercase()
    val tickets = LinkedHashMap<String, Ticket>()   // by concert uuid
    val entries = LinkedHashMap<String, Entry>()    // by concert uuid: the watched list
}

internal class Session(val user: User, val accessToken: String, val refreshToken: String, val expiresAt: Long)
internal class Ticket(val id: Int, val concert: Concert, var status: String)    // "reserved" | "purchased"
internal class Entry(var id: Int, val concert: Concert) { var vodStartAt: Long? = null }

internal class Concert(src: JsonObject) {
    val item: JsonObject = src.getAsJsonObject("item")
    val id = item["id"].asInt
    val uuid: String = item["uuid"].asString
    val title = item.str("title") ?: ""
    val start = millis(item.str("startTime")!!)
    val end = millis(item.str("endTime")!!)
    val vodStart = item.str("vodStartAt")?.let(::millis)
    val vodEnd = item.str("vodEndAt")?.let(::millis)
    val vodHours = item.str("vodDurationInHour")?.toInt() ?: 0
    val vodUrl = src.str("vodUrl")
    val chatChannelUrl = src.str("chatChannelUrl")
    val vr = src.str("vr")?.toBoolean() ?: false
    val heartThreshold = src.str("heartThreshold")?.toLong() ?: 0L
    var likes = src.str("like")?.toLong() ?: 0L

    /** prepare -> live -> vod (replay window open) -> end; also the realtime node's "status". */
    fun status(now: Long) = when {
        now < start -> "prepare"
        now < end -> "live"
        vodUrl != null && vodStart != null && vodEnd != null && now >= vodStart && now < vodEnd -> "vod"
        else -> "end"
    }
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
internal fun iso(ms: Long): String = ISO.format(Instant.ofEpochMilli(ms))
internal fun millis(iso: String): Long = Instant.parse(iso).toEpochMilli()
private val RELATIVE = Regex("now((?:[+-]\\d+[smhd])*)")
private val TERM = Regex("([+-])(\\d+)([smhd])")

/** Turns every "now+2d"-style string of the data tree into the app's UTC date form. */
internal fun resolveTimes(e: JsonElement, now: Long): JsonElement = when {
    e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { o.add(it.key, resolveTimes(it.value, now)) } }
    e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(resolveTimes(it, now)) } }
    e.isJsonPrimitive && e.asJsonPrimitive.isString && RELATIVE.matches(e.asString) -> {
        val unit = mapOf("s" to 1_000L, "m" to 60_000L, "h" to 3_600_000L, "d" to 86_400_000L)
        val offset = TERM.findAll(e.asString).sumOf { (if (it.groupValues[1] == "-") -1 else 1) * it.groupValues[2].toLong() * unit.getValue(it.groupValues[3]) }
        com.google.gson.JsonPrimitive(iso(now + offset))
    }
    else -> e
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) ->
        when (v) {
            null -> add(k, com.google.gson.JsonNull.INSTANCE)
            is JsonElement -> add(k, v)
            is Boolean -> addProperty(k, v)
            is Number -> addProperty(k, v)
            else -> addProperty(k, v.toString())
        }
    }
}

private fun ok(vararg pairs: Pair<String, Any?>) = obj("httpCode" to "200", "code" to "200", "message" to "Ok", *pairs)

internal class State(data: JsonObject, private val baseUrl: String, now: Long) {
    private val pageSize = data.str("pageSize")?.toInt() ?: 10
    private val tokenTtl = 1000 * (System.getProperty("standin.tokenTtlSeconds")?.toLong() ?: data.str("tokenTtlSeconds")?.toLong() ?: 3600L)
    private val appVersion = data.getAsJsonObject("appVersion")
    private val stickers = data.getAsJsonArray("stickers")
    private val notices = data.getAsJsonObject("messages").getAsJsonArray("notices")
    private val pushs = data.getAsJsonObject("messages").getAsJsonArray("pushs")
    private val lastMessageAt = (notices + pushs).maxOfOrNull { millis(it.asJsonObject.str("createdAt")!!) } ?: 0L
    val concerts = data.getAsJsonArray("concerts").map { Concert(it.asJsonObject) }.sortedByDescending { it.id }
    private val users = ArrayList<User>()
    private val byAccess = HashMap<String, Session>()
    private val byRefresh = HashMap<String, Session>()
    private val ssoTokens = HashMap<String, Pair<User, Long>>()
    private val published = HashMap<String, Map<String, Any?>>()
    private val signingKey = UUID.randomUUID().toString().toByteArray()
    private var seq = 0

    init {
        data.getAsJsonArray("users")?.forEach {
            val u = it.asJsonObject
            newUser(u.str("extType")!!, u.str("accessToken")!!, u.str("nickName"), u.str("email"), now).initial = false
        }
    }

    private fun newUser(ext: String, token: String, nick: String?, email: String?, now: Long): User {
        val id = users.size + 1
        var n = id
        while (nick == null && users.any { it.nickName.equals("${ext}_user$n", true) }) n++
        return User(id, UUID.randomUUID().toString(), ext, token, nick ?: "${ext}_user$n", email ?: "user$id@$ext.example", now).also { users += it }
    }

    private fun open(u: User, now: Long) = Session(u, "at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID(), now + tokenTtl)
        .also { byAccess[it.accessToken] = it; byRefresh[it.refreshToken] = it }

    private fun close(s: Session) { byAccess.remove(s.accessToken); byRefresh.remove(s.refreshToken) }

    /** The x-access-token rule: none -> 401, unknown / signed out / expired -> 400 "1012" (dead session). */
    @Synchronized fun session(token: String?, now: Long): Session {
        if (token.isNullOrBlank()) throw ApiError(401, "1011", "Please sign in.")
        val s = byAccess[token]
        if (s == null || now >= s.expiresAt) throw ApiError(400, "1012", "Your session has ended. Please sign in again.")
        return s
    }

    private fun concert(uuid: String?) = concerts.find { it.uuid == uuid } ?: throw ApiError(404, "1004", "This concert does not exist.")
    @Synchronized fun concertOrNull(uuid: String) = concerts.find { it.uuid == uuid }

    private fun account(u: User, s: Session) = ok("uuid" to u.uuid, "nickName" to u.nickName, "profileUrl" to profileUrl(u),
        "email" to u.email, "extType" to u.extType, "initial" to u.initial, "pushFlag" to u.pushFlag,
        "token" to s.accessToken, "refreshToken" to s.refreshToken, "referralCode" to u.referralCode)

    private fun profileUrl(u: User) = "${baseUrl}images/profile-${u.id}.png"

    @Synchronized fun appVersion() = ok("status" to "200", "version" to appVersion["version"], "webUrl" to appVersion["webUrl"],
        "absix" to appVersion["absix"], "popups" to appVersion["popups"])

    /** POST users: the same provider and provider token always give the same user. */
    @Synchronized fun signIn(body: JsonObject, now: Long): JsonObject {
        val ext = body.str("extType")
        val token = body.str("accessToken")
        if (ext !in setOf("google", "facebook", "kakao", "line", "apple", "twitter")) throw ApiError(400, "1001", "This sign-in type is not supported.")
        if (token.isNullOrBlank()) throw ApiError(400, "1001", "The sign-in token is missing.")
        val u = users.find { it.extType == ext && it.providerToken == token } ?: newUser(ext!!, token, null, null, now)
        return account(u, open(u, now)).also { u.initial = false }
    }

    /** The twitterSignin page: signs in with the provider and hands the app a refresh token. */
    @Synchronized fun webSignIn(ext: String, token: String, now: Long): String =
        (users.find { it.extType == ext && it.providerToken == token } ?: newUser(ext, token, null, null, now)).let { open(it, now).refreshToken }

    /** POST users/token: a known refresh token is exchanged once for a new pair. */
    @Synchronized fun refresh(body: JsonObject, now: Long): JsonObject {
        val old = byRefresh[body.str("refreshToken")] ?: throw ApiError(401, "1013", "Your sign-in has expired. Please sign in again.")
        close(old)
        val s = open(old.user, now)
        return ok("token" to s.accessToken, "refreshToken" to s.refreshToken, "referralCode" to old.user.referralCode)
    }

    @Synchronized fun me(s: Session) = account(s.user, s).also { s.user.initial = false }

    @Synchronized fun ssoToken(s: Session, now: Long): JsonObject {
        val token = "sso-" + UUID.randomUUID()
        ssoTokens[token] = s.user to now + 5 * 60_000L
        return ok("ssoToken" to token)
    }

    /** One use only. */
    @Synchronized fun consumeSso(token: String?, now: Long): User? = ssoTokens.remove(token)?.takeIf { now < it.second }?.first

    @Synchronized fun device(s: Session, body: JsonObject): JsonObject {
        s.user.pushToken = body.str("registrationToken")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "1001", "The registration token is missing.")
        return ok("token" to s.accessToken, "refreshToken" to s.refreshToken, "referralCode" to s.user.referralCode)
    }

    /** Ends the session of the access token and the one of the refresh token; signing out twice still succeeds. */
    @Synchronized fun signOut(token: String?, body: JsonObject): JsonObject {
        byAccess[token]?.let(::close)
        byRefresh[body.str("refreshToken")]?.let(::close)
        return ok()
    }

    @Synchronized fun updateNickName(s: Session, body: JsonObject, now: Long): JsonObject {
        val nick = body.str("nickname")?.trim() ?: ""
        if (nick.isEmpty()) throw ApiError(400, "1008", "Please enter a nickname.")
        if (nick.length > 20) throw ApiError(400, "1008", "A nickname can have at most 20 characters.")
        if (users.any { it !== s.user && it.nickName.equals(nick, true) }) throw ApiError(409, "1009", "This nickname is already in use.")
        val u = s.user
        if (u.nickName != nick) { u.nickName = nick; u.updatedAt = now }
        return ok("nickName" to u.nickName, "profileUrl" to profileUrl(u), "createdAt" to iso(u.createdAt), "updatedAt" to iso(u.updatedAt))
    }

    @Synchronized fun updatePushFlag(s: Session, body: JsonObject): JsonObject {
        s.user.pushFlag = body.str("pushFlag")?.toBooleanStrictOrNull() ?: throw ApiError(400, "1001", "pushFlag must be true or false.")
        return ok("pushFlag" to s.user.pushFlag)
    }

    @Synchronized fun messages(s: Session, now: Long): JsonObject {
        s.user.messagesReadAt = now
        fun newest(a: JsonArray) = JsonArray().apply { a.sortedByDescending { millis(it.asJsonObject.str("createdAt")!!) }.forEach(::add) }
        return ok("notices" to newest(notices), "pushs" to newest(pushs))
    }

    private fun concertJson(c: Concert, u: User, now: Long) = c.item.deepCopy().apply {
        addProperty("status", c.status(now))
        addProperty("isEnded", now >= c.end)
        addProperty("isVodOn", c.status(now) == "vod")
        addProperty("audience", users.count { c.uuid in it.entries })
        add("usersconcert", obj("status" to (u.tickets[c.uuid]?.status ?: "normal")))
    }

    private fun historyItem(c: Concert, u: User) = obj("uuid" to c.uuid, "title" to c.item["title"], "description" to c.item["description"],
        "startTime" to c.item["startTime"], "mainPosterUrl" to c.item["mainPosterUrl"],
        "usersconcert" to obj("status" to (u.tickets[c.uuid]?.status ?: "normal")))

    /** Newest first; lastId 0 = first page, else the rows after lastId; the answer's lastId is the cursor for the next page. */
    private fun <T> page(rows: Collection<T>, lastId: Int, id: (T) -> Int, json: (T) -> JsonElement): JsonObject {
        val taken = rows.sortedByDescending(id).filter { lastId <= 0 || id(it) < lastId }.take(pageSize)
        return ok("lastId" to (taken.lastOrNull()?.let(id) ?: maxOf(lastId, 0)), "results" to JsonArray().apply { taken.forEach { add(json(it)) } })
    }

    @Synchronized fun concertList(s: Session, lastId: Int, now: Long) =
        page(concerts, lastId, { it.id }) { concertJson(it, s.user, now) }.apply { addProperty("hasNewMessage", lastMessageAt > s.user.messagesReadAt) }

    @Synchronized fun concertItem(s: Session, uuid: String, now: Long) = concertJson(concert(uuid), s.user, now).apply {
        addProperty("httpCode", "200"); addProperty("code", "200"); addProperty("message", "Ok")
    }

    private fun upcoming(u: User, now: Long) = u.tickets.values.filter { now < it.concert.end }
    private fun passed(u: User, now: Long) = u.tickets.values.filter { now >= it.concert.end }

    @Synchronized fun reserved(s: Session, lastId: Int, now: Long) = page(upcoming(s.user, now), lastId, { it.id }) { historyItem(it.concert, s.user) }
    @Synchronized fun watched(s: Session, lastId: Int) = page(s.user.entries.values, lastId, { it.id }) { historyItem(it.concert, s.user) }
    @Synchronized fun myPage(s: Session, now: Long) = ok("reserved" to reserved(s, 0, now), "watched" to watched(s, 0),
        "passed" to page(passed(s.user, now), 0, { it.id }) { historyItem(it.concert, s.user) })

    @Synchronized fun reserve(s: Session, body: JsonObject, now: Long): JsonObject {
        val c = concert(body.str("concertUuid"))
        if (s.user.tickets[c.uuid] == null) {
            if (now >= c.end) throw ApiError(400, "1005", "This concert has ended and can no longer be reserved.")
            val max = c.item.str("maxAudience")?.toInt()
            if (max != null && users.count { c.uuid in it.tickets } >= max) throw ApiError(400, "1010", "This concert is sold out.")
            s.user.tickets[c.uuid] = Ticket(++seq, c, "reserved")
        }
        return ok("reserved" to true)
    }

    /** Paying is the billing service's part: only this call (for tests) marks a ticket purchased. */
    @Synchronized fun markPaid(userUuidOrAccessToken: String, concertUuid: String) {
        val u = users.find { it.uuid == userUuidOrAccessToken } ?: byAccess[userUuidOrAccessToken]?.user
            ?: throw IllegalArgumentException("No user with uuid or access token $userUuidOrAccessToken")
        val c = concerts.find { it.uuid == concertUuid } ?: throw IllegalArgumentException("No concert $concertUuid")
        u.tickets.getOrPut(c.uuid) { Ticket(++seq, c, "purchased") }.status = "purchased"
    }

    @Synchronized fun enter(s: Session, body: JsonObject, now: Long): JsonObject {
        val c = concert(body.str("concertUuid"))
        val u = s.user
        if (u.tickets[c.uuid]?.status != "purchased") throw ApiError(403, "1006", "You have not purchased a ticket for this concert.")
        return when (c.status(now)) {
            "end" -> throw ApiError(400, "1005", "This concert has ended and its replay is no longer available.")
            "vod" -> {
                val from = u.entries[c.uuid]?.vodStartAt ?: now
                val until = if (c.vodHours > 0) minOf(from + c.vodHours * 3_600_000L, c.vodEnd!!) else c.vodEnd!!
                if (now >= until) throw ApiError(403, "1007", "Your replay period for this concert has ended.")
                ok("vodUrl" to c.vodUrl, "userVodStartAt" to iso(from), "userVodEndAt" to iso(until), "cookies_2d" to cookies(u, c, "", until))
                    .also { entry(u, c).vodStartAt = from }
            }
            else -> ok("channelUrl" to c.chatChannelUrl, "cookies_2d" to cookies(u, c, "", c.end + 3_600_000L),
                "cookies_360" to cookies(u, c, "360/", c.end + 3_600_000L)).also { entry(u, c) }
        }
    }

    /** Each entry moves the concert to the top of the watched list. */
    private fun entry(u: User, c: Concert) = u.entries.getOrPut(c.uuid) { Entry(0, c) }.also { it.id = ++seq }

    @Synchronized fun heart(s: Session, body: JsonObject): JsonObject {
        concert(body.str("concertUuid")).likes++
        return ok()
    }

    @Synchronized fun stickers(concertUuid: String): JsonObject { concert(concertUuid); return ok("result" to stickers) }

    // CloudFront-style signed cookies: a policy for streams/<uuid>/<part>* until a time, for one user, signed here.
    private fun cookies(u: User, c: Concert, part: String, until: Long): JsonObject {
        val policy = obj("Statement" to JsonArray().apply { add(obj("Resource" to "${baseUrl}streams/${c.uuid}/$part*",
            "Condition" to obj("DateLessThan" to obj("AWS:EpochTime" to until / 1000)))) }, "User" to u.uuid).toString()
        val p = cf(policy.toByteArray())
        return obj("CloudFront-Policy" to p, "CloudFront-Signature" to sign(p), "CloudFront-Key-Pair-Id" to KEY_PAIR_ID)
    }

    private fun cf(b: ByteArray) = Base64.getEncoder().encodeToString(b).replace('+', '-').replace('=', '_').replace('/', '~')
    // CloudFront verifies CloudFront-Signature as an RSA signature made with the key pair's
    // private key. Here it is an HMAC-SHA256 under signingKey, a key drawn anew for each State.
    // This lets streamAllowed recompute and compare it, but cookies issued before a restart never
    // pass.
    private fun sign(p: String) = cf(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }.doFinal(p.toByteArray()))

    /** The stream host's check of the Cookie header sent with a stream request. */
    fun streamAllowed(url: String, cookieHeader: String?, now: Long): Boolean {
        val c = (cookieHeader ?: "").split(';').map { it.trim().split('=', limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }
        val p = c["CloudFront-Policy"] ?: return false
        if (c["CloudFront-Signature"] != sign(p) || c["CloudFront-Key-Pair-Id"] != KEY_PAIR_ID) return false
        val policy = JsonParser.parseString(String(Base64.getDecoder().decode(p.replace('-', '+').replace('_', '=').replace('~', '/')))).asJsonObject
        val st = policy.getAsJsonArray("Statement")[0].asJsonObject
        val until = st.getAsJsonObject("Condition").getAsJsonObject("DateLessThan")["AWS:EpochTime"].asLong
        return url.startsWith(st.str("Resource")!!.removeSuffix("*")) && now / 1000 < until
    }

    /** The realtime node concerts/<uuid> as it is now. */
    private fun realtime(c: Concert, now: Long): Map<String, Any?> = linkedMapOf(
        "status" to c.status(now), "like" to c.likes, "vr" to c.vr,
        "isLive" to (c.status(now) == "live"), "is360On" to c.vr, "heart" to c.likes, "heartThreshold" to c.heartThreshold,
        "reserved" to users.count { c.uuid in it.tickets }.toLong(),
        "watching" to (if (c.status(now) == "live") users.count { c.uuid in it.entries } else 0).toLong())

    /** The nodes that changed since the last call. */
    @Synchronized fun realtimeChanges(now: Long): List<Pair<String, Map<String, Any?>>> = concerts.mapNotNull { c ->
        realtime(c, now).takeIf { it != published[c.uuid] }?.let { published[c.uuid] = it; c.uuid to it }
    }

    companion object { const val KEY_PAIR_ID = "K2STANDINKEYPAIR" }
}
