package com.baidu;

/**
 * One entry of the agreement text on the about screen: the text shown, the link that it opens,
 * and whether it carries the tag badge.
 */
public final class AgreementItem {
    public final String text;
    public final String url;
    public final boolean tagged;

    public AgreementItem(String text, String url, boolean tagged) {
        this.text = text;
        this.url = url;
        this.tagged = tagged;
    }
}
