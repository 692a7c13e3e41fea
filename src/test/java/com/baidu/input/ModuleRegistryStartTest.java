package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.baidu.AppInitializer;
import com.baidu.ClassRegistry;
import com.baidu.ImeHost;
import com.baidu.PayParam;
import com.baidu.PayResultListener;
import com.baidu.ThemeProvider2;
import com.baidu.input.imepay.domain.PayGoodsType;
import com.baidu.input_vivo.R;
import com.baidu.LauncherHandler;
import com.baidu.NetworkFlowDialogLauncher;
import com.baidu.ShopLauncherHost;
import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shopbase.utils.CtaUtil;
import com.baidu.ModuleManager2;
import com.baidu.ObserverPresenter;
import com.baidu.ServiceLocator2;
import com.baidu.SkinStateController;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The modules that the app start's registrars bind are handed out on lookup, one instance each,
 * whichever name the caller looks them up by; the input method service binds the window host's
 * panel, which the host's calls reach.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryStartTest {
    @Test
    public void startHandsOutEveryRegisteredModule() throws Exception {
        // The application's start has run CocoImplMapper.init: every class it bound.
        Map<Class<?>, Class<?>> bindings = bindings();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Robolectric.buildActivity(android.app.Activity.class).setup();
        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        service.onInitializeInterface();

        assertTrue(bindings.size() >= 10);
        for (Class<?> module : new ArrayList<>(bindings.keySet())) {
            Object instance = ModuleManager2.get(module);
            assertTrue(module.getName(), module.isInstance(instance));
            assertSame(module.getName(), instance, ServiceLocator2.get(module));
        }
        ImeHost host = ModuleManager2.get(ImeHost.class);
        assertTrue(((ObserverPresenter<?>) host).requireObserver() instanceof SkinStateController);
        assertNotNull(host.getRootView());
        host.isComposing();
    }

    /**
     * The shop's pages load only once network use is allowed (CtaUtil, which the skin pages call
     * first): the launcher that the start inits holds the network-use handler, which asks through
     * the router's user experience task; with no CTA state left to ask, the task agrees at once and
     * the page may load.
     */
    @Test
    public void shopNetworkCheckPassesThroughTheLaunchersHandler() {
        List<LauncherHandler> handlers = ModuleManager2.get(ShopLauncherHost.class).getEventListeners()
                .get(ShopLauncherEvent.ShowNetworkFlowDialog);
        assertTrue(handlers.get(0) instanceof NetworkFlowDialogLauncher);
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();

        assertEquals("allowed", checkNetworkFlow(page)[0]);
        // A second page asks again, and is answered the same way.
        assertEquals("allowed", checkNetworkFlow(page)[0]);
    }

    private static String[] checkNetworkFlow(android.content.Context context) {
        final String[] answer = new String[1];
        CtaUtil.INSTANCE.checkNetworkFlowIsAllowed(context, () -> {
            answer[0] = "denied";
            return Unit.INSTANCE;
        }, () -> {
            answer[0] = "allowed";
            return Unit.INSTANCE;
        }, new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        // The experience task answers on the main thread's next turn (after its opener set the
        // callback).
        ShadowLooper.idleMainLooper();
        return answer;
    }

    /**
     * A payment through the pay module (ThemeProvider2) starts with the account check: with no
     * account signed in it ends at once, unpaid, with code 1 and the sign-in text.
     */
    @Test
    public void paymentWithoutSignedInAccountEndsUnpaid() {
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        final Object[] result = new Object[2];
        ModuleManager2.get(ThemeProvider2.class).getTheme().pay(page, new PayParam("skin-token", 6f, 1),
                new PayResultListener() {
                    @Override
                    public void onSuccess(String orderId) {
                        result[0] = "paid";
                    }

                    @Override
                    public void onPayResult(String orderId, int code, int subCode, String message) {
                        result[0] = code;
                        result[1] = message;
                    }
                }, PayGoodsType.CommonGoods);
        assertEquals(1, result[0]);
        assertEquals(page.getString(R.string.pay_error_message_not_login), result[1]);
    }

    @SuppressWarnings("unchecked")
    private static Map<Class<?>, Class<?>> bindings() throws Exception {
        Field field = ClassRegistry.class.getDeclaredField("IMPLEMENTATIONS");
        field.setAccessible(true);
        return (Map<Class<?>, Class<?>>) field.get(null);
    }

    /** A module class that cannot be made: its constructor fails. */
    public static class BrokenModule implements Runnable {
        public BrokenModule() {
            throw new UnsupportedOperationException("no engine");
        }

        @Override
        public void run() {
        }
    }

    @Test
    public void moduleThatCannotBeMadeFailsItsLookupWithTheCause() throws Exception {
        ClassRegistry.register(Runnable.class, BrokenModule.class);
        try {
            lookUpBrokenAndUnbound();
        } finally {
            bindings().remove(Runnable.class);
        }
    }

    private static void lookUpBrokenAndUnbound() {
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                ModuleManager2.get(Runnable.class);
                throw new AssertionError("lookup succeeded");
            } catch (IllegalStateException e) {
                assertEquals("no engine", e.getCause().getMessage());
            }
        }
        try {
            ModuleManager2.get(Thread.class);
            throw new AssertionError("lookup of an unbound module succeeded");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains(Thread.class.getName()));
        }
    }

    /**
     * The settings' 帮助与反馈 item opens the help and feedback page (FeatureEntryService), which
     * loads the feedback site in its web view through the feedback page's client.
     */
    @Test
    public void settingsHelpAndFeedbackOpensTheFeedbackPage() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.baidu.ActivityRouter2.navigate(app, (byte) 2, null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        android.app.Activity settings = Robolectric.buildActivity(ImeMainConfigActivity.class,
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        androidx.preference.PreferenceFragmentCompat root = (androidx.preference.PreferenceFragmentCompat)
                ((androidx.fragment.app.FragmentActivity) settings).getSupportFragmentManager().getFragments().get(0);
        androidx.preference.Preference item = root.findPreference(settings.getString(R.string.pref_key_FEEDBACK));
        assertEquals("帮助与反馈", item.getTitle().toString());
        // A tap on the row.
        item.performClick();
        ShadowLooper.idleMainLooper();

        // The settings' own launch of the item's (empty) intent comes after the page's.
        android.content.Intent opened = null;
        for (android.content.Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
                next != null; next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) {
            opened = next.getComponent() != null ? next : opened;
        }
        assertEquals(com.baidu.input.feedback.customizer.impl.FeedbackActivity.class.getName(),
                opened.getComponent().getClassName());
        android.app.Activity page = Robolectric.buildActivity(
                com.baidu.input.feedback.customizer.impl.FeedbackActivity.class, opened).setup().get();
        assertEquals("帮助与反馈", page.getTitle().toString());
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(R.string.feedback_url),
                org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(org.robolectric.Shadows.shadowOf(web).getWebViewClient() instanceof com.baidu.FeedbackWebViewClient);
    }

    /**
     * A voice emotion card with AR pictures for the spoken word (flag 1024, as the voice controller
     * makes it) shows them as cards in the search card panel that the registered candidate view
     * factory makes, with the "make an AR emotion" card after them.
     */
    @Test
    public void voiceEmotionCardShowsItsPicturesInTheSearchCardPanel() {
        android.app.Activity page = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Robolectric.buildService(ImeService.class).create().get().onInitializeInterface();
        android.widget.FrameLayout host = new android.widget.FrameLayout(page);
        page.setContentView(host);
        List<com.baidu.EmotionImageItem> pictures = new ArrayList<>();
        for (final String name : new String[] {"a.png", "b.png"}) {
            pictures.add(new com.baidu.EmotionImageItem() {
                public String getUrl() {
                    return page.getFilesDir() + "/" + name;
                }

                public String getKey() {
                    return "哈哈";
                }

                public int getWidth() {
                    return 120;
                }

                public int getHeight() {
                    return 120;
                }
            });
        }
        com.baidu.EmotionAssociationCard card = new com.baidu.EmotionAssociationCard(null, host, null, null,
                null, 0x400, "哈哈", pictures);
        card.setupViews();
        host.addView(card);
        // the content request that the card's loadContent makes once the network is up
        card.requestCards();
        ShadowLooper.idleMainLooper();

        androidx.recyclerview.widget.RecyclerView list = card.findViewById(R.id.recycler_view);
        com.baidu.CardListManager.CardAdapter cards = (com.baidu.CardListManager.CardAdapter) list.getAdapter();
        assertEquals(3, cards.getItemCount());
        assertEquals("1016", cards.getCardAt(0).getTemplateId());
        assertEquals("1028", cards.getCardAt(2).getTemplateId());
        assertEquals("哈哈", cards.getCardAt(1).getJsonObject().optString("keyword"));
    }

    /** Every module that the program's code looks up by class, from the registries' call sites. */
    private static final Class<?>[] LOOKED_UP = {
            com.baidu.AccountApi.class,
            com.baidu.AccountCenterService.class,
            com.baidu.ActivityListener.class,
            com.baidu.ActivityProvider.class,
            com.baidu.AppConfigHolder.class,
            com.baidu.BitmapLoadCallback.class,
            com.baidu.CandidateViewFactory.class,
            com.baidu.CompositeContract.class,
            com.baidu.ConfigProvider.class,
            com.baidu.ImeCoreApi.class,
            com.baidu.ConfigService.class,
            com.baidu.DefaultComposeDialogModule.class,
            com.baidu.EmotionCacheService.class,
            com.baidu.ExtensionCallback.class,
            com.baidu.FeatureEntryService.class,
            com.baidu.FeedbackService.class,
            com.baidu.FloatingPanelView.class,
            com.baidu.ImeHost.class,
            com.baidu.ImeInputProvider.class,
            com.baidu.InputAutoService.class,
            com.baidu.KeyboardApi.class,
            com.baidu.LogoMenuEvent.class,
            com.baidu.MemberApi.class,
            com.baidu.ModuleInterface.class,
            com.baidu.NotiCenterApi.class,
            com.baidu.PluginUiContract.class,
            com.baidu.PrivacyCallback.class,
            com.baidu.PrivacyConfig.class,
            com.baidu.ProviderHolder2.class,
            com.baidu.RemoteConfig.class,
            com.baidu.RewardVideoAdApi.class,
            com.baidu.SearchManager.class,
            com.baidu.SettingsProvider.class,
            com.baidu.SharePanel.class,
            com.baidu.ShopLauncherHost.class,
            com.baidu.SkinApi.class,
            com.baidu.SkinService.class,
            com.baidu.SplashJumpService.class,
            com.baidu.StickerCollectService.class,
            com.baidu.SwitchStore.class,
            com.baidu.TranslateService2.class,
            com.baidu.ViewportInfo.class,
            com.baidu.VipFeature.class,
            com.baidu.VoiceIntentHelper.class,
            com.baidu.WmAdService.class,
            com.baidu.input.emotion.cocomodule.IEmotion.class,
            com.baidu.input.shop.domain.SkinShareUseCase.class,
            com.baidu.stats.impl.HandWritingStats.class,
            com.baidu.stats.impl.InstantStats.class,
            com.baidu.stats.impl.InstantStreamStats.class,
            com.baidu.stats.impl.LongLogStats.class,
            com.baidu.stats.impl.QueryStats.class,
            com.baidu.stats.impl.SentencePredictStats.class,
            com.baidu.stats.impl.StreamStats.class,
            com.baidu.stats.impl.TraceStats.class};

    /**
     * Every module that the program looks up is handed out from the start: an object of its
     * class, made from what the registrars bound or registered by the start.
     */
    @Test
    public void everyLookedUpModuleIsServedFromTheStart() {
        Robolectric.buildActivity(android.app.Activity.class).setup();
        Robolectric.buildService(ImeService.class).create().get().onInitializeInterface();
        List<String> unserved = new ArrayList<>();
        for (Class<?> module : LOOKED_UP) {
            try {
                Object instance = ModuleManager2.get(module);
                if (!module.isInstance(instance) || java.lang.reflect.Proxy.isProxyClass(instance.getClass())) {
                    unserved.add(module.getName() + ": " + instance);
                }
            } catch (RuntimeException | LinkageError e) {
                unserved.add(module.getName() + ": " + e);
            }
        }
        assertEquals(unserved.toString(), 0, unserved.size());
    }
}
