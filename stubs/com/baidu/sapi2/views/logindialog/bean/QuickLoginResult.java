/*
 * Stand-in for com.baidu.sapi2.views.logindialog.bean.QuickLoginResult of Baidu's passport
 * (sign-in) SDK, which is not available: the result of the quick sign-in dialog.
 */
package com.baidu.sapi2.views.logindialog.bean;

import com.baidu.sapi2.result.SapiResult;

/** Stand-in: result of the quick sign-in dialog. */
public class QuickLoginResult extends SapiResult {
}
