/*
 * A SapiResult that adds uid and display name fields and maps error code -901 to a no-permission
 * message.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.result.SapiResult;

public class SapiErrorResult extends SapiResult {
   public String uid;
   public String displayName;

   public SapiErrorResult() {
      AppMethodBeat.i(83295);
      this.msgMap.put(-901, "无权限");
      AppMethodBeat.o(83295);
   }
}
