package com.baidu;

public final class FiveTypeSpec extends AbstractDelegateHolder {
   @Override
   public int getType() {
      return 5;
   }
}
