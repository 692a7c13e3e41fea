package com.baidu;

/** The keymaps (levels) of the keyboard: the one in use, one by its id, and the values of its keys. */
public class CandidateControllerImpl implements PluginUiContract.CandidateController {
    private byte type;

    private static KeyboardPanel panel() {
        if (ImeGlobal.imeService == null) {
            return null;
        }
        SoftKeyboardView view = ImeGlobal.imeService.getKeymapViewManager().getKeymapView();
        return view == null ? null : view.currentKeymap;
    }

    /** The code of the key at this index of the keymap in use, or the fallback. */
    @Override
    public int getValue(byte index, int fallback) {
        KeyboardPanel panel = panel();
        KeyMapParams params = panel == null ? null : panel.getCurrentPanel();
        if (params == null || params.keys == null || index < 0 || index >= params.keys.length) {
            return fallback;
        }
        return params.keys[index].code;
    }

    @Override
    public DeviceLevel getCurrentLevel() {
        KeyboardPanel panel = panel();
        return panel == null || panel.getCurrentPanel() == null ? getLevel(type) : panel.getCurrentKeymap();
    }

    @Override
    public DeviceLevel getLevel(int id) {
        return ScaleConfigProvider.getLayoutAt(id);
    }

    @Override
    public void setType(byte type) {
        this.type = type;
    }
}
