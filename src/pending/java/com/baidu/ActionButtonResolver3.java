/*
 * Maps a LockData's boolean flags to an ActionButtonType, with an optional style code that picks
 * Blue or Gold variants for some locked states. resolveButtonType checks l() first. Next comes a
 * branch taken when n() is true or e() is false, and otherwise a locked branch keyed on b(), c()
 * and d(). The $default helper fills in a style code of 1 when bit 2 of its mask is set, matching
 * Kotlin default-argument calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.domain.ActionButtonType;
import kotlin.jvm.internal.Intrinsics;

public final class ActionButtonResolver3 extends PayUseCase {
    public ActionButtonResolver3(PayService payService) {
        Intrinsics.checkNotNullParameter(payService, "api");
        super(payService);
        AppMethodBeat.i(15577);
        AppMethodBeat.o(15577);
    }

    public static ActionButtonType resolveButtonType$default(ActionButtonResolver3 actionButtonResolver3, LockData lockData, Integer num, int i, Object obj) {
        AppMethodBeat.i(15581);
        // Bit 2 of the mask marks num as omitted, so it becomes 1; for example, mask 2 with num
        // null yields 1, while mask 0 keeps null.
        if ((i & 2) != 0) {
            num = 1;
        }
        ActionButtonType resolveButtonType = actionButtonResolver3.resolveButtonType(lockData, num);
        AppMethodBeat.o(15581);
        return resolveButtonType;
    }

    public final ActionButtonType resolveButtonType(LockData lockData, Integer num) {
        ActionButtonType actionButtonType;
        AppMethodBeat.i(15580);
        Intrinsics.checkNotNullParameter(lockData, "lockData");
        // NeedDownload is the fallback whenever no later flag check picks a different type.
        ActionButtonType type = ActionButtonType.NeedDownload;
        // When l() is true, only g() and f() matter: InUse, else ReadyToLaunch, else NeedDownload.
        if (lockData.l()) {
            if (lockData.g()) {
                type = ActionButtonType.InUse;
            } else if (lockData.f()) {
                type = ActionButtonType.ReadyToLaunch;
            }
            AppMethodBeat.o(15580);
            return type;
        }
        if (lockData.n() || !lockData.e()) {
            if (lockData.j()) {
                type = ActionButtonType.NeedUpdate;
            } else if (lockData.e()) {
                // With e() true, m() picks the SVip variants and its absence picks the Gold
                // variants, each checked in the order g(), f(), then the NeedDownload form.
                if (!lockData.m()) {
                    if (lockData.g()) {
                        type = ActionButtonType.InUseGold;
                    } else if (lockData.f()) {
                        type = ActionButtonType.ReadyToLaunchGold;
                    } else {
                        type = ActionButtonType.NeedDownloadGold;
                    }
                } else if (lockData.g()) {
                    type = ActionButtonType.InUseSVip;
                } else if (lockData.f()) {
                    type = ActionButtonType.ReadyToLaunchSVip;
                } else {
                    type = ActionButtonType.NeedDownloadSVip;
                }
            } else if (lockData.g()) {
                type = ActionButtonType.InUse;
            } else if (lockData.f()) {
                type = ActionButtonType.ReadyToLaunch;
            }
            AppMethodBeat.o(15580);
            return type;
        }
        if (lockData.g()) {
            actionButtonType = ActionButtonType.InUseGold;
        }
        // Reached only when l() and n() are false and e() is true; b(), c() and d() pick the
        // locked type, and style 1 gives the Blue pay or share forms.
        if (lockData.b()) {
            if (lockData.d()) {
                actionButtonType = ActionButtonType.LockedPayOrVideo;
                AppMethodBeat.o(15580);
            } else if (lockData.c()) {
                actionButtonType = ActionButtonType.LockedPayOrShare;
                AppMethodBeat.o(15580);
            } else if (num == null || num.intValue() != 1) {
                actionButtonType = ActionButtonType.LockedPay;
                AppMethodBeat.o(15580);
            } else {
                actionButtonType = ActionButtonType.LockedPayBlue;
                AppMethodBeat.o(15580);
            }
        } else if (lockData.c()) {
            if (lockData.d()) {
                actionButtonType = ActionButtonType.LockedVideoOrShare;
                AppMethodBeat.o(15580);
            } else if (num == null || num.intValue() != 1) {
                actionButtonType = ActionButtonType.LockedShare;
                AppMethodBeat.o(15580);
            } else {
                actionButtonType = ActionButtonType.LockedShareBlue;
                AppMethodBeat.o(15580);
            }
        } else if (lockData.d()) {
            // Only style code 2 picks the Gold video form; null or any other value gives
            // LockedVideo.
            if (num == null || num.intValue() != 2) {
                actionButtonType = ActionButtonType.LockedVideo;
                AppMethodBeat.o(15580);
            } else {
                actionButtonType = ActionButtonType.LockedVideoGold;
                AppMethodBeat.o(15580);
            }
        } else {
            actionButtonType = ActionButtonType.NeedDownload;
            AppMethodBeat.o(15580);
        }
        return actionButtonType;
    }
}
