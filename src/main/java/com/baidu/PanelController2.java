/*
 * Contract for a panel that can be shown, hidden, dismissed and given keyed flags, with a nested
 * StrokeDrawer listener.
 */
package com.baidu;

import android.view.View;

public interface PanelController2 {

    public void hide();

    public void show();

    public void dismiss();

    public void setStatus(String key,boolean check);

    public boolean isEnabledAt(int i);


    public interface ItemListener {

        void onItemSelected(StrokeDrawer item);
        void onItemRemoved(StrokeDrawer item);

        View getView();

    }

}
