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
}
