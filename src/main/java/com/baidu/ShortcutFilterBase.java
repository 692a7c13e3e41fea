package com.baidu;

/**
 * One rule that a shortcut dialog's data must pass before the dialog shows; the tag names the rule
 * in the log.
 */
public abstract class ShortcutFilterBase {
    public abstract boolean test(Object obj);

    public abstract String getTag();
}
