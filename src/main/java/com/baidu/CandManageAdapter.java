/*
 * Adapter for list rows that each show an icon, a name, a description and a check box. createView
 * inflates a row and stores its child views in a ViewHolder tag, bindView fills that holder from a
 * DownloadTask3, and onViewAttached sets visibility, a striped background and position tags for
 * each position. Icons are decoded once and kept in bitmapCache, keyed by the item's flags or by
 * the hash of its file path. Skin icons come from assets, are scaled by getDensityScale and are
 * then tinted.
 */
package com.baidu;

import com.baidu.SkinResourcePaths;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class CandManageAdapter extends ListItemAdapter {
    /**
     * When false, createView stretches icons to fill their image view (FIT_XY); when true, the
     * image view keeps its own scale type.
     */
    public final boolean keepAspect;
    public View.OnTouchListener touchListener;
    /**
     * Position whose row content onViewAttached hides; -1 matches no position.
     */
    public int selectedIndex = -1;
    /**
     * Reused for every tint draw in bindView; its color is set before each use.
     */
    public Paint paint = new Paint();
    public SparseArray<Bitmap> bitmapCache = new SparseArray<>();

    /**
     * Picks a bucket from AppConfig3.baseSize (2.25 from 2.0 up, 1.5 from 1.5, 1.0 from 1.0,
     * otherwise 0.75) and divides baseSize by it. Ratios strictly between 0.9 and 1.25 become 1.
     * Examples: base 3.0 gives 1.33; base 2.0 gives 0.89, which is kept because it is not above
     * 0.9; base 1.75 gives 1.17, which snaps to 1.0.
     */
    public static final float getDensityScale() {
        float f;
        float f2 = AppConfig3.baseSize;
        if (f2 >= 2.0f) {
            f = 2.25f;
        } else if (!(f2 >= 1.5f)) {
            f = f2 >= 1.0f ? 1.0f : 0.75f;
        } else {
            f = 1.5f;
        }
        float f3 = AppConfig3.baseSize / f;
        if (f3 > 0.9f && f3 < 1.25f) {
            return 1.0f;
        }
        return f3;
    }

    public void onItemDrag(int i) {
    }

    @Override
    public void removeItem(int i) {
    }

    public void selectItem(int i) {
    }

    public CandManageAdapter(Context context, View.OnTouchListener onTouchListener, boolean z) {
        super(context);
        AppMethodBeat.i(60775);
        this.touchListener = onTouchListener;
        this.keepAspect = z;
        AppMethodBeat.o(60775);
    }

    @Override
    public int getSpan() {
        return 0;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(60779);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is 60 dp in pixels for the current
        // display, for example 180 at density 3.0.
        int applyDimension = (int) TypedValue.applyDimension(1, 60.0f, this.context.getResources().getDisplayMetrics());
        AppMethodBeat.o(60779);
        return applyDimension;
    }

    @Override
    public View createView() {
        AppMethodBeat.i(60791);
        // The row is inflated without a parent. bindView and onViewAttached read the ViewHolder
        // tag set below, so every row they receive must come from this method.
        LinearLayout inflate = (LinearLayout) this.inflater.inflate(R.layout.cand_manage_item, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.pageView = inflate.findViewById(R.id.page);
        viewHolder.infoView = inflate.findViewById(com.baidu.speech.R.id.info);
        viewHolder.iconView = (ImageView) viewHolder.infoView.findViewById(com.baidu.speech.R.id.icon);
        viewHolder.checkBox = (CheckBox) viewHolder.infoView.findViewById(R.id.button);
        viewHolder.checkBox.setButtonDrawable(R.drawable.flaunch_checkbox_style);
        viewHolder.nameView = (ImeTextView) viewHolder.infoView.findViewById(R.id.name);
        viewHolder.descView = (ImeTextView) viewHolder.infoView.findViewById(R.id.desc);
        // Touches on the check box go to the listener passed to the constructor; onViewAttached
        // tags the box with its position.
        viewHolder.checkBox.setOnTouchListener(this.touchListener);
        if (!this.keepAspect) {
            viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        inflate.setTag(viewHolder);
        AppMethodBeat.o(60791);
        return inflate;
    }

    /**
     * Opens the asset named by the density's asset directory, the index plus 11, and extension
     * entry 4 (index 5 gives dir + "16" + extension). It decodes the asset and scales both sides
     * by getDensityScale unless that value is 1. Any failure, including a missing asset, returns
     * null, and the stream is closed either way.
     */
    public final Bitmap loadSkinBitmap(int i) {
        Bitmap createScaledBitmap;
        AppMethodBeat.i(60833);
        String dir = DensityScaler.getAssetDir(AppConfig3.density);
        float densityScale = getDensityScale();
        try (InputStream assetStream = FileUtils8.openAssetStream(this.context, dir + (i + 11) + SkinResourcePaths.extensions[4])) {
            Bitmap decodeStream = BitmapFactory.decodeStream(assetStream);
            if (densityScale != 1.0f) {
                createScaledBitmap = Bitmap.createScaledBitmap(decodeStream, (int) (decodeStream.getWidth() * densityScale), (int) (decodeStream.getHeight() * densityScale), true);
            } else {
                createScaledBitmap = decodeStream;
            }
            AppMethodBeat.o(60833);
            return createScaledBitmap;
        } catch (Exception e) {
            AppMethodBeat.o(60833);
            return null;
        }
    }

    @Override
    public void bindView(View view, DownloadTask3 emojiItem) {
        Bitmap bitmap;
        AppMethodBeat.i(60807);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // A nonzero flags value serves as both the cache key and the source: first a skin asset,
        // then a drawable resource id. Zero means the icon is the file at filePath, cached under
        // the path's hash, so filePath must not be null in that case.
        if (emojiItem.flags != 0) {
            bitmap = this.bitmapCache.get(emojiItem.flags);
            if (bitmap == null) {
                // flags is narrowed to a byte to name the asset; if no asset loads, the full flags
                // value is tried as a resource id below.
                Bitmap loadSkinBitmap = loadSkinBitmap((byte) emojiItem.flags);
                if (loadSkinBitmap != null) {
                    // Tint the skin icon by drawing its alpha mask with a fixed color
                    Bitmap createBitmap = Bitmap.createBitmap(loadSkinBitmap.getWidth(), loadSkinBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    this.paint.setColor(-11776948);
                    canvas.drawBitmap(loadSkinBitmap.extractAlpha(), 0.0f, 0.0f, this.paint);
                    canvas.save();
                    canvas.restore();
                    // The tinted copy is cached, so later binds with the same flags skip both
                    // loading and tinting.
                    this.bitmapCache.put(emojiItem.flags, createBitmap);
                    bitmap = createBitmap;
                } else {
                    Bitmap decodeResource = BitmapFactory.decodeResource(view.getResources(), emojiItem.flags);
                    // Failed decodes are not cached, so a missing icon is tried again on every
                    // bind and the view receives a null bitmap.
                    if (decodeResource != null) {
                        this.bitmapCache.put(emojiItem.flags, decodeResource);
                    }
                    bitmap = decodeResource;
                }
            }
        } else {
            Bitmap bitmap3 = this.bitmapCache.get(emojiItem.filePath.hashCode());
            if (bitmap3 == null) {
                bitmap = BitmapFactory.decodeFile(emojiItem.filePath);
                if (bitmap != null) {
                    this.bitmapCache.put(emojiItem.filePath.hashCode(), bitmap);
                }
            } else {
                bitmap = bitmap3;
            }
        }
        viewHolder.iconView.setImageBitmap(bitmap);
        viewHolder.nameView.setText(emojiItem.name);
        viewHolder.descView.setText(emojiItem.referer);
        // The check box reflects the item's canceled field.
        viewHolder.checkBox.setChecked(emojiItem.canceled);
        AppMethodBeat.o(60807);
    }

    @Override
    public void onViewAttached(View view, int i) {
        AppMethodBeat.i(60824);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        int i2 = 8;
        viewHolder.pageView.setVisibility(View.GONE);
        viewHolder.nameView.setVisibility(i == this.selectedIndex ? View.INVISIBLE : View.VISIBLE);
        viewHolder.descView.setVisibility(i == this.selectedIndex ? View.INVISIBLE : View.VISIBLE);
        viewHolder.iconView.setVisibility(i == this.selectedIndex ? View.INVISIBLE : View.VISIBLE);
        CheckBox checkBox = viewHolder.checkBox;
        // 0 is VISIBLE and 4 is INVISIBLE, the same choice as the three lines above.
        i2 = i != this.selectedIndex ? 0 : 4;
        checkBox.setVisibility(i2);
        viewHolder.infoView.setBackgroundResource(i % 2 == 0 ? R.drawable.list_bkg_even : R.drawable.list_bkg_odd);
        viewHolder.infoView.setTag(Integer.valueOf(i));
        viewHolder.checkBox.setTag(Integer.valueOf(i));
        AppMethodBeat.o(60824);
    }

    public class ViewHolder {
        public View pageView;
        public View infoView;
        public ImageView iconView;
        public CheckBox checkBox;
        public TextView nameView;
        public TextView descView;

        public ViewHolder() {
        }
    }
}
