package com.baidu.cesium.codec;

/**
 * What a packet decoder ({@link com.baidu.PacketDecoder}) gives back.
 */
public class DecodeResult {
}
