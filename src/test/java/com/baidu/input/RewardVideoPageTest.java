package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.input.rewardvideo.imp.ImeMobRewardVideoAdActivity;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reward video route opens the reward page, which shows its loading view while the ad loads;
 * the ad SDK's stand-in fills no ad, so the page closes without a reward.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoPageTest {

    @Test
    public void theRewardRouteShowsTheLoadingViewUntilNoAdFills() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/thirdPartyFeedApi/rewardvideo").withInt("taskType", 3).navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImeMobRewardVideoAdActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ImeMobRewardVideoAdActivity> controller = Robolectric.buildActivity(ImeMobRewardVideoAdActivity.class, intent).create();
        ImeMobRewardVideoAdActivity page = controller.get();
        TextView remind = page.findViewById(R.id.tv_remind);
        assertEquals(page.getString(R.string.mobads_loading_text), remind.getText().toString());

        for (int i = 0; i < 50 && !page.isFinishing(); i++) {
            // the strategy's time runs on the looper's clock: an empty request ends at its timeout
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(page.isFinishing());
    }
}
