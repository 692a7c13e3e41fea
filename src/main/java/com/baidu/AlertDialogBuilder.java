/*
 * Wraps the platform AlertDialog.Builder behind the ComposeDialogBuilder interface. Most setters
 * pass their arguments to the wrapped builder and return this so calls can be chained, and each
 * call sits between an AppMethodBeat.i/o pair with a matching number. The wrapped builder exists
 * only after init runs: the context constructors call it, but the no-argument constructor needs
 * init before any other call. The typeface and the links flag stay on this object, not on the
 * builder, and only showDialog applies them, after the dialog is shown. setSubtitle and setHint
 * accept their input and drop it.
 */
package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ListAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AlertDialogBuilder extends AppStateHolder implements ComposeDialogBuilder {

    /**
     * Null until init runs, and every forwarding method dereferences it.
     */
    public AlertDialog.Builder builder;
    /**
     * showDialog applies this through TextStyleHelper after the dialog is shown; null skips that
     * step.
     */
    public Typeface typeface;
    /**
     * Set by enableLinks and read only in showDialog, after the dialog is on screen.
     */
    public boolean fullScreen;

    @Override
    public ComposeDialogBuilder setNeutralButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(120);
        builder.setNeutralButton(text, listener);
        AppMethodBeat.o(120);
        return this;
    }

    /**
     * The platform builder has no subtitle, so the text is dropped and nothing changes.
     */
    @Override
    public ComposeDialogBuilder setSubtitle(CharSequence text) {
        return this;
    }

    /**
     * Each call replaces the wrapped builder and discards everything set on the old one; typeface
     * and fullScreen live on this object and survive.
     */
    @Override
    public void init(Context context, int theme) {
        AppMethodBeat.i(70);
        builder = new AlertDialog.Builder(context, theme);
        AppMethodBeat.o(70);
    }

    /**
     * Each call creates a new AlertDialog from the builder's current state; the typeface and link
     * flag are not applied here.
     */
    public final AlertDialog createDialog() {
        AppMethodBeat.i(182);
        AlertDialog dialog = builder.create();
        AppMethodBeat.o(182);
        return dialog;
    }

    /**
     * The platform builder gained setOnDismissListener in API 17 (JELLY_BEAN_MR1); on older
     * devices the listener is dropped and no dismiss callback is registered.
     */
    @Override
    public ComposeDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        AppMethodBeat.i(130);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setOnDismissListener(listener);
        }
        AppMethodBeat.o(130);
        return this;
    }

    /**
     * Accepts an int and ignores it.
     */
    @Override
    public ComposeDialogBuilder setHint(int message) {
        return this;
    }

    @Override
    public ComposeDialogBuilder setPositiveButton(int textId,
            DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(103);
        builder.setPositiveButton(textId, listener);
        AppMethodBeat.o(103);
        return this;
    }

    @Override
    public ComposeDialogBuilder setMessage(CharSequence text) {
        AppMethodBeat.i(92);
        builder.setMessage(text);
        AppMethodBeat.o(92);
        return this;
    }

    @Override
    public ComposeDialogBuilder enableLinks() {
        fullScreen = true;
        return this;
    }

    @Override
    public ComposeDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(139);
        builder.setItems(items, listener);
        AppMethodBeat.o(139);
        return this;
    }

    @Override
    public ComposeDialogBuilder setOnCancelListener(
            DialogInterface.OnCancelListener listener) {
        AppMethodBeat.i(127);
        builder.setOnCancelListener(listener);
        AppMethodBeat.o(127);
        return this;
    }

    /**
     * Has the same effect as setMessage(CharSequence): the message replaces any earlier one on the
     * builder.
     */
    @Override
    public ComposeDialogBuilder setMessage2(CharSequence message) {
        AppMethodBeat.i(88);
        builder.setMessage(message);
        AppMethodBeat.o(88);
        return this;
    }

    /**
     * checkedItem is the index shown as selected at first; the platform builder treats -1 as no
     * selection.
     */
    @Override
    public ComposeDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
            DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(156);
        builder.setSingleChoiceItems(items, checkedItem, listener);
        AppMethodBeat.o(156);
        return this;
    }

    @Override
    public ComposeDialogBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /**
     * checkedItems runs parallel to items, with one flag per entry.
     */
    @Override
    public ComposeDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener) {
        AppMethodBeat.i(147);
        builder.setMultiChoiceItems(items, checkedItems, listener);
        AppMethodBeat.o(147);
        return this;
    }

    @Override
    public ComposeDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(140);
        builder.setAdapter(adapter, listener);
        AppMethodBeat.o(140);
        return this;
    }

    /**
     * Order matters here: show runs first because AlertDialog builds its content views during
     * show, and both helpers work on those views. The link step and the typeface step are checked
     * separately, so both may apply.
     */
    public final AlertDialog showDialog() {
        AppMethodBeat.i(184);
        AlertDialog dialog = createDialog();
         dialog.show();
         if (fullScreen) {
             TextStyleHelper.enableDialogLinks(dialog);
         }
         if (typeface != null) {
             TextStyleHelper.applyDialogTypeface(dialog, typeface);
         }
         AppMethodBeat.o(184);
         return dialog;
    }

    @Override
    public ComposeDialogBuilder setNegativeButton(int textId,
            DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(109);
        builder.setNegativeButton(textId, listener);
        AppMethodBeat.o(109);
        return this;
    }

    @Override
    public ComposeDialogBuilder setCancelable(boolean flag) {
        AppMethodBeat.i(125);
        builder.setCancelable(flag);
        AppMethodBeat.o(125);
        return this;
    }

    @Override
    public ComposeDialogBuilder setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(112);
        builder.setNegativeButton(text, listener);
        AppMethodBeat.o(112);
        return this;
    }

    @Override
    public ComposeDialogBuilder setMessage(int textId) {
        AppMethodBeat.i(83);
        builder.setMessage(textId);
        AppMethodBeat.o(83);
        return this;
    }

    @Override
    public ComposeDialogBuilder setNeutralButton(int textId,
            DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(117);
        builder.setNeutralButton(textId, listener);
        AppMethodBeat.o(117);
        return this;
    }

    @Override
    public ComposeDialogBuilder setIcon(int iconId) {
        AppMethodBeat.i(97);
        builder.setIcon(iconId);
        AppMethodBeat.o(97);
        return this;
    }

    @Override
    public ComposeDialogBuilder setView(View view) {
        AppMethodBeat.i(165);
        builder.setView(view);
        AppMethodBeat.o(165);
        return this;
    }

    @Override
    public ComposeDialogBuilder setTitle(int titleId) {
        AppMethodBeat.i(74);
        builder.setTitle(titleId);
        AppMethodBeat.o(74);
        return this;
    }

    /**
     * The platform builder has this overload only from API 21 (LOLLIPOP); on older devices the id
     * is ignored and the dialog gets no custom view.
     */
    @Override
    public ComposeDialogBuilder setView(int viewId) {
        AppMethodBeat.i(164);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setView(viewId);
        }
        AppMethodBeat.o(164);
        return this;
    }

    /**
     * Creates the dialog without showing it and skips the link and typeface steps, so those
     * settings have no effect on this path.
     */
    @Override
    public Dialog build() {
        AppMethodBeat.i(196);
        AlertDialog dialog = createDialog();
        AppMethodBeat.o(196);
        return dialog;
    }

    /**
     * Identical to setView(View).
     */
    @Override
    public ComposeDialogBuilder setView2(View view) {
        AppMethodBeat.i(169);
        builder.setView(view);
        AppMethodBeat.o(169);
        return this;
    }

    @Override
    public ComposeDialogBuilder setTitle(CharSequence text) {
        AppMethodBeat.i(78);
        builder.setTitle(text);
        AppMethodBeat.o(78);
        return this;
    }

    /**
     * Runs the full showDialog path and returns the dialog typed as Dialog.
     */
    @Override
    public Dialog show() {
        AppMethodBeat.i(190);
        AlertDialog dialog = showDialog();
        AppMethodBeat.o(190);
        return dialog;
    }

    @Override
    public ComposeDialogBuilder setPositiveButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(107);
        builder.setPositiveButton(text, listener);
        AppMethodBeat.o(107);
        return this;
    }

    @Override
    public ComposeDialogBuilder setIcon(Drawable drawable) {
        AppMethodBeat.i(101);
        builder.setIcon(drawable);
        AppMethodBeat.o(101);
        return this;
    }

    /**
     * Reads the context from the wrapped builder, so it also needs init to have run first.
     */
    @Override
    public Context getContext() {
        AppMethodBeat.i(73);
        Context context = builder.getContext();
        AppMethodBeat.o(73);
        return context;
    }

    /**
     * A builder that is set up later with init.
     */
    public AlertDialogBuilder() {
    }

    /**
     * A builder over the context with the default dialog theme.
     */
    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * A builder over the context with the given dialog theme (0 for the default).
     */
    public AlertDialogBuilder(Context context, int theme) {
        init(context, theme);
    }
}
