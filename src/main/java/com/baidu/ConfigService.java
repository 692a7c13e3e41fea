package com.baidu;

import android.app.Application;

/**
 * The keyboard configuration module, reached through the module registry
 * ({@code ModuleManager2.get(ConfigService.class)}); {@link KeyboardContext} is the implementation.
 * It follows the keyboard's life (attach, show, hide, destroy) and gives its settings and models.
 */
public interface ConfigService {
    /** Loads the configuration from its serialized form; false when the bytes are not valid. */
    boolean initFromBytes(byte[] bytes);

    void attach(Application app);

    IconProvider getSettings();

    void onShow();

    void onHide();

    void onDestroy();

    KeyboardSettings getKeyboardModel();

    TextEditController getDataProvider();
}
