/*
 * Holds the shared state of an editor-field inspector: a manager instance behind a volatile soft
 * reference that owns a popup window, and a static text that the copy button puts on the
 * clipboard. setInspectorEnabled shows a toast. When called with false, it also tears the state
 * down by dismissing the popup, dropping the reference and clearing the text. CopyBtn copies
 * currentText on each press, and CancelView draws a cross that turns the inspector off when it is
 * released. Loading the class registers two call-site descriptors with a JoinPointFactory.
 */
package com.baidu.developer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.JoinPointFactory;
import com.baidu.ToastUtil;
import com.baidu.ImeGlobal;
import com.baidu.ClipboardUtils;

import java.lang.ref.SoftReference;

public final class EditorInfoMgr {
    public PopupWindow popupWindow;
    /**
     * Text that CopyBtn puts on the clipboard. Turning the inspector off resets it to null.
     */
    public static String currentText;

    /**
     * It is volatile so that the double-checked test in setInspectorEnabled sees writes from other
     * threads. Because it is a SoftReference, the collector may reclaim the manager, and get() can
     * then return null while this field is still non-null.
     */
    public static volatile SoftReference<EditorInfoMgr> instance;

    static {
        AppMethodBeat.i(149609);
        // Runs once, when the class is first initialised.
        initTraceInfo();
        AppMethodBeat.o(149609);
    }

    public static String getCurrentText() {
        return currentText;
    }

    public static void initTraceInfo() {
        AppMethodBeat.i(149612);
        // Describes two call sites, PackageManager.getInstalledPackages and
        // PopupWindow.showAtLocation, to the factory. Each gets a descriptor and a number, and the
        // strings and numbers are passed through as written.
        JoinPointFactory reflectFactory = new JoinPointFactory("EditorInfoMgr.java", EditorInfoMgr.class);
        reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("401", "getInstalledPackages", "android.content.pm.PackageManager", "int", "arg0", "", "java.util.List"), 400);
        reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 172);
        AppMethodBeat.o(149612);
    }

    /**
     * Dismisses only when the reference, its referent and the popup all exist and the popup is
     * showing. Any exception is swallowed so that callers, including the teardown in
     * setInspectorEnabled, carry on.
     */
    public static void dismissPopup() {
        AppMethodBeat.i(149593);
        try {
            if (instance != null) {
                EditorInfoMgr mgr = instance.get();
                if (mgr != null) {
                    if (mgr.popupWindow != null && mgr.popupWindow.isShowing()) {
                        mgr.popupWindow.dismiss();
                    }
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(149593);
    }

    /**
     * Enabling only announces the new state. Disabling also releases the popup, the reference and
     * the text before the toast is shown.
     */
    public static void setInspectorEnabled(boolean enabled) {
        AppMethodBeat.i(149592);
        String enableString;
        if (enabled) {
            enableString = "编辑框属性查看-已开启";
        } else {
            enableString = "编辑框属性查看-已关闭";
            // Double-checked locking: the outer test skips the lock when the inspector is already
            // off. The inner test repeats the check because another thread may have cleared the
            // reference in between.
            if (null != instance) {
                synchronized (EditorInfoMgr.class) {
                    if (null != instance) {
                        // This must come before clear(), because dismissPopup reaches the popup
                        // only through instance.get().
                        dismissPopup();
                        instance.clear();
                        instance = null;
                        currentText = null;
                    }
                }
            }
        }

        // The toast is shown in both branches, and any exception while showing it is ignored.
        try {
            ToastUtil.showText(ImeGlobal.imeService, enableString, Toast.LENGTH_LONG);
        } catch (Exception e) {

        }
        AppMethodBeat.o(149592);
    }

    /**
     * Button that copies currentText as soon as it is pressed. It stays blue while held and
     * returns to gray on release or cancel.
     */
    public static class CopyBtn extends AppCompatButton {
        public CopyBtn(Context context) {
            this(context, null);
        }

        public CopyBtn(Context context, AttributeSet attrs) {
            super(context, attrs);
            AppMethodBeat.i(153345);
            setBackgroundColor(Color.GRAY);
            AppMethodBeat.o(153345);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            AppMethodBeat.i(153346);
            // getAction() includes pointer-index bits, so multi-touch pointer actions fall through
            // to default and change nothing.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setBackgroundColor(Color.GRAY);
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Copying happens on the press itself, so a gesture that is later cancelled
                    // has still copied the text.
                    ClipboardUtils.copyText(ImeGlobal.imeService, getCurrentText());
                    setBackgroundColor(Color.BLUE);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(153346);
            // Returning true claims the gesture, so the matching UP or CANCEL also arrives here
            // and can restore the gray colour.
            return true;
        }
    }

    /**
     * View that draws a black cross over its drawable area. When released, it turns the inspector
     * off.
     */
    public static class CancelView extends View {
        public Paint paint;
        public Rect clipBounds;

        public CancelView(Context context) {
            this(context, null);
        }

        public CancelView(Context context, AttributeSet attrs) {
            super(context, attrs);
            AppMethodBeat.i(143038);
            paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(10f);

            // Reused on every draw so that onDraw does not allocate.
            clipBounds = new Rect();
            AppMethodBeat.o(143038);
        }

        @Override
        public void onDraw(Canvas canvas) {
            AppMethodBeat.i(143039);
            super.onDraw(canvas);
            canvas.getClipBounds(clipBounds);
            // Draws corner-to-corner diagonals. For example, clip bounds (0,0,100,100) give lines
            // from (0,0) to (100,100) and from (0,100) to (100,0).
            canvas.drawLine(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom, paint);
            canvas.drawLine(clipBounds.left, clipBounds.bottom, clipBounds.right, clipBounds.top, paint);
            AppMethodBeat.o(143039);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            AppMethodBeat.i(143040);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    // Release disables the inspector, which also dismisses the popup through
                    // dismissPopup.
                    setInspectorEnabled(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    // On press the cross turns blue, and invalidate() asks for a redraw so the new
                    // colour appears.
                    paint.setColor(Color.BLUE);
                    invalidate();
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(143040);
            return true;
        }
    }
}
