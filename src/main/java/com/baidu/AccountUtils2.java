/*
 * Static helpers that look up the AccountApi module through ModuleManager on every call and return
 * its user id, user name or login state. Each lookup sits between a matching AppMethodBeat i/o
 * pair.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AccountUtils2 {
   public static String getUserId() {
      AppMethodBeat.i(136912);
      String userId = ModuleManager.get(AccountApi.class).getUserId();
      AppMethodBeat.o(136912);
      return userId;
   }

   public static String getUserName() {
      AppMethodBeat.i(136911);
      String userName = ModuleManager.get(AccountApi.class).getUserName();
      AppMethodBeat.o(136911);
      return userName;
   }

   public static boolean isLoggedIn() {
      AppMethodBeat.i(136909);
      boolean login = ModuleManager.get(AccountApi.class).isLogin();
      AppMethodBeat.o(136909);
      return login;
   }
}
