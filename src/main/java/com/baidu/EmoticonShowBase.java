/*
 * Base for a controller that binds a list to a host view's RecyclerView and follows lifecycle
 * events. The constructor creates a main-thread Handler and registers with LifeEventDispatcher.
 * onAttach builds the subclass's RecyclerViewBuilder around the host's RecyclerView and then
 * refreshes. A DESTROY event for this instance's tag unregisters it and drops the handler, after
 * which post does nothing.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent;

public abstract class EmoticonShowBase extends ArRankFetcher {
    public BaseTask3 presenter;

    public Context context;
    public Handler handler;

    public interface Callback2 {
    }

    public abstract RecyclerViewBuilder createPresenter(Context context);

    public EmoticonShowBase(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper());
        LifeEventDispatcher.getInstance().register(this);
    }

    @Override // com.baidu.ArRankFetcher
    public void onAttach(EmoticonView holder) {
        super.onAttach(holder);
        // Registers onCleared, which does nothing here, as the lifecycle's cleared hook;
        // subclasses override it.
        lifecycle.setOnClearedListener(this::onCleared);
        RecyclerViewBuilder presenter = createPresenter(this.context);
        // The builder needs the RecyclerView before build is called.
        presenter.setRecyclerView((RecyclerView) holder.getRecyclerView());
        presenter.build();
        refresh();
    }

    public void onCleared() {
    }

    @Override // com.baidu.ArRankFetcher
    public void onLifeEvent(ArLifeEvent event, String tag, Object runtimeHost) {
        super.onLifeEvent(event, tag, runtimeHost);
        // Events for other tags are ignored and not logged, though the superclass has already seen
        // them.
        if (!tag.equals(getArTag())) {
            return;
        }
        if (event == LifeEvent.Event.DESTROY) {
            LifeEventDispatcher.getInstance().unregister(this);
            Handler handler = this.handler;
            if (handler != null) {
                // Removing queued runnables and nulling the field stops posted work from running
                // after destroy.
                handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        }
        Log.i("AREmoticonShowLog", "Event = " + event + ", tag = " + getArTag());
    }

    /**
     * Silently drops the runnable once a DESTROY event has cleared the handler.
     */
    public void post(Runnable runnable) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(runnable);
        }
    }
}
