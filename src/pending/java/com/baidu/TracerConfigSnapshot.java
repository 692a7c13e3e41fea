package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Copies the tracer settings once, at construction. The fields stay null when the key map params
 * or theme data are absent, and later changes are not reflected.
 */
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
            // The theme data is itself a TracerConfigSnapshot whose fields are copied here.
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
}
