/*
 * Delegate holder whose state type is fixed at the constant 5.
 */
package com.baidu;

public final class FiveTypeSpec extends AbstractDelegateHolder {
   @Override
   public int getStateType() {
      return 5;
   }
}
