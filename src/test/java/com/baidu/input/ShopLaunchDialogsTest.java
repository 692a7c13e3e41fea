package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.ActivityRouter2;
import com.baidu.LaunchDialogManager;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Opening the shop's home runs the launcher's after-splash dialogs: the open-app prompt shows the
 * dialogs that wait for the app's opening, unless the shop was opened with something to show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopLaunchDialogsTest {

    private static Intent shopIntent() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityRouter2.navigate(app, (byte) 9, null);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeShopMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void queueWelcome() {
        LaunchDialogManager.getInstance().addDialog(context ->
                new AlertDialog.Builder(context).setMessage("Welcome back").create());
    }

    @Test
    public void shopHomeShowsTheWaitingDialogsOnAPlainOpen() throws Exception {
        queueWelcome();
        Intent intent = shopIntent();
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertEquals("Welcome back", shadowOf((AlertDialog) shown).getMessage().toString());
        ScreenShots.draw(shown.getWindow().getDecorView(), "shop-launch-dialog");
        shown.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(!home.isFinishing());
    }

    @Test
    public void shopOpenedOnASkinShowsNoLaunchDialog() {
        queueWelcome();
        Intent intent = shopIntent();
        Bundle data = new Bundle();
        data.putInt("skin_id", 12);
        intent.putExtra("data", data);
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        // The dialog still waits for a plain opening.
        LaunchDialogManager.getInstance().showDialogs(home, null);
        ShadowDialog.getLatestDialog().dismiss();
    }
}
