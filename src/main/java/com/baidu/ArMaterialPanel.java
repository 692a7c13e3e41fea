/*
 * Builds and drives an AR material picker panel: a vertical container that stacks an error hint,
 * one shared RecyclerView, a category tab bar and a MaterialPanelView. The constructor only loads
 * the config and creates the container. initialize or initFromBundle must run next to build the
 * children, and initFromBundle also loads materials if needed and applies a starting selection.
 * The tab bar switches the RecyclerView between a horizontal category row and a four-column grid
 * fed by MaterialRepository. Live-photo mode hides both and shows the panel view at another panel
 * height. Presenter calls with index 1 go to the row adapter and other indexes to the panel view.
 * The destroyed flag stops late async callbacks from touching views.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;
import com.baidu.input.emotion.type.ar.armake.view.AREmojiManagerActivity;
import com.baidu.input.emotion.type.ar.armake.view.material.type.ArMaterialViewContainer;

import java.util.List;

/**
 * The presenter field comes from BaseArPanel and is used while the views are built, so it must be
 * attached before initialize runs.
 */
public class ArMaterialPanel extends BaseArPanel<ArMaterialContract> implements DestroyableListener {
    /**
     * Created in setupEmojiPanel. It receives every presenter update whose index is not 1, and it
     * is the view shown in live-photo mode.
     */
    public MaterialPanelView materialPanelView;
    public ArConfig arConfig;
    /**
     * One RecyclerView serves both the horizontal category row and the grid; setupCategoryList and
     * setupGridList swap its adapter, layout manager, padding and height.
     */
    public RecyclerView materialRecycler;
    /**
     * Inflated by setupErrorHint. It is shown only when the grid fetch returns an empty list, and
     * it is hidden again when the category row is restored.
     */
    public FrameLayout errorHint;
    /**
     * Adapter for the four-column grid. stopAll is called on it while scrolling and again in
     * onDestroy.
     */
    public MaterialGridAdapter gridAdapter;
    public ArMaterialViewContainer rootContainer;
    public CategoryTabBar categoryTabBar;
    public Context context;
    public ARMaterialManager materialManager;
    /**
     * Either a MaterialListAdapter or a FullMaterialAdapter, chosen in createMaterialList.
     */
    public MaterialListAdapter materialAdapter;

    /**
     * Stays null until showAddPhotoWindow first runs, which is why onDestroy checks it before
     * removing the listener.
     */
    public ViewTreeObserver layoutObserver;
    /**
     * Set by onDestroy. setupCategoryList and the material-load callbacks check it so they don't
     * work on views that have been torn down.
     */
    public boolean destroyed = false;
    /**
     * Set by the two enter methods and cleared by exitLivePhotoMode and initFromBundle.
     */
    public boolean livePhotoMode = false;
    /**
     * Registered by showAddPhotoWindow. After that, every layout pass of the container asks the
     * host to update the add-photo window.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            AppMethodBeat.i(138463);
            ArMaterialPanel.this.notifyLayoutChanged();
            AppMethodBeat.o(138463);
        }
    };

    /**
     * Only loadConfig runs here, before any view is made, because createMaterialList, setupViews
     * and addMaterialList all read arConfig. The child views are built later by initialize.
     */
    public ArMaterialPanel(Context appContext, final ARMaterialManager materialManager) {
        super(appContext);
        AppMethodBeat.i(134453);
        this.loadConfig();
        rootContainer = new ArMaterialViewContainer(appContext);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        this.context = appContext;
        this.materialManager = materialManager;
        AppMethodBeat.o(134453);
    }

    /**
     * Reads the measured height, so this returns 0 until the container has gone through a measure
     * pass.
     */
    public int getContainerHeight() {
        AppMethodBeat.i(134479);
        int height = this.rootContainer.getMeasuredHeight();
        AppMethodBeat.o(134479);
        return height;
    }

    @Override
    public void enterLivePhotoMode(ARMaterial arMaterial, ARMaterialCategroyList.ARMaterialCategroy arMaterialCategroy) {
        AppMethodBeat.i(134475);
        this.materialRecycler.setVisibility(View.GONE);
        this.categoryTabBar.setVisibility(View.GONE);
        this.materialPanelView.getView().setVisibility(View.VISIBLE);
        presenter.enterLivePhotoMode(arMaterial, arMaterialCategroy);
        ComponentCache.getInstance().get(EmojiResourceModule.class).getView().getLayoutParams().height = ArLayoutSizes.livePhotoHeight;
        AppContext.getInputPanel().setPanelSize(AppConfig3.displayWidth, ArLayoutSizes.livePhotoHeight);
        postFabState(false, false);
        livePhotoMode = true;
        AppMethodBeat.o(134475);
    }

    @Override
    public void enterlivePhotoWithoutApplying() {
        AppMethodBeat.i(134476);
        this.materialRecycler.setVisibility(View.GONE);
        this.categoryTabBar.setVisibility(View.GONE);
        this.materialPanelView.getView().setVisibility(View.VISIBLE);
        ComponentCache.getInstance().get(EmojiResourceModule.class).getView().getLayoutParams().height = ArLayoutSizes.livePhotoHeight;
        AppContext.getInputPanel().setPanelSize(AppConfig3.displayWidth, ArLayoutSizes.livePhotoHeight);
        postFabState(false, false);
        livePhotoMode = true;
        AppMethodBeat.o(134476);
    }

    @Override
    public void exitLivePhotoMode() {
        AppMethodBeat.i(134477);
        this.materialRecycler.setVisibility(View.VISIBLE);
        this.categoryTabBar.setVisibility(View.VISIBLE);
        this.materialPanelView.getView().setVisibility(View.GONE);
        ComponentCache.getInstance().get(EmojiResourceModule.class).getView().getLayoutParams().height = ArLayoutSizes.normalHeight;
        AppContext.getInputPanel().setPanelSize(AppConfig3.displayWidth, ArLayoutSizes.normalHeight);
        postFabState(false, true);
        livePhotoMode = false;
        AppMethodBeat.o(134477);
    }

    /**
     * The error hint and the grid both use this value plus ArLayoutSizes.listHeight, so they fill
     * the camera area and the row area together.
     */
    public final int getCameraHeight() {
        AppMethodBeat.i(134465);
        int cameraHeight = context.getResources().getDimensionPixelSize(ResDimen.ar_armake_camera_height);
        AppMethodBeat.o(134465);
        return cameraHeight;
    }

    /**
     * Both views must be created before either add call, because addTabBar and addMaterialList
     * only attach existing fields. The add order sets their vertical order in the LinearLayout,
     * below the error hint that initialize has already attached.
     */
    public void setupViews() {
        AppMethodBeat.i(134458);
        this.createMaterialList();
        this.createTabBar();
        // In float mode the tab bar sits above the material list.
        if (arConfig.isFloatMode()) {
            this.addTabBar();
            this.addMaterialList();
        } else {
            this.addMaterialList();
            this.addTabBar();
        }
        AppMethodBeat.o(134458);
    }

    @Override
    public View getView() {
        return this.rootContainer;
    }

    /**
     * Inflating with attachToRoot true makes the hint a child of rootContainer, and findViewById
     * looks for it there. Its height is set to camera height plus list height so it covers the
     * same area as the grid it stands in for.
     */
    public final void setupErrorHint() {
        AppMethodBeat.i(134456);
        LayoutInflater.from(this.context).inflate(LayoutIds5.error_hint_ar_emoji, rootContainer, true);
        this.errorHint = (FrameLayout) this.rootContainer.findViewById(ViewIds6.err_hint);

        this.errorHint.getLayoutParams().height = getCameraHeight() + ArLayoutSizes.listHeight;

        AppMethodBeat.o(134456);
    }

    /**
     * setPresenter runs before initialize so the panel view has its presenter from the start. It
     * is added last, so it sits at the bottom of the container. It is then shown only in
     * live-photo mode.
     */
    public void setupEmojiPanel() {
        AppMethodBeat.i(134457);
        this.materialPanelView = new MaterialPanelView(this.context);
        this.materialPanelView.setPresenter(presenter);
        this.materialPanelView.initialize((Bundle) null);
        this.rootContainer.addView(this.materialPanelView.getView());

        AppMethodBeat.o(134457);
    }

    public final void loadConfig() {
        AppMethodBeat.i(134454);
        this.arConfig = AppContext.getInstance().getArConfig();
        AppMethodBeat.o(134454);
    }

    /**
     * The call order fixes the child order: error hint first, then the row and tab bar, then the
     * panel view.
     */
    public void initialize() {
        AppMethodBeat.i(134455);
        this.setupErrorHint();
        this.setupViews();
        this.setupEmojiPanel();
        AppMethodBeat.o(134455);
    }

    public boolean isLivePhotoMode() {
        return livePhotoMode;
    }

    /**
     * Used after asynchronous material loading so the tabs show the categories that
     * updateCategories produced.
     */
    public void refreshTabBar() {
        AppMethodBeat.i(134484);
        this.categoryTabBar.refreshTabs();
        AppMethodBeat.o(134484);
    }

    /**
     * Switches the shared RecyclerView back from the grid to the horizontal category row. Padding
     * is reset to zero to undo the 4dp/2dp padding set by setupGridList. The current panel of
     * AREmotionPanelContainer becomes the presenter's click listener, unless it is null.
     */
    public final void setupCategoryList() {
        AppMethodBeat.i(134463);
        if (destroyed) {
            AppMethodBeat.o(134463);
            return;
        }
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        container.onStart();
        this.setPanelListener(container.getCurrentPanel());
        this.materialRecycler.setPadding(0, 0, 0, 0);
        this.errorHint.setVisibility(View.GONE);
        this.materialRecycler.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        this.materialRecycler.setLayoutManager(layoutMgr);
        this.materialRecycler.setAdapter(materialAdapter);
        // Layout params can be null before the RecyclerView has been added to a parent, so the
        // height is only set when they exist.
        if (materialRecycler.getLayoutParams() != null) {
            this.materialRecycler.getLayoutParams().height = ArLayoutSizes.listHeight;
        }

        if (OverScrollHelper.isEnabled()) {
            OverScrollHelper.hideOverScroll(materialRecycler);
        }
        AppMethodBeat.o(134463);
    }

    /**
     * Index 1 updates one item in the row adapter, but only when the list is idle and not
     * computing layout. Otherwise the update is dropped, not queued. Any other index goes to the
     * panel view.
     */
    @Override
    public void notifyMaterialItem(int index, ARMaterial material) {
        AppMethodBeat.i(134471);
        if (index == 1) {
            if (materialRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !materialRecycler.isComputingLayout()) {
                materialAdapter.notifyItem(material);
            }
        } else {
            materialPanelView.notifyMaterialItem(index, material);
        }
        AppMethodBeat.o(134471);
    }

    /**
     * Turns the shared RecyclerView into a four-column grid whose height is camera height plus
     * list height. It then asks MaterialRepository for items, and each call starts a new fetch.
     * The scroll listener set here works alongside the one added in createMaterialList.
     */
    public final void setupGridList() {
        AppMethodBeat.i(134464);
        this.materialRecycler.setPadding(DisplayUtils3.dpToPx(4.0f), DisplayUtils3.dpToPx(2.0f), DisplayUtils3.dpToPx(4.0f), DisplayUtils3.dpToPx(2.0f));
        RecyclerView.LayoutManager layoutMgr = new GridLayoutManager(this.context, 4);
        this.materialRecycler.getLayoutParams().height = getCameraHeight() + ArLayoutSizes.listHeight;
        this.materialRecycler.setLayoutManager(layoutMgr);
        this.materialRecycler.setAdapter(gridAdapter);

        this.materialRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                AppMethodBeat.i(130066);
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging or settling stops every item in the grid and marks the adapter as
                // scrolling. Idle and any other state clear that mark.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        gridAdapter.stopAll();
                        gridAdapter.setScrolling(true);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                    default:
                        gridAdapter.setScrolling(false);
                        break;
                }
                AppMethodBeat.o(130066);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AppMethodBeat.i(130067);
                super.onScrolled(recyclerView, dx, dy);
                AppMethodBeat.o(130067);
            }
        });

        if (OverScrollHelper.isEnabled()) {
            OverScrollHelper.disableOverScroll(materialRecycler);
        }

        ConcurrentListener listener =
                new ConcurrentListener<List<AREmojiInfo>>() {
                    @Override
                    public void onResponse(final List<AREmojiInfo> categoryList) {
                        AppMethodBeat.i(134498);
                        // The response can arrive off the main thread, so the view changes are
                        // posted to the main looper.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(
                                new Runnable() {
                                    public void run() {
                                        AppMethodBeat.i(134500);
                                        // An empty result shows the error hint in place of the
                                        // grid. A non-empty one replaces the grid data and hides
                                        // the hint.
                                        if (categoryList.isEmpty()) {
                                            errorHint.setVisibility(View.VISIBLE);
                                            materialRecycler.setVisibility(View.GONE);
                                        } else {
                                            materialRecycler.setVisibility(View.VISIBLE);
                                            gridAdapter.setData(categoryList);
                                            gridAdapter.notifyDataSetChanged();
                                            errorHint.setVisibility(View.GONE);
                                        }
                                        AppMethodBeat.o(134500);
                                    }
                                });
                        AppMethodBeat.o(134498);
                    }
                };

        MaterialRepository repo = MaterialRepository.getInstance(context);
        repo.fetch(listener);
        AppMethodBeat.o(134464);
    }

    /**
     * Each teardown step is null-checked because onDestroy may run before the add-photo window was
     * shown or the views were built. destroyed is set here so pending load callbacks skip their
     * view work.
     */
    @Override
    public void onDestroy() {
        AppMethodBeat.i(134486);
        if (layoutObserver != null) {
            layoutObserver.removeOnGlobalLayoutListener(globalLayoutListener);
        }
        destroyed = true;
        ImeHost host = ModuleManager2.get(ImeHost.class);
        host.dismissAddPhotoWindow();
        if (materialPanelView != null) {
            materialPanelView.onDestroy();
        }
        if (gridAdapter != null) {
            gridAdapter.stopAll();
        }
        AppMethodBeat.o(134486);
    }

    public void notifyLayoutChanged() {
        AppMethodBeat.i(134473);
        ImeHost host = ModuleManager2.get(ImeHost.class);
        host.updateAddPhotoWindow();
        AppMethodBeat.o(134473);
    }

    /**
     * Index 1 redraws the whole row. Any other index is passed on to the panel view.
     */
    @Override
    public void refreshView(int i) {
        AppMethodBeat.i(134467);
        if (i == 1) {
            materialAdapter.notifyDataSetChanged();
        } else {
            materialPanelView.refreshView(i);
        }
        AppMethodBeat.o(134467);
    }

    @Override
    public void scrollToCategory(ARMaterialCategroyList.ARMaterialCategroy arMaterialCategroy) {
        AppMethodBeat.i(134488);
        categoryTabBar.scrollToCategory(arMaterialCategroy);
        AppMethodBeat.o(134488);
    }

    @Override
    public void setCurItem(int index, ARMaterial material) {
        AppMethodBeat.i(134470);
        if (index == 1) {
            materialAdapter.setCurrentItem(material);
        } else {
            materialPanelView.setCurItem(index, material);
        }
        AppMethodBeat.o(134470);
    }

    /**
     * Passes the anchor view's on-screen position and the presenter layout to the host, which
     * opens the add-photo window. The listener is removed before it is added so repeated calls
     * leave only one registration. The observer is kept so onDestroy can remove the listener
     * later.
     */
    @Override
    public void showAddPhotoWindow(PlaceholderMarker marker) {
        AppMethodBeat.i(134472);
        int[] location = new int[2];
        AppContext.getInputPanel().getAnchorView().getLocationOnScreen(location);
        PresenterFrameLayout layout = AppContext.getInputPanel().getPresenterLayout();
        ImeHost host = ModuleManager2.get(ImeHost.class);
        host.onViewClick(layout, location, marker);
        this.layoutObserver = rootContainer.getViewTreeObserver();
        this.layoutObserver.removeOnGlobalLayoutListener(globalLayoutListener);
        this.layoutObserver.addOnGlobalLayoutListener(globalLayoutListener);
        AppMethodBeat.o(134472);
    }

    @Override
    public void showMaterialNonExistenceReason(String s) {
        AppMethodBeat.i(134474);
        ToastHelper.showToast(s, null);
        AppMethodBeat.o(134474);
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the tab bar spans the full width and takes
     * only its own height.
     */
    public final void addTabBar() {
        AppMethodBeat.i(134460);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        rootContainer.addView(categoryTabBar, layoutParams);
        AppMethodBeat.o(134460);
    }

    /**
     * Builds the RecyclerView and both adapters, but adds nothing to the container.
     */
    public final void createMaterialList() {
        AppMethodBeat.i(134461);
        this.gridAdapter = new MaterialGridAdapter(this.context, rootContainer);
        this.materialRecycler = new RecyclerView(context);
        this.materialRecycler.setHasFixedSize(true);
        // The full-screen maker shows its row in the larger full-size items.
        this.materialAdapter = arConfig.isFloatMode() && presenter instanceof ArMaterialPresenter
                ? new FullMaterialAdapter(materialRecycler, (ArMaterialPresenter) presenter)
                : new MaterialListAdapter(materialRecycler, presenter);
        materialRecycler.setAdapter(materialAdapter);
        RecyclerView.LayoutManager layoutMgr =
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.materialRecycler.setLayoutManager(layoutMgr);
        this.materialRecycler.setAdapter(materialAdapter);
        // Any move away from idle, whether dragging or settling, posts the floating button as
        // visible and not expanded. In non-float mode postFabState does nothing.
        this.materialRecycler.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        AppMethodBeat.i(138331);
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            postFabState(false, true);
                        }
                        AppMethodBeat.o(138331);
                    }
                });
        AppMethodBeat.o(134461);
    }

    /**
     * The listener's callbacks switch the shared RecyclerView between its two layouts and report
     * category changes to the presenter.
     */
    public void createTabBar() {
        AppMethodBeat.i(134462);
        categoryTabBar = new CategoryTabBar(this.context, materialManager);
        categoryTabBar.setOnTabSwitchListener(
                new TabSwitchListener() {
                    @Override
                    public void onTabSelected(int index) {
                        AppMethodBeat.i(134667);
                        // Outside float mode a category tab may follow the grid tab, so the
                        // RecyclerView is first switched back to the horizontal row.
                        if (!arConfig.isFloatMode()) {
                            setupCategoryList();
                        }

                        List<ARMaterialCategroyList.ARMaterialCategroy> list = materialManager.getCategories();
                        // Indexes outside the category list are ignored. For example, with 3
                        // categories an index of 3 or -1 reaches neither the presenter nor the
                        // statistics.
                        if (index >= 0 && index < list.size()) {
                            presenter.onTabChanged(1, list.get(index));

                            if (DebugFlags2.statsEnabled) {
                                if (index == 0) {
                                    StatisticsManager.getInstance().addEvent(758);
                                }
                                BehaviorLogger.getInstance().addCount(50204, list.get(index).getName());
                            }
                            AppMethodBeat.o(134667);
                        } else {
                            AppMethodBeat.o(134667);
                        }
                    }

                    @Override
                    public void onGridTabSelected() {
                        AppMethodBeat.i(134668);
                        // In float mode the grid tab does nothing. Otherwise auto-select is marked
                        // pending, the panel container is resumed, and the grid is built and
                        // fetched.
                        if (!arConfig.isFloatMode()) {
                            presenter.setAutoSelectPending(true);
                            AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
                            container.onResume();
                            setupGridList();
                        }
                        AppMethodBeat.o(134668);
                    }

                    @Override
                    public void onManageClicked() {
                        AppMethodBeat.i(134669);
                        Intent intent = new Intent();
                        intent.setClass(AppContext.getContext(), AREmojiManagerActivity.class);
                        // The activity is started from the application context rather than an
                        // Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The extra tells the manager screen which panel opened it: 2 for float
                        // mode and 3 otherwise.
                        if (arConfig.isFloatMode()) {
                            intent.putExtra("ar_emoji_manager_type", 2);
                        } else {
                            intent.putExtra("ar_emoji_manager_type", 3);
                        }

                        AppContext.getContext().startActivity(intent);

                        if (DebugFlags2.statsEnabled) {
                            StatisticsManager.getInstance().addEvent(762);
                        }
                        AppMethodBeat.o(134669);
                    }
                });
        AppMethodBeat.o(134462);
    }

    public final void addMaterialList() {
        AppMethodBeat.i(134459);
        // In float mode the row fills the container, sits at the bottom and is indented by 60dp
        // converted with the screen density. For example, a density of 3.0 gives a left margin of
        // 180 pixels.
        if (arConfig.isFloatMode()) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.leftMargin = (int) (60.0f * AppConfig3.density);
            rootContainer.addView(materialRecycler, layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootContainer.addView(materialRecycler, layoutParams);
        }
        AppMethodBeat.o(134459);
    }

    /**
     * Index 1 replaces the row adapter's data and redraws the row. Any other index hands the list
     * to the panel view.
     */
    @Override
    public void refreshView(int i, List<?> list) {
        AppMethodBeat.i(134468);
        if (i == 1) {
            materialAdapter.setData(list);
            materialAdapter.notifyDataSetChanged();
        } else {
            materialPanelView.refreshView(i, list);
        }
        AppMethodBeat.o(134468);
    }

    /**
     * Index 1 refreshes a single material in the row adapter. Any other index hands it to the
     * panel view.
     */
    @Override
    public void refreshView(int i, ARMaterial material) {
        AppMethodBeat.i(134469);
        if (i == 1) {
            materialAdapter.refreshMaterial(material);
        } else {
            materialPanelView.refreshView(i, material);
        }
        AppMethodBeat.o(134469);
    }

    /**
     * A null listener is ignored, so the presenter keeps whatever listener it had before.
     */
    public void setPanelListener(ARMaterialAdapter.MaterialClickListener listener) {
        AppMethodBeat.i(134466);
        if (listener != null) {
            presenter.setListener(listener);
        }
        AppMethodBeat.o(134466);
    }

    /**
     * With no bundle, auto-select is left pending and no config is applied. With a bundle, a
     * parsed "material_config" takes priority. If parsing gives null, the category and material
     * ids are used instead, and Bundle.getInt returns 0 for a missing key. Views are built before
     * any selection is applied, and live-photo mode always starts off.
     */
    public void initFromBundle(Bundle bundle) {
        AppMethodBeat.i(134480);
        presenter.setAutoSelectPending(bundle == null);
        initialize();
        if (bundle != null) {
            final MaterialConfig config = MaterialConfig.parse(bundle.getString("material_config"));
            if (config != null) {
                applyMaterialConfig(config);
            } else {
                final int categoryId = bundle.getInt("ar_full_init_cate");
                final int materialId = bundle.getInt("ar_full_init_material");
                applyInitialSelection(categoryId, materialId);
            }
        } else {
            applyMaterialConfig((MaterialConfig) null);
        }
        livePhotoMode = false;
        AppMethodBeat.o(134480);
    }

    /**
     * If materials are not loaded yet, they are loaded asynchronously and the categories are
     * updated. The tab refresh, enabling clicks and the config dispatch then run on the main
     * executor, and all three are skipped if the panel was destroyed meanwhile. If materials are
     * already loaded, clicks are enabled at once and the config is posted to the container's
     * message queue. A null config only enables clicks.
     */
    public final void applyMaterialConfig(final MaterialConfig config) {
        AppMethodBeat.i(134481);
        boolean isLoaded = materialManager.isLoaded();
        if (!isLoaded) {
            ARMaterialManager.loadAsync(result -> {
                AppMethodBeat.i(134495);
                materialManager.updateCategories();
                ThreadPools.getMainExecutor().execute(() -> {
                    AppMethodBeat.i(134496);
                    if (!destroyed) {
                        refreshTabBar();
                        rootContainer.clickable(true);
                        if (config != null) {
                            presenter.handleMaterialEvent(config);
                        }
                    }
                    AppMethodBeat.o(134496);
                });
                AppMethodBeat.o(134495);
            });
        }
        else {
            rootContainer.clickable(true);
            if (config != null) {
                rootContainer.post(new Runnable() {
                    public void run() {
                        AppMethodBeat.i(134494);
                        presenter.handleMaterialEvent(config);
                        AppMethodBeat.o(134494);
                    }
                });
            }
        }
        AppMethodBeat.o(134481);
    }

    /**
     * Follows the same load-or-post pattern as applyMaterialConfig, but always ends in
     * selectMaterialInCategory with the given category and item ids.
     */
    public final void applyInitialSelection(final int cateId, final int itemId) {
        AppMethodBeat.i(134483);

        boolean isLoaded = materialManager.isLoaded();
        if (!isLoaded) {
            ARMaterialManager.loadAsync(result -> {
                AppMethodBeat.i(134491);
                materialManager.updateCategories();
                ThreadPools.getMainExecutor().execute(() -> {
                    AppMethodBeat.i(134493);
                    if (!destroyed) {
                        refreshTabBar();
                        rootContainer.clickable(true);
                        presenter.selectMaterialInCategory(cateId, itemId);
                    }
                    AppMethodBeat.o(134493);
                });
                AppMethodBeat.o(134491);
            });
        } else {
            rootContainer.clickable(true);
            rootContainer.post(
                    new Runnable() {
                        public void run() {
                            AppMethodBeat.i(134490);
                            presenter.selectMaterialInCategory(cateId, itemId);
                            AppMethodBeat.o(134490);
                        }
                    });
        }

        AppMethodBeat.o(134483);
    }

    /**
     * Only float mode publishes the floating-button state, as a FabStateEvent on the
     * "fab_state_change" channel. In other modes the call has no effect.
     */
    public final void postFabState(boolean expanded, boolean visible) {
        AppMethodBeat.i(134489);
        if (arConfig.isFloatMode()) {
            EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(expanded, visible));
        }
        AppMethodBeat.o(134489);
    }


    /** Whether the panel belongs to the full-screen maker. */
    public boolean isFullScreen() {
        // Returns false when arConfig is null instead of throwing.
        return arConfig != null && arConfig.isFloatMode();
    }
}
