/*
 * Integer layout resource IDs for OAuth account views; the first is set in the static initializer,
 * so it is not a compile-time constant.
 */
package com.baidu;

public final class OauthResIds {
  public static final int oauth_account_dialog_alert_layout;
  
  public static final int oauth_account_title = 2131559239;
  
  public static final int oauth_authorizelayout = 2131559240;
  
  public static final int oauth_vivo_common_header_view = 2131559241;
  
  static {
    oauth_account_dialog_alert_layout = 2131559238;
  }
}
