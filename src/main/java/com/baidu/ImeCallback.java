package com.baidu;

/**
 * Told by the hard keyboard's key-map parser what the keys of a custom key map type: a new map is
 * announced with {@link #onInputFinished()} (the previous one is over), then each key's characters
 * come with {@link #onCharInput(int, char)} (the key's ASCII code, upper case for letters, and one
 * character it types; 0 for none); {@link #onInputStarted()} marks that the map is to be used.
 */
public interface ImeCallback {
    void onInputStarted();

    void onInputFinished();

    void onCharInput(int keyCode, char ch);
}
