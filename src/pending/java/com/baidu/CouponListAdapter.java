/*
 * Adapter for a list of coupons that reports the user's choices through SelectionListener. setData
 * supplies the items, the selectable flag and the listener, then refreshes the list. getView
 * reuses or inflates a row, caches its views in a ViewHolder tag, and shows one of three layouts
 * chosen by coupon.type. A click either selects the coupon directly, opens a right-info dialog
 * first, or, for an explain row with video info, lets CouponSelector pick a coupon from the whole
 * list. The adapter never changes a coupon's selected value itself and only calls the listener.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.duvip.RightInfoNotifyDialog;
import com.baidu.poly.widget.duvip.RightInfoView;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Null until setData runs, and getCount reports 0 rows while it is null.
     */
    public List<CouponModel.CouponItem> items;
    /**
     * Read when a click happens, not when the row is bound, so a listener replaced by setData
     * applies to rows already on screen.
     */
    public SelectionListener listener;
    /**
     * When false, coupons with explainType 1 open the right-info dialog on click instead of being
     * selected directly.
     */
    public boolean selectable;

    /**
     * Where both fire, in selectCoupon and in the dialog's confirm action, onSelectionModeChanged
     * is called before onCouponSelected.
     */
    public interface SelectionListener {
        void onCouponSelected(CouponModel.CouponItem couponItem);

        void onSelectionModeChanged(boolean z);
    }

    /**
     * Finds every row view once at inflation and is stored as the row's tag, so recycled rows skip
     * the lookups.
     */
    public static class ViewHolder {
        public LinearLayout couponItem;
        public View divider;
        public RightInfoView duvipExplain;
        public LinearLayout leftContent;
        public LinearLayout noUseItem;
        public TextView noUseTitle;
        public TextView priceText;
        public ImageView selectIcon;
        public ImageView selectNoUseIcon;
        public TextView subtitle;
        public ImageView tagIcon;
        public TextView title;
        public FrameLayout rightContent;

        public ViewHolder(View view) {
            AppMethodBeat.i(12952);
            this.leftContent = (LinearLayout) view.findViewById(IdRes3.ll_left_content);
            this.rightContent = (FrameLayout) view.findViewById(IdRes3.fl_right_content);
            this.divider = view.findViewById(IdRes3.view_line);
            this.title = (TextView) view.findViewById(IdRes3.coupon_title);
            this.subtitle = (TextView) view.findViewById(IdRes3.coupon_subtitle);
            this.selectIcon = (ImageView) view.findViewById(IdRes3.select_icon);
            this.priceText = (TextView) view.findViewById(IdRes3.cashersdk_tv_coupon_price);
            this.tagIcon = (ImageView) view.findViewById(IdRes3.coupon_tag);
            this.noUseItem = (LinearLayout) view.findViewById(IdRes3.coupon_no_use_item_ll);
            this.couponItem = (LinearLayout) view.findViewById(IdRes3.coupon_item_ll);
            this.noUseTitle = (TextView) view.findViewById(IdRes3.coupon_no_use_title);
            this.selectNoUseIcon = (ImageView) view.findViewById(IdRes3.select_no_use_icon);
            this.duvipExplain = (RightInfoView) view.findViewById(IdRes3.coupon_duvip_explain_item);
            AppMethodBeat.o(12952);
        }
    }

    public CouponListAdapter(Context context2) {
        this.context = context2;
    }

    /**
     * Stores the given list itself rather than a copy, then asks the list to redraw.
     */
    public void setData(List<CouponModel.CouponItem> list, boolean z, SelectionListener selectionListener) {
        AppMethodBeat.i(12984);
        this.items = list;
        this.listener = selectionListener;
        this.selectable = z;
        notifyDataSetChanged();
        AppMethodBeat.o(12984);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(12990);
        List<CouponModel.CouponItem> list = this.items;
        int size = list == null ? 0 : list.size();
        AppMethodBeat.o(12990);
        return size;
    }

    public CouponModel.CouponItem getCoupon(int i) {
        AppMethodBeat.i(12994);
        // Any index at or past the end returns null. items is read without a null check, so
        // setData must have run first.
        if (i < this.items.size()) {
            CouponModel.CouponItem couponItem = this.items.get(i);
            AppMethodBeat.o(12994);
            return couponItem;
        }
        AppMethodBeat.o(12994);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(13058);
        final CouponModel.CouponItem coupon = getCoupon(i);
        // A position with no coupon returns the recycled view unchanged, which may be null.
        if (coupon == null) {
            View view2 = view;
            AppMethodBeat.o(13058);
            return view2;
        }
        if (view == null) {
            // Inflated without a parent and tagged once, so a recycled row keeps the ViewHolder
            // from its first bind.
            view = LayoutInflater.from(this.context).inflate(LayoutRes3.coupon_list_item, null, false);
            view.setTag(new ViewHolder(view));
        }
        // A view whose tag is not a ViewHolder is returned as it is, without binding.
        if (view.getTag() != null && (view.getTag() instanceof ViewHolder)) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            // Type -1 shows only the noUseItem row, whose own select icon is checked when selected
            // is 1.
            if (coupon.type == -1) {
                viewHolder.couponItem.setVisibility(8);
                viewHolder.duvipExplain.setVisibility(8);
                viewHolder.noUseItem.setVisibility(0);
                viewHolder.noUseTitle.setText(coupon.title);
                ImageView imageView = viewHolder.selectNoUseIcon;
                boolean z = true;
                if (coupon.selected != 1) {
                    z = false;
                }
                imageView.setSelected(z);
                viewHolder.tagIcon.setVisibility(8);
            } else if (coupon.type == -100) {
                viewHolder.couponItem.setVisibility(8);
                viewHolder.noUseItem.setVisibility(8);
                viewHolder.duvipExplain.setVisibility(0);
                viewHolder.duvipExplain.showCouponStyle();
                viewHolder.duvipExplain.update(coupon.videoInfo);
            } else {
                // Every other type shows the coupon card. couponStyle 1 uses the vip backgrounds
                // with a visible tag icon, and couponStyle 0 uses the plain backgrounds with the
                // tag hidden.
                viewHolder.duvipExplain.setVisibility(8);
                viewHolder.noUseItem.setVisibility(8);
                viewHolder.couponItem.setVisibility(0);
                if (coupon.couponStyle == 1) {
                    viewHolder.leftContent.setBackgroundResource(DrawableRes3.poly_sdk_conpon_item_background_vip_left);
                    viewHolder.rightContent.setBackgroundResource(DrawableRes3.poly_sdk_conpon_item_background_vip_right);
                    viewHolder.divider.setBackgroundResource(DrawableRes3.poly_sdk_coupon_item_vip_line);
                    viewHolder.tagIcon.setBackgroundResource(DrawableRes3.discount_coupon_background_vip_tag);
                    viewHolder.tagIcon.setVisibility(0);
                } else if (coupon.couponStyle == 0) {
                    viewHolder.leftContent.setBackgroundResource(DrawableRes3.cashersdk_conpon_item_background_left);
                    viewHolder.rightContent.setBackgroundResource(DrawableRes3.cashersdk_conpon_item_background_right);
                    viewHolder.divider.setBackgroundResource(DrawableRes3.coupon_item_line);
                    viewHolder.tagIcon.setVisibility(8);
                }
                viewHolder.title.setText(coupon.title);
                // An empty or null subtitle hides its TextView.
                if (TextUtils.isEmpty(coupon.subtitle)) {
                    viewHolder.subtitle.setVisibility(8);
                } else {
                    viewHolder.subtitle.setVisibility(0);
                    viewHolder.subtitle.setText(coupon.subtitle);
                }
                viewHolder.selectIcon.setSelected(coupon.selected == 1);
                // The price text is a currency sign followed by the formatted price. If
                // PriceFormatter.format returned "9.9", the span over index 0 to 1 would shrink
                // only the sign and leave "9.9" at the fitted size.
                String str = "\uffe5" + PriceFormatter.format(coupon.price);
                SpannableString spannableString = new SpannableString(str);
                // smaller currency sign
                spannableString.setSpan(new AbsoluteSizeSpan(DimensionUtils3.dp2px(this.context, 14.0f)), 0, 1, 33);
                // The size is fitted to the whole string, sign included, in bold, so it follows
                // the price's length through TextFitUtils.
                viewHolder.priceText.setTextSize(1, TextFitUtils.fitTextSize(this.context, Typeface.DEFAULT_BOLD, 60, 32, str));
                viewHolder.priceText.setText(spannableString);
            }
            // A type -100 row with video info listens on its RightInfoView. Every other row
            // listens on the whole row, including a type -100 row without video info.
            if (coupon.type != -100 || coupon.videoInfo == null) {
                // Goes straight to selection unless the coupon has explainType 1 and the list is
                // not selectable, and that case goes through the dialog.
                if (coupon.explainType != 1 || this.selectable) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppMethodBeat.i(12866);
                            // With no listener, or when the coupon already has selected == 1,
                            // nothing happens, so tapping the current choice sends no event.
                            if (!(CouponListAdapter.this.listener == null || coupon.selected == 1)) {
                                CouponListAdapter.this.listener.onCouponSelected(coupon);
                                StatisticsReporter.report(new StatisticsEvent("305"));
                            }
                            AppMethodBeat.o(12866);
                        }
                    });
                } else {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppMethodBeat.i(12851);
                            // Same guards as the direct path. The tap itself reports two events,
                            // and selection happens only if the dialog's confirm action runs.
                            if (CouponListAdapter.this.listener != null && coupon.selected != 1) {
                                CouponListAdapter.this.showRightInfoDialog(coupon);
                                StatisticsReporter.report(new StatisticsEvent("305"));
                                StatisticsReporter.report(new StatisticsEvent("306"));
                            }
                            AppMethodBeat.o(12851);
                        }
                    });
                }
            } else {
                viewHolder.duvipExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppMethodBeat.i(12834);
                        StatisticsReporter.report(new StatisticsEvent("304"));
                        // The tapped row counts only through its videoInfo mode, and the coupon
                        // passed on comes from CouponSelector.
                        CouponListAdapter.this.selectCoupon(coupon);
                        AppMethodBeat.o(12834);
                    }
                });
            }
        }
        AppMethodBeat.o(13058);
        return view;
    }

    /**
     * Needs couponItem.videoInfo to be non-null, and getView wires this call only for rows whose
     * videoInfo is set.
     */
    public final void selectCoupon(CouponModel.CouponItem couponItem) {
        AppMethodBeat.i(13078);
        SelectionListener selectionListener = this.listener;
        if (selectionListener != null) {
            // Mode 1 means no mode change, and any other value means a change. With a change,
            // findCoupon is tried first and findCouponForMode(items, true) is used only if it
            // returns null. Mode 1 goes straight to findCouponForMode(items, false).
            boolean modeChanged = couponItem.videoInfo.mode != 1;
            selectionListener.onSelectionModeChanged(modeChanged);
            CouponModel.CouponItem selected = null;
            if (modeChanged) {
                selected = CouponSelector.findCoupon(this.items);
            }
            if (selected == null) {
                selected = CouponSelector.findCouponForMode(this.items, modeChanged);
            }
            // Whatever CouponSelector returned is passed on, even when it is not the tapped
            // coupon.
            this.listener.onCouponSelected(selected);
        }
        AppMethodBeat.o(13078);
    }

    @Override
    public Object getItem(int i) {
        AppMethodBeat.i(13080);
        // Same bounds rule as getCoupon, so positions past the end give null.
        CouponModel.CouponItem coupon = getCoupon(i);
        AppMethodBeat.o(13080);
        return coupon;
    }

    public final void showRightInfoDialog(final CouponModel.CouponItem couponItem) {
        AppMethodBeat.i(13064);
        // Without a context, a coupon or its rightInfo, no dialog opens and no event is reported.
        if (this.context == null || couponItem == null || couponItem.rightInfo == null) {
            AppMethodBeat.o(13064);
            return;
        }
        RightInfoNotifyDialog.c builder = new RightInfoNotifyDialog.c();
        builder.b(couponItem.rightInfo.title);
        builder.a(couponItem.rightInfo.message);
        // The first d returns cancelText from a(), and from b() an action that reports event 308
        // and dismisses the dialog.
        builder.a(new RightInfoNotifyDialog.d() {
            @Override
            public String a() {
                return couponItem.rightInfo.cancelText;
            }

            @Override
            public RightInfoNotifyDialog.e b() {
                AppMethodBeat.i(12896);
                RightInfoNotifyDialog.e cancelAction = new RightInfoNotifyDialog.e() {
                    @Override
                    public void a(Dialog dialog) {
                        AppMethodBeat.i(12882);
                        StatisticsReporter.report(new StatisticsEvent("308"));
                        dialog.dismiss();
                        AppMethodBeat.o(12882);
                    }
                };
                AppMethodBeat.o(12896);
                return cancelAction;
            }
        }, new RightInfoNotifyDialog.d() {
            @Override
            public String a() {
                return couponItem.rightInfo.confirmText;
            }

            @Override
            public RightInfoNotifyDialog.e b() {
                AppMethodBeat.i(12926);
                RightInfoNotifyDialog.e confirmAction = new RightInfoNotifyDialog.e() {
                    @Override
                    public void a(Dialog dialog) {
                        AppMethodBeat.i(12913);
                        if (CouponListAdapter.this.listener != null) {
                            CouponListAdapter.this.listener.onSelectionModeChanged(true);
                            CouponListAdapter.this.listener.onCouponSelected(couponItem);
                        }
                        StatisticsReporter.report(new StatisticsEvent("307"));
                        dialog.dismiss();
                        AppMethodBeat.o(12913);
                    }
                };
                AppMethodBeat.o(12926);
                return confirmAction;
            }
        });
        builder.a(this.context).show();
        AppMethodBeat.o(13064);
    }
}
