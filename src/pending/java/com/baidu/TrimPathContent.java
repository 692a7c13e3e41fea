/*
 * Wraps a Lottie ShapeTrimPath for one layer. It keeps the trim path's hidden flag and type, takes
 * its start, end and offset Float animations, adds all three to the layer and subscribes to them.
 * Every update from any of them is then passed on to this object's own listeners.
 */
package com.baidu;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements ItemNode, BaseKeyframeAnimation.UpdateListener {
    public final boolean hidden;
    public final List<BaseKeyframeAnimation.UpdateListener> listeners;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;
    public final BaseKeyframeAnimation<?, Float> start;
    public final ShapeTrimPath.Type type;

    public TrimPathContent(AnimationLayerBase animationLayerBase, ShapeTrimPath shapeTrimPath) {
        AppMethodBeat.i(42912);
        this.listeners = new ArrayList<>();
        shapeTrimPath.b();
        this.hidden = shapeTrimPath.f();
        this.type = shapeTrimPath.e();
        this.start = shapeTrimPath.d().a();
        this.end = shapeTrimPath.a().a();
        this.offset = shapeTrimPath.c().a();
        // All three animations are added to the layer before this object subscribes to them, and
        // one update from any of them reaches every listener.
        animationLayerBase.addAnimation(this.start);
        animationLayerBase.addAnimation(this.end);
        animationLayerBase.addAnimation(this.offset);
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
        AppMethodBeat.o(42912);
    }

    @Override
    public void onUpdate2() {
        AppMethodBeat.i(42924);
        // Indexed loop in insertion order; a listener added twice is called twice per update.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onUpdate2();
        }
        AppMethodBeat.o(42924);
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return this.end;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return this.offset;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return this.start;
    }

    public ShapeTrimPath.Type getType() {
        return this.type;
    }

    /**
     * Accepts the surrounding content lists but keeps nothing from them.
     */
    @Override
    public void setContents(List<ItemNode> list, List<ItemNode> list2) {
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void addListener(BaseKeyframeAnimation.UpdateListener updateListener) {
        AppMethodBeat.i(42938);
        // No duplicate check is made, so repeated adds each receive their own call.
        this.listeners.add(updateListener);
        AppMethodBeat.o(42938);
    }
}
