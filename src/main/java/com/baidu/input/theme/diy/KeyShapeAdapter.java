/*
 * Backs an AdapterView of key shapes. The constructor reads the shape list from keyshape.json
 * under diytheme/keyshapes, and getView binds each row to a drawable built from that shape's image
 * file. getShapeDrawable decodes the image and, for every shape except the one named
 * keyshape_2.png, wraps it in a nine-patch drawable. That drawable is held in a ten-entry LRU
 * cache keyed by image name and is flagged cached on insert and uncached on removal.
 * selectedPosition, set through setSelected, only chooses a row's background when the row is next
 * bound. release empties the cache.
 */
package com.baidu.input.theme.diy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.AppContext;
import com.baidu.FileWriteUtils;
import com.baidu.KeyBitmapDrawable;
import com.baidu.KeyNinePatchDrawable;
import com.baidu.KeyShapeParser;
import com.baidu.NinePatchChunkBuilder;
import com.baidu.NinePatchUtils;
import com.baidu.StreamUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.recycling.RecyclingImageView;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class KeyShapeAdapter extends BaseAdapter {
    // An LRU cache with entryRemoved/evictAll: android.util.LruCache, not com.baidu.MemoryCache.
    public LruCache<String, KeyNinePatchDrawable> cache;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Replaced wholesale by loadKeyShapes; the null checks in getCount, getItem and
     * getShapeDrawable cover a null parser result.
     */
    public List<KeyShapeParser.KeyShape> keyShapes = new ArrayList<>();
    /**
     * -1 matches no row, so every row gets the normal background until something is selected.
     */
    public int selectedPosition = -1;

    /**
     * Keeps the image view found in an inflated row so a recycled row skips findViewById.
     */
    public static class ViewHolder {
        public RecyclingImageView image;

        public ViewHolder() {
        }
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    public KeyShapeAdapter(Context context2) {
        AppMethodBeat.i(140696);
        this.context = context2;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        this.cache = new LruCache<String, KeyNinePatchDrawable>(10) {
            @Override
            public void entryRemoved(boolean evicted, String key, KeyNinePatchDrawable value, KeyNinePatchDrawable newValue) {
                AppMethodBeat.i(63568);
                super.entryRemoved(evicted, key, value, newValue);
                if (value != null) {
                    value.setCached(false);
                }
                AppMethodBeat.o(63568);
            }
        };
        // Loading in the constructor makes getCount valid before the adapter is attached to a
        // view.
        loadKeyShapes();
        AppMethodBeat.o(140696);
    }

    public final void loadKeyShapes() {
        AppMethodBeat.i(140697);
        KeyShapeParser parser = new KeyShapeParser();
        this.keyShapes = parser.parse(parser.loadJson(this.context, "diytheme" + File.separator + "keyshapes" + File.separator + "keyshape.json"));
        AppMethodBeat.o(140697);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(140698);
        // A null list is reported as zero rows.
        int size = this.keyShapes == null ? 0 : this.keyShapes.size();
        AppMethodBeat.o(140698);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(140699);
        Object obj = this.keyShapes == null ? null : this.keyShapes.get(position);
        AppMethodBeat.o(140699);
        return obj;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(140700);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with the parent for layout params but not attached, because the
            // AdapterView attaches it itself.
            convertView = this.inflater.inflate(R.layout.custom_skin_key_shape_item, parent, false);
            holder.image = (RecyclingImageView) convertView.findViewById(R.id.img_keyShape_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Nine-patch shapes come from the cache after their first decode, so rebinding a row
        // usually reuses the same drawable instance.
        holder.image.setImageDrawable(getShapeDrawable(position));
        // The comparison happens only at bind time, so a new selection shows once rows are
        // rebound.
        if (position == this.selectedPosition) {
            convertView.setBackgroundResource(R.drawable.key_shape_focus);
        } else {
            convertView.setBackgroundResource(R.drawable.key_shape_normal);
        }
        AppMethodBeat.o(140700);
        return convertView;
    }

    /**
     * Returns null when the list, the entry or its image name is null, or when opening or decoding
     * throws. position must lie in 0..size-1, since get throws otherwise.
     */
    public final Drawable getShapeDrawable(int position) {
        AppMethodBeat.i(140704);
        if (this.keyShapes == null || this.keyShapes.get(position) == null) {
            AppMethodBeat.o(140704);
            return null;
        }
        if (this.keyShapes.get(position).getImageName() != null) {
            KeyNinePatchDrawable d = this.cache.get(this.keyShapes.get(position).getImageName());
            if (d != null) {
                AppMethodBeat.o(140704);
                return d;
            }
            InputStream is = null;
            try {
                is = FileWriteUtils.openInputStream(this.context, "diytheme" + File.separator + "keyshapes" + File.separator + this.keyShapes.get(position).getImageName());
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // This shape becomes a plain bitmap drawable and returns before the caching step,
                // so it is decoded again on every call.
                if (this.keyShapes.get(position).getName().equals("keyshape_2.png")) {
                    Drawable drawable2 = new KeyBitmapDrawable(AppContext.getContext().getResources(), bitmap);
                    StreamUtils.closeQuietly(is);
                    AppMethodBeat.o(140704);
                    return drawable2;
                }
                // The nine-patch chunk is built from the padding rectangle found in the bitmap
                // itself.
                // The stretch rect is NinePatchUtils' centre rect, over the whole bitmap as in createNinePatchAuto.
                Rect rect = NinePatchUtils.computeCenterRect(bitmap);
                byte[] chunk = NinePatchChunkBuilder.buildChunk(rect.left, rect.right, rect.top, rect.bottom, bitmap.getWidth(), bitmap.getHeight());
                d = new KeyNinePatchDrawable(bitmap, chunk, null, null);
                StreamUtils.closeQuietly(is);
            } catch (Exception e) {
                StreamUtils.closeQuietly(is);
            } catch (Throwable th) {
                StreamUtils.closeQuietly(is);
                AppMethodBeat.o(140704);
                throw th;
            }
            if (d != null) {
                // The flag is set just before put, so a drawable is marked cached only while the
                // cache holds it; entryRemoved clears it again.
                d.setCached(true);
                this.cache.put(this.keyShapes.get(position).getImageName(), d);
            }
            AppMethodBeat.o(140704);
            return d;
        }
        AppMethodBeat.o(140704);
        return null;
    }

    /** The selected shape's position (-1 for none). */
    public int getSelected() {
        return selectedPosition;
    }

    /** Selects the shape at position (the list shows it on its next binding). */
    public void setSelected(int position) {
        selectedPosition = position;
    }

    /** The position of the shape named name, or 0 (the first shape) when there is none. */
    public int indexOf(String name) {
        // On duplicate names the first match wins.
        if (keyShapes != null && name != null) {
            for (int i = 0; i < keyShapes.size(); i++) {
                KeyShapeParser.KeyShape shape = keyShapes.get(i);
                if (shape != null && name.equals(shape.getName())) {
                    return i;
                }
            }
        }
        return 0;
    }

    /** The file name of the shape at position, or null. */
    public String getShapeName(int position) {
        // Unlike getShapeDrawable, this checks the range, so any position is accepted.
        if (keyShapes == null || position < 0 || position >= keyShapes.size() || keyShapes.get(position) == null) {
            return null;
        }
        return keyShapes.get(position).getName();
    }

    /** The shape at position drawn into a bitmap of its own size, or null. */
    public Bitmap getShapeBitmap(int position) {
        if (keyShapes == null || position < 0 || position >= keyShapes.size()) {
            return null;
        }
        Drawable drawable = getShapeDrawable(position);
        if (drawable == null) {
            return null;
        }
        // getIntrinsicWidth can be -1 for drawables without a size, and createBitmap rejects 0 or
        // negative sizes. For example, -1 becomes 1, giving a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // Bounds must be set before draw because a drawable paints into its bounds; a nine-patch
        // stretches to fill them.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Drops the cached shape drawables (the screen closes). */
    public void release() {
        if (cache != null) {
            // evictAll calls entryRemoved for each entry, so every drawable's cached flag is
            // cleared.
            cache.evictAll();
        }
    }
}
