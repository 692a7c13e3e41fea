package com.baidu;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.baidu.input.privacy.impl.ui.PrivacyInfoDownloadActivity;

/**
 * A single shared insets listener that hands every insets pass to
 * PrivacyInfoDownloadActivity.applyWindowInsets. It returns the same insets object, so child views
 * still receive it.
 */
public final class PrivacyInsetsListener implements OnApplyWindowInsetsListener {
    public static final PrivacyInsetsListener INSTANCE = new PrivacyInsetsListener();

    /**
     * Private, so INSTANCE is the only object.
     */
    private PrivacyInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets2) {
        PrivacyInfoDownloadActivity.applyWindowInsets(view, windowInsets2);
        return windowInsets2;
    }
}
