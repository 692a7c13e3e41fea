package com.baidu;

/**
 * Prepares the cloud session key for the cloud input requests: trims it, and gives an empty key
 * for a missing one.
 */
public class CloudTextProcessor implements TextProcessor {
    @Override
    public String process(String text) {
        return text == null ? "" : text.trim();
    }
}
