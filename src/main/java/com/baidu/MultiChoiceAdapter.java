/*
 * Adapts a list of ViewItemInfo rows for a dialog in one of two modes, fixed by the constructor
 * used: check boxes when only the OnMultiChoiceClickListener is given, radio buttons when only the
 * OnClickListener is given. getView inflates or recycles a row, binds its icon, title, subtitle
 * and check state, and installs a click handler. The handler flips the item's selection, mirrors
 * it into the check control and, in multi mode, into the caller's checkedStates, then notifies the
 * listener. applyAccessibility rebuilds the row's accessibility node after every bind and click.
 * setDialog has to supply the dialog first, because the handlers pass dialogRef.get() to the
 * listeners.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.attr.BaseViewAttr;
import com.torviria.resmap.attr.ImageViewAttr;
import com.torviria.resmap.attr.ParserUtil;
import com.torviria.resmap.attr.ViewAttrConstant;
import com.torviria.widget.dialog.VCustomTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class MultiChoiceAdapter extends BaseAdapter {
    /*
     * 选中项
     */
    public boolean[] checkedStates;

    /**
     * Held weakly so the adapter does not keep the context alive. getView reads it through get(),
     * and some steps, such as the configuration check and the row background, are skipped when it
     * is null.
     */
    public WeakReference<Context> contextRef;

    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

    /**
     * Adapter position of the checked row in single-choice mode, or -1 while none is known. It is
     * set when a selected item is bound and when another row is clicked, and it is used to uncheck
     * the previous row.
     */
    public int selectedPosition = -1;

    /**
     * Bottom padding in px for the title when a subtitle sits below it; set by setPadding.
     */
    public int bottomPadding = 0;

    /**
     * The three min-height fields hold dimension resource ids, not pixels. The constructors read
     * them from the dialog theme, falling back to the adapter's defaults, and getView turns them
     * into pixels with getDimensionPixelSize2 when it sets a row's minimum height.
     */
    public int singleLineMinHeight = 0;

    public int singleLineIconMinHeight = 0;

    public int multiLineMinHeight = 0;

    /**
     * Null until setDialog is called. The click handlers dereference it, so setDialog has to come
     * before the first click.
     */
    public WeakReference<Dialog> dialogRef = null;

    public List<ViewItemInfo> items;

    public LayoutInflater inflater;

    public DialogInterface.OnClickListener clickListener;

    /**
     * Multi-choice constructor. checkedStates is kept by reference and written on each click, so
     * the caller sees the new states in its own array; leaving clickListener null is what makes
     * getView pick check boxes.
     */
    public MultiChoiceAdapter(Context context, List<ViewItemInfo> items, boolean[] checkedStates, DialogInterface.OnMultiChoiceClickListener multiChoiceListener) {
        AppMethodBeat.i(41024);
        TypedArray ta = context.obtainStyledAttributes(null, DialogStyleableRes.VDialog, 0, getDialogTheme(context));
        singleLineMinHeight = ta.getResourceId(DialogStyleableRes.VDialog_dialogListItemSingleMinHeight, TorviriaDialogResources.torviria_dialog_list_item_singleline_min_height);
        singleLineIconMinHeight = ta.getResourceId(DialogStyleableRes.VDialog_dialogListItemSingleIconMinHeight, TorviriaDialogResources.torviria_dialog_list_item_singleline_min_height);
        multiLineMinHeight = ta.getResourceId(DialogStyleableRes.VDialog_dialogListItemMultiMinHeight, TorviriaDialogResources.torviria_dialog_list_item_multiline_min_height);
        ta.recycle();
        this.contextRef = new WeakReference<>(context);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.checkedStates = checkedStates;
        this.multiChoiceListener = multiChoiceListener;
        setPadding(context);
        AppMethodBeat.o(41024);
    }

    /**
     * Single-choice constructor. With multiChoiceListener and checkedStates left null, getView
     * uses radio buttons, and the selection lives only in the items and selectedPosition.
     */
    public MultiChoiceAdapter(Context context, List<ViewItemInfo> items, DialogInterface.OnClickListener listener) {
        AppMethodBeat.i(41004);
        TypedArray ta = context.obtainStyledAttributes(null, DialogStyleableRes.VDialog, 0, getDialogTheme(context));
        singleLineMinHeight = ta.getResourceId(DialogStyleableRes.VDialog_dialogListItemSingleMinHeight, TorviriaDialogResources.torviria_dialog_list_item_singleline_min_height);
        singleLineIconMinHeight = ta.getResourceId(DialogStyleableRes.VDialog_dialogListItemSingleIconMinHeight, TorviriaDialogResources.torviria_dialog_list_item_singleline_min_height);
        multiLineMinHeight = ta.getResourceId(DialogStyleableRes.VDialog_dialogListItemMultiMinHeight, TorviriaDialogResources.torviria_dialog_list_item_multiline_min_height);
        ta.recycle();
        this.contextRef = new WeakReference<>(context);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.clickListener = listener;
        setPadding(context);
        AppMethodBeat.o(41004);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(41035);
        int size = this.items.size();
        AppMethodBeat.o(41035);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(41037);
        Object obj = this.items.get(position);
        AppMethodBeat.o(41037);
        return obj;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses one row and binds it to items.get(position). Every bind replaces the click
     * listener and the accessibility delegate, since both capture this position and item.
     */
    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        AppMethodBeat.i(41167);
        View result = view;
        // Exactly one listener decides the mode. With both set or both null, neither flag is true,
        // so the row gets no check control and its click handler changes nothing.
        ViewHolder holder = null;
        // 多选
        boolean isMult = this.clickListener == null && this.multiChoiceListener != null;
        // 单选
        boolean isSingle = this.clickListener != null && this.multiChoiceListener == null;
        Context context = this.contextRef.get();
        // 旋转屏幕复用时处理
        boolean isServiceReuse = false;
        // A recycled row is reused only when the width, height and UI-mode string stored on it
        // under the multiline tag key equals the current one, e.g. "360-780-33". A missing or
        // different string, as after a rotation or a night-mode switch, writes the new string on
        // the old view and inflates a fresh row below. With no context the check is skipped, and
        // any recycled view is reused.
        if (view != null && context != null) {
            Configuration tempConfiguration = context.getResources().getConfiguration();
            String configInfo = tempConfiguration.screenWidthDp + "-" + tempConfiguration.screenHeightDp + "-" + tempConfiguration.uiMode;
            String preserverData = (String) view.getTag(ResIdTable.torviria_vdialog_multiline_view_tag);
            isServiceReuse = !configInfo.equals(preserverData);
            if (isServiceReuse) {
                view.setTag(ResIdTable.torviria_vdialog_multiline_view_tag, configInfo);
            }
        }
        if (view != null && !isServiceReuse) {
            holder = (ViewHolder) view.getTag();
        } else {
            // The holder caches the child views so later binds of a recycled row skip the lookups.
            result = this.inflater.inflate(LayoutResourceIds.torviria_dialog_list_item_multitype_rom14_0, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) result.findViewById(ResIdTable.list_icon);
            holder.mainText = (TextView) result.findViewById(ResIdTable.list_main_item);
            // Title styling depends on the platform. One branch sets a fixed text weight; the
            // other applies weight 400 on the newer layout and gives a VCustomTextView its own day
            // and night colors.
            if (DialogCompatUtils.isNotUnsupported()) {
                VivoTextWeightUtils.setTextWeight60(holder.mainText);
            } else {
                if (DialogCompatUtils.isVosSevenLayout(context)) {
                    VivoTextWeightUtils.applyTextWeight(holder.mainText, 400);
                }
                if (holder.mainText instanceof VCustomTextView) {
                    ((VCustomTextView) holder.mainText).setSystemDayColor(new VCustomTextView.c(VThemeIconUtils.x, VThemeIconUtils.z));
                    ((VCustomTextView) holder.mainText).setSystemNightColor(new VCustomTextView.c(VThemeIconUtils.x, VThemeIconUtils.H));
                }
            }
            holder.subText = (TextView) result.findViewById(ResIdTable.list_sub_item);
            holder.divider = result.findViewById(ResIdTable.divider);
            if (DialogCompatUtils.isNotUnsupported()) {
                VivoTextWeightUtils.setTextWeight60(holder.subText);
            } else {
                if (holder.subText instanceof VCustomTextView) {
                    ((VCustomTextView) holder.subText).setSystemDayColor(new VCustomTextView.c(VThemeIconUtils.x, VThemeIconUtils.F));
                    ((VCustomTextView) holder.subText).setSystemNightColor(new VCustomTextView.c(VThemeIconUtils.x, VThemeIconUtils.D));
                }
            }
            // The row background gives click feedback. Only the newer layouts pass an explicit
            // selector color, and without a context the background stays as inflated.
            if (context != null) {
                if (DialogCompatUtils.isNotSupportedPlatform()) {
                    result.setBackground(new ClickFeedbackDrawable(context));
                } else if (DialogCompatUtils.isVosFifteenOrAbove(context) || DialogCompatUtils.isVosSevenLayout(context)) {
                    result.setBackground(new ClickFeedbackDrawable(context, context.getResources().getColor(TorviRiaResourceIds.torviria_dialog_item_background_selector_color_rom15_0)));
                } else {
                    result.setBackground(new ClickFeedbackDrawable(context));
                }
            }

            LinearLayout selectContainer = (LinearLayout) result.findViewById(ResIdTable.list_select_item_container);
            // The check box is not clickable and is hidden from accessibility, so taps reach the
            // row's click listener and the row alone reports the checked state. When the system
            // check box is used, the container shrinks to wrap its content.
            if (isMult) {

                CheckBoxHolder holder2 = CheckBoxHolder.createStyledHolder(context, 0);
                CheckBox tmc = (CheckBox) holder2.getView();
                tmc.setVerticalScrollBarEnabled(false);
                tmc.setId(ResIdTable.list_select_item_container_checkbox);
                tmc.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                tmc.setClickable(false);
                tmc.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                selectContainer.addView(tmc);
                if(holder2.isSystemCheckBox(tmc)){
                    ViewGroup.LayoutParams selectContainerLayoutParams = selectContainer.getLayoutParams();
                    selectContainerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    selectContainerLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    selectContainer.setLayoutParams(selectContainerLayoutParams);
                }

                holder.checkBox = tmc;
            } else if (isSingle) {
                // The radio button gets the same set-up in single-choice mode, and the container
                // likewise wraps its content when the system radio is shown.
                CustomRadioHolder holder2 = CustomRadioHolder.create(context);
                RadioButton tmc = (RadioButton) holder2.getView();
                tmc.setVerticalScrollBarEnabled(false);
                tmc.setId(ResIdTable.list_select_item_container_radiobtn);
                tmc.setClickable(false);
                tmc.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                selectContainer.addView(tmc);
                if (holder2.isSysRadioShown(tmc)) {
                    ViewGroup.LayoutParams selectContainerLayoutParams = selectContainer.getLayoutParams();
                    selectContainerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    selectContainerLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    selectContainer.setLayoutParams(selectContainerLayoutParams);
                }

                holder.radioButton = tmc;
            }
            // Stored as the plain tag, separate from the keyed configuration tag, and read back at
            // the top of later binds.
            result.setTag(holder);
        }

        ViewItemInfo item = this.items.get(position);
        // Copies for the anonymous listener. It also captures position and item, so the listener
        // is replaced on every bind to match the current data.
        boolean finalIsMult = isMult;
        boolean finalIsSingle = isSingle;
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(37416);
                if (finalIsMult) {
                    item.setSelected(!item.isSelected());
                    View checkbox = v.findViewById(ResIdTable.list_select_item_container_checkbox);
                    if (checkbox instanceof CheckBox) {
                        ((CheckBox) checkbox).setChecked(item.isSelected());
                    }
                    // checkedStates is written only when it exists and the position is in range.
                    // With a shorter array or none, the item's own flag is the only record.
                    if (checkedStates != null && position >= 0 && position < checkedStates.length) {
                        checkedStates[position] = item.isSelected();
                    }
                    // The dialog comes from the weak reference. The delegate is rebuilt afterwards
                    // because it captures the checked state by value.
                    multiChoiceListener.onClick(dialogRef.get(), position, item.isSelected());
                    applyAccessibility(v, item.isSelected(), null,  item.getTitle(), item.getSubtitle(), item.getKey(), item.getLabel());
                } else if (finalIsSingle) {
                    // Clicking the row that is already checked changes nothing and only notifies
                    // clickListener again. Otherwise the new item is flipped, normally to
                    // selected, and the previous one is flipped back.
                    if (position != MultiChoiceAdapter.this.selectedPosition) {
                        item.setSelected(!item.isSelected());
                        View selectedView = v.findViewById(ResIdTable.list_select_item_container_radiobtn);
                        if (selectedView instanceof RadioButton) {
                            ((RadioButton) selectedView).setChecked(item.isSelected());
                        }
                        if (MultiChoiceAdapter.this.selectedPosition != -1) {
                            ViewItemInfo mRadioButtonCurrentChecked = MultiChoiceAdapter.this.items.get(MultiChoiceAdapter.this.selectedPosition);
                            mRadioButtonCurrentChecked.setSelected(!mRadioButtonCurrentChecked.isSelected());
                            // The previous row is looked up by child index, from its adapter
                            // position less the first visible position. If no child exists there,
                            // only the item changes, and its radio updates when that row is next
                            // bound.
                            int childIndex = MultiChoiceAdapter.this.selectedPosition;
                            if (parent instanceof AdapterView) {
                                childIndex -= ((AdapterView<?>) parent).getFirstVisiblePosition();
                            }
                            // Example: previous position 7 with the first visible row at position
                            // 5 gives child index 2.
                            View mCurrentCheckedView = parent.getChildAt(childIndex);
                            if (mCurrentCheckedView != null) {
                                View preSelectedView = mCurrentCheckedView.findViewById(ResIdTable.list_select_item_container_radiobtn);
                                if (preSelectedView instanceof RadioButton) {
                                    ((RadioButton) preSelectedView).setChecked(mRadioButtonCurrentChecked.isSelected());
                                }
                            }
                        }
                        // Recorded before notifying, so a listener that reads the adapter sees the
                        // new selection.
                        MultiChoiceAdapter.this.selectedPosition = position;
                        clickListener.onClick(dialogRef.get(), position);
                        applyAccessibility(v, item.isSelected(), RadioButton.class.getName(), item.getTitle(), item.getSubtitle(), item.getKey(), item.getLabel());
                    } else {
                        clickListener.onClick(dialogRef.get(), position);
                    }
                }
                AppMethodBeat.o(37416);
            }
        });
        // An item drawable wins over an icon resource id; with neither, the icon is hidden. Both
        // icon branches disable force-dark, set the view's night mode to 0 and size the icon
        // square from the dialog's icon-size dimension.
        Drawable drawable = item.getIcon();
        int iconRes = item.getIconRes();
        if (drawable != null) {
            holder.icon.setImageDrawable(item.getIcon());
            holder.icon.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                holder.icon.setForceDarkAllowed(false);
            }
            VivoNightModeHelper.setViewNightMode(holder.icon, 0);
            ParserUtil.getOrCreateViewAttr(holder.icon).setFitSymbol(true);
            int root = ViewIdUtil.getDimensionPixelSize2(contextRef.get(), TorviriaDialogResources.torviria_dialog_multi_type_icon_size);
            ViewUtils.setLayoutSizeDp(holder.icon, root, root, 7);
        } else if (iconRes != 0) {
            holder.icon.setImageResource(item.getIconRes());
            holder.icon.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                holder.icon.setForceDarkAllowed(false);
            }
            VivoNightModeHelper.setViewNightMode(holder.icon, 0);
            BaseViewAttr iconAttr = ParserUtil.getOrCreateViewAttr(holder.icon);
            iconAttr.setFitSymbol(true);
            if (iconAttr instanceof ImageViewAttr) {
                ImageViewAttr imageViewAttr = (ImageViewAttr) iconAttr;
                imageViewAttr.setSrc(iconRes);
                if (DialogCompatUtils.isFreeFormFlag()) {
                    imageViewAttr.setSrcActiveMode(ViewAttrConstant.createActiveMode(true, false));
                } else {
                    imageViewAttr.setSrcActiveMode(ViewAttrConstant.createActiveMode(false, false, false, false, true));
                }

            }
            int root = ViewIdUtil.getDimensionPixelSize2(contextRef.get(), TorviriaDialogResources.torviria_dialog_multi_type_icon_size);
            ViewUtils.setLayoutSizeDp(holder.icon, root, root, 7);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // Item layout params override only the icon's width and height. The cast requires the icon
        // to sit in a RelativeLayout, as it does in the inflated row.
        ViewGroup.LayoutParams itemIconParams = item.getLayoutParams();
        if (itemIconParams != null) {
            RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
            iconLp.width = itemIconParams.width;
            iconLp.height = itemIconParams.height;
            holder.icon.setLayoutParams(iconLp);
        }
        holder.mainText.setText(item.getTitle());
        TextView mainTextView = holder.mainText;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainTextView.getLayoutParams();
        // With no subtitle, the title is centred vertically and loses its bottom padding. The row
        // takes the single-line minimum height, or the single-line-with-icon height when the item
        // has a drawable; an icon given only by resource id keeps the plain single-line height.
        if (TextUtils.isEmpty(item.getSubtitle())) {
            mainTextView.setIncludeFontPadding(true);
            mainTextView.setPadding(mainTextView.getPaddingLeft(), mainTextView.getPaddingTop(), mainTextView.getPaddingRight(), 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.subText.setVisibility(View.GONE);
            result.setMinimumHeight(ViewIdUtil.getDimensionPixelSize2(context, singleLineMinHeight));
            if (drawable == null) {
                result.setMinimumHeight(ViewIdUtil.getDimensionPixelSize2(context, singleLineMinHeight));
            } else {
                result.setMinimumHeight(ViewIdUtil.getDimensionPixelSize2(context, singleLineIconMinHeight));
            }
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            mainTextView.setIncludeFontPadding(false);
            mainTextView.setPadding(mainTextView.getPaddingLeft(), mainTextView.getPaddingTop(), mainTextView.getPaddingRight(), bottomPadding);
            holder.subText.setVisibility(View.VISIBLE);
            holder.subText.setText(item.getSubtitle());
            // getOrder is used as a color resource id for the subtitle; 0 keeps the current color.
            if (item.getOrder() != 0 && context != null) {
                holder.subText.setTextColor(context.getResources().getColor(item.getOrder()));
            }
            result.setMinimumHeight(ViewIdUtil.getDimensionPixelSize2(context, multiLineMinHeight));
        }
        mainTextView.setLayoutParams(layoutParams);
        // The bound control mirrors the item's flag, so selection survives recycling. A selected
        // item bound in single mode becomes selectedPosition, which is how the adapter learns an
        // initial selection set on the items.
        if (isMult) {
            holder.checkBox.setChecked(item.isSelected());
            applyAccessibility(result, item.isSelected(), null, item.getTitle(), item.getSubtitle(), item.getKey(), item.getLabel());
        } else if (isSingle) {
            holder.radioButton.setChecked(item.isSelected());
            if (item.isSelected()) {
                selectedPosition = position;
            }
            applyAccessibility(result, item.isSelected(), RadioButton.class.getName(), item.getTitle(), item.getSubtitle(), item.getKey(), item.getLabel());
        }
        // On the newer layouts only the last row hides its divider. Other layouts leave the
        // divider as it is.
        if (DialogCompatUtils.isVosFifteenOrAbove(context) || DialogCompatUtils.isVosSevenLayout(context)) {
            if (position == getCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(41167);
        return result;
    }

    /**
     * Picks the dialog theme by checking the platform in a fixed order; the first matching check
     * wins, and the last theme is the fallback. Both constructors read the list-item heights from
     * this theme.
     */
    public final int getDialogTheme(Context context) {
        AppMethodBeat.i(41031);
        int defaultTheme = DialogCompatUtils.isNotUnsupported() ?  DialogStyleRes.Vigour_VDialog_Alert : DialogCompatUtils.isVosSevenLayout(context) ? DialogStyleRes.Vigour_VDialog_Vos_Alert : DialogCompatUtils.isVosSixExactLayout(context) ? DialogStyleRes.Vigour_VDialog_Fos_Alert_Fos15 : DialogStyleRes.Vigour_VDialog_Fos_Alert;
        AppMethodBeat.o(41031);
        return defaultTheme;
    }

    /**
     * Resolves the title's bottom padding in pixels once, at construction. getView applies it only
     * to rows with a subtitle.
     */
    public final void setPadding(Context context) {
        AppMethodBeat.i(41033);
        this.bottomPadding = ViewIdUtil.getDimensionPixelSize2(context, TorviriaDialogResources.torviria_dialog_multi_type_main_item_padding_bottom);
        AppMethodBeat.o(41033);
    }

    /**
     * Installs a delegate that rebuilds the node each time accessibility asks for it, from the
     * state and texts captured now. A non-empty className selects radio semantics; null or empty
     * selects check-box semantics. Because the state is captured, callers call this again after
     * every change, as getView and the click handlers do.
     */
    public final void applyAccessibility(View view, final boolean state, final CharSequence className, final String title, final String subtext, final String key, final CharSequence contentDescription) {
        AppMethodBeat.i(41177);
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                AppMethodBeat.i(43547);
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(true);
                info.setChecked(state);
                // In the radio branch the collection item info is cleared. From Android R on, the
                // framework's selected and not-selected strings become the state description on
                // both node and view, when both ids resolve to a positive value.
                if (!TextUtils.isEmpty(className)) {
                    info.setCollectionItemInfo(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        int selected = ViewIdUtil.getResourceId(view.getContext(), "selected", "string", "android");
                        int notSelected = ViewIdUtil.getResourceId(view.getContext(), "not_selected", "string", "android");
                        if (selected > 0 && notSelected > 0) {
                            info.setStateDescription(info.isChecked() ? view.getContext().getString(selected) : view.getContext().getString(notSelected));
                            view.setStateDescription(info.isChecked() ? view.getContext().getString(selected) : view.getContext().getString(notSelected));
                        }
                    }

                    info.setClassName(RadioButton.class.getName());
                    // A checked, enabled radio is reported as neither clickable nor checkable and
                    // loses its select and click actions, since clicking it again changes nothing.
                    if (info.isEnabled() && info.isChecked()) {
                        info.setClickable(false);
                        info.setCheckable(false);
                        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SELECT);
                        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    }
                } else {
                    // The check-box branch sets the same state description, using the framework's
                    // checked and not-checked strings.
                    info.setClassName(CheckBox.class.getName());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        int checked = ViewIdUtil.getResourceId(view.getContext(), "checked", "string", "android");
                        int notChecked = ViewIdUtil.getResourceId(view.getContext(), "not_checked", "string", "android");
                        if (checked > 0 && notChecked > 0) {
                            info.setStateDescription(info.isChecked() ? view.getContext().getString(checked) : view.getContext().getString(notChecked));
                            view.setStateDescription(info.isChecked() ? view.getContext().getString(checked) : view.getContext().getString(notChecked));
                        }
                    }
                }

                // The spoken text takes key first, then the label passed as contentDescription,
                // then title and subtitle joined by a space, then the title alone. With all null,
                // the default description stays. Example: title "Sound" with subtitle "Off" and no
                // key or label gives "Sound Off".
                if (key != null || contentDescription != null) {
                    if (key != null) {
                        info.setContentDescription(key);
                    } else {
                        info.setContentDescription(contentDescription);
                    }
                } else if (title != null && subtext != null) {
                    info.setContentDescription(title + " " + subtext);
                } else if (title != null) {
                    info.setContentDescription(title);
                }
                AppMethodBeat.o(43547);
            }
        });
        AppMethodBeat.o(41177);
    }

    /**
     * Must be called before a row is clicked. The adapter keeps only a weak reference, so the
     * dialog stays owned by its caller.
     */
    public void setDialog(Dialog dialog) {
        AppMethodBeat.i(41181);
        this.dialogRef = new WeakReference<Dialog>(dialog);
        AppMethodBeat.o(41181);
    }

    /**
     * Per-row cache of child views. checkBox is set only in multi mode and radioButton only in
     * single mode; the other stays null.
     */
    public static final class ViewHolder {
        public ImageView icon;
        public TextView mainText;
        public View divider;
        public TextView subText;
        public CheckBox checkBox;
        public RadioButton radioButton;

        public ViewHolder() {
        }
    }
}
