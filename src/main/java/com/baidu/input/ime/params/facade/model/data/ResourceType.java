package com.baidu.input.ime.params.facade.model.data;

/**
 * The kind of file a skin {@link Resource} names. The kind decides the file's extension (see
 * SkinResourcePaths.getResourcePath) and how the skin plays it.
 */
public enum ResourceType {
    StaticImage,
    GifImage,
    APNG,
    WebP,
    Video,
    HEVCImage,
    WavSound,
    OggSound,
    Json,
    Font
}
