/*
 * A fixed ByteNamed pair: key 0 with the name "pcmode/vivo_pcmode_hk/".
 */
package com.baidu;

public class PcModeHkProvider implements ByteNamed {

    @Override
    public byte getKey() {
        return (byte) 0;
    }

    @Override
    public String getName() {
        return "pcmode/vivo_pcmode_hk/";
    }
}
