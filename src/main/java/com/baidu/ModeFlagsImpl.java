package com.baidu;

/** How the keyboard's window is shown. */
public class ModeFlagsImpl implements PluginUiContract.ModeFlags {
    @Override
    public boolean isFloating() {
        return ImeGlobal.floatMode > 0;
    }

    @Override
    public boolean isSplit() {
        return ImeGlobal.isSplitMode();
    }

    @Override
    public boolean isOneHanded() {
        return ImeGlobal.isOneHandMode();
    }

    @Override
    public boolean isEnabled() {
        return isFloating() || isSplit() || isOneHanded();
    }
}
