package com.baidu;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The message holders of the keyboard's touch areas, one a type, and which of them show. The
 * holder last shown is the current one.
 */
public class TouchControllerImpl implements PluginUiContract.TouchController {
    private final Map<Byte, MessageHolder> holders = new HashMap<>();
    private final Set<Byte> visible = new HashSet<>();
    private byte current = -1;

    @Override
    public MessageHolder getCurrentHolder() {
        return current < 0 || !visible.contains(current) ? null : holders.get(current);
    }

    @Override
    public MessageHolder getHolder(byte type) {
        MessageHolder holder = holders.get(type);
        if (holder == null) {
            holder = new MessageHolder(String.valueOf(type));
            holders.put(type, holder);
        }
        return holder;
    }

    @Override
    public void setHolderVisible(byte type, boolean show) {
        if (show) {
            showHolder(type);
        } else {
            hideHolder(type);
        }
    }

    @Override
    public void showHolder(byte type) {
        getHolder(type);
        visible.add(type);
        current = type;
    }

    @Override
    public void hideHolder(byte type) {
        visible.remove(type);
        if (current == type) {
            current = -1;
        }
    }
}
