/*
 * Gives a RecyclerView item view its own Lifecycle through a LifecycleRegistry that the holder
 * owns. The holder starts in CREATED; resume moves it to RESUMED, pause moves it back to CREATED
 * and destroy moves it to DESTROYED. Observers added through getLifecycle follow these calls.
 */
package com.baidu;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LifecycleViewHolder extends RecyclerView.ViewHolder implements LifecycleHolder {
    public final LifecycleRegistry lifecycleRegistry;

    public LifecycleViewHolder(View itemView) {
        super(itemView);
        AppMethodBeat.i(26697);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // Setting INITIALIZED and then CREATED leaves the registry in CREATED before any caller
        // can observe it.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        AppMethodBeat.o(26697);
    }

    @Override // com.baidu.LifecycleHolder
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void resume() {
        AppMethodBeat.i(26707);
        // Stepping through STARTED keeps the transitions in lifecycle order, so observers get
        // start before resume.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        AppMethodBeat.o(26707);
    }

    public final void pause() {
        AppMethodBeat.i(26717);
        // Mirrors resume and stops at CREATED, which leaves the holder able to resume again.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        AppMethodBeat.o(26717);
    }

    public final void destroy() {
        AppMethodBeat.i(26723);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        AppMethodBeat.o(26723);
    }
}
