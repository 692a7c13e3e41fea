/*
 * RecyclerView adapter showing a list of SortBean languages, each row a name plus a state icon
 * whose selected state mirrors the bean's isSelect flag. The adapter reads the public items list
 * directly on every bind, count and click. Row styling (backgrounds and color state lists) is set
 * once, when a view holder is created, while binding only updates text, selection and the
 * accessibility description. Clicks go to the optional ItemSelectListener with the currently
 * selected index and the clicked row.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.scene.ui.SortBean;
import com.baidu.util.GraphicsLibrary;

import java.util.List;

public class TranslateLanguageAdapter2
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<SortBean> items;
    private ItemSelectListener listener;

    public TranslateLanguageAdapter2(List<SortBean> list) {
        this.items = list;
    }

    @Override
    public int getItemViewType(int i) {
        // A single row type lets onBindViewHolder cast every holder to LanguageViewHolder.
        return 0;
    }

    public void setListener(ItemSelectListener listener2) {
        this.listener = listener2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(78923);
        SortBean sortBean = this.items.get(i);
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        View view = languageViewHolder.itemView;
        Context context = view.getContext();
        languageViewHolder.nameText.setText(sortBean.getName());
        // Selected state on both views drives the state-based drawables and colors built in the
        // holder's constructor.
        languageViewHolder.stateIcon.setSelected(sortBean.isSelect());
        languageViewHolder.nameText.setSelected(sortBean.isSelect());
        // The description is the name, one fixed character, then the selected or unselected string
        // resource; String.valueOf turns a null name into the text null.
        languageViewHolder.nameText.setContentDescription(String.valueOf(sortBean.getName()) + (char) 65292 + context.getString(sortBean.isSelect() ? StringResourceIds3.trans_lang_selected : StringResourceIds3.trans_lang_unselected));
        AppMethodBeat.o(78923);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(78915);
        LanguageViewHolder languageViewHolder = new LanguageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResourceIds.translate_select_item_view, viewGroup, false));
        AppMethodBeat.o(78915);
        return languageViewHolder;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(78926);
        // A null items list throws here, so the list passed in must be non-null.
        int size = this.items.size();
        AppMethodBeat.o(78926);
        return size;
    }

    public interface ItemSelectListener {
        /**
         * Called with the selected index from getSelectedPosition first and the clicked layout
         * position second.
         */
        void onItemClick(int i, int i2);
    }

    /**
     * Inner rather than static, so it reads the adapter's items and listener fields at click time.
     */
    private class LanguageViewHolder extends RecyclerView.ViewHolder {
        ImeTextView nameText;
        ImageView stateIcon;

        LanguageViewHolder(View view) {
            super(view);
            AppMethodBeat.i(81021);
            this.nameText = (ImeTextView) view.findViewById(ViewIdConstants2.tv_content);
            this.stateIcon = (ImageView) view.findViewById(ViewIdConstants2.iv_language_state);
            TranslateSkinManager.Colors colorProvider = TranslateSkinManager.getInstance().getSkinColors();
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 0 is a rectangle; the first layer has color 0, and the second takes the
            // candidate back color passed through applyAlpha with 0.1.
            gradientDrawable.setShape(0);
            gradientDrawable.setColor(0);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(0);
            gradientDrawable2.setColor(EmojiPanelColors.applyAlpha(0.1f, ColorResolver2.getCandidateBackColor()));
            view.setBackground(DrawableLoader3.createPressedDrawable(gradientDrawable, gradientDrawable2));
            this.nameText.setTextColor(DrawableLoader3.createColorStateList(resolveTextColor(), colorProvider.getSelectedColor()));
            this.stateIcon.setBackground(DrawableLoader3.createStateDrawable(view.getContext(), DrawableRes6.translate_list_unselected_t, DrawableRes6.translate_list_selected_t, resolveIconColor(), colorProvider.getSelectedColor()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(81061);
                    if (listener != null) {
                        // getSelectedPosition scans items at click time, so the listener sees the
                        // selection as it stood before it handles the click, or -1 when none is
                        // selected.
                        int layoutPosition = getLayoutPosition();
                        listener.onItemClick(getSelectedPosition(), layoutPosition);
                    }
                    AppMethodBeat.o(81061);
                }
            });
            AppMethodBeat.o(81021);
        }

        // Index of the first selected item, or -1 when none is selected.
        private int getSelectedPosition() {
            AppMethodBeat.i(81057);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect()) {
                    AppMethodBeat.o(81057);
                    return i;
                }
            }
            AppMethodBeat.o(81057);
            return -1;
        }

        private int resolveIconColor() {
            AppMethodBeat.i(81030);
            boolean nightTheme = ServiceLocator2.get(PluginUiContract.class).getSettings().isNightTheme();
            // Chosen in order: a night theme overrides everything, a non-default theme with
            // non-default paint uses the key color, and otherwise the starting value stays; the
            // night-mode setting then converts whichever value was chosen, so both night checks
            // can apply in turn.
            int i = -7104871;
            if (nightTheme) {
                i = -1710619;
            } else if (!ServiceLocator2.get(PluginUiContract.class).getSettings().isDefaultTheme() && !ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().isDefaultPaint()) {
                i = ColorResolver2.getKeyColor();
            }
            if (SettingsManager2.getInstance().isNightMode()) {
                i = GraphicsLibrary.changeToNightMode(i);
            }
            AppMethodBeat.o(81030);
            return i;
        }

        private int resolveTextColor() {
            AppMethodBeat.i(81049);
            boolean nightTheme = ServiceLocator2.get(PluginUiContract.class).getSettings().isNightTheme();
            // Same choice as resolveIconColor with different constants; for example, a default
            // theme with night mode off keeps -921103 unchanged.
            int i = -921103;
            if (nightTheme) {
                i = -16777216;
            } else if (!ServiceLocator2.get(PluginUiContract.class).getSettings().isDefaultTheme() && !ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().isDefaultPaint()) {
                i = ColorResolver2.getKeyColor();
            }
            if (SettingsManager2.getInstance().isNightMode()) {
                i = GraphicsLibrary.changeToNightMode(i);
            }
            AppMethodBeat.o(81049);
            return i;
        }
    }
}
