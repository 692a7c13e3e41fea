package com.baidu;

import android.view.View;

import com.baidu.input.privacy.impl.ui.PrivacyInfoDownloadActivity;

/**
 * Stateless singleton. It hands insets to PrivacyInfoDownloadActivity and returns the same object
 * it received.
 */
public final class PrivacyInsetsListener implements WindowInsetsListener {
    public static final PrivacyInsetsListener INSTANCE = new PrivacyInsetsListener();

    private PrivacyInsetsListener() {
    }

    @Override
    public final WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 windowInsets2) {
        PrivacyInfoDownloadActivity.applyWindowInsets(view, windowInsets2);
        return windowInsets2;
    }
}
