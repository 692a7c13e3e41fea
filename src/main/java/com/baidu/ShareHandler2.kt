/*
 * Shares a ShareParam through a chain of handlers, one each for web links, images and text. Each
 * handler checks whether the data fits its type and, if so, opens an AppSdkManager session and
 * shares. If not, it hands the same arguments to its parent. A shared resolver picks the preview
 * picture for link shares.
 */
package com.baidu

import android.content.Context
import android.text.TextUtils
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.common.share.ShareParam

abstract class ShareHandler2(private val parent: ShareHandler2?) {

    private class ShareUrlResolver {
        /**
         * Prefers thumb over image for the link preview; when both are empty it returns null, and
         * the link is then shared without a picture.
         */
        fun resolveLink(shareData: ShareParam): String? {
            AppMethodBeat.i(123178)
            val result = when {
                !TextUtils.isEmpty(shareData.thumb) -> shareData.thumb
                !TextUtils.isEmpty(shareData.image) -> shareData.image
                else -> null
            }
            AppMethodBeat.o(123178)
            return result
        }
    }

    /**
     * The first handler up the chain whose canShare passes does the share. If no handler matches
     * and there is no parent, nothing happens and the callback is never called from here.
     */
    fun share(shareInfo: ShareParam, platform: Int, context: Context, ce: ShareCallback2? = null) {
        when {
            canShare(shareInfo) -> doShare(shareInfo, platform, context, ce)
            parent != null -> parent.share(shareInfo, platform, context, ce)
        }
    }

    abstract fun canShare(shareInfo: ShareParam): Boolean

    abstract fun doShare(shareInfo: ShareParam, platform: Int, context: Context, ce: ShareCallback2?)

    class WebShareHandler(parent: ShareHandler2?) : ShareHandler2(parent) {
        override fun canShare(shareInfo: ShareParam): Boolean {
            AppMethodBeat.i(123221)
            // A link needs a url plus a title or a description; for example, a title with an empty
            // url falls through to the parent.
            val result = ((!TextUtils.isEmpty(shareInfo.title) || !TextUtils.isEmpty(shareInfo.description))
                    && !TextUtils.isEmpty(shareInfo.url))
            AppMethodBeat.o(123221)
            return result
        }

        override fun doShare(shareInfo: ShareParam, platform: Int, context: Context, ce: ShareCallback2?) {
            AppMethodBeat.i(123224)
            AppSdkManager.createSession(context).shareLink(
                platform,
                shareInfo.title,
                shareInfo.url,
                shareInfo.description,
                companion.resolveLink(shareInfo),
                ce
            )
            AppMethodBeat.o(123224)
        }
    }

    class ImageShareHandler(parent: ShareHandler2?) : ShareHandler2(parent) {
        override fun canShare(shareInfo: ShareParam): Boolean {
            AppMethodBeat.i(123190)
            // Either picture field is enough here, while the url is ignored, so a web handler
            // earlier in the chain takes precedence when its checks pass.
            val result = ((!TextUtils.isEmpty(shareInfo.image)
                    || !TextUtils.isEmpty(shareInfo.thumb)))
            AppMethodBeat.o(123190)
            return result
        }

        override fun doShare(shareInfo: ShareParam, platform: Int, context: Context, ce: ShareCallback2?) {
            AppMethodBeat.i(123196)
            // This handler prefers the full image over the thumb, which is the opposite order to
            // the link-preview resolver.
            val imagePath = when {
                !TextUtils.isEmpty(shareInfo.image) -> shareInfo.image
                else -> shareInfo.thumb
            }
            AppSdkManager.createSession(context).shareImage(platform, imagePath, ce)
            AppMethodBeat.o(123196)
        }
    }

    class TextShareHandler(parent: ShareHandler2?) : ShareHandler2(parent) {
        override fun canShare(shareInfo: ShareParam): Boolean {
            AppMethodBeat.i(123204)
            // This handler needs only a title or a description and no url or picture.
            val result = (!TextUtils.isEmpty(shareInfo.title) || !TextUtils.isEmpty(shareInfo.description))
            AppMethodBeat.o(123204)
            return result
        }

        override fun doShare(shareInfo: ShareParam, platform: Int, context: Context, ce: ShareCallback2?) {
            AppMethodBeat.i(123209)
            // When both fields are set, only the description is sent and the title is dropped.
            val text = when {
                !TextUtils.isEmpty(shareInfo.description) -> {
                    shareInfo.description
                }
                else -> {
                    shareInfo.title
                }
            }
            AppSdkManager.createSession(context).shareText(platform, text, ce)
            AppMethodBeat.o(123209)
        }
    }

    companion object {
        /**
         * One resolver instance is shared by all handler instances; it keeps no state between
         * calls.
         */
        private val companion = ShareUrlResolver()
    }
}
