/*
 * Shows a share panel in a PopupWindow anchored to a view and reports which share target the user
 * picked. The static initializer builds a join-point descriptor for PopupWindow.showAtLocation
 * once per class load. showSharePopup passes that descriptor to TraceManager2 just before the real
 * call. The popup is built, wired and registered with ArManager right away, but it is shown only
 * on a later pass of the view's message queue.
 */
package com.baidu;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.share.ShareParam;

public class ShareWindowUtil {
    public static MethodInvocation.InvocationSource popupJoinPoint = null;

    static {
        AppMethodBeat.i(132971);
        initJoinPoints();
        AppMethodBeat.o(132971);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(132972);
        JoinPointFactory reflectFactory = new JoinPointFactory("PopupWindowUtil.java", ShareWindowUtil.class);
        // The string arguments spell out the call being described: modifier "1", method
        // showAtLocation on android.widget.PopupWindow, its parameter types and names, no
        // exceptions, and a void return.
        popupJoinPoint = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 106);
        AppMethodBeat.o(132972);
    }

    public static void computeOffsets(int[] iArr, View view, int i, int i2) {
        AppMethodBeat.i(132958);
        // Needs a non-null array of length two or more. For example, a view at (40, 300) in its
        // window with offsets 10 and -20 fills the array with 50 and 280.
        if (iArr != null && iArr.length >= 2) {
            int[] iArr2 = new int[2];
            view.getLocationInWindow(iArr2);
            iArr[0] = iArr2[0] + i;
            iArr[1] = iArr2[1] + i2;
            AppMethodBeat.o(132958);
            return;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Wrong offsets");
        AppMethodBeat.o(132958);
        throw illegalArgumentException;
    }

    public static PopupWindow showSharePopup(View view, int i, int i2, ShareParam shareParam, int[] iArr, ShareReporter.ShareCallback shareCallback) {
        AppMethodBeat.i(132961);
        PopupWindow popupWindow = new PopupWindow(-1, -1);
        SharePanelView sharePanel = new SharePanelView(view, iArr, shareParam, new SharePanelView.ShareListener() {
            @Override
            public void onShare(int shareType, ShareParam param) {
                AppMethodBeat.i(122354);
                param.setShareType(shareType);
                AppSdkManager.getInstance(view.getContext()).share(param);
                // Share type 6 also hides the input method window when an IME service is present.
                // Every share, whatever its type, is reported and then dismisses the popup.
                if (shareType == 6 && AppContext.getImeService() != null) {
                    AppContext.getImeService().requestHideSelf(0);
                }
                ShareWindowUtil.reportShare(shareType, shareCallback);
                popupWindow.dismiss();
                AppMethodBeat.o(122354);
            }

            @Override
            public void onCancel() {
                AppMethodBeat.i(122356);
                popupWindow.dismiss();
                AppMethodBeat.o(122356);
            }
        });
        // A click that reaches the panel itself also dismisses the popup.
        sharePanel.setOnClickListener(v -> {
            AppMethodBeat.i(132968);
            popupWindow.dismiss();
            AppMethodBeat.o(132968);
        });
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(sharePanel);
        popupWindow.setClippingEnabled(false);
        if (view != null) {
            // Showing waits for a posted runnable and a non-null window token, because
            // showAtLocation needs the anchor attached to a window. If the view is never attached,
            // the popup is returned but never shown. A null view skips showing entirely.
            view.post(() -> {
                AppMethodBeat.i(132966);
                if (view.getWindowToken() != null) {
                    // The invocation mirrors the showAtLocation arguments that follow, so
                    // TraceManager2 sees the same anchor, gravity and offsets.
                    MethodInvocation newInvoker = JoinPointFactory.newInvoker(popupJoinPoint, null, popupWindow, new Object[]{view, Boxing.boxInt(80), Boxing.boxInt(i), Boxing.boxInt(i2)});
                    TraceManager2.getInstance().onJoinPoint(newInvoker);
                    popupWindow.showAtLocation(view, 80, i, i2);
                }
                AppMethodBeat.o(132966);
            });
        }
        applyImmersiveFlags(popupWindow.getContentView());
        ArManager.getInstance().addPopup(popupWindow);
        AppMethodBeat.o(132961);
        return popupWindow;
    }

    public static void applyImmersiveFlags(View view) {
        AppMethodBeat.i(132963);
        if (Build.VERSION.SDK_INT >= 19) {
            view.setSystemUiVisibility(5380);
        }
        AppMethodBeat.o(132963);
    }

    public static void reportShareType(int i, ShareReporter.ShareCallback shareCallback) {
        String str;
        AppMethodBeat.i(132965);
        if (shareCallback == null) {
            AppMethodBeat.o(132965);
            return;
        }
        // Unlisted types, such as 2 or 4, are still reported, with an empty string. A null
        // callback skips reporting altogether.
        if (i == 7) {
            str = "save_shareview";
        } else if (i == 3) {
            str = "QQ_shareview";
        } else if (i == 1) {
            str = "wechat_friend_shareview";
        } else if (i == 6) {
            str = "more_shareview";
        } else if (i == 5) {
            str = "weibo_shareview";
        } else {
            str = "";
        }
        shareCallback.report(str);
        AppMethodBeat.o(132965);
    }

    public static void reportShare(int i, ShareReporter.ShareCallback shareCallback) {
        AppMethodBeat.i(132970);
        reportShareType(i, shareCallback);
        AppMethodBeat.o(132970);
    }
}
