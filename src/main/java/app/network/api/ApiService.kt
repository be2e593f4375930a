/*
 * Declares the server's HTTP endpoints as a Retrofit interface, whose implementation Retrofit
 * generates; each method only returns a Call, which sends nothing until the caller executes or
 * enqueues it. Every method carries the same three fixed headers from @Headers plus four headers
 * the caller supplies: Country, Language, DeviceId and Store. Callers must therefore gather those
 * device values before any request. All but getAppVersion, createAccount and issueToken also take
 * a token sent as x-access-token, so the other sixteen calls need a token first. Paths have no
 * leading slash, so Retrofit resolves them against its base URL, and the *HeaderModel parameters
 * travel as request bodies, not headers.
 */
package app.network.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 서버 API 를 호출하는 API 목록이 기록되는 인터페이스 클래스
 *
 *
 */
interface ApiService {

    /**
     * Retrieve SSO token Request
     *
     * @return [SsoTokenModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    @POST("api/v1/users/ssoToken")
    fun getSsoToken(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String
    ): Call<SsoTokenModel>

    /**
     * Retrieve Alarm Request
     *
     * @return [AlarmModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Parsed as AlarmModel, the same type whose notices and pushs lists the alarm screen binding
     * reads to fill its pager and push list.
     */
    @GET("api/v1/messages")
    fun getAlarms(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String
    ): Call<AlarmModel>

    /**
     * Retrieve AppVersion Request
     *
     * @return [AppVersionModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * One of the three calls without x-access-token, so it can run before any token exists; it
     * still needs the four device headers.
     */
    @GET("api/v1/appversions")
    fun getAppVersion(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String
    ): Call<AppVersionModel>

    /**
     * Create Account Request
     *
     * @param accountHeaderModel [AccountHeaderModel] parameter
     * @return [AccountModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Takes no access token; the AccountHeaderModel is written as the request body, and the
     * response shares its AccountModel type with getAccount.
     */
    @POST("api/v1/users")
    fun createAccount(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Body accountHeaderModel: AccountHeaderModel
    ): Call<AccountModel>

    /**
     * Issue Token Request
     *
     * @param tokenHeaderModel [TokenHeaderModel] parameter
     * @return [TokenModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Also sent without a token: the TokenHeaderModel goes out as the body, and the reply is read
     * as TokenModel, the same result type registerFcmToken declares.
     */
    @POST("api/v1/users/token")
    fun issueToken(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Body tokenHeaderModel: TokenHeaderModel
    ): Call<TokenModel>

    /**
     * Tracking server status(alive or dead).
     *
     * @param token kotlin.String
     * @return [BaseModel] information.
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * A header-only GET; an HTTP error status still yields a normal Response from the Call, and
     * Retrofit only throws for transport failures. A caller judging the server alive or dead must
     * therefore check the response code as well as catch exceptions.
     */
    @GET("api/v1/users/ping")
    fun ping(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String
    ): Call<BaseModel>

    /**
     * Reserve history information list
     *
     * @param token access token
     * @param lastId last item Id
     * @return [HistoryModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * lastId is a non-null Int, so the query is always appended; with lastId = 25 the request
     * becomes api/v1/reserves/me?lastId=25.
     */
    @GET("api/v1/reserves/me")
    fun getReserveHistory(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Query("lastId") lastId: Int
    ): Call<HistoryModel>

    /**
     * Enter concert
     *
     * @param concertIdHeaderModel [ConcertIdHeaderModel] parameter
     * @return [ConcertEnterModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Shares the ConcertIdHeaderModel body type with heartConcert and reserveConcert; only the
     * path and the ConcertEnterModel result differ.
     */
    @POST("api/v1/concerts/enter")
    fun enterConcert(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Body concertIdHeaderModel: ConcertIdHeaderModel
    ): Call<ConcertEnterModel>

    /**
     * 사용자가 사용하는 단말기의 FCM Token 등록
     *
     * @param fcmTokenHeaderModel [FcmTokenHeaderModel] parameter
     * @param token               ACCESS TOKEN
     * @return [TokenModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * The FCM token goes in the FcmTokenHeaderModel body while the access token stays in the
     * header; the reply is read as TokenModel, like issueToken.
     */
    @POST("api/v1/users/devices")
    fun registerFcmToken(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Body fcmTokenHeaderModel: FcmTokenHeaderModel
    ): Call<TokenModel>

    /**
     * 로그아웃
     *
     * @param accessToken Access Token
     * @param logoutHeaderModel [LogoutHeaderModel] parameter
     * @return [BaseModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    @HTTP(
        method = "DELETE",
        path = "api/v1/users/signout",
        hasBody = true
    )
    /**
     * The parameter is named accessToken here, but it fills the same x-access-token header as the
     * token parameter elsewhere.
     */
    fun signOut(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") accessToken: String,
        @Body logoutHeaderModel: LogoutHeaderModel
    ): Call<BaseModel>

    /**
     * 사용자 닉네임 변경
     *
     * @param token         ACCESS TOKEN
     * @param nicknameHeaderModel [NicknameHeaderModel] parameter
     * @return [UpdateNickNameModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * A PUT with the NicknameHeaderModel as its body and the access token in the header; the
     * response is parsed as UpdateNickNameModel.
     */
    @PUT("api/v1/users/updateNickName")
    fun updateNickname(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Body nicknameHeaderModel: NicknameHeaderModel
    ): Call<UpdateNickNameModel>

    /**
     * Push Enable/Disable
     *
     * @param pushFlagHeaderModel [PushFlagHeaderModel] parameter
     * @param token               ACCESS TOKEN
     * @return [PushFlagModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Same PUT shape as updateNickname: access token in the header, PushFlagHeaderModel in the
     * body, PushFlagModel as the result.
     */
    @PUT("api/v1/users/updatePushFlag")
    fun updatePushFlag(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Body pushFlagHeaderModel: PushFlagHeaderModel
    ): Call<PushFlagModel>

    /**
     * Retrieve concert by id
     *
     * @param concertId Concert Identifier
     * @return [MainItemModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * concertId replaces {id} and Retrofit URL-encodes it, so an id of 12 requests
     * api/v1/concerts/12, while a slash inside the id is escaped instead of adding a path segment.
     */
    @GET("api/v1/concerts/{id}")
    fun getConcert(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Path("id") concertId: String
    ): Call<MainItemModel>

    /**
     * 사용자가 관람한 공연 목록 리스트
     *
     * @param token  access token
     * @param lastId last item Id
     * @return [HistoryModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Same paging shape and HistoryModel result as getReserveHistory, but the request goes to
     * api/v1/concerts/watched.
     */
    @GET("api/v1/concerts/watched")
    fun getWatchedConcerts(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Query("lastId") lastId: Int
    ): Call<HistoryModel>

    /**
     * 관심 공연 목록 추가
     *
     * @param concertIdHeaderModel [ConcertIdHeaderModel] parameter
     * @param token              ACCESS TOKEN
     * @return [BaseModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * POSTs the ConcertIdHeaderModel to the hearts collection; only a BaseModel comes back, so the
     * caller gets no concert data from this call.
     */
    @POST("api/v1/concerts/hearts")
    fun heartConcert(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Body concertIdHeaderModel: ConcertIdHeaderModel
    ): Call<BaseModel>

    /**
     * 사용자의 마이페이지 콘서트 데이터
     *
     * @param token ACCES TOKEN
     * @return [MyPageModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Header-only GET returning MyPageModel; like getAccount, the only per-user input it sends is
     * x-access-token.
     */
    @GET("api/v1/users/mypage")
    fun getMyPage(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String
    ): Call<MyPageModel>

    /**
     * Retrieve concert list
     *
     * @return [MainModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * lastId is always sent as a query here too, and the list response is parsed as MainModel,
     * whereas getConcert's single-concert response is MainItemModel.
     */
    @GET("api/v1/concerts")
    fun getConcerts(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Query("lastId") lastId: Int
    ): Call<MainModel>

    /**
     * 사용자 콘서트 예매
     *
     * @param concertIdHeaderModel [ConcertIdHeaderModel] parameter
     * @param token              ACCESS TOKEN
     * @return [ReserveConcertModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Same ConcertIdHeaderModel body as enterConcert and heartConcert; the POST goes to the
     * reserves collection and the reply is read as ReserveConcertModel.
     */
    @POST("api/v1/reserves/concerts")
    fun reserveConcert(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") token: String,
        @Body concertIdHeaderModel: ConcertIdHeaderModel
    ): Call<ReserveConcertModel>

    /**
     * 사용자 정보 조회
     *
     * @return [AccountModel] information
     */
    @Headers(
        "Content-Type: application/json",
        "Platform: android",
        "Version: 0.0.9"
    )
    /**
     * Returns the same AccountModel type as createAccount, but needs x-access-token and sends no
     * body.
     */
    @GET("api/v1/users/me")
    fun getAccount(
        @Header("Country") country: String,
        @Header("Language") language: String,
        @Header("DeviceId") deviceId: String,
        @Header("Store") store: String,
        @Header("x-access-token") accessToken: String
    ): Call<AccountModel>
}
