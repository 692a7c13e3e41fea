/*
 * Fluent facade for building a dialog: the constructor obtains an inner ComposeDialogBuilder from
 * the SettingsProvider that resolveModule finds and initializes it with the context and a style,
 * each setter forwards one value to that inner builder and returns this for chaining, and create
 * or showDialog produce the Dialog and pass it to the DefaultComposeDialogModule's
 * dispatchCreated. Every method and constructor brackets its work with AppMethodBeat.i and
 * AppMethodBeat.o called with the same number. Settings take effect only through the inner
 * builder, so their order and overwrite rules are those of its methods.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DialogBuilder {
    /**
     * Inner builder that holds every setting; assigned once in a constructor, and each
     * DialogBuilder gets the one returned by its own getSettings call.
     */
    public final ComposeDialogBuilder builder;

    /**
     * Same as the two-argument constructor with style 0; init runs before the constructor returns,
     * so the setters reach a builder that init has already run on.
     */
    public DialogBuilder(Context context) {
        AppMethodBeat.i(53366);
        this.builder = resolveModule().getSettings();
        this.builder.init(context, 0);
        AppMethodBeat.o(53366);
    }

    public DialogBuilder(Context context, int style) {
        AppMethodBeat.i(53372);
        this.builder = resolveModule().getSettings();
        this.builder.init(context, style);
        AppMethodBeat.o(53372);
    }

    /**
     * Prefers the implementation held by DefaultComposeDialogModule and, only when that is null,
     * asks ModuleManager2 for a SettingsProvider directly; a lookup failure there is turned into
     * an IllegalStateException telling the caller to initialize the module first.
     */
    public static SettingsProvider resolveModule() {
        AppMethodBeat.i(53383);
        SettingsProvider settingsProvider = ModuleManager2.get(DefaultComposeDialogModule.class).getImplementation();
        // Fall back to the default implementation when none was configured
        if (settingsProvider == null) {
            try {
                settingsProvider = ModuleManager2.get(SettingsProvider.class);
            } catch (IllegalStateException e) {
                IllegalStateException illegalStateException = new IllegalStateException("NO default implementation, You should call Coco.findModule(IComposeDialog.class).init(xxx) first.");
                // Closes the trace pair on the throwing path too, so the i call still has its
                // matching o.
                AppMethodBeat.o(53383);
                throw illegalStateException;
            }
        }
        AppMethodBeat.o(53383);
        return settingsProvider;
    }

    public Context getContext() {
        AppMethodBeat.i(53388);
        Context context = this.builder.getContext();
        AppMethodBeat.o(53388);
        return context;
    }

    public DialogBuilder setTitleRes(int titleRes) {
        AppMethodBeat.i(53393);
        this.builder.setTitle(titleRes);
        AppMethodBeat.o(53393);
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        AppMethodBeat.i(53399);
        this.builder.setTitle(title);
        AppMethodBeat.o(53399);
        return this;
    }

    /**
     * Passes the resource id to the inner builder's int overload of setMessage.
     */
    public DialogBuilder setMessageRes(int messageRes) {
        AppMethodBeat.i(53409);
        this.builder.setMessage(messageRes);
        AppMethodBeat.o(53409);
        return this;
    }

    /** The dialog's body text; a later setMessage replaces it. */
    public DialogBuilder setNeutralText(CharSequence neutralText) {
        AppMethodBeat.i(53417);
        this.builder.setMessage(neutralText);
        AppMethodBeat.o(53417);
        return this;
    }

    /**
     * Unlike setMessage and setNeutralText, which both call the inner setMessage, this goes to the
     * inner setMessage2.
     */
    public DialogBuilder setMessageText(CharSequence messageText) {
        AppMethodBeat.i(53423);
        this.builder.setMessage2(messageText);
        AppMethodBeat.o(53423);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        AppMethodBeat.i(53430);
        this.builder.setMessage(message);
        AppMethodBeat.o(53430);
        return this;
    }

    /**
     * Passes the icon resource id to the inner builder's int overload of setIcon.
     */
    public DialogBuilder setIconRes(int revId) {
        AppMethodBeat.i(53437);
        this.builder.setIcon(revId);
        AppMethodBeat.o(53437);
        return this;
    }

    public DialogBuilder setIcon(Drawable icon) {
        AppMethodBeat.i(53442);
        this.builder.setIcon(icon);
        AppMethodBeat.o(53442);
        return this;
    }

    /**
     * Each button has an int variant and a CharSequence variant, such as setNegativeButton and
     * setNegativeButtonText. The callers put the confirming button (yes, confirm) through
     * setNegativeButton and the one that backs out through setPositiveButton, and their listeners
     * take the confirming click as BUTTON_POSITIVE: setNegativeButton sets the inner builder's
     * positive button, setPositiveButton its negative one.
     */
    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53449);
        this.builder.setPositiveButton(textId, listener);
        AppMethodBeat.o(53449);
        return this;
    }

    public DialogBuilder setNegativeButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53458);
        this.builder.setPositiveButton(text, listener);
        AppMethodBeat.o(53458);
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53472);
        this.builder.setNegativeButton(textId, listener);
        AppMethodBeat.o(53472);
        return this;
    }

    public DialogBuilder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53478);
        this.builder.setNegativeButton(text, listener);
        AppMethodBeat.o(53478);
        return this;
    }

    /**
     * The neutral pair forwards straight to the inner neutral button, without the swap the other
     * two pairs use.
     */
    public DialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53490);
        this.builder.setNeutralButton(textId, listener);
        AppMethodBeat.o(53490);
        return this;
    }

    public DialogBuilder setNeutralButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53498);
        this.builder.setNeutralButton(text, listener);
        AppMethodBeat.o(53498);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        AppMethodBeat.i(53512);
        this.builder.setCancelable(cancelable);
        AppMethodBeat.o(53512);
        return this;
    }

    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        AppMethodBeat.i(53520);
        this.builder.setOnCancelListener(listener);
        AppMethodBeat.o(53520);
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        AppMethodBeat.i(53526);
        this.builder.setOnDismissListener(listener);
        AppMethodBeat.o(53526);
        return this;
    }

    /**
     * setItems, setAdapter and the two choice setters pass their arrays and listeners on
     * unchanged; the single-choice variant takes one checked index, the multi-choice variant a
     * boolean array.
     */
    public DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53547);
        this.builder.setItems(items, listener);
        AppMethodBeat.o(53547);
        return this;
    }

    public DialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53554);
        this.builder.setAdapter(adapter, listener);
        AppMethodBeat.o(53554);
        return this;
    }

    public DialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        AppMethodBeat.i(53570);
        this.builder.setMultiChoiceItems(items, checkedItems, listener);
        AppMethodBeat.o(53570);
        return this;
    }

    public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItems, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(53592);
        this.builder.setSingleChoiceItems(items, checkedItems, listener);
        AppMethodBeat.o(53592);
        return this;
    }

    /**
     * A layout resource id goes to the inner setView(int), while setCustomViewHolder uses
     * setView(View) and setCustomView uses setView2, so the two View setters reach different inner
     * methods.
     */
    public DialogBuilder setLayoutRes(int layoutRes) {
        AppMethodBeat.i(53614);
        this.builder.setView(layoutRes);
        AppMethodBeat.o(53614);
        return this;
    }

    public DialogBuilder setCustomViewHolder(View customViewHolder) {
        AppMethodBeat.i(53619);
        this.builder.setView(customViewHolder);
        AppMethodBeat.o(53619);
        return this;
    }

    public DialogBuilder setCustomView(View customView) {
        AppMethodBeat.i(53625);
        this.builder.setView2(customView);
        AppMethodBeat.o(53625);
        return this;
    }

    /**
     * This only calls the inner builder's enableLinks (links in the texts become clickable
     * once shown) and returns this builder. Use showDialog to get the Dialog back from the inner
     * builder's show.
     */
    public DialogBuilder enableLinks() {
        AppMethodBeat.i(53629);
        this.builder.enableLinks();
        AppMethodBeat.o(53629);
        return this;
    }

    public DialogBuilder setTypeface(Typeface typeface) {
        AppMethodBeat.i(53635);
        this.builder.setTypeface(typeface);
        AppMethodBeat.o(53635);
        return this;
    }

    /**
     * The style resource id is handed to the inner builder's setHint.
     */
    public DialogBuilder setStyleRes(int styleRes) {
        AppMethodBeat.i(53640);
        this.builder.setHint(styleRes);
        AppMethodBeat.o(53640);
        return this;
    }

    /**
     * Builds without showing, then reports the new dialog to DefaultComposeDialogModule before the
     * caller can show it. The cast to T is unchecked: if T names a type the built dialog is not,
     * the ClassCastException appears at the caller's assignment, not here.
     */
    public <T extends Dialog> T create() {
        AppMethodBeat.i(53651);
        Dialog create = this.builder.build();
        ModuleManager2.get(DefaultComposeDialogModule.class).dispatchCreated(create);
        AppMethodBeat.o(53651);
        return (T) create;
    }

    /**
     * Lets the inner builder build and show in one call; the created-dialog dispatch happens after
     * the dialog is already showing, unlike create.
     */
    public <T extends Dialog> T showDialog() {
        AppMethodBeat.i(53653);
        Dialog show = this.builder.show();
        ModuleManager2.get(DefaultComposeDialogModule.class).dispatchCreated(show);
        AppMethodBeat.o(53653);
        return (T) show;
    }
}
