/*
 * Shows the tags of one ThemeGroup as a RecyclerView list of keyboard types with single selection.
 * setCategory picks the group from a ThemeCategory by its position, and the adapter sizes and
 * binds rows from that group's list. Each holder sets its row's thumbnail, label and selected
 * look. Clicking a row selects it, clears the other tags, tells the SimulationSkinController and
 * refreshes the whole list. The shared state is the selected flag stored on each tag object.
 */
package com.baidu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

import java.util.List;

/**
 * 键盘类型列表适配器
 */

public class KeyboardTypeAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    /**
     * Set only by setCategory, and kept as it is when a later category is null or has position
     * Integer.MIN_VALUE.
     */
    public ThemeCategory.ThemeGroup currentGroup = null;
    public ThemeCategory currentData = null;

    public SimulationSkinController listener;

    public KeyboardTypeAdapter(final Context context) {
        AppMethodBeat.i(141215);
        inflater = LayoutInflater.from(context);
        AppMethodBeat.o(141215);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(141219);
        int size = 0;
        // A null group or list gives an empty list instead of an exception.
        if (currentGroup != null && currentGroup.groups != null) {
            size = currentGroup.groups.size();
        }
        AppMethodBeat.o(141219);
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(141220);
        bindItem((KeyboardTypeViewHolder) holder, position);
        AppMethodBeat.o(141220);
    }

    public void bindItem(final KeyboardTypeViewHolder holder, final int position) {
        AppMethodBeat.i(141217);
        if (currentGroup != null && currentGroup.groups != null) {
            // position is within the size that getItemCount took from this same list.
            holder.bind(currentGroup.groups.get(position));
        }
        AppMethodBeat.o(141217);
    }

    @NonNull
    @Override
    public KeyboardTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(141216);
        View rootView = inflater.inflate(R.layout.simulation_keyboard_type_item, parent, false);
        KeyboardTypeViewHolder viewHolder = new KeyboardTypeViewHolder(rootView);
        // Each holder copies the listener when it is created, so a setListener call after holders
        // exist does not reach them.
        viewHolder.setListener(listener);
        AppMethodBeat.o(141216);
        return viewHolder;
    }

    public void setCategory(ThemeCategory category) {
        AppMethodBeat.i(141218);
        currentData = category;
        // Integer.MIN_VALUE marks a category with no chosen group. list.get throws if position is
        // outside the groups list.
        if (null != currentData && currentData.position != Integer.MIN_VALUE) {
            List<ThemeCategory.ThemeGroup> list = currentData.getGroups();
            currentGroup = list.get(currentData.position);
        }
        AppMethodBeat.o(141218);
    }

    public void setListener(SimulationSkinController listener) {
        this.listener = listener;
    }

    public class KeyboardTypeViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public ImageView mechanicalTypeView;
        public TextView nameView;

        public SimulationSkinController listener;

        public KeyboardTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(134734);
            thumbView = itemView.findViewById(R.id.iv_keyboard_type_thumb);
            mechanicalTypeView = itemView.findViewById(R.id.iv_mechanical_kb_type);
            VivoNightModeHelper.applyNightModeToView(itemView.getContext(), thumbView);
            VivoNightModeHelper.applyNightModeToView(itemView.getContext(), mechanicalTypeView);
            nameView = itemView.findViewById(R.id.tv_keyboard_type_name);
            // Three square thumbnails per row after 72dp of spacing. With screenWidth 1080 and
            // dpToPx(72f) returning 216, each side is (1080 - 216) / 3 = 288.
            int itemWidth = (int) ((AppConfig3.screenWidth - DensityUtils.dpToPx(72f)) / 3f);
            ViewGroup.LayoutParams lp = thumbView.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemWidth;
            thumbView.setLayoutParams(lp);

            if (VIVOUtils.isThemeColorEnabled()) {
                int color = ThemeHolder.getTheme().color;
                if (color != -16777216) {
                    // A LightingColorFilter with multiply 0 and add color replaces each pixel's
                    // RGB with the RGB of the theme color and keeps the pixel's alpha.
                    mechanicalTypeView.getBackground().setColorFilter(new LightingColorFilter(0, color));
                    int[] colorArray = {color, itemView.getResources().getColor(R.color.noti_black_bg)};
                    // Selected text uses the theme color. The empty state set matches any state,
                    // so it must stay last as the fallback.
                    ColorStateList csl = new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[0]}, colorArray);
                    nameView.setTextColor(csl);
                }
            }
            AppMethodBeat.o(134734);
        }

        public void setListener(SimulationSkinController listener) {
            this.listener = listener;
        }

        public void bind(final ThemeCategory.ThemeSkinTag tag) {
            AppMethodBeat.i(134738);
            if (null == tag) {
                AppMethodBeat.o(134738);
                return;
            }
            thumbView.setImageResource(tag.iconRes);
            nameView.setText(tag.label);
            // For the default brand category, the selection comes from the vibration setting
            // instead of stored state: 1 selects tag 16, 0 selects tag 17, and any other value
            // leaves every tag unselected.
            if (getCurrentData(KeyboardTypeAdapter.this) != null && getCurrentData(KeyboardTypeAdapter.this).getName().equals(AppConfig3.getApplication().getString(R.string.ml_kb_brand_default))) {
                tag.selected = false;
                if (VibratorHelper.getVibrationSetting() == 1 && tag.id == 16) {
                    tag.selected = true;
                } else if (VibratorHelper.getVibrationSetting() == 0 && tag.id == 17) {
                    tag.selected = true;
                }
            }
            if (tag.selected) {
                mechanicalTypeView.setVisibility(View.VISIBLE);
                nameView.setSelected(true);
                ViewUtils.setAccessibilityState(nameView, nameView.getContext().getString(R.string.accessibility_list_selected));
                if (null != listener) {
                    // Every bind of a selected row, including rebinds from notifyDataSetChanged,
                    // calls setSkinVisible with false.
                    listener.setSkinVisible(tag.id, false);
                }
            } else {
                mechanicalTypeView.setVisibility(View.GONE);
                nameView.setSelected(false);
                ViewUtils.setAccessibilityState(nameView, "");
            }
            // The lambda captures this tag, and setting it replaces the listener a recycled holder
            // got for an earlier tag.
            itemView.setOnClickListener(v -> {
                AppMethodBeat.i(134742);
                // Clicking the selected row calls stop. Clicking any other row marks it selected
                // and calls setSkinVisible with true.
                if (tag.selected) {
                    if (null != listener) {
                        listener.stop();
                    }
                } else {
                    tag.selected = true;
                    if (null != listener) {
                        listener.setSkinVisible(tag.id, true);
                    }
                }
                if (tag.selected) {
                    if (currentGroup == null || currentGroup.groups == null) {
                        AppMethodBeat.o(134742);
                        return;
                    }
                    // Clears every other tag in the group so that one stays selected, then
                    // notifyDataSetChanged rebinds all rows to match.
                    for (ThemeCategory.ThemeSkinTag other : currentGroup.groups) {
                        if (other != tag) {
                            other.selected = false;
                        }
                    }
                    notifyDataSetChanged();
                }
                AppMethodBeat.o(134742);
            });
            AppMethodBeat.o(134738);
        }
    }

    /**
     * Static accessors for the adapter's current data and group. The holder reads currentData
     * through getCurrentData.
     */
    public static ThemeCategory getCurrentData(KeyboardTypeAdapter adapter) {
        return adapter.currentData;
    }

    public static ThemeCategory.ThemeGroup getCurrentGroup(KeyboardTypeAdapter keyboardTypeAdapter) {
        return keyboardTypeAdapter.currentGroup;
    }
}
