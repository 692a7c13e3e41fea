/*
 * Picks one dialog builder implementation when constructed and forwards every setting to it,
 * returning itself for chaining. A VDialogBuilder is used when SystemUtils.isOriginOs() is true or
 * the measured screen size is at least 13; any other case gets a FrameworkDialogBuilder. The
 * choice is fixed for the life of this object. create() builds the dialog through the chosen
 * builder and then passes it to the onDialogCreated hook before returning it.
 */
package com.torviria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import com.baidu.DisplayScaleUtils;
import com.baidu.SystemUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VigourDialogBuilder {
    public BaseDialogBuilder builder = null;
    /**
     * Holds -1 only until the constructor stores the value from DisplayScaleUtils.getScreenSize.
     */
    public float screenSize = -1;

    /**
     * 建立弹窗的构造函数
     */
    public VigourDialogBuilder(Context context) {
        // Theme 0 is passed unchanged to the chosen builder; in the VDialogBuilder path it is
        // swapped for the style from styleForType.
        this(context, 0);
    }

    /**
     * 建立弹窗的构造函数
     */
    public VigourDialogBuilder(Context context, int theme) {
        AppMethodBeat.i(20054);
        screenSize = DisplayScaleUtils.getScreenSize(context);
        if (SystemUtils.isOriginOs()) {
            builder = new VDialogBuilder(context, theme);
        } else {
            // The boundary is inclusive: a size of 13.0 selects VDialogBuilder, while 12.9 selects
            // FrameworkDialogBuilder.
            if (screenSize >= 13f) {
                builder = new VDialogBuilder(context, theme);
            } else {
                builder = new FrameworkDialogBuilder(context, theme);
            }
        }
        AppMethodBeat.o(20054);
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        AppMethodBeat.i(20056);
        // Returns the context held by the wrapped builder, not the one passed to the constructor.
        Context context = builder.getContext();
        AppMethodBeat.o(20056);
        return context;
    }

    /**
     * 设置弹窗标题
     *
     * @param textRes 标题的显示文字
     */
    public VigourDialogBuilder setTitleRes(int textRes) {
        AppMethodBeat.i(20098);
        // The inner setter's return value is dropped, and this facade is returned so chained calls
        // keep going through it.
        builder.setTitleRes(textRes);
        AppMethodBeat.o(20098);
        return this;
    }

    /**
     * 设置弹窗标题
     *
     * @param text 标题的显示文字
     */
    public VigourDialogBuilder setTitle(CharSequence text) {
        AppMethodBeat.i(20099);
        builder.setTitle(text);
        AppMethodBeat.o(20099);
        return this;
    }

    /**
     * 设置弹窗提示信息
     *
     * @param textRes 提示信息的文本
     */
    public VigourDialogBuilder setMessageRes(int textRes) {
        AppMethodBeat.i(20114);
        builder.setMessageRes(textRes);
        AppMethodBeat.o(20114);
        return this;
    }

    /**
     * 设置弹窗提示信息
     *
     * @param text 提示信息的文本
     */
    public VigourDialogBuilder setMessage(CharSequence text) {
        AppMethodBeat.i(20117);
        builder.setMessage(text);
        AppMethodBeat.o(20117);
        return this;
    }

    /**
     * 设置弹窗图标
     *
     * @param resId 图标的id
     */
    public VigourDialogBuilder setIconRes(int resId) {
        AppMethodBeat.i(20121);
        builder.setIconRes(resId);
        AppMethodBeat.o(20121);
        return this;
    }

    /**
     * 设置弹窗图标
     *
     * @param drawable 图标的Drawable对象
     */
    public VigourDialogBuilder setIcon(Drawable drawable) {
        AppMethodBeat.i(20122);
        builder.setIcon(drawable);
        AppMethodBeat.o(20122);
        return this;
    }

    /**
     * 设置弹窗的负按钮
     *
     * @param textId 负按钮显示文字id
     */
    public VigourDialogBuilder setNegativeButtonRes(int textId,
                                                    DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(20130);
        // Button setters only forward; which buttons appear depends on the builder chosen at
        // construction.
        builder.setNegativeButtonRes(textId, onClickListener);
        AppMethodBeat.o(20130);
        return this;
    }

    /**
     * 设置弹窗的负按钮
     *
     * @param text 负按钮显示文本
     */
    public VigourDialogBuilder setNegativeButton(CharSequence text,
                                                 DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(20132);
        builder.setNegativeButton(text, onClickListener);
        AppMethodBeat.o(20132);
        return this;
    }

    /**
     * 设置弹窗的中间按钮
     *
     * @param textId 中间按钮显示文字id
     */
    public VigourDialogBuilder setNeutralButtonRes(int textId,
                                                   DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(20141);
        builder.setNeutralButtonRes(textId, onClickListener);
        AppMethodBeat.o(20141);
        return this;
    }

    /**
     * 设置弹窗的中间按钮
     *
     * @param text 中间按钮显示文字
     */
    public VigourDialogBuilder setNeutralButton(CharSequence text,
                                                DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(20145);
        builder.setNeutralButton(text, onClickListener);
        AppMethodBeat.o(20145);
        return this;
    }

    /**
     * 设置弹窗的正面按钮
     */
    public VigourDialogBuilder setPositiveButtonRes(int textId,
                                                    DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(20150);
        builder.setPositiveButtonRes(textId, onClickListener);
        AppMethodBeat.o(20150);
        return this;
    }

    /**
     * 设置弹窗的正面按钮
     */
    public VigourDialogBuilder setPositiveButton(CharSequence text,
                                                 DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(20152);
        builder.setPositiveButton(text, onClickListener);
        AppMethodBeat.o(20152);
        return this;
    }

    /**
     * 设置弹窗是否可取消
     */
    public VigourDialogBuilder setCancelable(boolean cancelable) {
        AppMethodBeat.i(20160);
        builder.setCancelable(cancelable);
        AppMethodBeat.o(20160);
        return this;
    }

    /**
     * 设置弹窗取消事件的监听
     */
    public VigourDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        AppMethodBeat.i(20166);
        builder.setOnCancelListener(onCancelListener);
        AppMethodBeat.o(20166);
        return this;
    }

    /**
     * 设置弹窗消失监听
     */
    public VigourDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        AppMethodBeat.i(20169);
        builder.setOnDismissListener(onDismissListener);
        AppMethodBeat.o(20169);
        return this;
    }

    /**
     * 通过传入数组的方式在弹窗内容区域显示一组文字列表
     *
     * @param itemsClickListener which表示第几个的点击
     */
    public VigourDialogBuilder setItems(CharSequence[] items,
                                        DialogInterface.OnClickListener itemsClickListener) {
        AppMethodBeat.i(20184);
        // The listener receives the index of the clicked item as its which argument.
        builder.setItems(items, itemsClickListener);
        AppMethodBeat.o(20184);
        return this;
    }

    /**
     * 自定义弹窗的内容布局，通过adapter的方式来绑定内容布局
     *
     * @param adapter            适配器
     * @param itemsClickListener 点击监听
     */
    public VigourDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener itemsClickListener) {
        AppMethodBeat.i(20187);
        builder.setAdapter(adapter, itemsClickListener);
        AppMethodBeat.o(20187);
        return this;
    }

    /**
     * 通过传入数组的方式在弹窗内容区域显示一组多选项
     *
     * @param booleanArr 各项的初始选中状态
     * @param listener   点击切换选择状态监听
     */
    public VigourDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] booleanArr,
                                                   DialogInterface.OnMultiChoiceClickListener listener) {
        AppMethodBeat.i(20196);
        // In the VDialogBuilder path booleanArr must be at least as long as items, because each
        // item reads its own entry.
        builder.setMultiChoiceItems(items, booleanArr, listener);
        AppMethodBeat.o(20196);
        return this;
    }

    /**
     * 通过传入数组资源的方式在弹窗内容区域显示一组单选项
     *
     * @param arrayRes 要显示单选项的数组
     * @param listener 选中监听
     */
    public VigourDialogBuilder setSingleChoiceItemsRes(int arrayRes, int checkedItem,
                                                       DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(20209);
        // The array is loaded from resources inside the wrapped builder, which then uses the same
        // path as the array overload.
        builder.setSingleChoiceItemsRes(arrayRes, checkedItem, listener);
        AppMethodBeat.o(20209);
        return this;
    }

    /**
     * 通过传入数组的方式在弹窗内容区域显示一组单选项
     *
     * @param listener 选中监听
     */
    public VigourDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                                    DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(20219);
        // In the VDialogBuilder path only the item at checkedItem starts selected, and an
        // out-of-range index selects none.
        builder.setSingleChoiceItems(items, checkedItem, listener);
        AppMethodBeat.o(20219);
        return this;
    }

    /**
     * 将自己定义好的view传入到弹窗中
     */
    public VigourDialogBuilder setCustomView(View customView) {
        AppMethodBeat.i(20245);
        builder.setCustomView(customView);
        AppMethodBeat.o(20245);
        return this;
    }

    /**
     * 设置自定义标题布局
     *
     * @param layoutResId 布局资源id
     */
    public VigourDialogBuilder setCustomTitleRes(int layoutResId) {
        AppMethodBeat.i(20240);
        // In the VDialogBuilder path this sets the same flag bit as setCustomView.
        builder.setCustomTitleRes(layoutResId);
        AppMethodBeat.o(20240);
        return this;
    }

    /**
     * Forwards to the inherited setSubtitle of whichever builder was chosen.
     */
    public VigourDialogBuilder setSubtitle(CharSequence subtitle) {
        AppMethodBeat.i(20252);
        builder.setSubtitle(subtitle);
        AppMethodBeat.o(20252);
        return this;
    }

    /**
     * Empty hook that create() calls with each built dialog before returning it; subclasses can
     * override it to adjust the dialog.
     */
    public void onDialogCreated(Dialog dialog) {
    }

    public Dialog create() {
        AppMethodBeat.i(20349);
        // In the VDialogBuilder path this runs createDialog(), so padding and listeners are
        // already in place when the hook runs.
        Dialog ret = builder.create();
        onDialogCreated(ret);
        AppMethodBeat.o(20349);
        return ret;
    }

    public VigourDialogBuilder setMessageText(CharSequence description) {
        AppMethodBeat.i(20296);
        // Kept apart from setMessage: in the VDialogBuilder path this goes to the base class
        // setter, not to VDialog.Builder.
        builder.setMessageText(description);
        AppMethodBeat.o(20296);
        return this;
    }
}
