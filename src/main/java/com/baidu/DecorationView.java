package com.baidu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The card of a weather result ({@link DecorationItem}): a text view added to the container when
 * the command runs, and taken out again when it is disposed.
 */
public class DecorationView implements CardHost {
    /** The command type of a weather card: the result's domain. */
    public static final int TYPE = 5;

    private final Context context;
    private final ViewGroup container;
    private final CardHost.CardHostCallback callback;
    private final DecorationItem item;
    private TextView view;
    private boolean removed;

    public DecorationView(Context context, ViewGroup container, CardHost.CardHostCallback callback, DecorationItem item) {
        this.context = context;
        this.container = container;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void execute() {
        if (removed || view != null) {
            return;
        }
        view = new TextView(context);
        view.setText(item.getContent());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (callback != null) {
            callback.handleCommandData(item);
        }
    }

    @Override
    public void dispose() {
        removed = true;
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }

    @Override
    public void remove() {
        removed = true;
    }

    @Override
    public int getCommandType() {
        return TYPE;
    }

    @Override
    public int getComposingTextOperationResult() {
        return 0;
    }
}
