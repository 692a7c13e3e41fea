/*
 * Wraps a platform AlertDialog.Builder behind the BaseDialogBuilder interface. Each setter records
 * a bit in the inherited flags field and forwards to the wrapped builder. Title text, icon and
 * description all share one lazily inflated custom title view, and titleText is cached so a title
 * set earlier is copied into that view when it appears. create() builds the dialog through
 * createAlertDialog, which pads it and notifies listeners. applyButtonStyles, run on an already
 * built dialog, colours the buttons and wires the list choice mode from the same flags, sharing
 * checkedItems and multiChoiceListener with setMultiChoiceList.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ConfigMonitor;
import com.torviria.resmap.attr.ParserUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each method brackets its work with an AppMethodBeat.i call and an AppMethodBeat.o call that
 * carry the same number, and the o call runs before every return. New methods should keep that
 * pairing.
 */
public class VigourAlertDialogBuilder extends BaseDialogBuilder {
    /**
     * This is replaced by the return value of every builder call, so all state set so far lives in
     * this one object until create() runs.
     */
    public AlertDialog.Builder builder;
    /**
     * Both style flags are set only in the constructor, from negative theme ids, and are read only
     * by applyButtonStyles.
     */
    public boolean isDangerStyle;
    public boolean isOkStyle;
    /**
     * This holds the caller's array as given, not a copy. The list click handler writes new states
     * back into it, so the caller sees the changes.
     */
    public boolean[] checkedItems;
    /**
     * This caches the last title so that applyDescription, setIconRes and setIconFromDrawable can
     * copy it into the title view once they inflate it.
     */
    public CharSequence titleText;
    /**
     * This stays null until the first icon or description call inflates it. From then on the title
     * goes through setCustomTitle instead of setTitle.
     */
    public View titleView;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

    /**
     * A positive themeResId is passed to the builder unchanged. Zero or a negative value sets the
     * style flags and then asks for a named alert style from another package. If the platform is
     * not supported, or getIdentifier finds nothing and returns 0, the builder is created without
     * a theme.
     */
    public VigourAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        AppMethodBeat.i(38213);
        this.builder = null;
        this.isDangerStyle = false;
        this.isOkStyle = false;
        this.checkedItems = null;
        this.titleText = null;
        this.titleView = null;
        this.multiChoiceListener = null;
        // Non-positive theme ids select a button style and fall back to the vivo alert theme
        if (themeResId <= 0) {
            // For example, -3 gives isDangerStyle true and isOkStyle false. Values other than -2,
            // -3, -5 and -6, including 0, leave both flags false.
            this.isDangerStyle = themeResId == -3 || themeResId == -6;
            this.isOkStyle = themeResId == -2 || themeResId == -5;
            if (!DialogCompatUtils.isNotSupportedPlatform()) {
                themeResId = this.context.getResources().getIdentifier("Theme.Vigour.Light.Dialog.Alert", "style", "vivo");
            }
        }
        // This check runs again because the lookup above may have replaced a non-positive id with
        // a real style id.
        if (themeResId > 0) {
            this.builder = new AlertDialog.Builder(this.context, themeResId);
        } else {
            this.builder = new AlertDialog.Builder(this.context);
        }
        AppMethodBeat.o(38213);
    }

    /**
     * This static accessor, and the one below, let the anonymous item click listener in
     * applyButtonStyles reach this builder's fields through VigourAlertDialogBuilder.this.
     */
    public static boolean[] getCheckedItems(VigourAlertDialogBuilder vigourAlertDialogBuilder) {
        return vigourAlertDialogBuilder.checkedItems;
    }

    public static DialogInterface.OnMultiChoiceClickListener getMultiChoiceListener(VigourAlertDialogBuilder vigourAlertDialogBuilder) {
        return vigourAlertDialogBuilder.multiChoiceListener;
    }

    /**
     * The layout id comes from the VDialog styled attributes, with the Vigour_VDialog_Alert style
     * as default and a fixed title layout as fallback. The TypedArray is recycled before
     * inflation, and the view is inflated with no parent, so it only takes layout params once the
     * builder sets it as the custom title.
     */
    public final void inflateTitleView() {
        AppMethodBeat.i(38305);
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, DialogStyleRes.Vigour_VDialog_Alert);
        int resourceId = obtainStyledAttributes.getResourceId(DialogStyleable.VDialog_frameworkDialogTitleLayout, DialogLayoutRes.torviria_dialog_title_view_rom12_0);
        obtainStyledAttributes.recycle();
        this.titleView = LayoutInflater.from(this.context).inflate(resourceId, (ViewGroup) null);
        AppMethodBeat.o(38305);
    }

    @Override // com.baidu.BaseDialogBuilder
    public Dialog create() {
        AppMethodBeat.i(38793);
        AlertDialog createAlertDialog = createAlertDialog();
        AppMethodBeat.o(38793);
        return createAlertDialog;
    }

    @Override // com.baidu.BaseDialogBuilder
    public void applyButtonStyles(Dialog dialog) {
        AppMethodBeat.i(38783);
        super.applyButtonStyles(dialog);
        try {
            if (dialog instanceof AlertDialog) {
                // resolveColor is a colour resource id, not a colour. It is 0 unless
                // isScreenCheckedLazy is true and the named colour resolves. Each branch below
                // tests it for 0 and only then calls getColor on it.
                int resolveColor = DialogCompatUtils.isScreenCheckedLazy(this.context) ? ColorResolver2.resolveColor(this.context, "dialog_btn_text_normal_light", "color", "vivo") : 0;
                // Three styling paths exist: merged ROM versions below 13, the path gated by
                // VThemeIconUtils.v and d()/n(), and the rest. Getbutton ids -1, -2 and -3 are the
                // positive, negative and neutral buttons.
                if (VRomVersion.getMergedRomVersion(getContext()) < 13.0f) {
                    int themeColor = VThemeIconUtils.a(this.context);
                    // On this older path only the text colour changes. The danger style uses a
                    // fixed colour for the positive button, and every other case uses themeColor.
                    if (this.isDangerStyle) {
                        ((AlertDialog) dialog).getButton(-1).setTextColor(getContext().getResources().getColor(R.color.vigour_alert_dialog_btn_del));
                    } else {
                        ((AlertDialog) dialog).getButton(-1).setTextColor(themeColor);
                    }
                    // The negative and neutral buttons take the resolved colour when one was
                    // found, and themeColor otherwise.
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    alertDialog.getButton(-2).setTextColor(resolveColor != 0 ? this.context.getResources().getColor(resolveColor) : themeColor);
                    alertDialog.getButton(-3).setTextColor(resolveColor != 0 ? this.context.getResources().getColor(resolveColor) : themeColor);
                } else if (VThemeIconUtils.v && resolveColor == 0 && (!VThemeIconUtils.d() || !VThemeIconUtils.n())) {
                    int themeColor = VThemeIconUtils.a(this.context);
                    // Danger and ok styles change both the text and the background of the positive
                    // button. The other two buttons get the fixed cancel colour.
                    if (this.isOkStyle || this.isDangerStyle) {
                        if (this.isDangerStyle) {
                            ((AlertDialog) dialog).getButton(-1).setTextColor(getContext().getResources().getColor(R.color.vigour_alert_dialog_btn_del));
                            ((AlertDialog) dialog).getButton(-1).setBackground(getContext().getResources().getDrawable(R.drawable.vigour_alert_dialog_btn_background_del));
                        } else {
                            ((AlertDialog) dialog).getButton(-1).setTextColor(themeColor);
                            Drawable drawable = getContext().getResources().getDrawable(R.drawable.vigour_alert_dialog_btn_background_ok);
                            // The ok background gets a 3dp stroke in themeColor only when the
                            // drawable is a GradientDrawable. Any other drawable type is used as
                            // loaded.
                            if (drawable instanceof GradientDrawable) {
                                ((GradientDrawable) drawable).setStroke(DensityUtils3.dp2px(3.0f), themeColor);
                            }
                            ((AlertDialog) dialog).getButton(-1).setBackground(drawable);
                        }
                        ((AlertDialog) dialog).getButton(-2).setTextColor(getContext().getResources().getColor(R.color.vigour_alert_dialog_btn_cancel));
                        ((AlertDialog) dialog).getButton(-3).setTextColor(getContext().getResources().getColor(R.color.vigour_alert_dialog_btn_cancel));
                    } else {
                        // With neither style flag set, all three buttons share one colour: the
                        // resolved one if present, otherwise themeColor.
                        AlertDialog alertDialog2 = (AlertDialog) dialog;
                        alertDialog2.getButton(-1).setTextColor(resolveColor != 0 ? this.context.getResources().getColor(resolveColor) : themeColor);
                        alertDialog2.getButton(-2).setTextColor(resolveColor != 0 ? this.context.getResources().getColor(resolveColor) : themeColor);
                        alertDialog2.getButton(-3).setTextColor(resolveColor != 0 ? this.context.getResources().getColor(resolveColor) : themeColor);
                    }
                } else if (this.isOkStyle || this.isDangerStyle) {
                    // This final path uses fixed resource colours and backgrounds instead of
                    // themeColor. It also sets the positive text weight through setTextWeight70,
                    // while the unstyled case uses setTextWeight60.
                    if (this.isDangerStyle) {
                        ((AlertDialog) dialog).getButton(-1).setTextColor(getContext().getResources().getColor(R.color.vigour_alert_dialog_btn_del));
                        ((AlertDialog) dialog).getButton(-1).setBackground(getContext().getResources().getDrawable(R.drawable.vigour_alert_dialog_btn_background_del));
                    } else {
                        ((AlertDialog) dialog).getButton(-1).setTextColor(getContext().getResources().getColor(R.color.vigour_alert_dialog_btn_ok));
                        ((AlertDialog) dialog).getButton(-1).setBackground(getContext().getResources().getDrawable(R.drawable.vigour_alert_dialog_btn_background_ok));
                    }
                    VivoTextWeightUtils.setTextWeight70(((AlertDialog) dialog).getButton(-1));
                    ((AlertDialog) dialog).getButton(-2).setTextColor(getContext().getResources().getColor(R.color.vigour_alert_dialog_btn_cancel));
                    ((AlertDialog) dialog).getButton(-3).setTextColor(getContext().getResources().getColor(R.color.vigour_alert_dialog_btn_cancel));
                } else {
                    VivoTextWeightUtils.setTextWeight60(((AlertDialog) dialog).getButton(-1));
                }
                // Multi-choice (0x20000) is tested before single-choice (0x40000), so if both bits
                // are set the list becomes multi-select.
                if ((this.flags & 131072) == 131072) {
                    // The list is captured as final because the click handler below reads its
                    // checked state after every click.
                    final ListView listView = ((AlertDialog) dialog).getListView();
                    // Choice mode 2 is CHOICE_MODE_MULTIPLE. It has to be set before
                    // setItemChecked, so the list itself tracks the initial states from
                    // checkedItems.
                    listView.setChoiceMode(2);
                    // Only true entries are pushed to the list. False entries keep the list's
                    // default of unchecked.
                    if (this.checkedItems != null) {
                        for (int i = 0; i < this.checkedItems.length; i++) {
                            if (this.checkedItems[i]) {
                                listView.setItemChecked(i, this.checkedItems[i]);
                            }
                        }
                    }
                    // With a null listener no click handler is installed, so checkedItems keeps
                    // its initial values after clicks.
                    if (this.multiChoiceListener != null) {
                        // This handler replaces the null click listener that setMultiChoiceList
                        // gave the builder. It is the only path that mirrors clicks into
                        // checkedItems and the caller's listener.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override // android.widget.AdapterView.OnItemClickListener
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                AppMethodBeat.i(39351);
                                // The list has already toggled the clicked row, so isItemChecked
                                // gives the new state. That state is stored by position, and then
                                // the listener is told the same value with the dialog and the
                                // position.
                                if (VigourAlertDialogBuilder.getCheckedItems(VigourAlertDialogBuilder.this) != null) {
                                    VigourAlertDialogBuilder.getCheckedItems(VigourAlertDialogBuilder.this)[position] = listView.isItemChecked(position);
                                }
                                VigourAlertDialogBuilder.getMultiChoiceListener(VigourAlertDialogBuilder.this).onClick(dialog, position, listView.isItemChecked(position));
                                AppMethodBeat.o(39351);
                            }
                        });
                    }
                } else if ((this.flags & 262144) == 262144) {
                    ((AlertDialog) dialog).getListView().setChoiceMode(1);
                }
            }
        } catch (Throwable throwable) {
            // The log records only the throwable's toString, not its stack.
            TorviRiaLog.logErrorWithCaller("error = " + throwable.toString());
        }
        AppMethodBeat.o(38783);
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder self() {
        AppMethodBeat.i(38815);
        VigourAlertDialogBuilder vigourAlertDialogBuilder = reuseBuilder();
        AppMethodBeat.o(38815);
        return vigourAlertDialogBuilder;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setFooter(CharSequence charSequence) {
        AppMethodBeat.i(38836);
        VigourAlertDialogBuilder appFooter = applyFooter(charSequence);
        AppMethodBeat.o(38836);
        return appFooter;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setSummary(CharSequence charSequence) {
        AppMethodBeat.i(38830);
        VigourAlertDialogBuilder appSummary = applySummary(charSequence);
        AppMethodBeat.o(38830);
        return appSummary;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setHeaderText(CharSequence charSequence) {
        AppMethodBeat.i(38847);
        VigourAlertDialogBuilder appHeaderText = applyHeaderText(charSequence);
        AppMethodBeat.o(38847);
        return appHeaderText;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setMessageText(CharSequence charSequence) {
        AppMethodBeat.i(38871);
        VigourAlertDialogBuilder appMessageText = applyMessageText(charSequence);
        AppMethodBeat.o(38871);
        return appMessageText;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setTitleText(CharSequence charSequence) {
        AppMethodBeat.i(38875);
        VigourAlertDialogBuilder appTitleText = applyTitleText(charSequence);
        AppMethodBeat.o(38875);
        return appTitleText;
    }

    /**
     * The list is built with a styled item layout, and the 0x40000 flag is recorded so the
     * dialog's list becomes single-choice when buttons are styled.
     */
    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38885);
        setSingleChoiceList(items, checkedItem, onClickListener);
        AppMethodBeat.o(38885);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checked, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        AppMethodBeat.i(38901);
        setMultiChoiceList(items, checked, onMultiChoiceClickListener);
        AppMethodBeat.o(38901);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setAdapter(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38910);
        setAdapterItems(listAdapter, onClickListener);
        AppMethodBeat.o(38910);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38913);
        setItemsList(items, onClickListener);
        AppMethodBeat.o(38913);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        AppMethodBeat.i(38921);
        setCancelListener(onCancelListener);
        AppMethodBeat.o(38921);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        AppMethodBeat.i(38919);
        setDismissListener(onDismissListener);
        AppMethodBeat.o(38919);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        AppMethodBeat.i(38917);
        setKeyListener(onKeyListener);
        AppMethodBeat.o(38917);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setCancelable(boolean cancelable) {
        AppMethodBeat.i(38924);
        setCancelableFlag(cancelable);
        AppMethodBeat.o(38924);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setNeutralButton(int textResId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38931);
        setNeutralButtonRes(textResId, onClickListener);
        AppMethodBeat.o(38931);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setNeutralButtonText(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38929);
        setNeutralButtonLabel(charSequence, onClickListener);
        AppMethodBeat.o(38929);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setPositiveButton(int textResId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38947);
        setPositiveButtonRes(textResId, onClickListener);
        AppMethodBeat.o(38947);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setPositiveButtonText(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38945);
        setPositiveButtonLabel(charSequence, onClickListener);
        AppMethodBeat.o(38945);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setNegativeButton(int textResId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38940);
        setNegativeButtonRes(textResId, onClickListener);
        AppMethodBeat.o(38940);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setNegativeButtonText(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38938);
        setNegativeButtonLabel(charSequence, onClickListener);
        AppMethodBeat.o(38938);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setDescription(CharSequence charSequence) {
        AppMethodBeat.i(38971);
        applyDescription(charSequence);
        AppMethodBeat.o(38971);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setMessageOverride(CharSequence charSequence) {
        AppMethodBeat.i(38963);
        applyMessage(charSequence);
        AppMethodBeat.o(38963);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setTitleWithListener(CharSequence charSequence) {
        AppMethodBeat.i(38977);
        applyTitle(charSequence);
        AppMethodBeat.o(38977);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setTitle(int titleResId) {
        AppMethodBeat.i(38979);
        setTitleRes(titleResId);
        AppMethodBeat.o(38979);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setIconDrawable(Drawable drawable) {
        AppMethodBeat.i(38958);
        setIconFromDrawable(drawable);
        AppMethodBeat.o(38958);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setIcon(int iconResId) {
        AppMethodBeat.i(38961);
        setIconRes(iconResId);
        AppMethodBeat.o(38961);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setMessage(int messageResId) {
        AppMethodBeat.i(38966);
        setMessageRes(messageResId);
        AppMethodBeat.o(38966);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setViewOverride(View view) {
        AppMethodBeat.i(38950);
        setCustomContentView(view);
        AppMethodBeat.o(38950);
        return this;
    }

    @Override // com.baidu.BaseDialogBuilder
    public BaseDialogBuilder setCustomView(int layoutResId) {
        AppMethodBeat.i(38952);
        setCustomViewRes(layoutResId);
        AppMethodBeat.o(38952);
        return this;
    }

    /**
     * Each apply… method of this group calls the matching base-class setter and casts the result
     * to this subtype.
     */
    public VigourAlertDialogBuilder applyTitleText(CharSequence charSequence) {
        AppMethodBeat.i(38518);
        VigourAlertDialogBuilder vigourAlertDialogBuilder = (VigourAlertDialogBuilder) super.setTitleText(charSequence);
        AppMethodBeat.o(38518);
        return vigourAlertDialogBuilder;
    }

    public VigourAlertDialogBuilder applyMessageText(CharSequence charSequence) {
        AppMethodBeat.i(38528);
        VigourAlertDialogBuilder vigourAlertDialogBuilder = (VigourAlertDialogBuilder) super.setMessageText(charSequence);
        AppMethodBeat.o(38528);
        return vigourAlertDialogBuilder;
    }

    public VigourAlertDialogBuilder applyHeaderText(CharSequence charSequence) {
        AppMethodBeat.i(38573);
        VigourAlertDialogBuilder vigourAlertDialogBuilder = (VigourAlertDialogBuilder) super.setHeaderText(charSequence);
        AppMethodBeat.o(38573);
        return vigourAlertDialogBuilder;
    }

    public VigourAlertDialogBuilder applySummary(CharSequence charSequence) {
        AppMethodBeat.i(38603);
        VigourAlertDialogBuilder vigourAlertDialogBuilder = (VigourAlertDialogBuilder) super.setSummary(charSequence);
        AppMethodBeat.o(38603);
        return vigourAlertDialogBuilder;
    }

    public VigourAlertDialogBuilder applyFooter(CharSequence charSequence) {
        AppMethodBeat.i(38587);
        VigourAlertDialogBuilder vigourAlertDialogBuilder = (VigourAlertDialogBuilder) super.setFooter(charSequence);
        AppMethodBeat.o(38587);
        return vigourAlertDialogBuilder;
    }

    public VigourAlertDialogBuilder reuseBuilder() {
        AppMethodBeat.i(38641);
        VigourAlertDialogBuilder vigourAlertDialogBuilder = (VigourAlertDialogBuilder) super.self();
        AppMethodBeat.o(38641);
        return vigourAlertDialogBuilder;
    }

    /**
     * The resource is resolved to text with context.getText first, so it goes through the same
     * title path as a CharSequence, including the custom title view when one exists.
     */
    public VigourAlertDialogBuilder setTitleRes(int titleResId) {
        AppMethodBeat.i(38219);
        this.flags |= 1;
        applyTitle(this.context.getText(titleResId));
        AppMethodBeat.o(38219);
        return this;
    }

    /**
     * Bit 0x80000 marks custom content. The inflated layout is wrapped in a vertical LinearLayout
     * with MATCH_PARENT width and WRAP_CONTENT height. That wrapper gets padding through
     * ParserUtil.setViewPadding, where only the last argument differs from torviria_dialog_no_dp.
     */
    public VigourAlertDialogBuilder setCustomViewRes(int layoutResId) {
        AppMethodBeat.i(38493);
        this.flags |= 524288;
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setOrientation(1);
        int noPadding = TorviriaDialogResources.torviria_dialog_no_dp;
        ParserUtil.setViewPadding(linearLayout, noPadding, noPadding, noPadding, TorviriaDialogResources.torviria_dialog_button_panel_top_stub);
        // The layout is inflated with no parent, so its root layout params are dropped, and the
        // LinearLayout then supplies its own.
        linearLayout.addView(LayoutInflater.from(this.context).inflate(layoutResId, (ViewGroup) null));
        this.builder = this.builder.setView(linearLayout);
        AppMethodBeat.o(38493);
        return this;
    }

    /**
     * Bit 4 marks a description. The title view is inflated on first use, and the cached titleText
     * is copied into it right away, so a title set earlier through setTitle does not disappear
     * when the custom title takes over.
     */
    public VigourAlertDialogBuilder applyDescription(CharSequence charSequence) {
        AppMethodBeat.i(38254);
        this.flags |= 4;
        if (this.titleView == null) {
            inflateTitleView();
            if (this.titleText != null) {
                applyTitle(this.titleText);
            }
        }
        ((TextView) this.titleView.findViewById(ResIdTable.description_title)).setText(charSequence);
        // The text weight helper is used only on API 26 and above. Below that, the description
        // keeps the layout's typeface.
        if (Build.VERSION.SDK_INT >= 26) {
            VivoTextWeightUtils.setTextWeight55((TextView) this.titleView.findViewById(ResIdTable.description_title));
        }
        // The view is made VISIBLE explicitly, because the inflated layout's own visibility for
        // this view is not relied on.
        this.titleView.findViewById(ResIdTable.description_title).setVisibility(0);
        this.builder = this.builder.setCustomTitle(this.titleView);
        AppMethodBeat.o(38254);
        return this;
    }

    /**
     * With no title view yet, this uses the plain builder title. Once a view exists, the text goes
     * into alertTitle and the view is set as the custom title again. For example, setTitle("A")
     * then setIconRes(x): the first call uses builder.setTitle, then the icon call inflates the
     * view and copies "A" into it.
     */
    public VigourAlertDialogBuilder applyTitle(CharSequence charSequence) {
        AppMethodBeat.i(38240);
        this.flags |= 1;
        this.titleText = charSequence;
        if (this.titleView != null) {
            ((TextView) this.titleView.findViewById(ResIdTable.alertTitle)).setText(this.titleText);
            this.titleView.findViewById(ResIdTable.alertTitle).setVisibility(0);
            // API 26 and above use setTextWeight75. Older versions fall back to a bold default
            // typeface.
            if (Build.VERSION.SDK_INT >= 26) {
                VivoTextWeightUtils.setTextWeight75((TextView) this.titleView.findViewById(ResIdTable.alertTitle));
            } else {
                ((TextView) this.titleView.findViewById(ResIdTable.alertTitle)).setTypeface(Typeface.DEFAULT_BOLD);
            }
            this.builder = this.builder.setCustomTitle(this.titleView);
        } else {
            this.builder = this.builder.setTitle(charSequence);
        }
        AppMethodBeat.o(38240);
        return this;
    }

    /**
     * The following setters only forward to AlertDialog.Builder and set no flag bits.
     */
    public VigourAlertDialogBuilder setCancelableFlag(boolean cancelable) {
        AppMethodBeat.i(38351);
        this.builder = this.builder.setCancelable(cancelable);
        AppMethodBeat.o(38351);
        return this;
    }

    public VigourAlertDialogBuilder setCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        AppMethodBeat.i(38359);
        this.builder = this.builder.setOnCancelListener(onCancelListener);
        AppMethodBeat.o(38359);
        return this;
    }

    public VigourAlertDialogBuilder setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        AppMethodBeat.i(38366);
        this.builder = this.builder.setOnDismissListener(onDismissListener);
        AppMethodBeat.o(38366);
        return this;
    }

    public VigourAlertDialogBuilder setKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        AppMethodBeat.i(38370);
        this.builder = this.builder.setOnKeyListener(onKeyListener);
        AppMethodBeat.o(38370);
        return this;
    }

    /**
     * Bit 2 marks an icon. Like applyDescription, this inflates the title view on first use,
     * copies any cached title into it, then shows android.R.id.icon and reinstalls the view as the
     * custom title.
     */
    public VigourAlertDialogBuilder setIconRes(int iconResId) {
        AppMethodBeat.i(38276);
        this.flags |= 2;
        if (this.titleView == null) {
            inflateTitleView();
            if (this.titleText != null) {
                applyTitle(this.titleText);
            }
        }
        ((ImageView) this.titleView.findViewById(android.R.id.icon)).setImageResource(iconResId);
        this.titleView.findViewById(android.R.id.icon).setVisibility(0);
        this.builder = this.builder.setCustomTitle(this.titleView);
        AppMethodBeat.o(38276);
        return this;
    }

    /**
     * This is the same flow as setIconRes, but it takes a Drawable instead of a resource id.
     */
    public VigourAlertDialogBuilder setIconFromDrawable(Drawable drawable) {
        AppMethodBeat.i(38293);
        this.flags |= 2;
        if (this.titleView == null) {
            inflateTitleView();
            if (this.titleText != null) {
                applyTitle(this.titleText);
            }
        }
        ((ImageView) this.titleView.findViewById(android.R.id.icon)).setImageDrawable(drawable);
        this.titleView.findViewById(android.R.id.icon).setVisibility(0);
        this.builder = this.builder.setCustomTitle(this.titleView);
        AppMethodBeat.o(38293);
        return this;
    }

    /**
     * Both message setters set bit 16 and use the builder's plain message text. Neither one
     * touches the custom title view.
     */
    public VigourAlertDialogBuilder setMessageRes(int messageResId) {
        AppMethodBeat.i(38263);
        this.flags |= 16;
        this.builder = this.builder.setMessage(messageResId);
        AppMethodBeat.o(38263);
        return this;
    }

    public VigourAlertDialogBuilder applyMessage(CharSequence charSequence) {
        AppMethodBeat.i(38265);
        this.flags |= 16;
        this.builder = this.builder.setMessage(charSequence);
        AppMethodBeat.o(38265);
        return this;
    }

    /**
     * A view different from the inherited customView is wrapped in a padded vertical LinearLayout,
     * as in setCustomViewRes. The customView itself is set directly, because applyPadding pads
     * that view later. This method never assigns customView.
     */
    public VigourAlertDialogBuilder setCustomContentView(View view) {
        AppMethodBeat.i(38511);
        this.flags |= 524288;
        if (this.customView != view) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            linearLayout.setOrientation(1);
            int noPadding = TorviriaDialogResources.torviria_dialog_no_dp;
            ParserUtil.setViewPadding(linearLayout, noPadding, noPadding, noPadding, TorviriaDialogResources.torviria_dialog_button_panel_top_stub);
            linearLayout.addView(view);
            this.builder = this.builder.setView(linearLayout);
        } else {
            this.builder = this.builder.setView(view);
        }
        AppMethodBeat.o(38511);
        return this;
    }

    /**
     * The items are copied into a new ArrayList for the adapter, so a null items array throws
     * inside Arrays.asList. The row layout comes from the VDialog styled attributes, with a
     * fallback resource.
     */
    public VigourAlertDialogBuilder setSingleChoiceList(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38462);
        this.flags |= 262144;
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, DialogStyleRes.Vigour_VDialog_Alert);
        int resourceId = obtainStyledAttributes.getResourceId(DialogStyleable.VDialog_singleChoiceItemLayout, DialogLayoutRes.torviria_dialog_list_item_singlechoice_rom13_0);
        obtainStyledAttributes.recycle();
        setSingleChoiceAdapter(new ArrayAdapter<CharSequence>(getContext(), resourceId, android.R.id.text1, new ArrayList(Arrays.asList(items))) {
            @Override // android.widget.ArrayAdapter, android.widget.Adapter
            public View getView(int position, View view, ViewGroup viewGroup) {
                AppMethodBeat.i(39835);
                View view2 = super.getView(position, view, viewGroup);
                VivoTextWeightUtils.setTextWeight60((TextView) view2.findViewById(android.R.id.text1));
                AppMethodBeat.o(39835);
                return view2;
            }
        }, checkedItem, onClickListener);
        AppMethodBeat.o(38462);
        return this;
    }

    /**
     * The flag is set again here because this method can also be called directly with any adapter.
     * checkedItem and the listener go unchanged to AlertDialog.Builder.
     */
    public VigourAlertDialogBuilder setSingleChoiceAdapter(ListAdapter listAdapter, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38467);
        this.flags |= 262144;
        this.builder = this.builder.setSingleChoiceItems(listAdapter, checkedItem, onClickListener);
        AppMethodBeat.o(38467);
        return this;
    }

    /**
     * The checked array and listener are stored for applyButtonStyles. When checked is non-null,
     * it must have an entry for every item position, because getView indexes it directly.
     */
    public VigourAlertDialogBuilder setMultiChoiceList(CharSequence[] items, boolean[] checked, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        AppMethodBeat.i(38421);
        this.flags |= 131072;
        this.checkedItems = checked;
        this.multiChoiceListener = onMultiChoiceClickListener;
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, DialogStyleRes.Vigour_VDialog_Alert);
        int resourceId = obtainStyledAttributes.getResourceId(DialogStyleable.VDialog_vigourContentLayout, DialogLayoutRes.torviria_dialog_list_item_multichoice_rom13_0);
        obtainStyledAttributes.recycle();
        ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<CharSequence>(this.context, resourceId, android.R.id.text1, new ArrayList(Arrays.asList(items))) {
            @Override // android.widget.ArrayAdapter, android.widget.Adapter
            public View getView(int position, View view, ViewGroup viewGroup) {
                AppMethodBeat.i(37037);
                View view2 = super.getView(position, view, viewGroup);
                // Rows are only ever set checked here, never unchecked. The text weight is applied
                // only when checkedItems is non-null.
                if (VigourAlertDialogBuilder.this.checkedItems != null) {
                    CheckedTextView checkedTextView = (CheckedTextView) view2.findViewById(android.R.id.text1);
                    VivoTextWeightUtils.setTextWeight60(checkedTextView);
                    if (VigourAlertDialogBuilder.this.checkedItems[position] && checkedTextView != null) {
                        checkedTextView.setChecked(true);
                    }
                }
                AppMethodBeat.o(37037);
                return view2;
            }
        };
        // The null click listener is replaced in applyButtonStyles when a multi-choice listener
        // exists.
        this.builder = this.builder.setAdapter(arrayAdapter, null);
        AppMethodBeat.o(38421);
        return this;
    }

    /**
     * Bit 0x10000 marks an adapter list and 0x8000, below, a plain items list. Neither one sets a
     * choice mode in applyButtonStyles.
     */
    public VigourAlertDialogBuilder setAdapterItems(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38395);
        this.flags |= 65536;
        this.builder = this.builder.setAdapter(listAdapter, onClickListener);
        AppMethodBeat.o(38395);
        return this;
    }

    public VigourAlertDialogBuilder setItemsList(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38387);
        this.flags |= 32768;
        this.builder = this.builder.setItems(items, onClickListener);
        AppMethodBeat.o(38387);
        return this;
    }

    /**
     * The resource and text versions of each button share one bit: 0x100000 positive, 0x200000
     * negative and 0x400000 neutral.
     */
    public VigourAlertDialogBuilder setPositiveButtonRes(int textResId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38316);
        this.flags |= 1048576;
        this.builder = this.builder.setPositiveButton(textResId, onClickListener);
        AppMethodBeat.o(38316);
        return this;
    }

    public VigourAlertDialogBuilder setPositiveButtonLabel(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38318);
        this.flags |= 1048576;
        this.builder = this.builder.setPositiveButton(charSequence, onClickListener);
        AppMethodBeat.o(38318);
        return this;
    }

    public VigourAlertDialogBuilder setNegativeButtonRes(int textResId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38327);
        this.flags |= 2097152;
        this.builder = this.builder.setNegativeButton(textResId, onClickListener);
        AppMethodBeat.o(38327);
        return this;
    }

    public VigourAlertDialogBuilder setNegativeButtonLabel(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38332);
        this.flags |= 2097152;
        this.builder = this.builder.setNegativeButton(charSequence, onClickListener);
        AppMethodBeat.o(38332);
        return this;
    }

    public VigourAlertDialogBuilder setNeutralButtonRes(int textResId, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38338);
        this.flags |= 4194304;
        this.builder = this.builder.setNeutralButton(textResId, onClickListener);
        AppMethodBeat.o(38338);
        return this;
    }

    public VigourAlertDialogBuilder setNeutralButtonLabel(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        AppMethodBeat.i(38345);
        this.flags |= 4194304;
        this.builder = this.builder.setNeutralButton(charSequence, onClickListener);
        AppMethodBeat.o(38345);
        return this;
    }

    /**
     * The order matters: padding is applied before the show listener is attached, and both happen
     * before the create listener and ConfigMonitor see the dialog. The optional choiceAdapter,
     * typed as DialogCreateListener, is notified only when it is non-null.
     */
    public AlertDialog createAlertDialog() {
        AppMethodBeat.i(38690);
        AlertDialog create = this.builder.create();
        applyPadding(create);
        create.setOnShowListener(this.onShowListener);
        DialogCreateListener createListener = this.choiceAdapter;
        if (createListener != null) {
            createListener.onDialogCreated(create);
        }
        ConfigMonitor.get().onDialogCreate(create);
        AppMethodBeat.o(38690);
        return create;
    }

    @Override // com.baidu.BaseDialogBuilder
    public void applyPadding(Dialog dialog) {
        int topPadding;
        int bottomPadding;
        AppMethodBeat.i(38706);
        super.applyPadding(dialog);
        if (this.customView != null && !isContentHidden()) {
            TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, DialogStyleRes.Vigour_VDialog_Alert);
            if ((this.flags & 8192) == 8192) {
                topPadding = obtainStyledAttributes.getResourceId(DialogStyleable.VDialog_dialogLoadingTopPaddingNoTitle, TorviriaDialogResources.torviria_dialog_loading_padding_top_no_title);
                bottomPadding = obtainStyledAttributes.getResourceId(DialogStyleable.VDialog_dialogLoadingBottomPaddingNoButton, TorviriaDialogResources.torviria_dialog_loading_content_padding_bottom_no_button);
            } else {
                topPadding = obtainStyledAttributes.getResourceId(DialogStyleable.VDialog_dialogContentTopPaddingNoTitle, TorviriaDialogResources.torviria_dialog_center_content_padding_top_no_title);
                bottomPadding = obtainStyledAttributes.getResourceId(DialogStyleable.VDialog_dialogContentBottomPaddingNoButton, TorviriaDialogResources.torviria_dialog_center_content_padding_bottom_no_button);
            }
            obtainStyledAttributes.recycle();
            // A dialog without a title uses torviria_dialog_no_dp as its top padding instead of
            // topPadding. The bottom always uses the chosen bottomPadding.
            ParserUtil.setViewPadding(this.customView, TorviriaDialogResources.torviria_dialog_no_dp, hasNoTitle() ? TorviriaDialogResources.torviria_dialog_no_dp : topPadding, TorviriaDialogResources.torviria_dialog_no_dp, bottomPadding);
        }
        // The dim is only set when it is exactly 0.0. It becomes 0.6 when VThemeIconUtils.c
        // returns true and 0.3 otherwise, so any non-zero dim from the theme is kept.
        if (dialog.getWindow().getAttributes().dimAmount == 0.0f) {
            dialog.getWindow().setDimAmount(VThemeIconUtils.c(getContext()) ? 0.6f : 0.3f);
        }
        AppMethodBeat.o(38706);
    }
}
