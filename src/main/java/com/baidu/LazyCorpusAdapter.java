/*
 * Shows one page per LazyInfo in a RecyclerView, each page holding a ListView of corpus entries
 * that a CorpusListener handles in onItemBound and onItemUnbound. Pages of the LAZY_MY type get
 * their own view type, and only those holders receive a header edit bar with add, edit and
 * cloud-backup entries plus a placeholder header for the empty state. Each ListView keeps its
 * latest scroll state as a tag keyed by R.id.corpus_list, which the item touch listener reads to
 * leave touches to the list while it moves. In bindItem the listener callback runs before the
 * adapter count check, since that check decides between the list and the error hint.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.widget.PlaceHodlerView;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

public class LazyCorpusAdapter extends RecyclerView.Adapter {

    /**
     * Backing list indexed directly by adapter position; getItemCount reports 0 when it is null.
     */
    public final ArrayList<LazyInfo> items;
    /**
     * Optional; when null, bindItem and unbindItem skip the callbacks.
     */
    public CorpusListener listener;

    /**
     * Source of every color and of the lighting filter applied to the edit bar, hints and button
     * backgrounds.
     */
    public final ThemeColors styleProvider;
    /**
     * Shared by the add, edit and backup views of every edit bar, so one handler receives clicks
     * from all three.
     */
    public final View.OnClickListener clickListener;
    public LayoutInflater inflater;
    public final RecyclerView.OnItemTouchListener touchListener;

    public LazyCorpusAdapter(ArrayList<LazyInfo> items, ThemeColors styleProvider,
                             View.OnClickListener clickListener) {
        AppMethodBeat.i(131109);
        // Keeps the RecyclerView from stealing touches while the inner list is scrolling
        touchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                AppMethodBeat.i(134653);
                // Looks only at the page under the touch point; the scroll state tag is written by
                // the scroll listener set in createCorpusViewHolder, and any value other than
                // SCROLL_STATE_IDLE, such as SCROLL_STATE_FLING, stops the list's ancestors from
                // intercepting for the rest of the gesture.
                View childViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
                if (childViewUnder != null && childViewUnder.findViewById(R.id.corpus_list) != null) {
                    ListView listView = childViewUnder.findViewById(R.id.corpus_list);
                    if (listView.getTag(R.id.corpus_list) instanceof Integer
                            && (Integer) listView.getTag(R.id.corpus_list) != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        listView.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                AppMethodBeat.o(134653);
                // Never intercepts itself, so RecyclerView never hands a gesture to onTouchEvent
                // and it can stay empty.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        };
        // Inflater from the application context used for all page layouts; addEditBar fetches its
        // own from the same context.
        inflater = (LayoutInflater) AppConfig3.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.styleProvider = styleProvider;
        this.clickListener = clickListener;
        AppMethodBeat.o(131109);
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(131115);
        // LAZY_MY pages report LAZY_MY's type as their view type so their holders, which carry the
        // edit bar, are reused only for other LAZY_MY pages; every other page falls back to the
        // base adapter's type 0.
        if (items.get(position).mUID == LazyCorpusManger.DefaultLazy.LAZY_MY.getType()){
            int g = LazyCorpusManger.DefaultLazy.LAZY_MY.getType();
            AppMethodBeat.o(131115);
            return g;
        }
        int itemViewType = super.getItemViewType(position);
        AppMethodBeat.o(131115);
        return itemViewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        AppMethodBeat.i(131110);
        super.onAttachedToRecyclerView(recyclerView);
        // Removing first keeps a second attach from registering the same listener twice.
        recyclerView.removeOnItemTouchListener(touchListener);
        recyclerView.addOnItemTouchListener(touchListener);
        AppMethodBeat.o(131110);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(131121);
        // A null list yields zero pages.
        if (items == null) {
            AppMethodBeat.o(131121);
            return 0;
        }
        int size = items.size();
        AppMethodBeat.o(131121);
        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(131143);
        CorpusViewHolder vh = createCorpusViewHolder(parent, viewType);
        AppMethodBeat.o(131143);
        return vh;
    }

    public CorpusViewHolder createCorpusViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(131112);
        View itemView;
        // The night layout is picked when either ImeGlobal check holds; the choice is made once
        // per holder at creation, so an already created holder keeps the layout it got.
        if (ImeGlobal.isLoginState() || ImeGlobal.isTextEmpty()) {
            itemView = inflater.inflate(R.layout.lazy_view_page_item_night, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.lazy_view_page_item, parent, false);
        }

        ListView listView = itemView.findViewById(R.id.corpus_list);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                AppMethodBeat.i(139045);
                // Stored under the R.id.corpus_list key, apart from the plain tag that addEditBar
                // uses for the placeholder header, so the two never overwrite each other.
                view.setTag(R.id.corpus_list, scrollState);
                AppMethodBeat.o(139045);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        SpringEffectHelper.setSpringEffect(itemView.getContext(), listView, true);

        // Only LAZY_MY holders get the edit bar, sized to the panel's header height.
        if (viewType == LazyCorpusManger.DefaultLazy.LAZY_MY.getType()) {
            addEditBar(parent, itemView, LazyCorpusPanel.Dimens.getHeaderHeight(), listView);
        }
        CorpusViewHolder holder = new CorpusViewHolder(itemView);
        AppMethodBeat.o(131112);
        return holder;
    }

    public class CorpusViewHolder extends RecyclerView.ViewHolder {
        public CorpusViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(131142);
        // The cast holds because onCreateViewHolder only ever creates CorpusViewHolder instances.
        bindItem((CorpusViewHolder) holder, position);
        AppMethodBeat.o(131142);
    }

    public void bindItem(CorpusViewHolder holder, int position) {
        AppMethodBeat.i(131119);
        LazyInfo lazyInfo;
        lazyInfo = this.items.get(position);
        int mID = lazyInfo.mUID;

        View itemView = holder.itemView;
        ListView listView = itemView.findViewById(R.id.corpus_list);
        listView.setClickable(true);

        // The listener runs first: whatever adapter it attaches to the ListView decides which
        // branch below runs.
        if (listener != null) {
            listener.onItemBound(listView, position, items.get(position));
        }

        PlaceHodlerView holderView = itemView.findViewById(R.id.err_hint);
        // For a ListView with headers getAdapter returns the header-wrapping adapter, whose count
        // includes header views, so a LAZY_MY page with its two headers counts as non-empty even
        // with no rows.
        if (listView.getAdapter() != null && listView.getAdapter().getCount() > 0) {
            holderView.hide();
            listView.setVisibility(View.VISIBLE);
            if (mID == LazyCorpusManger.DefaultLazy.LAZY_MY.getType() && listView.getTag() instanceof PlaceHodlerView) {
                PlaceHodlerView headerView = (PlaceHodlerView) listView.getTag();
                // Rows beyond the headers mean real data, so the placeholder is dropped. Trace:
                // edit bar plus placeholder with 3 rows gives a count of 5 against 2 headers and
                // the placeholder is removed; with 0 rows the count of 2 is not above 2 and it
                // stays.
                if (listView.getAdapter().getCount() > listView.getHeaderViewsCount()) {
                    listView.removeHeaderView(headerView);
                } else {
                    // A header count of 1 means only the edit bar is left after an earlier
                    // removal, so the placeholder is put back; with 2 headers it is still present
                    // and is not added a second time.
                    if (listView.getHeaderViewsCount() == 1) {
                        listView.addHeaderView(headerView);
                    }
                    VIVOUtils.setPlaceholderText(headerView, R.string.lazy_corpus_empty);
                    headerView.updateTextColor(styleProvider.getMainTextColor());
                }
            }
        } else {
            // No data hint
            if (mID == LazyCorpusManger.DefaultLazy.LAZY_RECENT.getType()) {
                // Recent pages get their own empty text and other non-LAZY_MY pages the storage
                // error text, while a LAZY_MY page leaves the hint's text unchanged.
                VIVOUtils.setPlaceholderText(holderView, R.string.lazy_corpus_empty_recent);
            } else if (mID != LazyCorpusManger.DefaultLazy.LAZY_MY.getType()) {
                VIVOUtils.setPlaceholderText(holderView, R.string.sdcard_error_tips_for_item);
            }

            // The list is hidden in this branch whether its adapter is null or has no items.
            listView.setVisibility(View.GONE);
            holderView.updateTextColor(styleProvider.getMainTextColor());
        }
        AppMethodBeat.o(131119);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        AppMethodBeat.i(131140);
        unbindItem((CorpusViewHolder) holder);
        AppMethodBeat.o(131140);
    }

    public void unbindItem(CorpusViewHolder holder) {
        AppMethodBeat.i(131123);
        // Calls the base hook directly because the overriding onViewRecycled forwards here;
        // calling it through this would recurse.
        super.onViewRecycled(holder);

        // A recycled holder may already have lost its position, for example after its item was
        // removed; then no LazyInfo can be looked up and the unbind callback is skipped.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null) {
                View itemView = holder.itemView;
                ListView listView = itemView.findViewById(R.id.corpus_list);
                // The callback gets the item currently at the holder's position in items.
                listener.onItemUnbound(listView, adapterPosition, items.get(adapterPosition));
            }
        }
        AppMethodBeat.o(131123);
    }

    public void setListener(CorpusListener listener) {
        this.listener = listener;
    }

    public interface CorpusListener {
        void onItemBound(ListView listView, int position, LazyInfo lazyInfo);

        void onItemUnbound(ListView listView, int position, LazyInfo lazyInfo);
    }

    /**
     * Builds a new StateListDrawable on each call, since one drawable instance carries state and
     * bounds for a single view; each button of the edit bar calls it separately.
     */
    public final Drawable createButtonBackground() {
        AppMethodBeat.i(131135);
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable pressDrawable = new GradientDrawable();
        GradientDrawable normalDrawable = new GradientDrawable();
        pressDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        // Density times 4 gives a 4dp corner radius, e.g. 12px at density 3.
        pressDrawable.setCornerRadius(AppConfig3.getDensity() * 4);
        normalDrawable.setCornerRadius(AppConfig3.getDensity() * 4);

        int color = styleProvider.getPressColor();
        if (ImeGlobal.isTranslucentTheme()) {
            // Keeps the press color's RGB and replaces its alpha with 0x33, e.g. 0xFF336699
            // becomes 0x33336699, so the press shade stays faint over a translucent theme.
            color = ((color & 0x00ffffff) | 0x33000000);
        }
        pressDrawable.setColor(color);
        // State order matters: StateListDrawable uses the first matching entry, and the empty
        // state set added next matches everything, so it has to come after the pressed entry.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);

        normalDrawable.setColor(Color.TRANSPARENT);
        drawable.addState(new int[]{}, normalDrawable);
        AppMethodBeat.o(131135);
        return drawable;
    }

    public void addEditBar(ViewGroup parent, View itemView, int paddingBottom, ListView listView) {
        AppMethodBeat.i(131127);
        final Context context = AppConfig3.getApplication();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against listView with attachToRoot false still gives headView layout params
        // generated by the list, which the next lines need to be non-null.
        View headView = inflater.inflate(R.layout.lazy_corpus_edit_bar_vivo, listView, false);
        ViewGroup.LayoutParams layoutParams = headView.getLayoutParams();
        // The bar height is the passed-in value, which createCorpusViewHolder supplies as the
        // panel header height; the placeholder header below subtracts it.
        layoutParams.height = paddingBottom;
        TextView textView = headView.findViewById(R.id.add_corpus);
        TextView editView = headView.findViewById(R.id.edit_corpus);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LazyCorpusPanel.Dimens.getSmallTextSize());
        // Both action labels get the same text size, icon scaling, lighting filter, hint color and
        // pressed background; only the icon and the view differ.
        textView.setCompoundDrawablesWithIntrinsicBounds(ThemeColors.createScaledBitmapDrawable(R.drawable.lazy_corpus_add,
                LazyCorpusPanel.Dimens.getSize16Dp(), LazyCorpusPanel.Dimens.getMediumSize(), styleProvider.getLightingColorFilter()),
                null, null, null);
        textView.setCompoundDrawablePadding(LazyCorpusPanel.Dimens.getSpacingSmall());
        textView.setTextColor(styleProvider.getHintTextColor());
        textView.setBackground(createButtonBackground());
        textView.setOnClickListener(clickListener);
        VIVOUtils.adaptForVivo(textView);

        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LazyCorpusPanel.Dimens.getSmallTextSize());
        editView.setCompoundDrawablesWithIntrinsicBounds(ThemeColors.createScaledBitmapDrawable(R.drawable.lazy_corpus_edit,
                LazyCorpusPanel.Dimens.getSize16Dp(), LazyCorpusPanel.Dimens.getMediumSize(), styleProvider.getLightingColorFilter()),
                null, null, null);
        editView.setCompoundDrawablePadding(LazyCorpusPanel.Dimens.getSpacingSmall());
        editView.setTextColor(styleProvider.getHintTextColor());
        editView.setBackground(createButtonBackground());

        editView.setOnClickListener(clickListener);
        VIVOUtils.adaptForVivo(editView);

        View addDivider = headView.findViewById(R.id.add_divider);
        addDivider.setBackgroundColor(styleProvider.getSubtleColor());
        VIVOUtils.adaptForVivo(addDivider);

        View addEditDivider = headView.findViewById(R.id.add_edit_divider);
        addEditDivider.setBackgroundColor(styleProvider.getDividerColor());
        VIVOUtils.adaptForVivo(addEditDivider);
        // Under a translucent theme the two divider-colored dividers drop to half opacity, while
        // the divider next to the add button keeps the subtle color at full opacity.
        if (ImeGlobal.isTranslucentTheme()) {
            addEditDivider.setAlpha(0.5f);
        }

        View backupDivider = headView.findViewById(R.id.edit_backup_divider);
        backupDivider.setBackgroundColor(styleProvider.getDividerColor());
        VIVOUtils.adaptForVivo(backupDivider);

        if (ImeGlobal.isTranslucentTheme()) {
            backupDivider.setAlpha(0.5f);
        }

        ImageView cuttlet = headView.findViewById(R.id.cloud_backup);
        // Scales the backup icon by density over AppConfig3.baseSize, so a density twice baseSize
        // doubles its drawn size.
        cuttlet.setScaleX(AppConfig3.getDensity() / AppConfig3.baseSize);
        cuttlet.setScaleY(AppConfig3.getDensity() / AppConfig3.baseSize);
        Drawable drawable = cuttlet.getDrawable();
        // getDrawable returns null when no image is set, so the filter is applied only if one
        // exists.
        if (drawable != null) {
            drawable.setColorFilter(styleProvider.getLightingColorFilter());
        }
        VIVOUtils.adaptForVivo(cuttlet);

        View editBackupView = headView.findViewById(R.id.edit_backup_view);

        editBackupView.setBackground(createButtonBackground());
        // Announce the backup entry as a button for accessibility services
        androidx.core.view.ViewCompat.setAccessibilityDelegate(editBackupView, new androidx.core.view.AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
                AppMethodBeat.i(142582);
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName((CharSequence) Button.class.getName());
                AppMethodBeat.o(142582);
            }
        });
        editBackupView.setClickable(true);
        editBackupView.setOnClickListener(clickListener);

        // Header order is fixed, edit bar first and placeholder second, which is why bindItem
        // reads a header count of 1 as the placeholder having been removed.
        listView.addHeaderView(headView);
        PlaceHodlerView emptyView = new PlaceHodlerView(parent.getContext());
        // The placeholder fills what remains of the page below the bar: parent height minus bar
        // height, e.g. 600px minus 120px gives 480px.
        emptyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getHeight() - layoutParams.height));
        listView.addHeaderView(emptyView);
        // The plain, unkeyed tag holds the placeholder so bindItem can find it and remove or
        // restore it.
        listView.setTag(emptyView);
        // Reacts to the first layout only and then removes itself, so the guide is attempted once
        // per created edit bar; posting defers showBackupGuide until after the layout pass, when
        // the anchor has its final position.
        editBackupView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                AppMethodBeat.i(151677);
                editBackupView.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(151678);
                        showBackupGuide(editBackupView);
                        AppMethodBeat.o(151678);
                    }
                });
                editBackupView.removeOnLayoutChangeListener(this);
                AppMethodBeat.o(151677);
            }
        });
        AppMethodBeat.o(131127);
    }

    public final void showBackupGuide(View anchor) {
        AppMethodBeat.i(131131);
        // The preference flag makes the guide appear at most once across all pages and later
        // sessions; it is written after the popup call, and apply saves it without blocking.
        boolean isLazyBackupGuideShown = AppPrefs.defaultLog.getBoolean("lazy_corpus_backup_guide_shown", false);
        if (!isLazyBackupGuideShown) {
            // Two bullet lines, back up to the cloud and restore locally, anchored at the top end
            // of the backup view with offsets of minus 1.5dp and 0.
            PopupHelper.showTipPopup(anchor, "·备份到云端\n" + "·恢复到本地", Gravity.TOP | Gravity.END,
                    -AppConfig3.dpToPx(1.5f), 0);
            AppPrefs.defaultLog.putBoolean("lazy_corpus_backup_guide_shown", true).apply();
        }
        AppMethodBeat.o(131131);
    }

    public static void postShowBackupGuide(LazyCorpusAdapter adapter, View anchor) {
        AppMethodBeat.i(131145);
        // Static entry point that forwards to showBackupGuide on the given adapter.
        adapter.showBackupGuide(anchor);
        AppMethodBeat.o(131145);
    }
}
