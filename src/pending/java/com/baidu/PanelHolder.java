/*
 * Holds a view for an overlay group as an OverlayHolder, and hands attach and detach requests on
 * to the inherited overlayGroup.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class PanelHolder extends OverlayHolder implements OverlayGroupHandle
{
    public PanelHolder(Context context, ViewGroup group, View view)
    {
        super(context, group, view);
    }

    public static PanelHolder fromGroup(ViewGroup group)
    {
        // The cast throws ClassCastException if forGroup returns a holder of another type.
        return (PanelHolder)OverlayHolder.forGroup(group);
    }

    @Override
    public void detachView(View view)
    {
        overlayGroup.detach(view);
    }

    @Override
    public void attachView(View view)
    {
        overlayGroup.attach(view);
    }
}
