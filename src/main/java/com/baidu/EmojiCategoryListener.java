package com.baidu;

/**
 * The view of the emoji category bar, told by its presenter ({@link EmojiCategoryPresenter}) when
 * a category is selected and when the categories are loaded.
 */
public interface EmojiCategoryListener {
    void onItemSelected(int position);

    void onItemsLoaded();
}
