/*
 * RecyclerView adapter that lists keyboard exterior skins from a ThemeCategory. setThemes marks
 * the group at the category's position as selected and all others as unselected, then refreshes
 * the list. Each SkinViewHolder shows one ThemeGroup: its thumbnail, name, selected marker and
 * accessibility state. Built-in themes show one of two bitmaps decoded in the constructor, chosen
 * by night mode; other themes load their preview file. A tap goes through handleSelection, which
 * ignores rapid repeat taps using a static time stamp, notifies the click listener, and then
 * either stops the controller for the selected item or applies the tapped theme.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.RoundImageView;
import com.baidu.input.mechanicalkb.MlKbActivity;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.ArrayList;

public class SkinExteriorAdapter extends RecyclerView.Adapter<SkinExteriorAdapter.SkinViewHolder> {
    /**
     * Used as the corner radius for every thumbnail, in pixels for 12dp.
     */
    public static int sDefaultPadding;
    public Bitmap defaultBitmap;
    public Bitmap darkBitmap;
    public final LayoutInflater inflater;
    public MlKbExteriorView.ItemSelectListener clickListener;
    /**
     * Controller that applies or stops skins; with no controller set, taps are ignored.
     */
    public SimulationSkinController listener;
    /**
     * Null until setThemes is called, and in that state the list is empty.
     */
    public ThemeCategory themeList;
    /**
     * Static, so the double-tap window is shared by every adapter instance and every holder.
     */
    public static long sLastTapTime;

    /**
     * Inner class, so every holder reads and writes the fields of the adapter that created it.
     */
    public class SkinViewHolder extends RecyclerView.ViewHolder {
        public ThemeCategory.ThemeGroup item;
        public ImageView skinPreview;
        public RoundImageView exteriorThumb;
        public TextView nameText;

        /**
         * Relies on item having been set by a successful bind. themeCategory is the adapter's list
         * as it is at tap time.
         */
        public final void handleSelection(int position, ThemeCategory themeCategory) {
            AppMethodBeat.i(67994);
            // Ignore taps that follow the previous one within the double-tap window
            if (SystemClock.elapsedRealtime() - SkinExteriorAdapter.sLastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                AppMethodBeat.o(67994);
                return;
            }
            // A tap dropped here or at the flow alert below does not update sLastTapTime, so it
            // does not start a new debounce window.
            if (SkinExteriorAdapter.this.listener == null) {
                AppMethodBeat.o(67994);
            } else if (MlKbActivity.showFlowAlert()) {
                AppMethodBeat.o(67994);
            } else {
                // The click listener runs before the theme logic and can see the tapped position
                // and the whole category.
                if (SkinExteriorAdapter.this.clickListener != null) {
                    SkinExteriorAdapter.this.clickListener.onItemSelected(position, themeCategory);
                }
                // Tapping the item that is already selected stops the controller after a 200 ms
                // delay on the main handler instead of applying the theme again.
                if (this.item.selected) {
                    ThreadPools.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(68022);
                            SkinExteriorAdapter.this.listener.stop();
                            AppMethodBeat.o(68022);
                        }
                    }, 200);
                } else {
                    ThemeInfo themeInfo = this.item.theme;
                    if (themeInfo == null) {
                        AppMethodBeat.o(67994);
                        return;
                    }
                    // For type 2 themes, the url is rebuilt on each tap by appending the theme id
                    // to a base taken from ResourceStrings.uris.
                    if (themeInfo.type == 2) {
                        themeInfo.url = ResourceStrings.uris[4] + themeInfo.id;
                    }
                    // The hint preference is written before the theme is applied, so it is set
                    // even if applying fails later.
                    AppPrefs.defaultLog.putBoolean("pref_key_ml_kb_exterior_hint", true).apply();
                    SkinExteriorAdapter.this.listener.applyTheme(themeInfo, true);
                }
                // Shows item.selected as it stands after the listener calls; this method never
                // changes the flag itself.
                if (this.item.selected) {
                    this.skinPreview.setVisibility(View.VISIBLE);
                    this.nameText.setSelected(true);
                } else {
                    this.skinPreview.setVisibility(View.GONE);
                    this.nameText.setSelected(false);
                }
                // Stamped only after a tap has been handled, so it starts the window the check at
                // the top of this method uses.
                SkinExteriorAdapter.sLastTapTime = SystemClock.elapsedRealtime();
                AppMethodBeat.o(67994);
            }
        }

        public SkinViewHolder(View view) {
            super(view);
            AppMethodBeat.i(67979);
            this.skinPreview = (ImageView) view.findViewById(R.id.iv_mechanical_kb_skin);
            ColorUtils.applyNightModeToView(view.getContext(), this.skinPreview);
            this.exteriorThumb = (RoundImageView) view.findViewById(R.id.iv_keyboard_exterior_thumb);
            this.nameText = (TextView) view.findViewById(R.id.tv_keyboard_exterior_skin_name);
            // Thumbnail size comes from the display width minus 52dp. Example: at 1080px wide and
            // 3x density, 1080 − 156 = 924, the width is 924 / 2.3 ≈ 401, and the height is 401.7
            // / 1.3 ≈ 309, worked out from the unrounded width.
            float f = ((float) AppConfig3.displayWidth) - ((float) DensityUtils.dpToPx(52.0f));
            ViewGroup.LayoutParams layoutParams = this.exteriorThumb.getLayoutParams();
            layoutParams.width = (int) (f / 2.3f);
            layoutParams.height = (int) ((f / 2.3f) / 1.3f);
            this.exteriorThumb.setLayoutParams(layoutParams);
            this.exteriorThumb.setRoundCorner(SkinExteriorAdapter.sDefaultPadding, SkinExteriorAdapter.sDefaultPadding, SkinExteriorAdapter.sDefaultPadding, SkinExteriorAdapter.sDefaultPadding);
            // Accent colouring applies only on vivo, only when ThemeHolder has a theme, and only
            // when its accent is not -16777216.
            if (VIVOUtils.isVivo() && ThemeHolder.getTheme() != null) {
                int i = ThemeHolder.getTheme().accentColor;
                if (i != -16777216) {
                    // A LightingColorFilter with multiplier 0 throws away the drawable's own
                    // colour and paints it in the accent colour.
                    this.skinPreview.getBackground().setColorFilter(new LightingColorFilter(0, i));
                    // The state list gives the first entry's state the accent colour. The empty
                    // state set matches every other state and falls back to noti_black_bg.
                    this.nameText.setTextColor(new ColorStateList(new int[][]{new int[]{16842913}, new int[0]}, new int[]{i, view.getResources().getColor(R.color.noti_black_bg)}));
                }
            }
            AppMethodBeat.o(67979);
        }

        /**
         * A null group or a null theme returns before item is set, so the holder keeps the item
         * and views of its last binding.
         */
        public void bind(ThemeCategory.ThemeGroup themeGroup) {
            AppMethodBeat.i(68018);
            if (themeGroup == null) {
                AppMethodBeat.o(68018);
                return;
            }
            ThemeInfo themeInfo = themeGroup.theme;
            if (themeInfo == null) {
                AppMethodBeat.o(68018);
                return;
            }
            this.item = themeGroup;
            // For non-built-in themes, type is recomputed from the file path on every bind and
            // overwrites any earlier value.
            if (!themeInfo.isBuiltin()) {
                themeInfo.type = ThemeInfo.getFileType(themeInfo.path);
            }
            if (themeGroup.selected) {
                this.skinPreview.setVisibility(View.VISIBLE);
                this.nameText.setSelected(true);
                // The state description is set from the same selected flag that shows the marker,
                // so screen readers announce the selection.
                setStateDescription(this.itemView, this.nameText.getContext().getString(R.string.accessibility_list_selected));
            } else {
                this.skinPreview.setVisibility(View.GONE);
                this.nameText.setSelected(false);
                // An empty description clears any selected state left by a recycled binding.
                setStateDescription(this.itemView, "");
            }
            // With a null name, the content description and the text below keep the values of the
            // holder's earlier binding.
            if (themeInfo.name != null) {
                this.itemView.setContentDescription(themeInfo.name);
            }
            // If there is no preview path or the file is gone, the placeholder is the default
            // thumbnail for this theme id; otherwise it is loading_bg_big while the file loads.
            int placeholderRes = (themeInfo.previewPath == null || !new File(themeInfo.previewPath).exists()) ? MechanicalKbUtils.getDefaultThumbRes(themeInfo.id) : R.drawable.loading_bg_big;
            ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
            builder.setPlaceholderResId(placeholderRes);
            builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoadOptions build = builder.build();
            // Built-in themes pass a decoded Bitmap as the load tag. The dark or light bitmap is
            // chosen by whether night mode is on for ImeGlobal.imeService.
            if (themeInfo.isBuiltin()) {
                ImageLoader.RequestBuilder load;
                if (ColorUtils.isNightModeEnabled(ImeGlobal.imeService)) {
                    load = ImageLoader.with(this.itemView.getContext());
                    load.setTag(SkinExteriorAdapter.this.darkBitmap);
                    load.setOptions(build);
                    load.load(this.exteriorThumb);
                } else {
                    load = ImageLoader.with(this.itemView.getContext());
                    load.setTag(SkinExteriorAdapter.this.defaultBitmap);
                    load.setOptions(build);
                    load.load(this.exteriorThumb);
                }
            } else {
                // Other themes pass the preview file path, which may be null, as the tag.
                ImageLoader.RequestBuilder load2 = ImageLoader.with(this.itemView.getContext());
                load2.setTag(themeInfo.previewPath);
                load2.setOptions(build);
                load2.load(this.exteriorThumb);
            }
            if (themeGroup.theme.name != null) {
                this.nameText.setText(themeInfo.name);
            }
            AppMethodBeat.o(68018);
        }

        private void setStateDescription(View view, CharSequence description) {
            // View.setStateDescription exists from API 30 (R); on older versions the state text is
            // skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.setStateDescription(description);
            }
        }

        /**
         * Writes the adapter's listener field, so the change affects every holder of this adapter,
         * not just this one.
         */
        public void setListener(SimulationSkinController simulationSkinController) {
            AppMethodBeat.i(68020);
            SkinExteriorAdapter.this.listener = simulationSkinController;
            AppMethodBeat.o(68020);
        }
    }

    static {
        AppMethodBeat.i(136235);
        // Worked out once for the process from the density at class load time.
        sDefaultPadding = DensityUtils.dpToPx(12.0f);
        sLastTapTime = 0;
        AppMethodBeat.o(136235);
    }

    public SkinExteriorAdapter(Context context) {
        AppMethodBeat.i(136214);
        this.inflater = LayoutInflater.from(context);
        // Both bitmaps are decoded once here and kept for the adapter's lifetime, so every
        // built-in row reuses them.
        this.defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.classic_def_skin_demo_w);
        this.darkBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.classic_def_skin_demo_dark_w);
        AppMethodBeat.o(136214);
    }

    @Override
    public SkinViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppMethodBeat.i(136215);
        // The item is inflated unattached, because RecyclerView adds it itself.
        SkinViewHolder skinViewHolder = new SkinViewHolder(this.inflater.inflate(R.layout.simulation_keyboard_exterior_item, viewGroup, false));
        skinViewHolder.setListener(this.listener);
        AppMethodBeat.o(136215);
        return skinViewHolder;
    }

    @Override
    public void onBindViewHolder(SkinViewHolder skinViewHolder, int position) {
        AppMethodBeat.i(136222);
        bindItem(skinViewHolder, position);
        AppMethodBeat.o(136222);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(136217);
        // A null category or a null group list counts as 0 items.
        int size = (this.themeList == null || this.themeList.getGroups() == null) ? 0 : this.themeList.getGroups().size();
        AppMethodBeat.o(136217);
        return size;
    }

    public void bindItem(final SkinViewHolder skinViewHolder, final int position) {
        AppMethodBeat.i(136216);
        // Positions out of range and null groups are skipped without binding or setting a click
        // listener, so a recycled holder keeps its old views and click handler.
        if (this.themeList == null || this.themeList.getGroups() == null || position < 0 || position >= this.themeList.getGroups().size() || this.themeList.getGroups().get(position) == null) {
            AppMethodBeat.o(136216);
            return;
        }
        skinViewHolder.bind(this.themeList.getGroups().get(position));
        // position is fixed when the row is bound, while themeList is read from the field when the
        // tap happens.
        skinViewHolder.itemView.setOnClickListener(view -> {
            AppMethodBeat.i(136226);
            skinViewHolder.handleSelection(position, themeList);
            AppMethodBeat.o(136226);
        });
        AppMethodBeat.o(136216);
    }

    public void setListener(SimulationSkinController simulationSkinController) {
        this.listener = simulationSkinController;
    }

    /**
     * themeCategory must be non-null. If its group list is null, nothing changes and the current
     * list is kept.
     */
    public void setThemes(ThemeCategory themeCategory, boolean flag) {
        AppMethodBeat.i(136219);
        ArrayList groups = themeCategory.getGroups();
        if (groups == null) {
            AppMethodBeat.o(136219);
            return;
        }
        // Example: position 2 with four groups selects only index 2. A position outside the list
        // leaves every group unselected.
        for (int i = 0; i < groups.size(); i++) {
            if (themeCategory.position != i) {
                if (groups.get(i) != null) {
                    ((ThemeCategory.ThemeGroup) groups.get(i)).selected = false;
                }
            } else if (groups.get(i) != null) {
                ((ThemeCategory.ThemeGroup) groups.get(i)).selected = true;
            }
        }
        this.themeList = themeCategory;
        // A full refresh rebinds every row, so each holder picks up the new selected flags.
        notifyDataSetChanged();
        AppMethodBeat.o(136219);
    }

    public void setClickListener(MlKbExteriorView.ItemSelectListener itemSelectListener) {
        this.clickListener = itemSelectListener;
    }
}
