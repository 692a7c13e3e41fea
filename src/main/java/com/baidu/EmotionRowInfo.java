package com.baidu;

import java.util.List;

/**
 * One row of the "my emotions" list: its type (0 a tab's fold header, 1 and 7 empty tabs, 2 and 8
 * sticker rows, 3 to 5 emoticon rows, 6 AR rows, 9 the spacer at the end), the header's title and
 * the row's cells.
 */
public class EmotionRowInfo {
    public final int type;
    public final String title;
    public final List<? extends ValueHolder7<?>> list;
    /** A header's tab is expanded. */
    public boolean activated = true;
    /** A header's tab has more than one row to fold. */
    public boolean enable;

    public EmotionRowInfo(int type, String title, List<? extends ValueHolder7<?>> list) {
        this.type = type;
        this.title = title;
        this.list = list;
    }

    public EmotionRowInfo(int type, String title, List<? extends ValueHolder7<?>> list, boolean activated, boolean enable) {
        this(type, title, list);
        this.activated = activated;
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** A header's text: its tab's title. */
    public String getData() {
        return title;
    }

    public List<? extends ValueHolder7<?>> getList() {
        return list;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isEnable() {
        return enable;
    }
}
