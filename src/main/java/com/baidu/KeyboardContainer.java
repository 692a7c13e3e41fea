/*
 * Keeps one process-wide holder for a single KeyboardFloatingContainerView and forwards keyboard,
 * edit, touch and layout calls to it. The view exists only between createKeyboard and
 * removeKeyboard. Every other method checks the field first, so before creation or after removal,
 * actions do nothing and queries return 0, null or false. removeKeyboard tears the view down and
 * reports the removeView call to the trace dispatcher through a join point prepared in the static
 * initializer. It then detaches the view from its parent and clears the field, so a later
 * createKeyboard builds a fresh view.
 */
package com.baidu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyboardContainer implements View.OnTouchListener, Draggable {
    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed instance
     * once another thread has published it.
     */
    public static volatile KeyboardContainer instance;
    /**
     * Declared before the static block, so this null initializer runs first and initJoinPoints
     * then replaces it before removeKeyboard can use it.
     */
    public static JoinPoint.StaticPart removeViewJoinPoint = null;
    /**
     * Null until createKeyboard and again after removeKeyboard. Each forwarding method copies it
     * to a local, so a single read decides both the null test and the call.
     */
    public KeyboardFloatingContainerView keyboardView;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from creating two containers.
     */
    public static KeyboardContainer getInstance(Context context) {
        AppMethodBeat.i(142260);
        if (instance == null) {
            synchronized (KeyboardContainer.class) {
                if (instance == null) {
                    instance = new KeyboardContainer();
                }
            }
        }
        KeyboardContainer keyboardContainer = instance;
        AppMethodBeat.o(142260);
        return keyboardContainer;
    }

    public void createKeyboard(Context context) {
        AppMethodBeat.i(142262);
        // Calling this again while a view exists keeps the old view, so to build one with another
        // context, call removeKeyboard first.
        if (this.keyboardView == null) {
            this.keyboardView = new KeyboardFloatingContainerView(context);
        }
        AppMethodBeat.o(142262);
    }

    public void hideKeyboard() {
        AppMethodBeat.i(142261);
        // Hides by calling destroy on the view, but the field stays set; only removeKeyboard drops
        // the view.
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.destroy();
        }
        AppMethodBeat.o(142261);
    }

    public void showKeyboard() {
        AppMethodBeat.i(142273);
        // Shows by calling dismissAll on the view; like hiding, it does nothing before
        // createKeyboard.
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.dismissAll();
        }
        AppMethodBeat.o(142273);
    }

    public int getEditViewHeight() {
        AppMethodBeat.i(142290);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        // Height queries fall back to 0 without a view, so callers can add them without a null
        // check.
        if (keyboardFloatingContainerView == null) {
            AppMethodBeat.o(142290);
            return 0;
        }
        int editViewHeight = keyboardFloatingContainerView.getEditViewHeight();
        AppMethodBeat.o(142290);
        return editViewHeight;
    }

    public View getFloatMoveView() {
        AppMethodBeat.i(142266);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView == null) {
            AppMethodBeat.o(142266);
            return null;
        }
        View floatMoveView = keyboardFloatingContainerView.getFloatMoveView();
        AppMethodBeat.o(142266);
        return floatMoveView;
    }

    public ViewGroup getHandWritingContainer() {
        AppMethodBeat.i(142288);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView == null) {
            AppMethodBeat.o(142288);
            return null;
        }
        ViewGroup handWritingContainer = keyboardFloatingContainerView.getHandWritingContainer();
        AppMethodBeat.o(142288);
        return handWritingContainer;
    }

    /**
     * Returns the field directly, so the result is null before createKeyboard and after
     * removeKeyboard.
     */
    public View getKeyboardView() {
        return this.keyboardView;
    }

    public int getTopViewHeight() {
        AppMethodBeat.i(142291);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView == null) {
            AppMethodBeat.o(142291);
            return 0;
        }
        int topViewHeight = keyboardFloatingContainerView.getTopViewHeight();
        AppMethodBeat.o(142291);
        return topViewHeight;
    }

    /**
     * Forwards to toggleCorpusLayout on the view.
     */
    public void refreshLayout() {
        AppMethodBeat.i(142267);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.toggleCorpusLayout();
        }
        AppMethodBeat.o(142267);
    }

    public boolean isInEditMode() {
        AppMethodBeat.i(142287);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView == null) {
            AppMethodBeat.o(142287);
            return false;
        }
        boolean isInEditMode = keyboardFloatingContainerView.isInEditMode();
        AppMethodBeat.o(142287);
        return isInEditMode;
    }

    public boolean isShowing() {
        AppMethodBeat.i(142275);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView == null) {
            AppMethodBeat.o(142275);
            return false;
        }
        boolean isPopupShowing = keyboardFloatingContainerView.isPopupShowing();
        AppMethodBeat.o(142275);
        return isPopupShowing;
    }

    public int getControlViewHeight() {
        AppMethodBeat.i(142264);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView == null) {
            AppMethodBeat.o(142264);
            return 0;
        }
        int controlViewHeight = keyboardFloatingContainerView.getControlViewHeight();
        AppMethodBeat.o(142264);
        return controlViewHeight;
    }

    /**
     * Forwards to resetWindowPosition on the view.
     */
    public void resetState() {
        AppMethodBeat.i(142295);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.resetWindowPosition();
        }
        AppMethodBeat.o(142295);
    }

    public void removeKeyboard() {
        AppMethodBeat.i(142263);
        // Order matters: the view is hidden and released before it is detached, and the field is
        // cleared last, so the forwarding methods see null only once teardown is done.
        if (this.keyboardView != null) {
            hideKeyboard();
            this.keyboardView.release3();
            try {
                ViewGroup viewGroup = (ViewGroup) this.keyboardView.getParent();
                if (viewGroup != null) {
                    KeyboardFloatingContainerView view = this.keyboardView;
                    // The join point built in initJoinPoints is dispatched, carrying this
                    // container, the parent and the view, just before the real removeView.
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(removeViewJoinPoint, this, viewGroup, view);
                    TraceDispatcher.getInstance().dispatch(joinPoint);
                    viewGroup.removeView(view);
                }
            } catch (Exception e) {
                // detaching is best effort
            }
            // Cleared even when detaching threw, so a failed removal still leaves the container
            // ready for a new createKeyboard.
            this.keyboardView = null;
        }
        AppMethodBeat.o(142263);
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(142276);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView == null) {
            AppMethodBeat.o(142276);
            return false;
        }
        // Touch events go to the view's own handler; with no view, the event is reported as not
        // consumed.
        boolean onTouch = keyboardFloatingContainerView.onTouch(v, event);
        AppMethodBeat.o(142276);
        return onTouch;
    }

    /**
     * Forwards to updateTouchPosition on the view.
     */
    public void startEdit() {
        AppMethodBeat.i(142294);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.updateTouchPosition();
        }
        AppMethodBeat.o(142294);
    }

    /**
     * Forwards to hideCorpusLayout on the view.
     */
    public void stopEdit() {
        AppMethodBeat.i(142268);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.hideCorpusLayout();
        }
        AppMethodBeat.o(142268);
    }

    /**
     * Forwards to scheduleRefresh on the view.
     */
    public void onBack() {
        AppMethodBeat.i(142270);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.scheduleRefresh();
        }
        AppMethodBeat.o(142270);
    }

    /**
     * Forwards to scheduleHideTimer on the view.
     */
    public void onSearch() {
        AppMethodBeat.i(142279);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.scheduleHideTimer();
        }
        AppMethodBeat.o(142279);
    }

    public void setSoftViewVisible(int v) {
        AppMethodBeat.i(142265);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.setSoftViewVisible(v);
        }
        AppMethodBeat.o(142265);
    }

    /**
     * Passes the flag to setSwitchVisible on the view.
     */
    public void setFloatEnabled(boolean enabled) {
        AppMethodBeat.i(142274);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.setSwitchVisible(enabled);
        }
        AppMethodBeat.o(142274);
    }

    /**
     * Passes the given view to showPopup.
     */
    public void setFloatView(View view) {
        AppMethodBeat.i(142272);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.showPopup(view);
        }
        AppMethodBeat.o(142272);
    }

    /**
     * Passes the flag to showMenu.
     */
    public void setEditMode(boolean z) {
        AppMethodBeat.i(142278);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.showMenu(z);
        }
        AppMethodBeat.o(142278);
    }

    @Override // com.baidu.Draggable
    public void onDrag(int x, int y, int bottom) {
        AppMethodBeat.i(142277);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.onDrag(x, y, bottom);
        }
        AppMethodBeat.o(142277);
    }

    /**
     * Forwards to startEditing on the view.
     */
    public void onAttachedState() {
        AppMethodBeat.i(142280);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.startEditing();
        }
        AppMethodBeat.o(142280);
    }

    /**
     * Passes all six values, in the same order, to setSelectionFromExtract.
     */
    public void onLayoutChanged(int oldLeft, int oldTop, int oldRight, int oldBottom, int newLeft, int newTop) {
        AppMethodBeat.i(142281);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.setSelectionFromExtract(oldLeft, oldTop, oldRight, oldBottom, newLeft, newTop);
        }
        AppMethodBeat.o(142281);
    }

    public void onExtractedText(ExtractedText extractText) {
        AppMethodBeat.i(142282);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.onExtractedTextUpdate(extractText);
        }
        AppMethodBeat.o(142282);
    }

    /**
     * Passes the flag to refreshViews.
     */
    public void setEnabledState(boolean enabled) {
        AppMethodBeat.i(142284);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.refreshViews(enabled);
        }
        AppMethodBeat.o(142284);
    }

    /**
     * Registers the listener through addTouchListener. Nothing is kept here, so a listener passed
     * before createKeyboard is lost.
     */
    public void onInputEvent(KeyEventListener listener) {
        AppMethodBeat.i(142292);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.addTouchListener(listener);
        }
        AppMethodBeat.o(142292);
    }

    /**
     * Forwards to showFloatingMenu on the view.
     */
    public void onDismiss() {
        AppMethodBeat.i(142293);
        KeyboardFloatingContainerView keyboardFloatingContainerView = this.keyboardView;
        if (keyboardFloatingContainerView != null) {
            keyboardFloatingContainerView.showFloatingMenu();
        }
        AppMethodBeat.o(142293);
    }

    /** Hides the floating keyboard when it is showing, else shows it. */
    public void toggle() {
        // isShowing reads isPopupShowing. Without a view, this takes the showKeyboard branch,
        // which then does nothing as well.
        if (isShowing()) {
            hideKeyboard();
        } else {
            showKeyboard();
        }
    }

    static {
        // Runs once when the class loads and builds the join point that removeKeyboard dispatches.
        AppMethodBeat.i(142296);
        initJoinPoints();
        AppMethodBeat.o(142296);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(142297);
        JoinPointFactory factory = new JoinPointFactory("KeyboardFloatingContainer.java", KeyboardContainer.class);
        // Records a method-call join point for ViewGroup.removeView, which takes one View and
        // returns void, tied to the file name given to the factory.
        removeViewJoinPoint = factory.createMethodId("method-call", factory.getCallMethodExectionId("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 74);
        AppMethodBeat.o(142297);
    }
}
