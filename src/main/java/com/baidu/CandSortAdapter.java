/*
 * Shows rows with an icon, a name and a description for each item. createView inflates a row and
 * tags its root with a ViewHolder. bindView fills that holder from an item. It takes the icon from
 * a packaged asset or resource when the item's flags are set, or otherwise from an image file.
 * Each decoded icon is kept in bitmapCache so later binds reuse it. onViewAttached styles the row
 * from its position and selectedPosition, and tags the row and its button with that position.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public final class CandSortAdapter extends ListItemAdapter {
    public Paint paint;

    public int selectedPosition;

    /**
     * When false, createView sets FIT_XY so icons stretch to fill their view; when true the icon
     * view keeps the scale type from the layout.
     */
    public final boolean fitToView;

    public View.OnTouchListener touchListener;

    /**
     * Decoded icons keyed by the item's flags, or by the hash of its file path when flags is zero;
     * nothing in this class removes entries.
     */
    public SparseArray<Bitmap> bitmapCache;

    public class ViewHolder {
        public View itemView;
        public ImageView iconView;
        public ImageView buttonView;
        public TextView nameView;
        public TextView descView;
    }

    public CandSortAdapter(Context context, View.OnTouchListener l, boolean resize) {
        super(context);
        AppMethodBeat.i(149227);
        selectedPosition = -1;
        paint = new TypefacePaint();
        bitmapCache = new SparseArray<Bitmap>();
        touchListener = l;
        fitToView = resize;
        AppMethodBeat.o(149227);
    }

    public void onPositionChanged(int position) {

    }

    @Override
    public View createView() {
        AppMethodBeat.i(149229);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.cand_sort_item, null);
        ViewHolder holder = new ViewHolder();
        layout.findViewById(R.id.page);

        holder.itemView = layout.findViewById(com.baidu.speech.R.id.info);
        holder.iconView = (ImageView) holder.itemView.findViewById(com.baidu.speech.R.id.icon);
        holder.buttonView = (ImageView) holder.itemView.findViewById(R.id.button);
        holder.nameView = (ImeTextView) holder.itemView.findViewById(R.id.name);
        holder.descView = (ImeTextView) holder.itemView.findViewById(R.id.desc);

        // Every row's info view shares this listener; onViewAttached tags that view with the row
        // position so the listener can tell rows apart.
        holder.itemView.setOnTouchListener(touchListener);
        if (!fitToView) {
            holder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The holder sits on the root layout rather than on itemView, since onViewAttached
        // replaces itemView's tag with the position.
        layout.setTag(holder);
        AppMethodBeat.o(149229);
        return layout;
    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void removeItem(int position) {

    }

    @Override
    public int getCount() {
        AppMethodBeat.i(149228);
        // Converts 60 dp to pixels for the current display, for example 90 on a display with
        // density 1.5.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics());
        AppMethodBeat.o(149228);
        return height;
    }

    public final Bitmap loadBitmap(int id) {
        AppMethodBeat.i(149233);
        // The asset name is the density directory, then id + 11, then a fixed extension, so id 3
        // gives 14 followed by that extension.
        String sub = DensityScaler.getAssetDir(AppConfig3.density);
        float factor = getScale();
        Bitmap icon;
        InputStream in = null;
        try {
            in = FileUtils8.openAssetStream(context, sub + (id + 11) + SkinResourcePaths.extensions[4]);
            icon = BitmapFactory.decodeStream(in);

            if (factor != 1.0f) {
                int w = (int) (icon.getWidth() * factor);
                int h = (int) (icon.getHeight() * factor);

                icon = Bitmap.createScaledBitmap(icon, w, h, true);
            }
        } catch(Exception e) {
            // Any failure to open or decode returns null, and bindView then tries the same number
            // as a drawable resource.
            AppMethodBeat.o(149233);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        AppMethodBeat.o(149233);
        return icon;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public int getSpan() {
        return 0;
    }

    // Ratio of the display scale to the nearest asset density bucket; ratios close to 1 count as 1.
    public static final float getScale() {
        float scale;

        // A bucket is chosen from baseSize and then the ratio is taken: 3.0 gives 3.0 / 2.25,
        // about 1.33, which is kept; 1.75 gives 1.75 / 1.5, about 1.17, which becomes 1.0; 2.0
        // gives about 0.89, which is kept because the window excludes 0.9.
        if (AppConfig3.baseSize >= 2.0f) {
            scale = 2.25f;
        } else if (AppConfig3.baseSize >= 1.5f) {
            scale = 1.5f;
        } else if (AppConfig3.baseSize >= 1.0f) {
            scale = 1.0f;
        } else {
            scale = 0.75f;
        }

        scale = AppConfig3.baseSize / scale;
        if(scale > 0.9f && scale < 1.25f) {
            scale = 1.0f;
        }

        return scale;
    }

    @Override
    public void bindView(View view, DownloadTask3 item) {
        AppMethodBeat.i(149230);
        ViewHolder holder = (ViewHolder) view.getTag();
        Bitmap bitmap = null;

        if (item.flags != 0) {
            bitmap = bitmapCache.get(item.flags);
            if (bitmap == null) {
                // The cast keeps only the low 8 bits, so flags 300 loads asset id 44, while the
                // cache key and the resource lookup use the full value.
                Bitmap src = loadBitmap((byte) item.flags);
                if(src != null) {
                    // Asset icons are redrawn as their alpha mask filled with the paint's color,
                    // so only the asset's shape shows.
                    bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    paint.setColor(0xff4c4c4c);
                    canvas.drawBitmap(src.extractAlpha(), 0, 0, paint);
                    canvas.save();
                    canvas.restore();
                    bitmapCache.put(item.flags, bitmap);
                } else {
                    src = BitmapFactory.decodeResource(view.getResources(), item.flags);
                    if (src != null) {
                        bitmap = src;
                        bitmapCache.put(item.flags, bitmap);
                    }
                }
            }
        } else {
            // A path is decoded once and then served from the cache; a failed decode is not cached
            // and is tried again on the next bind.
            bitmap = bitmapCache.get(item.filePath.hashCode());
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(item.filePath);
                if (bitmap != null) {
                    bitmapCache.put(item.filePath.hashCode(), bitmap);
                }
            }
        }

        holder.iconView.setImageBitmap(bitmap);
        holder.nameView.setText(item.name);
        holder.descView.setText(item.referer);
        AppMethodBeat.o(149230);
    }

    @Override
    public void onViewAttached(View view, int position) {
        AppMethodBeat.i(149231);
        ViewHolder holder = (ViewHolder) view.getTag();

        // While any row is selected every button is dimmed to alpha 0x33 out of 255; otherwise
        // buttons are fully opaque.
        holder.buttonView.setAlpha(selectedPosition >= 0 ? 0x33 : 0xff);
        holder.itemView.setBackgroundResource(((position % 2) == 0) ? R.drawable.list_bkg_even : R.drawable.list_bkg_odd);
        holder.itemView.setTag(Integer.valueOf(position));
        holder.buttonView.setTag(Integer.valueOf(position));
        AppMethodBeat.o(149231);
    }

}
