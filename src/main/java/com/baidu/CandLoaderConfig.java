package com.baidu;

/**
 * The styles that a candidate region's section of the skin gives its candidate bar: the style of
 * the candidates' text and the style of the bar's background (either may be null).
 */
public final class CandLoaderConfig {
    public StyleIndex candidateStyle;
    public StyleIndex backgroundStyle;
    /**
     * The style of the highlighted candidate. Which reference of the section's locale set holds it
     * is not given by the code, so ChunkListener.getConfig leaves it null and callers
     * fall back to {@link #candidateStyle}.
     */
    public StyleIndex highlightStyle;
}
