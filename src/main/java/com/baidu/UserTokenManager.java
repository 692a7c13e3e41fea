/*
 * Caches the logged-in user and its tokens, both in memory and in CmgamePrefs, and refreshes them
 * through CloudRequestHelper. refreshToken allows one request at a time: it claims the refreshing
 * flag under the pendingCallbacks monitor and queues the callbacks of later callers. finishRefresh
 * clears the flag and hands back that queue, so every waiter gets the same outcome. Failed
 * requests are retried until refreshCount reaches 3, and retryRefreshIfNeeded can start that cycle
 * again. needsRefresh uses the stored expiry and last-refresh times to decide whether
 * refreshTokenIfNeeded must call the server at all.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class UserTokenManager {

    /**
     * Monitor for updateUser; it is separate from the pendingCallbacks monitor used by the refresh
     * flow.
     */
    public static final Object lock = new Object();

    /**
     * In-memory user; while it is set, getBizToken and getUserId read it instead of the
     * preferences.
     */
    public static UserInfoBean userInfo = null;

    private static final String BIZ_TOKEN_CACHE = "key_biz_token_cache";
    private static final String USER_ID_CACHE = "key_user_id_cache";
    private static final String USER_TOKEN_EXPIRE_TIME = "key_user_token_expire_time";
    private static final String GAME_TOKEN_CACHE = "cmcp";
    private static final String GAME_TOKEN_EXPIRE_TIME = "cmcp-expire-time";
    private static final String KEY_LAST_REFRESH_TOKEN_TIME = "KEY_LAST_REFRESH_TOKEN_TIME";


    /**
     * Number of retries in the current run of failures. It is reset to 0 after a successful store
     * and by retryRefreshIfNeeded.
     */
    public static int refreshCount = 0;
    public static final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Callbacks of callers that arrived while a refresh was running; they are read and changed
     * only under this list's own monitor.
     */
    private static final List<ResponseCallback2<Boolean>> pendingCallbacks = new ArrayList<>();

    public static void updateUser(LoginInfoBean loginInfoBean) {
        AppMethodBeat.i(58491);
        synchronized (lock) {
            Logger11.d("GameJsInterface", "updating user " + loginInfoBean);
            // An empty token stops the whole update, so neither memory nor preferences change.
            if (loginInfoBean.getUserInfo().getToken().isEmpty()) {
                Logger11.error("GameJsInterface", "更新用户数据失败，token为空", null);
                AppMethodBeat.o(58491);
                return;
            }
            userInfo = loginInfoBean.getUserInfo();
            CmgamePrefs.putString2(BIZ_TOKEN_CACHE, loginInfoBean.getUserInfo().getToken());
            CmgamePrefs.putLong2(USER_ID_CACHE, loginInfoBean.getUserInfo().getUid());
            CmgamePrefs.putLong2(USER_TOKEN_EXPIRE_TIME, loginInfoBean.getUserInfo().getTokenExpireTime());
            // Game tokens come from the cmcp entry, a map holding game_token and expire_time; when
            // that entry is absent, only the user fields above are stored.
            Map<String, String> map = (Map<String, String>) loginInfoBean.getGameTokens().get(GAME_TOKEN_CACHE);
            if (map != null) {
                try {
                    String gameToken = map.get("game_token");
                    // Long.parseLong throws NumberFormatException for a missing or non-numeric
                    // expire_time. The game token, its expiry and the last-refresh time are then
                    // not written, while the user fields already written stay.
                    long time = Long.parseLong(map.get("expire_time"));
                    CmgamePrefs.putString2(GAME_TOKEN_CACHE, gameToken);
                    CmgamePrefs.putLong2(GAME_TOKEN_EXPIRE_TIME, time);
                    // The last-refresh time is written only here, so an update without a parsable
                    // game token leaves needsRefresh working from the previous time.
                    CmgamePrefs.putLong2(KEY_LAST_REFRESH_TOKEN_TIME, System.currentTimeMillis());
                } catch (NumberFormatException e) {
                    Logger11.error("GameJsInterface", "game token parse error", e);
                }
            }
        }
        AppMethodBeat.o(58491);
    }

    public static void refreshToken(ResponseCallback2<Boolean> callback) {
        AppMethodBeat.i(58471);
        // A concurrent call queues its callback, which receives the result of the running refresh.
        synchronized (pendingCallbacks) {
            // compareAndSet claims the single in-flight slot. Because this runs under the same
            // monitor as finishRefresh, a caller either queues before the waiters are taken or
            // starts a new refresh after the flag is cleared.
            if (!refreshing.compareAndSet(false, true)) {
                // 正在刷新
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }
                AppMethodBeat.o(58471);
                return;
            }
        }
        Logger11.c("GameJsInterface", "allin authentication");
        CloudRequestHelper.queryData().subscribe(new BaseResponseCallback<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                AppMethodBeat.i(59142);
                boolean stored = true;
                try {
                    // applyUser returns without an exception when the token is empty, so that case
                    // still reports stored as true.
                    UserTokenManager.applyUser(loginInfoBean);
                    UserTokenManager.setRefreshCount(0);
                } catch (Exception e) {
                    // failures while storing the user are reported as false
                    Logger11.error("GameJsInterface", "store user error", e);
                    stored = false;
                } catch (Throwable e) {
                    // For an Error, the flag is cleared so that later calls can start a refresh,
                    // and the Error is rethrown without notifying any callback.
                    UserTokenManager.getRefreshingFlag().set(false);
                    AppMethodBeat.o(59142);
                    throw e;
                }
                // Waiters are taken under the lock but called outside it, so a callback that calls
                // refreshToken again does not block and starts a new refresh.
                List<ResponseCallback2<Boolean>> waiting = UserTokenManager.finishRefresh();
                // Exceptions while storing the user are logged, and the callbacks receive false.
                if (callback != null) {
                    callback.onSuc(stored);
                }
                for (ResponseCallback2<Boolean> c : waiting) {
                    c.onSuc(stored);
                }
                AppMethodBeat.o(59142);
            }

            @Override
            public void onError(int code, String msg) {
                AppMethodBeat.i(59151);
                // This one error code also wipes the cached tokens before the retry.
                if (code == 4101004) {
                    UserTokenManager.clearAll();
                }
                // The flag is cleared before retrying so that the recursive refreshToken can claim
                // it again. Queued waiters stay in pendingCallbacks until a later attempt
                // finishes.
                UserTokenManager.getRefreshingFlag().set(false);
                // With refreshCount starting at 0, failures one to three each trigger a retry and
                // the fourth failure in a row reports onFail, so each cycle makes at most four
                // requests.
                if (UserTokenManager.getRefreshCount() < 3) {
                    UserTokenManager.incrementRefreshCount();
                    UserTokenManager.refreshTokenSilently(callback);
                } else {
                    List<ResponseCallback2<Boolean>> waiting = UserTokenManager.finishRefresh();
                    if (callback != null) {
                        callback.onFail(code, msg);
                    }
                    for (ResponseCallback2<Boolean> c : waiting) {
                        c.onFail(code, msg);
                    }
                }
                AppMethodBeat.o(59151);
            }
        });
        AppMethodBeat.o(58471);
    }

    public static int incrementRefreshCount() {
        return UserTokenManager.refreshCount++;
    }

    public static AtomicBoolean getRefreshingFlag() {
        return UserTokenManager.refreshing;
    }

    /**
     * Clears the flag and returns a copy of the queue, which is emptied under the same monitor
     * that refreshToken uses to add to it.
     */
    private static List<ResponseCallback2<Boolean>> finishRefresh() {
        synchronized (pendingCallbacks) {
            refreshing.set(false);
            List<ResponseCallback2<Boolean>> waiting = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            return waiting;
        }
    }

    public static String getBizToken() {
        AppMethodBeat.i(58446);
        String token;
        if (userInfo != null) {
            token = userInfo.getToken();
        } else {
            // Falls back to the cached token, or an empty string when none was stored.
            token = CmgamePrefs.getString(BIZ_TOKEN_CACHE, "");
        }
        AppMethodBeat.o(58446);
        return token;
    }

    /**
     * 获取userId
     */
    public static long getUserId() {
        AppMethodBeat.i(58449);
        long uid;
        if (userInfo != null) {
            uid = userInfo.getUid();
        } else {
            uid = CmgamePrefs.getLong(USER_ID_CACHE, 0);
        }
        AppMethodBeat.o(58449);
        return uid;
    }

    public static boolean needsRefresh() {
        AppMethodBeat.i(58466);
        long refreshTime = CmgamePrefs.getLong(KEY_LAST_REFRESH_TOKEN_TIME, -1);
        if (refreshTime > 0) {
            // Uses the earlier of the two expiries; a missing one is -1, which makes the minimum
            // non-positive and forces a refresh.
            long expireTime = Math.min(CmgamePrefs.getLong(USER_TOKEN_EXPIRE_TIME, -1), CmgamePrefs.getLong(GAME_TOKEN_EXPIRE_TIME, -1));
            if (expireTime > 0) {
                // Expiry is multiplied by 1000 to compare it with millisecond times, and the token
                // counts as fresh only in the first half of the span from last refresh to expiry.
                // Example: a refresh at 1,000,000 ms and an expiry of 2,000 give a half-span of
                // 500,000 ms, so this returns false until 1,500,000 ms.
                if (System.currentTimeMillis() - refreshTime < (expireTime * 1000 - refreshTime) / 2) {
                    AppMethodBeat.o(58466);
                    return false;
                }
            }
        }
        AppMethodBeat.o(58466);
        return true;
    }

    public static void refreshTokenIfNeeded(ResponseCallback2<Boolean> callback) {
        AppMethodBeat.i(58454);
        // While the stored times still look fresh, the callback gets true and no request is made.
        if (needsRefresh()) {
            refreshToken(callback);
        } else {
            if (callback != null) {
                callback.onSuc(true);
            }
        }
        AppMethodBeat.o(58454);
    }

    /**
     * 登录成功后，存储自己的业务信息
     */
    public static void applyUser(LoginInfoBean loginInfoBean) {
        AppMethodBeat.i(58498);
        updateUser(loginInfoBean);
        AppMethodBeat.o(58498);
    }

    public static void retryRefreshIfNeeded() {
        AppMethodBeat.i(58493);
        // Acts only after a retry cycle has ended in failure with the count at 3 and no refresh is
        // running. It resets the count and starts a refresh with no callback.
        if (!refreshing.get() && refreshCount == 3) {
            setRefreshCount(0);
            Logger11.c("GameJsInterface", "token无效，尝试重新刷新token");
            refreshToken(null);
        }
        AppMethodBeat.o(58493);
    }

    public static int getRefreshCount() {
        return refreshCount;
    }

    public static int setRefreshCount(int i) {
        UserTokenManager.refreshCount = i;
        return i;
    }

    public static void refreshTokenSilently(ResponseCallback2 callback) {
        AppMethodBeat.i(58512);
        refreshToken(callback);
        AppMethodBeat.o(58512);
    }

    /**
     * Only preferences are reset; userInfo in memory is kept, so getBizToken and getUserId keep
     * returning it while it is set. The -1 last-refresh time makes needsRefresh return true.
     */
    public static void clearCachedTokens() {
        AppMethodBeat.i(58497);
        CmgamePrefs.putString2(BIZ_TOKEN_CACHE, "");  //token
        CmgamePrefs.putLong2(USER_ID_CACHE, 0);
        CmgamePrefs.putLong2(USER_TOKEN_EXPIRE_TIME, -1);
        CmgamePrefs.putString2(GAME_TOKEN_CACHE, "");
        CmgamePrefs.putLong2(GAME_TOKEN_EXPIRE_TIME, -1);
        CmgamePrefs.putLong2(KEY_LAST_REFRESH_TOKEN_TIME, -1);
        AppMethodBeat.o(58497);
    }

    public static void clearAll() {
        AppMethodBeat.i(58507);
        clearCachedTokens();
        AppMethodBeat.o(58507);
    }
}
