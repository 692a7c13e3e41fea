/*
 * Streams an HTTP response body into a file in 4 KB chunks and reports start, percent progress,
 * finish or failure to an optional callback.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import java.io.File
import okhttp3.ResponseBody
import java.io.FileOutputStream
import java.io.IOException

class FileDownloadHelper {
    companion object {
        init {
            AppMethodBeat.i(127281)
            AppMethodBeat.o(127281)
        }

        fun downloadToFile(
            responseBody: ResponseBody,
            file: File,
            progressCallback: ProgressCallback?
        ): Boolean {
            AppMethodBeat.i(127265)
            val inputStream = responseBody.byteStream()
            // If the file can't be opened, only the input is closed and the IOException
            // propagates; the callback hears nothing.
            val fileOutputStream = try {
                FileOutputStream(file)
            } catch (e: IOException) {
                inputStream.close()
                throw e
            }
            try {
                progressCallback?.onStart()
                val contentLength = responseBody.contentLength()
                val bArr = ByteArray(4096)
                var i = 0
                while (true) {
                    val read = inputStream.read(bArr)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(bArr, 0, read)
                    i += read
                    // Progress needs a known length: with 2048 of 8192 bytes read it reports 25.0.
                    // An unknown length of -1 sends no progress calls.
                    if (progressCallback != null && contentLength > 0) {
                        progressCallback.onProgress(i * 100.0f / contentLength)
                    }
                }
                fileOutputStream.flush()
                progressCallback?.onFinish()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                progressCallback?.onFail(e.toString())
                return false
            } finally {
                inputStream.close()
                fileOutputStream.close()
                AppMethodBeat.o(127265)
            }
        }
    }
}
