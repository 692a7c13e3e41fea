package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The detail page of one AR item (photo or video) that a list holder opens in a
 * {@link CandidateOverlay}: it holds the item's bean (which the page may change, e.g. its praise),
 * the overlay it is shown in, the listener of its "same style" (paitongkuan) button and the
 * listener told when the page closes.
 */
public class ArDetailPage extends FrameLayout {
    /** The holder's item type (photo or video). */
    public final int type;
    /** Where the page was opened from: the id the caller passes (278 from the square list). */
    public final int source;
    public ArBaseBean bean;
    public int position;
    public CandidateOverlay container;
    public View.OnClickListener paitongkuanListener;
    public OnDismissListener dismissListener;

    public ArDetailPage(Context context, int type, int source) {
        super(context);
        this.type = type;
        this.source = source;
    }

    public void setBaseBean(ArBaseBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    /** The item's bean as the page holds it now. */
    public ArBaseBean getArBaseBean() {
        return this.bean;
    }

    /** The overlay the page is shown in; {@link #dismiss()} takes the page out of it. */
    public void setArViewContainer(CandidateOverlay container) {
        this.container = container;
    }

    /** Told when the "same style" button of the page is tapped (the button is the view). */
    public void setPaitongkuanListener(View.OnClickListener listener) {
        this.paitongkuanListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Closes the page: takes it out of its overlay and tells the dismiss listener. */
    public void dismiss() {
        if (this.container != null) {
            this.container.hide(this);
        }
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(this);
        }
    }

    /** Hears that a detail page closed. */
    public interface OnDismissListener {
        void onDismiss(ArDetailPage page);
    }
}
