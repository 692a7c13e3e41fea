package com.baidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the typeface that the user picked for the app's own text in step with dialogs and screens.
 * Dialogs are registered under a tag (such as "typefacename"); when the typeface setting changes, a
 * screen calls {@link #refresh} with that tag, and the text views of the screen's window and of the
 * dialogs registered under the tag take the current typeface again. Dialogs are held weakly.
 */
public final class DialogTagManager {
    private static volatile DialogTagManager instance;

    /** The registered dialogs, each with its tag. */
    private final List<Entry> entries = new ArrayList<>();

    private DialogTagManager() {
    }

    public static DialogTagManager getInstance() {
        if (instance == null) {
            synchronized (DialogTagManager.class) {
                if (instance == null) {
                    instance = new DialogTagManager();
                }
            }
        }
        return instance;
    }

    /** The typeface that text of the app takes now; null while none has been loaded. */
    public Typeface getTypeface() {
        return TypefaceHolder.getTypeface();
    }

    /** Registers the dialog under the tag and gives its text views the current typeface. */
    public synchronized void register(Dialog dialog, String tag) {
        if (dialog == null) {
            return;
        }
        prune();
        boolean known = false;
        for (Entry entry : entries) {
            if (entry.dialog.get() == dialog && equal(entry.tag, tag)) {
                known = true;
                break;
            }
        }
        if (!known) {
            entries.add(new Entry(dialog, tag));
        }
        apply(dialog, tag);
    }

    /** Gives the text views of the dialog's window the current typeface, without registering it. */
    public void apply(Dialog dialog, String tag) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            applyTo(window.getDecorView(), getTypeface());
        }
    }

    /**
     * Reloads the typeface and gives it to the text views of the activity's window and of the
     * showing dialogs registered under the tag.
     */
    public void refresh(Activity activity, String tag) {
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        TypefaceHolder.initTypeface(context != null ? context : activity);
        Typeface typeface = getTypeface();
        Window window = activity.getWindow();
        if (window != null) {
            applyTo(window.getDecorView(), typeface);
        }
        List<Dialog> dialogs = new ArrayList<>();
        synchronized (this) {
            prune();
            for (Entry entry : entries) {
                Dialog dialog = entry.dialog.get();
                if (dialog != null && equal(entry.tag, tag) && dialog.isShowing()) {
                    dialogs.add(dialog);
                }
            }
        }
        for (Dialog dialog : dialogs) {
            apply(dialog, tag);
        }
    }

    /** Sets the typeface on the view and every text view below it; a null typeface changes nothing. */
    private static void applyTo(View view, Typeface typeface) {
        if (view == null || typeface == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTo(group.getChildAt(i), typeface);
            }
        }
    }

    /** Drops the entries whose dialog is gone. */
    private void prune() {
        Iterator<Entry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().dialog.get() == null) {
                iterator.remove();
            }
        }
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A registered dialog and its tag. */
    private static final class Entry {
        final WeakReference<Dialog> dialog;
        final String tag;

        Entry(Dialog dialog, String tag) {
            this.dialog = new WeakReference<>(dialog);
            this.tag = tag;
        }
    }

    /** Gives the text views of the toast's view the current typeface (the tag names the setting). */
    public void applyTypeface(android.widget.Toast toast, String tag) {
        if (toast != null && toast.getView() != null) {
            applyTo(toast.getView(), getTypeface());
        }
    }
}
