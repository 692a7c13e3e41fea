/*
 * Fetches the account directory name from the router of the CoreKeyboard singleton, passing
 * isNewDir straight through, and returns it unchanged.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class AccountDirHelper {

    public static String getAccountDirName(AccountDirHelper helper, boolean isNewDir) {
        AppMethodBeat.i(31516);
        String accountDirName = CoreKeyboard.instance()
                .getRouter()
                .accountDirName(isNewDir);
        AppMethodBeat.o(31516);
        return accountDirName;
    }

}
