/*
 * Builds a VDialog by forwarding each setting to a wrapped VDialog.Builder and returning itself so
 * calls can be chained. Most content setters also OR a distinct bit into the inherited flags
 * field, which applyDialogLayout and the inherited flag checks later read. create() runs
 * createDialog(), which builds the dialog, stores it as createdDialog, attaches the key and show
 * listeners and adjusts the scroll view padding. It then links any choice adapter to the dialog
 * and reports the dialog to ConfigMonitor. All setters must run before create(), because the
 * dialog is built from the builder state as it stands at that moment.
 */
package com.torviria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import com.baidu.ChoiceAdapter;
import com.baidu.ChoiceItem;
import com.baidu.DimenRes;
import com.baidu.StyleRes;
import com.baidu.DialogStyleableRes;
import com.baidu.SystemUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.ConfigMonitor;
import com.torviria.resmap.attr.ParserUtil;

import java.util.ArrayList;
import java.util.List;

public class VDialogBuilder extends com.torviria.widget.dialog.BaseDialogBuilder {

    /**
     * Every forwarding setter reassigns this field with the value the VDialog.Builder call
     * returns, so later calls and create() use whatever builder the last call handed back.
     */
    public VDialog.Builder builder = null;

    /**
     * Factory called once from the constructor, with the theme already resolved, to make the
     * wrapped builder.
     */
    public VDialog.Builder createBuilder(final Context context, int theme) {
        AppMethodBeat.i(24888);
        VDialog.Builder builder = new VDialog.Builder(context, theme);
        AppMethodBeat.o(24888);
        return builder;
    }

    @Override
    public Dialog create() {
        AppMethodBeat.i(25274);
        // Builds the dialog through createDialog(), so the padding, listeners and adapter wiring
        // done there always come with the result.
        VDialog dialog = createDialog();
        AppMethodBeat.o(25274);
        return dialog;
    }

    @Override
    public void onDialogShown(Dialog dialog) {
        AppMethodBeat.i(25266);
        super.onDialogShown(dialog);
        // The cast assumes the shown dialog is a VDialog, as createDialog() produces. The content
        // description is only applied when an icon text exists and the dialog has a title icon
        // view.
        if (iconText != null && ((VDialog) dialog).getTitleIconView() != null) {
            ((VDialog) dialog).getTitleIconView().setContentDescription(iconText);
        }
        AppMethodBeat.o(25266);
    }

    public VDialogBuilder(Context context) {
        // Default theme is the alert style; it is a resource id, so the constructor keeps it as
        // is.
        this(context, com.baidu.StyleRes.Vigour_VDialog_Alert);
    }

    public VDialogBuilder(Context context, int theme) {
        // The base constructor runs first, and the wrapped builder is then made from the inherited
        // context field rather than from the argument.
        super(context, theme);
        AppMethodBeat.i(24880);
        // 非正数的主题交由父类解析为实际样式
        if (theme <= 0) {
            // For example, passing 0 (as the one-argument VigourDialogBuilder constructor does) is
            // swapped for the style returned by styleForType(0) before the builder exists.
            theme = styleForType(theme);
        }
        builder = createBuilder(this.context, theme);
        AppMethodBeat.o(24880);
    }

    // --- ContentView / General ---

    @Override
    public VDialogBuilder setTitle(CharSequence text) {
        AppMethodBeat.i(24901);
        flags |= 1;
        builder = builder.setTitle(text);
        AppMethodBeat.o(24901);
        return this;
    }

    @Override
    public VDialogBuilder setTitleRes(int textRes) {
        AppMethodBeat.i(24894);
        flags |= 1;
        builder = builder.setTitleResId(textRes);
        AppMethodBeat.o(24894);
        return this;
    }

    @Override
    public VDialogBuilder setMessage(CharSequence text) {
        AppMethodBeat.i(24927);
        flags |= 0x10;
        builder = builder.setMessage(text);
        AppMethodBeat.o(24927);
        return this;
    }

    @Override
    public VDialogBuilder setMessageRes(int textRes) {
        AppMethodBeat.i(24924);
        flags |= 0x10;
        builder = builder.setMessageResId(textRes);
        AppMethodBeat.o(24924);
        return this;
    }

    @Override
    public VDialogBuilder setIcon(Drawable drawable) {
        AppMethodBeat.i(24938);
        flags |= 2;
        builder = builder.setIcon(drawable);
        AppMethodBeat.o(24938);
        return this;
    }

    @Override
    public VDialogBuilder setIconRes(int resId) {
        AppMethodBeat.i(24932);
        flags |= 2;
        builder = builder.setIconId(resId);
        AppMethodBeat.o(24932);
        return this;
    }

    // --- Button ---

    @Override
    public VDialogBuilder setNegativeButton(CharSequence text,
                                            DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(24958);
        // The three button kinds each set their own bit, so any mix of buttons can be recorded at
        // once.
        flags |= 0x100000;
        builder = builder.setNegativeButton(text, onClickListener);
        AppMethodBeat.o(24958);
        return this;

    }

    @Override
    public VDialogBuilder setNegativeButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(24951);
        flags |= 0x100000;
        builder = builder.setNegativeButton(resId, onClickListener);
        AppMethodBeat.o(24951);
        return this;
    }

    @Override
    public VDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(24976);
        flags |= 0x200000;
        builder = builder.setNeutralButton(text, onClickListener);
        AppMethodBeat.o(24976);
        return this;

    }

    @Override
    public VDialogBuilder setNeutralButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(24971);
        flags |= 0x200000;
        builder = builder.setNeutralButton(resId, onClickListener);
        AppMethodBeat.o(24971);
        return this;
    }

    @Override
    public VDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(24996);
        flags |= 0x400000;
        builder = builder.setPositiveButton(text, onClickListener);
        AppMethodBeat.o(24996);
        return this;

    }

    @Override
    public VDialogBuilder setPositiveButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(24991);
        flags |= 0x400000;
        builder = builder.setPositiveButton(resId, onClickListener);
        AppMethodBeat.o(24991);
        return this;
    }

    @Override
    public VDialogBuilder setCancelable(boolean cancelable) {
        AppMethodBeat.i(25005);
        builder = builder.setCancelable(cancelable);
        AppMethodBeat.o(25005);
        return this;
    }

    @Override
    public VDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        AppMethodBeat.i(25011);
        builder = builder.setOnCancelListener(onCancelListener);
        AppMethodBeat.o(25011);
        return this;
    }

    @Override
    public VDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        AppMethodBeat.i(25014);
        builder = builder.setOnDismissListener(onDismissListener);
        AppMethodBeat.o(25014);
        return this;
    }

    @Override
    public VDialogBuilder setItems(CharSequence[] items, final DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(25026);
        flags |= 0x8000;
        // The plain item list and the adapter list set different bits, even though both end up as
        // list content of the dialog.
        builder = builder.setItems(items, onClickListener);
        AppMethodBeat.o(25026);
        return this;
    }

    @Override
    public VDialogBuilder setAdapter(final ListAdapter adapter, final DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(25030);
        flags |= 0x10000;
        builder = builder.setListAdapter(adapter, onClickListener);
        AppMethodBeat.o(25030);
        return this;
    }

    @Override
    public VDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean checked[],
                                              DialogInterface.OnMultiChoiceClickListener listener) {
        AppMethodBeat.i(25045);
        flags |= 0x20000;
        List<ChoiceItem> list = new ArrayList<ChoiceItem>();
        // checked must be at least as long as items, and no item may be null, or the loop throws
        // before anything is forwarded.
        for (int i = 0; i < items.length; i++) {
            ChoiceItem choiceItem = new ChoiceItem();
            choiceItem.setText(items[i].toString());
            choiceItem.setChecked(checked[i]);
            list.add(choiceItem);
        }
        // The adapter is kept in alertConfig so createDialog() can hand it the finished dialog.
        alertConfig = new ChoiceAdapter(getContext(), list, listener);
        // The click listener passed to the builder is null because selection events go to the
        // listener held by the ChoiceAdapter.
        builder = builder.setListAdapter((ListAdapter) alertConfig, null);
        AppMethodBeat.o(25045);
        return this;
    }

    @Override
    public VDialogBuilder setSingleChoiceItemsRes(int itemsId, int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(25064);
        flags |= 0x40000;
        AppMethodBeat.o(25064);
        // The trace exit is recorded before the delegated call. The array overload then sets the
        // same bit again, which has no further effect because OR is idempotent.
        return setSingleChoiceItems(getContext().getResources().getTextArray(itemsId), checkedItem, listener);
    }

    @Override
    public VDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                               DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(25087);
        flags |= 0x40000;
        List<ChoiceItem> list = new ArrayList<ChoiceItem>();
        for (int i = 0; i < items.length; i++) {
            ChoiceItem choiceItem = new ChoiceItem();
            choiceItem.setText(items[i].toString());
            // Only the item whose index equals checkedItem starts checked. With three items and
            // checkedItem 1, only the second is checked, and a value outside 0..2 (such as -1)
            // leaves none checked.
            choiceItem.setChecked(i == checkedItem);
            list.add(choiceItem);
        }
        alertConfig = new ChoiceAdapter(getContext(), list, listener);
        builder = builder.setListAdapter((ListAdapter) alertConfig, null);
        AppMethodBeat.o(25087);
        return this;
    }

    @Override
    public VDialogBuilder setCustomView(View view) {
        AppMethodBeat.i(25116);
        flags |= 0x80000;
        builder = builder.setView(view);
        AppMethodBeat.o(25116);
        return this;
    }

    @Override
    public void applyDialogLayout(Dialog dialog) {
        AppMethodBeat.i(25254);
        super.applyDialogLayout(dialog);
        // Padding is only overridden when a scroll view exists, SystemUtils.isOriginOs() is false
        // and isHighFlagSet() reports false. Otherwise the layout set by the base class stays as
        // it is.
        if (scrollView != null && !SystemUtils.isOriginOs() && !isHighFlagSet()) {
            int topPdNoTitle;
            int bottomPdNoButton;
            // Reads the VDialog attributes from the theme, falling back to the alert style. Each
            // getResourceId call below also supplies a DimenRes default for an attribute that is
            // missing.
            TypedArray typedArray = context.obtainStyledAttributes(null, DialogStyleableRes.VDialog, 0,
                    StyleRes.Vigour_VDialog_Alert);
            //加载样式与普通内容使用不同的无标题/无按钮padding
            if ((flags & 0x2000) == 0x2000) {
                topPdNoTitle = typedArray.getResourceId(DialogStyleableRes.VDialog_dialogLoadingTopPaddingNoTitle, DimenRes.torviria_dialog_loading_padding_top_no_title);
                bottomPdNoButton = typedArray.getResourceId(DialogStyleableRes.VDialog_dialogLoadingBottomPaddingNoButton, DimenRes.torviria_dialog_loading_content_padding_bottom_no_button);
            } else {
                topPdNoTitle = typedArray.getResourceId(DialogStyleableRes.VDialog_dialogContentTopPaddingNoTitle, DimenRes.torviria_dialog_center_content_padding_top_no_title);
                bottomPdNoButton = typedArray.getResourceId(DialogStyleableRes.VDialog_dialogContentBottomPaddingNoButton, DimenRes.torviria_dialog_center_content_padding_bottom_no_button);
            }
            // The values read are plain resource ids, so they stay usable after the array is
            // recycled.
            typedArray.recycle();
            // Left and right always get torviria_dialog_no_dp. Top uses it instead of the no-title
            // padding when isLowFlagSet() is true, and bottom uses it instead of the no-button
            // padding when hasHighestFlag() is true.
            ParserUtil.setViewPadding(scrollView, DimenRes.torviria_dialog_no_dp, isLowFlagSet() ? DimenRes.torviria_dialog_no_dp : topPdNoTitle,
                    DimenRes.torviria_dialog_no_dp, hasHighestFlag() ? DimenRes.torviria_dialog_no_dp : bottomPdNoButton);
        }
        AppMethodBeat.o(25254);
    }

    public VDialog createDialog() {
        AppMethodBeat.i(25228);
        // The dialog is stored in createdDialog before the layout is applied, so inherited code
        // run from applyDialogLayout can see it.
        VDialog dialog = builder.create();
        createdDialog = dialog;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        // Padding is adjusted on the built dialog before it is shown, and the show listener is
        // attached right after.
        applyDialogLayout(dialog);
        dialog.setOnShowListener(showListener);
        if (null != alertConfig) {
            // The choice adapter only receives the dialog after it exists; it is null unless one
            // of the choice setters was called.
            alertConfig.setDialog(dialog);
        }
        ConfigMonitor.get().onDialogCreate(dialog);
        AppMethodBeat.o(25228);
        return dialog;
    }

    @Override
    public VDialogBuilder setSubtitle(CharSequence subtitle) {
        AppMethodBeat.i(25118);
        // The base setter's result is cast back so the chain keeps this type; this relies on the
        // base returning this builder.
        VDialogBuilder ret = (VDialogBuilder) super.setSubtitle(subtitle);
        AppMethodBeat.o(25118);
        return ret;
    }

    @Override
    public VDialogBuilder setMessageText(CharSequence description) {
        AppMethodBeat.i(25152);
        VDialogBuilder ret = (VDialogBuilder) super.setMessageText(description);
        AppMethodBeat.o(25152);
        return ret;
    }

    @Override
    public VDialogBuilder setCustomTitleRes(int layoutResId) {
        AppMethodBeat.i(25110);
        // The custom title shares its bit with setCustomView, so the flags cannot tell the two
        // apart.
        flags |= 0x80000;
        builder = builder.setCustomTitle(layoutResId);
        AppMethodBeat.o(25110);
        return this;
    }
}
