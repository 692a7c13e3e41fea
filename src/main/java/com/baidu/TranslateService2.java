package com.baidu;

/**
 * The translation module as other parts of the keyboard see it: whether the translate bar is open
 * and translating, showing or hiding it, and being told when the emotion panel opens or closes.
 */
public interface TranslateService2 {
    boolean isTranslateOpen();

    void show(boolean show);

    boolean isTranslating();

    void onEmotionStateChanged(boolean emotionShown);
}
