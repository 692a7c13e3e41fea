package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.CustomPreviewPopup;
import com.baidu.ViewIds6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The preview popup of a custom emotion: tapping its collection row collects or uncollects the
 * item, and the popup then closes and reports what the user did.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPreviewPopupTest {
    @Test
    public void togglingTheCollectionIsReportedOnDismiss() {
        assertEquals("collect_cancel", toggleAndDismiss(true));
        assertEquals("collect", toggleAndDismiss(false));
    }

    private static String toggleAndDismiss(boolean collected) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomPreviewPopup popup = new CustomPreviewPopup(activity);
        RelativeLayout root = new RelativeLayout(activity);
        ImageView icon = new ImageView(activity);
        icon.setId(ViewIds6.iv_collection_icon);
        TextView label = new TextView(activity);
        label.setId(ViewIds6.collection);
        View row = new View(activity);
        row.setId(ViewIds6.rl_collection);
        row.setOnClickListener(popup);
        root.addView(icon);
        root.addView(label);
        root.addView(row);
        popup.rootLayout = root;
        popup.collectionVisible = true;
        popup.collected = collected;
        List<String> actions = new ArrayList<>();
        popup.listener = new CustomPreviewPopup.PreviewListener() {
            @Override
            public int onCollect(boolean targetState) {
                return 0;
            }

            @Override
            public void onSend() {
            }

            @Override
            public void onDismiss(String actionType) {
                actions.add(actionType);
            }
        };
        popup.popupWindow.setContentView(root);
        popup.popupWindow.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        ShadowLooper.idleMainLooper();

        row.performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(1, actions.size());
        return actions.get(0);
    }
}
