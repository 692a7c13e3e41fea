package com.baidu;

import com.baidu.input.ImeService;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

/**
 * Sends the keyboard's command codes (ordinary key codes and the keyboard's own function codes
 * such as 0xF001 or 0xF00E) to the service's input controller, as if the key had been pressed.
 * The menus, panels and mini map use it through the service; the names that they call it by
 * ({@link #sendEvent}, {@link #dispatch}, {@link #dispatchKey}, {@link #handleKey},
 * {@link #onAction}, {@link #sendKey}) all do the same.
 */
public class ImeCommandSender {
    private final ImeService service;

    /** The cloud panel that the menu opened last, null while none. */
    public CloudPanel cloudPanel;

    /** The menu function clicked last, null before the first click. */
    public MenuFunction lastMenuFunction;

    public ImeCommandSender(ImeService service) {
        this.service = service;
    }

    /**
     * Presses the key {@code code} on the service's input controller, which then brings the input
     * view up to date (as after a key of the keyboard).
     *
     * @return whether the controller took the key (false while it is not made yet)
     */
    public boolean sendEvent(int code) {
        ImeInputController controller = service.inputController;
        if (controller == null || !controller.handleKeyPress2(code)) {
            return false;
        }
        controller.updateAfterInput();
        return true;
    }

    /** As {@link #sendEvent(int)}. */
    public boolean dispatch(int code) {
        return sendEvent(code);
    }

    /** As {@link #sendEvent(int)}. */
    public boolean dispatchKey(int code) {
        return sendEvent(code);
    }

    /** As {@link #sendEvent(int)}. */
    public boolean handleKey(int code) {
        return sendEvent(code);
    }

    /** As {@link #sendEvent(int)}. */
    public boolean onAction(int code) {
        return sendEvent(code);
    }

    /** As {@link #sendEvent(int)}. */
    public boolean sendKey(int code) {
        return sendEvent(code);
    }

    /** A menu entry was clicked: it is kept, and the input view refreshes on its next showing. */
    public void handleMenuClick(MenuFunction function) {
        lastMenuFunction = function;
        refreshInputView();
    }

    /** Marks the input view to be refreshed when it is shown next. */
    public void refreshInputView() {
        service.needRefreshEvent = true;
    }
}
