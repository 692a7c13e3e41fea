/*
 * Runs two ResourceLoadTasks one after the other and reports both outcomes together in a final
 * dialog. The constructor starts task 1 from one config text. Each task reports back through
 * setStepResult, which sets state 21 and records the step and value, and run then acts on them.
 * After step 1 it starts task 2; after step 2 it builds a two-line summary. All other states fall
 * through to the base run.
 */
package com.baidu.input.installer;

import android.content.Context;

import com.baidu.ConfigManager;
import com.baidu.ResourceLoadTask;
import com.baidu.input_vivo.R;

public class BackUpInstaller extends AbsInstaller {
    public int firstValue = 0;
    public int step;
    public int value;

    public BackUpInstaller(Context context) {
        super(context);
        title = messages[17];
        setTitleAndMessage(title, messages[18] + messages[19]);
        String text = ConfigManager.getInstance().getText("export/ch3.txt");
        // With no text, no task starts and no step result ever arrives, so the first status
        // message stays up.
        if (text != null) {
            new ResourceLoadTask(this, (byte) 1, text).start();
        }
    }

    @Override
    public void setStepResult(int step, int value) {
        state = 21;
        this.step = step;
        this.value = value;
    }

    @Override
    public void run() {
        if (!running) return;

        if (state == 21) {
            if (step == 1) {
                // The first result is copied out because value is overwritten when step 2 reports.
                firstValue = value;
                title = messages[17];
                setTitleAndMessage(title, messages[18] + messages[20]);
                String text = ConfigManager.getInstance().getText("export/en2.txt");
                new ResourceLoadTask(this, (byte) 2, text).start();
            } else if (step == 2) {// 输出结果
                int secondValue = value;
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(messages[19]);
                // On each line, a non-negative result appends messages[21] and a negative one
                // appends messages[22]; the two lines are joined by a newline.
                if (firstValue >= 0)
                    stringBuffer.append(messages[21]);
                else
                    stringBuffer.append(messages[22]);
                stringBuffer.append('\n');
                stringBuffer.append(messages[20]);
                if (secondValue >= 0)
                    stringBuffer.append(messages[21]);
                else
                    stringBuffer.append(messages[22]);
                setBusy(true);
                showDialog(messages[17], stringBuffer.toString(), null, 0, 0,
                        R.string.bt_confirm);
            }
        } else {
            super.run();
        }
    }
}
