/*
 * Callbacks for a view's hide, attach, detach, layout and progress events.
 */
package com.baidu;

public interface ViewStateCallback {

    public void onHide();

    public void onAttach();

    public void onProgress(int pro);

    public void onDetach();

    public void onLayout();
}
