package com.baidu.input.emotion.type.ar.armake.material;

import com.baidu.ARMusicManager;
import com.baidu.BgmPathCallback;

import com.baidu.ApiResponse5;
import com.baidu.Callback2;
import com.baidu.EmotionApiHelper;
import com.baidu.MaterialRepository;
import com.baidu.ThreadPools;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The AR maker's materials: the categories and the materials of each, as the AR emoji server
 * lists them (EmotionApiHelper.fetchArCategories, fetchArMaterialList), and their files, which are
 * downloaded on demand into the AR folder (MaterialRepository.getDirPath() + "material/").
 */
public class ARMaterialManager {
    private static volatile ARMaterialManager instance;
    /** The lists last read from the server; loadAsync replaces them. */
    private static volatile List<ARMaterialCategroyList.ARMaterialCategroy> loadedCategories;
    private static volatile Map<Integer, List<ARMaterial>> loadedMaterials;

    private List<ARMaterialCategroyList.ARMaterialCategroy> categories = Collections.emptyList();
    private Map<Integer, List<ARMaterial>> materials = Collections.emptyMap();
    private CustomPhotoMaterial customPhotoMaterial;

    public static ARMaterialManager getInstance() {
        if (instance == null) {
            synchronized (ARMaterialManager.class) {
                if (instance == null) {
                    instance = new ARMaterialManager();
                    instance.updateCategories();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the categories and their materials from the server off the main thread and hands the
     * callback whether the lists came; the callback runs on the loading thread. A failed request
     * keeps the lists read before.
     */
    public static void loadAsync(final Callback2<Boolean> callback) {
        ThreadPools.getIoExecutor().execute(() -> {
            boolean loaded = false;
            try {
                ApiResponse5<ARMaterialCategroyList> answer = EmotionApiHelper.fetchArCategories().blockingFirst();
                if (answer != null && answer.error == 0 && answer.data != null) {
                    List<ARMaterialCategroyList.ARMaterialCategroy> list = new ArrayList<>(answer.data.getMaterialCategories());
                    Map<Integer, List<ARMaterial>> byCategory = new LinkedHashMap<>();
                    for (ARMaterialCategroyList.ARMaterialCategroy category : list) {
                        fetchMaterials(category, byCategory);
                        for (ARMaterialCategroyList.ARMaterialCategroy sub : category.sub) {
                            fetchMaterials(sub, byCategory);
                        }
                    }
                    loadedCategories = list;
                    loadedMaterials = byCategory;
                    loaded = true;
                }
            } catch (RuntimeException e) {
                loaded = false;
            }
            if (callback != null) {
                callback.onResult(loaded);
            }
        });
    }

    private static void fetchMaterials(ARMaterialCategroyList.ARMaterialCategroy category, Map<Integer, List<ARMaterial>> byCategory) {
        ApiResponse5<List<ARMaterial>> answer = EmotionApiHelper.fetchArMaterialList((long) category.getId(), true).blockingFirst();
        List<ARMaterial> list = answer == null || answer.error != 0 || answer.data == null ? new ArrayList<>() : answer.data;
        for (ARMaterial material : list) {
            material.setDownloaded(getMaterialFile(material).isFile());
        }
        byCategory.put(category.getId(), list);
    }

    /** Takes over the lists that the last loadAsync read. */
    public synchronized void updateCategories() {
        if (loadedCategories != null) {
            categories = loadedCategories;
            materials = loadedMaterials;
        }
    }

    public boolean isLoaded() {
        return loadedCategories != null;
    }

    public synchronized List<ARMaterialCategroyList.ARMaterialCategroy> getCategories() {
        return new ArrayList<>(categories);
    }

    /** The second-level categories of a category (those of a type-2 category). */
    public List<ARMaterialCategroyList.ARMaterialCategroy> getSubCategories(ARMaterialCategroyList.ARMaterialCategroy category) {
        return category == null ? new ArrayList<>() : new ArrayList<>(category.sub);
    }

    public synchronized List<ARMaterial> getMaterials(ARMaterialCategroyList.ARMaterialCategroy category) {
        List<ARMaterial> list = category == null ? null : materials.get(category.getId());
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The material of that id in any category, or null. */
    public synchronized ARMaterial getMaterialById(int id) {
        if (id == CustomPhotoMaterial.ID) {
            return customPhotoMaterial;
        }
        for (List<ARMaterial> list : materials.values()) {
            for (ARMaterial material : list) {
                if (material.getId() == id) {
                    return material;
                }
            }
        }
        return null;
    }

    /** The materials of the category that go with the given one: those of the given material type. */
    public List<ARMaterial> getLinkedMaterials(ARMaterial material, int materialType, ARMaterialCategroyList.ARMaterialCategroy category) {
        List<ARMaterial> linked = new ArrayList<>();
        for (ARMaterial item : getMaterials(category)) {
            if (item != material && item.getMaterialType() == materialType) {
                linked.add(item);
            }
        }
        return linked;
    }

    public CustomPhotoMaterial getCustomPhotoMaterial() {
        return customPhotoMaterial;
    }

    public void setCustomPhotoMaterial(CustomPhotoMaterial material) {
        this.customPhotoMaterial = material;
    }

    public static String getThumbUrl(ARMaterial material) {
        return material.getIconUrl();
    }

    /** Empty materials that the lists show while the real ones load. */
    public static List<ARMaterial> getPlaceholderMaterials(int count) {
        List<ARMaterial> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ARMaterial material = new ARMaterial();
            material.id = -1 - i;
            list.add(material);
        }
        return list;
    }

    /**
     * A material marked downloaded whose file is gone or empty has to be downloaded again; one
     * without a file of its own (the face-driven slot, a picked photo) never does.
     */
    public static boolean needsUpdate(ARMaterial material) {
        if (material.getFileUrl() == null) {
            return false;
        }
        File file = getMaterialFile(material);
        return !file.isFile() || file.length() == 0;
    }

    public static File getMaterialFile(ARMaterial material) {
        return new File(MaterialRepository.getInstance(null).getDirPath() + "material/" + material.getId());
    }

    /**
     * Downloads the material's file off the main thread, telling progress the bytes read so far
     * and the total. The result is the file's path, or "0" when the download failed.
     */
    public void download(final ARMaterial material, final ProgressListener progress, final Callback2<String> result) {
        ThreadPools.getIoExecutor().execute(() -> {
            File file = getMaterialFile(material);
            String answer = "0";
            try {
                Response response = new OkHttpClient().newCall(new Request.Builder().url(material.getFileUrl()).build()).execute();
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    file.getParentFile().mkdirs();
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (progress != null && total > 0) {
                                progress.onProgress(read, total, false);
                            }
                        }
                    }
                    material.setDownloaded(true);
                    answer = file.getAbsolutePath();
                }
                response.close();
            } catch (Exception e) {
                if (progress != null) {
                    progress.onProgress(0, 1, true);
                }
                file.delete();
            }
            if (result != null) {
                result.onResult(answer);
            }
        });
    }

    /** Lets the lists go; the next getInstance reads the last loaded ones again. */
    public synchronized void release() {
        categories = Collections.emptyList();
        materials = Collections.emptyMap();
        customPhotoMaterial = null;
        instance = null;
    }

    /** The path the engine loads the material's package from. */
    public static String getPackagePath(ARMaterial material) {
        return getMaterialFile(material).getAbsolutePath();
    }

    /** The material's tip picture at the index, when its package holds one, else null. */
    public static String getTipImagePath(ARMaterial material, int index) {
        File tip = new File(getPackagePath(material), "tip" + index + ".png");
        return tip.isFile() ? tip.getAbsolutePath() : null;
    }

    /** Whether the material plays licensed music, whose partner's logo the maker shows. */
    public static boolean hasTaiheLogo(ARMaterial material) {
        return material != null && material.hasMusic() && material.getMusicType() == 1;
    }

    /**
     * Looks up the path of the material's first background music off the main thread; the
     * callback hears null when the material has none or it is not on the device.
     */
    public static void loadBgmPath(final ARMaterial material, final BgmPathCallback callback) {
        ThreadPools.getIoExecutor().execute(() -> {
            String path = null;
            List<Integer> ids = material == null ? null : material.getMusicIds();
            if (ids != null && !ids.isEmpty()) {
                path = ARMusicManager.getInstance().getMusicPath(ids.get(0));
            }
            callback.onBgmPath(material, path);
        });
    }

    /** Hears how much of a material's file has come. */
    public interface ProgressListener {
        void onProgress(long progress, long total, boolean isNetError);
    }
}
