/*
 * Builds a dialog by forwarding each configuration call to a ComposeDialog obtained from a
 * factory, and returns itself so calls can be chained. defaultFactory looks up that factory
 * through ModuleRegistry, first through ComposeModuleProvider and then as a module of its own.
 * Each constructor calls defaultFactory, asks the factory for a dialog and initialises it with the
 * context and a height. The builder keeps no state besides delegate, so create and show return
 * whatever Dialog the delegate produces, cast to the type the caller chooses.
 */
package com.baidu.input.dialog.compose;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ModuleRegistry;
import com.baidu.ComposeModuleProvider;
import com.baidu.ComposeDialogFactory;
import com.baidu.ComposeDialog;

/**
 * description: 组合样式的Dialog构造器，实际构建委托给 {@link ComposeDialog}
 * 默认工厂见 {@link #defaultFactory()}，未设置实现时会抛出异常
 */
public class ComposeDialogBuilder {

    /**
     * Public and final: assigned once per builder in the constructor, and callers may also
     * configure it directly, which skips the trace calls in the setters.
     */
    public final ComposeDialog delegate;

    /**
     * description: 获取默认工厂
     */
    public static ComposeDialogFactory defaultFactory() {
        // The lookup is repeated on each call with no caching, so builders created later find a
        // factory that was registered later.
        AppMethodBeat.i(45821);
        // Exceptions thrown by this first lookup are not caught here and reach the caller.
        ComposeDialogFactory result = ModuleRegistry.findModule(ComposeModuleProvider.class).getDialogFactory();
        // The provider's factory takes priority; the direct ComposeDialogFactory lookup runs only
        // when the provider returns null.
        if (null == result) {
            try {
                result = ModuleRegistry.findModule(ComposeDialogFactory.class);
            } catch (IllegalStateException e) {
                // The lookup failure is replaced by a new IllegalStateException carrying a setup
                // hint; the caught exception is not attached as its cause.
                IllegalStateException exception = new IllegalStateException("NO default implementation, You should call Coco.findModule(IComposeDialog.class).init(xxx) first.");
                // The trace exit is recorded before throwing, so the failure path also closes the
                // trace entry opened above.
                AppMethodBeat.o(45821);
                throw exception;
            }
        }
        AppMethodBeat.o(45821);
        return result;
    }

    /**
     * description: 创建对象
     *
     * @param context 上下文
     */
    public ComposeDialogBuilder(Context context) {
        AppMethodBeat.i(45806);
        // If no factory is available, this throws from defaultFactory before delegate is assigned;
        // otherwise init receives height 0.
        delegate = defaultFactory().createDialog();
        delegate.init(context, 0);
        AppMethodBeat.o(45806);
    }

    /**
     * description: 创建对象
     *
     * @param context 上下文
     * @param height  Dialog 高度
     */
    public ComposeDialogBuilder(Context context, int height) {
        AppMethodBeat.i(45813);
        delegate = defaultFactory().createDialog();
        // The height is passed through unchanged; ElderGuideDialog passes
        // ViewGroup.LayoutParams.WRAP_CONTENT here.
        delegate.init(context, height);
        AppMethodBeat.o(45813);
    }

    /**
     * description: 获取上下文
     */
    public Context getContext() {
        AppMethodBeat.i(45825);
        // The context comes from the delegate, which received it in init; the builder holds no
        // context field of its own.
        Context result = delegate.getContext();
        AppMethodBeat.o(45825);
        return result;
    }

    /**
     * The setters below share one pattern: trace entry, one call to the delegate method of the
     * same name, trace exit, then return this for chaining.
     */
    public ComposeDialogBuilder setTitle(@StringRes int titleId) {
        AppMethodBeat.i(45830);
        delegate.setTitle(titleId);
        AppMethodBeat.o(45830);
        return this;
    }

    public ComposeDialogBuilder setTitle(CharSequence title) {
        AppMethodBeat.i(45835);
        delegate.setTitle(title);
        AppMethodBeat.o(45835);
        return this;
    }

    public ComposeDialogBuilder setMessage(@StringRes int messageId) {
        AppMethodBeat.i(45842);
        delegate.setMessage(messageId);
        AppMethodBeat.o(45842);
        return this;
    }

    /**
     * setDescription and setMessage2 call their own delegate methods, separate from setMessage;
     * what each shows is up to the delegate.
     */
    public ComposeDialogBuilder setDescription(CharSequence message) {
        AppMethodBeat.i(45848);
        delegate.setDescription(message);
        AppMethodBeat.o(45848);
        return this;
    }

    public ComposeDialogBuilder setMessage2(CharSequence message) {
        AppMethodBeat.i(45853);
        delegate.setMessage2(message);
        AppMethodBeat.o(45853);
        return this;
    }

    public ComposeDialogBuilder setMessage(CharSequence message) {
        AppMethodBeat.i(45857);
        delegate.setMessage(message);
        AppMethodBeat.o(45857);
        return this;
    }

    public ComposeDialogBuilder setIcon(@DrawableRes int iconId) {
        AppMethodBeat.i(45864);
        delegate.setIcon(iconId);
        AppMethodBeat.o(45864);
        return this;
    }

    public ComposeDialogBuilder setIcon(Drawable icon) {
        AppMethodBeat.i(45871);
        delegate.setIcon(icon);
        AppMethodBeat.o(45871);
        return this;
    }

    /**
     * The listener is handed to the delegate as given; ElderGuideDialog registers one listener for
     * both buttons and tells them apart by the which argument.
     */
    public ComposeDialogBuilder setPositiveButton(@StringRes int messageId, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45874);
        delegate.setPositiveButton(messageId, listener);
        AppMethodBeat.o(45874);
        return this;
    }

    public ComposeDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45880);
        delegate.setPositiveButton(text, listener);
        AppMethodBeat.o(45880);
        return this;
    }

    public ComposeDialogBuilder setNegativeButton(@StringRes int messageId, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45888);
        delegate.setNegativeButton(messageId, listener);
        AppMethodBeat.o(45888);
        return this;
    }

    public ComposeDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45894);
        delegate.setNegativeButton(text, listener);
        AppMethodBeat.o(45894);
        return this;
    }

    public ComposeDialogBuilder setNeutralButton(@StringRes int messageId, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45904);
        delegate.setNeutralButton(messageId, listener);
        AppMethodBeat.o(45904);
        return this;
    }

    public ComposeDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45907);
        delegate.setNeutralButton(text, listener);
        AppMethodBeat.o(45907);
        return this;
    }

    public ComposeDialogBuilder setCancelable(boolean cancelable) {
        AppMethodBeat.i(45916);
        delegate.setCancelable(cancelable);
        AppMethodBeat.o(45916);
        return this;
    }

    public ComposeDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        AppMethodBeat.i(45920);
        delegate.setOnCancelListener(onCancelListener);
        AppMethodBeat.o(45920);
        return this;
    }

    /**
     * This listener goes to the delegate before create, whereas ElderGuideDialog sets its show
     * listener on the Dialog that create returns.
     */
    public ComposeDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        AppMethodBeat.i(45926);
        delegate.setOnDismissListener(onDismissListener);
        AppMethodBeat.o(45926);
        return this;
    }

    public ComposeDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45941);
        delegate.setItems(items, listener);
        AppMethodBeat.o(45941);
        return this;
    }

    public ComposeDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45945);
        delegate.setAdapter(adapter, listener);
        AppMethodBeat.o(45945);
        return this;
    }

    /**
     * The checkedItems array reference is passed straight to the delegate along with the items and
     * listener.
     */
    public ComposeDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                                                    DialogInterface.OnMultiChoiceClickListener listener) {
        AppMethodBeat.i(45957);
        delegate.setMultiChoiceItems(items, checkedItems, listener);
        AppMethodBeat.o(45957);
        return this;
    }

    public ComposeDialogBuilder setSingleChoiceItems(@ArrayRes int itemsId, int checkedItem, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45964);
        delegate.setSingleChoiceItems(itemsId, checkedItem, listener);
        AppMethodBeat.o(45964);
        return this;
    }

    public ComposeDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(45971);
        delegate.setSingleChoiceItems(items, checkedItem, listener);
        AppMethodBeat.o(45971);
        return this;
    }

    public ComposeDialogBuilder setView(View view) {
        AppMethodBeat.i(45994);
        delegate.setView(view);
        AppMethodBeat.o(45994);
        return this;
    }

    /**
     * ElderGuideDialog supplies its inflated content view through this variant and not through
     * setView.
     */
    public ComposeDialogBuilder setView2(View view) {
        AppMethodBeat.i(45990);
        delegate.setView2(view);
        AppMethodBeat.o(45990);
        return this;
    }

    /**
     * Takes no arguments but is forwarded and chained like the setters.
     */
    public ComposeDialogBuilder resetButtons() {
        AppMethodBeat.i(45998);
        delegate.resetButtons();
        AppMethodBeat.o(45998);
        return this;
    }

    public ComposeDialogBuilder setTypeface(Typeface typeface) {
        AppMethodBeat.i(46004);
        delegate.setTypeface(typeface);
        AppMethodBeat.o(46004);
        return this;
    }

    public ComposeDialogBuilder setLayout(@LayoutRes int layoutResId) {
        AppMethodBeat.i(46007);
        delegate.setLayout(layoutResId);
        AppMethodBeat.o(46007);
        return this;
    }

    public ComposeDialogBuilder setLayout2(@LayoutRes int layoutResId) {
        AppMethodBeat.i(45986);
        delegate.setLayout2(layoutResId);
        AppMethodBeat.o(45986);
        return this;
    }

    /**
     * The cast is unchecked and generics are erased, so a T that does not match the delegate's
     * Dialog class fails with ClassCastException where the caller assigns the result, not inside
     * this method.
     */
    @NonNull
    public <T extends Dialog> T create() {
        AppMethodBeat.i(46015);
        @NonNull Dialog result = delegate.create();
        AppMethodBeat.o(46015);
        return (T) result;
    }

    /**
     * Returns the delegate's shown dialog with the same unchecked cast as create; unlike
     * ElderGuideDialog.showDialog, it records nothing in AppContext.currentDialog.
     */
    @NonNull
    public <T extends Dialog> T show() {
        AppMethodBeat.i(46017);
        Dialog result = delegate.show();
        AppMethodBeat.o(46017);
        return (T) result;
    }
}
