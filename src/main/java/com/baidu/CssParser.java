package com.baidu;

import com.steadystate.css.dom.CSSStyleRuleImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Reads a template's style sheet into its rules, keyed by the id, class or element name that
 * each rule's selector names.
 */
public interface CssParser {

    Map<String, CSSStyleRuleImpl> parse(InputStream inputStream) throws IOException;

    Map<String, CSSStyleRuleImpl> parse(String css);
}
