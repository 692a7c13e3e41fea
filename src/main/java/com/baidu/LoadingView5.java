/*
 * A view contract for an emoticons page: showing and hiding loading, setting visibility and
 * updating items.
 */
package com.baidu;

public interface LoadingView5 extends BaseView2<EmoticonsPageView> {
    void hideLoading();

    void setVisible(int i, boolean z);

    void showLoading();

    void updateItem(int i, int i2, boolean z);
}
