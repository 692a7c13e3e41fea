package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.PrivacyCallback;
import com.baidu.ServiceLocator2;
import com.baidu.input.privacy.impl.ui.PrivacyAccountInfoActivity;
import com.baidu.input.privacy.impl.ui.PrivacyCategoryListActivity;
import com.baidu.input.privacy.impl.widget.DateRangeBottomSheet;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The personal data collection list opens the account's information page; while no account is
 * signed in, the page shows the server's refusal and closes when it comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PrivacyAccountInfoTest {

    @Test
    public void theCollectionListOpensTheAccountInfoPage() throws Exception {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator2.get(PrivacyCallback.class).openCategoryList(settings);
        Intent listIntent = shadowOf(settings).getNextStartedActivity();
        PrivacyCategoryListActivity list = Robolectric.buildActivity(PrivacyCategoryListActivity.class, listIntent).setup().get();

        ListView listView = ImeOnField.find(list.getWindow().getDecorView(), ListView.class);
        ImeOnField.layout(list.getWindow().getDecorView(), 1080, 2340);
        View entry = listView.getChildAt(0);
        assertEquals(list.getString(R.string.privacy_account_info_entry), ((TextView) entry).getText().toString());
        listView.performItemClick(entry, 0, 0);

        Intent infoIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(PrivacyAccountInfoActivity.class.getName(), infoIntent.getComponent().getClassName());
        ActivityController<PrivacyAccountInfoActivity> controller = Robolectric.buildActivity(PrivacyAccountInfoActivity.class, infoIntent).create().start();
        PrivacyAccountInfoActivity info = controller.get();
        // While the page loads, its dialog says so.
        assertEquals("加载中…", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        for (int i = 0; i < 50 && info.findViewById(R.id.error_container).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, info.findViewById(R.id.error_container).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.content).getVisibility());
        assertEquals(info.getString(R.string.msg_unknown_error), ((TextView) info.findViewById(R.id.msg_tv)).getText().toString());
        ImeOnField.draw(info.getWindow().getDecorView(), 1080, 2340, "screen-privacy-account-info");

        // the toolbar's time span item opens the sheet; a span picked there becomes the item's label
        TextView span = findText(info.findViewById(R.id.toolbar), info.getString(R.string.last_7_days));
        span.performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof DateRangeBottomSheet && sheet.isShowing());
        sheet.findViewById(R.id.last_30_days_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(info.getString(R.string.last_30_days), span.getText().toString());

        controller.resume();
        assertTrue(info.isFinishing());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
