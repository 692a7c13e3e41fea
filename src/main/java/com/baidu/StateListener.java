/*
 * Receives panel changes and updates, each with show, animate and type, plus resets.
 */
package com.baidu;

public interface StateListener
{
    void onPanelChanged(final boolean show, final boolean animate, final int type);
    
    void onPanelUpdated(final boolean show, final boolean animate, final int type);
    
    void onReset();
}
