/*
 * Plays a GIF through GifDrawable, loaded from a file path, an asset descriptor or a raw resource,
 * and accepts AnimCallback objects in place of the library's AnimationListener. Each callback is
 * wrapped in a ProxyListener, and listenerMap ties the callback to its wrapper, so removeListener
 * can hand the library the exact wrapper object it registered.
 */
package com.baidu;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

public class ResourceGifDrawable extends GifDrawable {
    /**
     * One wrapper per callback; keys compare by AnimCallback's equals and hashCode.
     */
    public final ConcurrentHashMap<AnimCallback, ProxyListener> listenerMap;

    public ResourceGifDrawable(Resources resources, int id) throws Resources.NotFoundException, IOException {
        // Opens the raw resource as a descriptor and defers to the descriptor constructor, which
        // creates listenerMap. AppMethodBeat.i can only run after that this() call.
        this(resources.openRawResourceFd(id));
        AppMethodBeat.i(48387);
        AppMethodBeat.o(48387);
    }

    public ResourceGifDrawable(String filePath) throws IOException {
        super(filePath);
        AppMethodBeat.i(48397);
        this.listenerMap = new ConcurrentHashMap<>();
        AppMethodBeat.o(48397);
    }

    public ResourceGifDrawable(AssetFileDescriptor afd) throws IOException {
        super(afd);
        AppMethodBeat.i(48400);
        this.listenerMap = new ConcurrentHashMap<>();
        AppMethodBeat.o(48400);
    }

    public static boolean isAnimated() {
        return true;
    }

    public void addListener(AnimCallback listener) {
        AppMethodBeat.i(48418);
        ProxyListener proxyListener = new ProxyListener(listener);
        // Adding the same callback twice replaces its map entry and its registered wrapper, so
        // removeListener removes it entirely.
        ProxyListener previous = this.listenerMap.put(listener, proxyListener);
        if (previous != null) {
            super.removeAnimationListener(previous);
        }
        super.addAnimationListener(proxyListener);
        AppMethodBeat.o(48418);
    }

    public boolean removeListener(AnimCallback listener) {
        AppMethodBeat.i(48425);
        // Returns false without calling the library when the callback was never added.
        ProxyListener proxyListener = this.listenerMap.get(listener);
        if (proxyListener != null) {
            this.listenerMap.remove(listener);
            boolean ret = super.removeAnimationListener(proxyListener);
            AppMethodBeat.o(48425);
            return ret;
        }
        AppMethodBeat.o(48425);
        return false;
    }

    public void release() {
        AppMethodBeat.i(48408);
        // recycle frees the decoded frames, and the drawable cannot be drawn afterwards.
        recycle();
        AppMethodBeat.o(48408);
    }

    public class ProxyListener implements AnimationListener {
        public AnimCallback listener;

        public ProxyListener(AnimCallback animCallback) {
            this.listener = animCallback;
        }

        @Override // pl.droidsonroids.gif.AnimationListener
        public void onAnimationCompleted(int loopNumber) {
            AppMethodBeat.i(42385);
            this.listener.onAnimationEnd();
            AppMethodBeat.o(42385);
        }
    }
}
