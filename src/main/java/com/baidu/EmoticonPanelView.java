/*
 * A swipe-to-refresh emoticon list panel that switches between the list, an error view and two
 * action buttons, with a timeout on loading. The constructor inflates the root layout, wires both
 * buttons to this listener and adds the recycler layout into the container. A byte state set
 * through setState drives the refresh spinner. State 0 starts the spinner and arms a 60-second
 * timeout message; states 1, 3 and 4 stop the spinner after 200 ms and cancel that message. When
 * the timeout fires, it shows the error view or a toast and notifies the callback. Item and send
 * clicks only record counts.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.view.PaiTongKuanBtn;
import com.baidu.input.emotion.type.ar.view.SendBtn;

/**
 * 皇帝表情面板
 */
public class EmoticonPanelView extends EmoticonView implements SendBtn.Listener, PaiTongKuanBtn.Listener {

    public EmoticonCallback callback;
    /**
     * Holds the last value passed to setState. The timeout runnable reads it when it fires, so it
     * sees the state at that moment, not the state when it was armed.
     */
    public byte state;
    public FrameLayout container;
    public SendBtn sendBtn;
    public PaiTongKuanBtn paiBtn;
    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View loadingView;
    public LinearLayout bottomContainer;
    public View emptyView;
    public LottieAnimationView errorAnimation;
    /**
     * Keeps the pending spinner toggle so the next startRefresh can remove it first. Only the
     * newest toggle then takes effect.
     */
    private Runnable refreshChange;

    public EmoticonPanelView(Context context) {
        super(context);
        // Every path, including early returns and throws, calls AppMethodBeat.o with the same id
        // as the opening i, so the pairs stay balanced.
        AppMethodBeat.i(136265);
        initViews();
        AppMethodBeat.o(136265);
    }

    @Override
    public void loadData(String url) {
        AppMethodBeat.i(136268);
        super.loadData(url);
        // State 0 starts the spinner and arms the timeout for this load.
        setState((byte) 0);
        // Registering inside loadData replaces any listener set by an earlier load. Each pull
        // notifies refreshListener, then restarts the spinner and the 60-second timeout through
        // state 0.
        refreshLayout.setOnRefreshListener(() -> {
            AppMethodBeat.i(136284);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            setState((byte) 0);
            AppMethodBeat.o(136284);
        });
        AppMethodBeat.o(136268);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    public final void initRecyclerView() {
        AppMethodBeat.i(136267);
        // The container is passed only for layout params; attachToRoot is false because the view
        // is added below with explicit MATCH_PARENT params.
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds5.ar_common_recycler, container, false);
        recyclerView = view.findViewById(ViewIds6.recycler);
        refreshLayout = view.findViewById(ViewIds6.refresh);
        refreshLayout.setEnabled(true);
        // Fails at once when the layout has no recycler, rather than later when visibility or
        // adapter calls use it.
        if (recyclerView == null) {
            RuntimeException e = new RuntimeException("RecyclerView = Null");
            AppMethodBeat.o(136267);
            throw e;
        }
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        container.addView(view, params);
        AppMethodBeat.o(136267);
    }

    public PaiTongKuanBtn getPaiBtn() {
        return paiBtn;
    }

    public SendBtn getSendBtn() {
        return sendBtn;
    }

    /**
     * 隐藏拍同款、发送按钮
     */
    public final void hideSendButtons() {
        AppMethodBeat.i(136272);
        // INVISIBLE keeps the buttons' space in the layout, unlike GONE. The checks skip calls
        // when the visibility is already set.
        if (paiBtn != null && paiBtn.getVisibility() != View.INVISIBLE) {
            paiBtn.setVisibility(View.INVISIBLE);
        }
        if (sendBtn != null && sendBtn.getVisibility() != View.INVISIBLE) {
            sendBtn.setVisibility(View.INVISIBLE);
        }
        AppMethodBeat.o(136272);
    }

    /**
     * 隐藏空视图--主要是错误页
     */
    public final void hideEmptyView() {
        AppMethodBeat.i(136275);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            // The animation is looked up from the empty view again before it is cancelled.
            errorAnimation = emptyView.findViewById(ViewIds6.iv_ar_net_err);
            if (errorAnimation != null) {
                errorAnimation.cancelAnimation();
            }
        }
        // Hiding the error view always brings back the list and the bottom bar.
        showRecyclerAndBottom();
        AppMethodBeat.o(136275);
    }

    /**
     * 隐藏列表和下方控制条
     */
    public final void hideRecyclerAndBottom() {
        AppMethodBeat.i(136276);
        if (getRecyclerView() != null && getRecyclerView().getVisibility() != View.GONE) {
            getRecyclerView().setVisibility(View.GONE);
        }
        if (bottomContainer != null && bottomContainer.getVisibility() != View.GONE) {
            bottomContainer.setVisibility(View.GONE);
        }
        AppMethodBeat.o(136276);
    }

    public final void initViews() {
        AppMethodBeat.i(136266);
        // A FrameContainerProvider context gets the full layout; any other context gets the half
        // layout.
        if (context instanceof FrameContainerProvider) {
            rootView = LayoutInflater.from(context)
                    .inflate(LayoutIds5.ar_emoticon_full_layout, null);
        } else {
            rootView = LayoutInflater.from(context)
                    .inflate(LayoutIds5.ar_emoticon_half_layout, null);
        }
        container =
                rootView.findViewById(ViewIds6.emoticon_container);
        bottomContainer = rootView.findViewById(ViewIds6.emoticon_bottom_container);
        loadingView = rootView.findViewById(ViewIds6.ar_loading_animation);
        paiBtn = rootView.findViewById(ViewIds6.ar_emoticon_pai);
        sendBtn = rootView.findViewById(ViewIds6.ar_emoticon_send);
        // The send button is given the loading view to use as its progress indicator.
        sendBtn.attachProgressBar(loadingView);
        sendBtn.setListener(this);
        paiBtn.setListener(this);
        // This runs last because initRecyclerView adds into container, which must already be
        // found.
        initRecyclerView();
        AppMethodBeat.o(136266);
    }


    /**
     * 显示网络异常统一函数
     */
    public void showLoading() {
        AppMethodBeat.i(136270);
        // Shows the error view and hides both buttons.
        showEmptyView();
        hideSendButtons();
        AppMethodBeat.o(136270);
    }

    public void showContent() {
        AppMethodBeat.i(136271);
        // Shows the buttons, then hides the error view, which also restores the list and bottom
        // bar.
        showSendButtons();
        hideEmptyView();
        AppMethodBeat.o(136271);
    }

    public final void showSendButtons() {
        AppMethodBeat.i(136273);
        if (paiBtn != null && paiBtn.getVisibility() != View.VISIBLE) {
            paiBtn.setVisibility(View.VISIBLE);
        }
        if (sendBtn != null && sendBtn.getVisibility() != View.VISIBLE) {
            sendBtn.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(136273);
    }

    /**
     * 显示网络异常统一函数
     */
    public final void showEmptyView() {
        AppMethodBeat.i(136274);
        // After the first call, emptyView is set and this branch only re-shows it. It hides the
        // list but not the bottom bar.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            if (errorAnimation != null && !errorAnimation.isAnimating()) {
                errorAnimation.playAnimation();
            }
            if (getRecyclerView() != null) {
                getRecyclerView().setVisibility(View.GONE);
            }
        } else {
            ViewStub stub = rootView.findViewById(ViewIds6.view_emoticon_empty);
            // With no stub in the layout, nothing is shown.
            if (stub == null) {
                AppMethodBeat.o(136274);
                return;
            }
            // Inflating replaces the stub, so later calls rely on the cached emptyView instead of
            // the stub lookup.
            stub.inflate();
            hideRecyclerAndBottom();
            emptyView = rootView.findViewById(ViewIds6.ll_empty_publish);
            emptyView.setVisibility(View.VISIBLE);
            // errorAnimation is looked up from the freshly inflated view before playback.
            errorAnimation = emptyView.findViewById(ViewIds6.iv_ar_net_err);
            if (errorAnimation != null && !errorAnimation.isAnimating()) {
                errorAnimation.playAnimation();
            }
        }
        AppMethodBeat.o(136274);
    }

    /**
     * 显示列表和下方控制条
     */
    public final void showRecyclerAndBottom() {
        AppMethodBeat.i(136277);
        if (getRecyclerView() != null && getRecyclerView().getVisibility() != View.VISIBLE) {
            getRecyclerView().setVisibility(View.VISIBLE);
        }
        if (bottomContainer != null && bottomContainer.getVisibility() != View.VISIBLE) {
            bottomContainer.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(136277);
    }

    /**
     * 切换下拉刷新状态，停止时延迟200ms，开始时一分钟后超时
     *
     * @param requestData 是否开始刷新
     */
    public final void startRefresh(final boolean requestData) {
        AppMethodBeat.i(136278);
        if (refreshLayout == null) {
            AppMethodBeat.o(136278);
            return;
        }
        // Example: startRefresh(true) shows the spinner after 0 ms and arms a 60000 ms message
        // with id 1026. A later startRefresh(false) removes any pending toggle, hides the spinner
        // after 200 ms and cancels message 1026.
        int delayMillis = requestData ? 0 : 200;
        refreshLayout.removeCallbacks(refreshChange);
        refreshChange = () -> {
            AppMethodBeat.i(136283);
            refreshLayout.setRefreshing(requestData);
            AppMethodBeat.o(136283);
        };
        refreshLayout.postDelayed(refreshChange, delayMillis);
        if (requestData) {
            // Clears any earlier timeout, so repeated starts restart the full 60 seconds instead
            // of stacking.
            MainHandler.getDispatcher().removeMessages2(1026);
            MainHandler.getDispatcher().postMessageDelayed(() -> {
                AppMethodBeat.i(136281);
                // When the state is 2 or 3 at firing time, the timeout does nothing.
                if (state != 3 && state != 2) {
                    refreshLayout.setRefreshing(false);
                    // With no items, the error view replaces the empty list; otherwise the loaded
                    // items stay and only a toast appears.
                    if (recyclerView.getAdapter().getItemCount() == 0) {
                        showEmptyView();
                    } else {
                        ToastUtil.showText(context, context.getString(StringResourceIds3.ar_net_err_subtitle), Toast.LENGTH_SHORT);
                    }
                    if (callback != null) {
                        callback.onRequestTimeout();
                    }
                }
                AppMethodBeat.o(136281);
            }, 1026, 60000L);

        } else {
            MainHandler.getDispatcher().removeMessages2(1026);
        }
        AppMethodBeat.o(136278);
    }

    @Override
    public View getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setState(byte state) {
        AppMethodBeat.i(136269);
        this.state = state;
        // State 1 stops the spinner. No later check matches it, so it falls through to the end.
        if (state == 1) {
            startRefresh(false);
        }
        if (state == 3) {
            startRefresh(false);
            AppMethodBeat.o(136269);
            return;
        }
        // State 4 also shows the network-error toast before stopping the spinner.
        if (state == 4) {
            ToastUtil.showText(context, context.getString(StringResourceIds3.ar_net_err_subtitle), Toast.LENGTH_SHORT);
            startRefresh(false);
            AppMethodBeat.o(136269);
            return;
        }
        // Any state other than 0, 1, 3 or 4, such as 2, is only stored.
        if (state == 0) {
            startRefresh(true);
        }
        AppMethodBeat.o(136269);
    }

    @Override
    public void onEmoticonClick(ArBaseBean materialBean, View view) {
        AppMethodBeat.i(136279);
        // A null item is ignored, with no cache entry and no count.
        if (materialBean == null) {
            AppMethodBeat.o(136279);
            return;
        }
        // Caches the item id with 65, then counts code 50219 under the key "emperor_" plus the id.
        SessionCache.putValue(Long.valueOf(materialBean.getId()), 65);
        BehaviorLogger.getInstance().addCount(50219,
                "emperor_" + materialBean.getId());
        AppMethodBeat.o(136279);
    }

    @Override
    public void onSendClick(View view) {
        AppMethodBeat.i(136280);
        // The clicked view must be a PaiTongKuanBtn; any other view type throws
        // ClassCastException. Its material ids are logged under code 50218.
        BehaviorLogger.getInstance().addCount(50218,
                "emperor_" + ((PaiTongKuanBtn) view).getMaterialIds().toString());
        AppMethodBeat.o(136280);
    }

    public void setCallback(EmoticonCallback callback) {
        // The callback is used only by the refresh timeout and may be null.
        this.callback = callback;
    }
}
