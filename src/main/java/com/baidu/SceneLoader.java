package com.baidu;

import java.io.File;

/**
 * A way of playing a skin scene (an {@link OverlayController}) on the keyboard's scene layers, as
 * {@link ActionStrategyFactory} picks it from the layers that the scene has. Layer 5 is the layer
 * in front of the keyboard and layer 6 the one behind it (the codes that {@link AnimBoundsUtil}
 * gives a key's animations). Within one layer the segments play in turn: an item of a later
 * segment starts when the one loaded before it on that layer has ended.
 */
public class SceneLoader {
    public static final byte LAYER_FRONT = 5;
    public static final byte LAYER_BACK = 6;

    public final int type;
    /** The last item loaded on the front and on the back layer since the last reset. */
    public final DrawableItem[] lastItems = new DrawableItem[2];
    public final byte[] lastSegments = new byte[2];

    public SceneLoader(int type) {
        this.type = type;
    }

    /**
     * 0 plays front and side layers only, 1 a text animation (centre layer), 2 and 3 the back
     * layer (3 with a front layer), 4 a scene whose files are not there yet.
     */
    public int getType() {
        return type;
    }

    /**
     * Plays the scene. The base stops what the scene layers play now; the strategies then load the
     * scene's layers.
     */
    public void play(OverlayController overlayController, boolean isReversed, boolean isReceivedMsgMode, StateListener listener) {
        reset();
    }

    /** Plays a scene of the skin's scene group (one that another scene hands on to). */
    public void playGroup(OverlayController overlayController, boolean isReversed, StateListener listener) {
        play(overlayController, isReversed, false, listener);
    }

    /** Stops the items the scene layers play and forgets the segments loaded so far. */
    public void reset() {
        SceneAnimHandler handler = getHandler();
        if (handler != null) {
            if (handler.getFrontView() != null) {
                handler.getFrontView().release();
            }
            if (handler.getBackView() != null) {
                handler.getBackView().release();
            }
        }
        lastItems[0] = null;
        lastItems[1] = null;
        lastSegments[0] = 0;
        lastSegments[1] = 0;
    }

    /**
     * Puts the item on the layer and starts it, or, when an item of an earlier segment still plays
     * on that layer, starts it as soon as that one has ended.
     */
    public void loadLayer(byte layer, byte segment, final DrawableItem item, boolean isReversed, boolean isReceivedMsgMode) {
        final SceneAnimHandler handler = getHandler();
        if (item == null || handler == null) {
            return;
        }
        final int slot = layer == LAYER_FRONT ? 0 : 1;
        item.setAlpha(layer);
        DrawableItem previous = lastItems[slot];
        boolean follows = previous != null && segment > lastSegments[slot] && !previous.isFinished();
        lastItems[slot] = item;
        lastSegments[slot] = segment;
        if (follows) {
            previous.tryAdd(new AnimCallback() {
                @Override
                public void onAnimationEnd() {
                    start(handler, slot, item);
                }
            });
        } else {
            start(handler, slot, item);
        }
    }

    private static void start(SceneAnimHandler handler, int slot, DrawableItem item) {
        if (slot == 0) {
            handler.startPrimary(item);
        } else {
            handler.startSecondary(item);
        }
    }

    /** The listener hears (true, false, 0) when the item's animation has ended. */
    public void prepareAnim(DrawableItem item, final StateListener listener) {
        if (item == null || listener == null) {
            return;
        }
        item.tryAdd(new AnimCallback() {
            @Override
            public void onAnimationEnd() {
                listener.onPanelChanged(true, false, 0);
            }
        });
    }

    public static boolean hasAnim(DrawableItem item) {
        return item != null;
    }

    /**
     * Whether the item can play now: every file it names is on this device (scene files are
     * fetched by {@link SceneDownloader}).
     */
    public static boolean isSupported(DrawableItem item) {
        if (item == null) {
            return false;
        }
        String[] paths = null;
        if (item instanceof AnimatedAction) {
            paths = ((AnimatedAction) item).getResourcePaths();
        } else if (item instanceof SequenceDrawable) {
            paths = ((SequenceDrawable) item).getResourcePaths();
        }
        if (paths != null) {
            for (String path : paths) {
                if (path != null && !path.isEmpty() && !new File(path).exists()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static SceneAnimHandler getHandler() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getAnimHandler();
    }
}
