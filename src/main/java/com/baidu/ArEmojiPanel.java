/*
 * Builds a panel whose root RelativeLayout holds a bottom divider, a four-column grid of
 * materials, an error hint view of the same size, and a bottom navigation bar. The constructor
 * adds these in that order and then calls onPrepare to size the root. Materials load through
 * MaterialRepository; the callback posts to the main looper and shows either the filled grid or
 * the error hint. The bar's setting button opens AREmojiManagerActivity through startEmojiManager
 * and openEmojiManager.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.view.AREmojiManagerActivity;

public class ArEmojiPanel extends BaseEmojiFragment implements ViewProvider {
    public Context context;
    public RelativeLayout root;
    public ImageView settingButton;
    public RelativeLayout bottomNav;

    @Override
    public void onDestroy() {
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    /**
     * The steps run in order. Children added later draw above earlier ones in a RelativeLayout, so
     * the bottom bar draws over the full-size grid and error view.
     */
    public ArEmojiPanel(Context context) {
        AppMethodBeat.i(131022);
        this.context = context;
        this.root = new RelativeLayout(context);
        addBottomDivider(context, this.root);
        initEmojiList();
        initBottomNav();
        // onPrepare only resizes the root if it already has layout params. A fresh view has none
        // until it is added to a parent or given some, so this call may change nothing, and
        // calling it again later applies the height.
        onPrepare();
        AppMethodBeat.o(131022);
    }

    /**
     * Static entry point used by the setting button's click listener. It forwards to
     * openEmojiManager on the given panel.
     */
    public static void startEmojiManager(ArEmojiPanel panel) {
        AppMethodBeat.i(131039);
        panel.openEmojiManager();
        AppMethodBeat.o(131039);
    }

    @Override
    public View getView() {
        return this.root;
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(131031);
        // A null check guards against the root not yet having layout params. In that case the
        // panel height from DimenUtils is not applied.
        ViewGroup.LayoutParams layoutParams = this.root.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = DimenUtils.getPanelHeight();
        }
        AppMethodBeat.o(131031);
    }

    public final void initBottomNav() {
        AppMethodBeat.i(131024);
        Drawable background = SkinColors.getPanelBackground();
        int buttonSize = DimenUtils.getNavButtonSize();
        // The bar is inflated with a null parent, so its own placement comes from layoutParams3
        // when it is added to root below.
        this.bottomNav = (RelativeLayout) LayoutInflater.from(this.context).inflate(LayoutIds5.vivo_ar_panel_bottom_nav, null);
        this.bottomNav.setBackgroundDrawable(background);
        this.settingButton = (ImageView) this.bottomNav.findViewById(ViewIds6.iv_setting);
        // The setting button's existing layout params are edited in place to make it a square of
        // buttonSize pixels on each side.
        ViewGroup.LayoutParams layoutParams = this.settingButton.getLayoutParams();
        layoutParams.width = buttonSize;
        layoutParams.height = buttonSize;
        this.settingButton.setImageDrawable(SkinColors.getTintedDrawable(this.context, DrawableRes6.emoji_ar_manager));
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches. This entry must come before
        // the empty set, which matches every state and would otherwise always win.
        stateListDrawable.addState(new int[]{16842919}, SkinColors.getPressedBackground());
        stateListDrawable.addState(new int[0], SkinColors.getPanelBackground());
        this.settingButton.setBackgroundDrawable(stateListDrawable);
        this.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(134041);
                ArEmojiPanel.startEmojiManager(ArEmojiPanel.this);
                AppMethodBeat.o(134041);
            }
        });
        ImageView imageView = (ImageView) this.bottomNav.findViewById(ViewIds6.iv_like);
        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
        // The like button is 8dp wider than it is tall. For example, with a buttonSize of 40px and
        // a density of 2, it becomes 56 by 40px.
        layoutParams2.width = buttonSize + DisplayUtils3.dpToPx(8.0f);
        layoutParams2.height = buttonSize;
        imageView.setImageDrawable(SkinColors.getTintedDrawable(this.context, DrawableRes6.tietu_tab_collection));
        imageView.setBackgroundDrawable(SkinColors.getButtonBackground());
        // A width of -1 is MATCH_PARENT, so the bar spans the root's width at exactly buttonSize
        // height.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, buttonSize);
        layoutParams3.addRule(12, -1);
        this.root.addView(this.bottomNav, layoutParams3);
        AppMethodBeat.o(131024);
    }

    public final void initEmojiList() {
        AppMethodBeat.i(131030);
        final RecyclerView recyclerView = new RecyclerView(this.context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setPadding(DisplayUtils3.dpToPx(4.0f), DisplayUtils3.dpToPx(2.0f), DisplayUtils3.dpToPx(4.0f), DisplayUtils3.dpToPx(2.0f));
        // Grid of 4 columns with 4dp horizontal and 2dp vertical padding. setHasFixedSize tells
        // RecyclerView that adapter changes do not alter its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4));
        // The adapter receives the root layout as well as the context.
        final MaterialGridAdapter materialGridAdapter = new MaterialGridAdapter(this.context, this.root);
        recyclerView.setAdapter(materialGridAdapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AppMethodBeat.i(136929);
                super.onScrolled(recyclerView, dx, dy);
                AppMethodBeat.o(136929);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(136928);
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging (1) or settling (2) marks the adapter as scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Pending loads are cancelled each time the state enters dragging or settling.
                    // Any other state, such as idle, clears the scrolling flag again.
                    materialGridAdapter.cancelPendingLoads();
                    materialGridAdapter.setScrolling(true);
                } else {
                    materialGridAdapter.setScrolling(false);
                }
                AppMethodBeat.o(136928);
            }
        });
        // Over-scroll is turned off for this grid only when OverScrollHelper reports it is
        // enabled.
        if (OverScrollHelper.isEnabled()) {
            OverScrollHelper.disableOverScroll(recyclerView);
        }
        this.root.addView(recyclerView, new RelativeLayout.LayoutParams(-1, -1));
        // The error hint is also full size and is added after the grid, so it sits on top of it.
        // Which of the two is shown is decided only when the load callback runs.
        final View errorView = LayoutInflater.from(this.context).inflate(LayoutIds5.error_hint_ar_emoji, null);
        this.root.addView(errorView, new RelativeLayout.LayoutParams(-1, -1));
        // The load result is handled inside a runnable posted to the main looper, so views are
        // only touched on the UI thread whatever thread delivers the list.
        MaterialRepository.getInstance(this.context).loadMaterials(list -> {
            AppMethodBeat.i(131037);
            new Handler(Looper.getMainLooper()).post(() -> {
                AppMethodBeat.i(131038);
                // An empty list shows the error hint and removes the grid from layout. A non-empty
                // list hands the data to the adapter, refreshes it, and hides the hint.
                if (list.isEmpty()) {
                    errorView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    materialGridAdapter.setData(list);
                    materialGridAdapter.notifyDataSetChanged();
                    errorView.setVisibility(View.GONE);
                }
                AppMethodBeat.o(131038);
            });
            AppMethodBeat.o(131037);
        });
        AppMethodBeat.o(131030);
    }

    public final void openEmojiManager() {
        AppMethodBeat.i(131026);
        Intent intent = new Intent();
        intent.setClass(AppContext.getContext(), AREmojiManagerActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because the activity is started
        // from the application context rather than from an Activity.
        intent.addFlags(268435456);
        intent.putExtra("ar_emoji_manager_type", 1);
        AppContext.getContext().startActivity(intent);
        // Statistic 762 is recorded only when DebugFlags2.statsEnabled is set.
        if (DebugFlags2.statsEnabled) {
            StatisticsManager.getInstance().record(762);
        }
        AppMethodBeat.o(131026);
    }
}
