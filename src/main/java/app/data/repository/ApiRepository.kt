/*
 * Wraps backend calls in a repository that turns each asynchronous Retrofit call into a LiveData
 * the caller can observe. Each public request method creates a fresh MutableLiveData and enqueues
 * the matching apiService call. Every call starts with the same four DeviceInfo values, and a
 * callback class bound to that LiveData is attached before the LiveData is returned, still empty.
 * Several methods also store the new LiveData in a field, replacing the previous one, so getters
 * and observers must read the field again after each call. Every callback maps the reply the same
 * way: the body on success, a model from the HTTP status or the parsed error body on an error
 * status, a 408 or 998 model for a timeout or lost connectivity, and null for anything else.
 */
package app.data.repository

import androidx.lifecycle.MutableLiveData
import app.ar.NoConnectivityException
import app.databinding.ApiFactory
import app.databinding.DeviceInfo
import com.google.gson.Gson
import com.alraro.android.elvilia.model.AccountModel
import com.alraro.android.elvilia.model.AlarmModel
import com.alraro.android.elvilia.model.AppVersionModel
import com.alraro.android.elvilia.model.BaseModel
import com.alraro.android.elvilia.model.ConcertEnterModel
import com.alraro.android.elvilia.model.HistoryModel
import com.alraro.android.elvilia.model.MainItemModel
import com.alraro.android.elvilia.model.MainModel
import com.alraro.android.elvilia.model.MyPageModel
import com.alraro.android.elvilia.model.PushFlagModel
import com.alraro.android.elvilia.model.ReserveConcertModel
import com.alraro.android.elvilia.model.SsoTokenModel
import com.alraro.android.elvilia.model.TokenModel
import com.alraro.android.elvilia.model.UpdateNickNameModel
import com.alraro.android.elvilia.model.header.AccountHeaderModel
import com.alraro.android.elvilia.model.header.ConcertIdHeaderModel
import com.alraro.android.elvilia.model.header.FcmTokenHeaderModel
import com.alraro.android.elvilia.model.header.LogoutHeaderModel
import com.alraro.android.elvilia.model.header.NicknameHeaderModel
import com.alraro.android.elvilia.model.header.PushFlagHeaderModel
import com.alraro.android.elvilia.model.header.TokenHeaderModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

/**
 * Reached through getInstance, so the LiveData fields below are shared by every caller holding
 * that instance. The constructor is still public, and an instance built directly has its own
 * fields and its own apiService.
 */
class ApiRepository {
    /**
     * Replaced by each fetchAppVersion call. A reference taken before the call keeps pointing at a
     * LiveData that receives no further values.
     */
    var appVersionResult = MutableLiveData<AppVersionModel>()
        private set
    /**
     * Exposed only through getAccountResult. Only fetchAccount replaces it; fetchAccountBySession
     * also uses AccountCallback but never stores its LiveData here.
     */
    private var accountResult = MutableLiveData<AccountModel>()
    /**
     * Holds the LiveData of the latest fetchToken call. updateFcmToken also produces a TokenModel
     * but leaves this field alone.
     */
    var tokenResult = MutableLiveData<TokenModel>()
        private set
    /**
     * Replaced on every fetchMain call. After page 1 and then page 2 are requested, it points only
     * at the page 2 LiveData; fetchMainItem results are never kept here.
     */
    private var mainResult = MutableLiveData<MainModel>()
    /**
     * Replaced on each fetchMyPage call and read through getMyPageResult.
     */
    private var myPageResult = MutableLiveData<MyPageModel>()
    /**
     * Readable from outside but only reassigned here. Each fetchReservedHistory call swaps in a new
     * instance, so read it again after each fetch rather than caching the reference.
     */
    var reservedHistory = MutableLiveData<HistoryModel>()
        private set
    /**
     * Same rule as reservedHistory, but updated by fetchWatchedHistory.
     */
    var watchedHistory = MutableLiveData<HistoryModel>()
        private set
    val pastHistory = MutableLiveData<HistoryModel>()
    /**
     * Replaced on each fetchAlarm call.
     */
    var alarmResult = MutableLiveData<AlarmModel>()
        private set
    /**
     * Replaced on each updateNickname call. A failed update also lands here, as an
     * UpdateNickNameModel carrying the status code, or as null.
     */
    var nicknameResult = MutableLiveData<UpdateNickNameModel>()
        private set
    /**
     * Backing field for cookies. Because cookies is a getter, it reads this field on every access
     * and so follows each replacement made by enterConcert.
     */
    private var concertEnterResult = MutableLiveData<ConcertEnterModel>()
    /**
     * The last enterConcert result: its CloudFront cookies and chat channel.
     */
    val cookies: MutableLiveData<ConcertEnterModel>
        get() = concertEnterResult
    // The backend's address is a setting; it defaults to the production host.
    private val apiService = ApiFactory.create(System.getProperty("elvilia.api.base", "https://api.concerts.example/"))

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
     * build only one ApiRepository. The instance is created on the first call, not when the
     * companion is loaded.
     */
    companion object {
        private val instanceLazy = lazy { ApiRepository() }
        fun getInstance(): ApiRepository {
            return instanceLazy.value
        }
    }

    /**
     * Returns whatever LiveData accountResult holds at the moment of the call. Call it after
     * fetchAccount, since a reference taken earlier points at the replaced instance.
     */
    fun getAccountResult(): MutableLiveData<AccountModel> = accountResult

    /**
     * Same rule as getAccountResult, applied to the LiveData last stored by fetchMain.
     */
    fun getMainResult(): MutableLiveData<MainModel> = mainResult

    /**
     * Same rule again, applied to the LiveData last stored by fetchMyPage.
     */
    fun getMyPageResult(): MutableLiveData<MyPageModel> = myPageResult

    /**
     * Requests version info for this device and store with no auth token. The returned LiveData
     * stays empty until AppVersionCallback runs, and it is the same object now held in
     * appVersionResult.
     */
    fun fetchAppVersion(): MutableLiveData<AppVersionModel> {
        val data = MutableLiveData<AppVersionModel>()
        apiService.getAppVersion(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName
        ).enqueue(AppVersionCallback(data))
        // The callback already holds data, so storing it after enqueue cannot misdirect a reply
        // that arrives early; the value still goes to this instance.
        appVersionResult = data
        return appVersionResult
    }

    /**
     * Passes token to the service exactly as given, without DeviceInfo.authToken. No field keeps
     * the result, so the caller must observe the returned LiveData.
     */
    fun fetchSsoToken(token: String): MutableLiveData<SsoTokenModel> {
        val data = MutableLiveData<SsoTokenModel>()
        apiService.getSsoToken(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            token
        ).enqueue(SsoTokenCallback(data))
        return data
    }

    /**
     * Uses HistoryCallback and stores the result in reservedHistory. The page number is passed to the
     * service unchanged, with no range check here.
     */
    fun fetchReservedHistory(token: String?, page: Int): MutableLiveData<HistoryModel> {
        val data = MutableLiveData<HistoryModel>()
        apiService.getReserveHistory(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            page
        ).enqueue(HistoryCallback(data))
        // For example, after page 1 and then page 2 are fetched, an observer still attached to the
        // page 1 LiveData gets nothing more. Any later page 2 value goes only to the instance
        // stored here.
        reservedHistory = data
        return reservedHistory
    }

    /**
     * Counterpart of fetchReservedHistory that calls getWatchedConcerts with HistoryPageCallback and
     * stores the result in watchedHistory. Both callbacks handle responses the same way.
     */
    fun fetchWatchedHistory(token: String?, page: Int): MutableLiveData<HistoryModel> {
        val data = MutableLiveData<HistoryModel>()
        apiService.getWatchedConcerts(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            page
        ).enqueue(HistoryPageCallback(data))
        watchedHistory = data
        return watchedHistory
    }

    /**
     * Wraps concertUuid in a ConcertIdHeaderModel as the last argument. The result is kept in no
     * field, so the returned reference is the only way to read the outcome.
     */
    fun reserveConcert(token: String?, concertUuid: String): MutableLiveData<ReserveConcertModel> {
        val data = MutableLiveData<ReserveConcertModel>()
        apiService.reserveConcert(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            ConcertIdHeaderModel(concertUuid)
        ).enqueue(ReserveConcertCallback(data))
        return data
    }

    /**
     * Sends accountHeaderModel with the device values but no auth token. The new LiveData becomes
     * accountResult, which getAccountResult then returns.
     */
    fun fetchAccount(accountHeaderModel: AccountHeaderModel): MutableLiveData<AccountModel> {
        val data = MutableLiveData<AccountModel>()
        apiService.createAccount(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            accountHeaderModel
        ).enqueue(AccountCallback(data))
        accountResult = data
        return accountResult
    }

    /**
     * The nullable token goes through DeviceInfo.authToken before the call. The new LiveData also
     * replaces myPageResult.
     */
    fun fetchMyPage(token: String?): MutableLiveData<MyPageModel> {
        val data = MutableLiveData<MyPageModel>()
        apiService.getMyPage(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token)
        ).enqueue(MyPageCallback(data))
        myPageResult = data
        return myPageResult
    }

    /**
     * Builds its request the same way as reserveConcert, with uuid in a ConcertIdHeaderModel. The
     * reply is a plain BaseModel handled by HeartCallback and kept in no field.
     */
    fun heartConcert(token: String?, uuid: String): MutableLiveData<BaseModel> {
        val data = MutableLiveData<BaseModel>()
        apiService.heartConcert(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            ConcertIdHeaderModel(uuid)
        ).enqueue(HeartCallback(data))
        return data
    }

    /**
     * Calls getAccount with sessionToken unchanged. It shares AccountCallback with fetchAccount
     * but does not touch accountResult, so getAccountResult never reflects this call.
     */
    fun fetchAccountBySession(sessionToken: String): MutableLiveData<AccountModel> {
        val data = MutableLiveData<AccountModel>()
        apiService.getAccount(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            sessionToken
        ).enqueue(AccountCallback(data))
        return data
    }

    /**
     * Sends tokenModel without an auth token. The reply is published through both the returned
     * LiveData and tokenResult, which this call replaces.
     */
    fun fetchToken(tokenModel: TokenHeaderModel): MutableLiveData<TokenModel> {
        val data = MutableLiveData<TokenModel>()
        apiService.issueToken(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            tokenModel
        ).enqueue(TokenCallback(data))
        tokenResult = data
        return tokenResult
    }

    /**
     * The new LiveData becomes concertEnterResult, so cookies reflects this call from now on.
     * Observers attached to an earlier cookies value keep the old instance and get nothing
     * further.
     */
    fun enterConcert(token: String?, uuid: String): MutableLiveData<ConcertEnterModel> {
        val data = MutableLiveData<ConcertEnterModel>()
        apiService.enterConcert(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            ConcertIdHeaderModel(uuid)
        ).enqueue(ConcertEnterCallback(data))
        concertEnterResult = data
        return concertEnterResult
    }

    /**
     * Sends sessionToken unchanged and returns a fresh LiveData each time, so repeated pings share
     * no state.
     */
    fun ping(sessionToken: String): MutableLiveData<BaseModel> {
        val data = MutableLiveData<BaseModel>()
        apiService.ping(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            sessionToken
        ).enqueue(PingCallback(data))
        return data
    }

    /**
     * Sends the converted token together with logoutHeaderModel. No field is cleared here, so
     * tokenResult, accountResult and the others keep their last values after a logout.
     */
    fun logout(token: String?, logoutHeaderModel: LogoutHeaderModel): MutableLiveData<BaseModel> {
        val data = MutableLiveData<BaseModel>()
        apiService.signOut(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            logoutHeaderModel
        ).enqueue(LogoutCallback(data))
        return data
    }

    /**
     * Registers fcmTokenHeaderModel through FcmTokenCallback. The reply is a TokenModel, but
     * tokenResult is not replaced, so only the returned LiveData carries it.
     */
    fun updateFcmToken(
        token: String?,
        fcmTokenHeaderModel: FcmTokenHeaderModel
    ): MutableLiveData<TokenModel> {
        val data = MutableLiveData<TokenModel>()
        apiService.registerFcmToken(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            fcmTokenHeaderModel
        ).enqueue(FcmTokenCallback(data))
        return data
    }

    /**
     * Requests one page of concerts and passes page to the service unchanged, with no range check.
     * The new LiveData replaces mainResult.
     */
    fun fetchMain(token: String?, page: Int): MutableLiveData<MainModel> {
        val data = MutableLiveData<MainModel>()
        apiService.getConcerts(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            page
        ).enqueue(MainCallback(data))
        mainResult = data
        return mainResult
    }

    /**
     * Sends uuid as a plain argument rather than inside a ConcertIdHeaderModel as reserveConcert
     * and enterConcert do. The result is kept in no field.
     */
    fun fetchMainItem(
        token: String?,
        uuid: String
    ): MutableLiveData<MainItemModel> {
        val data = MutableLiveData<MainItemModel>()
        apiService.getConcert(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            uuid
        ).enqueue(MainItemCallback(data))
        return data
    }

    /**
     * Takes only the converted token besides the device values. The new LiveData replaces
     * alarmResult.
     */
    fun fetchAlarm(token: String?): MutableLiveData<AlarmModel> {
        val data = MutableLiveData<AlarmModel>()
        apiService.getAlarms(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token)
        ).enqueue(AlarmCallback(data))
        alarmResult = data
        return alarmResult
    }

    /**
     * Sends nicknameHeaderModel with the converted token. The new LiveData replaces
     * nicknameResult, so an earlier update's LiveData gets no further values.
     */
    fun updateNickname(
        token: String?,
        nicknameHeaderModel: NicknameHeaderModel
    ): MutableLiveData<UpdateNickNameModel> {
        val data = MutableLiveData<UpdateNickNameModel>()
        apiService.updateNickname(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            nicknameHeaderModel
        ).enqueue(UpdateNickNameCallback(data))
        nicknameResult = data
        return nicknameResult
    }

    /**
     * No field keeps the PushFlagModel, so only the returned LiveData carries the outcome.
     */
    fun updatePushFlag(
        token: String?,
        pushFlagHeaderModel: PushFlagHeaderModel
    ): MutableLiveData<PushFlagModel> {
        val data = MutableLiveData<PushFlagModel>()
        apiService.updatePushFlag(
            DeviceInfo.countryCode,
            DeviceInfo.languageCode,
            DeviceInfo.deviceId,
            DeviceInfo.storeName,
            DeviceInfo.authToken(token),
            pushFlagHeaderModel
        ).enqueue(PushFlagCallback(data))
        return data
    }

    /**
     * Maps one SsoToken reply onto its LiveData, and each path sets the value at most once. A body
     * on success is posted as is. An error status becomes a model built from the status line or
     * parsed from the error body. Timeout and connectivity errors become fixed models, and every
     * other failure posts null.
     */
    class SsoTokenCallback(private val liveData: MutableLiveData<SsoTokenModel>) :
        Callback<SsoTokenModel> {
        override fun onResponse(call: Call<SsoTokenModel>, response: Response<SsoTokenModel>) {
            // isSuccessful means a status from 200 to 299; every other status goes to the two
            // error branches below.
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // Assigning value calls LiveData.setValue, which must run on the main thread,
                    // so this callback has to be delivered there.
                    liveData.value = data
                } else {
                    // A success with no body, such as a 204 that Retrofit hands over as a null
                    // body, goes to onFailure with a plain Throwable. That matches neither special
                    // case, so observers receive null.
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // The status is used twice and the status message third. For example, a 503 with
                // message Service Unavailable gives a model holding 503, 503 and Service
                // Unavailable.
                liveData.value = SsoTokenModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                // The error body is read as the same model type, so the server's error fields land
                // in the model the caller already expects.
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, SsoTokenModel::class.java)
                        // The raw status overwrites whatever httpCode the JSON carried, so a 401
                        // body reporting another code still shows 401. If parsing gives null, the
                        // safe call skips this and null is posted.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        // Malformed JSON, or JSON that does not fit the model, ends here. Like a
                        // null success body, it posts null through onFailure.
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        /**
         * Retrofit calls this for transport errors and when converting a success body throws;
         * onResponse above also calls it directly.
         */
        override fun onFailure(call: Call<SsoTokenModel>, t: Throwable) {
            // 408 is the HTTP Request Timeout status, but here it is produced locally from the
            // exception, with no server reply.
            if (t is SocketTimeoutException) {
                liveData.value = SsoTokenModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = SsoTokenModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Every other throwable, including the generic ones onResponse creates, posts null
                // and only prints the stack trace. Observers must therefore treat null as a
                // failure without a code.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping as SsoTokenCallback, typed for AppVersionModel. Here fetchAppVersion
     * enqueues it, so its value shows up in appVersionResult.
     */
    class AppVersionCallback(
        private val liveData: MutableLiveData<AppVersionModel>
    ) : Callback<AppVersionModel> {
        override fun onResponse(
            call: Call<AppVersionModel>,
            response: Response<AppVersionModel>
        ) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    // An empty success body for the version check posts null, not a model.
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 500 without a readable error body yields an AppVersionModel
                // holding 500, 500 and the status message.
                liveData.value = AppVersionModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, AppVersionModel::class.java)
                        // The code is taken from the raw OkHttp response, not from the parsed
                        // body.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<AppVersionModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = AppVersionModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = AppVersionModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // A null value here means no version info was obtained and no error code is
                // available.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Applies the same mapping to ReserveConcertModel for reserveConcert. The LiveData it fills is
     * the one reserveConcert returned, since no field keeps it.
     */
    class ReserveConcertCallback(
        private val liveData: MutableLiveData<ReserveConcertModel>
    ) : Callback<ReserveConcertModel> {
        override fun onResponse(
            call: Call<ReserveConcertModel>,
            response: Response<ReserveConcertModel>
        ) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    // A 2xx reservation reply without a body posts null through onFailure.
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                liveData.value = ReserveConcertModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, ReserveConcertModel::class.java)
                        // For example, a 409 whose JSON error body parses cleanly is posted as
                        // that model with httpCode set to 409.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<ReserveConcertModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = ReserveConcertModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = ReserveConcertModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here covers both a failed request and an unreadable reply; the two cannot
                // be told apart from the value.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Same mapping with BaseModel. Used by heartConcert.
     */
    class HeartCallback(
        private val liveData: MutableLiveData<BaseModel>
    ) : Callback<BaseModel> {
        /**
         * Follows the SsoTokenCallback branches, with BaseModel for both success and error
         * replies.
         */
        override fun onResponse(
            call: Call<BaseModel>,
            response: Response<BaseModel>
        ) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 404 with no readable error body yields a BaseModel holding 404,
                // 404 and the status message.
                liveData.value = BaseModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, BaseModel::class.java)
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<BaseModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = BaseModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = BaseModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // A null value is the only trace of a failure other than a timeout or lost
                // connectivity; the cause is only printed.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping, typed for AccountModel. Both fetchAccount and fetchAccountBySession
     * enqueue it, so the same rules cover account creation and session lookup.
     */
    class AccountCallback(private val liveData: MutableLiveData<AccountModel>) :
        Callback<AccountModel> {
        override fun onResponse(call: Call<AccountModel>, response: Response<AccountModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 401 with no readable error body yields an AccountModel holding
                // 401, 401 and the status message.
                liveData.value = AccountModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, AccountModel::class.java)
                        // A parsed account error keeps the server's fields but takes its httpCode
                        // from the real status.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<AccountModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = AccountModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = AccountModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here leaves the caller with no AccountModel at all, so observers must check
                // for null before reading fields.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping, typed for MainModel, for fetchMain's paged concert list.
     */
    class MainCallback(private val liveData: MutableLiveData<MainModel>) :
        Callback<MainModel> {
        override fun onResponse(call: Call<MainModel>, response: Response<MainModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    // A page request that succeeds without a body posts null rather than an empty
                    // page.
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 502 with no readable error body yields a MainModel holding 502,
                // 502 and the status message instead of a page.
                liveData.value = MainModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, MainModel::class.java)
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<MainModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = MainModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = MainModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here reaches whatever observes mainResult, since fetchMain stored the same
                // LiveData.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping, typed for MainItemModel, for fetchMainItem.
     */
    class MainItemCallback(private val liveData: MutableLiveData<MainItemModel>) :
        Callback<MainItemModel> {
        override fun onResponse(call: Call<MainItemModel>, response: Response<MainItemModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 404 for an unknown uuid with no readable error body yields a
                // MainItemModel holding 404, 404 and the status message.
                liveData.value = MainItemModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, MainItemModel::class.java)
                        // Keeps the parsed error fields but reports the real status code.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<MainItemModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = MainItemModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = MainItemModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Any other failure posts null and leaves only a printed stack trace.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Same mapping with BaseModel. Used by ping.
     */
    class PingCallback(private val liveData: MutableLiveData<BaseModel>) :
        Callback<BaseModel> {
        /**
         * Follows the SsoTokenCallback branches, with BaseModel for both success and error
         * replies.
         */
        override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 401 with no readable error body yields a BaseModel holding 401,
                // 401 and the status message.
                liveData.value = BaseModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, BaseModel::class.java)
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<BaseModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = BaseModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = BaseModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // A ping that fails for any reason other than a timeout or lost connectivity posts
                // null.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping, typed for TokenModel, for fetchToken. Its value appears in
     * tokenResult as well as in the returned LiveData.
     */
    class TokenCallback(private val liveData: MutableLiveData<TokenModel>) :
        Callback<TokenModel> {
        override fun onResponse(call: Call<TokenModel>, response: Response<TokenModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    // A token reply that succeeds without a body posts null.
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                liveData.value = TokenModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, TokenModel::class.java)
                        // For example, a 400 with a JSON error body is posted as the parsed
                        // TokenModel with httpCode 400.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<TokenModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = TokenModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = TokenModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here replaces nothing else; tokenResult simply holds a LiveData whose value
                // is null.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping, typed for MyPageModel, for fetchMyPage, whose LiveData is also
     * myPageResult.
     */
    class MyPageCallback(private val liveData: MutableLiveData<MyPageModel>) :
        Callback<MyPageModel> {
        override fun onResponse(call: Call<MyPageModel>, response: Response<MyPageModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 403 with no readable error body yields a MyPageModel holding 403,
                // 403 and the status message.
                liveData.value = MyPageModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, MyPageModel::class.java)
                        // Keeps the parsed error fields but reports the real status code.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<MyPageModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = MyPageModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = MyPageModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Any other failure posts null, and observers of myPageResult see that null.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Same mapping with HistoryModel. Used by fetchReservedHistory.
     */
    class HistoryCallback(private val liveData: MutableLiveData<HistoryModel>) :
        Callback<HistoryModel> {
        /**
         * The list of a successful reply is posted as sent, without checks on its size or page.
         */
        override fun onResponse(call: Call<HistoryModel>, response: Response<HistoryModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 500 with no readable error body yields a HistoryModel holding
                // 500, 500 and the status message.
                liveData.value = HistoryModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, HistoryModel::class.java)
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<HistoryModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = HistoryModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = HistoryModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here reaches reservedHistory, since fetchReservedHistory stored the same
                // LiveData.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Same mapping with HistoryModel. Used by fetchWatchedHistory.
     */
    class HistoryPageCallback(private val liveData: MutableLiveData<HistoryModel>) :
        Callback<HistoryModel> {
        /**
         * Posts only this reply's body, with no merging of earlier pages, so any accumulation
         * across pages happens in the code observing watchedHistory.
         */
        override fun onResponse(call: Call<HistoryModel>, response: Response<HistoryModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                liveData.value = HistoryModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, HistoryModel::class.java)
                        // A parsed history error keeps its fields but reports the real status
                        // code.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<HistoryModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = HistoryModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = HistoryModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here reaches watchedHistory through the shared LiveData.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping, typed for AlarmModel, for fetchAlarm, whose LiveData is also
     * alarmResult.
     */
    class AlarmCallback(private val liveData: MutableLiveData<AlarmModel>) :
        Callback<AlarmModel> {
        override fun onResponse(call: Call<AlarmModel>, response: Response<AlarmModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 401 with no readable error body yields an AlarmModel holding 401,
                // 401 and the status message.
                liveData.value = AlarmModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, AlarmModel::class.java)
                        // The parsed alarm error takes its httpCode from the real status.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<AlarmModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = AlarmModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = AlarmModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Any other failure posts null to alarmResult's current LiveData.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Applies the same mapping with BaseModel for logout. Its outcome never changes repository
     * fields; it only fills the LiveData logout returned.
     */
    class LogoutCallback(private val liveData: MutableLiveData<BaseModel>) :
        Callback<BaseModel> {
        override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 401 for an expired token with no readable error body yields a
                // BaseModel holding 401, 401 and the status message.
                liveData.value = BaseModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, BaseModel::class.java)
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<BaseModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = BaseModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = BaseModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here does not show whether the server signed the session out; only the
                // printed stack trace holds the cause.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Behaves like TokenCallback for TokenModel, but its LiveData is the one updateFcmToken
     * returns, never tokenResult.
     */
    class FcmTokenCallback(
        private val liveData: MutableLiveData<TokenModel>
    ) : Callback<TokenModel> {
        override fun onResponse(
            call: Call<TokenModel>,
            response: Response<TokenModel>
        ) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    // A registration that succeeds without a body posts null through onFailure.
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                liveData.value = TokenModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, TokenModel::class.java)
                        // For example, a 422 with a JSON error body is posted as the parsed
                        // TokenModel with httpCode 422.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<TokenModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = TokenModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = TokenModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Any other failure posts null to the LiveData of that one updateFcmToken call.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping, typed for UpdateNickNameModel, for updateNickname, whose LiveData is
     * also nicknameResult.
     */
    class UpdateNickNameCallback(
        private val liveData: MutableLiveData<UpdateNickNameModel>
    ) : Callback<UpdateNickNameModel> {
        override fun onResponse(
            call: Call<UpdateNickNameModel>,
            response: Response<UpdateNickNameModel>
        ) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 409 with no readable error body yields an UpdateNickNameModel
                // holding 409, 409 and the status message.
                liveData.value = UpdateNickNameModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, UpdateNickNameModel::class.java)
                        // A parsed rejection keeps the server's fields but reports the real status
                        // code.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<UpdateNickNameModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = UpdateNickNameModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = UpdateNickNameModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here reaches nicknameResult through the shared LiveData.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Uses the same mapping, typed for PushFlagModel, for updatePushFlag.
     */
    class PushFlagCallback(
        private val liveData: MutableLiveData<PushFlagModel>
    ) : Callback<PushFlagModel> {
        override fun onResponse(
            call: Call<PushFlagModel>,
            response: Response<PushFlagModel>
        ) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 500 with no readable error body yields a PushFlagModel holding
                // 500, 500 and the status message.
                liveData.value = PushFlagModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(it, PushFlagModel::class.java)
                        // Keeps the parsed error fields but reports the real status code.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<PushFlagModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = PushFlagModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = PushFlagModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Any other failure posts null, and only the LiveData returned by updatePushFlag
                // sees it.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }

    /**
     * Applies the same mapping to ConcertEnterModel for enterConcert. Because enterConcert stores
     * the same LiveData in concertEnterResult, every value set here is also what cookies returns.
     */
    class ConcertEnterCallback(private val liveData: MutableLiveData<ConcertEnterModel>) :
        Callback<ConcertEnterModel> {
        override fun onResponse(
            call: Call<ConcertEnterModel>,
            response: Response<ConcertEnterModel>
        ) {
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // Only this success path gives cookies a body from the server. Every other
                    // path leaves cookies with a status-code model or null.
                    liveData.value = data
                } else {
                    onFailure(call, Throwable("Server Error"))
                }
            } else if (response.errorBody() == null || response.errorBody()?.charStream() == null) {
                // For example, a 403 with no readable error body yields a ConcertEnterModel
                // holding 403, 403 and the status message, with no server-provided fields.
                liveData.value = ConcertEnterModel(
                    response.raw().code.toString(),
                    response.raw().code.toString(),
                    response.raw().message
                )
            } else {
                response.errorBody()?.charStream()?.let {
                    try {
                        val errorData =
                            Gson().fromJson(
                                it,
                                ConcertEnterModel::class.java
                            )
                        // The parsed error keeps its own fields, but httpCode is replaced with the
                        // real status.
                        errorData?.httpCode = response.raw().code.toString()
                        liveData.value = errorData
                    } catch (e: Exception) {
                        onFailure(call, Throwable("Server Error"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<ConcertEnterModel>, t: Throwable) {
            if (t is SocketTimeoutException) {
                liveData.value = ConcertEnterModel(
                    "408",
                    "408",
                    "Socket Time out. Please try again."
                )
            } else if (t is NoConnectivityException) {
                liveData.value = ConcertEnterModel(
                    "998",
                    "998",
                    "No connectivity exception"
                )
            } else {
                // Null here means cookies returns a LiveData holding null until the next
                // enterConcert call replaces it.
                liveData.value = null
                t.printStackTrace()
            }
        }
    }
}
