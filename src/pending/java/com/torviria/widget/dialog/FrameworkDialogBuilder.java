/*
 * Wraps the platform AlertDialog.Builder behind the BaseDialogBuilder API. Each setter sets a bit
 * in the inherited flags field, forwards to alertBuilder and stores back the builder it returns.
 * create2 builds the AlertDialog, pads the inherited scroll view, sets the dim level, installs the
 * inherited show listener and notifies the create callbacks. onDialogShown then recolours the
 * buttons by ROM version, theme-colour state and the okStyle or deleteStyle chosen in the
 * constructor, and sets the list choice mode. Title and icon share one inflated customTitleView,
 * and multi-choice state is kept in checkedItems, which the row adapter reads and the list click
 * listener writes.
 */
package com.torviria.widget.dialog;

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

import com.baidu.DialogColor;
import com.baidu.DialogCreateCallback;
import com.baidu.DialogDimen;
import com.baidu.DialogDrawable;
import com.baidu.DialogFontUtils;
import com.baidu.DialogId;
import com.baidu.DialogLayout;
import com.baidu.DialogStyle;
import com.baidu.DialogStyleable;
import com.baidu.DisplayUtils;
import com.baidu.LogUtils;
import com.baidu.ResUtils;
import com.baidu.RomUtils;
import com.baidu.RomVersionUtils;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ConfigMonitor;
import com.torviria.resmap.attr.ParserUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FrameworkDialogBuilder extends BaseDialogBuilder {
    /**
     * Built once in the constructor and replaced by each setter's return value. It is null only
     * between the super call and the end of the constructor.
     */
    public AlertDialog.Builder alertBuilder;
    /**
     * Set only when the constructor gets -3 or -6. onDialogShown tests it before okStyle, so if
     * both fields were set, the delete colours would win.
     */
    public boolean deleteStyle;
    public boolean okStyle;
    /**
     * Holds the caller's array itself, not a copy. The multi-choice click listener writes each
     * toggle back into it, so the caller's array tracks the user's choices while the dialog is
     * open.
     */
    public boolean[] checkedItems = null;
    public CharSequence title = null;
    /**
     * Stays null until setIconResId or setIcon2 inflates it. Once it is non-null, setTitleText
     * writes into this view instead of calling the plain setTitle.
     */
    public View customTitleView = null;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener = null;

    public FrameworkDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * A non-positive i is read as a style code, not a theme. -3 and -6 set deleteStyle, -2 and -5
     * set okStyle, and values such as 0, -1 or -4 set neither. Example: i = -5 with a system theme
     * present sets okStyle, keeps i at -5 and takes the no-theme builder. A positive i is passed
     * on as the theme resource.
     */
    public FrameworkDialogBuilder(Context context, int i) {
        super(context, i);
        this.alertBuilder = null;
        this.deleteStyle = false;
        this.okStyle = false;
        if (i <= 0) {
            if (i == -3 || i == -6) {
                this.deleteStyle = true;
            }
            this.okStyle = i == -2 || i == -5;
            // Without a usable theme, fall back to the system alert dialog theme
            if (!RomUtils.hasSystemTheme()) {
                // getIdentifier returns 0 when the style is not found, so i stays non-positive and
                // the branch below still builds without a theme.
                i = this.context.getResources().getIdentifier("Theme.Vigour.Light.Dialog.Alert", "style", "vivo");
            }
        }
        // Only a positive value is a real theme id. Every negative style code ends up in the plain
        // single-argument builder.
        if (i > 0) {
            this.alertBuilder = new AlertDialog.Builder(this.context, i);
        } else {
            this.alertBuilder = new AlertDialog.Builder(this.context);
        }
    }

    public final void inflateTitleView() {
        // The layout comes from the theme's frameworkDialogTitleLayout attribute, falling back to
        // torviria_dialog_title_view_rom12_0. The setters look up alertTitle and android.R.id.icon
        // in it without null checks, so any replacement layout needs both ids.
        TypedArray typedArrayObtainStyledAttributes = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, DialogStyle.Vigour_VDialog_Alert);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(DialogStyleable.VDialog_frameworkDialogTitleLayout, DialogLayout.torviria_dialog_title_view_rom12_0);
        // The layout id is already read, so the TypedArray can be recycled before inflating.
        typedArrayObtainStyledAttributes.recycle();
        // The view is inflated with no parent, so it has no layout params from a container yet. It
        // becomes the title only when a setter passes it to setCustomTitle.
        this.customTitleView = LayoutInflater.from(this.context).inflate(resourceId, (ViewGroup) null);
    }

    /**
     * Uses the same wrapper as setCustomView2, but always wraps, with no scrollView check. It
     * shares flag bit 524288 (1 << 19) with setCustomView2. AlertDialog.Builder keeps a single
     * view, so whichever of the two is called last wins.
     */
    public FrameworkDialogBuilder setViewResId(int i) {
        this.flags |= 524288;
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setOrientation(1);
        ParserUtil.setViewPadding(linearLayout, DialogDimen.torviria_dialog_no_dp, DialogDimen.torviria_dialog_no_dp, DialogDimen.torviria_dialog_no_dp, DialogDimen.torviria_dialog_button_panel_top_stub);
        linearLayout.addView(LayoutInflater.from(this.context).inflate(i, (ViewGroup) null));
        this.alertBuilder = this.alertBuilder.setView(linearLayout);
        return this;
    }

    /**
     * The title bit is set here and again in setTitleText. The resource is turned into text first,
     * so both paths store the same CharSequence in title.
     */
    public FrameworkDialogBuilder setTitleResId(int i) {
        this.flags |= 1;
        return setTitleText(this.context.getText(i));
    }

    /**
     * Stores the text in title so a later icon call can replay it. If the custom title view
     * exists, the text goes into alertTitle and is made visible (0 is View.VISIBLE). Otherwise the
     * platform title is used. Because of this, icon-then-title and title-then-icon both end with a
     * custom title that holds both.
     */
    public FrameworkDialogBuilder setTitleText(CharSequence charSequence) {
        this.flags |= 1;
        this.title = charSequence;
        if (this.customTitleView != null) {
            ((TextView) this.customTitleView.findViewById(DialogId.alertTitle)).setText(this.title);
            this.customTitleView.findViewById(DialogId.alertTitle).setVisibility(0);
            // Devices on API 26 and above get DialogFontUtils' title font. Older devices fall back
            // to the platform bold typeface.
            if (Build.VERSION.SDK_INT >= 26) {
                DialogFontUtils.applyTitleFont((TextView) this.customTitleView.findViewById(DialogId.alertTitle));
            } else {
                ((TextView) this.customTitleView.findViewById(DialogId.alertTitle)).setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Passing the same view again keeps the builder's custom title pointing at the updated
            // view.
            this.alertBuilder = this.alertBuilder.setCustomTitle(this.customTitleView);
        } else {
            this.alertBuilder = this.alertBuilder.setTitle(charSequence);
        }
        return this;
    }

    /**
     * The first icon call inflates the title view and replays any stored title into it. Without
     * that replay, a title set earlier through setTitle would be lost when the builder switches to
     * setCustomTitle. The icon is then set and made visible, and the view becomes the custom
     * title.
     */
    public FrameworkDialogBuilder setIconResId(int i) {
        this.flags |= 2;
        if (this.customTitleView == null) {
            inflateTitleView();
            if (this.title != null) {
                setTitleText(this.title);
            }
        }
        ((ImageView) this.customTitleView.findViewById(android.R.id.icon)).setImageResource(i);
        this.customTitleView.findViewById(android.R.id.icon).setVisibility(0);
        this.alertBuilder = this.alertBuilder.setCustomTitle(this.customTitleView);
        return this;
    }

    /**
     * Same flow as setIconResId, but the image is taken from a Drawable instead of a resource id.
     */
    public FrameworkDialogBuilder setIcon2(Drawable drawable) {
        this.flags |= 2;
        if (this.customTitleView == null) {
            inflateTitleView();
            if (this.title != null) {
                setTitleText(this.title);
            }
        }
        ((ImageView) this.customTitleView.findViewById(android.R.id.icon)).setImageDrawable(drawable);
        this.customTitleView.findViewById(android.R.id.icon).setVisibility(0);
        this.alertBuilder = this.alertBuilder.setCustomTitle(this.customTitleView);
        return this;
    }

    /**
     * Message setters share bit 16 (1 << 4). The resource and text forms overwrite each other in
     * the builder.
     */
    public FrameworkDialogBuilder setMessageResId(int i) {
        this.flags |= 16;
        this.alertBuilder = this.alertBuilder.setMessage(i);
        return this;
    }

    public FrameworkDialogBuilder setMessageText(CharSequence charSequence) {
        this.flags |= 16;
        this.alertBuilder = this.alertBuilder.setMessage(charSequence);
        return this;
    }

    /**
     * Each button kind has its own bit: positive 1048576 (1 << 20), negative 2097152 (1 << 21),
     * neutral 4194304 (1 << 22). Example: positive plus negative adds 3145728 to flags.
     */
    public FrameworkDialogBuilder setPositiveButtonResId(int i, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 1048576;
        this.alertBuilder = this.alertBuilder.setPositiveButton(i, onClickListener);
        return this;
    }

    public FrameworkDialogBuilder setPositiveButtonText(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 1048576;
        this.alertBuilder = this.alertBuilder.setPositiveButton(charSequence, onClickListener);
        return this;
    }

    public FrameworkDialogBuilder setNegativeButtonResId(int i, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 2097152;
        this.alertBuilder = this.alertBuilder.setNegativeButton(i, onClickListener);
        return this;
    }

    public FrameworkDialogBuilder setNegativeButtonText(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 2097152;
        this.alertBuilder = this.alertBuilder.setNegativeButton(charSequence, onClickListener);
        return this;
    }

    public FrameworkDialogBuilder setNeutralButtonResId(int i, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 4194304;
        this.alertBuilder = this.alertBuilder.setNeutralButton(i, onClickListener);
        return this;
    }

    public FrameworkDialogBuilder setNeutralButtonText(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 4194304;
        this.alertBuilder = this.alertBuilder.setNeutralButton(charSequence, onClickListener);
        return this;
    }

    /**
     * Cancel and dismiss settings set no flag bit. They only pass through to the platform builder.
     */
    public FrameworkDialogBuilder setCancelable2(boolean z) {
        this.alertBuilder = this.alertBuilder.setCancelable(z);
        return this;
    }

    public FrameworkDialogBuilder setOnCancelListener2(DialogInterface.OnCancelListener onCancelListener) {
        this.alertBuilder = this.alertBuilder.setOnCancelListener(onCancelListener);
        return this;
    }

    public FrameworkDialogBuilder setOnDismissListener2(DialogInterface.OnDismissListener onDismissListener) {
        this.alertBuilder = this.alertBuilder.setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * Plain items use bit 32768 (1 << 15), while setAdapter2 uses 65536 (1 << 16). Neither bit
     * gets a choice mode in onDialogShown.
     */
    public FrameworkDialogBuilder setItems2(CharSequence[] charSequenceArr, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 32768;
        this.alertBuilder = this.alertBuilder.setItems(charSequenceArr, onClickListener);
        return this;
    }

    public FrameworkDialogBuilder setAdapter2(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 65536;
        this.alertBuilder = this.alertBuilder.setAdapter(listAdapter, onClickListener);
        return this;
    }

    /**
     * Sets bit 131072 (1 << 17), which later makes onDialogShown switch the list to multiple
     * choice. It registers a plain adapter with a null click listener instead of the platform
     * multi-choice call, so check handling is done in onDialogShown. A non-null zArr must be at
     * least as long as the items array, because getView reads checkedItems[i] for each row.
     */
    public FrameworkDialogBuilder setMultiChoiceItems2(CharSequence[] charSequenceArr, boolean[] zArr, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        this.flags |= 131072;
        this.checkedItems = zArr;
        this.multiChoiceListener = onMultiChoiceClickListener;
        TypedArray typedArrayObtainStyledAttributes = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, DialogStyle.Vigour_VDialog_Alert);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(DialogStyleable.VDialog_vigourContentLayout, DialogLayout.torviria_dialog_list_item_multiline_rom13_5);
        typedArrayObtainStyledAttributes.recycle();
        // Rows use the theme's vigourContentLayout, or the multiline fallback layout, with
        // android.R.id.text1 as the text view. The items are copied into a new ArrayList before
        // they go into the adapter.
        this.alertBuilder = this.alertBuilder.setAdapter(new ArrayAdapter<CharSequence>(this.context, resourceId, android.R.id.text1, new ArrayList(Arrays.asList(charSequenceArr))) {
            @Override // android.widget.ArrayAdapter, android.widget.Adapter
            public View getView(int i, View view, ViewGroup viewGroup) {
                View itemView = super.getView(i, view, viewGroup);
                // With no checked array, the row is returned without the text font or any check
                // mark.
                if (FrameworkDialogBuilder.this.checkedItems != null) {
                    CheckedTextView textView = (CheckedTextView) itemView.findViewById(android.R.id.text1);
                    DialogFontUtils.applyTextFont(textView);
                    // Only true entries are pushed onto the row here.
                    if (FrameworkDialogBuilder.this.checkedItems[i] && textView != null) {
                        textView.setChecked(true);
                    }
                }
                return itemView;
            }
        }, null);
        return this;
    }

    /**
     * Loads the items with getTextArray and hands them to setSingleChoiceItems2. That method sets
     * the same single-choice bit again.
     */
    public FrameworkDialogBuilder setSingleChoiceItemsResId(int i, int i2, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 262144;
        FrameworkDialogBuilder singleChoiceItems2 = setSingleChoiceItems2(getContext().getResources().getTextArray(i), i2, onClickListener);
        return singleChoiceItems2;
    }

    /**
     * Takes the row layout from the theme's singleChoiceItemLayout, or the singlechoice fallback.
     * The adapter only applies the text font. The checked row comes from index i through
     * setSingleChoiceAdapter.
     */
    public FrameworkDialogBuilder setSingleChoiceItems2(CharSequence[] charSequenceArr, int i, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 262144;
        TypedArray typedArrayObtainStyledAttributes = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, DialogStyle.Vigour_VDialog_Alert);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(DialogStyleable.VDialog_singleChoiceItemLayout, DialogLayout.torviria_dialog_list_item_singlechoice_rom13_5);
        typedArrayObtainStyledAttributes.recycle();
        FrameworkDialogBuilder singleChoiceAdapter = setSingleChoiceAdapter(new ArrayAdapter<CharSequence>(getContext(), resourceId, android.R.id.text1, new ArrayList(Arrays.asList(charSequenceArr))) {
            // Calls the stock ArrayAdapter view first, then sets the font on its text1 view.
            @Override // android.widget.ArrayAdapter, android.widget.Adapter
            public View getView(int i3, View view, ViewGroup viewGroup) {
                View view2 = super.getView(i3, view, viewGroup);
                DialogFontUtils.applyTextFont((TextView) view2.findViewById(android.R.id.text1));
                return view2;
            }
        }, i, onClickListener);
        return singleChoiceAdapter;
    }

    /**
     * Bit 262144 (1 << 18) makes onDialogShown set single-choice mode, unless the multi-choice bit
     * is also set. In the platform call, a checked index of -1 leaves no row checked.
     */
    public FrameworkDialogBuilder setSingleChoiceAdapter(ListAdapter listAdapter, int i, DialogInterface.OnClickListener onClickListener) {
        this.flags |= 262144;
        this.alertBuilder = this.alertBuilder.setSingleChoiceItems(listAdapter, i, onClickListener);
        return this;
    }

    /**
     * Sets bit 524288, which setViewResId also uses, so whichever of the two runs last sets the
     * view.
     */
    public FrameworkDialogBuilder setCustomView2(View view) {
        this.flags |= 524288;
        // The base builder's own scroll view goes in as it is. Any other view is wrapped in a
        // full-width vertical LinearLayout whose bottom padding is
        // torviria_dialog_button_panel_top_stub.
        if (this.scrollView != view) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            linearLayout.setOrientation(1);
            ParserUtil.setViewPadding(linearLayout, DialogDimen.torviria_dialog_no_dp, DialogDimen.torviria_dialog_no_dp, DialogDimen.torviria_dialog_no_dp, DialogDimen.torviria_dialog_button_panel_top_stub);
            linearLayout.addView(view);
            this.alertBuilder = this.alertBuilder.setView(linearLayout);
        } else {
            this.alertBuilder = this.alertBuilder.setView(view);
        }
        return this;
    }

    /**
     * Returns the AlertDialog built by create2, typed as Dialog.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public Dialog create() {
        return create2();
    }

    /**
     * Each call builds a new AlertDialog from the same builder state. Layout and dim are applied
     * before the dialog is returned, so they hold before the first show. The show listener, the
     * optional alertConfig callback and ConfigMonitor are then run or installed in that order.
     */
    public AlertDialog create2() {
        AlertDialog alertDialogCreate = this.alertBuilder.create();
        applyDialogLayout(alertDialogCreate);
        alertDialogCreate.setOnShowListener(this.showListener);
        DialogCreateCallback alertConfig = this.alertConfig;
        if (alertConfig != null) {
            alertConfig.onDialogCreated(alertDialogCreate);
        }
        ConfigMonitor.get().onDialogCreate(alertDialogCreate);
        return alertDialogCreate;
    }

    /**
     * Runs the base layout first. If a scroll view exists and isHighFlagSet() is false, flag 8192
     * (1 << 13) picks the two loading padding attributes; otherwise the two content padding
     * attributes are used. Example: flags 8192 | 16 takes the loading pair. Each attribute falls
     * back to its matching torviria_dialog dimen.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public void applyDialogLayout(Dialog dialog) {
        int i;
        int i2;
        super.applyDialogLayout(dialog);
        if (this.scrollView != null && !isHighFlagSet()) {
            TypedArray typedArrayObtainStyledAttributes = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, DialogStyle.Vigour_VDialog_Alert);
            if ((this.flags & 8192) == 8192) {
                i = typedArrayObtainStyledAttributes.getResourceId(DialogStyleable.VDialog_dialogLoadingTopPaddingNoTitle, DialogDimen.torviria_dialog_loading_padding_top_no_title);
                i2 = typedArrayObtainStyledAttributes.getResourceId(DialogStyleable.VDialog_dialogLoadingBottomPaddingNoButton, DialogDimen.torviria_dialog_loading_content_padding_bottom_no_button);
            } else {
                i = typedArrayObtainStyledAttributes.getResourceId(DialogStyleable.VDialog_dialogContentTopPaddingNoTitle, DialogDimen.torviria_dialog_center_content_padding_top_no_title);
                i2 = typedArrayObtainStyledAttributes.getResourceId(DialogStyleable.VDialog_dialogContentBottomPaddingNoButton, DialogDimen.torviria_dialog_center_content_padding_bottom_no_button);
            }
            typedArrayObtainStyledAttributes.recycle();
            // The top padding drops to torviria_dialog_no_dp when isLowFlagSet() is true. The
            // bottom padding always comes from the chosen attribute.
            ParserUtil.setViewPadding(this.scrollView, DialogDimen.torviria_dialog_no_dp, isLowFlagSet() ? DialogDimen.torviria_dialog_no_dp : i, DialogDimen.torviria_dialog_no_dp, i2);
        }
        // Only a dim of exactly 0 is replaced: 0.6 in night mode, 0.3 otherwise. Any non-zero dim
        // set earlier is kept.
        if (dialog.getWindow().getAttributes().dimAmount == 0.0f) {
            dialog.getWindow().setDimAmount(VThemeIconUtils.isNightMode(getContext()) ? 0.6f : 0.3f);
        }
    }

    /**
     * Everything runs inside a catch-all Throwable block. A failure is logged, and the shown
     * dialog keeps whatever styling was applied before the failure. Button ids -1, -2 and -3 are
     * the platform's positive, negative and neutral buttons.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public void onDialogShown(Dialog dialog) {
        int index = 0;
        super.onDialogShown(dialog);
        try {
            if (dialog instanceof AlertDialog) {
                // iA is a system color resource id, or 0 when RomUtils reports no support or the
                // lookup finds nothing. Later, a non-zero iA replaces the theme main colour on the
                // buttons.
                int iA = RomUtils.supportsVivoButtonColor(this.context) ? ResUtils.getIdentifier(this.context, "dialog_btn_text_normal_light", "color", "vivo") : 0;
                // There are three colour paths. ROM 13 and above with a usable theme colour, ROM
                // 13 and above without one, and older ROMs.
                if (RomVersionUtils.getRomVersion(getContext()) >= 13.0f) {
                    // This path needs theme colours supported, iA equal to 0, and a custom theme
                    // and custom colour not both applied.
                    if (VThemeIconUtils.themeColorSupported && iA == 0 && (!VThemeIconUtils.isCustomThemeApplied() || !VThemeIconUtils.isCustomColorApplied())) {
                        int iA2 = VThemeIconUtils.getThemeMainColor(this.context);
                        // For delete style, the positive button gets the delete colour and
                        // background. For OK style, it gets the theme main colour as text and as
                        // the stroke of its background. In both styles the negative and neutral
                        // buttons get the cancel colour.
                        if (this.okStyle || this.deleteStyle) {
                            if (this.deleteStyle) {
                                ((AlertDialog) dialog).getButton(-1).setTextColor(getContext().getResources().getColor(DialogColor.vigour_alert_dialog_btn_del));
                                ((AlertDialog) dialog).getButton(-1).setBackground(getContext().getResources().getDrawable(DialogDrawable.vigour_alert_dialog_btn_background_del));
                            } else {
                                ((AlertDialog) dialog).getButton(-1).setTextColor(iA2);
                                // If the OK background is a GradientDrawable, it gets a 3 dp
                                // stroke, converted by DisplayUtils.dp2Px, in the theme main
                                // colour. Any other drawable is used unchanged.
                                Drawable drawable = getContext().getResources().getDrawable(DialogDrawable.vigour_alert_dialog_btn_background_ok);
                                if (drawable instanceof GradientDrawable) {
                                    ((GradientDrawable) drawable).setStroke(DisplayUtils.dp2Px(3.0f), iA2);
                                }
                                ((AlertDialog) dialog).getButton(-1).setBackground(drawable);
                            }
                            ((AlertDialog) dialog).getButton(-2).setTextColor(getContext().getResources().getColor(DialogColor.vigour_alert_dialog_btn_cancel));
                            ((AlertDialog) dialog).getButton(-3).setTextColor(getContext().getResources().getColor(DialogColor.vigour_alert_dialog_btn_cancel));
                        } else {
                            ((AlertDialog) dialog).getButton(-1).setTextColor(iA != 0 ? this.context.getResources().getColor(iA) : iA2);
                            ((AlertDialog) dialog).getButton(-2).setTextColor(iA != 0 ? this.context.getResources().getColor(iA) : iA2);
                            // iA2 is replaced only when iA is non-zero, so all three buttons end
                            // up with the same colour.
                            TextView button = ((AlertDialog) dialog).getButton(-3);
                            if (iA != 0) {
                                iA2 = this.context.getResources().getColor(iA);
                            }
                            button.setTextColor(iA2);
                        }
                    } else if (this.okStyle || this.deleteStyle) {
                        // The delete pair is chosen first, and okStyle uses the OK colour and
                        // background.
                        if (this.deleteStyle) {
                            ((AlertDialog) dialog).getButton(-1).setTextColor(getContext().getResources().getColor(DialogColor.vigour_alert_dialog_btn_del));
                            ((AlertDialog) dialog).getButton(-1).setBackground(getContext().getResources().getDrawable(DialogDrawable.vigour_alert_dialog_btn_background_del));
                        } else {
                            ((AlertDialog) dialog).getButton(-1).setTextColor(getContext().getResources().getColor(DialogColor.vigour_alert_dialog_btn_ok));
                            ((AlertDialog) dialog).getButton(-1).setBackground(getContext().getResources().getDrawable(DialogDrawable.vigour_alert_dialog_btn_background_ok));
                        }
                        DialogFontUtils.applyButtonFont(((AlertDialog) dialog).getButton(-1));
                        ((AlertDialog) dialog).getButton(-2).setTextColor(getContext().getResources().getColor(DialogColor.vigour_alert_dialog_btn_cancel));
                        ((AlertDialog) dialog).getButton(-3).setTextColor(getContext().getResources().getColor(DialogColor.vigour_alert_dialog_btn_cancel));
                    } else {
                        // With neither style, only the font changes. Button colours stay as the
                        // dialog theme set them.
                        DialogFontUtils.applyTextFont(((AlertDialog) dialog).getButton(-1));
                    }
                } else {
                    // On older ROMs, okStyle has no effect. The positive button takes the delete
                    // colour or the theme main colour. The other two take the system colour when
                    // iA is non-zero, and the theme colour otherwise.
                    int iA3 = VThemeIconUtils.getThemeMainColor(this.context);
                    // deleteStyle alone decides the positive text colour on this path.
                    if (this.deleteStyle) {
                        ((AlertDialog) dialog).getButton(-1).setTextColor(getContext().getResources().getColor(DialogColor.vigour_alert_dialog_btn_del));
                    } else {
                        ((AlertDialog) dialog).getButton(-1).setTextColor(iA3);
                    }
                    ((AlertDialog) dialog).getButton(-2).setTextColor(iA != 0 ? this.context.getResources().getColor(iA) : iA3);
                    // As above, iA3 is replaced only when iA is non-zero, so the negative and
                    // neutral buttons share one colour.
                    TextView button2 = ((AlertDialog) dialog).getButton(-3);
                    if (iA != 0) {
                        iA3 = this.context.getResources().getColor(iA);
                    }
                    button2.setTextColor(iA3);
                }
                // The multi-choice bit is tested first, so it wins if the single-choice bit is
                // also set. Mode 2 is multiple choice. The loop copies only true entries into the
                // list's check state and ends at a null array or at its length. Example: {false,
                // true} checks only row 1.
                if ((this.flags & 131072) == 131072) {
                    final ListView listView = ((AlertDialog) dialog).getListView();
                    listView.setChoiceMode(2);
                    while (true) {
                        boolean[] zArr = this.checkedItems;
                        if (zArr == null || index >= zArr.length) {
                            break;
                        }
                        if (zArr[index]) {
                            listView.setItemChecked(index, this.checkedItems[index]);
                        }
                        index++;
                    }
                    // The click listener is attached only when a multi-choice listener was given.
                    // Without it, checkedItems is never written back on clicks.
                    if (this.multiChoiceListener != null) {
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            // The platform has already toggled the row by the time this runs. Its
                            // new state is stored in checkedItems first, then passed to the
                            // listener with the shown dialog.
                            @Override // android.widget.AdapterView.OnItemClickListener
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                                if (FrameworkDialogBuilder.this.checkedItems != null) {
                                    FrameworkDialogBuilder.this.checkedItems[i] = listView.isItemChecked(i);
                                }
                                FrameworkDialogBuilder.this.multiChoiceListener.onClick(dialog, i, listView.isItemChecked(i));
                            }
                        });
                    }
                } else if ((this.flags & 262144) == 262144) {
                    ((AlertDialog) dialog).getListView().setChoiceMode(1);
                }
            }
        } catch (Throwable th) {
            // Only the Throwable's toString is logged. The stack trace is not recorded.
            LogUtils.logError("error = " + th.toString());
        }
    }

    /**
     * Each override below forwards to the builder method of this class with the same meaning and
     * returns this builder, typed as BaseDialogBuilder.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setTitle(CharSequence charSequence) {
        return setTitleText(charSequence);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setMessage(CharSequence charSequence) {
        return setMessageText(charSequence);
    }

    /**
     * Calls the base setSubtitle directly. The setSubtitle override routes here, and the super
     * call stops that from recursing. The cast succeeds only if the base returns a
     * FrameworkDialogBuilder.
     */
    public FrameworkDialogBuilder applyTitle(CharSequence charSequence) {
        return (FrameworkDialogBuilder) super.setSubtitle(charSequence);
    }

    /**
     * Routes through applyMessage, which calls the base setDescription with super so it does not
     * loop back here.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setDescription(CharSequence charSequence) {
        return applyMessage(charSequence);
    }

    /**
     * Uses the same super-call and cast pattern as applyTitle, here for the description.
     */
    public FrameworkDialogBuilder applyMessage(CharSequence charSequence) {
        return (FrameworkDialogBuilder) super.setDescription(charSequence);
    }

    /**
     * The resource id goes to the platform setMessage(int), so the text is resolved by the
     * platform builder.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setMessageRes(int i) {
        return setMessageResId(i);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return setPositiveButtonText(charSequence, onClickListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        return setPositiveButtonResId(i, onClickListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setNeutralButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return setNeutralButtonText(charSequence, onClickListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setNeutralButton(int i, DialogInterface.OnClickListener onClickListener) {
        return setNeutralButtonResId(i, onClickListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return setNegativeButtonText(charSequence, onClickListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        return setNegativeButtonResId(i, onClickListener);
    }

    /**
     * Like the other pass-through options, this sets no flag bit.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setCancelable(boolean z) {
        return setCancelable2(z);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        return setOnCancelListener2(onCancelListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        return setOnDismissListener2(onDismissListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setItems(CharSequence[] charSequenceArr, DialogInterface.OnClickListener onClickListener) {
        return setItems2(charSequenceArr, onClickListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setAdapter(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        return setAdapter2(listAdapter, onClickListener);
    }

    /**
     * Sets the multi-choice flag and stores the array and listener used later by onDialogShown.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setMultiChoiceItems(CharSequence[] charSequenceArr, boolean[] zArr, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        return setMultiChoiceItems2(charSequenceArr, zArr, onMultiChoiceClickListener);
    }

    /**
     * The first int is a text-array resource and the second is the checked index.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setSingleChoiceItems(int i, int i2, DialogInterface.OnClickListener onClickListener) {
        return setSingleChoiceItemsResId(i, i2, onClickListener);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setSingleChoiceItems(CharSequence[] charSequenceArr, int i, DialogInterface.OnClickListener onClickListener) {
        return setSingleChoiceItems2(charSequenceArr, i, onClickListener);
    }

    /**
     * Goes through applyTitle to the base subtitle. The platform builder is not changed.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setSubtitle(CharSequence charSequence) {
        return applyTitle(charSequence);
    }

    /**
     * A view that is the inherited scrollView is passed on without the padded wrapper.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setCustomView(View view) {
        return setCustomView2(view);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setTitleRes(int i) {
        return setTitleResId(i);
    }

    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setIconRes(int i) {
        return setIconResId(i);
    }

    /**
     * Inflates the layout into the padded wrapper.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setCustomLayout(int i) {
        return setViewResId(i);
    }

    /**
     * Inflates the custom title view on first use, like setIconRes.
     */
    @Override // com.torviria.widget.dialog.BaseDialogBuilder
    public BaseDialogBuilder setIcon(Drawable drawable) {
        return setIcon2(drawable);
    }
}
