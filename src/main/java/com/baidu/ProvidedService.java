package com.baidu;

/**
 * The page-marker module (翻页器) that {@link ProviderFactory} supplies to the module holders.
 */
public class ProvidedService {
    /** The mark of the font shop's dynamic page, by which the shop server knows its layout. */
    public static final String FONT_PAGE_MARK = "font_home";

    /** The page mark that the font shop's home loads. */
    public String getValue() {
        return FONT_PAGE_MARK;
    }
}
