package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

/**
 * The dialog builder that a {@link SettingsProvider} hands out, such as {@link AlertDialogBuilder}.
 * {@link #init} runs first and binds the builder to a context and a theme; every setter then
 * returns the builder for chaining, and {@link #build} or {@link #show} makes the dialog.
 */
public interface ComposeDialogBuilder {

    /** Binds the builder to the context and theme; must run before any other call. */
    void init(Context context, int theme);

    /** The context that the dialog is built with. */
    Context getContext();

    ComposeDialogBuilder setTitle(int titleId);

    ComposeDialogBuilder setTitle(CharSequence text);

    ComposeDialogBuilder setMessage(int textId);

    /** A secondary line of text under the title; builders without one ignore it. */
    ComposeDialogBuilder setSubtitle(CharSequence text);

    /** Sets the message, like {@link #setMessage(CharSequence)}. */
    ComposeDialogBuilder setMessage2(CharSequence message);

    ComposeDialogBuilder setMessage(CharSequence text);

    ComposeDialogBuilder setIcon(int iconId);

    ComposeDialogBuilder setIcon(Drawable drawable);

    ComposeDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    ComposeDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener);

    ComposeDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    ComposeDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener);

    ComposeDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener);

    ComposeDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener);

    ComposeDialogBuilder setCancelable(boolean flag);

    ComposeDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    ComposeDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener);

    ComposeDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener);

    ComposeDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener);

    ComposeDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener);

    ComposeDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
            DialogInterface.OnClickListener listener);

    /** The dialog's content from a layout resource. */
    ComposeDialogBuilder setView(int viewId);

    ComposeDialogBuilder setView(View view);

    /** A second way to set the content view; builders may place it differently. */
    ComposeDialogBuilder setView2(View view);

    /** Makes the links in the dialog's texts clickable once it is shown. */
    ComposeDialogBuilder enableLinks();

    ComposeDialogBuilder setTypeface(Typeface typeface);

    /** An extra resource (style or hint) that builders may use; others ignore it. */
    ComposeDialogBuilder setHint(int message);

    /** Makes the dialog from the builder's current state without showing it. */
    Dialog build();

    /** Makes the dialog and shows it. */
    Dialog show();
}
