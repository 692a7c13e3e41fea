package com.baidu;

public interface ThemeProvider2 {
    /**
     * Declared to return a PayService. Callers get whatever the implementer hands back.
     */
    PayService getTheme();
}
