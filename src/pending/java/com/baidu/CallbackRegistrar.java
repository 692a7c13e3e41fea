package com.baidu;

public interface CallbackRegistrar {
    void setCallback(ShortcutBean shortcutBean);
}
