package com.baidu;

import com.baidu.input.cocomodule.skin.InstalledSkinInfo;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

import java.util.List;

/**
 * 皮肤相关的接口服务
 */
public interface SkinService {

    String getSkinName();

    SkinPredicate getChecker();

    void applySkin(String skinId, byte type, SkinCallback callback);

    boolean isSkinInstalled(String skinId, byte type);

    /**
     * Returns a boxed Boolean, so a null result cannot be unboxed directly.
     */
    Boolean isSkinSupported(String skinId);

    Boolean isSkinEnabled(String skinId);

    InstalledSkinInfo getCurrentSkin();

    void downloadSkin(String skinId, String name, byte type, SkinCallback<InstalledSkinInfo> callback);
    
    void refreshInstalledSkins(SkinCallback<List<InstalledSkinInfo>> callback);

    void loadInstalledSkins(SkinCallback<List<InstalledSkinInfo>> callback);

    void applyDiyConfig(String skinId, String config, int type, SkinCallback<SkinDiyConfigResultInfo> callback);

    void release();

    /** Sends the versions of the installed skins to the server (the skin update check). */
    void reportThemeVersions();

    /** Whether the skin in force is a dark skin. */
    boolean isDarkMode();

    /** Whether the service has loaded the skins and can answer. */
    boolean isReady();

    /** The id of the skin in force whose use has expired, null when none has. */
    String getExpiredSkinId();

    interface SkinPredicate {
        boolean check();
    }

    /**
     * Result callback for the asynchronous calls; failure arrives through onError as a byte code
     * and message, not as an exception.
     */
    interface SkinCallback<S> {
        void onSuccess(S result);

        void onError(byte code, String message);
    }
}
