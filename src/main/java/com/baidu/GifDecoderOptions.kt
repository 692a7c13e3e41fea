/*
 * Holds one Glide option flag that lets image requests ask for the custom GIF decoder. It defaults
 * to false when a request does not set it.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.bumptech.glide.load.Option

class GifDecoderOptions {
    companion object {
        private val enableCustomGifDecoderOption: Option<Boolean>

        fun getEnableCustomGifDecoder(): Option<Boolean> {
            AppMethodBeat.i(55734)
            val option = enableCustomGifDecoderOption
            AppMethodBeat.o(55734)
            return option
        }

        init {
            AppMethodBeat.i(54056)
            // Option.memory keeps the value in memory only, without adding it to Glide's cache
            // key.
            val option = Option.memory("com.baidu.input.common.imageloader.glide.ImeGifOptions.EnableCustomGifDecoder", false)
            enableCustomGifDecoderOption = option
            AppMethodBeat.o(54056)
        }
    }
}
