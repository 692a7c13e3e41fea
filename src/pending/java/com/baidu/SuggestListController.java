/*
 * Runs a suggestion panel inside a given container: it finds the list and empty views, themes the
 * backgrounds, and feeds a ListView through the inner SuggestAdapter. The adapter lays rows out as
 * category rows of three, then suggestion rows, then an optional clear-history row, and each
 * inflated row keeps a holder in its tag that binds data and handles clicks. updateSuggestions is
 * the main entry, showing the container, swapping adapter data, toggling the empty view and
 * counting impressions. The source field decides which statistics a click or impression records,
 * and release tears down the two helpers built on the type list.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.searchservice.bean.SuggestBean;
import com.baidu.input.ime.searchservice.bean.VerticalCategoryBean;
import com.baidu.input.ime.searchservice.view.CardLayout;
import com.baidu.input_vivo.R;

import java.util.Arrays;

public class SuggestListController {
    public ListView listView;
    public View emptyView;
    public final CardLayout.SuggestClickListener clickListener;
    public final CardLayout.CategoryClickListener categoryListener;
    public final CardLayout.CommitListener commitListener;
    public AnimationCallback listPresenter;
    public VideoGuideAnim historyController;
    public final ViewGroup container;
    /**
     * Created on the first updateAdapter and reused afterwards; null until then.
     */
    public SuggestAdapter suggestAdapter;
    /**
     * 0 and 1 log different click events and only 0 logs impressions; other values log nothing,
     * but clicks still reach the listener.
     */
    public int source;

    public SuggestListController(ViewGroup viewGroup, CardLayout.SuggestClickListener suggestClickListener, CardLayout.CategoryClickListener categoryClickListener, CardLayout.CommitListener commitListener) {
        AppMethodBeat.i(146948);
        this.source = 0;
        this.container = viewGroup;
        this.clickListener = suggestClickListener;
        this.categoryListener = categoryClickListener;
        this.commitListener = commitListener;
        // Each lookup needs the matching id in the container's layout; findViewById returns null
        // otherwise.
        this.listView = (ListView) viewGroup.findViewById(R.id.list_view);
        this.emptyView = viewGroup.findViewById(R.id.list_empty_inc);
        ViewGroup viewGroup2 = (ViewGroup) viewGroup.findViewById(R.id.type_list);
        ViewUtils3.setBackground(viewGroup2, DrawableLoader3.loadDrawable(viewGroup.getResources(), R.drawable.search_service_list_placeholder_bg));
        // A light theme gets the regular suggest background and any other theme the translucent
        // one; the type list background is set the same way in both cases.
        if (isLightTheme()) {
            ViewGroup viewGroup3 = this.container;
            ViewUtils3.setBackground(viewGroup3, DrawableLoader3.loadDrawable(viewGroup3.getResources(), R.drawable.search_service_suggest_bg));
        } else {
            ViewGroup viewGroup4 = this.container;
            ViewUtils3.setBackground(viewGroup4, DrawableLoader3.loadDrawable(viewGroup4.getResources(), R.drawable.search_service_suggest_translucent_bg));
        }
        this.listPresenter = new AnimationCallback(viewGroup2);
        this.historyController = new VideoGuideAnim(this.container.getContext());
        // Both helpers are bound to the type list; release later clears the first and dismisses
        // the popup of the second.
        this.historyController.show(viewGroup2, this.listPresenter);
        AppMethodBeat.o(146948);
    }

    /**
     * A holder lives in the tag of one inflated suggestion row and is rebound through setSuggest
     * each time the ListView reuses that row.
     */
    public class SuggestItemHolder {
        public SuggestBean suggest;
        public final ImageView submitIcon;
        public final ImageView typeIcon;
        public final TextView contentText;

        public SuggestItemHolder(View view) {
            AppMethodBeat.i(137025);
            this.typeIcon = (ImageView) view.findViewById(R.id.image_type);
            this.contentText = (TextView) view.findViewById(R.id.text_content);
            this.submitIcon = (ImageView) view.findViewById(R.id.image_submit);
            // The listeners read suggest when clicked, not when created, so a recycled row acts on
            // the bean bound last.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(134650);
                    // Clicks do nothing until a listener and a bean are both present.
                    if (SuggestListController.this.clickListener != null && SuggestItemHolder.this.suggest != null) {
                        // The type indexes WATERFLOW_SUG_SRC_STRING and the input mode indexes
                        // TYPE_NAMES, so both must lie within those arrays; for source 0 the label
                        // joins mode name and source string with an underscore.
                        if (SuggestListController.this.source == 0) {
                            BehaviorLogger.getInstance().addCount(50152, TypeTabItem.TYPE_NAMES[InputState.getInputMode()] + "_" + SuggestBean.WATERFLOW_SUG_SRC_STRING[SuggestItemHolder.this.suggest.getType()]);
                        } else if (SuggestListController.this.source == 1) {
                            BehaviorLogger.getInstance().addCount(50101, SuggestBean.WATERFLOW_SUG_SRC_STRING[SuggestItemHolder.this.suggest.getType()]);
                        }
                        SuggestListController.this.clickListener.onSuggestClick(SuggestItemHolder.this.suggest.getContent());
                    }
                    AppMethodBeat.o(134650);
                }
            });
            // The submit icon has its own listener, so on Android a tap on it commits the text and
            // does not also fire the row click above.
            this.submitIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(134702);
                    if (SuggestListController.this.commitListener != null && SuggestItemHolder.this.suggest != null) {
                        SuggestListController.this.commitListener.commitText(SuggestItemHolder.this.suggest.getContent());
                        StatisticsManager.getInstance().record(426);
                    }
                    AppMethodBeat.o(134702);
                }
            });
            AppMethodBeat.o(137025);
        }

        public final void setSuggest(SuggestBean suggestBean) {
            this.suggest = suggestBean;
        }

        public final void render() {
            AppMethodBeat.i(137029);
            SuggestBean suggestBean = this.suggest;
            if (suggestBean == null) {
                AppMethodBeat.o(137029);
                return;
            }
            this.contentText.setText(suggestBean.getContent());
            // Types 0, 1 and 4 get the text icon, 2, 5 and 6 the search icon, and 3 and 7 the
            // history icon; any other type leaves the icon the reused row showed before.
            if (this.suggest.getType() == 0) {
                this.typeIcon.setImageResource(R.drawable.search_service_suggest_text);
            } else if (1 == this.suggest.getType()) {
                this.typeIcon.setImageResource(R.drawable.search_service_suggest_text);
            } else if (2 == this.suggest.getType()) {
                this.typeIcon.setImageResource(R.drawable.search_service_suggest_search);
            } else if (3 == this.suggest.getType()) {
                this.typeIcon.setImageResource(R.drawable.search_service_suggest_history);
            } else if (4 == this.suggest.getType()) {
                this.typeIcon.setImageResource(R.drawable.search_service_suggest_text);
            } else if (5 == this.suggest.getType()) {
                this.typeIcon.setImageResource(R.drawable.search_service_suggest_search);
            } else if (6 == this.suggest.getType()) {
                this.typeIcon.setImageResource(R.drawable.search_service_suggest_search);
            } else if (7 == this.suggest.getType()) {
                this.typeIcon.setImageResource(R.drawable.search_service_suggest_history);
            }
            AppMethodBeat.o(137029);
        }
    }

    public class CategoryItemHolder {
        public VerticalCategoryCard categoryCard;

        public CategoryItemHolder(View view) {
            AppMethodBeat.i(147362);
            this.categoryCard = new VerticalCategoryCard(view, SuggestListController.this.categoryListener);
            AppMethodBeat.o(147362);
        }

        /**
         * i is the start index and i2 the count left from there, not capped at three: with 7
         * categories, row 1 passes start 3 and count 4.
         */
        public final void setCategories(VerticalCategoryBean[] verticalCategoryBeanArr, int i, int i2) {
            AppMethodBeat.i(147363);
            this.categoryCard.setData(verticalCategoryBeanArr, i, i2);
            AppMethodBeat.o(147363);
        }

        public final void refresh() {
            AppMethodBeat.i(147364);
            this.categoryCard.refreshCards();
            AppMethodBeat.o(147364);
        }
    }

    public class ClearHistoryHolder {
        public ImeTextView clearButton;

        public ClearHistoryHolder(View itemView) {
            AppMethodBeat.i(124472);
            this.clearButton = (ImeTextView) itemView.findViewById(R.id.clear_history);
            this.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(101476);
                    // Deletes history for the current input mode only; the adapter is not notified
                    // here, so the rows change when new data reaches updateAdapter.
                    SearchHistoryCache.getInstance(itemView.getContext()).deleteByTabType(InputState.getInputMode());
                    StatisticsManager.getInstance().record(596);
                    AppMethodBeat.o(101476);
                }
            });
            AppMethodBeat.o(124472);
        }
    }

    public class SuggestAdapter extends BaseAdapter {
        public VerticalCategoryBean[] categories;
        /**
         * Counts history entries in the untrimmed input; any positive value adds the clear-history
         * row.
         */
        public int historyCount;
        public SuggestBean[] suggests;

        public SuggestAdapter(VerticalCategoryBean[] verticalCategoryBeanArr, SuggestBean[] suggestBeanArr) {
            AppMethodBeat.i(148654);
            this.setData(verticalCategoryBeanArr, suggestBeanArr);
            AppMethodBeat.o(148654);
        }

        public final int getSuggestCount() {
            AppMethodBeat.i(148657);
            int i = CollectionUtils2.isEmpty(this.suggests) ? 0 : this.suggests.length;
            AppMethodBeat.o(148657);
            return i;
        }

        public final int getCategoryCount() {
            AppMethodBeat.i(148658);
            int i = CollectionUtils2.isEmpty(this.categories) ? 0 : this.categories.length;
            AppMethodBeat.o(148658);
            return i;
        }

        // Categories are shown three per row.
        public final int getCategoryRowCount() {
            AppMethodBeat.i(148659);
            // Ceiling division: 7 categories give (7 + 2) / 3 = 3 rows, 3 give 1, and 0 give 0.
            int categoryCount = ((getCategoryCount() + 3) - 1) / 3;
            AppMethodBeat.o(148659);
            return categoryCount;
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(148655);
            // Example: 4 categories and 5 suggestions, 2 of them history, give 2 + 5 + 1 = 8 rows.
            int categoryRowCount = getCategoryRowCount() + getSuggestCount() + (this.historyCount > 0 ? 1 : 0);
            AppMethodBeat.o(148655);
            return categoryRowCount;
        }

        @Override
        public Object getItem(int i) {
            AppMethodBeat.i(148660);
            if (isSuggestRow(i)) {
                // Suggestion rows follow the category rows, so in the 8-row example row 2 maps to
                // suggests[0]; category and clear rows return null.
                SuggestBean suggestBean = this.suggests[i - getCategoryRowCount()];
                AppMethodBeat.o(148660);
                return suggestBean;
            }
            AppMethodBeat.o(148660);
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the values getItemViewType returns: 0 for a category row, 1 for a
            // suggestion row, 2 for the clear-history row.
            return 3;
        }

        @Override
        public int getItemViewType(int i) {
            AppMethodBeat.i(148656);
            if (i < getCategoryRowCount()) {
                AppMethodBeat.o(148656);
                return 0;
            } else if (this.historyCount <= 0 || getCount() - 1 != i) {
                AppMethodBeat.o(148656);
                return 1;
            } else {
                AppMethodBeat.o(148656);
                return 2;
            }
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            AppMethodBeat.i(148661);
            boolean isSuggestRow = isSuggestRow(i);
            boolean z = true;
            // z marks the clear-history row, using the same test as getItemViewType.
            if (this.historyCount <= 0 || i != getCount() - 1) {
                z = false;
            }
            // ListView only hands back a recycled row of the same view type, so the tag casts
            // below find the holder created here for that type.
            if (view == null) {
                if (isSuggestRow) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_service_suggest_item, viewGroup, false);
                    view.setTag(new SuggestItemHolder(view));
                } else if (z) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_service_clear_item, viewGroup, false);
                    view.setTag(new ClearHistoryHolder(view));
                } else {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_service_category_item, viewGroup, false);
                    view.setTag(new CategoryItemHolder(view));
                }
            }
            if (isSuggestRow) {
                SuggestItemHolder suggestItemHolder = (SuggestItemHolder) view.getTag();
                suggestItemHolder.setSuggest((SuggestBean) getItem(i));
                suggestItemHolder.render();
            } else if (z) {
                ClearHistoryHolder clearHistoryHolder = (ClearHistoryHolder) view.getTag();
                String string = SuggestListController.this.container.getContext().getResources().getString(R.string.search);
                // In input mode 5 the label word becomes translate instead of search before it is
                // formatted into the clear-history string.
                if (InputState.getInputMode() == 5) {
                    string = SuggestListController.this.container.getContext().getResources().getString(R.string.translate);
                }
                clearHistoryHolder.clearButton.setText(SuggestListController.this.container.getContext().getResources().getString(R.string.clean_variable_history, string));
            } else {
                CategoryItemHolder categoryItemHolder = (CategoryItemHolder) view.getTag();
                // Row i starts at category i * 3; with 7 categories row 2 gets start 6 and count
                // 1.
                categoryItemHolder.setCategories(this.categories, i * 3, getCategoryCount() - (i * 3));
                categoryItemHolder.refresh();
            }
            AppMethodBeat.o(148661);
            return view;
        }

        public final boolean isSuggestRow(int i) {
            AppMethodBeat.i(148662);
            if (1 == getItemViewType(i)) {
                AppMethodBeat.o(148662);
                return true;
            }
            AppMethodBeat.o(148662);
            return false;
        }

        // When history entries exist, keep only the first three suggestions plus all history entries.
        public void setData(VerticalCategoryBean[] verticalCategoryBeanArr, SuggestBean[] suggestBeanArr) {
            AppMethodBeat.i(148663);
            this.categories = verticalCategoryBeanArr;
            // Resets before reading input, so a null array leaves no suggestions and no clear row.
            this.historyCount = 0;
            this.suggests = null;
            if (suggestBeanArr != null) {
                int i = 0;
                for (SuggestBean suggestBean : suggestBeanArr) {
                    if (suggestBean.isHistory()) {
                        i++;
                    }
                }
                this.historyCount = i;
                // Trims only when history exists and more than three non-history entries remain;
                // otherwise the array is used as given.
                if (suggestBeanArr.length - this.historyCount > 3 && this.historyCount > 0) {
                    this.suggests = new SuggestBean[this.historyCount + 3];
                    int i2 = 0;
                    for (int i3 = 0; i3 < suggestBeanArr.length; i3++) {
                        // i2 counts skipped entries, shifting each kept one left. Example: with
                        // six entries and history at 4 and 5, index 3 is skipped, 4 and 5 land at
                        // 3 and 4, and the result holds 5 entries.
                        if (i3 < 3 || suggestBeanArr[i3].isHistory()) {
                            this.suggests[i3 - i2] = suggestBeanArr[i3];
                        } else {
                            i2++;
                        }
                    }
                    // Shrinks to the kept count, since history entries among the first three leave
                    // some of the history + 3 preallocated slots unused.
                    this.suggests = Arrays.copyOf(this.suggests, suggestBeanArr.length - i2);
                    AppMethodBeat.o(148663);
                    return;
                }
                // The caller's array is kept by reference, not copied.
                this.suggests = suggestBeanArr;
            }
            AppMethodBeat.o(148663);
        }
    }

    public final void showContent(VerticalCategoryBean[] verticalCategoryBeanArr, SuggestBean[] suggestBeanArr) {
        AppMethodBeat.i(146957);
        show();
        updateAdapter(verticalCategoryBeanArr, suggestBeanArr);
        AppMethodBeat.o(146957);
    }

    public final void updateAdapter(VerticalCategoryBean[] verticalCategoryBeanArr, SuggestBean[] suggestBeanArr) {
        AppMethodBeat.i(146950);
        SuggestAdapter suggestAdapter = this.suggestAdapter;
        if (suggestAdapter == null) {
            // The first call creates and attaches the adapter; later calls reuse it and notify so
            // visible rows rebind to the new data.
            this.suggestAdapter = new SuggestAdapter(verticalCategoryBeanArr, suggestBeanArr);
            this.listView.setAdapter(this.suggestAdapter);
        } else {
            suggestAdapter.setData(verticalCategoryBeanArr, suggestBeanArr);
            this.suggestAdapter.notifyDataSetChanged();
        }
        // Scrolls back to the top after every update.
        this.listView.setSelection(0);
        AppMethodBeat.o(146950);
    }

    public final boolean isLightTheme() {
        AppMethodBeat.i(146949);
        boolean isLightTheme = SettingsManager2.getInstance().isLightTheme();
        AppMethodBeat.o(146949);
        return isLightTheme;
    }

    public final void release() {
        AppMethodBeat.i(146952);
        unbindPresenters();
        AppMethodBeat.o(146952);
    }

    public final void unbindPresenters() {
        AppMethodBeat.i(146951);
        // Relies on the constructor having run fully, since both helpers are built there and never
        // set to null.
        this.listPresenter.clear();
        this.historyController.dismissPopup();
        AppMethodBeat.o(146951);
    }

    public void show() {
        AppMethodBeat.i(146953);
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.container.setVisibility(0);
        AppMethodBeat.o(146953);
    }

    public void hide() {
        AppMethodBeat.i(146954);
        this.container.setVisibility(8);
        AppMethodBeat.o(146954);
    }

    public boolean isShown() {
        AppMethodBeat.i(146955);
        // Only VISIBLE counts; INVISIBLE or GONE report false.
        boolean z = this.container.getVisibility() == 0;
        AppMethodBeat.o(146955);
        return z;
    }

    public void updateSuggestions(VerticalCategoryBean[] verticalCategoryBeanArr, SuggestBean[] suggestBeanArr, int i) {
        AppMethodBeat.i(146956);
        showContent(verticalCategoryBeanArr, suggestBeanArr);
        // Empty state is judged on the arrays as passed in, before any trimming.
        updateEmptyState(i, verticalCategoryBeanArr, suggestBeanArr);
        // One impression is counted per suggestion, and only for source 0. A null array counts
        // nothing.
        if (getSource() == 0 && suggestBeanArr != null) {
            for (SuggestBean suggestBean : suggestBeanArr) {
                // Loops over the untrimmed input, so entries that setData dropped from the list
                // are still counted; each type must index WATERFLOW_SUG_SRC_STRING.
                BehaviorLogger.getInstance().addCount(50111, SuggestBean.WATERFLOW_SUG_SRC_STRING[suggestBean.getType()]);
            }
        }
        AppMethodBeat.o(146956);
    }

    public final void updateEmptyState(int i, VerticalCategoryBean[] verticalCategoryBeanArr, SuggestBean[] suggestBeanArr) {
        AppMethodBeat.i(146958);
        // The empty view appears only when i is 5 and both arrays are empty; for any other i an
        // empty result still shows the list view.
        if (i == 5 && CollectionUtils2.isEmpty(verticalCategoryBeanArr) && CollectionUtils2.isEmpty(suggestBeanArr)) {
            this.emptyView.setVisibility(0);
            this.listView.setVisibility(8);
        } else {
            this.emptyView.setVisibility(8);
            this.listView.setVisibility(0);
        }
        AppMethodBeat.o(146958);
    }

    public int getSource() {
        return this.source;
    }

    /**
     * Takes effect on the next click or updateSuggestions call, since both read source at that
     * time.
     */
    public void setSource(int i) {
        this.source = i;
    }
}
