/*
 * Takes a CSS document handler and handles a rule read from a SAC input source.
 */
package com.baidu;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.InputSource;

import java.io.IOException;

public interface CssDocumentHandler {
  void handleDocument(CssDocumentHandler3 documentHandler);
  
  void handleRule(InputSource stream) throws CSSException, IOException;
}
