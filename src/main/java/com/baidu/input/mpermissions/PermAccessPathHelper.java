/*
 * Holds no state; its constructor accepts a Context and ignores it.
 */
package com.baidu.input.mpermissions;

import android.content.Context;

public class PermAccessPathHelper {
  public PermAccessPathHelper(Context ctx) {
  }
}
