/*
 * Holds one parsed Lottie animation, set all at once by init: bounds, frame range, frame rate,
 * layers as a list and by id, precomps, images, characters, fonts and markers. It also keeps a
 * warning set, a dependency counter and a ProgressTracker created in the constructor. Until init
 * runs, the data fields are null and the frame values are 0, so getLayer, getMarker,
 * getPrecompLayers and toString would throw NullPointerException. The deprecated nested factory
 * loads an asset through LottieCompositionFactory and forwards the library's own composition type
 * to a CompositionCallback.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.layer.Layer;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LottieComposition {
    public final ProgressTracker performanceTracker;

    @Deprecated
    public static class CompositionFactory {

        /**
         * Receives the library's com.airbnb.lottie.LottieComposition, not this class, and passes
         * it on unless cancel was called first.
         */
        final public static class CompositionListener implements LottieListener<com.airbnb.lottie.LottieComposition>, Cancellable {
            public final CompositionCallback callback;
            public boolean cancelled = false;

            public CompositionListener(CompositionCallback callback) {
                this.callback = callback;
            }

            /** Drops the result when it arrives; the callback is not called any more. */
            @Override
            public void cancel() {
                this.cancelled = true;
            }

            @Override
            public void onResult(com.airbnb.lottie.LottieComposition result) {
                AppMethodBeat.i(36915);
                notifyLoaded(result);
                AppMethodBeat.o(36915);
            }

            public void notifyLoaded(com.airbnb.lottie.LottieComposition composition) {
                AppMethodBeat.i(36908);
                if (this.cancelled) {
                    AppMethodBeat.o(36908);
                    return;
                }
                this.callback.onCompositionLoaded(composition);
                AppMethodBeat.o(36908);
            }

        }

        @Deprecated
        public static Cancellable fromAsset(Context context, String fileName, CompositionCallback listener) {
            AppMethodBeat.i(50327);
            final CompositionListener compositionListener = new CompositionListener(listener);
            // The listener itself is returned as the Cancellable, so calling cancel on it
            // suppresses the callback for this one load.
            LottieCompositionFactory.fromAsset(context, fileName).addListener(compositionListener);
            AppMethodBeat.o(50327);
            return compositionListener;
        }
    }

    public SparseArrayCompat<TokenEntry> characters;
    public float startFrame;
    /**
     * Warnings are kept as a set, so a repeated warning is stored once.
     */
    public final HashSet<String> warnings = new HashSet<>();
    public Rect bounds;
    public float endFrame;
    /**
     * Separate from the tracker's own enabled state. setPerformanceTracking changes only the
     * tracker, and this flag changes only through setPerformanceTrackingEnabled.
     */
    public boolean performanceTrackingEnabled;
    /**
     * Grows through addDependencies, and a negative count lowers it.
     */
    public int dependencyCount = 0;
    public Map<String, Font> fonts;
    public List<Layer> layers;
    public LongSparseArray<Layer> layerMap;
    public float frameRate;
    public Map<String, BitmapEntry> images;
    public Map<String, List<Layer>> precomps;
    public List<TextMatcher> markers;

    public LottieComposition() {
        AppMethodBeat.i(46717);
        this.performanceTracker = new ProgressTracker();
        AppMethodBeat.o(46717);
    }

    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<Layer> layers, LongSparseArray<Layer> layerMap,
                     Map<String, List<Layer>> precomps, Map<String, BitmapEntry> images, SparseArrayCompat<TokenEntry> characters,
                     Map<String, Font> fonts, List<TextMatcher> markers) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
        this.markers = markers;
    }

    public void setPerformanceTracking(boolean enabled) {
        AppMethodBeat.i(46764);
        this.performanceTracker.setEnabled(enabled);
        AppMethodBeat.o(46764);
    }

    public float getDurationMs() {
        AppMethodBeat.i(46778);
        // Frames divided by the frame rate give seconds, times 1000 gives milliseconds, and the
        // cast to long drops the fraction. Example: start 0, end 100 and rate 30 give 3333.33,
        // which becomes 3333.0. A frame rate of 0 gives infinity, which the cast turns into
        // Long.MAX_VALUE, or into 0 when the frame range is also empty.
        float durationMs = (long) ((getDurationFrames() / this.frameRate) * 1000.0f);
        AppMethodBeat.o(46778);
        return durationMs;
    }

    public float getDurationFrames() {
        return this.endFrame - this.startFrame;
    }

    public float getEndFrame() {
        return this.endFrame;
    }

    public Map<String, Font> getFonts() {
        return this.fonts;
    }

    public float getFrameRate() {
        return this.frameRate;
    }

    public Map<String, BitmapEntry> getImages() {
        return this.images;
    }

    public List<Layer> getLayers() {
        return this.layers;
    }

    public int getDependencyCount() {
        return this.dependencyCount;
    }

    public ProgressTracker getPerformanceTracker() {
        return this.performanceTracker;
    }

    public float getStartFrame() {
        return this.startFrame;
    }

    public boolean isPerformanceTrackingEnabled() {
        return this.performanceTrackingEnabled;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(46841);
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        Iterator<Layer> iterator = this.layers.iterator();
        while (iterator.hasNext()) {
            // After the header line, each layer is printed with a tab prefix.
            sb.append(iterator.next().toString("\t"));
        }
        String result = sb.toString();
        AppMethodBeat.o(46841);
        return result;
    }

    public List<Layer> getPrecompLayers(String id) {
        AppMethodBeat.i(46796);
        // Returns null for an id that has no precomp entry.
        List<Layer> precompLayers = this.precomps.get(id);
        AppMethodBeat.o(46796);
        return precompLayers;
    }

    public SparseArrayCompat<TokenEntry> getCharacters() {
        return this.characters;
    }

    public TextMatcher getMarker(String name) {
        AppMethodBeat.i(46813);
        this.markers.size();
        // Scans the markers in list order. The first marker whose matches(name) is true wins, and
        // null means none matched.
        for (int i = 0; i < this.markers.size(); i++) {
            TextMatcher marker = this.markers.get(i);
            if (marker.matches(name)) {
                AppMethodBeat.o(46813);
                return marker;
            }
        }
        AppMethodBeat.o(46813);
        return null;
    }

    public void addWarning(String warning) {
        AppMethodBeat.i(46737);
        // The warning is logged on every call, even when the same text is already in the set.
        LogFacade.logDebug(warning);
        this.warnings.add(warning);
        AppMethodBeat.o(46737);
    }

    public void setPerformanceTrackingEnabled(boolean enabled) {
        this.performanceTrackingEnabled = enabled;
    }

    public void addDependencies(int count) {
        this.dependencyCount += count;
    }

    public Layer getLayer(long id) {
        AppMethodBeat.i(46771);
        // Returns null when no layer has this id.
        Layer layer = this.layerMap.get(id);
        AppMethodBeat.o(46771);
        return layer;
    }

    public Rect getBounds() {
        return this.bounds;
    }
}
