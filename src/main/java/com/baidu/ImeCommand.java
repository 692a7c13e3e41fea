/*
 * Holds a command: either text with an ArPackageLoadCallback extra and code 0, or a bare numeric
 * code with no text.
 */
package com.baidu;

public class ImeCommand {
   public String text;
   public ArPackageLoadCallback extra;
   public int code;

   public ImeCommand(String text, ArPackageLoadCallback extra) {
      this.text = text;
      this.extra = extra;
      this.code = 0;
   }

   public ImeCommand(int code) {
      this.code = code;
   }
}
