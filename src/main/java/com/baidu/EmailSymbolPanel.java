/*
 * Sets up the regex symbol matcher with the email pattern, the email symbol type, the value 1 and
 * the given context.
 */
package com.baidu;

import android.content.Context;

import com.baidu.input.ime.front.recognition.SymbolData;

public class EmailSymbolPanel extends RegexSymbolMatcher {
   public EmailSymbolPanel(Context _context) {
      super(SymbolPatterns.EMAIL, SymbolData.SymbolType.EMAIL, 1, _context);
   }
}
