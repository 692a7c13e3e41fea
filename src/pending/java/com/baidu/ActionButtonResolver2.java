/*
 * Picks the action button type for a lockable item from its LockData flags. The checks run in a
 * fixed priority: installed state, then locked non-free items sorted by unlock options, then a
 * pending update, then other locked items split by SVIP status, and last the plain download
 * states. Each branch returns as soon as a type is fixed, calling AppMethodBeat.o with the
 * method's number just before returning.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.domain.ActionButtonType;

public final class ActionButtonResolver2 extends PayUseCase {
    public ActionButtonResolver2(PayService api) {
        // Java requires the super call first, so PayUseCase receives api before this null check
        // runs.
        super(api);
        Preconditions4.checkNotNull(api, "api");
        AppMethodBeat.i(45434);
        AppMethodBeat.o(45434);
    }

    public final ActionButtonType resolveButtonType(LockData lockData) {
        ActionButtonType actionButtonType;
        AppMethodBeat.i(45479);
        Preconditions4.checkNotNull(lockData, "lockData");
        // Once installed, lock, payment and update flags are ignored; in use beats ready to
        // launch, and otherwise the item needs a download.
        if (lockData.isInstalled()) {
            if (lockData.isInUse()) {
                actionButtonType = ActionButtonType.InUse;
            } else if (lockData.isReadyToLaunch()) {
                actionButtonType = ActionButtonType.ReadyToLaunch;
            } else {
                actionButtonType = ActionButtonType.NeedDownload;
            }
            AppMethodBeat.o(45479);
            return actionButtonType;
        } else if (!lockData.isFree() && lockData.isLocked()) {
            if (lockData.isInUse()) {
                ActionButtonType actionButtonType2 = ActionButtonType.InUseGold;
                AppMethodBeat.o(45479);
                return actionButtonType2;
            } else if (lockData.hasPay()) {
                if (lockData.hasVideo()) {
                    actionButtonType = ActionButtonType.LockedPayOrVideo;
                } else if (lockData.hasShare()) {
                    actionButtonType = ActionButtonType.LockedPayOrShare;
                } else {
                    actionButtonType = ActionButtonType.LockedPay;
                }
                AppMethodBeat.o(45479);
                return actionButtonType;
            } else if (lockData.hasShare()) {
                if (lockData.hasVideo()) {
                    actionButtonType = ActionButtonType.LockedVideoOrShare;
                } else {
                    actionButtonType = ActionButtonType.LockedShare;
                }
                AppMethodBeat.o(45479);
                return actionButtonType;
            } else if (lockData.hasVideo()) {
                ActionButtonType actionButtonType3 = ActionButtonType.LockedVideo;
                AppMethodBeat.o(45479);
                return actionButtonType3;
            } else {
                // A locked item with no pay, share or video option falls back to NeedDownload.
                ActionButtonType actionButtonType4 = ActionButtonType.NeedDownload;
                AppMethodBeat.o(45479);
                return actionButtonType4;
            }
        } else if (lockData.isNeedUpdate()) {
            ActionButtonType actionButtonType5 = ActionButtonType.NeedUpdate;
            AppMethodBeat.o(45479);
            return actionButtonType5;
        } else if (lockData.isLocked()) {
            // Every item here is both locked and free; non-SVIP items get the Gold variants.
            if (!lockData.isSvip()) {
                if (lockData.isInUse()) {
                    actionButtonType = ActionButtonType.InUseGold;
                } else if (lockData.isReadyToLaunch()) {
                    actionButtonType = ActionButtonType.ReadyToLaunchGold;
                } else {
                    actionButtonType = ActionButtonType.NeedDownloadGold;
                }
                AppMethodBeat.o(45479);
                return actionButtonType;
            } else if (lockData.isInUse()) {
                actionButtonType = ActionButtonType.InUseSVip;
            } else if (lockData.isReadyToLaunch()) {
                actionButtonType = ActionButtonType.ReadyToLaunchSVip;
            } else {
                actionButtonType = ActionButtonType.NeedDownloadSVip;
            }
            AppMethodBeat.o(45479);
            return actionButtonType;
        } else {
            if (lockData.isInUse()) {
                actionButtonType = ActionButtonType.InUse;
            } else if (lockData.isReadyToLaunch()) {
                actionButtonType = ActionButtonType.ReadyToLaunch;
            } else if (lockData.isLoading()) {
                actionButtonType = ActionButtonType.Loading;
            } else {
                actionButtonType = ActionButtonType.NeedDownload;
            }
            AppMethodBeat.o(45479);
            return actionButtonType;
        }
    }
}
