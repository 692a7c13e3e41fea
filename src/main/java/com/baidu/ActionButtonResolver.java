/*
 * Chooses the action button type for an item from the state flags of a LockData. The checks form
 * one fixed priority chain: loading, then paying, then free or unlocked, then pay-locked,
 * share-locked and video-locked, with NeedDownload as the fallback. Inside most branches a payType
 * of 2 picks the Gold variant of the same button. The constructor only hands the service to the
 * superclass, and getButtonType reads nothing but its argument.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.domain.ActionButtonType;

public final class ActionButtonResolver extends PayUseCase {
    public ActionButtonResolver(PayService api) {
        super(api);
        Preconditions4.checkParameterIsNotNull(api, "api");
        AppMethodBeat.i(12642);
        AppMethodBeat.o(12642);
    }

    /**
     * Each branch returns at once, so earlier checks win: an item that is loading and paying at
     * the same time gets Loading or LoadingGold, never Paying.
     */
    public final ActionButtonType getButtonType(LockData lockData) {
        ActionButtonType actionButtonType;
        AppMethodBeat.i(12665);
        Preconditions4.checkParameterIsNotNull(lockData, "lockData");
        if (lockData.isLoading()) {
            if (lockData.getPayType() == 2) {
                actionButtonType = ActionButtonType.LoadingGold;
            } else {
                actionButtonType = ActionButtonType.Loading;
            }
            AppMethodBeat.o(12665);
            return actionButtonType;
        } else if (lockData.isPaying()) {
            ActionButtonType actionButtonType2 = ActionButtonType.Paying;
            AppMethodBeat.o(12665);
            return actionButtonType2;
        } else if (lockData.isFree() || !lockData.isLocked()) {
            if (lockData.isNeedUpdate()) {
                ActionButtonType actionButtonType3 = ActionButtonType.NeedUpdate;
                AppMethodBeat.o(12665);
                return actionButtonType3;
            } else if (lockData.isInstalled() || lockData.isDownloading()) {
                ActionButtonType actionButtonType4 = ActionButtonType.InUseSplit;
                AppMethodBeat.o(12665);
                return actionButtonType4;
            } else if (lockData.isSvipOnly()) {
                ActionButtonType actionButtonType5 = ActionButtonType.NeedDownloadSVip;
                AppMethodBeat.o(12665);
                return actionButtonType5;
            } else if (lockData.getPayType() == 2) {
                ActionButtonType actionButtonType6 = ActionButtonType.NeedDownloadGold;
                AppMethodBeat.o(12665);
                return actionButtonType6;
            } else {
                ActionButtonType actionButtonType7 = ActionButtonType.NeedDownload;
                AppMethodBeat.o(12665);
                return actionButtonType7;
            }
        } else if (lockData.isPayLocked()) {
            if (lockData.isVideoLocked()) {
                ActionButtonType actionButtonType8 = ActionButtonType.LockedPayOrVideo;
                AppMethodBeat.o(12665);
                return actionButtonType8;
            } else if (lockData.isShareLocked()) {
                ActionButtonType actionButtonType9 = ActionButtonType.LockedPayOrShare;
                AppMethodBeat.o(12665);
                return actionButtonType9;
            } else if (lockData.getPayType() == 2) {
                ActionButtonType actionButtonType10 = ActionButtonType.LockedPayGold;
                AppMethodBeat.o(12665);
                return actionButtonType10;
            } else {
                ActionButtonType actionButtonType11 = ActionButtonType.LockedPay;
                AppMethodBeat.o(12665);
                return actionButtonType11;
            }
        } else if (lockData.isShareLocked()) {
            if (lockData.isVideoLocked()) {
                ActionButtonType actionButtonType12 = ActionButtonType.LockedVideoOrShare;
                AppMethodBeat.o(12665);
                return actionButtonType12;
            } else if (lockData.getPayType() == 2) {
                ActionButtonType actionButtonType13 = ActionButtonType.LockedShareGold;
                AppMethodBeat.o(12665);
                return actionButtonType13;
            } else {
                ActionButtonType actionButtonType14 = ActionButtonType.LockedShare;
                AppMethodBeat.o(12665);
                return actionButtonType14;
            }
        } else if (lockData.isVideoLocked()) {
            if (lockData.getPayType() == 2) {
                ActionButtonType actionButtonType15 = ActionButtonType.LockedVideoGold;
                AppMethodBeat.o(12665);
                return actionButtonType15;
            }
            ActionButtonType actionButtonType16 = ActionButtonType.LockedVideo;
            AppMethodBeat.o(12665);
            return actionButtonType16;
        } else {
            ActionButtonType actionButtonType17 = ActionButtonType.NeedDownload;
            AppMethodBeat.o(12665);
            return actionButtonType17;
        }
    }
}
