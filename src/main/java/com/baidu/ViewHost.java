/*
 * Declares a view host with a container, an image view, and enabled and visible flags. DefaultHost
 * supplies static defaults: a null container, a null image view and enabled set to true. Each
 * helper takes the host as an explicit argument and rejects a null host through
 * Intrinsics.checkNotNull. isVisible has no default.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.jvm.internal.Intrinsics;

public interface ViewHost extends ViewHostBase {

    final class DefaultHost {
        public static ViewGroup getContainer(ViewHost viewHost) {
            AppMethodBeat.i(62814);
            Intrinsics.checkNotNull(viewHost, "this");
            AppMethodBeat.o(62814);
            return null;
        }

        public static ImageView getImageView(ViewHost viewHost) {
            AppMethodBeat.i(62810);
            Intrinsics.checkNotNull(viewHost, "this");
            AppMethodBeat.o(62810);
            return null;
        }

        public static boolean isEnabled(ViewHost viewHost) {
            AppMethodBeat.i(62822);
            Intrinsics.checkNotNull(viewHost, "this");
            AppMethodBeat.o(62822);
            return true;
        }
    }

    ViewGroup getContainer();

    ImageView getImageView();

    boolean isEnabled();

    boolean isVisible();
}
