/*
 * Builds the GL renderer: AlternateGlRenderer when useAlternate is true, otherwise
 * DefaultGlRenderer, both from the same EGL config chooser, context factory and surface factory.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProcessorFactory {
    public static GlRenderer create(GlBuilder.EglConfigChooser configChooser, GlBuilder.EglContextFactory eglContextFactory, GlBuilder.EglSurfaceFactory surfaceFactory, boolean useAlternate) {
        AppMethodBeat.i(99813);
        if (useAlternate) {
            AlternateGlRenderer alternateRenderer = new AlternateGlRenderer(configChooser, eglContextFactory, surfaceFactory);
            AppMethodBeat.o(99813);
            return alternateRenderer;
        }
        DefaultGlRenderer defaultRenderer = new DefaultGlRenderer(configChooser, eglContextFactory, surfaceFactory);
        AppMethodBeat.o(99813);
        return defaultRenderer;
    }
}
