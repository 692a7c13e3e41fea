package com.baidu;

import com.baidu.mint.dom.Template;

/**
 * Reads a template file into its node tree, using the style sheet parser handed in for the
 * template's styles. A file that is not a template throws InternalError.
 */
public interface TemplateParser {
    Template parse2(CssParser cssParser, String path) throws InternalError;
}
