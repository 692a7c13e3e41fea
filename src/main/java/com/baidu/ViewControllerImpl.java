package com.baidu;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The keyboard's key view as a plugin sees it: the keys of the keymap in use (their codes, types
 * and states, the one selected), and the view's size and place.
 */
public class ViewControllerImpl implements PluginUiContract.ViewController {
    private int selectedIndex = -1;

    private static SoftKeyboardView view() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getKeymapViewManager().getKeymapView();
    }

    private static KeyboardPanel panel() {
        SoftKeyboardView view = view();
        return view == null ? null : view.currentKeymap;
    }

    private static KeyItem2[] keys() {
        KeyboardPanel panel = panel();
        KeyMapParams params = panel == null ? null : panel.getCurrentPanel();
        return params == null || params.keys == null ? new KeyItem2[0] : params.keys;
    }

    private static KeyItem2 key(int index) {
        KeyItem2[] keys = keys();
        return index < 0 || index >= keys.length ? null : keys[index];
    }

    @Override
    public byte getKeyType(int index) {
        KeyItem2 key = key(index);
        return key == null ? 0 : (byte) key.getType();
    }

    @Override
    public int getKeyCount() {
        return keys().length;
    }

    @Override
    public void setKeyType(int index, byte type) {
        KeyItem2 key = key(index);
        if (key != null) {
            key.setType(type);
            invalidate();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        View view = view();
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    @Override
    public short getKeyCode(int index) {
        KeyItem2 key = key(index);
        return key == null ? 0 : (short) key.code;
    }

    @Override
    public void selectKey(int index) {
        selectedIndex = key(index) == null ? -1 : index;
        invalidate();
    }

    @Override
    public int getWidth() {
        View view = view();
        return view == null ? 0 : view.getWidth();
    }

    @Override
    public int getHeight() {
        View view = view();
        return view == null ? 0 : view.getHeight();
    }

    @Override
    public Typeface getTypeface() {
        SoftKeyboardView view = view();
        return view == null || view.paint == null || view.paint.getTypeface() == null ? Typeface.DEFAULT : view.paint.getTypeface();
    }

    @Override
    public boolean isShown() {
        View view = view();
        return view != null && view.isShown();
    }

    @Override
    public void invalidate() {
        View view = view();
        if (view != null) {
            view.postInvalidate();
        }
    }

    @Override
    public int getLeft() {
        View view = view();
        return view == null ? 0 : view.getLeft();
    }

    @Override
    public Rect getBounds() {
        Rect bounds = new Rect();
        View view = view();
        if (view != null) {
            view.getGlobalVisibleRect(bounds);
        }
        return bounds;
    }

    /** The keyboard hands no gesture handler of its own to plugins. */
    @Override
    public PluginUiContract.GestureHandler getGestureHandler() {
        return null;
    }

    @Override
    public int getTop() {
        View view = view();
        return view == null ? 0 : view.getTop();
    }

    @Override
    public View getView() {
        return view();
    }

    @Override
    public boolean isAttached() {
        View view = view();
        return view != null && view.isAttachedToWindow();
    }

    @Override
    public void refresh() {
        View view = view();
        if (view != null) {
            view.requestLayout();
            view.postInvalidate();
        }
    }

    /** The rows of keys: keys on one line share their top. */
    @Override
    public int getRowCount() {
        return rows().size();
    }

    /** The most keys that one row holds. */
    @Override
    public int getColumnCount() {
        int columns = 0;
        for (int count : rows().values()) {
            columns = Math.max(columns, count);
        }
        return columns;
    }

    private static Map<Integer, Integer> rows() {
        Map<Integer, Integer> rows = new HashMap<>();
        for (KeyItem2 key : keys()) {
            Integer count = rows.get(key.bounds.top);
            rows.put(key.bounds.top, count == null ? 1 : count + 1);
        }
        return rows;
    }

    /** Which keys take touches now. */
    @Override
    public boolean[] getKeyStates() {
        KeyItem2[] keys = keys();
        boolean[] states = new boolean[keys.length];
        for (int i = 0; i < keys.length; i++) {
            states[i] = keys[i].active;
        }
        return states;
    }

    @Override
    public int getSelectedIndex() {
        return key(selectedIndex) == null ? -1 : selectedIndex;
    }

    /** The type of the keymap in use. */
    @Override
    public byte getLayoutType() {
        SoftKeyboardView view = view();
        return view == null ? 0 : view.keymapType;
    }

    /** The keyboard type (style) of the keymap in use. */
    @Override
    public int getStyle() {
        KeyboardPanel panel = panel();
        return panel == null ? 0 : panel.keyboardType;
    }

    @Override
    public View getContainerView() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getKeymapViewManager().getContainer();
    }
}
