package com.baidu;

import com.baidu.mint.template.cssparser.w3c.css.sac.CSSException;

import java.io.IOException;

/**
 * Takes a document handler. handleRule may throw CSSException or IOException.
 */
public interface CssDocumentHandler {
  void handleDocument(CssDocumentHandler3 documentHandler);
  
  void handleRule(CssCharStream stream) throws CSSException, IOException;
}
