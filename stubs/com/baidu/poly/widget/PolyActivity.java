/*
 * Stand-in for the cashier SDK's cashier page. The stand-in cashier never opens it.
 */
package com.baidu.poly.widget;

import android.app.Activity;

public class PolyActivity extends Activity {
}
