package com.baidu.input.shopbase.repository.ad.model;

/**
 * The server's answer to the video ad function query (sapiv2/hf/pub/advfunction), as the
 * response's data.
 */
public class VideoAdFuncRemoteData {
}
