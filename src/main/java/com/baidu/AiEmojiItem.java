package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI emoji configuration the server sends: whether the feature is on and the list of its
 * styles (each a name and an image).
 */
public class AiEmojiItem {
    public boolean enabled;
    public List<Style> styles = new ArrayList<>();
    /** The words that the AI sticker search suggests. */
    public List<String> words = new ArrayList<>();

    public List<String> getWords() {
        return words;
    }

    /** One AI emoji style. */
    public static class Style {
        public int id;
        public String name;
        public String imageUrl;
    }
}
