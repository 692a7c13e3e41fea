package com.baidu;

/**
 * The customizer module that {@link CorpusPageFactory} supplies to the module holders, one new
 * instance each time. Its members come in with the code that calls them.
 */
public class CorpusPage {
}
