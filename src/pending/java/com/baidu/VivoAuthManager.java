/*
 * An AccountService2 backed by three string entries in AppPrefs.common: open id, nickname and a
 * token entry. A user counts as logged in when the open id is non-empty, and logout blanks all
 * three entries in one edit. Both login paths start VivoAuthorizationActivity. Every fetch method
 * takes its first argument from getAccessToken and passes the rest to RequestManager. The single
 * instance lives in a holder class that is loaded when getInstance first runs.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.VivoAuthorizationActivity;
import com.baidu.sapi2.shell.callback.SapiCallBack;
import com.baidu.sapi2.shell.response.SapiResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

public class VivoAuthManager implements AccountService2 {
    /**
     * The JVM runs this static initializer once per class loader, when getInstance first reads the
     * field, so no locking is needed.
     */
    public static class InstanceHolder {
        public static VivoAuthManager instance;

        static {
            AppMethodBeat.i(148697);
            instance = new VivoAuthManager();
            AppMethodBeat.o(148697);
        }
    }

    /**
     * Holds every value this class reads or writes; nothing is cached in fields.
     */
    public PreferenceStore prefs = AppPrefs.common;

    public VivoAuthManager() {
    }

    @Override
    public void addLoginCallback(SapiCallBack<SapiResponse> sapiCallBack) {
    }

    /**
     * Reads the token entry with an empty-string default and passes it through
     * AppConfig3.encodeUTF8. Every fetch method below uses this result.
     */
    public final String getAccessToken() {
        AppMethodBeat.i(147050);
        String encodeUTF8 = AppConfig3.encodeUTF8(this.prefs.getString("third_id=vivo&access_token=%1$s&open_id=%2$s", ""));
        AppMethodBeat.o(147050);
        return encodeUTF8;
    }

    public final String getOpenId() {
        AppMethodBeat.i(147051);
        String string = this.prefs.getString("vivo_authorization_open_id", "");
        AppMethodBeat.o(147051);
        return string;
    }

    public static AccountService2 getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The bduss, display name, portrait and uid getters return empty strings whatever the login
     * state; getUsername reads the stored nickname instead.
     */
    @Override
    public String getBduss() {
        return "";
    }

    @Override
    public String getDisplayName() {
        return "";
    }

    @Override
    public String getPortrait() {
        return "";
    }

    @Override
    public String getUid() {
        return "";
    }

    @Override
    public String getUsername() {
        AppMethodBeat.i(147038);
        String string = this.prefs.getString("vivo_authorization_nickname", "");
        AppMethodBeat.o(147038);
        return string;
    }

    @Override
    public boolean hasSession() {
        AppMethodBeat.i(147037);
        logout();
        AppMethodBeat.o(147037);
        return false;
    }

    /**
     * Example: after logout the open id is an empty string, so this gives false. Any non-empty
     * open id gives true, whatever the nickname or token hold.
     */
    @Override
    public boolean isLogin() {
        AppMethodBeat.i(147036);
        boolean z = !TextUtils.isEmpty(getOpenId());
        AppMethodBeat.o(147036);
        return z;
    }

    /**
     * Blanks the open id, nickname and token entries in one chained edit, with one apply at the
     * end; after that, isLogin returns false.
     */
    @Override
    public void logout() {
        AppMethodBeat.i(147041);
        this.prefs.putString("vivo_authorization_open_id", "").putString("vivo_authorization_nickname", "").putString("third_id=vivo&access_token=%1$s&open_id=%2$s", "").apply();
        AppMethodBeat.o(147041);
    }

    /**
     * Unlike startLogin, this takes any Context, asks for no result and adds a flag to the intent
     * before starting it. Extras are copied only when the bundle is non-null.
     */
    @Override
    public void startAccountAction(Context context, Bundle bundle) {
        AppMethodBeat.i(147039);
        Intent intent = new Intent();
        intent.setClass(context, VivoAuthorizationActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(268435456);
        context.startActivity(intent);
        AppMethodBeat.o(147039);
    }

    /**
     * The result returns to the given activity's onActivityResult with request code i.
     */
    @Override
    public void startLogin(Activity activity, int i, Bundle bundle) {
        AppMethodBeat.i(147040);
        Intent intent = new Intent();
        intent.setClass(activity, VivoAuthorizationActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, i);
        AppMethodBeat.o(147040);
    }

    /**
     * Each of the fetch methods reads the access token at call time, so a logout takes effect on
     * the next call.
     */
    @Override
    public ApiCall<ResponseBody> fetchResource(String str) {
        AppMethodBeat.i(147048);
        ApiCall<ResponseBody> fetchByPair = RequestManager.fetchByPair(getAccessToken(), str);
        AppMethodBeat.o(147048);
        return fetchByPair;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceArrays(String[] strArr, String[] strArr2, byte[][] bArr) {
        AppMethodBeat.i(147044);
        ApiCall<ResponseBody> uploadPartsForKey = RequestManager.uploadPartsForKey(getAccessToken(), strArr, strArr2, bArr);
        AppMethodBeat.o(147044);
        return uploadPartsForKey;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceArraysAsync(String[] strArr, String[] strArr2, byte[][] bArr) {
        AppMethodBeat.i(147045);
        ApiCall<ResponseBody> uploadArraysForKey = RequestManager.uploadArraysForKey(getAccessToken(), strArr, strArr2, bArr);
        AppMethodBeat.o(147045);
        return uploadArraysForKey;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceBatch(Map<String, String> map, List<String> list, List<String> list2, List<byte[]> list3) {
        AppMethodBeat.i(147042);
        ApiCall<ResponseBody> uploadMapPartsWithKey = RequestManager.uploadMapPartsWithKey(getAccessToken(), map, list, list2, list3);
        AppMethodBeat.o(147042);
        return uploadMapPartsWithKey;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceBytes(String str, String str2, byte[] bArr) {
        AppMethodBeat.i(147043);
        ApiCall<ResponseBody> uploadWithToken = RequestManager.uploadWithToken(getAccessToken(), str, str2, bArr);
        AppMethodBeat.o(147043);
        return uploadWithToken;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceToFile(String str, File file) {
        AppMethodBeat.i(147049);
        ApiCall<ResponseBody> uploadFileWithKey = RequestManager.uploadFileWithKey(getAccessToken(), str, file);
        AppMethodBeat.o(147049);
        return uploadFileWithKey;
    }

    @Override
    public ApiCall<ResponseBody> fetchResourceWithBackup(String str, File file, File file2) {
        AppMethodBeat.i(147047);
        ApiCall<ResponseBody> uploadTwoFiles = RequestManager.uploadTwoFiles(getAccessToken(), str, file, file2);
        AppMethodBeat.o(147047);
        return uploadTwoFiles;
    }

    /**
     * Despite its name, this decrypts the bytes with AppConfig3.cipher.AESB64Decrypt and returns
     * them decoded as UTF-8 text. Java always supports UTF-8, so the catch branch does not run in
     * practice.
     */
    @Override
    public String hashResource(byte[] bArr) {
        AppMethodBeat.i(147046);
        byte[] decrypted = AppConfig3.cipher.AESB64Decrypt(bArr);
        String result = null;
        try {
            result = new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
        }
        AppMethodBeat.o(147046);
        return result;
    }
}
