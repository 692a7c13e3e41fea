/*
 * Callback contract that receives an int together with the list of permission names that were
 * granted or denied.
 */
package com.baidu;

import java.util.List;

public interface PermissionCallback4
{
  public abstract void onPermissionsDenied(int paramInt, List<String> paramList);

  public abstract void onPermissionsGranted(int paramInt, List<String> paramList);
}
