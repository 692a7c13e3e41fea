package com.baidu;

/**
 * The callback that the shop's UI leaves with {@link ThemeManager4} beside its UI mode. Nothing
 * calls into it yet, so it declares no members.
 */
public interface CallbackFunction2 {
}
