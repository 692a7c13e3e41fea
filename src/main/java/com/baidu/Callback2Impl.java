package com.baidu;

/** A plugin's work on the keyboard is done: the keyboard lays its scene out again. */
public class Callback2Impl implements PluginUiContract.Callback2 {
    @Override
    public void onCallback() {
        if (ImeGlobal.imeService != null) {
            ImeGlobal.imeService.requestSceneLayout();
        }
    }
}
