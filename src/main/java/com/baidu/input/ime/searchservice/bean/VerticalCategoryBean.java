package com.baidu.input.ime.searchservice.bean;

import java.io.Serializable;

/**
 * One vertical search category of a hot-word recommendation (a tag of HotwordRecommendBean): the
 * service it searches, its prefix text, hint, suggestion id, icon url and the hot words filled into
 * its slots. Built by HotWordBeanBuilder and shown by VerticalCategoryCard.
 */
public class VerticalCategoryBean implements Serializable {
    public static final long serialVersionUID = 1L;

    /** Id of the search service; 1 when the server gave none. */
    public final int svcId;
    /** Short prefix shown on the category chip. */
    public final String prefix;
    /** Full prefix text. */
    public final String prefixFull;
    /** Hint shown in the search box for this category. */
    public final String hint;
    /** Suggestion id; 0 when the server gave none. */
    public final int sugId;
    /** Icon url of the category, may be null. */
    public final String icon;
    /** Hot words recommended for this category, never null. */
    public final String[] commendationHotWords;

    public VerticalCategoryBean(int svcId, String prefix, String prefixFull, String hint, int sugId,
            String icon, String[] commendationHotWords) {
        this.svcId = svcId;
        this.prefix = prefix;
        this.prefixFull = prefixFull;
        this.hint = hint;
        this.sugId = sugId;
        this.icon = icon;
        this.commendationHotWords = commendationHotWords == null ? new String[0] : commendationHotWords;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getIcon() {
        return icon;
    }

    public String[] getCommendationHotWords() {
        return commendationHotWords;
    }
}
