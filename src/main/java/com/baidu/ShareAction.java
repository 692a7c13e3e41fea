package com.baidu;

import com.baidu.input.common.share.ShareParam;

/**
 * Shows the share panel for a prepared share when the host app takes no direct share, and closes
 * it again. ShareModule2 hands one to each share it dispatches.
 */
public interface ShareAction {
    /** Shows the panel for {@code shareParam}; the chosen channel is reported to the callback. */
    void showSharePanel(ShareParam shareParam, int[] sizes, ShareCallback shareCallback);

    /** Closes the panel if it is showing. */
    void dismiss();
}
