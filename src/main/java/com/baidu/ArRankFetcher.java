package com.baidu;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Base of the presenters of the AR emoticon lists (square, rank, my emoticons): it is attached
 * to its {@link EmoticonView}, hears the AR life events (it registers with LifeEventDispatcher in
 * its subclasses), starts loading on {@link #refresh()}, and its {@link FetchCallback}s move the
 * view's loading state when a page arrives or fails.
 */
public abstract class ArRankFetcher implements LifeEventDispatcher.Listener {
    /** The view's loading states as EmoticonView.setState takes them (EmoticonPanelView's codes). */
    public static final byte STATE_LOADED = 3;
    public static final byte STATE_FAILED = 4;
    public static final byte STATE_STOPPED = 1;

    /**
     * The "cleared" hook of the list: the view's pull to refresh clears the list, and the
     * presenter reloads it from the first page.
     */
    public static class Lifecycle {
        public Runnable onClearedListener;

        public void setOnClearedListener(Runnable listener) {
            this.onClearedListener = listener;
        }

        public void clear() {
            if (onClearedListener != null) {
                onClearedListener.run();
            }
        }
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Lifecycle lifecycle = new Lifecycle();
    public EmoticonView view;

    /** Attaches the view; its pull to refresh clears the list through {@link #lifecycle}. */
    public void onAttach(EmoticonView view) {
        this.view = view;
        if (view != null) {
            view.setRefreshListener(lifecycle::clear);
        }
    }

    public boolean isAttached() {
        return view != null;
    }

    /** Loads the list anew: {@link #onEnter()}. */
    public void refresh() {
        onEnter();
    }

    /** Starts loading the list: {@link #initData()}, or the presenter's own first load. */
    public void onEnter() {
        initData();
    }

    /** The first load of the list. */
    public void initData() {
    }

    /** The tag that AR life events for this presenter carry. */
    public String getArTag() {
        return getClass().getSimpleName() + "ARLIFE";
    }

    /** Whether the view is dropped when the screen is destroyed. */
    public boolean shouldReleaseView() {
        return true;
    }

    @Override
    public void onLifeEvent(ArLifeEvent event, String tag, Object data) {
    }

    /** Sets the view's loading state on the main thread (callbacks may come on a worker thread). */
    public final void postState(final byte state) {
        mainHandler.post(() -> {
            if (view != null) {
                view.setState(state);
            }
        });
    }

    /**
     * Result of one page load: the base moves the view's loading state (loaded, failed, stopped);
     * subclasses add what they do with the items.
     */
    public class FetchCallback implements BaseTask3.TaskListener2 {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List items) {
            postState(STATE_LOADED);
        }

        /** The request failed (no result at all). */
        public void onFailure() {
            postState(STATE_FAILED);
        }

        /** The request ended with error code code (e.g. 1025 for an empty page). */
        @Override
        public void onError(int code) {
            postState(STATE_STOPPED);
        }
    }
}
