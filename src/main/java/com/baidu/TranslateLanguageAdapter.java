/*
 * Drives a RecyclerView list of translation language pairs backed by a list of TranslateBean.
 * Adapter position 0 is a header bound to items.get(0). Positions 1 to size-1 are language-pair
 * rows bound to the item at the same index, and one extra trailing row offers an add action. The
 * three inner holders style themselves from the adapter's theme when constructed and pass clicks
 * to an optional OnLanguageActionListener, updating selectedIndex first. The adapter registers
 * itself with EngineProvider's bus when built, and it unregisters, dismissing any dialog, on a
 * WindowHiddenEvent or an EmptyPlaceholder2 event.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.util.GraphicsLibrary;

import java.util.List;

public class TranslateLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs every row except the trailing add row; the header always reads items.get(0).
     */
    public List<TranslateBean> items;
    /**
     * May be null. Each listener call is guarded by a null check, so with no listener clicks
     * change nothing, although the delete icon still opens its dialog.
     */
    public OnLanguageActionListener listener;
    /**
     * Reloaded from TranslateSkinManager in every onCreateViewHolder, before the holder
     * constructors read it. It is null until the first holder is created.
     */
    public TranslateSkinManager.Colors theme;
    /**
     * Index into items of the selected pair, which equals its adapter position, or -1 while none
     * has been found or clicked.
     */
    public int selectedIndex = -1;

    /**
     * Trailing row: colours the add text and icon with the theme's selected colour and calls
     * onAddClick on tap.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        public ImeTextView addText;
        public ImageView addIcon;

        public AddViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(77737);
            int backColor = ColorResolver2.getCandidateBackColor();
            this.addText = (ImeTextView) itemView.findViewById(R.id.tv_add);
            this.addIcon = (ImageView) itemView.findViewById(R.id.iv_add);
            // A transparent base and a cover made from the candidate background colour with alpha
            // factor 0.1 are combined by DrawableLoader3.createPressedDrawable into the row
            // background. The other two holders repeat the same pattern.
            GradientDrawable itemBg = new GradientDrawable();
            itemBg.setShape(GradientDrawable.RECTANGLE);
            itemBg.setColor(0);
            GradientDrawable itemCoverDrawable = new GradientDrawable();
            itemCoverDrawable.setShape(GradientDrawable.RECTANGLE);
            itemCoverDrawable.setColor(EmojiPanelColors.applyAlpha(0.1f, backColor));
            itemView.setBackground(DrawableLoader3.createPressedDrawable(itemBg, itemCoverDrawable));
            this.addText.setTextColor(TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getSelectedColor());
            Drawable addDrawable = ColorResolver.getDrawable(itemView.getContext(), DrawableRes6.translate_add_icon_bg_t);
            if (addDrawable != null) {
                // A LightingColorFilter with multiply 0 and the selected colour as add replaces
                // every pixel's RGB with that colour and keeps the drawable's alpha. Without
                // tinting, any earlier filter is cleared.
                if (SettingsManager2.getSkinConfig().isTintEnabled()) {
                    addDrawable.setColorFilter(new LightingColorFilter(0, TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getSelectedColor()));
                } else {
                    addDrawable.clearColorFilter();
                }
            }
            // If the lookup returned null, null is still passed, which removes the icon
            // background.
            this.addIcon.setBackground(addDrawable);
            itemView.setOnClickListener(v -> {
                AppMethodBeat.i(77740);
                if (TranslateLanguageAdapter.getListener(TranslateLanguageAdapter.this) != null) {
                    TranslateLanguageAdapter.getListener(TranslateLanguageAdapter.this).onAddClick();
                }
                AppMethodBeat.o(77740);
            });
            AppMethodBeat.o(77737);
        }
    }

    /**
     * The positions passed to onLanguageClick and onLanguageDeleted are adapter layout positions,
     * which equal indexes into items.
     */
    public interface OnLanguageActionListener {
        void onAddClick();

        void onHeadClick();

        void onLanguageClick(int i);

        void onLanguageDeleted(int i);
    }

    /**
     * Static accessors through which the inner holders read and write the adapter's fields.
     * setSelectedIndex returns the index it stored.
     */
    public static TranslateSkinManager.Colors getTheme(TranslateLanguageAdapter translateLanguageAdapter) {
        return translateLanguageAdapter.theme;
    }

    public static OnLanguageActionListener getListener(TranslateLanguageAdapter translateLanguageAdapter) {
        return translateLanguageAdapter.listener;
    }

    public static int setSelectedIndex(TranslateLanguageAdapter translateLanguageAdapter, int index) {
        translateLanguageAdapter.selectedIndex = index;
        return index;
    }

    public static int descColorOf(TranslateLanguageAdapter translateLanguageAdapter) {
        AppMethodBeat.i(76893);
        int color = translateLanguageAdapter.getDescColor();
        AppMethodBeat.o(76893);
        return color;
    }

    public static int titleColorOf(TranslateLanguageAdapter translateLanguageAdapter) {
        AppMethodBeat.i(76897);
        int color = translateLanguageAdapter.getTitleColor();
        AppMethodBeat.o(76897);
        return color;
    }

    /**
     * Finds the initial selection and then registers on the bus. The isRegistered check skips
     * registration if this instance is already registered.
     */
    public TranslateLanguageAdapter(List<TranslateBean> list) {
        AppMethodBeat.i(76799);
        this.items = list;
        refreshSelectedIndex();
        if (!EngineProvider.getInstance().isRegistered(this)) {
            EngineProvider.getInstance().register(this);
        }
        AppMethodBeat.o(76799);
    }

    /**
     * Takes the first selected item. If none is selected, or the list is null or empty,
     * selectedIndex keeps its current value instead of being reset.
     */
    public final void refreshSelectedIndex() {
        AppMethodBeat.i(76809);
        if (this.items != null && this.items.size() > 0) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).isSelected()) {
                    this.selectedIndex = i;
                    AppMethodBeat.o(76809);
                    return;
                }
            }
        }
        AppMethodBeat.o(76809);
    }

    /**
     * Both bus events run the same teardown through unregisterBus.
     */
    @Subscribe
    public void onWindowHiddenEvent(WindowHiddenEvent event) {
        AppMethodBeat.i(76821);
        unregisterBus();
        AppMethodBeat.o(76821);
    }

    @Subscribe
    public void onConfigurationChangedEvent(EmptyPlaceholder2 event) {
        AppMethodBeat.i(76826);
        unregisterBus();
        AppMethodBeat.o(76826);
    }

    /**
     * Dismisses the dialog shown through InputManager2, which includes a pending delete
     * confirmation, and then leaves the bus. A second call skips unregister because of the
     * isRegistered check.
     */
    public final void unregisterBus() {
        AppMethodBeat.i(76814);
        InputManager2.getInstance().dismissDialog();
        if (EngineProvider.getInstance().isRegistered(this)) {
            EngineProvider.getInstance().unregister(this);
        }
        AppMethodBeat.o(76814);
    }

    /**
     * Middle rows: pair text, a selection-state icon and a delete icon, styled once from the
     * adapter's colours.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ImeTextView srcText;
        public ImageView stateIcon;
        public ImageView deleteIcon;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(77681);
            int backColor = ColorResolver2.getCandidateBackColor();
            ColorResolver2.getKeyColor();
            this.srcText = (ImeTextView) itemView.findViewById(R.id.tv_src_language);
            this.deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete_languange);
            this.stateIcon = (ImageView) itemView.findViewById(R.id.iv_language_state);
            GradientDrawable itemBg = new GradientDrawable();
            itemBg.setShape(GradientDrawable.RECTANGLE);
            itemBg.setColor(0);
            GradientDrawable itemCoverDrawable = new GradientDrawable();
            itemCoverDrawable.setShape(GradientDrawable.RECTANGLE);
            itemCoverDrawable.setColor(EmojiPanelColors.applyAlpha(0.1f, backColor));
            itemView.setBackground(DrawableLoader3.createPressedDrawable(itemBg, itemCoverDrawable));
            TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getTextColor();
            int textColor = TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getSelectedColor();
            // The text colour list is built from the adapter's description colour and the theme's
            // selected colour; onBindViewHolder toggles setSelected on this same view.
            this.srcText.setTextColor(DrawableLoader3.createColorStateList(TranslateLanguageAdapter.descColorOf(TranslateLanguageAdapter.this), textColor));
            this.stateIcon.setBackground(DrawableLoader3.createStateDrawable(itemView.getContext(), DrawableRes6.translate_list_unselected_t, DrawableRes6.translate_list_selected_t, TranslateLanguageAdapter.titleColorOf(TranslateLanguageAdapter.this), textColor));
            this.deleteIcon.setImageDrawable(DrawableLoader3.tintDrawable(itemView.getContext(), DrawableRes6.translate_delete_select, TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getIconColor()));
            this.deleteIcon.setOnClickListener(v -> {
                AppMethodBeat.i(77686);
                confirmDelete();
                AppMethodBeat.o(77686);
            });
            // Stores the tapped row's layout position as selectedIndex before notifying, so a
            // listener that reads getSelectedIndex sees the new value.
            itemView.setOnClickListener(view -> {
                AppMethodBeat.i(77684);
                if (TranslateLanguageAdapter.getListener(TranslateLanguageAdapter.this) != null) {
                    int position = getLayoutPosition();
                    TranslateLanguageAdapter.setSelectedIndex(TranslateLanguageAdapter.this, position);
                    TranslateLanguageAdapter.getListener(TranslateLanguageAdapter.this).onLanguageClick(position);
                }
                AppMethodBeat.o(77684);
            });
            AppMethodBeat.o(77681);
        }

        public static ImeTextView getSrcText(LanguageViewHolder languageViewHolder) {
            return languageViewHolder.srcText;
        }

        public static ImageView getStateIcon(LanguageViewHolder languageViewHolder) {
            return languageViewHolder.stateIcon;
        }

        public static ImageView getDeleteIcon(LanguageViewHolder languageViewHolder) {
            return languageViewHolder.deleteIcon;
        }

        /**
         * Builds a confirmation dialog and shows it through InputManager2. The confirm action is
         * on the negative button and the cancel action on the positive one, and the cancel handler
         * is empty.
         */
        public final void confirmDelete() {
            AppMethodBeat.i(77655);
            Context context = this.itemView.getContext();
            // Prefer the translate service's context for the dialog when one is available
            if (ModuleManager2.get(TranslateService2.class) instanceof ObserverPresenter) {
                context = ((ObserverPresenter) ModuleManager2.get(TranslateService2.class)).getService();
            }
            DialogBuilder builder = new DialogBuilder(context);
            builder.setNeutralText(context.getString(R.string.translation_delete_language_message));
            builder.setNegativeButtonText(context.getString(R.string.bt_confirm), (dialog, which) -> {
                AppMethodBeat.i(77692);
                if (TranslateLanguageAdapter.getListener(TranslateLanguageAdapter.this) != null) {
                    // The position is read when confirm is tapped, not when the dialog opened, so
                    // it reflects any change in layout in between.
                    int position = getLayoutPosition();
                    TranslateLanguageAdapter.getListener(TranslateLanguageAdapter.this).onLanguageDeleted(position);
                }
                AppMethodBeat.o(77692);
            });
            builder.setPositiveButtonText(context.getString(R.string.bt_cancel), (dialog, which) -> {
            });
            Dialog deleteDialog = builder.create();
            InputManager2.getInstance().showDialog(deleteDialog);
            AppMethodBeat.o(77655);
        }
    }

    /**
     * Header row: title, description and selection icon. The description uses the theme's
     * description colour for both of its colour entries.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public ImeTextView descView;
        public ImeTextView titleView;
        public ImageView stateIcon;

        public HeadViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(76239);
            int backColor = ColorResolver2.getCandidateBackColor();
            ColorResolver2.getKeyColor();
            this.titleView = (ImeTextView) itemView.findViewById(R.id.tv_title);
            this.descView = (ImeTextView) itemView.findViewById(R.id.tv_desc);
            this.stateIcon = (ImageView) itemView.findViewById(R.id.iv_language_state);
            GradientDrawable itemBg = new GradientDrawable();
            itemBg.setShape(GradientDrawable.RECTANGLE);
            itemBg.setColor(0);
            GradientDrawable itemCoverDrawable = new GradientDrawable();
            itemCoverDrawable.setShape(GradientDrawable.RECTANGLE);
            itemCoverDrawable.setColor(EmojiPanelColors.applyAlpha(0.1f, backColor));
            itemView.setBackground(DrawableLoader3.createPressedDrawable(itemBg, itemCoverDrawable));
            TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getTextColor();
            int textColor = TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getSelectedColor();
            this.titleView.setTextColor(DrawableLoader3.createColorStateList(TranslateLanguageAdapter.descColorOf(TranslateLanguageAdapter.this), textColor));
            this.descView.setTextColor(DrawableLoader3.createColorStateList(TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getDescTextColor(), TranslateLanguageAdapter.getTheme(TranslateLanguageAdapter.this).getDescTextColor()));
            this.stateIcon.setBackground(DrawableLoader3.createStateDrawable(itemView.getContext(), DrawableRes6.translate_list_unselected_t, DrawableRes6.translate_list_selected_t, TranslateLanguageAdapter.titleColorOf(TranslateLanguageAdapter.this), textColor));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(76245);
                    if (TranslateLanguageAdapter.getListener(TranslateLanguageAdapter.this) != null) {
                        // A header tap always selects index 0, which matches the header being
                        // bound to items.get(0).
                        TranslateLanguageAdapter.setSelectedIndex(TranslateLanguageAdapter.this, 0);
                        TranslateLanguageAdapter.getListener(TranslateLanguageAdapter.this).onHeadClick();
                    }
                    AppMethodBeat.o(76245);
                }
            });
            AppMethodBeat.o(76239);
        }

        public static ImageView getStateIcon(HeadViewHolder headViewHolder) {
            return headViewHolder.stateIcon;
        }

        public static ImeTextView getTitleView(HeadViewHolder headViewHolder) {
            return headViewHolder.titleView;
        }

        public static ImeTextView getDescView(HeadViewHolder headViewHolder) {
            return headViewHolder.descView;
        }
    }

    public void setListener(OnLanguageActionListener listener) {
        this.listener = listener;
    }

    /**
     * viewType 1, 2 and 3 come from getItemViewType and mean language row, add row and header. Any
     * other value returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        AppMethodBeat.i(76837);
        this.theme = TranslateSkinManager.getInstance().getSkinColors();
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_rv_item_view, parent, false);
            LanguageViewHolder languageViewHolder = new LanguageViewHolder(view);
            AppMethodBeat.o(76837);
            return languageViewHolder;
        } else if (viewType == 2) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_rv_add_item_view, parent, false);
            AddViewHolder addViewHolder = new AddViewHolder(view2);
            AppMethodBeat.o(76837);
            return addViewHolder;
        } else if (viewType == 3) {
            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.translate_rv_head_item_view, parent, false);
            HeadViewHolder headViewHolder = new HeadViewHolder(view3);
            AppMethodBeat.o(76837);
            return headViewHolder;
        } else {
            AppMethodBeat.o(76837);
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(76857);
        int itemViewType = getItemViewType(position);
        // The header copies the selection of items.get(0) onto the icon, title and description.
        // Its spoken description joins title, description and the selected or unselected string
        // with full-width commas.
        if (3 == itemViewType) {
            TranslateBean item = this.items.get(0);
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            Context context = headViewHolder.itemView.getContext();
            boolean isSelected = item.isSelected();
            HeadViewHolder.getStateIcon(headViewHolder).setSelected(isSelected);
            HeadViewHolder.getTitleView(headViewHolder).setSelected(isSelected);
            HeadViewHolder.getTitleView(headViewHolder).setContentDescription(HeadViewHolder.getTitleView(headViewHolder).getText().toString() + '\uff0c' + HeadViewHolder.getDescView(headViewHolder).getText().toString() + '\uff0c' + context.getString(isSelected ? R.string.trans_lang_selected : R.string.trans_lang_unselected));
            HeadViewHolder.getDescView(headViewHolder).setSelected(isSelected);
        } else if (1 == itemViewType) {
            // Language rows use the adapter position directly as the item index, so items.get(0)
            // never appears here and position 1 shows items.get(1).
            TranslateBean item2 = this.items.get(position);
            Context context2 = holder.itemView.getContext();
            String titleTemp = context2.getString(R.string.translation_mutual_translation);
            LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
            // The format string receives the source language first and the target language second.
            String text = String.format(titleTemp, item2.getSrcLanguage(), item2.getTargetLanguage());
            LanguageViewHolder.getSrcText(languageViewHolder).setText(text);
            boolean isSelected2 = item2.isSelected();
            LanguageViewHolder.getStateIcon(languageViewHolder).setSelected(isSelected2);
            LanguageViewHolder.getSrcText(languageViewHolder).setSelected(isSelected2);
            // Importance 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so the content description set
            // below is exposed to accessibility services.
            LanguageViewHolder.getSrcText(languageViewHolder).setImportantForAccessibility(1);
            LanguageViewHolder.getSrcText(languageViewHolder).setContentDescription(text + '\uff0c' + context2.getString(isSelected2 ? R.string.trans_lang_selected : R.string.trans_lang_unselected));
            // Only rows with bean type 2 can be deleted. A selected type 2 row draws its delete
            // icon at alpha factor 0.3, and both the row and the icon stop taking clicks, so the
            // current pair can be neither tapped again nor deleted.
            if (2 == item2.getBeanType()) {
                LanguageViewHolder.getDeleteIcon(languageViewHolder).setVisibility(View.VISIBLE);
                if (isSelected2) {
                    LanguageViewHolder.getDeleteIcon(languageViewHolder).setImageDrawable(DrawableLoader3.tintDrawable(context2, DrawableRes6.translate_delete_select, EmojiPanelColors.applyAlpha(0.3f, this.theme.getIconColor())));
                    holder.itemView.setClickable(false);
                    LanguageViewHolder.getDeleteIcon(languageViewHolder).setClickable(false);
                } else {
                    LanguageViewHolder.getDeleteIcon(languageViewHolder).setImageDrawable(DrawableLoader3.tintDrawable(context2, DrawableRes6.translate_delete_select, this.theme.getIconColor()));
                    holder.itemView.setClickable(true);
                    LanguageViewHolder.getDeleteIcon(languageViewHolder).setClickable(true);
                }
            } else {
                // Other bean types hide the delete icon. The icon's clickable flag is left as it
                // was, since the icon is gone.
                LanguageViewHolder.getDeleteIcon(languageViewHolder).setVisibility(View.GONE);
                holder.itemView.setClickable(true);
            }
        }
        AppMethodBeat.o(76857);
    }

    @Override
    public int getItemCount() {
        // One row more than there are items, for the add row. Example: 3 items give 4 rows: the
        // header (items.get(0)), two language rows (items.get(1) and items.get(2)) and the add row
        // at position 3.
        AppMethodBeat.i(76860);
        int size = this.items.size() + 1;
        AppMethodBeat.o(76860);
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(76866);
        // Position 0 is tested first, so with an empty list the only row is the header, not the
        // add row.
        if (position == 0) {
            AppMethodBeat.o(76866);
            return 3;
        } else if (position == this.items.size()) {
            AppMethodBeat.o(76866);
            return 2;
        } else {
            AppMethodBeat.o(76866);
            return 1;
        }
    }

    /**
     * Colour for the unselected state icon. It starts from a fixed value and uses another fixed
     * value when the plugin settings report app support. It uses the key colour when neither the
     * settings nor the paint config is active. Finally it is converted when night mode is on.
     */
    public final int getTitleColor() {
        AppMethodBeat.i(76876);
        boolean isAppSupport = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int color = -7104871;
        if (isAppSupport) {
            color = -1710619;
        } else if (!ModuleManager2.get(PluginUiContract.class).getSettings().isActive() && !ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isActive()) {
            color = ColorResolver2.getKeyColor();
        }
        if (SettingsManager2.getNightModeConfig().isNightMode()) {
            color = GraphicsLibrary.changeToNightMode(color);
        }
        AppMethodBeat.o(76876);
        return color;
    }

    /**
     * Same decision order as getTitleColor with its own two constants. It is passed as the first
     * colour for the language-row and header title text.
     */
    public final int getDescColor() {
        AppMethodBeat.i(76888);
        boolean isAppSupport = ModuleManager2.get(PluginUiContract.class).getSettings().isAppSupport();
        int color = -921103;
        if (isAppSupport) {
            color = -16777216;
        } else if (!ModuleManager2.get(PluginUiContract.class).getSettings().isActive() && !ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isActive()) {
            color = ColorResolver2.getKeyColor();
        }
        if (SettingsManager2.getNightModeConfig().isNightMode()) {
            color = GraphicsLibrary.changeToNightMode(color);
        }
        AppMethodBeat.o(76888);
        return color;
    }

    /**
     * -1 until refreshSelectedIndex finds a selected item or a row click sets it.
     */
    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
