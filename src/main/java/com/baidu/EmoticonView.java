package com.baidu;

import android.content.Context;
import android.view.View;

/**
 * The view side of an AR emoticon list (e.g. EmoticonPanelView): its root view, its list, the
 * loading state its presenter sets, and the pull-to-refresh listener it calls.
 */
public abstract class EmoticonView {
    /** Told when the user pulls the list to refresh it. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public final Context context;
    public OnRefreshListener refreshListener;
    /** The url of the data last loaded. */
    public String url;

    public EmoticonView(Context context) {
        this.context = context;
    }

    public abstract View getRootView();

    /** The list (a RecyclerView). */
    public abstract View getRecyclerView();

    /** The whole view (its root). */
    public View getView() {
        return getRootView();
    }

    public void loadData(String url) {
        this.url = url;
    }

    /** The loading state; the codes are the view's own. */
    public void setState(byte state) {
    }

    public void setRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** An emoticon of the list was clicked. */
    public void onEmoticonClick(ArBaseBean materialBean, View view) {
    }

    /** The bean of the AR emoji the view shows its emoticons for; none for the page of all emoticons. */
    public ArBaseBean baseBean;

    public ArBaseBean getBaseBean() {
        return baseBean;
    }
}
