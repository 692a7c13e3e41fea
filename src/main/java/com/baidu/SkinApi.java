package com.baidu;

import com.baidu.input.cocomodule.skin.InstalledSkinInfo;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

import java.util.List;

/**
 * The keyboard's skin module as the skin shop uses it: the installed skins, the current skin,
 * installing a skin, changing a skin's state and uploading a DIY skin. Answers arrive through a
 * {@link SkinCallback}.
 */
public interface SkinApi {
    /** Lists the installed skins. */
    void getInstalledSkinList(SkinCallback<List<InstalledSkinInfo>> callback);

    /** Lists the installed skins from the module's cache of skin tokens. */
    void getInstalledSkinsCacheToken(SkinCallback<List<InstalledSkinInfo>> callback);

    /** The skin in use, or null. */
    InstalledSkinInfo getCurrentSkin();

    /** Installs (or updates) the skin token, tag telling where the install came from. */
    void updateSkinInfoNew(String token, String tag, byte contribute, SkinCallback<InstalledSkinInfo> callback);

    /** Sets the state of the skin with the original token; whether that succeeded. */
    boolean changeStateByOriginalToken(String token, byte status);

    /** Sets the state of the skin with the original token, answering through callback. */
    void changeStateByOriginalTokenAsync(String token, byte status, SkinCallback<Object> callback);

    /** Uploads the DIY skin skinToken under skinName (contribute 1 to share it in the shop). */
    void getQidConfig(String skinToken, String skinName, int contribute, SkinCallback<SkinDiyConfigResultInfo> callback);

    /**
     * The answer of a skin module call.
     *
     * @param <T> the type of the result
     */
    interface SkinCallback<T> extends SkinService.SkinCallback<T> {
        void onSuccess(T result);

        void onError(byte code, String message);
    }
}
