package com.baidu;

/** The presenter of an entrance bar or scene bar: told when the bar is attached, reset, stopped, detached and released. */
public interface Presenter {
    void onAttach();

    void onDetach();

    void onReset();

    void onStop();

    void onRelease();
}
