/*
 * Shows a short text message as a PopupWindow near the bottom of a visible anchor view, in place
 * of a system toast. showToast builds the view with createToastView and posts both the show and a
 * delayed dismiss to the main looper. Each show is first reported to a tracing manager through a
 * join point. Its signature is built once by initTraceSignature when the class is initialised.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

/**
 * Toast实现相关
 *
 * @deprecated 尽量不要使用
 */
@Deprecated
public class ToastPopup {

    /**
     * 提供Popupwindow方式创建toast实现，一般情况下不推荐使用
     *
     * @param text     内容
     * @param duration 时间
     * @param anchor   锚点view
     */
    public static void showToast(String text, int duration, final View anchor) {
        AppMethodBeat.i(43141);
        // Without a shown anchor that has a window token there is no window to attach to, so
        // nothing is built or posted.
        if (anchor == null || !anchor.isShown() || anchor.getWindowToken() == null) {
            AppMethodBeat.o(43141);
            return;
        }
        final PopupWindow popupWindow;

        popupWindow = new PopupWindow(createToastView(text), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The popup does not take focus, so key input stays with the window underneath it.
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);

        // 切换到主线程操作
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(43166);
                // The anchor is checked again because the post runs later, and the view may have
                // been hidden or detached by then.
                if (anchor.isShown() && anchor.getWindowToken() != null) {
                    // This is 50 dp converted to pixels; for example 150 px at density 3.0,
                    // measured up from the bottom edge because of Gravity.BOTTOM.
                    int y = (int) (50 * AppConfig3.density);
                    // The join point records the same arguments passed to showAtLocation below
                    // (Gravity.BOTTOM is 80), so the trace matches the real call.
                    org.aspectj.lang.JoinPoint methodInvocation = org.aspectj.runtime.reflect.Factory.makeJP(toastSignature, null, popupWindow, new Object[]{anchor, org.aspectj.runtime.internal.Conversions.intObject(80), org.aspectj.runtime.internal.Conversions.intObject(0), org.aspectj.runtime.internal.Conversions.intObject(y)});
                    TraceManager2.getInstance().onMethodCall(methodInvocation);

                    popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, y);
                }
                AppMethodBeat.o(43166);
            }
        });
        // The dismiss is posted to the same handler after duration milliseconds, so it always
        // follows the show post, even when the show was skipped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, duration);
        AppMethodBeat.o(43141);
    }

    public static org.aspectj.lang.JoinPoint.StaticPart toastSignature;

    static {
        AppMethodBeat.i(43169);
        initTraceSignature();
        AppMethodBeat.o(43169);
    }


    public static void initTraceSignature() {
        AppMethodBeat.i(43174);
        org.aspectj.runtime.reflect.Factory reflectFactory = new org.aspectj.runtime.reflect.Factory("ToastUtil.java", ToastPopup.class);
        // Describes the call PopupWindow.showAtLocation(View, int, int, int) returning void. Every
        // traced show in showToast reuses this signature.
        toastSignature = reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 57);
        AppMethodBeat.o(43174);
    }

    public static View createToastView(String text) {
        AppMethodBeat.i(43156);
        // The application context is used, so the view does not depend on any activity. The
        // padding is 5 dp converted to pixels.
        RelativeLayout relativeLayout = new RelativeLayout(AppConfig3.getApplication());
        relativeLayout.setBackgroundResource(R.drawable.toast_shape);
        int padding = (int) (5 * AppConfig3.density);
        relativeLayout.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams relativeLayoutParams = new
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        TextView textView = new ImeTextView(AppConfig3.getApplication());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14f);
        relativeLayout.addView(textView, relativeLayoutParams);
        AppMethodBeat.o(43156);
        return relativeLayout;
    }

}
