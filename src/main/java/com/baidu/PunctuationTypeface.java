/*
 * Keeps one process-wide holder of a Typeface; init creates it and getInstance fetches it,
 * throwing before init and after release. The apply methods reach TextViews directly or through
 * view groups, activity and dialog windows and toasts, and set the held typeface whenever the
 * passed string is non-null. Separately, a static table stores one horizontal offset for each
 * entry of punctuationChars. The offsets are measured from a rendered 32-pixel glyph or parsed
 * from a "code:offset" list, can be written back out in that form, and computeOffset scales them
 * to a font size.
 */
package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PunctuationTypeface {
    public static PunctuationTypeface instance = null;
    /**
     * The order of this array defines the slots of charOffsets; every lookup, parse and serialize
     * matches characters by their position here.
     */
    public static final char[] punctuationChars = {12290, 12289, 12298, 12299, 65292, 65306, 65307, 65311, 65281, 65288, 65289, 65374, 65286};
    /**
     * Null until cacheCharOffsets or a successful parse fills it; computeOffset returns 0 while it
     * is null, and serializeOffsetTable needs it set.
     */
    public static short[] charOffsets = null;
    public Typeface typeface = null;

    /**
     * The argument is not kept; typeface stays null until setTypeface is called.
     */
    public PunctuationTypeface(Application app) {
    }

    public static synchronized void init(Application base) {
        AppMethodBeat.i(38989);
        instance = new PunctuationTypeface(base);
        AppMethodBeat.o(38989);
    }

    public static synchronized void release() {
        synchronized (PunctuationTypeface.class) {
            instance = null;
        }
    }

    public static synchronized PunctuationTypeface getInstance() {
        synchronized (PunctuationTypeface.class) {
            AppMethodBeat.i(38996);
            if (instance != null) {
                PunctuationTypeface punctuationTypeface = instance;
                AppMethodBeat.o(38996);
                return punctuationTypeface;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Instance is not initialized yet. Call initialize() first.");
            AppMethodBeat.o(38996);
            throw illegalArgumentException;
        }
    }

    /**
     * Needs init first; a null typeface leaves the Paint with its default font.
     */
    public static void refreshOffsets() {
        AppMethodBeat.i(39001);
        cacheCharOffsets(getInstance().getTypeface());
        AppMethodBeat.o(39001);
    }

    /**
     * One 32x32 bitmap, canvas, paint and pixel buffer are reused for every character, so the
     * offsets are in units of a 32-pixel glyph, which computeOffset rescales. Text is centered on
     * x 16 with its baseline on the bottom edge.
     */
    public static void cacheCharOffsets(Typeface typeface) {
        AppMethodBeat.i(39013);
        int len = punctuationChars.length;
        short[] offsets = new short[len];
        int glyphSize = 32;
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_4444);
        int[] pixels = new int[(32 * 32)];
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32);
        for (int i = 0; i < len; i++) {
            offsets[i] = measureGlyphOffset(punctuationChars[i], canvas, bitmap, paint, glyphSize, pixels);
        }
        charOffsets = offsets;
        AppMethodBeat.o(39013);
    }

    // Horizontal shift that centers the drawn glyph inside its square cell
    public static short measureGlyphOffset(char c, Canvas canvas, Bitmap bitmap, Paint paint, int glyphSize, int[] pixels) {
        AppMethodBeat.i(39044);
        // Clearing is needed because the bitmap is reused; leftover ink from the previous
        // character would widen the measured span.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawText(String.valueOf(c), (float) (glyphSize >> 1), (float) glyphSize, paint);
        bitmap.getPixels(pixels, 0, glyphSize, 0, 0, glyphSize, glyphSize);
        int minX = glyphSize;
        int maxX = 0;
        int pos = 0;
        // Scans all 1024 pixels row by row, takes the column as pos % glyphSize and tracks the
        // leftmost and rightmost non-transparent columns.
        while (pos < glyphSize * glyphSize) {
            if (pixels[pos] != 0) {
                int x = pos % glyphSize;
                if (x < minX) {
                    minX = x;
                }
                if (x > maxX) {
                    maxX = x;
                }
            }
            pos++;
        }
        // Shift that moves the middle of the ink span to the middle of the cell: columns 4 to 19
        // give (32 - 19 - 4) >> 1 = 4. A blank cell leaves minX at 32 and maxX at 0, and a
        // one-column span has equal ends, so both give 0.
        short val = maxX > minX ? (short) ((glyphSize - maxX - minX) >> 1) : 0;
        AppMethodBeat.o(39044);
        return val;
    }

    /**
     * Scales the stored 32-pixel offset linearly, so offset 4 at font size 48 gives 4 * 48 / 32 =
     * 6, truncated toward zero; characters not in the table give 0.
     */
    public static int computeOffset(int fontSize, char character) {
        if (charOffsets != null) {
            int i = 0;
            while (i < punctuationChars.length) {
                if (character != punctuationChars[i]) {
                    i++;
                } else {
                    return (charOffsets[i] * fontSize) / 32;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Expects comma-separated "code:offset" items with decimal numbers, the form
     * serializeOffsetTable writes. It replaces charOffsets only when the number of matched items
     * equals the number of table slots.
     */
    public static boolean parseOffsetTable(String offsetsString) {
        AppMethodBeat.i(39065);
        if (offsetsString.equals("")) {
            AppMethodBeat.o(39065);
            return false;
        }
        try {
            String[] items = offsetsString.split(",");
            short[] offsets = new short[punctuationChars.length];
            int count = 0;
            int length = items.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String item = items[i];
                String[] code_offset = item.split(":");
                // Items without exactly one colon and codes not in the table are skipped; a
                // repeated code overwrites its slot and counts again toward the total.
                if (code_offset.length == 2) {
                    char character = (char) Integer.parseInt(code_offset[0]);
                    short offset = Short.parseShort(code_offset[1]);
                    int j = 0;
                    while (true) {
                        if (j >= punctuationChars.length) {
                            break;
                        } else if (punctuationChars[j] == character) {
                            offsets[j] = offset;
                            count++;
                            break;
                        } else {
                            j++;
                        }
                    }
                }
                i++;
            }
            if (count != punctuationChars.length) {
                AppMethodBeat.o(39065);
                return false;
            }
            charOffsets = offsets;
            AppMethodBeat.o(39065);
            return true;
        } catch (Exception e) {
            AppMethodBeat.o(39065);
            return false;
        }
    }

    public static String serializeOffsetTable() {
        AppMethodBeat.i(39028);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < punctuationChars.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(Integer.toString(punctuationChars[i]));
            sb.append(":");
            sb.append((int) charOffsets[i]);
        }
        String builder = sb.toString();
        AppMethodBeat.o(39028);
        return builder;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * A null string skips the change; otherwise the held typeface, which may be null, is set.
     */
    public <V extends TextView> void applyToTextView(V v, String str) {
        AppMethodBeat.i(39088);
        if (str == null) {
            AppMethodBeat.o(39088);
            return;
        }
        v.setTypeface(this.typeface);
        AppMethodBeat.o(39088);
    }

    public <V extends TextView> void applyToTextViewWithFlag(V v, String str, int flag) {
        AppMethodBeat.i(39100);
        if (str == null) {
            AppMethodBeat.o(39100);
            return;
        }
        v.setTypeface(this.typeface);
        AppMethodBeat.o(39100);
    }

    /**
     * Recurses depth-first into nested groups and sets the typeface on every TextView leaf,
     * skipping other views.
     */
    public <V extends ViewGroup> void applyToViewGroup(V v, String str) {
        AppMethodBeat.i(39117);
        if (str == null) {
            AppMethodBeat.o(39117);
            return;
        }
        int len = v.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = v.getChildAt(i);
            if (view instanceof ViewGroup) {
                applyToViewGroup((ViewGroup) view, str);
            } else if (view instanceof TextView) {
                applyToTextView((TextView) view, str);
            }
        }
        AppMethodBeat.o(39117);
    }

    public <V extends ViewGroup> void applyToViewGroupWithFlag(V v, String str, int flag) {
        AppMethodBeat.i(39139);
        if (str == null) {
            AppMethodBeat.o(39139);
            return;
        }
        int len = v.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = v.getChildAt(i);
            if (view instanceof ViewGroup) {
                applyToViewGroupWithFlag((ViewGroup) view, str, flag);
            } else if (view instanceof TextView) {
                applyToTextViewWithFlag((TextView) view, str, flag);
            }
        }
        AppMethodBeat.o(39139);
    }

    public void applyToActivity(Activity activity, String str) {
        AppMethodBeat.i(39204);
        applyToActivityWithFlag(activity, str, 0);
        AppMethodBeat.o(39204);
    }

    /**
     * Starting at the window's decor view reaches every view in the window.
     */
    public void applyToActivityWithFlag(Activity activity, String str, int flag) {
        AppMethodBeat.i(39216);
        applyToViewGroupWithFlag((ViewGroup) activity.getWindow().getDecorView(), str, flag);
        AppMethodBeat.o(39216);
    }

    public <D extends Dialog> void applyToDialog(D d, String str) {
        AppMethodBeat.i(39225);
        applyToDialogWithFlag(d, str, 0);
        AppMethodBeat.o(39225);
    }

    public <D extends Dialog> void applyToDialogWithFlag(D d, String str, int flag) {
        AppMethodBeat.i(39237);
        applyToViewGroup((ViewGroup) d.getWindow().getDecorView(), str);
        AppMethodBeat.o(39237);
    }

    public Toast applyToToast(Toast toast, String str) {
        AppMethodBeat.i(39249);
        applyToToastWithFlag(toast, str, 0);
        AppMethodBeat.o(39249);
        return toast;
    }

    /**
     * When getView returns null, neither branch matches and the toast comes back unchanged.
     */
    public Toast applyToToastWithFlag(Toast toast, String str, int flag) {
        AppMethodBeat.i(39264);
        View view = toast.getView();
        if (view instanceof ViewGroup) {
            applyToViewGroupWithFlag((ViewGroup) toast.getView(), str, flag);
        } else if (view instanceof TextView) {
            applyToTextViewWithFlag((TextView) view, str, flag);
        }
        AppMethodBeat.o(39264);
        return toast;
    }
}
