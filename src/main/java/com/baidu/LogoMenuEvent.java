package com.baidu;

/**
 * Exposure records of the logo menu's activity items (a module found through the service
 * locator): records that an item was shown, and counts its shows in the last day and in total.
 */
public interface LogoMenuEvent {

    /** Records one show of the item. */
    void reportExpose(LogoMenuData item);

    /** Records one show of the item; the same as {@link #reportExpose}. */
    default void post(LogoMenuData item) {
        reportExpose(item);
    }

    /** Shows of item {@code id} within a day of now. */
    int getDailyShowCount(int id);

    /** Shows of item {@code id} in total. */
    int getTotalShowCount(int id);
}
