/*
 * Answers unlock and list-membership questions for content. resolveLabel and isEligible read the
 * integer flags of an UnlockState, where 1 means set. The two list checks fetch comma-separated id
 * lists from the RemoteConfig module on every call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ContentTypeResolver {

    /**
     * Returns the one lock type that is set (pay, share or video) and an empty string when none is
     * set. It returns none when two or more are set or unlock is null; for example, payLock 1 and
     * shareLock 1 give count 2 and hence none.
     */
    public String resolveLabel(UnlockState unlock) {
        if (unlock == null) {
            return "none";
        }

        boolean payLocked = (unlock.payLock == 1);
        boolean shareLocked = (unlock.shareLock == 1);
        boolean videoLocked = (unlock.viewVideoLock == 1);

        int count = 0;
        if (payLocked) {
            ++count;
        }

        if (shareLocked) {
            ++count;
        }

        if (videoLocked) {
            ++count;
        }
        if (count <= 1) {
            return payLocked ? "pay" : (shareLocked ? "share" : (videoLocked ? "video" : ""));
        } else {
            return "none";
        }
    }

    /**
     * Exact, case-sensitive match against each entry; entries are not trimmed, so the list a, b
     * holds the entry " b" and does not match b.
     */
    public boolean isInFirstList(String id) {
        AppMethodBeat.i(136854);
        RemoteConfig remote = ModuleManager2.get(RemoteConfig.class);
        String firstList = remote.getFirstIdList();
        String[] array = firstList.split(",");
        for (int i = 0; i < array.length; ++i) {
            if (array[i].equals(id)) {
                AppMethodBeat.o(136854);
                return true;
            }
        }
        AppMethodBeat.o(136854);
        return false;
    }

    public boolean isInSecondList(String id) {
        AppMethodBeat.i(136855);
        RemoteConfig remote = ModuleManager2.get(RemoteConfig.class);
        String secondList = remote.getSecondIdList();
        String[] array = secondList.split(",");

        for (String s : array) {
            // equals is called on id, so id must not be null.
            if (id.equals(s)) {
                AppMethodBeat.o(136855);
                return true;
            }
        }
        AppMethodBeat.o(136855);
        return false;
    }

    public boolean isEligible(UnlockState unlock) {
        if (unlock == null) {
            return false;
        }

        boolean locked = unlock.isLockAll == 1;
        boolean purchased = unlock.userUnlock == 1;
        // True only when isLockAll is 1, userUnlock is not 1 and at least one of shareLock,
        // viewVideoLock or payLock is 1. For example, isLockAll 1, userUnlock 0 and payLock 1 give
        // true, while the same state with all three locks at 0 gives false.
        return (locked && !purchased) && (unlock.isLockAll != 1
                || unlock.shareLock == 1 || unlock.viewVideoLock == 1 || unlock.payLock == 1);
    }
}
