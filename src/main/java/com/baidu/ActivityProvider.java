/*
 * Contract for supplying a list of activities and the current activity.
 */
package com.baidu;

import android.app.Activity;

import java.util.List;

public interface ActivityProvider {

  /**
   * @return List<Activity>
   */
  List<Activity> getActivities();

  /**
   * 获取当前的Activity
   */
  Activity getCurrentActivity();

}
