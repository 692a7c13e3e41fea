package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.AdRequestBuilder;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.StrategyData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * The ad bidding strategies come as a notice: its handler keeps them, and the ad requests take
 * the strategy of their type and position from them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStrategyNoticeTest {
    private UpdateServer server;

    @After
    public void tearDown() {
        server.setNotice("ad_bidding_strategy_config", 0, "/sapiv2/hf/pub/adv/strategyconf", "null");
    }

    @Test
    public void theAdRequestTakesTheStrategyOfTheNotice() throws Exception {
        server = UpdateServer.start();
        ImeOnField.start();
        ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
        ModuleManager2.get(NotiCenterApi.class).clearMd5CacheAll();
        server.setNotice("ad_bidding_strategy_config", 3, "/sapiv2/hf/pub/adv/strategyconf",
                "{\"items\":[{\"id\":41,\"adv_type\":5,\"adv_pos\":2,\"strategy_type\":1,"
                        + "\"bidding_data\":[{\"ad_src_type\":2,\"adv_code\":\"m-1\",\"price\":30}],\"pd_data\":[]}]}");

        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();

        StrategyData strategy = AdRequestBuilder.INSTANCE.findStrategy(5, 2, "slot", "pkg");
        assertEquals(41, strategy.getStrategyId());
        assertEquals("m-1", strategy.getBiddingData().get(0).advCode);
    }
}
