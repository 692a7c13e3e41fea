/*
 * Lists the skin entries of an MlKbSkinList as rounded thumbnails with a name and a check mark.
 * setModel marks the entry at selectedIndex as selected and refreshes everything, and
 * onBindViewHolder binds each entry and attaches a click handler for its position. handleClick
 * drops clicks that come within the double-tap timeout, using a static timestamp shared by all
 * adapters and rows. Otherwise it informs the selection holder and either reports a reselection
 * after a delay or hands the entry's theme to the listener. The listener lives on the adapter and
 * is read at click time, not copied into holders.
 */
package com.baidu.input.mechanicalkb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LightingColorFilter;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ClipSettingsUtils;
import com.baidu.PrefsHolder;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ThemeColorHolder;
import com.baidu.DimenUtils;
import com.baidu.input.layout.widget.RoundImageView;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;
import com.baidu.ExecutorPool;
import com.baidu.ThemeUtils;
import com.baidu.ImageLoader;
import com.baidu.ProcessInitializer;
import com.baidu.AppCore;
import com.baidu.ImageOptions;
import com.baidu.MlKbSkinSelection;
import com.baidu.MlKbSkinList;
import com.baidu.MlKbSelectionListener;
import com.baidu.AppContext;

import java.io.File;
import java.util.ArrayList;

public class MlKbSkinAdapter extends RecyclerView.Adapter {
    /**
     * Set to 12dp once at class load and used as the radius for all four corners of every
     * thumbnail.
     */
    public static int itemSpacing;
    /**
     * Uptime of the last fully handled click. It is static, so rows in any instance debounce each
     * other.
     */
    public static long lastClickTime;
    /**
     * Decoded once in the constructor and reused for every default-theme row, one for night mode
     * and one for day mode.
     */
    public Bitmap darkBitmap;
    public Bitmap defaultBitmap;
    public final LayoutInflater inflater;
    public MlKbSelectionListener listener;
    public MlKbSkinList model;
    public MlKbSkinSelection.SkinSelectionHolder selectedItem;

    static {
        AppMethodBeat.i(127707);
        itemSpacing = DimenUtils.dp2px(12.0f);
        lastClickTime = 0L;
        AppMethodBeat.o(127707);
    }

    public class SkinViewHolder extends RecyclerView.ViewHolder {
        public MlKbSkinList.SkinEntry bItem;
        public ImageView checkView;
        public TextView nameView;
        public RoundImageView thumbView;

        public SkinViewHolder(View view) {
            super(view);
            AppMethodBeat.i(64055);
            this.checkView = (ImageView) view.findViewById(R.id.iv_mechanical_kb_skin);
            ThemeUtils.adaptImageView(view.getContext(), this.checkView);
            this.thumbView = (RoundImageView) view.findViewById(R.id.iv_keyboard_exterior_thumb);
            this.nameView = (TextView) view.findViewById(R.id.tv_keyboard_exterior_skin_name);
            // Screen width minus 52dp, divided by 2.3, with height at width/1.3. For example,
            // 1080px with 52dp = 156px gives 924/2.3 ≈ 401.7, so the view is 401 wide and
            // (int)(401.7/1.3) = 309 tall.
            float width = (AppContext.screenWidth - DimenUtils.dp2px(52.0f)) / 2.3f;
            ViewGroup.LayoutParams layoutParams = this.thumbView.getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) (width / 1.3f);
            this.thumbView.setLayoutParams(layoutParams);
            this.thumbView.setRoundCorner(MlKbSkinAdapter.itemSpacing, MlKbSkinAdapter.itemSpacing, MlKbSkinAdapter.itemSpacing, MlKbSkinAdapter.itemSpacing);
            if (ClipSettingsUtils.isThemeColorEnabled()) {
                int i = ThemeColorHolder.getInstance().color;
                if (i != -16777216) {
                    this.checkView.getBackground().setColorFilter(new LightingColorFilter(0, i));
                    this.nameView.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]}, new int[]{i, view.getResources().getColor(R.color.noti_black_bg)}));
                }
            }
            AppMethodBeat.o(64055);
        }

        /**
         * Handles a row click in a fixed order: debounce, guard checks, holder notification, then
         * selection or reselection. The early returns leave lastClickTime unchanged, so only a
         * fully handled click starts a new debounce window.
         */
        public final void handleClick(int i, MlKbSkinList mlKbSkinList) {
            AppMethodBeat.i(64089);
            // Ignore a click that follows the previous one within the double-tap timeout
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // With a 300ms timeout, a click at 1000ms followed by one at 1200ms differs by 200ms,
            // so the second click is dropped.
            if (elapsedRealtime - MlKbSkinAdapter.lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                AppMethodBeat.o(64089);
                return;
            } else if (MlKbSkinAdapter.this.listener == null || MlKbActivity.showFlowAlert()) {
                AppMethodBeat.o(64089);
                return;
            } else {
                if (MlKbSkinAdapter.this.selectedItem != null) {
                    MlKbSkinAdapter.this.selectedItem.onSkinClicked(i, mlKbSkinList);
                }
                // bItem.selected is read after onSkinClicked has run, so it reflects any change
                // that call made.
                if (this.bItem.selected) {
                    // The reselection callback runs 200ms later on the main thread and reads the
                    // adapter's listener at that moment.
                    ExecutorPool.getMainHandler().postDelayed(() -> {
                        AppMethodBeat.i(64138);
                        MlKbSkinAdapter.this.listener.onReselected();
                        AppMethodBeat.o(64138);
                    }, 200L);
                } else {
                    ThemeInfo themeInfo = this.bItem.themeInfo;
                    if (themeInfo == null) {
                        AppMethodBeat.o(64089);
                        return;
                    }
                    // For type 2 themes the path is rebuilt from the fifth entry of
                    // ProcessInitializer.paths plus the theme id before the listener sees it.
                    if (themeInfo.type == 2) {
                        themeInfo.path = ProcessInitializer.paths[4] + themeInfo.id;
                    }
                    // apply() writes the hint flag asynchronously, before the listener is called.
                    PrefsHolder.editor.putBoolean("pref_key_ml_kb_exterior_hint", true).apply();
                    MlKbSkinAdapter.this.listener.onSkinSelected(themeInfo, true);
                }
                // handleClick never sets bItem.selected itself, so the mark shows whatever value
                // the flag holds at this point.
                if (this.bItem.selected) {
                    this.checkView.setVisibility(0);
                    this.nameView.setSelected(true);
                } else {
                    this.checkView.setVisibility(8);
                    this.nameView.setSelected(false);
                }
                MlKbSkinAdapter.lastClickTime = SystemClock.elapsedRealtime();
                AppMethodBeat.o(64089);
            }
        }

        /**
         * Binds one entry: mark and name state, placeholder choice, then the thumbnail source. A
         * null entry or null theme returns before anything changes, so a recycled holder keeps its
         * previous entry and views.
         */
        public void bind(MlKbSkinList.SkinEntry skinEntry) {
            int i;
            AppMethodBeat.i(64128);
            if (skinEntry == null || skinEntry.themeInfo == null) {
                AppMethodBeat.o(64128);
                return;
            }
            this.bItem = skinEntry;
            ThemeInfo themeInfo = skinEntry.themeInfo;
            if (!themeInfo.isDefault()) {
                // Non-default themes have their type re-derived from typeCode on every bind, and
                // handleClick relies on that type.
                themeInfo.type = ThemeInfo.parseType(themeInfo.typeCode);
            }
            if (skinEntry.selected) {
                this.checkView.setVisibility(0);
                this.nameView.setSelected(true);
            } else {
                this.checkView.setVisibility(8);
                this.nameView.setSelected(false);
            }
            String str = themeInfo.thumbPath;
            // With no thumbnail file on disk the placeholder is the bundled thumb for the theme
            // id; otherwise a generic loading image shows while the file loads.
            if (str == null || !new File(str).exists()) {
                i = MechanicalKbUtils.getThumbResId(themeInfo.id);
            } else {
                i = R.drawable.loading_bg_big;
            }
            ImageOptions.Builder builder = new ImageOptions.Builder();
            builder.placeholder(i);
            builder.scaleType(ImageView.ScaleType.FIT_XY);
            ImageOptions options = builder.build();
            // Default themes never read thumbPath; they show the pre-decoded dark or light bitmap
            // chosen by night mode.
            if (themeInfo.isDefault()) {
                if (ThemeUtils.isNightMode(AppCore.context)) {
                    ImageLoader.Request request = ImageLoader.with(this.itemView.getContext());
                    request.load(MlKbSkinAdapter.this.darkBitmap);
                    request.apply(options);
                    request.into(this.thumbView);
                } else {
                    ImageLoader.Request request = ImageLoader.with(this.itemView.getContext());
                    request.load(MlKbSkinAdapter.this.defaultBitmap);
                    request.apply(options);
                    request.into(this.thumbView);
                }
            } else {
                ImageLoader.Request request = ImageLoader.with(this.itemView.getContext());
                request.load(themeInfo.thumbPath);
                request.apply(options);
                request.into(this.thumbView);
            }
            // A null name leaves the text from a previous binding in place.
            if (skinEntry.themeInfo.name != null) {
                this.nameView.setText(themeInfo.name);
            }
            AppMethodBeat.o(64128);
        }

        /**
         * Writes the adapter-wide listener rather than a per-holder one. onCreateViewHolder's call
         * therefore stores the adapter's own value back.
         */
        public void setListener(MlKbSelectionListener mlKbSelectionListener) {
            AppMethodBeat.i(64133);
            MlKbSkinAdapter.this.setListener(mlKbSelectionListener);
            AppMethodBeat.o(64133);
        }
    }

    /**
     * Decodes both default-theme preview bitmaps up front so binds never decode them.
     */
    public MlKbSkinAdapter(Context context) {
        AppMethodBeat.i(127694);
        this.inflater = LayoutInflater.from(context);
        this.defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.classic_def_skin_demo_w);
        this.darkBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.classic_def_skin_demo_dark_w);
        AppMethodBeat.o(127694);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(127700);
        MlKbSkinList mlKbSkinList = this.model;
        int size = (mlKbSkinList == null || mlKbSkinList.getSkinEntries() == null) ? 0 : this.model.getSkinEntries().size();
        AppMethodBeat.o(127700);
        return size;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SkinViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(127696);
        SkinViewHolder skinViewHolder = new SkinViewHolder(this.inflater.inflate(R.layout.simulation_keyboard_exterior_item, viewGroup, false));
        skinViewHolder.setListener(this.listener);
        AppMethodBeat.o(127696);
        return skinViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(127702);
        onBindViewHolder((SkinViewHolder) viewHolder, i);
        AppMethodBeat.o(127702);
    }

    /**
     * Binds only when the position is within the list and its entry is non-null. The click handler
     * captures the position at bind time but reads the model when the click happens.
     */
    public void onBindViewHolder(SkinViewHolder skinViewHolder, final int i) {
        AppMethodBeat.i(127699);
        MlKbSkinList mlKbSkinList = this.model;
        if (!(mlKbSkinList == null || mlKbSkinList.getSkinEntries() == null || i < 0 || i >= this.model.getSkinEntries().size() || this.model.getSkinEntries().get(i) == null)) {
            skinViewHolder.bind(this.model.getSkinEntries().get(i));
            skinViewHolder.itemView.setOnClickListener(view -> {
                AppMethodBeat.i(127705);
                skinViewHolder.handleClick(i, MlKbSkinAdapter.this.model);
                AppMethodBeat.o(127705);
            });
        }
        AppMethodBeat.o(127699);
    }

    public void setListener(MlKbSelectionListener mlKbSelectionListener) {
        this.listener = mlKbSelectionListener;
    }

    /**
     * The list must be non-null, because its entries are read directly. If it has no entries,
     * neither the model nor the display changes. Otherwise exactly the entry at selectedIndex
     * becomes selected and the rest are cleared; for example, index 1 of three entries gives
     * false, true, false, and an out-of-range index clears them all. Null entries are skipped.
     */
    public void setModel(MlKbSkinList mlKbSkinList, boolean z) {
        AppMethodBeat.i(127701);
        ArrayList<MlKbSkinList.SkinEntry> entries = mlKbSkinList.getSkinEntries();
        if (entries == null) {
            AppMethodBeat.o(127701);
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            if (mlKbSkinList.selectedIndex == i) {
                if (entries.get(i) != null) {
                    entries.get(i).selected = true;
                }
            } else if (entries.get(i) != null) {
                entries.get(i).selected = false;
            }
        }
        this.model = mlKbSkinList;
        notifyDataSetChanged();
        AppMethodBeat.o(127701);
    }

    /**
     * Holder told about each click that passes the guards. If it is null, clicks skip that
     * notification.
     */
    public void setSelectedItem(MlKbSkinSelection.SkinSelectionHolder skinSelectionHolder) {
        this.selectedItem = skinSelectionHolder;
    }
}
