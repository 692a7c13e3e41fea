/*
 * Shows views over the candidate area by adding them to a ViewContainer host that is chosen once,
 * at construction. The host is the context itself when the context implements
 * FrameContainerProvider, and otherwise the container registered under "KEY_CAND". show wraps a
 * view in a full-size FrameLayout with a background, and a tap on that wrapper removes it and
 * tells the dismiss listener. Outside a FrameContainerProvider context, added views get a height
 * of candidate height plus keyboard height. Each return path calls AppMethodBeat.o with the id its
 * entry passed to AppMethodBeat.i.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CandidateOverlay {
    public Context context;
    /**
     * Holds only the wrapper from the latest show call, so clear removes just that one.
     */
    public FrameLayout overlayLayout;
    public OnDismissListener dismissListener;
    /**
     * Assigned once by initHost from the constructor; every add and remove goes through it.
     */
    public ViewContainer host;

    public CandidateOverlay(Context context) {
        AppMethodBeat.i(137461);
        this.context = context;
        initHost();
        AppMethodBeat.o(137461);
    }

    public void show(final View view) {
        AppMethodBeat.i(137463);
        overlayLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout.setLayoutParams(params);

        overlayLayout.setBackgroundResource(DrawableResources2.ar_detail_bg);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayLayout.addView(view, params2);

        overlayLayout.setClickable(true);
        // The listener is set on the wrapper, so v is the wrapper. A tap removes the whole overlay
        // from host and passes the wrapped view, not the wrapper, to the dismiss listener.
        overlayLayout.setOnClickListener(v -> {
            AppMethodBeat.i(137471);
            if (v != view) {
                host.removeView(v);
                if (dismissListener != null) {
                    dismissListener.onDismiss(view);
                }
            }
            AppMethodBeat.o(137471);
        });

        // params is the same object already set on the wrapper, so the height set here also
        // applies to the attach below.
        if (!(context instanceof FrameContainerProvider)) {
            params.height = (ImeSettings2.getCandidateHeight()
                    + ImeGlobal.keyboardHeight);
        }

        attachView(overlayLayout, params);
        AppMethodBeat.o(137463);
    }

    public void addView(View view) {
        AppMethodBeat.i(137465);
        if (!(context instanceof FrameContainerProvider)) {
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = (ImeSettings2.getCandidateHeight()
                    + ImeGlobal.keyboardHeight);
            host.addView(view, params);
            AppMethodBeat.o(137465);
            return;
        }
        host.addView(view);
        AppMethodBeat.o(137465);
    }

    public void hide(View view) {
        AppMethodBeat.i(137466);
        if (view == null) {
            AppMethodBeat.o(137466);
            return;
        }
        removeView(view);
        AppMethodBeat.o(137466);
    }

    public final void removeView(View view) {
        AppMethodBeat.i(137469);
        host.removeView(view);
        AppMethodBeat.o(137469);
    }

    public final void initHost() {
        AppMethodBeat.i(137470);
        if (context instanceof FrameContainerProvider) {
            host = (ViewContainer) context;
            AppMethodBeat.o(137470);
            return;
        }
        host = ContainerRegistry.get("KEY_CAND");
        AppMethodBeat.o(137470);
    }

    public void clear() {
        AppMethodBeat.i(137464);
        if (overlayLayout == null) {
            AppMethodBeat.o(137464);
            return;
        }
        removeView(overlayLayout);
        AppMethodBeat.o(137464);
    }

    public final void attachView(View view, ViewGroup.LayoutParams params) {
        AppMethodBeat.i(137468);
        host.addView(view, params);
        AppMethodBeat.o(137468);
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
