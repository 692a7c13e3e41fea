package com.baidu;

import com.baidu.mint.dom.Template;

/**
 * The template parser that the loaders share: an html template file with its style sheets.
 */
public class TemplateParserFactory {
    public static volatile TemplateParserFactory instance;

    public final TemplateParser parser = new HtmlTemplateParser();

    public static TemplateParserFactory getInstance() {
        if (instance == null) {
            synchronized (TemplateParserFactory.class) {
                if (instance == null) {
                    instance = new TemplateParserFactory();
                }
            }
        }
        return instance;
    }

    public Template parse(CssParser cssParser, String path) throws InternalError {
        return parser.parse2(cssParser, path);
    }
}
