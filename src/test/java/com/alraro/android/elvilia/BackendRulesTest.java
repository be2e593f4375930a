/*
 * Checks the backend's rules through the repository's own requests, with no screen involved: each
 * test signs up through signUp, waits for each LiveData answer with AppRunner.await and inspects
 * the reply models. The rules covered are user lookup by provider token, paging by lastId, the
 * paid reservation entering needs, nickname checks, the kept push flag and sign-out. Each test
 * uses provider tokens of its own, so no two tests share a user.
 */
package com.alraro.android.elvilia;

import static com.alraro.android.elvilia.AppRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.data.repository.ApiRepository;

import com.alraro.android.elvilia.enums.ConcertPurchaseType;
import com.alraro.android.elvilia.model.AccountModel;
import com.alraro.android.elvilia.model.ConcertEnterModel;
import com.alraro.android.elvilia.model.HistoryItemModel;
import com.alraro.android.elvilia.model.MainModel;
import com.alraro.android.elvilia.model.UpdateNickNameModel;
import com.alraro.android.elvilia.model.header.AccountHeaderModel;
import com.alraro.android.elvilia.model.header.LogoutHeaderModel;
import com.alraro.android.elvilia.model.header.NicknameHeaderModel;
import com.alraro.android.elvilia.model.header.PushFlagHeaderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend's rules as the app's own requests (ApiRepository) meet them. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {
    /**
     * Concert id the enter test reserves and pays for; ARModeTest uses the same one.
     */
    private static final String LIVE_CONCERT = "6f1c2a4e-8b3d-4c5e-9a7f-0d1e2f3a4b03";

    private final AppRunner app = new AppRunner();
    private final ApiRepository api = ApiRepository.Companion.getInstance();

    /**
     * The provider is fixed here, so the provider token alone decides which user the sign-up finds
     * or creates.
     */
    private AccountModel signUp(String providerToken) {
        return await(api.fetchAccount(new AccountHeaderModel("kakao", providerToken)));
    }

    @Test
    public void signUpFindsTheUserOfAProviderToken() {
        AccountModel first = signUp("rules-same");
        AccountModel again = signUp("rules-same");
        AccountModel other = signUp("rules-other");

        // The same provider token finds the same user but gets a new access token each time;
        // another token makes another user.
        assertEquals(first.getUuid(), again.getUuid());
        assertNotEquals(first.getUuid(), other.getUuid());
        assertNotEquals(first.getToken(), again.getToken());
    }

    @Test
    public void concertsArePagedByLastId() {
        String token = signUp("rules-paging").getToken();
        // lastId 0 asks for the first page; each later request passes the previous reply's lastId
        // as its cursor.
        MainModel first = await(api.fetchMain(token, 0));
        MainModel next = await(api.fetchMain(token, first.getLastId()));
        MainModel end = await(api.fetchMain(token, next.getLastId()));

        // A full page holds 10 concerts and lastId is the id of its last item; an empty third page
        // after a non-empty second means the data holds 11 to 20 concerts.
        assertEquals(10, first.getResults().size());
        assertEquals(first.getResults().get(first.getResults().size() - 1).getId(), first.getLastId());
        assertFalse(next.getResults().isEmpty());
        assertTrue(end.getResults().isEmpty());
    }

    @Test
    public void enteringNeedsAPaidReservation() {
        String token = signUp("rules-enter").getToken();
        await(api.reserveConcert(token, LIVE_CONCERT));
        // Reserving alone gives the status RESERVED.
        assertEquals(ConcertPurchaseType.RESERVED,
            await(api.fetchMainItem(token, LIVE_CONCERT)).getUsersConcert().getStatus());

        ConcertEnterModel unpaid = await(api.enterConcert(token, LIVE_CONCERT));
        // Entering an unpaid reservation is refused with httpCode 403 carried in the reply model.
        assertEquals("403", unpaid.getHttpCode());

        AppRunner.backend().markPaid(token, LIVE_CONCERT);
        ConcertEnterModel paid = await(api.enterConcert(token, LIVE_CONCERT));
        // Once marked paid, entering answers 200 with signed 2D cookies.
        assertEquals("200", paid.getHttpCode());
        assertNotNull(paid.getCookies2D().getSignature());
        // Entering puts the concert first in the watched history of my page.
        HistoryItemModel watched = await(api.fetchMyPage(token)).getWatched().getResults().get(0);
        assertEquals(LIVE_CONCERT, watched.getUuid());
    }

    @Test
    public void nicknameMustBeFilledAndFree() {
        String token = signUp("rules-nickname").getToken();
        signUp("rules-nickname-holder");
        UpdateNickNameModel taken = await(api.updateNickname(token, new NicknameHeaderModel("Mina")));
        UpdateNickNameModel empty = await(api.updateNickname(token, new NicknameHeaderModel(" ")));
        UpdateNickNameModel fresh = await(api.updateNickname(token, new NicknameHeaderModel("Rules Fan")));

        // A nickname another user holds gets error code 1009 with a message, and a blank one gets
        // 1008.
        assertEquals("1009", taken.getErrorCode());
        assertNotNull(taken.getErrorMessage());
        assertEquals("1008", empty.getErrorCode());
        // A free name is saved: the update reply and a later session lookup both return it.
        assertEquals("Rules Fan", fresh.getNickName());
        assertEquals("Rules Fan", await(api.fetchAccountBySession(token)).getNickName());
    }

    @Test
    public void pushFlagIsKeptAndSignOutEndsTheSession() {
        AccountModel account = signUp("rules-signout");
        await(api.updatePushFlag(account.getToken(), new PushFlagHeaderModel(false)));
        // The flag sent as false comes back false from the session lookup, so the server keeps it.
        assertEquals(Boolean.FALSE, await(api.fetchAccountBySession(account.getToken())).getPushFlag());

        await(api.logout(account.getToken(), new LogoutHeaderModel(account.getRefreshToken())));
        // After logout with the refresh token, a ping with the old access token gets error code
        // 1012.
        assertEquals("1012", await(api.ping(account.getToken())).getErrorCode());
    }
}
