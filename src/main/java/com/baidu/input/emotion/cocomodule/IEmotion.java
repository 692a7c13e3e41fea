package com.baidu.input.emotion.cocomodule;

import android.os.Bundle;

import com.baidu.EmotionDataSource2;
import com.baidu.EmotionManager;
import com.baidu.ImeProductRepository;
import com.baidu.Item;
import com.baidu.StringConverter2;
import com.baidu.ThemeResourceSource;

import java.util.List;

/**
 * The emotion (emoji, sticker, picture) module as the keyboard sees it: its life cycle, the
 * actions sent to it, and the stores and sources it gives out. The keyboard reaches it through
 * the module registry ({@code ModuleManager2.get(IEmotion.class)}).
 */
public interface IEmotion {
    /** The kinds of emotion pages that the manage screen edits. */
    enum Style {
        EMOJI, STICKER, CUSTOM, AI
    }

    /** Sets the module up from the host's config: its style, emotion types and feature gate. */
    void init(com.baidu.EmotionConfig config);

    /** Loads what the first page needs before it is shown. */
    void preload();

    void release();

    void refresh();

    void reset();

    void setType(int type);

    /** Shows the module's first (default) page, as when the emotion panel opens afresh. */
    void showDefaultPage();

    /** Called once after the app has been upgraded, so that the module can update what it stored. */
    void onAppUpgrade();

    void sendAction(int actionCode, Bundle data);

    void sendAction(int actionCode, int msg);

    void sendAction(int actionCode, int msg, Bundle data);

    ThemeResourceSource getThemeResourceSource();

    EmotionManager getEmotionManager();

    EmotionDataSource2 getEmotionDataSource();

    ImeProductRepository getImeProductRepository();

    StringConverter2 getStringConverter();

    Item getItem();

    /** The item on the page shown now, or null; the module's item unless it says otherwise. */
    default Item getCurrentItem() {
        return getItem();
    }

    /** The module's three lists of emotion texts, as the candidate classifier picks them (1 to 3). */
    interface EmotionLists {
        List<String> getTypeOneList();

        List<String> getTypeTwoList();

        List<String> getTypeThreeList();
    }

    /** The module's lists of emotion texts. */
    EmotionLists getEmotionLists();
}
