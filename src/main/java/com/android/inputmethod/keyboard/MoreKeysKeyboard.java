package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * The small keyboard that pops up over a key with more keys: one row holding the key's more-keys.
 */
public class MoreKeysKeyboard extends Keyboard {

    public MoreKeysKeyboard(int id, int width, int height, List<Key> keys) {
        super(id, width, height, keys);
    }

    /**
     * Lays a key's more-keys out in one row above it. Each cell is as wide as the widest label
     * (measured with the given paint) and at least as wide as the parent key.
     */
    public static class Builder {
        private final Context context;
        private final Key parentKey;
        private final Keyboard parentKeyboard;
        private final Paint paint;

        public Builder(Context context, Key key, Keyboard parentKeyboard, Paint paint) {
            this.context = context;
            this.parentKey = key;
            this.parentKeyboard = parentKeyboard;
            this.paint = paint;
        }

        public MoreKeysKeyboard build() {
            String[] specs = parentKey.getMoreKeys();
            List<Key> keys = new ArrayList<>();
            int cellWidth = parentKey.getWidth();
            if (specs != null && paint != null) {
                for (String spec : specs) {
                    if (spec != null) {
                        cellWidth = Math.max(cellWidth, (int) Math.ceil(paint.measureText(spec)));
                    }
                }
            }
            int height = parentKey.getHeight();
            int x = 0;
            if (specs != null) {
                for (String spec : specs) {
                    if (spec == null || spec.isEmpty()) {
                        continue;
                    }
                    int code = spec.codePointCount(0, spec.length()) == 1 ? spec.codePointAt(0) : -4;
                    keys.add(new Key(code, spec, null, code == -4 ? spec : null, null, x, 0, cellWidth, height));
                    x += cellWidth;
                }
            }
            int id = parentKeyboard != null ? parentKeyboard.mId : 0;
            return new MoreKeysKeyboard(id, x, height, keys);
        }
    }
}
