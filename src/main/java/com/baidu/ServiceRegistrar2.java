/*
 * Binds eleven service and marker types to their implementation classes in ClassRegistry in one
 * call.
 */
package com.baidu;

import com.baidu.input.ad.impl.interstitial.InterstitialAdServiceImp;
import com.baidu.input.ad.impl.splash.SplashServiceImp;
import com.baidu.input.service_distrubute.imp.AdMallServiceImp;

public class ServiceRegistrar2 {

    /**
     * Each call pairs a key type with the class registered for it. Some keys map to empty or
     * placeholder holders, and one view type maps to the splash service.
     */
    public static void registerAll() {
        ClassRegistry.register(MarkerInterface19.class, ConcreteBaseHolder.class);
        ClassRegistry.register(AdService.class, AdServiceImpl.class);
        ClassRegistry.register(TraceBootstrap2.class, EmptyMarker22.class);
        ClassRegistry.register(FeedbackService.class, AdDislikeReporter.class);
        ClassRegistry.register(FloatingPanelView.class, SplashServiceImp.class);
        ClassRegistry.register(ExpressAdProvider.class, ExpressFeedAdService.class);
        ClassRegistry.register(RewardVideoAdApi.class, RewardVideoManager.class);
        ClassRegistry.register(Marker31.class, EmptyCollapseHolder.class);
        ClassRegistry.register(ActivityCallback2.class, AdMallServiceImp.class);
        ClassRegistry.register(Marker33.class, DefaultPresenter.class);
        ClassRegistry.register(InterstitialAdService.class, InterstitialAdServiceImp.class);
    }
}
