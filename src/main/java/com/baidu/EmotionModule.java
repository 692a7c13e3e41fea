package com.baidu;

import android.os.Bundle;

import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.modular.ObservableImeService;

/**
 * The emotion module ({@link IEmotion}) that the keyboard finds through the module registry. Each
 * step hands on to the program's emotion classes: the {@link EmotionManager} (the emotion types
 * and the one shown), the emoji table ({@link EmojiDictionary}), the pack store
 * ({@link EmotionPackManager}, {@link EmotionPackManager2}), the collection
 * ({@link UserPhraseManager}) and the sticker stores. {@link EmotionModuleRegistrar} binds it in
 * the module table; being an {@link AppStateHolder}, {@link ServiceLocator2} can hold it.
 */
public class EmotionModule extends ObserverPresenter implements IEmotion {
    private final EmotionManager emotionManager = new EmotionManager();
    private final EmotionDataSource2 emotionDataSource = new EmotionPackManager();
    private final ImeProductRepository imeProductRepository = new UserPhraseManager();

    /** Sets the manager up from the host's config (its style, emotion types, feature gate). */
    @Override
    public void init(EmotionConfig config) {
        emotionManager.applyConfig(config);
    }

    /** Loads the emoji table, which the first (emoji) page draws from. */
    @Override
    public void preload() {
        // The first page is the emoji page.
        EmojiDictionary.getInstance();
    }

    /** Drops the page shown and unregisters the panel views. */
    @Override
    public void release() {
        reset();
        emotionManager.releaseController();
    }

    @Override
    public void refresh() {
        emotionManager.refreshCurrentEmotion();
    }

    /** Remembers the type shown (for {@link #showDefaultPage()}) and drops its page. */
    @Override
    public void reset() {
        emotionManager.save();
        emotionManager.release();
    }

    @Override
    public void setType(int type) {
        emotionManager.switchToType(type);
    }

    /** Opens the type shown last, or the default type. */
    @Override
    public void showDefaultPage() {
        emotionManager.restoreEmotion();
    }

    /**
     * The stores take over what the earlier version stored: the emotion packs, the sticker
     * collection and the recent stickers. Each step runs once (its own preference flag).
     */
    @Override
    public void onAppUpgrade() {
        // The emotion stores' one-time upgrade steps (each also runs on its first load)
        new EmotionPackManager2().inheritLegacyPacks();
        new TietuCollectionManager().upgradeIfNeeded();
        new TietuRecentStore(AppConfig3.getApplication()).upgradeRecentData();
    }

    /** Switches to the emotion type actionCode with the bundle, on its default sub type. */
    @Override
    public void sendAction(int actionCode, Bundle data) {
        emotionManager.switchEmotionWithBundle(actionCode, data);
    }

    /** Switches to the emotion type actionCode on the sub type msg. */
    @Override
    public void sendAction(int actionCode, int msg) {
        emotionManager.switchEmotion(actionCode, msg);
    }

    /** Switches to the emotion type actionCode on the sub type msg, with the bundle. */
    @Override
    public void sendAction(int actionCode, int msg, Bundle data) {
        emotionManager.switchEmotionWithSubType(actionCode, msg, data);
    }

    private ThemeResourceSource themeResourceSource;

    /** The search pictures' sender, over the sticker collection and recents. */
    @Override
    public synchronized ThemeResourceSource getThemeResourceSource() {
        if (themeResourceSource == null) {
            themeResourceSource = new EmotionSender(new StickerRecommendRepository(AppConfig3.getApplication()));
        }
        return themeResourceSource;
    }

    @Override
    public EmotionManager getEmotionManager() {
        return emotionManager;
    }

    @Override
    public EmotionDataSource2 getEmotionDataSource() {
        return emotionDataSource;
    }

    @Override
    public ImeProductRepository getImeProductRepository() {
        return imeProductRepository;
    }

    /** The emoji text of an emoji index in a form (1 with the chosen skin tone, 3 ...). */
    @Override
    public StringConverter2 getStringConverter() {
        // The converter is the dictionary's lookup by 1-based index and form.
        return EmojiDictionary.getInstance()::getEmojiConfig;
    }

    /** Null: no peitu item class exists. */
    @Override
    public Item getItem() {
        return null;
    }

    /** Unsupported: no class holds the three lists of emotion texts. */
    @Override
    public EmotionLists getEmotionLists() {
        throw new UnsupportedOperationException("No emotion lists in the build");
    }

    /**
     * The module's observer of the input method service, which the service binds with its other
     * modules (ImeModuleRegistry): it tells the emotion popups on the event engine when the
     * keyboard window hides or the configuration changes, and they close.
     */
    @Override
    public ImeServiceBase buildObserver(ObservableImeService service) {
        return new ObservableExecutorService(service) {
            @Override
            public void onWindowHidden() {
                EngineProvider.getInstance().post(new WindowHiddenEvent());
            }

            @Override
            public void onConfigurationChanged(android.content.res.Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                EngineProvider.getInstance().post(new EmptyPlaceholder2());
            }
        };
    }
}
