/*
 * Declares a factory that builds a candidate Panel2 inside a ViewGroup and answers string-keyed
 * queries. Each panel takes an ApiResult array with a string to show, and reports clicks and long
 * clicks by position through PanelListener.
 */
package com.baidu;

import android.view.ViewGroup;

public interface CandidateViewFactory {

    public interface Panel2 {

        public interface PanelListener {
            void onItemClick(int i, ApiResult apiResult);

            void onItemLongClick(int i, ApiResult apiResult);
        }

        void fillCandidates(ApiResult[] apiResultArr, String str);

        void release();
    }

    Panel2 createPanel(ViewGroup viewGroup, int i, Panel2.PanelListener panelListener);

    boolean isAvailable(String str);

    void putValue(String str, int i);

    boolean isSupported(String str);
}
