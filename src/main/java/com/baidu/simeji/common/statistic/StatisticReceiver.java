/*
 * Holds the strings for statistic intent actions and extras, plus integer priority levels, and
 * declares send, which takes a context, an action and an intent.
 */
package com.baidu.simeji.common.statistic;

import android.content.Context;
import android.content.Intent;

public class StatisticReceiver {
    public static final String TAG_STATISTIC = "Statistic";

    /**
     * Unlike the other actions, this value carries no package prefix.
     */
    public static final String ACTION = "statistic_action";

    public static final String ACTION_APP_START = "com.baidu.simeji.common.push.APP_START";

    public static final String ACTION_KEYBOARD_SHOW = "com.baidu.simeji.common.push.KEYBOARD_SHOW";

    public static final String ACTION_BATTERY_CHARGING = "com.baidu.simeji.common.push.BATTERY_CHARGING";

    // for WRITE_STATISTIC
    public static final String ACTION_WRITE_STATISTIC = "com.baidu.simeji.common.push.ACTION.WRITE_STATISTIC";
    /**
     * The batch form of the write action; the two extras below give the statistic id and its extra
     * data.
     */
    public static final String ACTION_WRITE_BATCH_STATISTIC = "com.baidu.simeji.common.push.ACTION.WRITE_BATCH_STATISTIC";
    public static final String EXTRA_STATISTIC_ID = "statistic_id";
    public static final String EXTRA_STATISTIC_EXTRA = "statistic_extra";

    public static final String ACTION_SEND_INSTALL_REFERRER = "com.baidu.simeji.common.push.INSTALL_REFERRER";
    public static final String ACTION_SEND_APP_UPDATE = "com.baidu.simeji.common.push.APP_UPDATE";
    public static final String ACTION_SEND_CONNECTIVITY_CHANGE = "com.baidu.simeji.common.push.CONNECTIVITY_CHANGE";
    public static final String ACTION_SEND_ACTION_STATISTIC = "com.baidu.simeji.common.push.SEND_ACTION_STATISTIC";
    public static final String ACTION_SEND_UU_STATISTIC = "com.baidu.simeji.common.push.SEND_UU_STATISTIC";

    public static final String ACTION_SAVE_APPSFLYER_REFERRER = "com.baidu.simeji.common.push.SAVE_APPSFLYER_REFERRER";

    /**
     * Priority levels run from 40 for committed text down to 10 for push, so a larger number ranks
     * above a smaller one.
     */
    public static final int PRIORITY_COMMIT_TEXT = 40;
    public static final int PRIORITY_PULL_KEYBOARD = 30;
    public static final int PRIORITY_START_APP = 25;
    public static final int PRIORITY_DEFAULT_KEYBOARD = 20;
    public static final int PRIORITY_PUSH = 10;

    /**
     * Extra keys for the flags and values that go with the actions above: the ignore-time flag,
     * keyboard show, referrer, battery charging and campaign.
     */
    public static final String EXTRA_IGNORE_TIME = "ignore_time";

    public static final String EXTRA_KEYBOARD_SHOW = "extra_keyboard_show";

    public static final String EXTRA_REFERRER = "extra_referrer";

    public static final String EXTRA_BATTERY_CHARGING = "extra_battery_charging";

    public static final String EXTRA_CAMPAIGN = "extra_campaign";

    public static void send(Context context, String action, Intent intent) {
    }
}
