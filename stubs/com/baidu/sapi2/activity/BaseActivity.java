/*
 * Stand-in for com.baidu.sapi2.activity.BaseActivity of Baidu's passport (sign-in) SDK, which is not
 * available: the base of the SDK's own pages (sign-in, account centre). No sign-in happens here, so
 * none of those pages is ever opened.
 */
package com.baidu.sapi2.activity;

import android.app.Activity;

/** Stand-in: the base of the sign-in SDK's pages. */
public class BaseActivity extends Activity {
}
