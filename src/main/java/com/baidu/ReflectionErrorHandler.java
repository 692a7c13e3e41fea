/*
 * Turns reflection failures into RuntimeExceptions whose message is the given text, a colon and
 * the underlying message; neither method returns normally.
 */
package com.baidu;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectionErrorHandler {
   public void rethrow(String message, Throwable error) {
      Throwable cause = error.getCause();
      if(cause != null) {
         throw new RuntimeException(message + ": " + cause.getMessage(), cause);
      } else {
         throw new RuntimeException(message + ": " + error.getMessage(), error);
      }
   }

   /**
    * Unwraps the target exception first, so rethrow then prefers that exception's own cause.
    */
   public void rethrowCause(String message, InvocationTargetException error) {
      this.rethrow(message, error.getCause());
   }
}
