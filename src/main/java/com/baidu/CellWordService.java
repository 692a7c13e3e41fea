/*
 * Router-registered service that opens ImeCikuManActivity with fixed extras, using the context
 * that init stored. init must run before open, or open fails on a null context.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuManActivity;

@Route(path = "/app/cell-word")
public class CellWordService implements DynamicTemplateProvider {
    public Context context;

    @Override
    public void open() {
        AppMethodBeat.i(134297);
        Intent intent = new Intent();
        intent.setClass(this.context, ImeCikuManActivity.class);
        intent.putExtra("key", 48424);
        intent.putExtra("index", (byte) 5);
        // 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity
        // needs when it is called from a context that isn't an activity.
        intent.setFlags(268435456);
        this.context.startActivity(intent);
        AppMethodBeat.o(134297);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
