/*
 * Serves skin queries from a fixed pair of installed-skin records that buildInstalledSkins
 * constructs anew on each call. getCurrentSkin returns the second record. loadInstalledSkins and
 * refreshInstalledSkins both pass the same two-record list to a callback, synchronously and only
 * when a callback is given. isSkinEnabled answers true and isSkinSupported answers false for any
 * name. The class has no fields, so every call works from freshly built objects.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.InstalledSkinInfo;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo;

import java.util.Collection;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;

public final class InstalledSkinProvider implements SkinService {
    @Override // com.baidu.SkinService
    public void applyDiyConfig(String str, String str2, int i, SkinService.SkinCallback<SkinDiyConfigResultInfo> skinCallback) {
        AppMethodBeat.i(90451);
        NotImplementedError notImplementedError = new NotImplementedError(null, 1, null);
        AppMethodBeat.o(90451);
        throw notImplementedError;
    }

    @Override // com.baidu.SkinService
    public void applySkin(String str, byte b, SkinService.SkinCallback<?> skinCallback) {
        AppMethodBeat.i(90438);
        NotImplementedError notImplementedError = new NotImplementedError(null, 1, null);
        AppMethodBeat.o(90438);
        throw notImplementedError;
    }

    @Override // com.baidu.SkinService
    public void downloadSkin(String str, String str2, byte b, SkinService.SkinCallback<InstalledSkinInfo> skinCallback) {
        AppMethodBeat.i(90419);
        NotImplementedError notImplementedError = new NotImplementedError(null, 1, null);
        AppMethodBeat.o(90419);
        throw notImplementedError;
    }

    @Override // com.baidu.SkinService
    public InstalledSkinInfo getCurrentSkin() {
        AppMethodBeat.i(90457);
        // Index 1 is the second record built below, the one with type 3 and state 7; because the
        // records are rebuilt each time, two calls return different objects with equal fields.
        InstalledSkinInfo installedSkinInfo = buildInstalledSkins().get(1);
        AppMethodBeat.o(90457);
        return installedSkinInfo;
    }

    @Override // com.baidu.SkinService
    public SkinService.SkinPredicate getChecker() {
        AppMethodBeat.i(90474);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(90474);
        throw notImplementedError;
    }

    @Override // com.baidu.SkinService
    public String getSkinName() {
        AppMethodBeat.i(90453);
        NotImplementedError notImplementedError = new NotImplementedError(null, 1, null);
        AppMethodBeat.o(90453);
        throw notImplementedError;
    }

    @Override // com.baidu.SkinService
    public boolean isSkinInstalled(String str, byte b) {
        AppMethodBeat.i(90423);
        NotImplementedError notImplementedError = new NotImplementedError(null, 1, null);
        AppMethodBeat.o(90423);
        throw notImplementedError;
    }

    @Override // com.baidu.SkinService
    public void loadInstalledSkins(SkinService.SkinCallback<List<InstalledSkinInfo>> skinCallback) {
        AppMethodBeat.i(90432);
        // A null callback makes this a no-op; otherwise onSuccess runs on the caller's thread
        // before the method returns, and no failure callback is ever made.
        if (skinCallback != null) {
            skinCallback.onSuccess(CollectionsKt.c((Collection) buildInstalledSkins()));
        }
        AppMethodBeat.o(90432);
    }

    @Override // com.baidu.SkinService
    public void refreshInstalledSkins(SkinService.SkinCallback<List<InstalledSkinInfo>> skinCallback) {
        AppMethodBeat.i(90429);
        // Behaves exactly like loadInstalledSkins: nothing is re-read, and the callback gets a
        // list from a fresh build of the same two records.
        if (skinCallback != null) {
            skinCallback.onSuccess(CollectionsKt.c((Collection) buildInstalledSkins()));
        }
        AppMethodBeat.o(90429);
    }

    @Override // com.baidu.SkinService
    public Boolean isSkinEnabled(String str) {
        AppMethodBeat.i(90479);
        // The argument is ignored, so every skin name, including null, is reported as enabled.
        Boolean enabled = true;
        AppMethodBeat.o(90479);
        return enabled;
    }

    @Override // com.baidu.SkinService
    public Boolean isSkinSupported(String str) {
        AppMethodBeat.i(90484);
        // Likewise ignores its argument and reports every skin as unsupported.
        Boolean supported = false;
        AppMethodBeat.o(90484);
        return supported;
    }

    public final List<InstalledSkinInfo> buildInstalledSkins() {
        AppMethodBeat.i(90502);
        // getCurrentSkin relies on the order of the two records, since it reads index 1.
        InstalledSkinInfo[] skins = new InstalledSkinInfo[2];
        InstalledSkinInfo installedSkinInfo = new InstalledSkinInfo();
        // The first record takes its type from SkinLocalInfo's DIY type, with state 3 and DIY flag
        // "1".
        installedSkinInfo.setType(SkinLocalInfo.Companion.getDiyType());
        installedSkinInfo.setFilePath("/storage/emulated/0/baidu/ime/skins/00e002f595a457039ec88594255eca51.bda");
        installedSkinInfo.setResourcePath("/storage/emulated/0/baidu/ime/skins/00e002f595a457039ec88594255eca51");
        installedSkinInfo.setName("雪中悍刀行·张若昀");
        installedSkinInfo.setToken("DiyCommone8c467c75fa15b7251c36c5e99ce5e51");
        installedSkinInfo.setState(3);
        installedSkinInfo.setDiyFlag("1");
        UnitValue unitValue = UnitValue.INSTANCE;
        skins[0] = installedSkinInfo;
        InstalledSkinInfo installedSkinInfo2 = new InstalledSkinInfo();
        // The second record uses the literal type 3, state 7 and DIY flag "0", and its file path
        // holds the same string as its name rather than a file location.
        installedSkinInfo2.setType(3);
        installedSkinInfo2.setFilePath("默认");
        installedSkinInfo2.setResourcePath("/data/user/0/com.baidu.input/cache/default.png");
        installedSkinInfo2.setName("默认");
        installedSkinInfo2.setToken("00e002f595a457039ec88594255eca51");
        installedSkinInfo2.setState(7);
        installedSkinInfo2.setDiyFlag("0");
        UnitValue unitValue2 = UnitValue.INSTANCE;
        skins[1] = installedSkinInfo2;
        // ListHelper.listOf builds the returned list from the array in index order.
        List<InstalledSkinInfo> list = ListHelper.listOf(skins);
        AppMethodBeat.o(90502);
        return list;
    }

    @Override // com.baidu.SkinService
    public void release() {}
}
