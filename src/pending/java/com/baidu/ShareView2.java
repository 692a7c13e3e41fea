/*
 * Shows a row of share buttons and a cancel button, inflated from common_share_view. After
 * inflating, addShareButtons asks the PackageManager which activities accept ACTION_SEND and adds
 * one labelled, iconed button per requested share type whose app is among them, with types 6 and 7
 * passing without that check. Each button's view id is its share type, so a click reaches
 * ShareListener.onShare with that type and the stored ShareParam; cancel calls onCancel.
 */
package com.baidu;

import com.baidu.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.common.share.ShareParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Share view (including more button)
 */
public class ShareView2 extends LinearLayout {
    public ShareListener listener;
    public Context context;
    /**
     * Share type codes in display order; null or empty yields no share buttons.
     */
    public int[] shareTypes;
    public ShareParam shareParam;

    public ShareView2(View target,
                      int[] shareTypes,
                      ShareParam shareParam,
                      ShareListener listener) {
        super(target.getContext());
        AppMethodBeat.i(48207);
        context = target.getContext();
        this.shareTypes = shareTypes;
        this.shareParam = shareParam;
        // Inflation must come before addShareButtons and the cancel lookup, which find share_list
        // and button_cancel inside the inflated views.
        LayoutInflater.from(context).inflate(ShareLayouts.common_share_view, this, true);
        this.listener = listener;
        addShareButtons();
        findViewById(ShareIds.button_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(48261);
                // Reads the listener field at click time, so it uses whatever listener is set
                // then.
                ShareView2.this.listener.onCancel();
                AppMethodBeat.o(48261);
            }
        });
        AppMethodBeat.o(48207);
    }

    /**
     * Maps a share type to its label string; types outside 1, 2, 3, 5, 6 and 7, including 4, get
     * share_to_title.
     */
    public final int getTitleRes(int type) {
        switch (type) {
            case 1:
                return ShareStrings.wechat;
            case 2:
                return ShareStrings.wechat_moment;
            case 3:
                return ShareStrings.qq_friend;
            case 5:
                return ShareStrings.weibo;
            case 6:
                return ShareStrings.share_more;
            case 7:
                return ShareStrings.save;
        }
        return ShareStrings.share_to_title;
    }

    public final void addShareButtons() {
        AppMethodBeat.i(48238);
        // Matches any app that can receive ACTION_SEND with any MIME type; the result feeds
        // isAppInstalled for every type.
        Intent shareActivityIntent = new Intent(Intent.ACTION_SEND);
        shareActivityIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareActivityIntent.setType("*/*");
        PackageManager packageManager = context.getPackageManager();

        List<ResolveInfo> resolveInfoList =
                packageManager.queryIntentActivities(shareActivityIntent, 0);

        ArrayList<View> tvShares = new ArrayList<>();
        if (shareTypes != null && shareTypes.length > 0) {
            for (int i = 0; i < shareTypes.length; i++) {
                // type 7 (save) is offered even without a matching app
                if (isAppInstalled(shareTypes[i], resolveInfoList)
                        || shareTypes[i] == 7) {
                    ImeTextView tvShare = new ImeTextView(context);
                    tvShare.setTextColor(0xFF333333);
                    tvShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tvShare.setGravity(Gravity.CENTER_HORIZONTAL);
                    tvShare.setSingleLine();
                    tvShare.setEllipsize(TextUtils.TruncateAt.END);
                    tvShare.setText(getTitleRes(shareTypes[i]));
                    tvShare.setCompoundDrawablePadding(dpToPx(7));
                    tvShare.setCompoundDrawablesWithIntrinsicBounds(null,
                            getIconDrawable(shareTypes[i]), null, null);
                    // The share type doubles as the view id, which the click handler reads back; a
                    // type listed twice gives two views with the same id.
                    tvShare.setId(shareTypes[i]);
                    tvShare.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppMethodBeat.i(48259);
                            // Receives the id set above, that is the share type, with the
                            // shareParam given to the constructor.
                            listener.onShare(v.getId(), shareParam);
                            AppMethodBeat.o(48259);
                        }
                    });
                    tvShares.add(tvShare);
                }
            }
        }
        if (!tvShares.isEmpty()) {
            LinearLayout ll = (LinearLayout) findViewById(ShareIds.share_list);
            // Without the share_list container, the built buttons are dropped and the method
            // returns.
            if (ll == null) {
                tvShares.clear();
                AppMethodBeat.o(48238);
                return;
            }
            for (View tvShare : tvShares) {
                // Width MATCH_PARENT, height WRAP_CONTENT and weight 1 each, so the buttons share
                // the container's extra space equally.
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(-1, -2, 1.0f);
                ll.addView(tvShare, params);
            }
        }
        AppMethodBeat.o(48238);
    }

    public final Drawable getIconDrawable(int shareType) {
        AppMethodBeat.i(48253);
        int drawableId;
        switch (shareType) {
            case 1:
                drawableId = ResourceIds.btn_weixin_share;
                break;
            case 2:
                drawableId = ResourceIds.search_share_wx_cycle;
                break;
            case 3:
                drawableId = ResourceIds.btn_qq_share;
                break;
            case 5:
                drawableId = ResourceIds.btn_weibo_share;
                break;
            case 6:
                drawableId = ResourceIds.btn_share_more;
                break;
            case 7:
                drawableId = ResourceIds.btn_save_local;
                break;
            default:
                // Unknown types, 4 among them, get a default icon instead of failing.
                drawableId = ResourceIds.icon_dufault_base;
                break;
        }
        Drawable back = context.getResources().getDrawable(drawableId);
        AppMethodBeat.o(48253);
        return back;
    }

    public final boolean isAppInstalled(int shareType, List<ResolveInfo> resolveInfoList) {
        AppMethodBeat.i(48245);
        // type 6 (more) needs no particular app
        if (shareType == 6) {
            AppMethodBeat.o(48245);
            return true;
        }

        for (ResolveInfo info : resolveInfoList) {
            // Only the installed package name is lowercased; the mapper's name is compared as
            // returned, and TextUtils.equals gives false when it is null.
            String lowerCasePackageName = info.activityInfo.packageName.toLowerCase();
            if (TextUtils.equals(lowerCasePackageName, PackageNameMapper.getPackageName(shareType))) {
                AppMethodBeat.o(48245);
                return true;
            }
        }
        AppMethodBeat.o(48245);
        // Reached when no resolved activity belongs to the type's package, or the list is empty.
        return false;
    }

    public final int dpToPx(int dpValue) {
        AppMethodBeat.i(48257);
        // Uses the system display metrics rather than the view's context. Example: density 2.75
        // makes 7 dp 19.25 px, which the cast truncates to 19.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, displayMetrics);
        AppMethodBeat.o(48257);
        return px;
    }

    /**
     * Implemented by the owner of the view to act on a chosen share type or on cancel.
     */
    public interface ShareListener {
        void onShare(int shareType, ShareParam shareParam);

        void onCancel();
    }
}
