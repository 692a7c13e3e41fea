/*
 * Presenter contract adding show and hide to BasePresenter over PresenterView.
 */
package com.baidu;

public interface ViewPresenter extends BasePresenter<PresenterView> {
    void hide();

    void show();
}
