package com.baidu;

import com.baidu.input.cocomodule.skin.InstalledSkinInfo;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;
import com.baidu.input.theme.ThemeInfo;

import java.util.List;

/**
 * The skin shop's skin module: the keyboard's skin service ({@link SkinService}) under the names
 * that the shop calls. The user's own skins are the service's refreshed list, all skins its loaded
 * one; a skin set to {@link #STATUS_DELETED} leaves the installed skins with its files.
 */
public class SkinApiImpl implements SkinApi {
    /** The state that removes a skin. */
    public static final byte STATUS_DELETED = -1;

    private static SkinService service() {
        return ModuleManager2.get(SkinService.class);
    }

    @Override
    public void getInstalledSkinList(SkinCallback<List<InstalledSkinInfo>> callback) {
        service().refreshInstalledSkins(callback);
    }

    @Override
    public void getInstalledSkinsCacheToken(SkinCallback<List<InstalledSkinInfo>> callback) {
        service().loadInstalledSkins(callback);
    }

    @Override
    public InstalledSkinInfo getCurrentSkin() {
        return service().getCurrentSkin();
    }

    @Override
    public void updateSkinInfoNew(String token, String tag, byte contribute, SkinCallback<InstalledSkinInfo> callback) {
        service().downloadSkin(token, tag, contribute, callback);
    }

    /** Only deletion changes a skin's state; false when no installed skin has the token. */
    @Override
    public boolean changeStateByOriginalToken(String token, byte status) {
        if (status != STATUS_DELETED || token == null) {
            return false;
        }
        InputContext manager = InputContext.getInstance();
        for (ThemeInfo theme : manager.getThemeList()) {
            if (theme != null && token.equals(theme.token) && theme.filePath != null) {
                manager.reloadTheme(theme, true);
                return true;
            }
        }
        return false;
    }

    @Override
    public void changeStateByOriginalTokenAsync(String token, byte status, SkinCallback<Object> callback) {
        if (changeStateByOriginalToken(token, status)) {
            callback.onSuccess(token);
        } else {
            callback.onError((byte) 1, "token given:" + token + " is invalid");
        }
    }

    @Override
    public void getQidConfig(String skinToken, String skinName, int contribute, SkinCallback<SkinDiyConfigResultInfo> callback) {
        service().applyDiyConfig(skinToken, skinName, contribute, callback);
    }
}
