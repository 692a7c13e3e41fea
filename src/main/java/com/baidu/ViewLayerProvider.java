/*
 * Answers a SkinLoadListener's queries from one View and one SceneLayoutManager. getKeyRegion
 * picks one of the source's layouts by layer number after setting the clip to the source host's
 * bounds. Every view getter returns the same view, and the three state queries all answer true.
 * refreshKeyboard runs the registered ActionCallback3 entries, and a packet response only triggers
 * KeyboardDefaults.refreshVolume.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 以同一个View作为各类视图，并按层从source取得图层的SkinLoadListener
 */
public class ViewLayerProvider extends SkinLoadListener {

    /**
     * Starts empty and nothing in this class adds to it, so refreshKeyboard does nothing until
     * entries are added from outside.
     */
    public List<ActionCallback3> layers;

    public SceneLayoutManager source;

    public View view;

    public ViewLayerProvider(View view, SceneLayoutManager source) {
        AppMethodBeat.i(148776);
        this.view = view;
        this.source = source;

        layers = new ArrayList<>();
        AppMethodBeat.o(148776);
    }

    @Override
    public AbstractPriorityItem getKeyRegion(byte layer, Rect clip) {
        AppMethodBeat.i(148777);
        if(layer == 2) {
            setClip(clip, source);
            AbsLayerRender abstractRender = source.getEndLayout();
            AppMethodBeat.o(148777);
            return abstractRender;
        }else if(layer == 3) {
            setClip(clip, source);
            AnimationOverlay rightLayer = source.getExtraLayout();
            AppMethodBeat.o(148777);
            return rightLayer;
        }else if (layer == 1) {
            setClip(clip, source);
            AnimationOverlay topLayer = source.getEndSceneLayout();
            AppMethodBeat.o(148777);
            return topLayer;
        }else {
            setClip(clip, source);
            AbsLayerRender defaultLayer = source.getBottomPainterStart();
            AppMethodBeat.o(148777);
            return defaultLayer;
        }
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public boolean isKeyboardShown() {
        return true;
    }

    @Override
    public boolean isSuspendedState() {
        return true;
    }

    @Override
    public Bitmap getSnapshotBitmap() {
        AppMethodBeat.i(148782);
        // The field is read once into a local so the null check and the call use the same
        // reference.
        SceneLayoutManager source = this.source;
        if(source != null) {
            Bitmap bitmap = source.getBitmap();
            AppMethodBeat.o(148782);
            return bitmap;
        } else {
            AppMethodBeat.o(148782);
            return null;
        }
    }

    /**
     * Flag packets are ignored.
     */
    @Override
    public void onPacketFlag(byte flag, DeviceLevel flagPackage) {

    }

    @Override
    public View getKeyboardView() {
        return view;
    }

    @Override
    public View getFloatingView() {
        return view;
    }

    @Override
    public void refreshKeyboard() {
        AppMethodBeat.i(148779);
        // Callbacks run in list order; the size is read on each pass, so entries a callback adds
        // during the loop also run.
        if(layers != null) {
            for (int i = 0; i < layers.size(); i++) {
                ActionCallback3 layer = layers.get(i);
                layer.run();
            }
        }

        AppMethodBeat.o(148779);
    }

    @Override
    public View getToolbarView() {
        return view;
    }

    @Override
    public View getContainerView() {
        return view;
    }

    @Override
    public View getRootView() {
        return view;
    }

    @Override
    public void onPacketResponse(DeviceLevel flagPackage, BaseStyleLoader response) {
        AppMethodBeat.i(148778);
        // The response content is not read; any response only calls
        // KeyboardDefaults.refreshVolume.
        KeyboardDefaults.refreshVolume();
        AppMethodBeat.o(148778);
    }

    /**
     * The scene's area as the clip: the host's bounds (left, top, right, bottom); empty when the
     * host has none.
     */
    private static void setClip(Rect clip, SceneLayoutManager source) {
        // The clip is also emptied when the host exists but returns null bounds.
        SceneLayoutManager.LayoutBounds bounds = source.host == null ? null : source.host.getBounds();
        if (bounds == null) {
            clip.setEmpty();
        } else {
            clip.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }
}
