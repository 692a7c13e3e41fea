/*
 * Bridges the emotion-pack screens to EmotionPackManager2. Each callback-style method does its
 * work on the RxJava IO scheduler, switches to the Android main thread, then reports through
 * ResponseCallback2 with onSuc or onFail(1, message). Every background step builds a fresh
 * EmotionPackManager2 and calls inheritLegacyPacks before the real operation, so no manager
 * instance is kept between calls. Changes to the pack set or order are sent on the main thread to
 * the CollectionListeners fetched from the IME service, before the callback fires.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EmotionPackManager implements EmotionDataSource2 {
    /**
     * Works on the emotion status object with id 6 from the IEmotion module. If that object or the
     * pack is null, or the pack id is empty, neither the state nor the preference changes.
     * Otherwise both are updated together.
     */
    public final void recordLastPack(EmoticonPack2<?> variantPack) {
        AppMethodBeat.i(134836);
        CandStatus candStatus = ModuleManager2.get(IEmotion.class).getEmotionManager().getEmotion(6);
        if (!(candStatus == null || variantPack == null)) {
            if (!TextUtils.isEmpty(variantPack.getId())) {
                // A sticker pack (EmoticonPack) sets state 304, and any other pack type sets 303.
                candStatus.setState(variantPack instanceof EmoticonPack ? 304 : 303);
                ImeController.getPreferences().putString("pref_key_my_emotion_last_pack_uid", variantPack.getId());
            }
        }
        AppMethodBeat.o(134836);
    }

    @Override
    public void saveLastUsed(EmoticonPack2<?> variantPack, ResponseCallback2<Long> requestCallback) {
        AppMethodBeat.i(134827);
        // Observable.just(true) only starts a one-shot chain; its value is ignored, and map does
        // the work on Schedulers.io().
        Observable.just(Boolean.valueOf(true)).map(bool -> {
            AppMethodBeat.i(134859);
            EmotionPackManager2 packManager = new EmotionPackManager2();
            packManager.inheritLegacyPacks();
            // recordLastPack runs only for row ids of 0 or above. The raw id, even a negative one,
            // is still handed to onSuc.
            long clipRowId = packManager.installPack(variantPack);
            if (clipRowId >= 0) {
                recordLastPack(variantPack);
            }
            Long clipRowId2 = clipRowId;
            AppMethodBeat.o(134859);
            return clipRowId2;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext((Consumer<Long>) l -> {
            AppMethodBeat.i(134858);
            notifyPackDeleted(variantPack);
            AppMethodBeat.o(134858);
        }).subscribe(requestCallback::onSuc, th -> {
            AppMethodBeat.i(134857);
            requestCallback.onFail(1, th.getMessage());
            AppMethodBeat.o(134857);
        });
        AppMethodBeat.o(134827);
    }

    @Override
    public void deletePacks(List<PluginInfo2> list, ResponseCallback2<Boolean> requestCallback) {
        AppMethodBeat.i(134828);
        Observable.just(Boolean.valueOf(true)).map(it -> {
            AppMethodBeat.i(134856);
            EmotionPackManager2 packManager = new EmotionPackManager2();
            packManager.inheritLegacyPacks();
            // uninstallPacks gives one Boolean for the whole list; false is passed along, not
            // thrown.
            Boolean deleteResult = packManager.uninstallPacks(list);
            AppMethodBeat.o(134856);
            return deleteResult;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext((Consumer<Boolean>) success -> {
            AppMethodBeat.i(134855);
            for (PluginInfo2 uninstallPack : list) {
                uninstallPack(uninstallPack);
            }
            AppMethodBeat.o(134855);
        }).subscribe(bool -> {
            AppMethodBeat.i(134854);
            // A false result becomes onFail with code 1 rather than onSuc(false).
            if (bool.booleanValue()) {
                requestCallback.onSuc(true);
            } else {
                requestCallback.onFail(1, "uninstall packs with one or more fail");
            }
            AppMethodBeat.o(134854);
        }, th -> {
            AppMethodBeat.i(134853);
            requestCallback.onFail(1, th.getMessage());
            AppMethodBeat.o(134853);
        });
        AppMethodBeat.o(134828);
    }

    @Override
    public void loadPackItems(String packUid, boolean z, ResponseCallback2<PageInfo> requestCallback) {
        AppMethodBeat.i(134832);
        Observable.just(Boolean.valueOf(true)).map(bool -> {
            AppMethodBeat.i(134845);
            EmotionPackManager2 packManager = new EmotionPackManager2();
            packManager.inheritLegacyPacks();
            PageInfo emoticonPack = packManager.findStickPack(packUid, z);
            // Collected flags are set on the IO thread, before the page reaches the main-thread
            // receiver. In RxJava 2 a null page returned from map is an error, so it ends in
            // onFail.
            applyEmotionPack(emoticonPack);
            AppMethodBeat.o(134845);
            return emoticonPack;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(requestCallback::onSuc, th -> {
            AppMethodBeat.i(134844);
            requestCallback.onFail(1, th.getMessage());
            AppMethodBeat.o(134844);
        });
        AppMethodBeat.o(134832);
    }

    @Override
    public void loadAllPacks(ResponseCallback2<List<EmoticonPack2<?>>> requestCallback) {
        AppMethodBeat.i(134830);
        Observable.just(Boolean.valueOf(true)).map(it -> {
            AppMethodBeat.i(134849);
            // Calls the blocking overload below, here on the IO scheduler.
            List<EmoticonPack2<?>> packInfos = loadAllPacks();
            AppMethodBeat.o(134849);
            return packInfos;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(requestCallback::onSuc, th -> {
            AppMethodBeat.i(134848);
            requestCallback.onFail(1, th.getMessage());
            AppMethodBeat.o(134848);
        });
        AppMethodBeat.o(134830);
    }

    public final void uninstallPack(PluginInfo2 pluginInfo) {
        AppMethodBeat.i(134838);
        // The listener list is read again from the IME service on each call.
        for (CollectionListener listener : getPackListeners()) {
            listener.onPackRemoved(pluginInfo);
        }
        AppMethodBeat.o(134838);
    }

    /**
     * Nothing is cached here; the IME service supplies the list on every call.
     */
    public final List<CollectionListener> getPackListeners() {
        AppMethodBeat.i(134840);
        List<CollectionListener> listeners = ImeController.getImeService().getCollectionListeners();
        AppMethodBeat.o(134840);
        return listeners;
    }

    @Override
    public void loadPackDetail(String uid, boolean isFixedSticker, ResponseCallback2<EmoticonPack> requestCallback) {
        AppMethodBeat.i(134831);
        Observable.just(Boolean.valueOf(true)).map(it -> {
            AppMethodBeat.i(134847);
            EmotionPackManager2 packManager = new EmotionPackManager2();
            packManager.inheritLegacyPacks();
            // Same pattern as loadPackItems, but no collected flags are applied to the result.
            EmoticonPack emoticonPack = packManager.findEmoticonPack(uid, isFixedSticker);
            AppMethodBeat.o(134847);
            return emoticonPack;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(requestCallback::onSuc, th -> {
            AppMethodBeat.i(134846);
            requestCallback.onFail(1, th.getMessage());
            AppMethodBeat.o(134846);
        });
        AppMethodBeat.o(134831);
    }

    @Override
    public void savePackOrder(List<? extends PluginInfo2> list, ResponseCallback2<Boolean> requestCallback) {
        AppMethodBeat.i(134833);
        Observable.just(Boolean.valueOf(true)).map(it -> {
            AppMethodBeat.i(134843);
            EmotionPackManager2 packManager = new EmotionPackManager2();
            packManager.inheritLegacyPacks();
            packManager.updatePackOrder(list);
            // Always true once updatePackOrder returns; failures show up only as exceptions, which
            // reach onFail.
            Boolean b = true;
            AppMethodBeat.o(134843);
            return b;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext((Consumer<Boolean>) success -> {
            AppMethodBeat.i(134842);
            if (success.booleanValue()) {
                // Each pack is announced at its new position. For [a, b, c], listeners get
                // onPackMoved(a, 0), (b, 1) and (c, 2).
                for (int i = 0; i < list.size(); i++) {
                    notifyPackInstalled(list.get(i), i);
                }
            }
            AppMethodBeat.o(134842);
        }).subscribe(requestCallback::onSuc, th -> {
            AppMethodBeat.i(134841);
            requestCallback.onFail(1, th.getMessage());
            AppMethodBeat.o(134841);
        });
        AppMethodBeat.o(134833);
    }

    /**
     * Runs on the caller's thread with a fresh manager, so calling it from the main thread loads
     * packs there.
     */
    public List<EmoticonPack2<?>> loadAllPacks() {
        AppMethodBeat.i(134834);
        EmotionPackManager2 packManager = new EmotionPackManager2();
        packManager.inheritLegacyPacks();
        List<EmoticonPack2<?>> loadAllPacks = packManager.loadAllPacks();
        AppMethodBeat.o(134834);
        return loadAllPacks;
    }

    public final void applyEmotionPack(PageInfo emoticonPack) {
        AppMethodBeat.i(134835);
        if (emoticonPack == null) {
            // Each early return calls AppMethodBeat.o with the same id as the opening .i, so the
            // pair stays balanced.
            AppMethodBeat.o(134835);
            return;
        }
        List<ClipEntry> clipEntries = emoticonPack.getItems();
        if (CollectionUtils2.isEmpty(clipEntries)) {
            AppMethodBeat.o(134835);
            return;
        }
        // The item list is updated in place. clear() runs before any contains check, and each
        // non-null entry then gets setCollected from contains; null entries are skipped.
        EmoticonCollectionManager clipStore = new EmoticonCollectionManager(AppConfig3.getApplication());
        clipStore.clear();
        for (ClipEntry next : clipEntries) {
            if (next != null) {
                next.setCollected(clipStore.contains(next));
            }
        }
        AppMethodBeat.o(134835);
    }

    /**
     * Sends onPackAdded with the pack to every listener; saveLastUsed calls it after an install.
     */
    public final void notifyPackDeleted(EmoticonPack2<?> pluginInfo) {
        AppMethodBeat.i(134837);
        for (CollectionListener listener : getPackListeners()) {
            listener.onPackAdded(pluginInfo);
        }
        AppMethodBeat.o(134837);
    }

    /**
     * Sends onPackMoved with the pack and its index to every listener; savePackOrder calls it once
     * per position.
     */
    public final void notifyPackInstalled(PluginInfo2 pluginInfo, int i) {
        AppMethodBeat.i(134839);
        for (CollectionListener listener : getPackListeners()) {
            listener.onPackMoved(pluginInfo, i);
        }
        AppMethodBeat.o(134839);
    }
}
