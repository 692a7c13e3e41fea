/*
 * Loads an image for a TitledItem, shares it through EmotionCacheService, and reports to a
 * callback with 0 (still loading after 300 ms), 1 (shared) or -1 (failed or timed out). The first
 * request is tagged with the item's title; the fallback from startImageRequest is tagged with its
 * description. loadTasks maps each item to its current request, and an item's presence there means
 * its load is still pending. Each finishing handler checks for the entry and removes it before
 * acting. Timers observed on the main thread switch to the fallback at 2 s and give up 1 s later.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class PendingImageLoader {
    /**
     * Keyed by the item itself, so lookups depend on the item's equals and hashCode.
     */
    public HashMap<TitledItem, ImageRequest> loadTasks;

    public PendingImageLoader() {
        AppMethodBeat.i(149376);
        this.loadTasks = new HashMap<>();
        AppMethodBeat.o(149376);
    }

    public static HashMap access$getLoadTasks$p(PendingImageLoader pendingImageLoader) {
        return pendingImageLoader.loadTasks;
    }

    @SuppressLint({"CheckResult"})
    public <T extends TitledItem> void loadImage(final T item, final ValueConsumer2<Integer> callback) {
        AppMethodBeat.i(149377);
        ImageLoader.RequestBuilder with = ImageLoader.with(AppContext.getContext());
        // The primary request is tagged with the title; the fallback at startImageRequest uses the
        // description.
        with.setTag(item.getTitle());
        ImageRequest request = with.load(new ImageLoadCallback() {
            @Override
            public void onImageReady(File file, ImageType imageType) {
                AppMethodBeat.i(101451);
                // A missing entry means the load already finished, was given up or was replaced,
                // so this late result is dropped.
                if (PendingImageLoader.access$getLoadTasks$p(PendingImageLoader.this).get(item) == null) {
                    AppMethodBeat.o(101451);
                    return;
                }
                PendingImageLoader.access$getLoadTasks$p(PendingImageLoader.this).remove(item);
                if (imageType == ImageType.IMAGE) {
                    // IMAGE results are first passed through addWhiteBackground and shared with
                    // code 2; other types share the raw file path with code 5.
                    ModuleManager2.get(EmotionCacheService.class).share(BitmapUtils2.addWhiteBackground(file.getAbsolutePath()), 2, null, null);
                } else {
                    ModuleManager2.get(EmotionCacheService.class).share(file.getAbsolutePath(), 5, null, null);
                }
                ValueConsumer2<Integer> valueConsumer2 = callback;
                if (valueConsumer2 != null) {
                    valueConsumer2.accept(1);
                }
                AppMethodBeat.o(101451);
            }

            @Override
            public void onImageFailed() {
                AppMethodBeat.i(101456);
                // the primary source failed: retry with the secondary one
                ImageRequest requestLoad = PendingImageLoader.access$requestLoad(PendingImageLoader.this, item, callback);
                // The fallback replaces the primary in the map; if it is still pending at the 2 s
                // mark, the timer cancels it and starts another fallback request.
                PendingImageLoader.access$getLoadTasks$p(PendingImageLoader.this).put(item, requestLoad);
                AppMethodBeat.o(101456);
            }
        });
        // Registering the request marks the item as pending for the timers and callbacks below.
        this.loadTasks.put(item, request);
        // after 2 seconds switch to the secondary source, and give up one second later
        Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            AppMethodBeat.i(149380);
            if (this.loadTasks.get(item) == null) {
                AppMethodBeat.o(149380);
                return;
            }
            // Cancels whichever request the map currently holds, whether the primary or an earlier
            // fallback.
            ImageLoader.cancelRequest(AppContext.getContext(), this.loadTasks.get(item));
            ImageRequest startImageRequest = startImageRequest(item, callback);
            this.loadTasks.put(item, startImageRequest);
            // This timer captures the specific fallback request it cancels, then reports -1 if the
            // item was still pending 3 s after the start.
            Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(innerTick -> {
                AppMethodBeat.i(149381);
                if (this.loadTasks.get(item) == null) {
                    AppMethodBeat.o(149381);
                    return;
                }
                this.loadTasks.remove(item);
                ImageLoader.cancelRequest(AppContext.getContext(), startImageRequest);
                if (callback != null) {
                    callback.accept(-1);
                }
                AppMethodBeat.o(149381);
            });
            AppMethodBeat.o(149380);
        });
        // report a still running load after 300 ms
        Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            AppMethodBeat.i(149379);
            // Reports 0 only while the load is still pending, so a load finished within 300 ms
            // yields only 1 or -1.
            if (callback != null && this.loadTasks.get(item) != null) {
                callback.accept(0);
            }
            AppMethodBeat.o(149379);
        });
        AppMethodBeat.o(149377);
    }

    /**
     * Static bridge that lets the anonymous callback in loadImage start the fallback request.
     */
    public static ImageRequest access$requestLoad(PendingImageLoader pendingImageLoader, TitledItem titledItem, ValueConsumer2 valueConsumer2) {
        AppMethodBeat.i(149382);
        ImageRequest startImageRequest = pendingImageLoader.startImageRequest(titledItem, valueConsumer2);
        AppMethodBeat.o(149382);
        return startImageRequest;
    }

    public final <T extends TitledItem> ImageRequest startImageRequest(final T item, final ValueConsumer2<Integer> callback) {
        AppMethodBeat.i(149378);
        ImageLoader.RequestBuilder with = ImageLoader.with(AppContext.getContext());
        with.setTag(item.getDescription());
        ImageRequest load = with.load(new ImageLoadCallback() {
            @Override
            public void onImageReady(File file, ImageType imageType) {
                AppMethodBeat.i(127582);
                if (PendingImageLoader.access$getLoadTasks$p(PendingImageLoader.this).get(item) == null) {
                    AppMethodBeat.o(127582);
                    return;
                }
                PendingImageLoader.access$getLoadTasks$p(PendingImageLoader.this).remove(item);
                // Here an exception thrown while preparing or sharing the file is caught and
                // reported as -1.
                try {
                    if (imageType == ImageType.IMAGE) {
                        ModuleManager2.get(EmotionCacheService.class).share(BitmapUtils2.addWhiteBackground(file.getAbsolutePath()), 2, null, null);
                    } else {
                        ModuleManager2.get(EmotionCacheService.class).share(file.getAbsolutePath(), 5, null, null);
                    }
                    if (callback != null) {
                        callback.accept(1);
                    }
                } catch (Exception e) {
                    ValueConsumer2<Integer> valueConsumer2 = callback;
                    if (valueConsumer2 != null) {
                        valueConsumer2.accept(-1);
                    }
                }
                AppMethodBeat.o(127582);
            }

            @Override
            public void onImageFailed() {
                AppMethodBeat.i(127583);
                // A failed fallback ends the load with -1; no further retry is made.
                if (PendingImageLoader.access$getLoadTasks$p(PendingImageLoader.this).get(item) == null) {
                    AppMethodBeat.o(127583);
                    return;
                }
                PendingImageLoader.access$getLoadTasks$p(PendingImageLoader.this).remove(item);
                ValueConsumer2<Integer> valueConsumer2 = callback;
                if (valueConsumer2 != null) {
                    valueConsumer2.accept(-1);
                }
                AppMethodBeat.o(127583);
            }
        });
        AppMethodBeat.o(149378);
        return load;
    }
}
