/*
 * Holds a single mutable KeyboardState listener, reachable through the public field or the getter
 * and setter.
 */
package com.baidu;

public class CallbackHolder2 {
   public KeyboardState listener;

   public void setListener(KeyboardState listener) {
      this.listener = listener;
   }

   public KeyboardState getListener() {
      return this.listener;
   }
}
