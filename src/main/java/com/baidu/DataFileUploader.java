/*
 * Exports a local cache file, turns it into an encrypted, compressed payload, uploads it, and
 * imports what the server returns back into the cache. upload drives the flow: loadLocalPayload
 * builds the body, the enqueued callback reads the response, and handleDownloadedPayload checks
 * its header before writing it over the same ck.tmp file and importing it. Each outcome ends in
 * callback.toUI with code 32, carrying {"true"} on success or when there is nothing to send, and
 * null on failure.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class DataFileUploader {
    /**
     * upload and its failure paths skip the callback when it is null; handleDownloadedPayload
     * calls it without a check, so it must be set there.
     */
    public UiCallback callback;
    /**
     * sourceId and sourceType are passed unchanged to UploadRequests.uploadWithIds.
     */
    public int sourceId;
    public int sourceType;

    public DataFileUploader(UiCallback cb, int sourceId2, int sourceType2) {
        this.callback = cb;
        this.sourceId = sourceId2;
        this.sourceType = sourceType2;
    }

    public void upload() {
        AppMethodBeat.i(145894);
        byte[] data = loadLocalPayload();
        // A null payload covers the feature being off as well as any export, size or encoding
        // failure, and it gets the same {"true"} result as a stored download.
        if (data == null) {
            if (this.callback != null) {
                this.callback.toUI(32, new String[]{"true"});
            }
            AppMethodBeat.o(145894);
            return;
        }
        UploadRequests.uploadWithIds(this.sourceId, this.sourceType, "dy01", "ck", data).enqueue(new ResponseCallback2() {
            @Override
            public void onSuc(Object obj) {
                AppMethodBeat.i(146741);
                onResponse((okhttp3.ResponseBody) obj);
                AppMethodBeat.o(146741);
            }

            @Override
            public void onFail(int statusCode, String msg) {
                AppMethodBeat.i(146739);
                if (DataFileUploader.this.callback != null) {
                    DataFileUploader.this.callback.toUI(32, null);
                }
                AppMethodBeat.o(146739);
            }

            public void onResponse(okhttp3.ResponseBody response) {
                AppMethodBeat.i(146740);
                try {
                    // Any exception, including one thrown while writing or importing in
                    // handleDownloadedPayload, lands in the catch below and is reported as
                    // failure.
                    byte[] ori = response != null ? response.bytes() : null;
                    handleDownloadedPayload(ori);
                } catch (Exception e) {
                    if (DataFileUploader.this.callback != null) {
                        DataFileUploader.this.callback.toUI(32, null);
                    }
                }
                AppMethodBeat.o(146740);
            }
        });
        AppMethodBeat.o(145894);
    }

    // Reads the local file, converts it from UTF-16LE to UTF-8, compresses and encrypts it
    public final byte[] loadLocalPayload() {
        AppMethodBeat.i(145895);
        if (!ImeGlobal.abTestConfig.isEnabled(1839)) {
            AppMethodBeat.o(145895);
            return null;
        }
        String targetFile = FilePathManager.getInstance().getInternalCachePath("ck.tmp");
        boolean canAccess = ImeGlobal.getCacheManager().exportFile(targetFile) > 0;
        // length >> 10 is the size in whole KiB: 153,600 bytes gives 150 and passes, while 154,624
        // bytes gives 151 and is rejected.
        if (canAccess && new File(targetFile).length() >> 10 > 150) {
            canAccess = false;
        }
        if (!canAccess) {
            AppMethodBeat.o(145895);
            return null;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] data = FileUtil.readFile(targetFile, true);
            if (data == null) {
                AppMethodBeat.o(145895);
                return null;
            }
            // Skips the first two bytes of the file before decoding the rest as UTF-16LE; a file
            // shorter than two bytes makes this throw, and the catch returns null.
            byte[] ori = new String(data, 2, data.length - 2, "UTF-16LE").getBytes("UTF-8");
            data = ZipLoader.seal(ori, true);
            if (data == null) {
                AppMethodBeat.o(145895);
                return null;
            }
            baos.write(AppConfig3.cipher.AESEncrypt(data));
            data = baos.toByteArray();
            baos.close();
            AppMethodBeat.o(145895);
            return data;
        } catch (Exception e) {
            AppMethodBeat.o(145895);
            return null;
        }
    }

    // Stores the payload only if it starts with one of the two accepted header values
    public final void handleDownloadedPayload(byte[] data) throws Exception {
        AppMethodBeat.i(145896);
        // A missing body or one shorter than five bytes fails before the header is read.
        if (data == null || data.length < 5) {
            this.callback.toUI(32, null);
            AppMethodBeat.o(145896);
            return;
        }
        // Reads the first four bytes as a little-endian int, with data[0] as the lowest byte; only
        // the two values below get the file written and imported.
        int header = (data[0] & 255) | ((data[1] & 255) << 8) | ((data[2] & 255) << 16) | ((data[3] & 255) << 24);
        if (header == 1953524066 || header == 2004051042) {
            String targetFile = FilePathManager.getInstance().getInternalCachePath("ck.tmp");
            FileUtil.writeFile(targetFile, data);
            ImeGlobal.getCacheManager().importFile(targetFile);
            this.callback.toUI(32, new String[]{"true"});
            AppMethodBeat.o(145896);
            return;
        }
        this.callback.toUI(32, null);
        AppMethodBeat.o(145896);
    }
}
