package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The grid of the AR emoji panel ({@link ArEmojiPanel}): one square cell per AR emoji made on the
 * device, showing its thumbnail. Thumbnails are decoded off the main thread; while the grid
 * scrolls no decoding starts, and the cells bound meanwhile load once it settles.
 */
public class MaterialGridAdapter extends RecyclerView.Adapter<MaterialGridAdapter.CellHolder> {
    private final Context context;
    private final ViewGroup root;
    private final List<AREmojiInfo> data = new ArrayList<>();
    private final List<Future<?>> pending = new ArrayList<>();
    private ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean scrolling;

    public MaterialGridAdapter(Context context, ViewGroup root) {
        this.context = context;
        this.root = root;
    }

    public void setData(List<AREmojiInfo> list) {
        cancelPendingLoads();
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        ServiceLocator2.get(BitmapLoadCallback.class).onStart();
    }

    /** Stops decoding while the grid scrolls; when it settles the visible cells load again. */
    public void setScrolling(boolean scrolling) {
        boolean settled = this.scrolling && !scrolling;
        this.scrolling = scrolling;
        if (settled) {
            notifyDataSetChanged();
        }
    }

    /** Drops the thumbnail loads that have not run yet. */
    public synchronized void cancelPendingLoads() {
        for (Future<?> future : pending) {
            future.cancel(false);
        }
        pending.clear();
    }

    /** Stops every load and the decoder thread; a later load starts a new one. */
    public void stopAll() {
        cancelPendingLoads();
        decoder.shutdown();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView cell = new ImageView(context);
        cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int side = Math.max(1, parent.getWidth() / 4);
        int padding = DisplayUtils3.dpToPx(4.0f);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getWidth() > 0 ? side : DisplayUtils3.dpToPx(80.0f)));
        return new CellHolder(cell);
    }

    @Override
    public void onBindViewHolder(final CellHolder holder, int position) {
        final AREmojiInfo info = data.get(position);
        holder.image.setTag(info);
        holder.image.setImageBitmap(null);
        holder.image.setBackgroundColor(SkinColors.getPressedBackgroundColor());
        if (scrolling) {
            return;
        }
        // EmojiDao reads the thumbnail's path into url (the emoji file's into name).
        final String path = !TextUtils.isEmpty(info.url) ? info.url : info.iconUrl;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final BitmapLoadCallback loads = ServiceLocator2.get(BitmapLoadCallback.class);
        loads.onUrlLoaded(path, new ImageLoadInfo(path, 0, 0));
        synchronized (this) {
            if (decoder.isShutdown()) {
                decoder = Executors.newSingleThreadExecutor();
            }
            pending.add(decoder.submit(() -> {
                Bitmap decoded = null;
                try (FileInputStream in = new FileInputStream(path)) {
                    decoded = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // the thumbnail is gone: the cell stays blank
                }
                final Bitmap bitmap = decoded;
                if (bitmap != null) {
                    loads.onBitmapLoaded(bitmap, new ImageLoadInfo(path, bitmap.getWidth(), bitmap.getHeight()));
                }
                mainHandler.post(() -> {
                    if (bitmap != null && holder.image.getTag() == info) {
                        holder.image.setImageBitmap(bitmap);
                    }
                });
            }));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        CellHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
