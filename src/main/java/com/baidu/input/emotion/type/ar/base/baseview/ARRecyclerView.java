package com.baidu.input.emotion.type.ar.base.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.RecyclerScrollListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The RecyclerView of the AR lists: listeners registered with {@link #registerScrollListener}
 * hear scroll state changes, scrolls, and children attached to or detached from it (with their
 * adapter positions).
 */
public class ARRecyclerView extends RecyclerView {
    public final CopyOnWriteArrayList<RecyclerScrollListener> scrollListeners = new CopyOnWriteArrayList<>();

    public ARRecyclerView(Context context) {
        this(context, null);
    }

    public ARRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                for (RecyclerScrollListener l : scrollListeners) {
                    l.onStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                for (RecyclerScrollListener l : scrollListeners) {
                    l.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                int position = getChildAdapterPosition(view);
                for (RecyclerScrollListener l : scrollListeners) {
                    l.onChildAttached(ARRecyclerView.this, position);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                int position = getChildAdapterPosition(view);
                for (RecyclerScrollListener l : scrollListeners) {
                    l.onChildDetached(ARRecyclerView.this, position);
                }
            }
        });
    }

    public void registerScrollListener(RecyclerScrollListener listener) {
        if (listener != null && !scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void unregisterScrollListener(RecyclerScrollListener listener) {
        scrollListeners.remove(listener);
    }
}
