/*
 * Keeps a vertical mini-keymap layout inside the container inherited from BaseContainerHolder
 * while the container's other children come and go. The constructor builds and attaches the layout
 * right after super, so the container must already be set by then. removeOtherViews clears every
 * other child and reports each removal to StackTraceRecorder, using a join point built once in the
 * static initializer. findSoleChild and createLayoutParams give the inherited container logic the
 * single non-keymap child and wrap-content params.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CandMiniKeymapPresenter extends BaseContainerHolder {
    public static JoinPoint.StaticPart removeViewJoinPoint = null;
    /**
     * Created once by createMiniKeymap; removeOtherViews and findSoleChild compare children
     * against it by identity.
     */
    public ViewGroup miniKeymapView;

    static {
        // Runs before any instance exists, so removeViewJoinPoint is set before removeOtherViews
        // reads it.
        AppMethodBeat.i(50345);
        initJoinPoints();
        AppMethodBeat.o(50345);
    }

    public CandMiniKeymapPresenter(Context context, ViewGroup al, SizeValue sizeValue) {
        super(al, sizeValue);
        AppMethodBeat.i(50307);
        createMiniKeymap(context);
        AppMethodBeat.o(50307);
    }

    // Describes the removeView call site so it can be reported before each removal.
    public static void initJoinPoints() {
        AppMethodBeat.i(50351);
        Factory builder;
        removeViewJoinPoint = (builder = new Factory("CandMiniKeymapPresenter.java", CandMiniKeymapPresenter.class))
                .makeSJP("method-call",
                builder.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 44);
        AppMethodBeat.o(50351);
    }

    public final void createMiniKeymap(Context ctx) {
        AppMethodBeat.i(50313);
        // The orientation 1 set next is LinearLayout.VERTICAL; the layout is then appended as the
        // container's last child.
        this.miniKeymapView = new LinearLayout(ctx);
        ((LinearLayout) this.miniKeymapView).setOrientation(1);
        this.container.addView(this.miniKeymapView);
        AppMethodBeat.o(50313);
    }

    @Override
    public void removeOtherViews() {
        try {
            AppMethodBeat.i(50325);
            // Walking from the last index down means each removal only shifts children already
            // visited, so none is skipped.
            for (int i = this.container.getChildCount() - 1; i >= 0; i--) {
                View child = this.container.getChildAt(i);
                if (child != this.miniKeymapView) {
                    ViewGroup parent = this.container;
                    // The join point carries this presenter, the container as target and the child
                    // as argument, and is reported before the removal happens.
                    JoinPoint joinPoint = Factory.makeJP(removeViewJoinPoint, this, parent, child);
                    StackTraceRecorder.getInstance().beforeRemoveView(joinPoint);
                    parent.removeView(child);
                }
            }
            AppMethodBeat.o(50325);
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked throwable from the recorder or the removal escape without
            // a throws clause; it never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public View findSoleChild() {
        AppMethodBeat.i(50336);
        int childCount = this.container.getChildCount();
        // Example: children [other, keymap] give childCount 2 and count 1, and the loop returns
        // other; with [a, b, keymap] count is 2 and the result is null. If the keymap is detached,
        // every child counts.
        int count = childCount;
        if (this.miniKeymapView.getParent() == this.container) {
            count--;
        }
        if (count == 1) {
            for (int i = childCount - 1; i >= 0; i--) {
                View child = this.container.getChildAt(i);
                if (child != this.miniKeymapView) {
                    AppMethodBeat.o(50336);
                    return child;
                }
            }
        }
        AppMethodBeat.o(50336);
        return null;
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        AppMethodBeat.i(50342);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        AppMethodBeat.o(50342);
        return params;
    }

    public ViewGroup getMiniKeymapView() {
        return this.miniKeymapView;
    }

    // Rethrows any throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
