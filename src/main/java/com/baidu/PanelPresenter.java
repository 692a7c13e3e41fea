package com.baidu;

/**
 * Presenter of a panel view: it follows the panel through attach, hide, reset, detach and release.
 */
public interface PanelPresenter {
    /**
     * The panel was attached and shows; the presenter starts its work.
     */
    void onAttach();

    /**
     * The panel was detached; the presenter ends its running work.
     */
    void onDetach();

    /**
     * The panel was hidden.
     */
    void onHide();

    /**
     * The panel is released for good.
     */
    void onRelease();

    /**
     * The panel goes back to its initial state.
     */
    void onReset();
}
