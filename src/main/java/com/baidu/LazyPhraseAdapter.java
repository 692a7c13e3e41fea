/*
 * Adapts a list of LazyInfo.Item phrases to a RecyclerView. When the static editBarEnabled flag is
 * true, position 0 becomes an edit bar row of view type 0 and the item stored at index 0 is never
 * shown; every other position is a phrase row of type 1. onCreateViewHolder builds the matching
 * layout through createItemViewHolder, whose PhraseViewHolder wires the bar's buttons itself, and
 * onBindViewHolder fills phrase rows through bindItem. Because the flag is static and shared by
 * every instance, it should be set before setItems runs and before any views are created.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

public class LazyPhraseAdapter extends RecyclerView.Adapter {
    /**
     * Filled only by setItems, which copies into it; getItemCount reports its full size, including
     * the index-0 slot covered by the edit bar.
     */
    public List<LazyInfo.Item> items = new ArrayList<>();
    public OnItemClickListener listener;
    /**
     * Starts at 0. bindItem returns early for the bar row, so a 0 here never marks the bar as
     * selected.
     */
    public int selectedPosition;
    public static boolean editBarEnabled;
    public Context context;

    /**
     * Serves both row kinds; as an inner class it uses the adapter's context to resolve colors.
     */
    public class PhraseViewHolder extends RecyclerView.ViewHolder {
        public ImeTextView contentView;
        public View itemView;

        public PhraseViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(140442);
            this.itemView = itemView;

            // Only the phrase layout is expected to contain tv_lazy_phrase_content, so a non-null
            // result means a phrase row that needs no further setup here.
            contentView = itemView.findViewById(R.id.tv_lazy_phrase_content);
            if (contentView != null) {
                AppMethodBeat.o(140442);
                return;
            }

            // Edit bar row: style the add/edit/backup controls
            TextView addCorpus = itemView.findViewById(R.id.add_corpus);
            // Sizes are multiplied by AppConfig3.density and truncated to pixels; at density 3 the
            // text is 42 px and each icon 15.024 × 3 = 45.07, so 45 px.
            addCorpus.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (AppConfig3.density * 14f));
            // LightingColorFilter(0, color) multiplies each RGB channel by zero and adds the color
            // while keeping alpha, so the icon becomes a flat silhouette in hk_lazy_edit_icon.
            addCorpus.setCompoundDrawablesWithIntrinsicBounds(
                    ThemeColors.createScaledBitmapDrawable(R.drawable.lazy_corpus_add, (int) (AppConfig3.density * 15.024), (int) (AppConfig3.density * 15.024), new LightingColorFilter(0, context.getColor(R.color.hk_lazy_edit_icon))), null, null, null);
            addCorpus.setCompoundDrawablePadding((int) (AppConfig3.density * 6.572));
            addCorpus.setTextColor(context.getColor(R.color.hk_lazy_tv));
            addCorpus.setOnClickListener(v -> {
                AppMethodBeat.i(140445);
                StatisticsManager.getInstance().recordAction(270);

                InputMethodService service = ImeGlobal.imeService;
                // Launches from the input method service while its input view is showing,
                // otherwise from the application; action 270 is recorded first.
                ActivityRouter2.navigate(service != null && service.isInputViewShown() ? ImeGlobal.imeService : AppConfig3.getApplication(), (byte) 82, "1");
                AppMethodBeat.o(140445);
            });

            TextView editCorpus = itemView.findViewById(R.id.edit_corpus);
            editCorpus.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (AppConfig3.density * 14f));

            editCorpus.setCompoundDrawablesWithIntrinsicBounds(
                    ThemeColors.createScaledBitmapDrawable(R.drawable.lazy_corpus_edit, (int) (AppConfig3.density * 15.024), (int) (AppConfig3.density * 15.024), new LightingColorFilter(0, context.getColor(R.color.hk_lazy_edit_icon))), null, null, null);
            editCorpus.setCompoundDrawablePadding((int) (AppConfig3.density * 6.321));
            editCorpus.setTextColor(context.getColor(R.color.hk_lazy_tv));
            editCorpus.setOnClickListener(v -> {
                AppMethodBeat.i(140444);
                StatisticsManager.getInstance().recordAction(272);
                // Unlike the add button, this always launches from the application context.
                ActivityRouter2.navigate((Context) AppConfig3.getApplication(), (byte) 80, (String) null);
                AppMethodBeat.o(140444);
            });

            ImageView cloudBackup = itemView.findViewById(R.id.cloud_backup);
            // Width and height are written into the existing params object; at density 2 they
            // become 39 and 29 px (19.6 × 2 = 39.2, 14.624 × 2 = 29.248).
            ViewGroup.LayoutParams layoutParams = cloudBackup.getLayoutParams();
            layoutParams.width = (int) (AppConfig3.density * 19.6);
            layoutParams.height = (int) (AppConfig3.density * 14.624);

            Drawable drawable = cloudBackup.getDrawable();
            // The ImageView may have no drawable, and then no tint is applied.
            if (drawable != null) {
                drawable.setColorFilter(new LightingColorFilter(0, context.getColor(R.color.hk_lazy_cloud_icon)));
            }

            View backupButton = itemView.findViewById(R.id.edit_backup_view);
            backupButton.setClickable(true);
            backupButton.setOnClickListener(v -> {
                AppMethodBeat.i(140443);
                StatisticsManager.getInstance().recordAction(660);

                // The floating window is dismissed and its content hidden before the settings
                // screen opens.
                ImeGlobal.floatingWindowHolder.dismiss();
                FloatViewManager.getInstance().startContentHide();

                Intent intent = new Intent();
                intent.setClass(AppConfig3.getApplication(), ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 16);
                // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK;
                // NEW_TASK is required to start an activity from the application context, and
                // CLEAR_TASK only takes effect together with it.
                intent.addFlags(32768);
                intent.addFlags(268435456);
                AppConfig3.getApplication().startActivity(intent);
                AppMethodBeat.o(140443);
            });
            AppMethodBeat.o(140442);
        }
    }

    public LazyPhraseAdapter(Context context) {
        AppMethodBeat.i(150478);
        this.context = context;
        AppMethodBeat.o(150478);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final int getContentWidth() {
        AppMethodBeat.i(150480);
        // Maximum width less the small padding on both sides; for example 1080 − 2 × 16 = 1048.
        int width = KeyboardMetrics.getMaxWidth() - KeyboardMetrics.getSmallPadding() * 2;
        AppMethodBeat.o(150480);
        return width;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(150482);
        int size = items.size();
        AppMethodBeat.o(150482);
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with the edit bar enabled is type 0; with the flag off, every position,
        // including 0, is a phrase row.
        return editBarEnabled && position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(150484);
        // The cast holds because createItemViewHolder returns only PhraseViewHolder instances.
        bindItem((PhraseViewHolder) holder, position);
        AppMethodBeat.o(150484);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(150485);
        PhraseViewHolder viewHolder = createItemViewHolder(parent, viewType);
        AppMethodBeat.o(150485);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PhraseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(150479);
        View itemView;
        // Re-reads the static flag, so if it was turned off after getItemViewType ran, a viewType
        // of 0 still gets the phrase layout.
        if (editBarEnabled && viewType == 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.lazy_corpus_edit_bar_hard_vivo, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.layout_hard_keyboard_lazy_phrase_list_item, parent, false);
        }
        PhraseViewHolder holder = new PhraseViewHolder(itemView);
        AppMethodBeat.o(150479);
        return holder;
    }

    public void bindItem(PhraseViewHolder holder, int position) {
        AppMethodBeat.i(150481);
        // The edit bar has nothing to bind; its listeners were attached when its holder was built.
        if (getItemViewType(position) == 0) {
            AppMethodBeat.o(150481);
            return;
        }

        LazyInfo.Item item = items.get(position);
        // A null or empty name sets empty text so that a recycled view does not keep the previous
        // phrase.
        if (!TextUtils.isEmpty(item.name)) {
            holder.contentView.setText(item.name);
        } else {
            holder.contentView.setText("");
        }

        // Measures the text just set against getContentWidth; more than one line selects the
        // multi-line padding, applied equally at top and bottom.
        int padding = TextLayoutUtils.computeLineCountLimit(holder.contentView, getContentWidth()) > 1
                ? KeyboardMetrics.getMultiLinePadding()
                : KeyboardMetrics.getSingleLinePadding();

        holder.contentView.setPadding(KeyboardMetrics.getPaddingStart(), padding, KeyboardMetrics.getPaddingEnd(), padding);

        // Both branches set the state explicitly because a recycled view may carry the selection
        // of another position.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.contentView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
            holder.contentView.setSelected(false);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; the item is looked up in the current list at the bound position.
        holder.itemView.setOnClickListener(v -> {
            AppMethodBeat.i(150486);
            OnItemClickListener clickListener = this.listener;
            if (clickListener != null) {
                clickListener.onItemClick(position, items.get(position));
            }
            AppMethodBeat.o(150486);
        });
        AppMethodBeat.o(150481);
    }

    /**
     * A null list is ignored and the old items stay. The adapter is not notified here, so the
     * caller must trigger the refresh.
     */
    public void setItems(List<LazyInfo.Item> items) {
        AppMethodBeat.i(150483);
        if (items == null) {
            AppMethodBeat.o(150483);
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        // With the edit bar on and at least one phrase after the bar slot, the first phrase at
        // index 1 is selected; otherwise the previous selection is kept.
        if (editBarEnabled && this.items.size() > 1) {
            setSelectedPosition(1);
        }
        AppMethodBeat.o(150483);
    }

    public static void setEditBarEnabled(boolean enabled) {
        editBarEnabled = enabled;
    }

    public static boolean isEditBarEnabled() {
        return editBarEnabled;
    }

    /**
     * Position 0 is refused while the edit bar is on because that is the bar row; any other value
     * is stored as given.
     */
    public void setSelectedPosition(int position) {
        if (editBarEnabled && position == 0) {
            return;
        }
        this.selectedPosition = position;
    }

    /**
     * Receives the adapter position and the item at that position when a phrase row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, LazyInfo.Item item);
    }
}
