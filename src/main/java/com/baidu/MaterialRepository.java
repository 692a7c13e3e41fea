package com.baidu;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The store of AR materials that the server backs: the AR emoji the user liked, the folder where
 * AR files are made, and whether the AR emotion type (4) may be shown at all.
 * Only the members whose callers give their types are here. The server requests that other pending
 * callers make (deleteRemote, requestMaterial, upload, fetch) are not
 * written yet: their callers pass callbacks of types the code does not have, or of clashing forms.
 */
public class MaterialRepository {
    private static volatile MaterialRepository instance;

    private final Context context;
    private final List<AREmojiInfo> likeEmojis = new ArrayList<>();

    private MaterialRepository(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static MaterialRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (MaterialRepository.class) {
                if (instance == null) {
                    instance = new MaterialRepository(context);
                }
            }
        }
        return instance;
    }

    /** AR materials can be used only where the device runs the AR engine ({@link ArSupport}). */
    public boolean isEnabled() {
        return ArSupport.isSupported();
    }

    /**
     * The folder (ending in "/") where AR files are written: the "/ar_emoji/" folder that
     * ArEmojiCache and AREmojiManager use. Falls back to the app's files folder when external
     * storage can't be had.
     */
    public String getDirPath() {
        try {
            return FilePathManager.getInstance().getGlobalExternalPath("/ar_emoji/");
        } catch (Exception e) {
            return context == null ? "" : context.getFilesDir().getAbsolutePath() + "/ar_emoji/";
        }
    }

    /** A copy of the liked AR emoji held; nothing fills the list. */
    public synchronized List<AREmojiInfo> getLikeAREmojiSync() {
        return new ArrayList<>(likeEmojis);
    }

    /** Drops the held emoji whose server id is {@code serverId}. */
    public synchronized void deleteLocal(int serverId) {
        Iterator<AREmojiInfo> it = likeEmojis.iterator();
        while (it.hasNext()) {
            if (it.next().serverId == serverId) {
                it.remove();
            }
        }
    }

    /**
     * Asks the server for page {@code page} ({@code pageSize} items) of the AR square for the user
     * {@code userName} (EmojiApi "v5/aremoji/square") and hands the items to {@code callback}; a
     * failed request or an error answer hands an empty list. The form field "username" carries the
     * user name.
     */
    public void requestList(String userName, int page, int pageSize, final ListCallback callback) {
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("username", userName == null ? "" : userName);
        EmojiApi api = ConfigHolder.getServiceFactory().create(EmojiApi.class);
        enqueueList(api.getSquare(part, page, pageSize), callback);
    }

    /** Hands {@code callback} the items of the answer; a failed request or an error answer hands an empty list. */
    private static void enqueueList(retrofit2.Call<ApiResponse5<List<ResourceItem2>>> request, final ListCallback callback) {
        request.enqueue(new retrofit2.Callback<ApiResponse5<List<ResourceItem2>>>() {
            @Override
            public void onResponse(retrofit2.Call<ApiResponse5<List<ResourceItem2>>> call, retrofit2.Response<ApiResponse5<List<ResourceItem2>>> response) {
                ApiResponse5<List<ResourceItem2>> body = response.body();
                List<ResourceItem2> list = body == null || body.error != 0 || body.data == null ? new ArrayList<>() : body.data;
                if (callback != null) {
                    callback.onList(list);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ApiResponse5<List<ResourceItem2>>> call, Throwable t) {
                if (callback != null) {
                    callback.onList(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Hands {@code callback} the AR emoji made on this device, as the AR emoji store
     * ({@link ArEmojiCache}) keeps them; the callback runs on the store's thread.
     */
    public void loadMaterials(ItemCallback<AREmojiInfo> callback) {
        new ArEmojiCache(context).refreshAll(callback);
    }

    /**
     * Hands {@code listener} the AR emoji made on this device, as {@link #loadMaterials} reads
     * them (for the AR maker's grid tab); it hears them on the store's thread.
     */
    public void fetch(ConcurrentListener<List<AREmojiInfo>> listener) {
        loadMaterials(listener::onResponse);
    }

    /**
     * Asks the server for page {@code page} ({@code pageSize} items) of the AR emoticons (EmojiApi
     * "v5/aremoji/emperor") for the user {@code userName}, as {@link #requestList} asks the square.
     */
    public void requestEmperor(String userName, int page, int pageSize, final ListCallback callback) {
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("username", userName == null ? "" : userName);
        EmojiApi api = ConfigHolder.getServiceFactory().create(EmojiApi.class);
        enqueueList(api.getEmperor(part, page, pageSize), callback);
    }

    /**
     * Requests the rank of the AR emoticon {@code id} ("v5/aremoji/sort"): the emoticons made with
     * its materials, best first, as {@link #requestList} asks the square.
     */
    public void requestSort(String userName, long id, final ListCallback callback) {
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("username", userName == null ? "" : userName);
        EmojiApi api = ConfigHolder.getServiceFactory().create(EmojiApi.class);
        enqueueList(api.sortArMaterial(part, id), callback);
    }

    /** Hears the items of a requested page (empty when the request failed). */
    public interface ListCallback {
        void onList(List<ResourceItem2> list);
    }
}
