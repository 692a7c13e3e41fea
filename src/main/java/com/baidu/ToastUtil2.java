/*
 * Shows custom toasts through one shared static Toast. Each show method cancels the current toast,
 * rebuilds it with initToast, sets an inflated view and shows it, so only the newest message stays
 * on screen. A null context makes every show method return without touching the current toast.
 * Views come from two layouts: a text-only one, and one with an optional icon that can spin.
 */
package com.baidu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ToastUtil2 {
    /**
     * Replaced on every show; it holds only the most recent toast so that the next call can cancel
     * it.
     */
    public static Toast currentToast;

    public static void showToast(Context context, int iconRes, String message) {
        AppMethodBeat.i(15556);
        if (context == null) {
            AppMethodBeat.o(15556);
            return;
        }
        if (currentToast != null) {
            // Cancelling first stops an older toast from staying visible after the new one is
            // queued.
            currentToast.cancel();
        }
        // initToast must run before setView, because it replaces currentToast.
        initToast(context);
        currentToast.setView(createToastView(context, iconRes, message, false));
        currentToast.show();
        AppMethodBeat.o(15556);
    }

    public static void showLoadingToast(Context context, int iconRes, String message) {
        AppMethodBeat.i(15557);
        if (context == null) {
            AppMethodBeat.o(15557);
            return;
        }
        if (currentToast != null) {
            currentToast.cancel();
        }
        initToast(context);
        currentToast.setView(createToastView(context, iconRes, message, true));
        currentToast.show();
        AppMethodBeat.o(15557);
    }

    public static void initToast(Context context) {
        AppMethodBeat.i(15559);
        // Built on the application context. Constructing a Toast needs a thread with a Looper,
        // normally the main thread.
        currentToast = new Toast(context.getApplicationContext());
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        // Duration 0 is Toast.LENGTH_SHORT.
        currentToast.setDuration(0);
        AppMethodBeat.o(15559);
    }

    public static void showSimpleToast(Context context, String message) {
        AppMethodBeat.i(15558);
        if (context == null) {
            AppMethodBeat.o(15558);
            return;
        }
        if (currentToast != null) {
            currentToast.cancel();
        }
        initToast(context);
        currentToast.setView(createSimpleToastView(context, message));
        currentToast.show();
        AppMethodBeat.o(15558);
    }

    public static View createSimpleToastView(Context context, String message) {
        AppMethodBeat.i(15560);
        // The layout is inflated without a parent, so its root layout params are not applied.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes3.layout_poly_sdk_simple_toast, null);
        ((TextView) inflate.findViewById(IdRes3.poly_sdk_toast_msg_tv)).setText(message);
        AppMethodBeat.o(15560);
        return inflate;
    }

    // An icon resource of -1 hides the icon; rotating makes it spin as a loading indicator.
    public static View createToastView(Context context, int iconRes, String message, boolean rotating) {
        AppMethodBeat.i(15561);
        View inflate = LayoutInflater.from(context).inflate(LayoutRes3.layout_poly_sdk_common_toast, null);
        ImageView imageView = (ImageView) inflate.findViewById(IdRes3.poly_sdk_toast_msg_icon);
        TextView textView = (TextView) inflate.findViewById(IdRes3.poly_sdk_toast_msg_tv);
        if (-1 == iconRes) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(iconRes);
            if (rotating) {
                imageView.startAnimation(AnimationUtils.loadAnimation(context, AnimResources.loading_rotate));
            }
        }
        textView.setText(message);
        AppMethodBeat.o(15561);
        return inflate;
    }
}
