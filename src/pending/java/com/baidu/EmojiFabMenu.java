/*
 * Builds the floating action menu for the emotion panel and connects its buttons to tab switching.
 * initMenu, run from the constructor, creates one default button and three action buttons (AR,
 * tietu, emoji), all sized from GlobalState.baseSize and sharing one hint background. A tap on an
 * action button switches the current tab to type 0, 2 or 4 and, when reporting is on, logs the
 * chosen type; clickTab drives the same buttons by id, so programmatic selection follows the same
 * path. The other methods pass open, close and state listening through to the menu.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.widget.fabmenu.FloatingActionMenu;

public class EmojiFabMenu implements ViewProvider {
    public Context context;
    /**
     * Created in the constructor, so it is non-null for every other method.
     */
    public FloatingActionMenu fabMenu;

    public EmojiFabMenu(Context context) {
        AppMethodBeat.i(130365);
        this.context = context;
        initMenu();
        AppMethodBeat.o(130365);
    }

    public final void initMenu() {
        AppMethodBeat.i(130368);
        this.fabMenu = new FloatingActionMenu(this.context);
        this.fabMenu.setOrientation(1);
        this.fabMenu.setHintOrientation(33);
        // Example: baseSize 1000 gives size_s 21, fullSize 188 and a bottom padding of 16, since
        // 16.8 is truncated by the int cast.
        int size_s = (int) (GlobalState.baseSize * 0.021);
        int fullSize = (int) (GlobalState.baseSize * 0.188);
        this.fabMenu.setPadding(0, 0, 0, (int) (GlobalState.baseSize * 0.0168));
        Drawable hintBg = this.context.getResources().getDrawable(DrawableRes2.fab_hint_bg);
        ToolbarButton.Builder fabBuilder = new ToolbarButton.Builder();
        fabBuilder.setBackgroundColors(this.context.getResources().getColorStateList(ColorRes2.fab_default_bg));
        fabBuilder.setIcon(getDrawableById(DrawableRes2.fab_menu));
        fabBuilder.setInnerPadding(size_s);
        fabBuilder.setSpacing(size_s);
        fabBuilder.setWidth(fullSize);
        fabBuilder.setHeight(fullSize);
        // The default button's right margin is size_s, while the three action buttons use a fixed
        // 20 px.
        fabBuilder.setMargins(size_s * 2, 0, size_s, size_s * 2);
        ToolbarButton fab = fabBuilder.build();
        this.fabMenu.setDefaultFab(fab);
        ToolbarButton.Builder fabBuilder2 = new ToolbarButton.Builder();
        fabBuilder2.setBackgroundColors(this.context.getResources().getColorStateList(ColorRes2.fab_add_bg));
        fabBuilder2.setIcon(getDrawableById(DrawableRes2.fab_emoji));
        fabBuilder2.setInnerPadding(size_s);
        fabBuilder2.setWidth(fullSize);
        fabBuilder2.setHeight(fullSize);
        fabBuilder2.setSpacing(size_s);
        fabBuilder2.setMargins(size_s * 2, 0, 20, size_s * 2);
        fabBuilder2.setId(ViewIds6.fab_emoji);
        fabBuilder2.setHintBackground(hintBg);
        fabBuilder2.setHintText(getStringById(StringResourceIds3.emotion_emoji));
        fabBuilder2.setOnClickListener(view -> onEmojiFabClick(view));
        ToolbarButton btnEmoji = fabBuilder2.build();
        ToolbarButton.Builder fabBuilder3 = new ToolbarButton.Builder();
        fabBuilder3.setBackgroundColors(this.context.getResources().getColorStateList(ColorRes2.fab_add_bg));
        fabBuilder3.setIcon(getDrawableById(DrawableRes2.fab_tietu));
        fabBuilder3.setInnerPadding(size_s);
        fabBuilder3.setWidth(fullSize);
        fabBuilder3.setHeight(fullSize);
        fabBuilder3.setSpacing(size_s);
        fabBuilder3.setMargins(size_s * 2, 0, 20, size_s * 2);
        fabBuilder3.setId(ViewIds6.fab_tietu);
        fabBuilder3.setHintBackground(hintBg);
        fabBuilder3.setHintText(getStringById(StringResourceIds3.emotion_tietu));
        fabBuilder3.setOnClickListener(view -> onTietuFabClick(view));
        ToolbarButton btnTietu = fabBuilder3.build();
        ToolbarButton.Builder fabBuilder4 = new ToolbarButton.Builder();
        fabBuilder4.setBackgroundColors(this.context.getResources().getColorStateList(ColorRes2.fab_add_bg));
        fabBuilder4.setIcon(getDrawableById(DrawableRes2.fab_ar));
        fabBuilder4.setInnerPadding(size_s);
        fabBuilder4.setSpacing(size_s);
        fabBuilder4.setWidth(fullSize);
        fabBuilder4.setHeight(fullSize);
        fabBuilder4.setMargins(size_s * 2, 0, 20, size_s * 2);
        fabBuilder4.setId(ViewIds6.fab_ar);
        fabBuilder4.setHintBackground(hintBg);
        fabBuilder4.setHintText(getStringById(StringResourceIds3.emotion_ar));
        fabBuilder4.setOnClickListener(view -> onArFabClick(view));
        ToolbarButton btnAR = fabBuilder4.build();
        // Added in the order AR, tietu, emoji.
        this.fabMenu.addFab(btnAR, btnTietu, btnEmoji);
        FloatingActionMenu floatingActionMenu = this.fabMenu;
        // Set after all buttons are added, with the animator built on the same menu instance.
        floatingActionMenu.setAnimationStrategy(new BaseMenuFadeAnimator(floatingActionMenu));
        AppMethodBeat.o(130368);
    }

    private void onEmojiFabClick(View v) {
        AppMethodBeat.i(130392);
        switchType(0);
        AppMethodBeat.o(130392);
    }

    private void onTietuFabClick(View v) {
        AppMethodBeat.i(130389);
        switchType(2);
        AppMethodBeat.o(130389);
    }

    private void onArFabClick(View v) {
        AppMethodBeat.i(130387);
        switchType(4);
        AppMethodBeat.o(130387);
    }

    /**
     * Returns early when the current tab already has this type, so a repeated tap neither switches
     * nor logs.
     */
    public void switchType(int type) {
        AppMethodBeat.i(130370);
        if (AppContext.getInstance().getCurrentTab().getType() == type) {
            AppMethodBeat.o(130370);
            return;
        }
        AppContext.getInstance().switchTab(type);
        reportType(type);
        AppMethodBeat.o(130370);
    }

    public final void reportType(int type) {
        String ext;
        AppMethodBeat.i(130372);
        // Types other than 0, 2 and 4 are logged with an empty label.
        if (type == 0) {
            ext = "emoji";
        } else if (type == 2) {
            ext = "tietu";
        } else if (type != 4) {
            ext = "";
        } else {
            ext = "ar";
        }
        // Counting only happens while the reporting flag is on.
        if (DebugFlags2.reportEnabled) {
            BehaviorLogger.getInstance().addCount(50221, ext);
        }
        AppMethodBeat.o(130372);
    }

    @Override
    public View getView() {
        return this.fabMenu;
    }

    public void close() {
        AppMethodBeat.i(130376);
        this.fabMenu.close();
        AppMethodBeat.o(130376);
    }

    public void expand() {
        AppMethodBeat.i(130374);
        this.fabMenu.open();
        AppMethodBeat.o(130374);
    }

    /**
     * Indices other than 0, 2 and 4 are ignored; a match simulates a tap on the matching button,
     * which runs switchType through its click listener.
     */
    public void clickTab(int index) {
        AppMethodBeat.i(130377);
        if (index == 0) {
            this.fabMenu.clickFab(ViewIds6.fab_emoji);
        } else if (index == 2) {
            this.fabMenu.clickFab(ViewIds6.fab_tietu);
        } else if (index == 4) {
            this.fabMenu.clickFab(ViewIds6.fab_ar);
        }
        AppMethodBeat.o(130377);
    }

    public final String getStringById(int id) {
        AppMethodBeat.i(130386);
        String con = this.context.getResources().getString(id);
        AppMethodBeat.o(130386);
        return con;
    }

    /**
     * The listener goes straight to the menu, which calls it on its own state changes.
     */
    public void setFabStateListener(ImeVisibilityListener listener) {
        AppMethodBeat.i(130379);
        this.fabMenu.setOnFabStateListener(listener);
        AppMethodBeat.o(130379);
    }

    public final Drawable getDrawableById(int id) {
        AppMethodBeat.i(130383);
        Drawable drawable = this.context.getResources().getDrawable(id);
        AppMethodBeat.o(130383);
        return drawable;
    }
}
