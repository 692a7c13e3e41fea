/*
 * Holds a context, title, text and two share callbacks, and share2 passes them all unchanged to
 * the share method of the CoreKeyboard router, so the object does no sharing work of its own.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.common.share.IShareCompelete;
import com.baidu.simeji.common.share.TaskListener;

public class ShareTask2 {

    public Context context;
    public TaskListener taskListener;
    public IShareCompelete listener;

    public String title;
    public String text;

    public ShareTask2(Context context, String title, String text, IShareCompelete listener, TaskListener taskListener) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.listener = listener;
        this.taskListener = taskListener;
    }

    public void share2() {
        AppMethodBeat.i(10970);
        CoreKeyboard.instance().getRouter().share(context, title, text, listener, taskListener);
        AppMethodBeat.o(10970);
    }

}
