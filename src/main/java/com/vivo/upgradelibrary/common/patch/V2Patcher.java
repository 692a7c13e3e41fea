/*
 * Applies a V2 patch, using the channel information embedded in the file named by config.fileName
 * when that can be read and is valid.
 */
package com.vivo.upgradelibrary.common.patch;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.ic.channelreader.ChannelReaderUtil;
import com.vivo.ic.channelunit.item.ChannalInfo;
import com.vivo.patcher.v2.PatcherV2;
import com.vivo.patcher.v2.UnsupportedChannelException;
import com.vivo.upgradelibrary.common.bean.TaskConfig;

import java.io.File;

public final class V2Patcher extends BasePatcher {

    @Override
    public final int patch(TaskConfig config) {
        AppMethodBeat.i(105657);
        int result = -99;
        File file = new File(config.fileName);
        ChannalInfo channalInfo = ChannelReaderUtil.readChannel(file, "");
        // A null or invalid channel falls back to the plain three-argument patch. A channel the
        // patcher rejects with UnsupportedChannelException yields -99 rather than a retry without
        // the channel.
        if (channalInfo != null && channalInfo.isRight()) {
            try {
                result = PatcherV2.patch(config.fileName, config.filePath, config.hash, channalInfo);
            } catch (UnsupportedChannelException e) {
                e.printStackTrace();
                result = -99;
            }
        } else {
            result = PatcherV2.patch(config.fileName, config.filePath, config.hash);
        }
        AppMethodBeat.o(105657);
        return result;
    }
}
