/*
 * Holds bitmap compression settings that default to PNG at quality 100.
 */
package com.baidu

import android.graphics.Bitmap

class ImageCompressConfig private constructor() {
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
        private set
    var quality = 100
        private set

    class Builder {
        private val config = ImageCompressConfig()

        /**
         * build returns the same instance on every call.
         */
        fun build(): ImageCompressConfig = config
    }
}
