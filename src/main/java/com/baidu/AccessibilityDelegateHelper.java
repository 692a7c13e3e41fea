/*
 * Bridges the platform AccessibilityNodeProvider callbacks to compat-style hooks on this helper.
 * The no-argument constructor picks a provider class for the running API level, and each provider
 * class wraps the helper. The provider forwards node creation, text search, actions and focus
 * lookup to the helper's overridable methods and unwraps the compat results into platform nodes.
 * The base hooks return null or false, so a subclass supplies the real nodes. The provider is held
 * as a plain Object and is null below API 16.
 */
package com.baidu;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityDelegateHelper
{
  /**
   * Set once at construction: either the provider class chosen below or an object the caller
   * supplied.
   */
  public final Object provider;
  
  public AccessibilityDelegateHelper()
  {
    // The highest level is checked first because each provider class extends the one below it. API
    // 26 and up gets Api26Impl, 19 to 25 gets Api19Impl, and 16 to 18 gets Api16Impl.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      this.provider = new Api26Impl(this);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      this.provider = new Api19Impl(this);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      this.provider = new Api16Impl(this);
    } else {
      this.provider = null;
    }
  }
  
  public AccessibilityDelegateHelper(Object provider)
  {
    this.provider = provider;
  }
  
  public Object getProvider()
  {
    return this.provider;
  }
  
  /**
   * Hook behind createAccessibilityNodeInfo; returning null here makes the provider return null.
   */
  public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId)
  {
    return null;
  }
  
  /**
   * Returning null makes findAccessibilityNodeInfosByText return null rather than an empty list.
   */
  public List<AccessibilityNodeInfoCompat> findNodesByText(String text, int virtualViewId)
  {
    return null;
  }
  
  public boolean performAction(int virtualViewId, int action, Bundle arguments)
  {
    return false;
  }
  
  /**
   * Backs Api19Impl.findFocus, so it is reached only through the API 19 and later providers.
   */
  public AccessibilityNodeInfoCompat findFocusNode(int focus)
  {
    return null;
  }
  
  public static class Api19Impl
    extends AccessibilityDelegateHelper.Api16Impl
  {
    public Api19Impl(AccessibilityDelegateHelper helper)
    {
      super(helper);
    }
    
    /**
     * A null from findFocusNode is passed through as null; otherwise the wrapped platform node is
     * returned.
     */
    @Override
    public AccessibilityNodeInfo findFocus(int focus)
    {
      AccessibilityNodeInfoCompat nodeInfo = this.helper.findFocusNode(focus);
      if (nodeInfo == null) {
        return null;
      }
      return nodeInfo.unwrap();
    }
  }
  
  public static class Api16Impl
    extends AccessibilityNodeProvider
  {
    /**
     * The helper that every callback delegates to.
     */
    public final AccessibilityDelegateHelper helper;
    
    public Api16Impl(AccessibilityDelegateHelper helper)
    {
      this.helper = helper;
    }
    
    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId)
    {
      AccessibilityNodeInfoCompat nodeInfo = this.helper.createNodeInfo(virtualViewId);
      if (nodeInfo == null) {
        return null;
      }
      return nodeInfo.unwrap();
    }
    
    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId)
    {
      List<AccessibilityNodeInfoCompat> compatNodes = this.helper.findNodesByText(text, virtualViewId);
      if (compatNodes == null) {
        return null;
      }
      // A new list is built, with each compat entry unwrapped in order, so an empty input yields
      // an empty list rather than null.
      List<AccessibilityNodeInfo> nodes = new ArrayList<>();
      int size = compatNodes.size();
      for (int i = 0; i < size; i++)
      {
        AccessibilityNodeInfoCompat nodeInfo = compatNodes.get(i);
        nodes.add(nodeInfo.unwrap());
      }
      return nodes;
    }
    
    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments)
    {
      return this.helper.performAction(virtualViewId, action, arguments);
    }
  }
  
  /**
   * Adds no behavior beyond Api19Impl.
   */
  public static class Api26Impl
    extends AccessibilityDelegateHelper.Api19Impl
  {
    public Api26Impl(AccessibilityDelegateHelper helper)
    {
      super(helper);
    }
  }
}
