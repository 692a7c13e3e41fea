package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.AdLogger;
import com.baidu.input.ad.api.test.PangolinTestActivity;
import com.baidu.input.ad.impl.test.AdLogActivity;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad test page (its route) saves the test bid prices that the bidding then uses, and the ad
 * log page shows what the ad modules logged.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTestPagesTest {

    @Test
    public void theTestPageSetsTheBidPricesAndTheLogPageShowsTheLog() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/thirdPartyFeedApi/adTest").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PangolinTestActivity.class.getName(), intent.getComponent().getClassName());

        PangolinTestActivity page = Robolectric.buildActivity(PangolinTestActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.csjEdittextnumber)).setText("120");
        page.findViewById(R.id.saveBtn).performClick();
        assertEquals(120, AdLogger.mobBidPrice(40));
        assertEquals(40, AdLogger.csjBidPrice(40));

        AdLogger.log(RuntimeEnvironment.getApplication(), "AdStrategy", "bid shown");
        AdLogActivity log = Robolectric.buildActivity(AdLogActivity.class).setup().get();
        TextView logText = log.findViewById(R.id.logTv);
        for (int i = 0; i < 50 && logText.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(logText.getText().toString(), logText.getText().toString().endsWith("AdStrategy: bid shown"));
    }

    @Test
    public void theThirdStrategySavedOnTheTestPageIsCheckedWhenItOpensAgain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/thirdPartyFeedApi/adTest").navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        try {
            PangolinTestActivity page = Robolectric.buildActivity(PangolinTestActivity.class, intent).setup().get();
            page.findViewById(R.id.csjRadiobutton3).performClick();
            page.findViewById(R.id.saveBtn).performClick();

            PangolinTestActivity again = Robolectric.buildActivity(PangolinTestActivity.class, intent).setup().get();
            assertTrue(((RadioButton) again.findViewById(R.id.csjRadiobutton3)).isChecked());
            assertFalse(((RadioButton) again.findViewById(R.id.csjRadiobutton1)).isChecked());
        } finally {
            PangolinTestActivity.Companion.setTEST_AD_STRATEGY(0);
        }
    }
}
