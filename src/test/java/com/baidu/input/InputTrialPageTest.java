package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ItemExtraKeys;
import com.baidu.TextLogger;
import com.baidu.input.shop.api.model.TrialMode;
import com.baidu.input.shop.ui.trial.InputMethodTrialActivity;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The shop's input trial page, opened by its route as the shop's pages open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class InputTrialPageTest {
    @Test
    public void stickerTrialTakesStickersInItsEditBox() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/shop/trial")
                .withInt(ItemExtraKeys.TYPE_KEY.getKey(), TrialMode.STICKER.getValue())
                .navigation(from);
        InputMethodTrialActivity trial = ShopPagesTest.follow(from, InputMethodTrialActivity.class);
        ShadowLooper.idleMainLooper();
        EditText edit = trial.findViewById(R.id.edit_text);
        // The box takes the keyboard's stickers, and its typing is logged under the trial's tag.
        assertEquals(4194304, edit.getInputType() & 4194304);
        assertEquals("trial_sticker", TextLogger.getTag());
        assertTrue(edit.hasFocus());
        edit.performClick();
        edit.setText("hello");
        assertEquals("hello", edit.getText().toString());
        StoreTabsTest.layout(trial.getWindow().getDecorView());
        ScreenShots.draw(trial, "shop-input-trial");
        trial.finish();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void skinPreviewLinkTriesTheSkinInUseWithItsShareBar() throws Exception {
        com.baidu.input.theme.ThemeInfo skin = new com.baidu.input.theme.ThemeInfo((byte) 2);
        skin.token = "5f0c1e2d";
        com.baidu.InputContext context = com.baidu.InputContext.getInstance();
        com.baidu.input.theme.ThemeInfo before = context.currentInfo;
        context.currentInfo = skin;
        try {
            android.app.Activity scheme = ShopPagesTest.openLink("openskinpreview");
            InputMethodTrialActivity trial = ShopPagesTest.follow(scheme, InputMethodTrialActivity.class);
            ShadowLooper.idleMainLooper();
            EditText edit = trial.findViewById(R.id.et_hint);
            assertTrue(edit.hasFocus());
            // The skin has a token, so the page offers to share it.
            assertEquals(android.view.View.VISIBLE, trial.findViewById(R.id.share_bar).getVisibility());
            android.view.ViewGroup share = trial.findViewById(R.id.share_widget);
            assertEquals(5, share.getChildCount());
            StoreTabsTest.layout(trial.getWindow().getDecorView());
            ScreenShots.draw(trial, "shop-skin-trial");
            // The skin in use has no picture here: the share fails and says so.
            org.robolectric.shadows.ShadowToast.reset();
            share.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            assertTrue(toast, toast.startsWith("分享失败") || toast.equals(trial.getString(R.string.network_not_available)));
            trial.finish();
            ShadowLooper.idleMainLooper();
        } finally {
            context.currentInfo = before;
        }
    }
}
