/*
 * Presents the installable input dictionaries and runs install, apply and delete for each one
 * against the KeymapSet model. It reports results through RequestCallback. Three item ids get
 * extra steps: two of them check a dictionary file and load it into the cache manager. The third
 * is imported through the inner DictionaryDownloadTask, whose listener callbacks finish the
 * install later. loadAll stores the remote entry list in items and rewrites the shared
 * DictionaryState maps. tryInstall reuses that list when rebuilding the installed list.
 * commitChanges saves language settings and applies model changes. The Handler field turns message
 * codes into a toast, a dialog or a handwriting pause.
 */
package com.baidu;

import com.baidu.ResourceStrings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.facemoji.subtype.SubtypeManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictionaryPresenter implements DictionaryContract {

    /**
     * Holds the last non-empty remote entry list stored by loadAll. Until then it is an immutable
     * empty list, so tryInstall's rebuild matches only the three fixed names in updateEntryList.
     */
    public List<DictionaryResponse.DictionaryResponseEntry> items = Collections.emptyList();
    public KeymapSet model;
    /**
     * A single DictionaryState is created in the constructor and never replaced. loadAll returns
     * this same instance to its subscriber, so the caller sees later in-place updates.
     */
    public DictionaryPresenter.DictionaryState state;

    /**
     * The presenter registers itself with the view before state exists. A view that calls back
     * during setPresenter would still see state as null.
     */
    public DictionaryPresenter(DictionaryView view, KeymapSet model) {
        AppMethodBeat.i(153134);
        this.model = model;
        view.setPresenter(this);
        state = new DictionaryPresenter.DictionaryState();
        AppMethodBeat.o(153134);
    }

    public List<InputType> getAllItems() {
        AppMethodBeat.i(153135);
        List<InputType> items = model.getActiveRecords();
        AppMethodBeat.o(153135);
        return items;
    }

    /**
     * select is synchronized on the presenter so that concurrent enable calls on the model run one
     * at a time.
     */
    @Override
    public synchronized boolean select(InputType item) {
        AppMethodBeat.i(153137);
        boolean success = model.enable(item);
        AppMethodBeat.o(153137);
        return success;
    }

    /**
     * An item counts as deletable exactly when the model reports it as downloaded.
     */
    @Override
    public boolean canDelete(InputType item) {
        AppMethodBeat.i(153138);
        boolean can = model.isDownloaded(item);
        AppMethodBeat.o(153138);
        return can;
    }

    /**
     * For Chinese subtypes, layoutName is the first layout's name, or "" when the item has no
     * layouts. Id 33751040 returns at once, and its callback fires later from
     * DictionaryDownloadTask.onSizeChanged. Ids 34078720 and 34013184 first need a non-empty
     * dictionary file; otherwise they fail with code 1. Any other Chinese id goes straight to
     * insertRecordDetailed. Only the non-Chinese branch calls commitChanges here, and it takes the
     * layout name from the subtype for the language's locale.
     */
    public void installWithCallback(InputType item, int length, String fileSize, String version, RequestCallback<Boolean> callback) {
        AppMethodBeat.i(153139);
        if (SubtypeLayoutFactory.isChineseSubtype(item.getLanguage())) {
            String layoutName = !CollectionUtils2.isEmpty(item.getLayouts()) ? item.getLayouts().get(0).getName() : "";
            if (33751040 == item.getId()) {
                new DictionaryDownloadTask(item, layoutName, length, fileSize, version, callback).downloadDictionary();
                AppMethodBeat.o(153139);
                return;
            } else if (34078720 == item.getId()) {
                if (!isDictionaryFileReady(ResourceStrings.getIptFile(19))) {
                    callback.onFail(1, "词典拷贝失败，请重新下载");
                    AppMethodBeat.o(153139);
                    return;
                }
                ImeLanguageInstaller.installCangjie();
                // With extraIndex 0 the file 19 dictionary loads as the main dictionary; any other
                // value loads it as the secondary one.
                if (ImeSettingsLoader.extraIndex == 0) {
                    ImeGlobal.getCacheManager().loadMainDict(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(19)));
                } else {
                    ImeGlobal.getCacheManager().loadSecondaryDict(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(19)));
                }
            } else if (34013184 == item.getId()) {
                if (!isDictionaryFileReady(ResourceStrings.getIptFile(52))) {
                    callback.onFail(1, "词典拷贝失败，请重新下载");
                    AppMethodBeat.o(153139);
                    return;
                }
                ImeLanguageInstaller.installZhuyin();
                ImeGlobal.getCacheManager().installExtraDict(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(52)));
            }
            callback.onSuc(model.insertRecordDetailed(item, layoutName, length, fileSize, version));
        } else {
            callback.onSuc(model.insertRecordDetailed(item, getLayoutName(item.getLanguage().getLocale()), length, fileSize, version));
            commitChanges();
        }
        AppMethodBeat.o(153139);
    }

    /**
     * Returns true only when the file in internal storage exists and has a length above zero. Any
     * exception from the checks, such as a SecurityException, yields false.
     */
    public final boolean isDictionaryFileReady(String fileName) {
        AppMethodBeat.i(153140);
        File file = new File(FilePathManager.getInstance().getInternalFilesPath(fileName));
        boolean isDictExist = false;
        try {
            isDictExist = file.exists() && file.length() > 0;
        } catch (Exception ex) {
            AppMethodBeat.o(153140);
            return false;
        }
        AppMethodBeat.o(153140);
        return isDictExist;
    }

    /**
     * The task is inner, not static, so it uses the outer model, handler and commitChanges. It is
     * passed as listener to DictImportTask and DownloadTask2. Its three callbacks then carry the
     * install on: toUI may start a download, onStateChanged restarts the import after a paused
     * download, and onSizeChanged settles the result through callback.
     */
    public class DictionaryDownloadTask implements UiCallback, BaseWorker.StateListener, SizeChangeListener2 {
        public InputType item;
        public String layoutName;
        public int length;
        public String fileSize;
        public String version;
        public RequestCallback<Boolean> callback;

        public DictionaryDownloadTask(InputType item, String layoutName, int length, String fileSize, String version, RequestCallback<Boolean> callback) {
            this.item = item;
            this.layoutName = layoutName;
            this.length = length;
            this.fileSize = fileSize;
            this.version = version;
            this.callback = callback;
        }

        public void downloadDictionary(){
            AppMethodBeat.i(148823);
            String downloadedDict = FilePathManager.getInstance().getInternalFilesPath("hw4down.bin");
            File download = new File(downloadedDict);
            // When "hw4down.bin" is present in internal files, the cache manager runs syncAll
            // before the dictionary is copied.
            if (download.exists()) {
                ImeGlobal.getCacheManager().syncAll();
            }
            try {
                // The asset dictionary is copied into the cache file that the import below reads.
                // try-with-resources closes the stream. Any failure, including a null byte array,
                // is swallowed, so the import still starts on whatever file is there.
                byte[] bytes = AssetUtils.readAssetBytes(AppConfig3.getApplication(), ImeGlobal.getEntryCache().getDictPath(24));
                if (null != bytes) {
                    try (FileOutputStream fis = new FileOutputStream(FilePathManager.getInstance().getInternalCachePath(ResourceStrings.getIptFile(24)))) {
                        IoUtils4.write(bytes, 0, bytes.length, fis);
                    }
                }
            } catch (Exception e) {
                // a failed copy is ignored
            }

            String iptFile = ResourceStrings.getIptFile(24);
            DictionaryDownloadTask dictionaryDownloadTask = this;
            final DictImportTask importTask = new DictImportTask(dictionaryDownloadTask, 2, 9, FilePathManager.getInstance().getInternalCachePath(iptFile), AppConfig3.getApplication());
            importTask.start();
            AppMethodBeat.o(148823);
        }

        @Override
        public void toUI(int what, String[] obj) {
            AppMethodBeat.i(148825);
            // Only what 89 is handled. When obj[0] is "T", obj must hold at least four strings:
            // obj[1] and obj[2] go to the download config, and obj[3] must parse as an int or
            // parseInt throws NumberFormatException. If the default queue is busy, nothing is
            // started and callback is not called on this path. Otherwise tryRecordFirstUse picks
            // message 3 or message 1, and message 1 shows the network-error toast.
            if (what == 89) {
                if (obj != null && "T".equals(obj[0])) {
                    if (!DownloadQueue.isBusy(DownloadQueue.defaultQueue)) {
                        DownloadTask2 downloadTask = new DownloadTask2();
                        downloadTask.setConfig(new DownloadTask2.DownloadConfig(obj[1], FilePathManager.getInstance().getInternalCachePath(ResourceStrings.getIptFile(24)), obj[2], Integer.parseInt(obj[3])));
                        downloadTask.setListener(this);
                        downloadTask.setAttachment(this);
                        DownloadQueue.defaultQueue.start(downloadTask);
                    }
                } else {
                    if (ImeGlobal.tryRecordFirstUse()) {
                        handler.sendEmptyMessage(3);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
            AppMethodBeat.o(148825);
        }

        @Override
        public void onSizeChanged(int what, int obj) {
            AppMethodBeat.i(148826);
            // The cache copy is deleted on both outcomes. With obj 1, mode flag 2 is set and saved
            // (only when abTestConfig exists), then the record is inserted and committed. Any
            // other obj also deletes the internal file 24, shows the network-error toast and fails
            // with code 1.
            if (what == 2) {
                new File(FilePathManager.getInstance().getInternalCachePath(ResourceStrings.getIptFile(24))).delete();
                if (obj == 1) {
                    if (null != ImeGlobal.abTestConfig) {
                        ImeGlobal.abTestConfig.setModeFlag(2);
                        ImeGlobal.abTestConfig.saveOptions(true);
                    }
                    callback.onSuc(model.insertRecordDetailed(item, layoutName, length, fileSize, version));
                    commitChanges();
                } else {
                    new File(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(24))).delete();
                    handler.sendEmptyMessage(1);
                    callback.onFail(1, "词典拷贝失败，请重新下载");
                }
            }
            AppMethodBeat.o(148826);
        }

        @Override
        public void onStateChanged(BaseWorker downloadTask, int result) {
            AppMethodBeat.i(148827);
            // Only result 3 on a paused download restarts the import from the cache path. Every
            // other state change is ignored.
            if (result == 3 && downloadTask.isPaused()) {
                final DictImportTask importTask = new DictImportTask(this, 2, 9, FilePathManager.getInstance().getInternalCachePath(ResourceStrings.getIptFile(24)), AppConfig3.getApplication());
                importTask.start();
            }
            AppMethodBeat.o(148827);
        }
    }

    /**
     * Only id 34013184 needs its file 52 dictionary present and installs it as an extra
     * dictionary. Every item is then recorded through insertRecord, which takes no layout name,
     * and committed.
     */
    public void applyWithCallback(InputType item, int length, String fileSize, String version, RequestCallback<Boolean> callback) {
        AppMethodBeat.i(153141);
        if (34013184 == item.getId()) {
            if (!isDictionaryFileReady(ResourceStrings.getIptFile(52))) {
                callback.onFail(1, "词典拷贝失败，请重新下载");
                AppMethodBeat.o(153141);
                return;
            }
            ImeGlobal.getCacheManager().installExtraDict(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(52)));
        }
        callback.onSuc(model.insertRecord(item, length, fileSize, version));
        commitChanges();
        AppMethodBeat.o(153141);
    }

    /**
     * Chinese items are removed on the calling thread. Other languages run on a ThreadPools
     * executor, so their callback is invoked from that background thread.
     */
    public void deleteWithCallback(InputType item, RequestCallback<Boolean> callback) {
        AppMethodBeat.i(153143);
        if (SubtypeLayoutFactory.isChineseSubtype(item.getLanguage())) {
            if (33751040 == item.getId()) {
                // For id 33751040, the enter-key type 2 is set both in memory and in the legacy
                // preference for key 160. The dictionary is unloaded through
                // loadOrUnloadDict(null) before its file is force-deleted.
                ImeSettingsLoader.enterKeyType = 2;
                AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(160), 2).apply();
                ImeGlobal.abTestConfig.setBoolOption(1937, true);
                ImeGlobal.abTestConfig.clearModeFlag((byte) 2);
                //删除iptFile
                String iptFile = FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(24));
                ImeGlobal.getCacheManager().loadOrUnloadDict(null);
                FileUtils8.forceDelete(iptFile);
            } else if (34078720 == item.getId()) {
                ImeLanguageInstaller.uninstallCangjie();
                // After Cangjie is uninstalled, the file 19 dictionary is reloaded into the main
                // or secondary slot chosen by extraIndex, as in installWithCallback.
                if (ImeSettingsLoader.extraIndex == 0) {
                    ImeGlobal.getCacheManager().loadMainDict(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(19)));
                } else {
                    ImeGlobal.getCacheManager().loadSecondaryDict(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(19)));
                }
            } else if (34013184 == item.getId()) {
                ImeLanguageInstaller.uninstallZhuyin();
                ImeGlobal.getCacheManager().installExtraDict(FilePathManager.getInstance().getInternalFilesPath(ResourceStrings.getIptFile(52)));
            }
            callback.onSuc(tryInstall(item));
        } else {
            ThreadPools.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(149016);
                    //删除本语言的词典文件
                    String filePath = LanguageUtils2.getDictPath(item.getName());
                    File dicFile = new File(filePath);
                    // A missing dictionary file still counts as deleted, so the model is
                    // uninstalled anyway. A failed delete reports code 0 and leaves the model
                    // untouched.
                    if (dicFile.exists()) {
                        if (FileUtils8.forceDelete(dicFile)) {
                            callback.onSuc(callInstall(item));
                        } else {
                            callback.onFail(0, "删除字典失败");
                        }
                    } else {
                        callback.onSuc(callInstall(item));
                    }
                    AppMethodBeat.o(149016);
                }
            });
        }
        AppMethodBeat.o(153143);
    }

    /**
     * Returns model.uninstall(item). The side effects run only when that is true, but commitChanges
     * runs in both cases.
     */
    public final boolean tryInstall(InputType item) {
        AppMethodBeat.i(153144);
        boolean success = model.uninstall(item);
        if (success) {
            // Network info and operator are refreshed before the installed list changes.
            NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
              NetworkUtil.refreshOperator(AppConfig3.getApplication());
            // When mode is at most 0, the item is appended to the installed list. Otherwise the
            // whole list is rebuilt from items, the remote entries kept by loadAll.
            if (AppConfig3.mode <= 0) {
                if (null != state && null != state.getInstalled()) {
                    state.getInstalled().add(item);
                }
            } else {
                this.updateEntryList(items);
            }
            // Non-Chinese languages also have their keyboard subtype disabled, looked up by the
            // item's name as locale.
            if (!SubtypeLayoutFactory.isChineseSubtype(item.getLanguage())) {
                SubtypeManager.disableSubtype(SubtypeManager.getSubtypeByLocale(item.getName()));
            }
        }
        commitChanges();
        AppMethodBeat.o(153144);
        return success;
    }



    public final String getLayoutName(String language) {
        AppMethodBeat.i(153142);
        String layout = SubtypeManager.getKeyboardLayoutName(SubtypeManager.
                getSubtypeByLocale(language));
        AppMethodBeat.o(153142);
        return layout;
    }

    /**
     * The model is always updated. A ScheduledTaskHandle is made and marked selected only for a
     * non-Chinese language that equals the current one.
     */
    @Override
    public void bindData(InputType item, LayoutItem2 data) {
        AppMethodBeat.i(153145);
        model.updateInfo(item, data);
        // 更新当前正在用的语言详情
        if (!SubtypeLayoutFactory.isChineseSubtype(item.getLanguage()) && LanguageManager.getInstance().currentLanguage().equals(item.getLanguage())) {
            ScheduledTaskHandle h = new ScheduledTaskHandle(data, model);
            h.setSelected(true);
        }
        AppMethodBeat.o(153145);
    }

    /**
     * Returns the model's enabled state for the item, not a download or file check.
     */
    @Override
    public boolean canInstall(InputType item) {
        AppMethodBeat.i(153146);
        boolean canInstall = model.isEnabled(item);
        AppMethodBeat.o(153146);
        return canInstall;
    }

    @Override
    public LayoutItem2 getData(InputType item) {
        AppMethodBeat.i(153147);
        LayoutItem2 data = model.getRecordInfo(item);
        AppMethodBeat.o(153147);
        return data;
    }

    @Override
    public void replaceItems(List<InputType> items) {
        AppMethodBeat.i(153148);
        model.replaceAll(items);
        AppMethodBeat.o(153148);
    }

    /**
     * Settings are saved before the model applies its changes.
     */
    public void commitChanges() {
        AppMethodBeat.i(153149);
        LanguageManager.getInstance().saveLanguageSettings();
        model.applyChanges();
        AppMethodBeat.o(153149);
    }

    /**
     * The installed version from the model; updateVersions compares remote version codes against
     * it.
     */
    public int getRank(InputType item) {
        AppMethodBeat.i(153150);
        int rank = model.getInstalledVersion(item);
        AppMethodBeat.o(153150);
        return rank;
    }

    /**
     * 获取远程数据更新本地信息
     */
    public void loadAll(RequestCallback<DictionaryState> callback) {
        // A null response or an empty entry list maps to null, leaving items and state as they
        // were. Otherwise the entries replace items and the four refreshes run in this order. Each
        // refresh matches remote entries to local ones by exact name.
        AppMethodBeat.i(153151);
        RequestManager.fetchByType()
                .map(new ApiFunction() {
                    public DictionaryState map(DictionaryResponse data) {
                        AppMethodBeat.i(146330);
                        if (data == null) {
                            AppMethodBeat.o(146330);
                            return null;
                        }
                        if (CollectionUtils2.isEmpty(data.getEntries())) {
                            AppMethodBeat.o(146330);
                            return null;
                        }
                        items = data.getEntries();
                        refreshVersions(items);
                        refreshEntryList(items);
                        refreshDetails(items);
                        refreshCandidates(items);
                        DictionaryState result = state;
                        AppMethodBeat.o(146330);
                        return result;
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        AppMethodBeat.i(146331);
                        DictionaryState result = map((DictionaryResponse) o);
                        AppMethodBeat.o(146331);
                        return result;
                    }
                })
                .subscribe(callback);
        AppMethodBeat.o(153151);
    }

    /**
     * Lets the executor's Runnable reach tryInstall through the outer instance.
     */
    private boolean callInstall(InputType item) {
        AppMethodBeat.i(153156);
        boolean success = this.tryInstall(item);
        AppMethodBeat.o(153156);
        return success;
    }

    /**
     * These four wrappers forward to the public update methods, which write into state in place.
     */
    private void refreshVersions(List<DictionaryResponse.DictionaryResponseEntry> items) {
        AppMethodBeat.i(153157);
        this.updateVersions(items);
        AppMethodBeat.o(153157);
    }

    private void refreshEntryList(List<DictionaryResponse.DictionaryResponseEntry> items) {
        AppMethodBeat.i(153158);
        this.updateEntryList(items);
        AppMethodBeat.o(153158);
    }

    private void refreshDetails(List<DictionaryResponse.DictionaryResponseEntry> results) {
        AppMethodBeat.i(153159);
        this.updateDetails(results);
        AppMethodBeat.o(153159);
    }

    private void refreshCandidates(List<DictionaryResponse.DictionaryResponseEntry> results) {
        AppMethodBeat.i(153160);
        this.updateCandidates(results);
        AppMethodBeat.o(153160);
    }

    /**
     * Returns the list that state holds, not a copy, so updateEntryList's clear and refill show up
     * in it.
     */
    public List<InputType> getInstalledItems() {
        AppMethodBeat.i(153136);
        List<InputType> installed = state.getInstalled();
        AppMethodBeat.o(153136);
        return installed;
    }

    /**
     * Per-entry data keyed by InputType, so lookups depend on its equals and hashCode. Every
     * collection is created in the constructor and never replaced.
     */
    public static class DictionaryState {
        /**
         * extras holds remote version codes for active and downloadable items. newerVersions keeps
         * only codes above the installed version. versions, urls, names, infos, descriptions and
         * notes hold text for pending items, and installed is rebuilt by updateEntryList.
         */
        public Map<InputType, Integer> extras;
        public Map<InputType, String> notes;
        public Map<InputType, String> infos;
        public Map<InputType, String> descriptions;
        public Map<InputType, String> names;
        public Map<InputType, String> urls;
        public Map<InputType, String> versions;
        public Map<InputType, Integer> newerVersions;
        public List<InputType> installed;

        public DictionaryState() {
            AppMethodBeat.i(141344);
            installed = new ArrayList<>();
            newerVersions = new HashMap<>();
            urls = new HashMap<>();
            versions = new HashMap<>();
            extras = new HashMap<>();
            names = new HashMap<>();
            descriptions = new HashMap<>();
            infos = new HashMap<>();
            notes = new HashMap<>();
            AppMethodBeat.o(141344);
        }

        public Map<InputType, Integer> getExtras() {
            return extras;
        }

        public Map<InputType, String> getNotes() {
            return notes;
        }

        public Map<InputType, String> getInfos() {
            return infos;
        }

        public Map<InputType, String> getDescriptions() {
            return descriptions;
        }

        public Map<InputType, String> getNames() {
            return names;
        }

        public Map<InputType, String> getUrls() {
            return urls;
        }

        public Map<InputType, String> getVersions() {
            return versions;
        }

        public Map<InputType, Integer> getNewerVersions() {
            return newerVersions;
        }

        public List<InputType> getInstalled() {
            return installed;
        }
    }

    /**
     * installed is emptied first. Downloadable entries named 手写, 五笔 or 笔画 are always added, once
     * each. Any other entry is added once per remote entry with the same name and a non-empty
     * version name. So if a name appears twice in the response with version names, that entry is
     * listed twice.
     */
    public final void updateEntryList(List<DictionaryResponse.DictionaryResponseEntry> items) {
        AppMethodBeat.i(153153);
        state.getInstalled().clear();
        List<InputType> history = model.getDownloadable();
        for (InputType entry : history) {
            if (entry.getName().equals("手写") || entry.getName().equals("五笔") || entry.getName().equals("笔画")) {
                state.getInstalled().add(entry);
                continue;
            }
            for (DictionaryResponse.DictionaryResponseEntry item : items) {
                if (item.getName().equals(entry.getName()) && null != item.getVersionName() && !item.getVersionName().isEmpty()) {
                    state.getInstalled().add(entry);
                }
            }
        }
        AppMethodBeat.o(153153);
    }

    /**
     * The last matching remote entry wins in extras. Example: installed version 3 and a remote
     * code of 5 with a version name put 5 in newerVersions; a remote code of 3 does not. Nothing
     * here removes from newerVersions, so earlier entries stay between loads.
     */
    public final void updateVersions(List<DictionaryResponse.DictionaryResponseEntry> items) {
        AppMethodBeat.i(153152);
        for (InputType entry : model.getActiveRecords()) {
            for (DictionaryResponse.DictionaryResponseEntry item : items) {
                if (item.getName().equals(entry.getName())) {
                    state.getExtras().put(entry, item.getVersionCode());
                    if (item.getVersionCode() > getRank(entry) && null != item.getVersionName() && !item.getVersionName().isEmpty()) {
                        state.getNewerVersions().put(entry, item.getVersionCode());
                    }
                }
            }
        }
        for (InputType entry : model.getDownloadable()) {
            for (DictionaryResponse.DictionaryResponseEntry item : items) {
                if (item.getName().equals(entry.getName())) {
                    state.getExtras().put(entry, item.getVersionCode());
                }
            }
        }
        AppMethodBeat.o(153152);
    }

    /**
     * For each pending entry with a remote match, every field is stored when non-empty and removed
     * when empty, so the maps mirror the latest response. Pending entries with no match keep their
     * older values.
     */
    public final void updateDetails(List<DictionaryResponse.DictionaryResponseEntry> items) {
        AppMethodBeat.i(153154);
        for (InputType entry : model.getPending()) {
            for (DictionaryResponse.DictionaryResponseEntry item : items) {
                if (item.getName().equals(entry.getName())) {
                    if (null != item.getVersionName() && !item.getVersionName().isEmpty()) {
                        state.getVersions().put(entry, item.getVersionName());
                    } else {
                        state.getVersions().remove(entry);
                    }
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        state.getUrls().put(entry, item.getUrl());
                    } else {
                        state.getUrls().remove(entry);
                    }
                    if (!TextUtils.isEmpty(item.getDisplayName())) {
                        state.getNames().put(entry, item.getDisplayName());
                    } else {
                        state.getNames().remove(entry);
                    }
                    if (!TextUtils.isEmpty(item.getInfo())) {
                        state.getInfos().put(entry, item.getInfo());
                    } else {
                        state.getInfos().remove(entry);
                    }
                    if (!TextUtils.isEmpty(item.getDescription())) {
                        state.getDescriptions().put(entry, item.getDescription());
                    } else {
                        state.getDescriptions().remove(entry);
                    }
                }
            }
        }
        AppMethodBeat.o(153154);
    }

    /**
     * Notes follow the same rule as updateDetails: stored when non-empty, removed when null or
     * empty, untouched when no remote name matches.
     */
    public final void updateCandidates(List<DictionaryResponse.DictionaryResponseEntry> items) {
        AppMethodBeat.i(153155);
        for (InputType entry : model.getPending()) {
            for (DictionaryResponse.DictionaryResponseEntry item : items) {
                if (item.getName().equals(entry.getName())) {
                    if (null != item.getNote() && !item.getNote().isEmpty()) {
                        state.getNotes().put(entry, item.getNote());
                    } else {
                        state.getNotes().remove(entry);
                    }
                }
            }
        }
        AppMethodBeat.o(153155);
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the presenter.
     * Codes 1, 2 and 4 are handled; any other code does nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(104899);
            switch (msg.what) {
                case 1:
                    // network error
                    ToastUtil.showText(AppConfig3.getApplication(), AppConfig3.getApplication().getString(R.string.network_err), Toast.LENGTH_SHORT);
                    break;
                case 2:
                    // download finished: offer to enable it
                    Dialog activeDialog = ImeGlobal.activeDialog;
                    // Any dialog still showing is dismissed before the new one replaces
                    // ImeGlobal.activeDialog.
                    if (null != activeDialog && activeDialog.isShowing()) {
                        ImeGlobal.activeDialog.dismiss();
                    }
                    DialogBuilder dialog1 = new DialogBuilder(ImeGlobal.imeService.keyboardView.getContext(), -2);
                    dialog1.setTitleRes(R.string.bt_hint);
                    dialog1.setNeutralText(AppConfig3.getApplication().getString(R.string.hw_download_success) + AppConfig3.getApplication().getString(R.string.hw_enable));
                    // The negative slot carries the "yes" label and switches the keymap with
                    // option id 2. The positive slot, labelled "no", only closes the dialog, and
                    // setCancelable(false) leaves these two buttons as the way out.
                    dialog1.setNegativeButton(R.string.bt_yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            AppMethodBeat.i(148675);
                            if (null != ImeGlobal.floatingWindowHolder && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                                ImeGlobal.floatingWindowHolder.hidePopup();
                            }
                            ImeGlobal.imeService.switchKeymapByOptionId((byte) 2);
                            AppMethodBeat.o(148675);
                        }
                    });
                    dialog1.setPositiveButton(R.string.bt_no, null);
                    dialog1.setCancelable(false);
                    ImeGlobal.activeDialog = dialog1.create();
                    ImeGlobal.activeDialog.show();
                    break;
                case 4:
                    // pause the handwriting view
                    SoftKeyboardView mainContainer = ImeGlobal.imeService.keyboardView;
                    // Both the keyboard view and its handwriting view may be null, and the pause
                    // with its refresh runs only when both exist.
                    if (null != mainContainer) {
                        TouchTrackView mHandwritingView = mainContainer.handwritingView;
                        if (null != mHandwritingView) {
                            mHandwritingView.onPause();
                            ImeGlobal.imeService.keyboardView.updateHandwriting();
                        }
                    }
                    break;
            }
            AppMethodBeat.o(104899);
        }
    };
}
