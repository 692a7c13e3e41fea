package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.LoginIntents;
import com.baidu.LoginStateStore;
import com.baidu.WxMiniProgramLauncher;
import com.baidu.input.imepay.handlers.PolyPayHandler;
import com.baidu.poly.wallet.paychannel.ChannelAuth;
import com.baidu.poly.wallet.paychannel.ChannelPay;
import com.baidu.poly.widget.PolyActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The cashier's sign-in step before a payment: its dialogs and how the payment then ends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PayAuthStepTest {
    private final int[] status = {-1};

    /** Starts a payment through the app's cashier and opens the cashier page that it asks for. */
    private ActivityController<PolyActivity> pay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle order = new Bundle();
        order.putString("tpOrderId", "order-1");
        PolyPayHandler.Companion.getCashier().startPay(host, order, new ChannelPay(), new ChannelAuth(),
                new WxMiniProgramLauncher(), (code, message, extra) -> status[0] = code);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PolyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PolyActivity.class, intent).setup();
    }

    private static void click(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    private static String texts(Dialog dialog) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, "支付", View.FIND_VIEWS_WITH_TEXT);
        StringBuilder all = new StringBuilder();
        for (View view : views) {
            all.append(((TextView) view).getText()).append('\n');
        }
        return all.toString();
    }

    @Test
    public void withoutASignInPageTheUpgradeNoticeEndsThePaymentUnpaid() {
        PolyActivity cashier = pay().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains("当前版本过低，请尝试升级到最新版本后继续支付"));
        assertEquals(-1, status[0]);
        click(dialog, "我知道了");
        assertTrue(!dialog.isShowing());
        assertEquals(3, status[0]);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void aFailedSignInOffersItAgainAndASuccessfulOneGoesOnToTheCashier() {
        ShadowPackageManager packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName loginPage = new ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), "com.example.LoginPage");
        packages.addActivityIfNotPresent(loginPage);
        packages.addIntentFilterForActivity(loginPage, new IntentFilter(LoginIntents.ACTION_LOGIN));
        LoginStateStore.setChanged(false);

        ActivityController<PolyActivity> controller = pay();
        PolyActivity cashier = controller.get();
        Intent login = shadowOf(cashier).getNextStartedActivityForResult().intent;
        assertEquals("login", login.getStringExtra("cmd"));

        // The sign-in page answers with a failure: the re-login notice offers it again.
        shadowOf(cashier).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("cmd", "login").putExtra("resultCode", 500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains("请再次尝试重新登录后继续支付"));
        click(dialog, "重新登录");
        assertTrue(!dialog.isShowing());
        login = shadowOf(cashier).getNextStartedActivityForResult().intent;
        assertNotNull(login);
        assertEquals(-1, status[0]);

        // Signed in: the step passes and the cashier, which offers no channel, ends the payment unpaid.
        shadowOf(cashier).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("cmd", "login").putExtra("resultCode", 200));
        assertTrue(LoginStateStore.changed);
        assertEquals(3, status[0]);
        assertTrue(cashier.isFinishing());
    }
}
