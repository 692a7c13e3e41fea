package com.baidu;

/**
 * The input languages that the keyboard cycles through (implemented by {@link LanguageManager}):
 * the current one, the next and the previous one, and the choice of another.
 */
public interface ILanguageManager {

    /** Whether there is more than one language to switch to. */
    boolean canSwitch();

    /** The language after the current one (wrapping round), or null when there is none to switch to. */
    InputLanguage nextLanguage();

    /** The language before the current one (wrapping round), or null when there is none. */
    InputLanguage previousLanguage();

    /** The current language. */
    InputLanguage currentLanguage();

    /** Makes the language the current one. */
    void selectLanguage(InputLanguage language);
}
