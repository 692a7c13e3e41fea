package com.baidu;

import com.baidu.input.ImeService;

/**
 * The switcher of the Chinese subtype (RenderEngineManager's primary engine; KeyboardSwitchManager
 * is the one of the other languages). Its input types and layouts are the Chinese input types of
 * the input mode controller: an input type id maps to the controller's type
 * (KeyboardLanguageSettings.toInputTypeCode) and a layout's type to its sub-mode
 * (KeyboardLanguageSettings.toVariantIndex), the same pairs that the input type chooser shows as
 * selected.
 */
public class PrimaryEngine extends BaseKeyboardSwitcher {
    /**
     * Slots per keymap id: InputModeController.getKeymapIdForType gives ids up to 48, and the
     * more-candidates list (MoreCandView) lays out keymap 87. The size is derived from those, not
     * given by the code.
     */
    private static final int SLOT_COUNT = 88;

    public PrimaryEngine() {
        super(new SafeArray<>(new KeyboardPanel[SLOT_COUNT]), new SafeArray<>(new DeviceLevel[SLOT_COUNT]));
    }

    private static InputModeController getModeController() {
        ImeService service = ImeGlobal.imeService;
        return service == null ? null : service.inputModeController;
    }

    /**
     * Entering the Chinese subtype from another language takes up the Chinese input type used last
     * (the cached one); the keymap is loaded by {@link #notifyLanguage}.
     */
    @Override
    public void performLanguageSwitch(InputLanguage from, InputLanguage to) {
        InputModeController controller = getModeController();
        if (controller == null || SubtypeLayoutFactory.isChineseSubtype(from)) {
            return;
        }
        byte cachedType = controller.getCachedType();
        if (cachedType > 0) {
            controller.switchType(cachedType, false);
        }
    }

    /** The Chinese subtype was selected: the keymap of the current input type is loaded. */
    @Override
    public void notifyLanguage(InputLanguage language, boolean popupUI) {
        InputModeController controller = getModeController();
        if (controller != null) {
            controller.refreshMode();
        }
    }

    /** Switches the input mode controller to the Chinese type of the input type. */
    @Override
    public void notifyInputType(InputType inputType, boolean popupUI) {
        InputModeController controller = getModeController();
        if (controller == null || inputType == null) {
            return;
        }
        byte type = KeyboardLanguageSettings.toInputTypeCode(inputType.getId());
        if (type != 0) {
            controller.switchToType(type);
        }
    }

    /**
     * Sets the sub-mode of the layout (the skin is reloaded when it changes, as on a sub-mode
     * command) and switches to the Chinese type of its input type. The layout is the type's from
     * then on: its mode flag (bit 0 for the full layout) keeps it, as the pad switches read it.
     */
    @Override
    public void notifyLayout(LayoutItem2 layout, boolean popupUI) {
        InputModeController controller = getModeController();
        if (controller == null || layout == null) {
            return;
        }
        byte previousSubMode = controller.getSubMode();
        byte subMode = KeyboardLanguageSettings.toVariantIndex(layout.getType());
        byte type = layout.getParent() == null ? 0 : KeyboardLanguageSettings.toInputTypeCode(layout.getParent().getId());
        if (subMode > 0) {
            controller.setSubMode(subMode);
            if (type != 0) {
                byte index = controller.getTypeKeyIndex(type);
                controller.modeFlags[index] = (byte) ((controller.modeFlags[index] & 0x10) | (subMode == 2 ? 1 : 0));
            }
            ImeGlobal.imeService.checkNeedReloadSkin(previousSubMode, subMode);
        }
        if (type != 0) {
            controller.switchToType(type);
        } else {
            controller.refreshMode();
        }
    }

    /** Shows the keymap of the keyboard id, as the other engine does. */
    @Override
    public void notifyKeyboardSwitch(int keyboardId, boolean needNoticeSelection) {
        SoftKeyboardView keyboardView = getKeyboardController();
        if (keyboardView != null) {
            keyboardView.switchKeymap((byte) keyboardId, true);
        }
    }

    /**
     * After a size change or when the soft map must be reloaded, the keymaps are released first;
     * then the keymap of the current type is loaded again.
     */
    @Override
    public void notifySceneRefresh(boolean needReloadSoftMap, boolean isEnabled) {
        if (changed || needReloadSoftMap) {
            shutdownIme();
        }
        InputModeController controller = getModeController();
        if (controller != null) {
            controller.refreshMode();
        }
    }
}
