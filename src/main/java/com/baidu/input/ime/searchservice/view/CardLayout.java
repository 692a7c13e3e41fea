package com.baidu.input.ime.searchservice.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.SearchServiceCandState;
import com.baidu.input.ime.searchservice.bean.VerticalCategoryBean;
import com.baidu.input.ime.searchservice.editor.SearchEditorBar;

/**
 * The card area of the search service panel. It opens when a search gives results and shows
 * how many there are and under which category; it follows the search text of the editor bar.
 */
public class CardLayout extends FrameLayout implements SearchEditorBar.SearchUpdateListener {

    /** A suggestion was tapped. */
    public interface SuggestClickListener {
        void onSuggestClick(String suggestion);
    }

    /** A category of the suggestion list was tapped. */
    public interface CategoryClickListener {
        void onCategoryClick(VerticalCategoryBean category);
    }

    /** A text is to be committed to the editor. */
    public interface CommitListener {
        void commitText(String text);
    }

    /** A vertical category card was tapped. */
    public interface OnCategoryClickListener {
        void onCategoryClick(VerticalCategoryBean category);
    }

    public final SearchServiceCandState owner;
    public final TextView summary;
    public VerticalCategoryBean currentCategory;
    public String searchText = "";
    public boolean opened;

    public CardLayout(Context context, SearchServiceCandState owner) {
        super(context);
        this.owner = owner;
        summary = new TextView(context);
        summary.setGravity(Gravity.CENTER);
        addView(summary, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public boolean isOpened() {
        return opened;
    }

    public VerticalCategoryBean getCurrentCategory() {
        return currentCategory;
    }

    public void setCurrentCategory(VerticalCategoryBean category) {
        currentCategory = category;
    }

    /** Opens the card with the number of results. */
    public void showCategory(int count) {
        opened = true;
        setVisibility(VISIBLE);
        summary.setText(String.valueOf(count));
    }

    /** Opens the card with the number of results under a category tag. */
    public void showCategory(String tag, int count) {
        opened = true;
        setVisibility(VISIBLE);
        summary.setText(TextUtils.isEmpty(tag) ? String.valueOf(count) : tag + " " + count);
    }

    @Override
    public void onSearchUpdate(String text) {
        searchText = text == null ? "" : text;
        if (searchText.isEmpty()) {
            close();
        }
    }

    public void close() {
        opened = false;
        setVisibility(GONE);
    }

    /** Closes the card and forgets the category; the card is not used again. */
    public void release() {
        close();
        currentCategory = null;
        removeAllViews();
    }
}
