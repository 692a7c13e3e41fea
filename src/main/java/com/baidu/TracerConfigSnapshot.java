/*
 * Keeps five StyleIndex values, one per tracer kind. The constructor seeds them from the theme
 * data of the current key-map settings when both exist; otherwise they stay null. Each parseField
 * call then replaces at most one of them with an index built from the field's bytes against the
 * current style source.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TracerConfigSnapshot extends BaseMessage {
    public StyleIndex launchTracer;
    public StyleIndex renderTracer;
    public StyleIndex touchTracer;
    public StyleIndex frameTracer;
    public StyleIndex gcTracer;

    public TracerConfigSnapshot() {
        AppMethodBeat.i(37681);
        KeyMapParams keyMapParams = SettingsManager2.getKeyMapParams();
        if (keyMapParams != null) {
            // The theme data is itself a TracerConfigSnapshot, so this copies another snapshot's
            // five references instead of parsing anything.
            TracerConfigSnapshot skinTraceBant = keyMapParams.getThemeData();
            if (skinTraceBant != null) {
                this.launchTracer = skinTraceBant.getLaunchTracer();
                this.renderTracer = skinTraceBant.getRenderTracer();
                this.touchTracer = skinTraceBant.getTouchTracer();
                this.frameTracer = skinTraceBant.getFrameTracer();
                this.gcTracer = skinTraceBant.getGcTracer();
            }
        }
        AppMethodBeat.o(37681);
    }

    public StyleIndex getLaunchTracer() {
        return this.launchTracer;
    }

    public StyleIndex getRenderTracer() {
        return this.renderTracer;
    }

    public StyleIndex getTouchTracer() {
        return this.touchTracer;
    }

    public StyleIndex getFrameTracer() {
        return this.frameTracer;
    }

    public StyleIndex getGcTracer() {
        return this.gcTracer;
    }

    /**
     * Takes a tracer's style index from the skin's theme section: fields 1 to 5 are the launch,
     * render, touch, frame and gc tracers, each an index into the skin's style table.
     */
    @Override
    public void parseField(int field, byte[] data, int length) {
        BoardSource source = SettingsManager2.getStyleSource();
        // Without a style source nothing can be resolved. Such fields, like field numbers outside
        // 1 to 5, leave the current values untouched.
        if (source == null || field < 1 || field > 5) {
            return;
        }
        StyleIndex index = new StyleIndex(source, parseDigits(data, length));
        switch (field) {
            case 1:
                this.launchTracer = index;
                break;
            case 2:
                this.renderTracer = index;
                break;
            case 3:
                this.touchTracer = index;
                break;
            case 4:
                this.frameTracer = index;
                break;
            // Only field 5 reaches here, since the range check above has already excluded every
            // other number.
            default:
                this.gcTracer = index;
                break;
        }
    }
}
