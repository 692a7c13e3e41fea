package com.baidu;

/** Told by a toolbar when its title area changes size (e.g. to pad the content below it). */
public interface TitleCallBack {

    /** The title area is now width x height pixels. */
    void onTitleSizeChanged(int width, int height);
}
