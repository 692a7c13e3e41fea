package com.baidu;

import com.baidu.input.mobsdk.impl.ImeMobAdSdkImpl;
import com.baidu.input.shop.domain.SkinShareUseCase;
import com.baidu.input.shop.domain.SkinShareUseCaseImpl;

/**
 * Binds the services that the panels and pages call: the emotion sharing service (ShareModule2)
 * the privacy module (PrivacyConfigImpl: whether the user agreed to the privacy policy) and the
 * mob ad SDK's feed ads (ImeMobAdSdkImpl), which the candidate bar's suggestion ads ask; the
 * shop's entry points that the emotion panels open (ShopNavigator) and the data provider holder
 * (ContentFactory); the account center of the settings' account row (AccountImpl); the skin
 * shop's skin module (SkinApiImpl, over the keyboard's skin service) and its skin sharing
 * (SkinShareUseCaseImpl); the AR emoji panel's thumbnail loads (ArThumbnailLoads); the settings' help and feedback page
 * (FeatureEntryServiceImpl); the privacy settings' personal data collection list (PrivacyController);
 * the search card panels of the voice input's emotion cards (SearchCardFactory); the share panel
 * service that the handwriting popup asks for (ShareModule2); the input automation's record of
 * the typed stream (InputAutoServiceImpl); the records of the splash ad's jump button
 * (SplashJumpServiceImpl); the pages' duration tracker that the pages tell of their events
 * (PageDurationTracker); the in-app browser that links open (BrowseLauncher).
 */
public class CocoServiceRegistry {
    public static void register() {
        ClassRegistry.register(EmotionCacheService.class, ShareModule2.class);
        ClassRegistry.register(PrivacyConfig.class, PrivacyConfigImpl.class);
        ClassRegistry.register(WmAdService.class, ImeMobAdSdkImpl.class);
        ClassRegistry.register(StickerCollectService.class, ShopNavigator.class);
        ClassRegistry.register(ProviderHolder2.class, ContentFactory.class);
        ClassRegistry.register(AccountCenterService.class, AccountImpl.class);
        ClassRegistry.register(SkinApi.class, SkinApiImpl.class);
        ClassRegistry.register(SkinShareUseCase.class, SkinShareUseCaseImpl.class);
        ClassRegistry.register(CompositeContract.class, SkinDiyPreviewModule.class);
        ClassRegistry.register(VoiceIntentHelper.class, ShopHostAbilities.class);
        ClassRegistry.register(BitmapLoadCallback.class, ArThumbnailLoads.class);
        ClassRegistry.register(FeatureEntryService.class, FeatureEntryServiceImpl.class);
        ClassRegistry.register(PrivacyCallback.class, PrivacyController.class);
        ClassRegistry.register(ActivityListener.class, PageDurationTracker.class);
        ClassRegistry.register(CandidateViewFactory.class, SearchCardFactory.class);
        ClassRegistry.register(SharePanel.class, ShareModule2.class);
        ClassRegistry.register(InputAutoService.class, InputAutoServiceImpl.class);
        ClassRegistry.register(SplashJumpService.class, SplashJumpServiceImpl.class);
        ClassRegistry.register(BrowserOpener.class, BrowseLauncher.class);
    }
}
