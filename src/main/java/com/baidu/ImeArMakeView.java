/*
 * Builds and tears down a vertical layout that holds a frame for the AR make view above the
 * material panel. The constructor only initialises the AR context and an empty root. setupViews
 * must run before the panel exists; it rebuilds everything through resetViews,
 * addMakeViewIfPermitted and initArPresenter, in that order. The make view is created only once
 * the stored flag or the permissions themselves are present, and removeMakeView and onDestroy null
 * it so the next setup builds a new one. hideChildViews and restoreChildViews share hiddenViews to
 * hide and bring back the root's children other than the frame.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts the AR make view and the material panel in one vertical root layout. Every view removal is
 * first reported to TraceDispatcher with the same target and argument.
 */
public class ImeArMakeView implements DestroyableListener {
    /**
     * Static parts for the four traced removal calls, filled once by initCallSites from the static
     * initializer; each is paired with a target and argument in JoinPointFactory.newInvoker just
     * before its call.
     */
    public static JoinPoint.StaticPart setupRemoveAllViewsSite = null;
    public static JoinPoint.StaticPart removeMakeViewSite = null;
    public static JoinPoint.StaticPart destroyRemoveViewSite = null;
    public static JoinPoint.StaticPart destroyRemoveAllViewsSite = null;
    public LinearLayout rootLayout;
    public FrameLayout frameContainer;
    public ARMakeView makeView;
    public ArMaterialPanel arPresenter;
    public Context context;
    /**
     * Maps a child's visibility from before hideChildViews to that child, so restoreChildViews can
     * set it back.
     */
    public Map<Integer, View> hiddenViews = new HashMap();

    static {
        AppMethodBeat.i(118682);
        initCallSites();
        AppMethodBeat.o(118682);
    }

    public ImeArMakeView(Context context2) {
        AppMethodBeat.i(118621);
        this.context = context2;
        initArSdk();
        this.rootLayout = new LinearLayout(context2);
        // 1 is LinearLayout.VERTICAL, so the frame sits above the panel view that is added later.
        this.rootLayout.setOrientation(1);
        AppMethodBeat.o(118621);
    }

    // Registers the traced call sites of the view removals in this class
    public static void initCallSites() {
        AppMethodBeat.i(118690);
        JoinPointFactory factory = new JoinPointFactory("ImeArMakeView.java", ImeArMakeView.class);
        setupRemoveAllViewsSite = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 77);
        removeMakeViewSite = factory.makeStaticPart("method-call",
                factory.makeMethodSignature("1", "removeView", "android.widget.FrameLayout", "android.view.View", "view", "", "void"), 162);
        destroyRemoveViewSite = factory.makeStaticPart("method-call",
                factory.makeMethodSignature("1", "removeView", "android.widget.LinearLayout", "android.view.View", "view", "", "void"), 186);
        destroyRemoveAllViewsSite = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 187);
        AppMethodBeat.o(118690);
    }

    public final void initArSdk() {
        AppMethodBeat.i(118623);
        AppContext.getInstance().init();
        AppMethodBeat.o(118623);
    }

    public void setupViews(Bundle bundle) {
        AppMethodBeat.i(118625);
        resetViews(bundle);
        AppMethodBeat.o(118625);
    }

    public final void resetViews(Bundle bundle) {
        AppMethodBeat.i(118631);
        JoinPoint joinPoint = JoinPointFactory.newInvoker(setupRemoveAllViewsSite, this, this.rootLayout);
        TraceDispatcher.getInstance().dispatch(joinPoint);
        this.rootLayout.removeAllViews();
        // The frame must be in the root before addMakeViewIfPermitted, which attaches the make
        // view into it, and before initArPresenter, so the panel lands below it.
        this.frameContainer = new FrameLayout(this.context);
        this.rootLayout.addView(this.frameContainer);
        addMakeViewIfPermitted();
        initArPresenter(bundle);
        AppMethodBeat.o(118631);
    }

    public final void initArPresenter(Bundle bundle) {
        AppMethodBeat.i(118649);
        // The container is dereferenced without a null check, so AREmotionPanelContainer must be
        // registered before setupViews.
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        this.arPresenter = new ArMaterialPanel(this.context, container.getMaterialManager());
        ArMaterialPresenter presenter = new ArMaterialPresenter<>(this.arPresenter, container.getMaterialManager());
        this.arPresenter.setPresenter(presenter);
        // The make view, null when permission is missing, receives the panel's events.
        this.arPresenter.setPanelListener(this.makeView);
        this.arPresenter.initFromBundle(bundle);
        this.rootLayout.addView(this.arPresenter.getView());
        AppMethodBeat.o(118649);
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public void onDestroy() {
        try {
            AppMethodBeat.i(118675);
            // Children are destroyed before they are detached from the layout.
            if (this.makeView != null) {
                this.makeView.onDestroy();
            }
            if (this.arPresenter != null) {
                this.arPresenter.onDestroy();
            }
            JoinPoint removeViewPoint = JoinPointFactory.newInvoker(destroyRemoveViewSite, this, this.rootLayout, this.makeView);
            TraceDispatcher.getInstance().dispatch(removeViewPoint);
            this.rootLayout.removeView(this.makeView);
            JoinPoint removeAllPoint = JoinPointFactory.newInvoker(destroyRemoveAllViewsSite, this, this.rootLayout);
            TraceDispatcher.getInstance().dispatch(removeAllPoint);
            this.rootLayout.removeAllViews();
            // Clearing makeView makes a later addMakeViewIfPermitted create and onCreate a fresh
            // view instead of reusing a destroyed one.
            this.makeView = null;
            AppMethodBeat.o(118675);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void addMakeViewIfPermitted() {
        AppMethodBeat.i(118641);
        // Either the stored flag or granted permissions is enough to proceed.
        if (AppPrefs.defaultLog.getBoolean("has_ar_permission", false) || ArPreviewPanel.hasPermissions()) {
            if (this.makeView == null) {
                this.makeView = new ARMakeView(AppConfig3.getApplication());
                this.makeView.setTag("ARMAKEVIEW");
                this.makeView.onCreate();
            }
            // The view is added only when it has no parent, since Android throws when a view that
            // already has a parent is added; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
            // height.
            if (!ViewUtils.isAttachedToWindow(this.makeView) && this.makeView.getParent() == null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                if (this.frameContainer != null) {
                    this.frameContainer.addView(this.makeView, layoutParams);
                }
            }
            AppMethodBeat.o(118641);
            return;
        }
        // Requests the permissions with request code 128 and sets the flag at once, so the next
        // call takes the branch above whatever the user answers; this call builds no make view.
        PermissionManager.getInstance().requestPermissions(ArPreviewPanel.PERMISSIONS, 128, null, true);
        AppPrefs.defaultLog.putBoolean("has_ar_permission", true).apply();
        AppMethodBeat.o(118641);
    }

    public void removeMakeView() {
        try {
            AppMethodBeat.i(118663);
            if (this.makeView != null) {
                this.makeView.onDestroy();
            }
            FrameLayout frameContainer = this.frameContainer;
            // Reading both fields into locals makes the traced join point and the actual removal
            // use the same pair.
            ARMakeView makeView = this.makeView;
            JoinPoint joinPoint = JoinPointFactory.newInvoker(removeMakeViewSite, this, frameContainer, makeView);
            TraceDispatcher.getInstance().dispatch(joinPoint);
            // Requires setupViews to have created frameContainer.
            frameContainer.removeView(makeView);
            this.makeView = null;
            AppMethodBeat.o(118663);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ARMakeView getMakeView() {
        return this.makeView;
    }

    public ArMaterialPanel getArPresenter() {
        return this.arPresenter;
    }

    public int getPresenterState() {
        AppMethodBeat.i(118679);
        // Needs arPresenter, which only initArPresenter sets.
        int height = this.arPresenter.getContainerHeight();
        AppMethodBeat.o(118679);
        return height;
    }

    public void hideChildViews() {
        AppMethodBeat.i(118655);
        int childCount = this.rootLayout.getChildCount();
        if (childCount != 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = this.rootLayout.getChildAt(i);
                if (childAt != null && !childAt.equals(this.frameContainer)) {
                    // A child already recorded and still GONE is skipped, so a second call does
                    // not overwrite its saved visibility with GONE: a VISIBLE panel is stored
                    // under 0 and hidden on the first call, then left alone on the next.
                    if (!this.hiddenViews.containsValue(childAt) || childAt.getVisibility() != View.GONE) {
                        this.hiddenViews.put(Integer.valueOf(childAt.getVisibility()), childAt);
                        childAt.setVisibility(View.GONE);
                    }
                }
            }
        }
        AppMethodBeat.o(118655);
    }

    public void restoreChildViews() {
        AppMethodBeat.i(118669);
        if (!CollectionUtils2.isEmpty(this.hiddenViews)) {
            // Entries stay in the map after they are restored.
            for (Map.Entry<Integer, View> entry : this.hiddenViews.entrySet()) {
                entry.getValue().setVisibility(entry.getKey().intValue());
            }
        }
        AppMethodBeat.o(118669);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
