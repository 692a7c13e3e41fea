/*
 * Loads the recommendation list into a loading view. It shows a spinner, queries the inherited
 * dataSource and, in the callback, switches the view between overlay, error and content states.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DataPresenter extends BaseListPresenter {
    public LoadingView4 view;

    public DataPresenter(LoadingView4 view) {
        super(view);
        this.view = view;
    }

    @Override // com.baidu.BaseListPresenter
    public void loadData() {
        AppMethodBeat.i(130082);
        this.view.showLoading();
        dataSource.loadRecommend("\u54c8\u54c8", result -> {
            AppMethodBeat.i(130085);
            this.view.dismissLoading();
            // items is replaced before the error check, so even a failed result overwrites it,
            // though only a successful non-empty result is bound.
            items = result.getEmotions();
            if (result.hasError()) {
                this.view.showContent();
                this.view.showOverlay();
            } else {
                this.view.hideOverlay();
                if (items.size() == 0) {
                    this.view.showError();
                } else {
                    this.view.showContent();
                    bindItems(items);
                    this.view.scrollToTop();
                }
            }
            AppMethodBeat.o(130085);
        });
        AppMethodBeat.o(130082);
    }
}
