/*
 * When the class loads, registers one method-call join point for the PopupWindow showAtLocation
 * call in CommonShareDialog.java. It also turns share platform codes into action names for a
 * ShareCallback. reportShareChannel maps codes 1, 2, 3, 5, 6 and 7 to fixed action strings and
 * passes the result to the callback.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * CommonShareDialog 的埋点类
 */
public class ShareDialogTrace {

  static {
    AppMethodBeat.i(153514);
    initTraceMethods();
    AppMethodBeat.o(153514);
  }

  public static void initTraceMethods() {
    AppMethodBeat.i(153515);
    JoinPointFactory factory =
        new JoinPointFactory("CommonShareDialog.java", ShareDialogTrace.class);
    factory.createMethodId("method-call", factory.parseMethod("1", "showAtLocation",
        "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "",
        "void"), 92);
    AppMethodBeat.o(153515);
  }

  /**
   * 按下不同渠道时上报的日志
   */
  public static void reportShareChannel(int platform, ShareCallback adStats) {
    AppMethodBeat.i(153506);
    // A null callback means nothing is reported.
    if (adStats == null) {
      AppMethodBeat.o(153506);
      return;
    }
    String action = "";
    switch (platform) {
      case 7:
        action = "save_shareview";
        break;
      case 3:
        action = "QQ_shareview";
        break;
      case 1:
        action = "wechat_friend_shareview";
        break;
      case 6:
        action = "more_shareview";
        break;
      case 2:
        action = "wechat_moment_shareview";
        break;
      case 5:
        action = "weibo_shareview";
        break;
      //除此以外的case都是空字符串
    }

    // The callback runs for every code, so a code of 4 reports an empty action.
    adStats.onResult(action);
    AppMethodBeat.o(153506);
  }

}
