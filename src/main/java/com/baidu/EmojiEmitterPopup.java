/*
 * Shows an emoji emitter view in a PopupWindow placed over a host view, and forwards redraw and
 * dismiss requests to that view through posted calls. The emitter view is built once in the
 * constructor, while a fresh PopupWindow is built on every show, so dismiss2 and isShowing act on
 * the popup from the most recent show. Before each showAtLocation, show builds an invoker from the
 * static part that the class initialiser prepares and hands it to PopupShowAspect. dismiss2
 * expects show to have run first, because its posted task reads the popup field.
 */
package com.baidu;

import com.baidu.Boxing;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmojiEmitterPopup implements EmojiEmitter {
    /**
     * Describes the PopupWindow.showAtLocation call. It is filled once by initJoinPoints during
     * class initialisation and passed to every invoker that show creates.
     */
    public static JoinPoint.StaticPart joinPointFactory = null;
    /**
     * Stays null until the first show, and each later show replaces it, so isShowing reports false
     * until a popup exists.
     */
    public PopupWindow popupWindow;
    /**
     * Content of every PopupWindow that show builds, and the target of invalidate, invalidateRect,
     * the posted dismiss and setEmitterHandler.
     */
    public EmojiEmitterView emitterView;
    /**
     * Width and height are copied into each new popup in show. Changing them affects only later
     * shows.
     */
    public int width;
    public int height;

    public EmojiEmitterPopup(Context context, int width, int height) {
        AppMethodBeat.i(135351);
        emitterView = new EmojiEmitterView(context);
        this.width = width;
        this.height = height;
        AppMethodBeat.o(135351);
    }

    @Override
    public void dismiss2() {
        AppMethodBeat.i(135355);
        // The dismiss is queued on the view's message queue rather than run directly. The task
        // reads the popup field only when it runs, so if show runs in between, the newer popup is
        // the one that gets dismissed.
        emitterView.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(136972);
                EmojiEmitterPopup.getPopupWindow(EmojiEmitterPopup.this).dismiss();
                AppMethodBeat.o(136972);
            }
        });
        AppMethodBeat.o(135355);
    }

    public boolean isShowing() {
        AppMethodBeat.i(135358);
        PopupWindow popupWindow2 = this.popupWindow;
        if (popupWindow2 != null) {
            boolean isShowing = popupWindow2.isShowing();
            AppMethodBeat.o(135358);
            return isShowing;
        }
        AppMethodBeat.o(135358);
        return false;
    }

    @Override
    public void invalidate() {
        AppMethodBeat.i(135353);
        // postInvalidate queues the redraw on the UI thread, so this method can be called from
        // other threads.
        this.emitterView.postInvalidate();
        AppMethodBeat.o(135353);
    }

    @Override
    public void invalidateRect(int i, int i2, int i3, int i4) {
        AppMethodBeat.i(135354);
        // Forwards the rectangle as left, top, right, bottom to View.postInvalidate, so only that
        // area of the emitter view is redrawn.
        this.emitterView.postInvalidate(i, i2, i3, i4);
        AppMethodBeat.o(135354);
    }

    static {
        AppMethodBeat.i(135360);
        // Runs once when the class loads, so joinPointFactory is already set before any instance
        // can call show.
        initJoinPoints();
        AppMethodBeat.o(135360);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(135362);
        JoinPointFactory factory;
        // Builds one static part for the showAtLocation(View, int, int, int) call on PopupWindow
        // with a void return. Every show reuses it and changes only the target and the arguments.
        joinPointFactory = (factory = new JoinPointFactory("EmojiEmitterPopupWindow.java", EmojiEmitterPopup.class))
                .createMethodId("method-call",
                factory.makeMethodSignature("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int",
                "parent:gravity:x:y", "", "void"), 96);
        AppMethodBeat.o(135362);
    }

    /**
     * Each call dismisses the popup still showing and builds a new PopupWindow in the field, so
     * dismiss2 and isShowing act on the latest one.
     */
    public void show(View view) {
        try {
            AppMethodBeat.i(135357);
            // Dismisses the previous popup first so that a second show does not leave the old
            // window on screen.
            if (this.popupWindow != null && this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
            // The new popup wraps the same emitter view, so handler and drawing state carry over
            // between shows.
            this.popupWindow = new PopupWindow(this.emitterView);
            this.popupWindow.setWidth(this.width);
            this.popupWindow.setHeight(this.height);
            int offset = ImeEventHub.counterC;
            int[] coordinates = ServiceLocator2.get(ImeHost.class).getCoordinates();
            // x is counterC plus coordinates[0] plus the viewport height. For example, counterC
            // 10, coordinates[0] 20 and height 300 give x = 330.
            int i = offset + (coordinates[0] + ServiceLocator2.get(ViewportInfo.class).getHeight());
            int i1 = coordinates[1] + 0;
            // Reports the showAtLocation call to the join point hook before it runs
            JoinPoint newInvoker = JoinPointFactory.newInvoker(joinPointFactory, this, this.popupWindow, new Object[]{view, Boxing.boxInt(51), Boxing.boxInt(i), Boxing.boxInt(i1)});
            PopupShowAspect.aspectOf().beforeShowAtLocation(newInvoker);
            this.popupWindow.showAtLocation(view, 51, i, i1);
            AppMethodBeat.o(135357);
        } catch (Throwable th) {
            // Passes any Throwable, checked or not, to the caller unchanged through rethrow
            // instead of wrapping it.
            throw rethrow(th);
        }
    }

    public void setEmitterHandler(EmitterHandler emitterHandler) {
        AppMethodBeat.i(135359);
        EmojiEmitterView emojiEmitterView = this.emitterView;
        // Skips the handler update when the emitter view is null.
        if (emojiEmitterView != null) {
            emojiEmitterView.setEmojiEmitterHandler(emitterHandler);
        }
        AppMethodBeat.o(135359);
    }

    /**
     * Static accessor that the anonymous Runnable in dismiss2 uses to read the current popup field
     * when it runs.
     */
    public static PopupWindow getPopupWindow(EmojiEmitterPopup emojiEmitterPopup) {
        return emojiEmitterPopup.popupWindow;
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as it
     * is. The declared RuntimeException return only lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
