package com.baidu.input.emotion.type.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.ArBaseBean;

/**
 * The praise ("zan") control of an AR emoticon item: the container in the item layout whose
 * icon child shows whether the item is praised; a click toggles it and tells the listener.
 * The praised state is the bean's locked flag (ContentItem2 keeps the remote item's
 * selected flag there); the code gives no other praise state on the bean.
 */
public class PariseView extends LinearLayout implements View.OnClickListener {
    /** Told when the user praises or unpraises the item. */
    public interface PraiseListener {
        void onPraiseChanged(boolean praised);
    }

    /** The same listener under the name the rank list uses. */
    public interface PariseListener extends PraiseListener {
    }

    public ArBaseBean bean;
    public boolean praised;
    public PraiseListener listener;

    public PariseView(Context context) {
        this(context, null);
    }

    public PariseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setPraiseListener(PraiseListener listener) {
        this.listener = listener;
    }

    public void bindData(ArBaseBean bean) {
        this.bean = bean;
        this.praised = bean != null && bean.isLocked();
        updateIcon();
    }

    public boolean isPraised() {
        return praised;
    }

    @Override
    public void onClick(View v) {
        if (bean == null) {
            return;
        }
        praised = !praised;
        bean.setLocked(praised);
        updateIcon();
        if (listener != null) {
            listener.onPraiseChanged(praised);
        }
    }

    /** The icon child (the first ImageView) is selected while the item is praised. */
    public final void updateIcon() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                child.setSelected(praised);
                return;
            }
        }
    }
}
