/*
 * Runs two export tasks in sequence and then reports both outcomes. The constructor shows progress
 * and starts a task tagged 1 for export/ch3.txt. onInput records the step and value and sets state
 * 21. After step 1, run() starts the task tagged 2 for export/en2.txt; after step 2, it builds a
 * summary and finishes.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

public class LanguageInstaller extends AbsInstaller {

  public int step;
  public int value;
  public int firstValue ;

  public LanguageInstaller(Context context) {
    super(context);
    AppMethodBeat.i(150153);
    this.firstValue = 0;
    this.title = this.texts[17];
    this.showProgress(this.title, this.texts[18] + this.texts[19]);
    String filePath = FilePathManager.getInstance().getExternalFilesPath("export/ch3.txt");
    if (filePath != null) {
      (new ActionTask(this, (byte) 1, filePath)).start();
    }
    AppMethodBeat.o(150153);
  }

  @Override
  public void onInput(int step, int value) {
    this.state = 21;
    this.step = step;
    this.value = value;
  }

  @Override
  public void run() {
    AppMethodBeat.i(150154);
    String path;
    // Does nothing once inactive; any state other than 21 is left to the base class.
    if (!this.active) {
      AppMethodBeat.o(150154);
      return;
    } else if (this.state == 21) {
      int step = this.step;
      if (step == 1) {
        this.firstValue = this.value;
        this.title = this.texts[17];
        this.showProgress(this.title, this.texts[18] + this.texts[20]);
        path = FilePathManager.getInstance().getExternalFilesPath("export/en2.txt");
        (new ActionTask(this, (byte) 2, path)).start();
      } else if (step == 2) {
        int second = this.value;
        StringBuffer message = new StringBuffer();
        message.append(this.texts[19]);
        // Each line pairs a label text with texts[21] when its value is zero or more and texts[22]
        // when negative. For example, a first value of 0 and a second of -1 give
        // texts[19]+texts[21], a newline, then texts[20]+texts[22].
        if (this.firstValue >= 0) {
          message.append(this.texts[21]);
        } else {
          message.append(this.texts[22]);
        }

        message.append('\n');
        message.append(this.texts[20]);
        if (second >= 0) {
          message.append(this.texts[21]);
        } else {
          message.append(this.texts[22]);
        }
        this.setFinished(true);
        this.showMessage(this.texts[17], message.toString(), null, 0, 0, R.string.bt_confirm);
      }
    } else {
      super.run();
    }
    AppMethodBeat.o(150154);
  }
}
