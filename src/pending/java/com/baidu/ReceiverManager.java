/*
 * Keeps a lazily created single instance holding the application context and a ReceiverHelper.
 * registerReceiver2 creates the helper's Receiver if it has none, registers it for one action
 * behind a permission made from the package name, and then sends message 5 to the helper's
 * handler. unregisterReceiver makes no unregister call of its own and only sends message 2 to that
 * handler.
 */
package com.baidu;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.rp.receiver.Receiver;

public class ReceiverManager {

    public static ReceiverManager instance;
    public ReceiverHelper helper;
    public Context context;

    public ReceiverManager(Context context) {
        AppMethodBeat.i(22466);
        this.context = context.getApplicationContext();
        // The helper gets the context exactly as passed, not the application context stored above.
        helper = new ReceiverHelper(context);
        AppMethodBeat.o(22466);
    }

    // 获取单例
    public static synchronized ReceiverManager getInstance(Context context) {
        AppMethodBeat.i(22469);
        // Once the instance exists, the context passed to later calls is ignored.
        if (instance == null) {
            instance = new ReceiverManager(context);
        }
        AppMethodBeat.o(22469);
        return instance;
    }

    /**
     * 注册广播
     */
    public void registerReceiver2(boolean isPluginReceiver) {
        AppMethodBeat.i(22486);
        // The Receiver is created only once, so later calls register the same object again.
        if (helper.receiver == null) {
            helper.receiver = new Receiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.b.r.p");
        // The broadcast is delivered only from senders that hold this package-named permission.
        String permission = helper.context.getPackageName() + ".permission.sofire.RECEIVE";
        helper.context.getApplicationContext().registerReceiver(helper.receiver, filter, permission, null);
        // The helper's handler gives codes 5 and 2 their meaning.
        Message msg = new Message();
        msg.what = 5;
        helper.handler.sendMessage(msg);
        AppMethodBeat.o(22486);
    }

    public void unregisterReceiver() {
        AppMethodBeat.i(22494);
        Message msg = new Message();
        msg.what = 2;
        helper.handler.sendMessage(msg);
        AppMethodBeat.o(22494);
    }

}
