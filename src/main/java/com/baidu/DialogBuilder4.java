/*
 * Wraps a dialog builder behind a fluent API. The constructor creates a VDialogBuilder as the
 * delegate and stores the merged ROM version, and every setter and getter hands its arguments
 * straight to that delegate. Setters return this, so calls chain. Each call is bracketed by
 * AppMethodBeat.i and AppMethodBeat.o with the same number, except setProgressText and
 * setContentText. A dialog is built by chaining setters and then calling create, which asks the
 * delegate for the Dialog and passes it to the overridable onCreated hook before returning it.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.dialog.BaseDialogBuilder;
import com.torviria.widget.dialog.VDialogBuilder;
import com.torviria.widget.dialog.VDialogContentMessageTextView;

/**
 * Dialog构建器，根据系统版本选择具体的实现，所有的调用都转发给delegate。
 */

public class DialogBuilder4 {

    //这个代理是来根据系统版本来进行处理的。
    public BaseDialogBuilder delegate = null;
    /**
     * Starts at -1.0f and is overwritten in the constructor; nothing in this class reads it
     * afterwards, so it only matters to code that reads the public field.
     */
    public float systemVersion = -1.0f;

    /**
     * The delegate is the UI kit's VDialogBuilder; the version that the kit's styles read is kept
     * in systemVersion.
     */
    public DialogBuilder4(Context context, int themeResId) {
        // The number passed to i is repeated in the matching o call at the end of the method;
        // every method here uses its own number, so each pair brackets exactly that method's work.
        AppMethodBeat.i(41996);
        // Read before the delegate exists and only stored; it does not influence which builder is
        // created on the next line.
        systemVersion = DeviceInfo2.getMergedRomVersion(context);
        // The theme resource id goes to VDialogBuilder unchanged.
        delegate = new VDialogBuilder(context, themeResId);
        AppMethodBeat.o(41996);
    }


    /**
     * 获取delegate的Context
     *
     * @return Context
     */
    public Context getContext() {
        AppMethodBeat.i(42001);
        // Answered by the delegate rather than a field here, so callers get whatever Context the
        // delegate keeps.
        Context context = delegate.getContext();
        AppMethodBeat.o(42001);
        return context;
    }

    public TextView getTitleView() {
        AppMethodBeat.i(42024);
        // The getters do not cache views; each call asks the delegate again and returns its result
        // as is.
        TextView view = delegate.getTitleView();
        AppMethodBeat.o(42024);
        return view;
    }

    public VDialogContentMessageTextView getMessageView() {
        AppMethodBeat.i(42017);
        // Typed as the UI kit's VDialogContentMessageTextView rather than a plain TextView,
        // because that is the type the delegate's getMessageView returns.
        VDialogContentMessageTextView view = delegate.getMessageView();
        AppMethodBeat.o(42017);
        return view;
    }

    public TextView getPositiveButton() {
        AppMethodBeat.i(42013);
        TextView view = delegate.getPositiveButton();
        AppMethodBeat.o(42013);
        return view;
    }

    public TextView getNegativeButton() {
        AppMethodBeat.i(42010);
        TextView view = delegate.getNegativeButton();
        AppMethodBeat.o(42010);
        return view;
    }

    public TextView getNeutralButton() {
        AppMethodBeat.i(42020);
        TextView view = delegate.getNeutralButton();
        AppMethodBeat.o(42020);
        return view;
    }

    /**
     * A separate accessor from getTitleView; the two forward to differently named delegate
     * methods, and this class does not relate the two views.
     */
    public TextView getTitleTextView() {
        AppMethodBeat.i(42008);
        TextView view = delegate.getTitleTextView();
        AppMethodBeat.o(42008);
        return view;
    }

    public View getContentView() {
        AppMethodBeat.i(42005);
        View view = delegate.getContentView();
        AppMethodBeat.o(42005);
        return view;
    }

    public View getButtonPanel() {
        AppMethodBeat.i(42003);
        View view = delegate.getButtonPanel();
        AppMethodBeat.o(42003);
        return view;
    }


    /**
     * 进行dialog复位
     *
     * @return DialogBuilder
     */
    public DialogBuilder4 reset() {
        AppMethodBeat.i(42286);
        // Reset is handed entirely to the delegate; this wrapper keeps no dialog state of its own
        // to clear, and systemVersion is left as it was.
        delegate.reset();
        AppMethodBeat.o(42286);
        // Returning this lets reset start a new setter chain on the same builder.
        return this;
    }

    /**
     * 设置主要的Message内容
     *
     * @param message CharSequence
     * @return DialogBuilder
     */
    public DialogBuilder4 setMessage(CharSequence message) {
        AppMethodBeat.i(42045);
        // CharSequence overload: the text is passed as is, whereas setMessage(int) routes to
        // setMessageRes and treats the int as a resource id.
        delegate.setMessage(message);
        AppMethodBeat.o(42045);
        return this;
    }


    /**
     * 创建Dialog之后的回调
     *
     * @param dialog 创建出来的Dialog
     */
    public void onCreated(Dialog dialog) {

    }

    /**
     * 设置正方按钮的文字
     *
     * @param positiveButtonTextId Int
     * @return DialogBuilder
     */
    public DialogBuilder4 setPositiveButton(int positiveButtonTextId) {
        AppMethodBeat.i(42036);
        // The listener is null, so this overload sets only the button text; setPositiveButton(int,
        // OnClickListener) is the one that reacts to clicks.
        delegate.setPositiveButtonRes(positiveButtonTextId, null);
        AppMethodBeat.o(42036);
        return this;
    }


    /**
     * 设置反向按钮的文字
     *
     * @param negativeButtonTextId Int
     * @return DialogBuilder
     */
    public DialogBuilder4 setNegativeButton(int negativeButtonTextId) {
        AppMethodBeat.i(42207);
        // Same as the positive case: text from a resource id, with a null listener.
        delegate.setNegativeButtonRes(negativeButtonTextId, null);
        AppMethodBeat.o(42207);
        return this;
    }


    /**
     * 设置中间按钮的内容
     *
     * @param neutralButtonText CharSequence
     * @return DialogBuilder
     */
    public DialogBuilder4 setNeutralButton(CharSequence neutralButtonText) {
        AppMethodBeat.i(42257);
        // The only one-argument neutral setter takes text, not a resource id; for a resource id
        // use setNeutralButton(int, OnClickListener), passing null when no listener is wanted.
        delegate.setNeutralButton(neutralButtonText, null);
        AppMethodBeat.o(42257);
        return this;
    }


    /**
     * 添加icon图标的描述
     *
     * @param iconText CharSequence
     * @return DialogBuilder
     */
    public DialogBuilder4 setIconText(CharSequence iconText) {
        AppMethodBeat.i(42214);
        delegate.setIconText(iconText);
        AppMethodBeat.o(42214);
        return this;
    }


    /**
     * 设置副标题
     *
     * @param subtitle CharSequence
     * @return DialogBuilder
     */
    public DialogBuilder4 setSubtitle(CharSequence subtitle) {
        AppMethodBeat.i(42223);
        delegate.setSubtitle(subtitle);
        AppMethodBeat.o(42223);
        return this;
    }

    /**
     * 设置备注的内容
     *
     * @param footer CharSequence
     * @return DialogBuilder
     */
    public DialogBuilder4 setFooter(CharSequence footer) {
        AppMethodBeat.i(42248);
        delegate.setFooter(footer);
        AppMethodBeat.o(42248);
        return this;
    }

    /**
     * 设置下载进度的文字
     *
     * @param progressText CharSequence
     * @return DialogBuilder
     */
    public DialogBuilder4 setProgressText(CharSequence progressText) {
        delegate.setProgressText(progressText);
        return this;
    }

    /**
     * 设置勾选框的文字
     *
     * @param contentText CharSequence
     * @return DialogBuilder
     */
    public DialogBuilder4 setContentText(CharSequence contentText) {
        delegate.setContentText(contentText);
        return this;
    }


    /**
     * 设置标题
     *
     * @param title CharSequence文本
     * @return DialogBuilder
     */
    public DialogBuilder4 setTitle(CharSequence title) {
        AppMethodBeat.i(42060);
        // Java picks this overload for a CharSequence argument; an int argument goes to
        // setTitle(int) instead, which the delegate receives through setTitleRes.
        delegate.setTitle(title);
        AppMethodBeat.o(42060);
        return this;
    }


    /**
     * 设置标题
     *
     * @param titleId int对象
     * @return DialogBuilder
     */
    public DialogBuilder4 setTitle(int titleId) {
        AppMethodBeat.i(42064);
        delegate.setTitleRes(titleId);
        AppMethodBeat.o(42064);
        return this;
    }


    /**
     * 设置Message的内容
     *
     * @param message int的id对象
     * @return DialogBuilder
     */
    public DialogBuilder4 setMessage(int message) {
        AppMethodBeat.i(42054);
        // An int here is passed to setMessageRes, so it must be a resource id; for example,
        // setMessage(R.string.x) and setMessage(getString(R.string.x)) reach different delegate
        // methods.
        delegate.setMessageRes(message);
        AppMethodBeat.o(42054);
        return this;
    }


    /**
     * 设置正方按钮的内容
     *
     * @param positiveButtonText CharSequence文本
     * @return DialogBuilder
     */
    public DialogBuilder4 setPositiveButton(CharSequence positiveButtonText) {
        AppMethodBeat.i(42039);
        // Calls the delegate's setPositiveButton with a null listener, just as the int overload
        // does with setPositiveButtonRes.
        delegate.setPositiveButton(positiveButtonText, null);
        AppMethodBeat.o(42039);
        return this;
    }


    /**
     * 设置反方按钮的内容
     *
     * @param negativeButtonText CharSequence文本
     * @return DialogBuilder
     */
    public DialogBuilder4 setNegativeButton(CharSequence negativeButtonText) {
        AppMethodBeat.i(42271);
        delegate.setNegativeButton(negativeButtonText, null);
        AppMethodBeat.o(42271);
        return this;
    }


    /**
     * 设置头部图标
     *
     * @param icon Drawable的Icon对象
     * @return DialogBuilder
     */
    public DialogBuilder4 setIcon(Drawable icon) {
        AppMethodBeat.i(42067);
        // Takes a ready Drawable; this class has no resource-id overload for the icon.
        delegate.setIcon(icon);
        AppMethodBeat.o(42067);
        return this;
    }


    /**
     * 设置正方按钮事件监听
     *
     * @param positiveButtonTextId       Int
     * @param positiveButtonClickListener 事件
     * @return DialogBuilder
     */
    public DialogBuilder4 setPositiveButton(int positiveButtonTextId, DialogInterface.OnClickListener positiveButtonClickListener) {
        AppMethodBeat.i(42109);
        // The listener is passed through without wrapping, so it receives the DialogInterface and
        // button id exactly as the delegate reports them.
        delegate.setPositiveButtonRes(positiveButtonTextId, positiveButtonClickListener);
        AppMethodBeat.o(42109);
        return this;
    }


    /**
     * 反方按钮点击事件监听
     *
     * @param negativeButtonTextId       Int
     * @param negativeButtonClickListener 事件
     * @return DialogBuilder
     */
    public DialogBuilder4 setNegativeButton(int negativeButtonTextId, DialogInterface.OnClickListener negativeButtonClickListener) {
        AppMethodBeat.i(42078);
        delegate.setNegativeButtonRes(negativeButtonTextId, negativeButtonClickListener);
        AppMethodBeat.o(42078);
        return this;
    }


    /**
     * 中间按钮点击事件监听
     *
     * @param neutralButtonTextId       Int
     * @param neutralButtonClickListener 事件
     * @return DialogBuilder
     */
    public DialogBuilder4 setNeutralButton(int neutralButtonTextId, DialogInterface.OnClickListener neutralButtonClickListener) {
        AppMethodBeat.i(42095);
        delegate.setNeutralButtonRes(neutralButtonTextId, neutralButtonClickListener);
        AppMethodBeat.o(42095);
        return this;
    }


    /**
     * 设置正方按钮位置的文字和点击监听
     *
     * @param positiveButtonText          CharSequence对象
     * @param positiveButtonClickListener 监听
     * @return DialogBuilder
     */
    public DialogBuilder4 setPositiveButton(CharSequence positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
        AppMethodBeat.i(42115);
        delegate.setPositiveButton(positiveButtonText, positiveButtonClickListener);
        AppMethodBeat.o(42115);
        return this;
    }


    /**
     * 设置反方位置文字和点击监听
     *
     * @param negativeButtonText          CharSequence对象
     * @param negativeButtonClickListener 监听
     * @return DialogBuilder
     */
    public DialogBuilder4 setNegativeButton(CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener) {
        AppMethodBeat.i(42083);
        delegate.setNegativeButton(negativeButtonText, negativeButtonClickListener);
        AppMethodBeat.o(42083);
        return this;
    }


    /**
     * 设置中间的文字和点击监听
     *
     * @param neutralButtonText          CharSequence对象
     * @param neutralButtonClickListener 监听
     * @return DialogBuilder
     */
    public DialogBuilder4 setNeutralButton(CharSequence neutralButtonText, DialogInterface.OnClickListener neutralButtonClickListener) {
        AppMethodBeat.i(42100);
        delegate.setNeutralButton(neutralButtonText, neutralButtonClickListener);
        AppMethodBeat.o(42100);
        return this;
    }


    /**
     * 设置窗口是否可以关闭
     *
     * @param cancelable 是否可以关闭
     * @return DialogBuilder
     */
    public DialogBuilder4 setCancelable(boolean cancelable) {
        AppMethodBeat.i(42122);
        // Like every setter, this only configures the delegate; this class holds no Dialog, and
        // settings reach one only through delegate.create.
        delegate.setCancelable(cancelable);
        AppMethodBeat.o(42122);
        return this;
    }


    /**
     * Cancel的时候会回调的事件
     *
     * @param onCancelListener onCancelListener
     * @return DialogBuilder
     */
    public DialogBuilder4 setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        AppMethodBeat.i(42126);
        delegate.setOnCancelListener(onCancelListener);
        AppMethodBeat.o(42126);
        return this;
    }


    /**
     * dismiss事件的监听
     *
     * @param onDismissListener onDismissListener
     * @return DialogBuilder
     */
    public DialogBuilder4 setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        AppMethodBeat.i(42128);
        delegate.setOnDismissListener(onDismissListener);
        AppMethodBeat.o(42128);
        return this;
    }


    /**
     * 按键事件的监听
     *
     * @param onKeyListener onKeyListener
     * @return DialogBuilder
     */
    public DialogBuilder4 setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        AppMethodBeat.i(42132);
        delegate.setOnKeyListener(onKeyListener);
        AppMethodBeat.o(42132);
        return this;
    }


    /**
     * 添加子选项
     *
     * @param items    CharSequence[]对象
     * @param listener 监听
     * @return DialogBuilder
     */
    public DialogBuilder4 setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(42145);
        // Items and listener go to the delegate together; the delegate decides which index the
        // listener receives.
        delegate.setItems(items, listener);
        AppMethodBeat.o(42145);
        return this;
    }


    /**
     * 设置适配器
     *
     * @param adapter  ListAdapter
     * @param listener 监听
     * @return DialogBuilder
     */
    public DialogBuilder4 setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(42152);
        delegate.setAdapter(adapter, listener);
        AppMethodBeat.o(42152);
        return this;
    }


    /**
     * 多选的场景
     *
     * @param items             CharSequence[]
     * @param checkedItems      boolean[]
     * @param onMultiChoiceClickListener OnMultiChoiceClickListener监听
     * @return DialogBuilder
     */
    public DialogBuilder4 setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        AppMethodBeat.i(42163);
        // This class hands the checkedItems array over without copying it.
        delegate.setMultiChoiceItems(items, checkedItems, onMultiChoiceClickListener);
        AppMethodBeat.o(42163);
        return this;
    }


    /**
     * 设置单选框
     *
     * @param items              CharSequence[]
     * @param checkedItem        Int
     * @param onSingleChoiceClickListener OnClickListener监听
     * @return DialogBuilder
     */
    public DialogBuilder4 setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener onSingleChoiceClickListener) {
        AppMethodBeat.i(42188);
        // checkedItem is passed as is; this class does no range check against items.length.
        delegate.setSingleChoiceItems(items, checkedItem, onSingleChoiceClickListener);
        AppMethodBeat.o(42188);
        return this;
    }


    /**
     * 添加自定义的view
     *
     * @param view View
     * @return DialogBuilder
     */
    public DialogBuilder4 setView(View view) {
        AppMethodBeat.i(42211);
        // Forwards to setCustomView; the view is not attached to any parent here.
        delegate.setCustomView(view);
        AppMethodBeat.o(42211);
        return this;
    }


    /**
     * 创建Dialog
     *
     * @return Dialog
     */
    public Dialog create()  {
        AppMethodBeat.i(42315);
        // The delegate builds the Dialog from everything set so far; this class adds nothing to
        // it.
        Dialog dialog = delegate.create();
        // Runs after the dialog is built and before it is returned, so a subclass overriding
        // onCreated can adjust the dialog before the caller shows it; in this class onCreated is
        // empty.
        onCreated(dialog);
        AppMethodBeat.o(42315);
        // Each call to create asks the delegate again, so this class never hands back a cached
        // Dialog.
        return dialog;
    }

}
