package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.CandBar;
import com.baidu.ClipboardView;
import com.baidu.EditPanelView;
import com.baidu.EmotionScene;
import com.baidu.ImeGlobal;
import com.baidu.ImeSettings2;
import com.baidu.ImeSettingsLoader;
import com.baidu.KeyTouchSettingPanel;
import com.baidu.KeyboardPanelPopup;
import com.baidu.ServiceLocator2;
import com.baidu.SettingsManager;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.mechanicalkb.MlKbActivity;
import com.baidu.input_vivo.R;
import com.baidu.input.mpermissions.ImePermissionActivity;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The logo menu's items, each touched on a menu opened by the logo key of the candidate bar's
 * toolbar (all items drawn to target/logo-menu-items.png): a screen item starts its screen, a
 * panel item shows its panel over the keyboard, a switch item turns its setting and says so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LogoMenuItemsTest {
    private ImeOnField ime;

    @Test
    public void eachItemOpensItsPanelOrScreen() throws Exception {
        ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        ImeOnField.draw(((ViewGroup) openMenu()).getChildAt(0), "logo-menu-items");
        // The pad skin is offered while the keyboard has not yet settled on a phone's layout (a
        // later menu leaves it out).
        assertToast("退出平板模式", "开启平板皮肤");

        // Screens.
        assertScreen("词库", ImeCikuShopActivity.class);
        assertScreen("文字识别", ImePermissionActivity.class);
        assertScreen("机械键盘", MlKbActivity.class);
        assertScreen("同步", ImeSubConfigActivity.class);

        // Panels over the keyboard.
        assertPanel("剪贴板", ClipboardView.class);
        assertPanel("按键音", KeyTouchSettingPanel.class);
        assertPanel("调整高度", KeyboardPanelPopup.class);
        assertEquals(30, panelOf("字体大小"));
        assertEquals(61, panelOf("自定义工具栏"));
        assertPanel("编辑", EditPanelView.class);
        EditPanelView edit = (EditPanelView) ImeGlobal.floatingWindowHolder.getPopupHandler();
        ImeOnField.draw(ImeGlobal.floatingWindowHolder, edit.areaWidth, edit.areaHeight, "edit-panel");
        // Its buttons lie in the panel, over the keys.
        assertTrue(edit.candRect.top < edit.candRect.bottom);
        assertTrue(edit.candRect.top >= edit.areaHeight - ImeGlobal.screenWidthBase - ImeGlobal.statusBarHeight);

        // Switches.
        boolean game = SettingsManager.getInstance().isGameKeyboardOn();
        touch("游戏键盘");
        assertNotEquals(game, SettingsManager.getInstance().isGameKeyboardOn());
        boolean spell = ImeSettingsLoader.enableSpell;
        assertToast("繁体", "已切换为繁体");
        assertNotEquals(spell, ImeSettingsLoader.enableSpell);
        assertToast("26键符号", "已关闭26键符号");
        assertToast("单手模式", "已开启单手模式");
        // The menu offers the keyboard handwriting's other state: off by default, so it turns it on.
        assertToast("关闭键盘手写", "键盘手写已开启");

        // Night mode: the item opens the night-mode dialog (the system's dark theme can be
        // followed); its button turns night mode on wherever the keyboard reads it and closes it,
        // and the menu (its colours through the night conversion) offers day mode in its place.
        touch("夜间模式");
        Dialog night = ShadowDialog.getLatestDialog();
        assertTrue(night.isShowing());
        ImeOnField.draw(night.getWindow().getDecorView(), 1080, 1000, "night-mode-dialog");
        night.findViewById(R.id.btn_night_mode).performClick();
        ime.settle();
        assertFalse(night.isShowing());
        assertTrue(ImeGlobal.isNightMode());
        assertTrue(ImeSettings2.nightMode);
        ImeOnField.draw(((ViewGroup) openMenu()).getChildAt(0), "logo-menu-night");
        assertNotNull(item(ImeGlobal.floatingWindowHolder, "日间模式"));
    }

    /** The skin and emoji store items open the shop's home (routed by its path) on their tab. */
    @Test
    public void shopItemsOpenTheShopOnTheirTab() throws Exception {
        ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        assertShop("皮肤", "skin_shop");
        assertShop("表情商店", "emotion_shop");
    }

    @Test
    public void toolbarIconRunsItsFunction() throws Exception {
        ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        // The toolbar's icons run their menu functions: 表情 opens the emotion panel.
        CandBar bar = ime.service.getCandViewWrapper().getCandidateView().candBar;
        for (CandBar.Icon icon : bar.icons) {
            if ("表情".equals(icon.word.value)) {
                touchBar(icon.bounds);
            }
        }
        assertTrue(ime.service.keyboardView.currentKeymap instanceof EmotionScene);

        // The emoji page's category bar, one icon a category: a touch on one makes it the current
        // one (its indicator shows), which the emoji tab keeps and the list scrolls to.
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ImeOnField.layout(window, 1080, window.getHeight());
        ime.settle();
        ImeOnField.layout(window, 1080, window.getHeight());
        RecyclerView categories = window.findViewById(R.id.tab_list);
        assertEquals(9, categories.getAdapter().getItemCount());
        View animals = categories.getChildAt(2);
        Rect tab = new Rect(0, 0, animals.getWidth(), animals.getHeight());
        window.offsetDescendantRectToMyCoords(animals, tab);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, tab.exactCenterX(), tab.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, tab.exactCenterX(), tab.exactCenterY(), 0));
        ime.settle();
        ImeOnField.layout(window, 1080, window.getHeight());
        ImeOnField.draw(window, "emoji-categories");
        assertEquals(2, ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().getTabIndex());
        assertEquals(View.VISIBLE, categories.getChildAt(2).findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, categories.getChildAt(0).findViewById(R.id.indicator).getVisibility());
        RecyclerView emojis = window.findViewById(R.id.emotion_show_id);
        assertTrue(((LinearLayoutManager) emojis.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    private Announcement openMenu() throws Exception {
        if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isShown()) {
            ImeGlobal.floatingWindowHolder.dismiss();
        }
        touchBar(ime.service.getCandViewWrapper().getCandidateView().candBar.logoBounds);
        Announcement menu = ImeGlobal.floatingWindowHolder;
        // Tall enough that every item of the scrolling list is laid out.
        ImeOnField.layout(menu, menu.getPopupHandler().areaWidth, 4000);
        return menu;
    }

    /**
     * A tap on the candidate bar, in the middle of the given part of it, once the window has drawn
     * the keyboard (the toolbar: the logo key, then the icons).
     */
    private void touchBar(Rect part) throws Exception {
        View window = ime.service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        ImeOnField.draw(window, "logo-toolbar");
        View bar = ime.service.getCandViewWrapper().getContainerView();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, part.exactCenterX(), part.exactCenterY(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, part.exactCenterX(), part.exactCenterY(), 0));
        ime.settle();
    }

    private void touch(String title) throws Exception {
        View item = item(openMenu(), title);
        assertNotNull(title, item);
        item.performClick();
        ime.settle();
    }

    private void assertScreen(String title, Class<?> screen) throws Exception {
        touch(title);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(title, started);
        assertEquals(title, screen.getName(), started.getComponent().getClassName());
    }

    private void assertShop(String title, String tab) throws Exception {
        touch(title);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(title, started);
        assertEquals(title, ImeShopMainActivity.class.getName(), started.getComponent().getClassName());
        ImeShopMainActivity shop = Robolectric.buildActivity(ImeShopMainActivity.class, started).setup().get();
        assertEquals(title, tab, shop.tabId);
        // The home shows that tab's page.
        com.baidu.input.shop.widget.bottomnav.LottieBottomNav nav = shop.findViewById(com.baidu.input_vivo.R.id.bottom_nav);
        assertEquals(title, tab, nav.getMenuItems().get(nav.getSelectedIndex()).getTag());
        assertEquals(title, nav.getSelectedIndex(), ((androidx.viewpager2.widget.ViewPager2) shop.findViewById(com.baidu.input_vivo.R.id.view_pager)).getCurrentItem());
    }

    private void assertPanel(String title, Class<?> panel) throws Exception {
        touch(title);
        assertTrue(title, panel.isInstance(ImeGlobal.floatingWindowHolder.getPopupHandler()));
    }

    private int panelOf(String title) throws Exception {
        touch(title);
        return ImeGlobal.floatingWindowHolder.getType();
    }

    private void assertToast(String title, String toast) throws Exception {
        ShadowToast.reset();
        touch(title);
        assertTrue(title, ShadowToast.showedToast(toast));
    }

    /** The menu item whose title is the given text (the view that takes the tap). */
    private static View item(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
