/*
 * Keeps the list of voice-effect items, tracks which one is selected, and turns a recorded WAV
 * into an effect-processed copy with SoundTouch. Construction fills a built-in list of two
 * entries, then starts an asynchronous reload from a local JSON file and a network fetch, either
 * of which may later replace the list. A successful fetch rebuilds the built-in entries, appends
 * the fetched items and writes the result back to the same file, which the next load reads whole.
 * Background loads, saves and merges lock on the class object; readers do not lock and see
 * whichever list was last published.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.util.NetworkStateReceiver;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.surina.soundtouch.SoundTouch;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

/**
 * 变声功能管理
 */
public class SoundMagicManager {
    /**
     * The list is replaced as a whole rather than added to, so a reader iterating it keeps the
     * list it started with.
     */
    public volatile List<EmoticonItem> soundList;
    public String inputPath;
    public String magicPath;
    public int selectedId;

    public SoundMagicManager() {
        AppMethodBeat.i(124994);
        inputPath = new File(FilePathManager.getInstance().getExternalFilesPath("/arraw"), "voice.wav").getAbsolutePath();
        magicPath = new File(FilePathManager.getInstance().getExternalFilesPath("/arraw"), "magic_voice.wav").getAbsolutePath();
        // -3 matches neither built-in id (-1, -2), so nothing is enabled until a real id is
        // selected.
        selectedId = -3;
        // init starts background work that may swap soundList at any time after the constructor
        // returns.
        init();
        soundTouch = new SoundTouch();
        AppMethodBeat.o(124994);
    }

    public List<EmoticonItem> getSoundList() {
        AppMethodBeat.i(125028);
        // Reapplies the selection each time, so items from a list loaded after selectSound still
        // carry the right enabled flag.
        selectSound(selectedId);
        List<EmoticonItem> list = soundList;
        AppMethodBeat.o(125028);
        return list;
    }

    public String getMagicPath() {
        return magicPath;
    }

    /**
     * 获得上次本地保存的变声配置
     */
    public final void loadConfig() {
        AppMethodBeat.i(125010);
        Logger5.info("ARLOG", "SoundMagicManager:loadConfig");
        final File file = new File(FilePathManager.getInstance().getInternalFilesPath("soundtouch"));
        // A missing or empty file leaves the current list in place.
        if (!file.exists() || file.length() == 0) {
            AppMethodBeat.o(125010);
            return;
        }

        ThreadPools.getBackgroundExecutor().execute(() -> {
            AppMethodBeat.i(125044);
            synchronized (SoundMagicManager.class) {
                try {
                    String json = FileUtils8.readFileAsString(file);
                    Type type = new TypeToken<List<EmoticonItem>>() {
                    }.getType();
                    GsonBuilder builder = new GsonBuilder();
                    // Every Marker6 value in the JSON is read as PitchTempoParams, the only
                    // parameter type processWav accepts.
                    builder.registerTypeAdapter(Marker6.class,
                            (JsonDeserializer<Marker6>) (json1, typeOfT, ctx) -> {
                                AppMethodBeat.i(125047);
                                Marker6 param = ctx.deserialize(json1,
                                        PitchTempoParams.class);
                                AppMethodBeat.o(125047);
                                return param;
                            });
                    Gson gson = builder.create();
                    try {
                        // A parse error is only printed, and the previous list stays.
                        soundList = gson.fromJson(json, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger5.info("ARLOG", "SoundMagicManager:load config : " + soundList.toString());
                } catch (Throwable t) {
                    AppMethodBeat.o(125044);
                    throw t;
                }
            }
            AppMethodBeat.o(125044);
        });
        AppMethodBeat.o(125010);
    }

    public final void loadDefaultList() {
        AppMethodBeat.i(125003);
        Logger5.info("ARLOG", "SoundMagicManager:loadDefault");
        List<EmoticonItem> list = new ArrayList<>();
        EmoticonItem param = new EmoticonItem();
        // Mute entry, id -1, has no sound config, so getSoundParams(-1) returns null and
        // processWav rejects it with "config error".
        param.setName(ImeController.getContext().getString(StringResIds.ar_sound_mute));
        param.setPlaceholderRes(DrawableResources2.ar_sound_mute);
        param.setId(-1);
        list.add(param);

        EmoticonItem param2 = new EmoticonItem();
        param2.setName(ImeController.getContext().getString(StringResIds.ar_sound_origin));
        param2.setPlaceholderRes(DrawableResources2.ar_sound_origin);
        param2.setId(-2);
        // Origin entry, id -2, carries tempo 1.0, speed 1.0 and pitch 0.0.
        PitchTempoParams wavParam = new PitchTempoParams();
        wavParam.setTempo(1.0f);
        wavParam.setSpeed(1.0f);
        wavParam.setPitch(0.0f);
        param2.setSoundConfig(wavParam);
        list.add(param2);
        // Replaces the list with a fresh two-item list, dropping any loaded or fetched items.
        soundList = list;
        AppMethodBeat.o(125003);
    }

    public final void init() {
        AppMethodBeat.i(124999);
        // Runs only when the list is null or empty. The last two steps finish in the background in
        // no fixed order, and whichever publishes its list last wins.
        if (CollectionUtils2.isEmpty(soundList)) {
            loadDefaultList();
            loadConfig();
            fetchSoundConfig();
        }
        AppMethodBeat.o(124999);
    }

    /**
     * 保存至本地
     */
    public final void saveToLocal() {
        AppMethodBeat.i(125007);
        Logger5.info("ARLOG", "SoundMagicManager:save2Local");
        // The list is serialized when the task runs, so the file captures soundList at that
        // moment, not at the call.
        ThreadPools.getBackgroundExecutor().execute(() -> {
            AppMethodBeat.i(125051);
            synchronized (SoundMagicManager.class) {
                try {
                    Gson gson = new Gson();
                    String data = gson.toJson(soundList);
                    FileUtils8.writeObjectToFile(data,
                            new File(FilePathManager.getInstance().getInternalFilesPath("soundtouch")));
                } catch (Throwable t) {
                    AppMethodBeat.o(125051);
                    throw t;
                }
            }
            AppMethodBeat.o(125051);
        });
        AppMethodBeat.o(125007);
    }

    /**
     * 获得服务器上配置的音效
     */
    public void fetchSoundConfig() {
        AppMethodBeat.i(124996);
        Logger5.info("ARLOG", "SoundMagicManager:fetchSoundConfig");
        // Nothing is requested while the network is unavailable, and nothing here retries later.
        NetworkStateReceiver.requestNetworkState(new NetworkCallback() {
            @Override
            public void onAvailable() {
                AppMethodBeat.i(122984);
                EmotionApiHelper.getCategories()
                        .observeOn(ThreadPools.getCallbackExecutor())
                        .subscribe(new RequestCallback<List<EmoticonItem>>() {
                            @Override
                            public void onSuc(List<EmoticonItem> dataSet) {
                                AppMethodBeat.i(118172);
                                synchronized (SoundMagicManager.class) {
                                    try {
                                        Logger5.error("ARLOG", "SoundMagicManager:fetchSoundConfig:fail");
                                        // Starts from a fresh built-in list, so the result is
                                        // mute, origin, then the fetched items, whatever was
                                        // loaded from file before.
                                        loadDefaultList();
                                        if (!CollectionUtils2.isEmpty(dataSet)) {
                                            List<EmoticonItem> merged = new ArrayList<>(soundList);
                                            merged.addAll(dataSet);
                                            soundList = merged;
                                        }
                                        // Saved even when the fetch returned nothing, in which
                                        // case the file holds only the two built-in entries.
                                        saveToLocal();
                                    } catch (Throwable t) {
                                        AppMethodBeat.o(118172);
                                        throw t;
                                    }
                                }
                                AppMethodBeat.o(118172);
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg) {
                                AppMethodBeat.i(118167);
                                // A failed fetch leaves the current list and the file untouched.
                                Logger5.error("ARLOG", "SoundMagicManager:fetchSoundConfig:fail");
                                AppMethodBeat.o(118167);
                            }
                        });
                AppMethodBeat.o(122984);
            }

            @Override
            public void onUnavailable() {

            }
        });
        AppMethodBeat.o(124996);
    }

    public void selectSound(int id) {
        AppMethodBeat.i(125022);
        selectedId = id;
        if (CollectionUtils2.isEmpty(soundList)) {
            AppMethodBeat.o(125022);
            return;
        }
        // Enables every item whose id matches, so duplicate ids would all be enabled; an unknown
        // id disables all.
        for (EmoticonItem soundItem : soundList) {
            if (soundItem.getId() == id) {
                soundItem.setEnabled(true);
            } else {
                soundItem.setEnabled(false);
            }
        }
        AppMethodBeat.o(125022);
    }

    public String getSoundName(int id) {
        AppMethodBeat.i(125021);
        if (CollectionUtils2.isEmpty(soundList)) {
            AppMethodBeat.o(125021);
            return "";
        }
        // First match wins; an empty list or an unknown id gives an empty string.
        for (EmoticonItem soundItem : soundList) {
            if (soundItem.getId() == id) {
                String name = soundItem.getName();
                AppMethodBeat.o(125021);
                return name;
            }
        }
        AppMethodBeat.o(125021);
        return "";
    }

    public int getSelectedId() {
        return selectedId;
    }

    public Marker6 getSoundParams(int id) {
        AppMethodBeat.i(125016);
        if (CollectionUtils2.isEmpty(soundList)) {
            AppMethodBeat.o(125016);
            return null;
        }
        // First match wins; an unknown id, or a match without a config such as the mute entry,
        // gives null.
        for (EmoticonItem soundItem : soundList) {
            if (soundItem.getId() == id) {
                Marker6 soundParam = soundItem.getSoundConfig();
                AppMethodBeat.o(125016);
                return soundParam;
            }
        }
        AppMethodBeat.o(125016);
        return null;
    }

    public void setInputPath(String path) {
        inputPath = path;
    }

    public void clearCache() {
        AppMethodBeat.i(125032);
        // Deletes only the processed output file; the recorded input is kept.
        FileUtils8.forceDelete(new File(getMagicPath()));
        AppMethodBeat.o(125032);
    }

    public SoundTouch soundTouch;

    public void processWav(Marker6 param, ProcessCallback callback) {
        AppMethodBeat.i(125039);
        // Each failure is reported through the callback when one is given, and the method returns
        // without processing.
        if (param == null || !(param instanceof PitchTempoParams)) {
            if (callback != null) {
                callback.onProcessFailed("config error");
            }
            AppMethodBeat.o(125039);
            return;
        }

        PitchTempoParams wavParam = (PitchTempoParams) param;
        File input = new File(inputPath);
        if (!input.exists() || input.length() == 0) {
            if (callback != null) {
                callback.onProcessFailed("input file error");
            }
            AppMethodBeat.o(125039);
            return;
        }

        // The three values go, one per call, to a, b and c on the shared SoundTouch instance
        // before the two-path call, all synchronously on the caller's thread.
        float pitch = wavParam.getPitch();
        float speed = wavParam.getSpeed();
        float tempo = wavParam.getTempo();
        soundTouch.a(pitch);
        soundTouch.b(speed);
        soundTouch.c(tempo);
        Logger5.info("ARLOG", "SoundMagicManager:before process wav , pitch = "+pitch+" , speed = "+speed + " , tempo = "+tempo);
        try {
            soundTouch.a(inputPath, magicPath);
            if (callback != null) {
                callback.onProcessSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onProcessFailed(e.getMessage());
            }
        }
        Logger5.info("ARLOG", "SoundMagicManager:after process wav");
        AppMethodBeat.o(125039);
    }
}
