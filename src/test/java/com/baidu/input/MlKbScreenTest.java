package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.KeyboardDefaults;
import com.baidu.MlKbExteriorView;
import com.baidu.ThemeCategory;
import com.baidu.input.mechanicalkb.MlKbActivity;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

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

import java.io.File;

import storeserver.StoreContentServer;

/**
 * The mechanical keyboard screen, opened by the logo menu's item (drawn to target/ml-kb-skins.png):
 * it lists the brands' skins; a tap on a skin downloads it from the content server (the replacement
 * on this machine) and applies it for the keyboard, and a switch type picked for it becomes the
 * keys' sound.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class MlKbScreenTest {
    private ImeOnField ime;

    @Test
    public void skinTapAppliesTheMechanicalSkin() throws Exception {
        StoreContentServer.start();
        ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        touchBar(ime.service.getCandViewWrapper().getCandidateView().candBar.logoBounds);
        View item = item(ImeGlobal.floatingWindowHolder, "机械键盘");
        assertNotNull(item);
        item.performClick();
        ime.settle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MlKbActivity.class.getName(), started.getComponent().getClassName());
        MlKbActivity screen = Robolectric.buildActivity(MlKbActivity.class, started).setup().get();

        LinearLayout brands = screen.findViewById(R.id.ll_ml_kb_brands);
        assertEquals(4, brands.getChildCount());
        MlKbExteriorView lofree = (MlKbExteriorView) brands.getChildAt(1);
        assertEquals("Lofree", lofree.brandText.getText().toString());
        View content = screen.getWindow().getDecorView();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ImeOnField.layout(content, 1080, 2340);
        RecyclerView row = lofree.findViewById(R.id.recyclerview);
        assertEquals(6, row.getAdapter().getItemCount());
        ImeOnField.draw(content, 1080, 2340, "ml-kb-skins");

        // On mobile data a tap first asks whether skins may be downloaded over it.
        AppConfig3.mode = 3;
        SystemClock.sleep(1000);
        row.getChildAt(0).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.dismiss();
        assertEquals("", MechanicalKbUtils.getCurrentBrand());

        // Offline a tap installs the skin without asking the server; one that is not on the device
        // is not installed: it says so, nothing is applied.
        AppConfig3.mode = 0;
        SystemClock.sleep(1000);
        row.getChildAt(0).performClick();
        for (int i = 0; i < 50 && !ShadowToast.showedToast("皮肤安装失败"); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.showedToast("皮肤安装失败"));
        assertEquals("", MechanicalKbUtils.getCurrentBrand());

        // On Wi-Fi a tap asks the content server for the skin, downloads its file and applies it.
        AppConfig3.mode = 4;
        ThemeCategory.ThemeGroup flow = lofree.data.getGroups().get(1);
        File file = new File(flow.theme.path);
        assertFalse(file.exists());
        SystemClock.sleep(1000);
        row.getChildAt(1).performClick();
        for (int i = 0; i < 200 && !flow.theme.token.equals(MechanicalKbUtils.getCurrentBrand()); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(file.isFile());
        assertEquals("FLOW", ThemeInfo.readThemeName(file.getPath(), null));
        assertEquals("mechanical_kb_5_flow", MechanicalKbUtils.getCurrentBrand());
        assertTrue(MechanicalKbUtils.isConnected());
        ImeOnField.layout(content, 1080, 2340);
        assertEquals(View.VISIBLE, row.getChildAt(1).findViewById(R.id.iv_mechanical_kb_skin).getVisibility());
        assertEquals("机械键盘已开启", ((TextView) screen.findViewById(R.id.tv_ml_kb_status)).getText().toString());

        // Its switch types are offered; the second becomes the keys' sound.
        ViewGroup axis = screen.findViewById(R.id.ll_ml_kb_axis);
        assertEquals(3, axis.getChildCount());
        axis.getChildAt(1).performClick();
        assertEquals(6, MechanicalKbUtils.getSelectedAxisType());
        // The keyboard's key sound is the chosen switch's.
        assertEquals(6, KeyboardDefaults.getSoundSkinIndex());
        ImeOnField.draw(content, 1080, 2340, "ml-kb-applied");
    }

    private void touchBar(Rect part) throws Exception {
        View window = ime.service.getKeymapViewManager().getContainer();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        // Drawing the keyboard places the toolbar's keys (the logo key's bounds).
        ImeOnField.draw(window, "ml-kb-keyboard");
        View bar = ime.service.getCandViewWrapper().getContainerView();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, part.exactCenterX(), part.exactCenterY(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, part.exactCenterX(), part.exactCenterY(), 0));
        ime.settle();
        ImeOnField.layout(ImeGlobal.floatingWindowHolder, ImeGlobal.floatingWindowHolder.getPopupHandler().areaWidth, 4000);
    }

    /** The menu item whose title is the given text (the view that takes the tap). */
    private static View item(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) {
            return (View) root.getParent();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = item(((ViewGroup) root).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
