/*
 * Asks the user to confirm with a yes/no dialog whose title and text come from the string table.
 * Pressing either button posts this object to the handler, and run then reads a status code from
 * AppCore and replaces the prompt with one of three result messages behind a single confirm
 * button.
 */
package com.baidu.input.installer;

import android.content.Context;

import com.baidu.AppCore;
import com.baidu.StringTable;
import com.baidu.input_vivo.R;

public class CikulistCleanInstaller extends AbsInstaller {

    public CikulistCleanInstaller(Context context) {
        super(context);
        this.context = context;
        showDialog(StringTable.strings[87],
                StringTable.strings[88], null,
                R.string.bt_yes, R.string.bt_no, 0);
    }

    @Override
    public boolean onDialogButton(int which) {
        handler.post(this);
        return false;
    }

    @Override
    public void run() {
        if (!running)
            return;

        int errorCode = AppCore.getInstance().getStatus(10);
        setBusy(false);
        int msgID;

        // A non-negative status picks entry 89, exactly -10201 picks entry 90, and every other
        // negative status falls through to entry 93.
        if (errorCode >= 0) {
            msgID = 89;
        } else if (errorCode == -10201) {
            msgID = 90;
        } else {
            msgID = 93;
        }

        showDialog(StringTable.strings[87],
                StringTable.strings[msgID], null, 0, 0, R.string.bt_confirm);
    }
}
