/*
 * String resource ids; unlike the inline one, the ids set in the static block are not compile-time
 * constants.
 */
package com.baidu;

public final class LoadingStringIds {
  public static final int loading;

  public static final int loading_go_auth;

  public static final int loading_go_pay;

  public static final int status_bar_notification_info_overflow = 2131889616;

  static {
    loading = 2131887530;
    loading_go_auth = 2131887533;
    loading_go_pay = 2131887534;
  }
}
