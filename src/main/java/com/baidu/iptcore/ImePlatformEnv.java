package com.baidu.iptcore;

import com.baidu.iptcore.info.IptAppMsgInfo;

/**
 * What the input core asks of the platform while it runs: the text around the cursor in the
 * editor, the installed apps, whether cloud ads, campaigns and the AI pad may show, URL resources
 * to fetch, and notice of pad switches.
 */
public interface ImePlatformEnv {
    /** The core has switched from pad {@code before} to pad {@code after}. */
    void didEnterPad(int before, int after);

    /** The core is about to switch from pad {@code before} to pad {@code after}. */
    void willEnterPad(int before, int after);

    /** How many of the given apps are installed; marks them in place. */
    int findApp(IptAppMsgInfo[] packages);

    /** Up to {@code length} characters after the cursor. */
    String getEditAfterCursor(int length);

    /** Up to {@code length} characters before the cursor. */
    String getEditBeforeCursor(int length);

    /** The selected text. */
    String getEditSelection(int requestFlags);

    /** Up to {@code length} characters of the conversation shown in the editor. */
    String getEditTextDialogue(int length);

    /** The device's battery level. */
    int getEnergyValue();

    boolean hasInstallApp(String app);

    boolean isAllowAiPadAutoOpen(int tabid);

    boolean isAllowCloudAdShow();

    boolean isAllowCloudCampaignShow();

    boolean isAllowMinorCandHighEQShow();

    boolean isCloudCampaignFinalyShow(String camId, String app, long versionCode, long showTime, long nowTime);

    boolean isCommonTriggerFinallyShow(String app, int triggerType);

    /** Fetches the given URLs and reports back to the core's {@code callback} under {@code id}. */
    boolean requestUrlResource(String[] list, long callback, int id);
}
