/*
 * Contract for a view that other code drives: loading state, soft input visibility, toasts,
 * download updates, refresh notices and setup from theme categories.
 */
package com.baidu;

import java.util.ArrayList;

public interface SkinListener {
    void dismissLoading();

    void hideSoftInput();

    void initView(ArrayList<ThemeCategory> arrayList);

    boolean isLoading();

    void notifyViewRefresh(String str);

    void showLoading(int i);

    void showSoftInput();

    void showToast(int i);

    void updateDownload(int i);

    int updateVibrationSeekBar();
}
