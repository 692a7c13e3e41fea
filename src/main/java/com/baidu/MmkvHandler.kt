/*
 * Reports MMKV integrity failures to an ErrorListener and tells MMKV to discard the damaged data.
 * Code 1 marks a CRC mismatch and code 0 a file length error. Log redirection is declined, and
 * mmkvLog ignores its input.
 */
package com.baidu

import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic

class MmkvHandler(private val callback: ErrorListener) : MMKVHandler {
    override fun onMMKVCRCCheckFail(mmapId: String?): MMKVRecoverStrategic {
        callback.onError(1, "onMMKVCRCCheckFail, mmapId is $mmapId")
        return MMKVRecoverStrategic.OnErrorDiscard;
    }

    override fun onMMKVFileLengthError(mmapId: String?): MMKVRecoverStrategic {
        callback.onError(0, "onMMKVFileLengthError, mmapId is $mmapId")
        return MMKVRecoverStrategic.OnErrorDiscard
    }

    override fun wantLogRedirecting(): Boolean {
        return false
    }

    override fun mmkvLog(level: MMKVLogLevel?, file: String?, line: Int, func: String?, message: String?) {

    }
}
