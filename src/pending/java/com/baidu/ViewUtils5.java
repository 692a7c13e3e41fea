/*
 * Provides two view helpers. expandTouchArea widens a view's tappable area through a touch
 * delegate on its parent. showPopup inflates a notice layout into a PopupWindow, ties the popup's
 * lifetime to its anchor with an attach-state listener, and shows it on a later pass of the
 * anchor's message queue. The static block fills joinPoint through initJoinPoint, and showPopup
 * hands that descriptor to the trace manager just before calling showAtLocation.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewUtils5 {
    public static MethodInvocation.StaticInfo joinPoint = null;

    static {
        AppMethodBeat.i(137622);
        initJoinPoint();
        AppMethodBeat.o(137622);
    }

    public static void initJoinPoint() {
        AppMethodBeat.i(137624);
        // Describes the showAtLocation call by parameter types and names, so the invocation record
        // built in showPopup matches the real call; the static block creates it before showPopup
        // can run.
        JoinPointFactory factory = new JoinPointFactory("Utils.java", ViewUtils5.class);
        joinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 161);
        AppMethodBeat.o(137624);
    }

    public static void expandTouchArea(final View view, final int i) {
        AppMethodBeat.i(137612);
        final View view2 = (View) view.getParent();
        // Posting to the parent defers reading the hit rect until queued layout work has run. With
        // a hit rect of 10,10,50,50 and i of 8, the delegate area becomes 2,2,58,58. The parent
        // holds only one delegate, so a later call for another child replaces this one.
        view2.post(new Runnable() {
            public void run() {
                AppMethodBeat.i(137621);
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= i;
                rect.bottom += i;
                rect.left -= i;
                rect.right += i;
                view2.setTouchDelegate(new TouchDelegate(rect, view));
                AppMethodBeat.o(137621);
            }
        });
        AppMethodBeat.o(137612);
    }

    public static PopupWindow showPopup(final View view, final View view2) {
        AppMethodBeat.i(137615);
        final PopupWindow popupWindow = new PopupWindow(-1, -1);
        View inflate = View.inflate(AppConfig3.getApplication(), LayoutIds5.alert_dialog_layout_ime_preview, null);
        TextView textView = (TextView) inflate.findViewById(ViewIds6.alert_dialog_msg);
        Button button = (Button) inflate.findViewById(ViewIds6.alert_dialog_confirm);
        textView.setText(StringResourceIds3.ar_publish_notice_content);
        ((TextView) inflate.findViewById(ViewIds6.title)).setText(AppConfig3.getApplication().getString(StringResourceIds3.ar_publish_notice_title));
        ((LinearLayout) inflate.findViewById(ViewIds6.ll_out)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppMethodBeat.i(137619);
                popupWindow.dismiss();
                AppMethodBeat.o(137619);
            }
        });
        ((RelativeLayout) inflate.findViewById(ViewIds6.rl_all)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
        button.setVisibility(0);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppMethodBeat.i(137617);
                // apply writes the flag asynchronously, and performClick runs view2's own click
                // handling before the popup closes.
                AppPrefs.defaultLog.putBoolean(PrefKeys2.arPublishToSquareKey, true).apply();
                view2.performClick();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                AppMethodBeat.o(137617);
            }
        });
        final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View view) {
            }

            // The listener removes itself here, and onDismiss below removes it as well, so however
            // the popup is dismissed, the anchor is left holding no reference to it.
            public void onViewDetachedFromWindow(View view) {
                AppMethodBeat.i(131149);
                view.removeOnAttachStateChangeListener(this);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                AppMethodBeat.o(131149);
            }
        };
        view.addOnAttachStateChangeListener(attachListener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                view.removeOnAttachStateChangeListener(attachListener);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(1711276032));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(inflate);
        popupWindow.setClippingEnabled(false);
        if (view != null) {
            // Showing waits for a post on the anchor, so showPopup returns the popup before it is
            // visible; the record passed to onMethodCall repeats the four arguments given to
            // showAtLocation.
            view.post(new Runnable() {
                public void run() {
                    AppMethodBeat.i(137616);
                    MethodInvocation newInvoker = JoinPointFactory.newInvoker(ViewUtils5.joinPoint, null, popupWindow, new Object[]{view, Boxing.boxInt(80), Boxing.boxInt(0), Boxing.boxInt(0)});
                    TraceManager2.getInstance().onMethodCall(newInvoker);
                    popupWindow.showAtLocation(view, 80, 0, 0);
                    AppMethodBeat.o(137616);
                }
            });
        }
        ShareWindowUtil.applyImmersiveFlags(popupWindow.getContentView());
        AppMethodBeat.o(137615);
        return popupWindow;
    }
}
