/*
 * Downloads one URL into a file through a reactive chain and reports the outcome as a
 * DownloadResult. fetchResponse builds the request headers, runs the request on a background
 * executor, rejects failed or stale replies, and records the expected hash and size. saveResponse
 * then streams the body into the active file, and it appends when a partial target file already
 * exists. download checks the written file against that size and hash, copies a temp file to the
 * target when downloadToTemp is set, and delivers the result on the main executor. etagValue and
 * downloadedBytes are written during the response step and read during verification, so those
 * stages must run in that order.
 */
package com.baidu;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.imesdk.http.NetworkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DownloadTask4 {
    /**
     * Set to true by the handle that enqueue returns and read by the background write loop, hence
     * volatile. Once it is true, the copy loop stops and throwOnFailure no longer throws.
     */
    public volatile boolean cancelled;
    /**
     * When true and a resumable file exists, a server Last-Modified time later than the local
     * file's modification time fails the request.
     */
    public boolean checkLastModified;
    /**
     * Writes into tempFile instead of targetFile and copies the result to targetFile only after
     * verification. While it is set, isCachedFileValid is false, so no resume happens.
     */
    public boolean downloadToTemp;
    /**
     * Passed unchanged to verifier.fetch with each request.
     */
    public boolean cacheEnabled;
    /**
     * Supplies the If-None-Match value when useEtag is set.
     */
    public ValueProvider4<String> etagProvider;
    /**
     * Expected MD5 hex of the finished file. When it is empty and verifyLength is set,
     * fetchResponse fills it from the response ETag, with the surrounding quotes removed.
     */
    public String etagValue;
    /**
     * Allows appending to an existing targetFile; see isCachedFileValid for the full condition.
     */
    public boolean resumeEnabled;
    /**
     * Called from writeStream on the thread that writes the body, not on the main thread.
     */
    public ProgressListener progressListener;
    public File targetFile;
    public File tempFile;
    /**
     * Performs the HTTP request through fetch(cacheEnabled, url, headers), whose emitted Response
     * is handled in fetchResponse.
     */
    public ProviderRegistry2.Provider2 verifier;
    /**
     * Enables capture of the ETag and Content-Length in fetchResponse, and the size check in
     * isFileAcceptable.
     */
    public boolean verifyLength;
    public String url;
    public boolean useEtag;
    public boolean useLastModified;
    /**
     * Expected final file size: the response Content-Length plus, when resuming, the bytes already
     * on disk. It stays 0 when that header is missing or malformed, and 0 skips the size check.
     */
    public int downloadedBytes;

    /**
     * Collects settings and copies them into a new task in build. cacheEnabled defaults to true
     * and the other flags to false. The static setters near the end of the outer class set fields
     * this builder leaves alone, such as downloadToTemp, tempFile and verifier.
     */
    public static class Builder {
        public ValueProvider4<String> etagProvider;
        public ProviderRegistry2.Provider2 verifier;
        public boolean cacheEnabled = true;
        public ProgressListener progressListener;
        public boolean resumeEnabled;
        public boolean useEtag;
        public boolean useLastModified;
        public boolean downloadToTemp;
        public File tempFile;
        public String url;
        public File targetFile;
        public String etagValue;
        public boolean checkLastModified;
        public boolean verifyLength;

        public Builder() {
        }

        public Builder setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setVerifyLength(boolean verifyLength) {
            this.verifyLength = verifyLength;
            return this;
        }

        public Builder setUseLastModified(boolean enable) {
            this.useLastModified = enable;
            return this;
        }

        public Builder setUseEtag(boolean enable) {
            this.useEtag = enable;
            return this;
        }

        public Builder setResumeEnabled(boolean enable) {
            this.resumeEnabled = enable;
            return this;
        }

        public Builder setCheckLastModified(boolean enable) {
            this.checkLastModified = enable;
            return this;
        }

        public DownloadTask4.Builder setTargetFile(File targetFile) {
            this.targetFile = targetFile;
            return this;
        }

        /**
         * Stores the expected file hash into etagValue, the value isFileAcceptable compares with
         * the file's MD5.
         */
        public Builder setFileName(String etagValue) {
            this.etagValue = etagValue;
            return this;
        }

        public DownloadTask4.Builder setEtagProvider(ValueProvider4<String> provider) {
            this.etagProvider = provider;
            return this;
        }

        /**
         * A null etagProvider or verifier is replaced by the ProviderRegistry2 defaults, so
         * buildHeaders and fetchResponse can call them without null checks.
         */
        public DownloadTask4 build() {
            AppMethodBeat.i(46625);
            DownloadTask4 task = new DownloadTask4();
            task.cacheEnabled = this.cacheEnabled;
            task.progressListener = this.progressListener;
            task.resumeEnabled = this.resumeEnabled;
            task.useEtag = this.useEtag;
            task.useLastModified = this.useLastModified;
            task.downloadToTemp = this.downloadToTemp;
            task.tempFile = this.tempFile;
            task.url = this.url;
            task.targetFile = this.targetFile;
            task.etagValue = this.etagValue;
            task.useLastModified = this.useLastModified;
            task.checkLastModified = this.checkLastModified;
            task.verifyLength = this.verifyLength;
            task.etagProvider = this.etagProvider == null ? ProviderRegistry2.getStringSource() : this.etagProvider;
            task.verifier = this.verifier == null ? ProviderRegistry2.getProvider() : this.verifier;
            AppMethodBeat.o(46625);
            return task;
        }
    }

    /**
     * Immutable outcome of one download. success is false when the write, the verification or the
     * copy reported false.
     */
    public static class DownloadResult {
        public final boolean success;
        public final String url;
        public final File targetFile;

        public DownloadResult(boolean success, String url, File targetFile) {
            this.success = success;
            this.url = url;
            this.targetFile = targetFile;
        }

        public File getTargetFile() {
            return this.targetFile;
        }

        public String getUrl() {
            return this.url;
        }

        public boolean isSuccess() {
            return this.success;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(42327);
            String result = "Result{success=" + this.success + ", url='" + this.url + '\'' + ", targetFile=" + this.targetFile + '}';
            AppMethodBeat.o(42327);
            return result;
        }
    }

    public DownloadTask4() {
        this.cancelled = false;
    }

    /**
     * The file that is written and checked. Each call reads the current downloadToTemp flag, so
     * changing that flag mid-download changes which file later steps look at.
     */
    public File getActiveFile() {
        return this.downloadToTemp ? this.tempFile : this.targetFile;
    }

    // A download can be resumed when it goes straight to an already existing target file.
    public final boolean isCachedFileValid() {
        AppMethodBeat.i(45498);
        boolean valid = false;
        // The check reads the file system at each call: buildHeaders, fetchResponse and download
        // each evaluate it again and can get different answers once fetchResponse deletes the
        // file.
        if (!this.downloadToTemp && this.resumeEnabled && this.targetFile != null && this.targetFile.exists()) {
            valid = true;
        }

        AppMethodBeat.o(45498);
        return valid;
    }

    public final ApiCall<DownloadTask4.DownloadResult> download() {
        AppMethodBeat.i(45394);
        final File file = this.getActiveFile();
        // Whether to append is fixed here, before the request is sent. If the server then answers
        // without 206, fetchResponse deletes the partial file, so the append starts on an empty
        // file.
        ApiCall<Boolean> task = this.saveResponse(this.fetchResponse(), file.getAbsolutePath(), this.isCachedFileValid());
        ApiCall checked;
        // In temp mode a written and verified temp file is copied to the target, and the copy's
        // own success becomes the emitted value.
        if (this.downloadToTemp) {
            checked = task.flatMap(new ApiFunction() {
                public ApiCall<Boolean> mapBoolean(Boolean apply) throws Exception {
                    AppMethodBeat.i(47688);
                    ApiCall apiCall;
                    // A false write (short body, cancellation or I/O error) raises a
                    // NetworkException unless the task is cancelled. When cancelled, false is
                    // emitted instead.
                    if (!apply) {
                        DownloadTask4.throwOnFailure(DownloadTask4.this, 36610, "file download error");
                        apiCall = ObservableWrapper.wrap(Observable.just(false));
                        AppMethodBeat.o(47688);
                        return apiCall;
                    } else if (!DownloadTask4.verifyFile(DownloadTask4.this, file, DownloadTask4.getEtagValue(DownloadTask4.this), DownloadTask4.getDownloadedBytes(DownloadTask4.this))) {
                        DownloadTask4.throwOnFailure(DownloadTask4.this, 36611, "file verify error");
                        apiCall = ObservableWrapper.wrap(Observable.just(false));
                        AppMethodBeat.o(47688);
                        return apiCall;
                    } else {
                        apiCall = DownloadTask4.moveFile(DownloadTask4.this, DownloadTask4.getTempFile(DownloadTask4.this), DownloadTask4.getTargetFile(DownloadTask4.this));
                        AppMethodBeat.o(47688);
                        return apiCall;
                    }
                }

                @Override
                public Object apply(Object value) throws Exception {
                    AppMethodBeat.i(47692);
                    ApiCall<Boolean> apiCall = this.mapBoolean((Boolean) value);
                    AppMethodBeat.o(47692);
                    return apiCall;
                }
            });
            if (Looper.myLooper() != Looper.getMainLooper()) {
                checked.subscribeOn(ThreadPool2.getMainExecutor());
            }
        } else {
            // Without a temp file the body already sits in its final place, so passing both checks
            // just emits true.
            checked = task.flatMap(new ApiFunction() {
                public ApiCall<Boolean> mapBoolean(Boolean apply) throws Exception {
                    AppMethodBeat.i(49102);
                    ApiCall apiCall;
                    if (!apply) {
                        DownloadTask4.throwOnFailure(DownloadTask4.this, 36610, "file download error");
                        apiCall = ObservableWrapper.wrap(Observable.just(false));
                        AppMethodBeat.o(49102);
                        return apiCall;
                    } else if (!DownloadTask4.verifyFile(DownloadTask4.this, file, DownloadTask4.getEtagValue(DownloadTask4.this), DownloadTask4.getDownloadedBytes(DownloadTask4.this))) {
                        DownloadTask4.throwOnFailure(DownloadTask4.this, 36611, "file verify error");
                        apiCall = ObservableWrapper.wrap(Observable.just(false));
                        AppMethodBeat.o(49102);
                        return apiCall;
                    } else {
                        apiCall = ObservableWrapper.wrap(Observable.just(true));
                        AppMethodBeat.o(49102);
                        return apiCall;
                    }
                }

                @Override
                public Object apply(Object value) throws Exception {
                    AppMethodBeat.i(49106);
                    ApiCall<Boolean> apiCall = this.mapBoolean((Boolean) value);
                    AppMethodBeat.o(49106);
                    return apiCall;
                }
            });
        }

        // Turns the boolean into a DownloadResult and delivers it through the main executor.
        ApiCall<DownloadTask4.DownloadResult> resultCall = checked.map(new ApiFunction() {
            public DownloadTask4.DownloadResult mapResult(Boolean apply) {
                AppMethodBeat.i(40466);
                // The temp file is deleted whether or not the copy succeeded. This runs only for
                // values that reached this map without an exception.
                if (DownloadTask4.isDownloadToTemp(DownloadTask4.this)) {
                    FileUtils8.forceDelete(DownloadTask4.getTempFile(DownloadTask4.this));
                }

                DownloadTask4.DownloadResult result = new DownloadTask4.DownloadResult(apply, DownloadTask4.getUrl(DownloadTask4.this), DownloadTask4.getTargetFile(DownloadTask4.this));
                AppMethodBeat.o(40466);
                return result;
            }

            @Override
            public Object apply(Object value) throws Exception {
                AppMethodBeat.i(40472);
                DownloadTask4.DownloadResult result = this.mapResult((Boolean) value);
                AppMethodBeat.o(40472);
                return result;
            }
        }).observeOn(ThreadPool2.getMainExecutor());
        AppMethodBeat.o(45394);
        return resultCall;
    }

    /**
     * A null file is never a match. A null expected value matches any non-null file. Otherwise the
     * value is compared case-insensitively with the file's MD5 string, so "ABC" and "abc" are
     * equal.
     */
    public static boolean isHashMatch(File file, String value) {
        AppMethodBeat.i(45402);
        boolean valid = false;
        if (file != null) {
            if (value == null || value.equalsIgnoreCase(Md5Utils2.fileMd5(file))) {
                valid = true;
            }
        }

        AppMethodBeat.o(45402);
        return valid;
    }

    /**
     * Applies two checks. First, with verifyLength set, a positive expected size and a non-empty
     * hash, the file must have exactly that size and that hash. For example, an expected 10000
     * bytes and a 9990-byte file gives false. Second, the file is accepted when the task's
     * etagValue is empty or its MD5 matches.
     */
    public final boolean isFileAcceptable(File file, String etagValue, int downloadedBytes) {
        AppMethodBeat.i(45418);
        if (this.verifyLength && file != null && downloadedBytes > 0 && !TextUtils.isEmpty(etagValue) && (downloadedBytes != file.length() || !isHashMatch(file, etagValue))) {
            AppMethodBeat.o(45418);
            return false;
        } else {
            // Reached when the size check passed or was skipped, for example with downloadedBytes
            // 0 after a missing Content-Length. Only the hash decides here.
            boolean acceptable = TextUtils.isEmpty(this.etagValue) || isHashMatch(file, this.etagValue);
            AppMethodBeat.o(45418);
            return acceptable;
        }
    }

    /**
     * Any exception from the copy is reported as false, never rethrown. The source file is left in
     * place for download's final map to delete.
     */
    public final ApiCall<Boolean> copyFileOrDirectory(File src, File dest) {
        AppMethodBeat.i(45425);
        boolean result = false;

        try {
            FileUtils8.copyFileOrDirectory(src, dest);
            result = true;
        } catch (Exception e) {
            // a failed copy is reported as false
        }

        ApiCall<Boolean> apiCall = ObservableWrapper.wrap(Observable.just(result));
        AppMethodBeat.o(45425);
        return apiCall;
    }

    /**
     * Each emitted body is written by writeToFile on the thread the source emits on, which
     * fetchResponse sets to the background executor.
     */
    public final ApiCall<Boolean> saveResponse(ApiCall<ResponseBody> source, final String path, final boolean append) {
        AppMethodBeat.i(45430);
        ApiCall<Boolean> apiCall = source.flatMap(new ApiFunction() {
            public ApiCall<Boolean> mapBody(ResponseBody apply) {
                AppMethodBeat.i(40488);
                ApiCall result = DownloadTask4.writeToFile(DownloadTask4.this, apply, path, append);
                AppMethodBeat.o(40488);
                return result;
            }

            @Override
            public Object apply(Object value) throws Exception {
                AppMethodBeat.i(40492);
                ApiCall<Boolean> result = this.mapBody((ResponseBody) value);
                AppMethodBeat.o(40492);
                return result;
            }
        });
        AppMethodBeat.o(45430);
        return apiCall;
    }

    /**
     * The write runs synchronously when this is called, and the resulting boolean is then wrapped
     * as a one-value call.
     */
    public final ApiCall<Boolean> writeToFile(ResponseBody body, String path, boolean append) {
        AppMethodBeat.i(45440);
        ApiCall<Boolean> apiCall = ObservableWrapper.wrap(Observable.just(Boolean.valueOf(this.writeStream(body, path, append))));
        AppMethodBeat.o(45440);
        return apiCall;
    }

    public final boolean writeStream(ResponseBody body, String path, boolean append) {
        AppMethodBeat.i(45487);
        // A reply without a body, or one that a cancelled failure check let through as null,
        // counts as a failed write.
        if (body == null) {
            AppMethodBeat.o(45487);
            return false;
        } else {
            InputStream input = null;
            FileOutputStream output = null;

            try {
                File activeFile = new File(path);
                input = body.byteStream();
                // With append true, the new bytes follow the existing content of the partial file.
                output = FileUtils8.openOutputStream(activeFile, append);
                boolean result;
                if (input == null || output == null) {
                    result = false;
                    return result;
                }

                // contentLength is -1 when the size is unknown, and available() counts only the
                // bytes readable without blocking. The larger of the two serves as the progress
                // total.
                long length = body.contentLength();
                long streamLength = (long) input.available();
                long total = 0L;
                byte[] buffer = new byte[16384];
                int progressRate = 0;

                int read;
                // Cancellation is checked before each read, so stop takes effect within one 16 KiB
                // buffer.
                while (!this.cancelled && (read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    total += (long) read;
                    long target = Math.max(length, streamLength);
                    if (target > 0L) {
                        // A callback fires only when the whole percentage rises. With a target of
                        // 200000, the first 16384-byte chunk gives 8 percent and triggers one
                        // call, so there are at most about 100 calls.
                        int currentRate = (int) (100L * total / target);
                        if (currentRate > progressRate) {
                            progressRate = currentRate;
                            if (this.progressListener != null) {
                                this.progressListener.onProgress(total, target, total == target);
                            }
                        }
                    }
                }

                // A final report is always sent when the total is known, even after cancellation
                // or with no percentage change. Its last argument is true only if every expected
                // byte arrived.
                long target = Math.max(length, streamLength);
                if (target > 0L && this.progressListener != null) {
                    this.progressListener.onProgress(total, target, total == target);
                }

                // With a length of 5000, success needs exactly 5000 bytes written; cancelling at
                // 3000 gives false. With an unknown length (-1), success means only "not
                // cancelled". When resuming, length is just the remaining part, which matches the
                // bytes written in this call.
                result = length > 0L ? total == length : !this.cancelled;
                return result;
            } catch (Exception e) {
                // Any exception is logged through reportError and yields false. The finally block
                // closes both streams on every path.
                this.reportError(e, path);
            } finally {
                IoUtils4.closeQuietly(input);
                IoUtils4.closeQuietly(output);
            }

            return false;
        }
    }

    /**
     * Builds a JSON record and adds it to RequestTimeLogger. The caller passes the file path, so
     * the url field holds that path.
     */
    public final void reportError(Throwable e, String url) {
        AppMethodBeat.i(45516);
        try {
            JSONObject temp = new JSONObject();
            temp.put("dms", 0);
            // Only the exception's cause is inspected. A cause whose text names ENOSPC, the POSIX
            // "no space left on device" error, gets one errno and everything else gets the other.
            if (e.getCause() != null && e.getCause().toString().contains("ENOSPC")) {
                temp.put("errno", 1005);
            } else {
                temp.put("errno", 1999);
            }

            temp.put("status", 0);
            temp.put("url", url);
            RequestTimeLogger.getInstance().addRecord(0, temp.toString());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        AppMethodBeat.o(45516);
    }

    /**
     * Static bridge so the anonymous functions in download and fetchResponse can raise failures
     * for this task.
     */
    public static void throwOnFailure(DownloadTask4 task, int errCode, String errMsg) throws Exception {
        AppMethodBeat.i(45601);
        task.throwOnFailure(errCode, errMsg);
        AppMethodBeat.o(45601);
    }

    // Failures are only raised while the task has not been cancelled.
    public final void throwOnFailure(int errNo, String error) throws Exception {
        AppMethodBeat.i(45522);
        // When cancelled, it returns normally and the caller continues with its fallback value.
        if (!this.cancelled) {
            NetworkException exception = new NetworkException(errNo, error);
            AppMethodBeat.o(45522);
            throw exception;
        }
        AppMethodBeat.o(45522);
    }

    public final ApiCall<ResponseBody> fetchResponse() {
        AppMethodBeat.i(45531);
        Map<String, String> headers = this.buildHeaders();
        // The request runs on a background thread, and its answer is read on a background thread too.
        ApiCall<ResponseBody> apiCall = ObservableWrapper.wrap(this.verifier.fetch(this.cacheEnabled, this.url, headers)).subscribeOn(ThreadPool2.getBackgroundExecutor()).observeOn(ThreadPool2.getBackgroundExecutor()).flatMap(new ApiFunction() {
            public ApiCall<ResponseBody> mapResponse(Response<ResponseBody> response) throws Exception {
                AppMethodBeat.i(52222);
                ApiCall apiCall;
                // A reply outside the 2xx range fails with the HTTP status code and message as the
                // error number and text.
                if (!response.isSuccessful()) {
                    DownloadTask4.throwOnFailure(DownloadTask4.this, response.code(), response.message());
                    apiCall = ObservableWrapper.wrap(Observable.just((Object) null));
                    AppMethodBeat.o(52222);
                    return apiCall;
                } else {
                    // Checked only when resuming. For example, a local file modified at 1000 ms
                    // and a server Last-Modified of 2000 ms fails. A missing local file has
                    // lastModified 0, so the check is skipped.
                    if (DownloadTask4.checkCacheValid(DownloadTask4.this) && DownloadTask4.isCheckLastModified(DownloadTask4.this) && response != null && response.headers() != null) {
                        Date lm = response.headers().getDate("Last-Modified");
                        if (lm != null) {
                            long lastModify = lm.getTime();
                            long localLastModify = DownloadTask4.this.getActiveFile().lastModified();
                            if (localLastModify > 0L && localLastModify < lastModify) {
                                DownloadTask4.throwOnFailure(DownloadTask4.this, 36609, "file modify error");
                                apiCall = ObservableWrapper.wrap(Observable.just((Object) null));
                                AppMethodBeat.o(52222);
                                return apiCall;
                            }
                        }
                    }

                    // Any reply other than 206 Partial Content while a partial file exists carries
                    // the whole body. The partial file is deleted first so the full copy is not
                    // appended after the stale bytes.
                    if (response.code() != 206 && DownloadTask4.checkCacheValid(DownloadTask4.this)) {
                        FileUtils8.forceDelete(DownloadTask4.this.getActiveFile());
                    }

                    if (DownloadTask4.isVerifyLength(DownloadTask4.this)) {
                        // The server ETag becomes the expected hash only when the caller did not
                        // supply one.
                        if (TextUtils.isEmpty(DownloadTask4.getEtagValue(DownloadTask4.this))) {
                            DownloadTask4.setEtagValue(DownloadTask4.this, response.headers().get("ETag"));
                            // strip the surrounding quotes of the ETag
                            if (!TextUtils.isEmpty(DownloadTask4.getEtagValue(DownloadTask4.this)) && DownloadTask4.getEtagValue(DownloadTask4.this).indexOf("\"") == 0 && DownloadTask4.getEtagValue(DownloadTask4.this).lastIndexOf("\"") == DownloadTask4.getEtagValue(DownloadTask4.this).length() - 1) {
                                DownloadTask4 task = DownloadTask4.this;
                                // For example, "\"abc\"" becomes "abc" before it is compared with
                                // the file's MD5.
                                DownloadTask4.setEtagValue(task, DownloadTask4.getEtagValue(task).substring(1, DownloadTask4.getEtagValue(DownloadTask4.this).length() - 1));
                            }
                        }

                        try {
                            // For example, a 3000-byte partial file and a 206 reply with
                            // Content-Length 7000 give an expected size of 10000.
                            DownloadTask4.setDownloadedBytes(DownloadTask4.this, Integer.parseInt(response.headers().get("Content-Length")));
                            // After a non-206 reply the deletion above removed the file, so this
                            // check is false and nothing is added.
                            if (DownloadTask4.checkCacheValid(DownloadTask4.this)) {
                                File file = DownloadTask4.this.getActiveFile();
                                if (file != null && file.exists()) {
                                    DownloadTask4.addDownloadedBytes(DownloadTask4.this, DownloadTask4.this.getActiveFile().length());
                                }
                            }
                        } catch (Exception e) {
                            // a missing or malformed Content-Length leaves the length unchecked
                        }
                    }

                    // The body moves on to saveResponse, which writes it into the active file.
                    apiCall = ObservableWrapper.wrap(Observable.just(response.body()));
                    AppMethodBeat.o(52222);
                    return apiCall;
                }
            }

            @Override
            public Object apply(Object value) throws Exception {
                AppMethodBeat.i(52225);
                ApiCall<ResponseBody> result = this.mapResponse((Response<ResponseBody>) value);
                AppMethodBeat.o(52225);
                return result;
            }
        });
        AppMethodBeat.o(45531);
        return apiCall;
    }

    /**
     * The long length is added and the sum is narrowed back to int.
     */
    public static int addDownloadedBytes(DownloadTask4 task, long cLoaded) {
        return task.downloadedBytes = (int) ((long) task.downloadedBytes + cLoaded);
    }

    public static String setEtagValue(DownloadTask4 task, String value) {
        return task.etagValue = value;
    }

    public static String getEtagValue(DownloadTask4 task) {
        return task.etagValue;
    }

    public static boolean isVerifyLength(DownloadTask4 task) {
        return task.verifyLength;
    }

    public static int setDownloadedBytes(DownloadTask4 task, int downloadedBytesCount) {
        return task.downloadedBytes = downloadedBytesCount;
    }

    public static int getDownloadedBytes(DownloadTask4 task) {
        return task.downloadedBytes;
    }

    /**
     * Evaluates isCachedFileValid again on each call, so the result reflects the file's current
     * state rather than the state at the start.
     */
    public static boolean checkCacheValid(DownloadTask4 task) {
        AppMethodBeat.i(45626);
        boolean valid = task.isCachedFileValid();
        AppMethodBeat.o(45626);
        return valid;
    }

    public static File getTargetFile(DownloadTask4 task) {
        return task.targetFile;
    }

    public static String getUrl(DownloadTask4 task) {
        return task.url;
    }

    public static File getTempFile(DownloadTask4 task) {
        return task.tempFile;
    }

    public static boolean isDownloadToTemp(DownloadTask4 task) {
        return task.downloadToTemp;
    }

    public static boolean isCheckLastModified(DownloadTask4 task) {
        return task.checkLastModified;
    }

    /**
     * Arguments are the file to check, the expected hash and the expected size, passed on to
     * isFileAcceptable.
     */
    public static boolean verifyFile(DownloadTask4 task, File file, String string, int integer) {
        AppMethodBeat.i(45610);
        boolean result = task.isFileAcceptable(file, string, integer);
        AppMethodBeat.o(45610);
        return result;
    }

    /**
     * Copies rather than moves: the source stays until download's final map deletes the temp file.
     */
    public static ApiCall moveFile(DownloadTask4 task, File file, File file1) {
        AppMethodBeat.i(45614);
        ApiCall<Boolean> result = task.copyFileOrDirectory(file, file1);
        AppMethodBeat.o(45614);
        return result;
    }

    /**
     * Static bridge used by saveResponse's anonymous function.
     */
    public static ApiCall writeToFile(DownloadTask4 task, ResponseBody body, String path, boolean append) {
        AppMethodBeat.i(45622);
        ApiCall<Boolean> result = task.writeToFile(body, path, append);
        AppMethodBeat.o(45622);
        return result;
    }

    /**
     * Headers are built once per fetchResponse call, before the request is sent.
     */
    public final Map<String, String> buildHeaders() {
        AppMethodBeat.i(45537);
        HeaderBuilder builder = new HeaderBuilder();
        if (this.isCachedFileValid()) {
            // Resuming implies downloadToTemp is false, so the offset is the length of the target
            // file that writeStream will append to.
            builder.setResumeOffset(this.targetFile.length());
        }

        if (this.useEtag) {
            // The value is taken from the provider at request time, not from the etagValue field.
            builder.setIfNoneMatch(this.etagProvider.get());
        }

        Map<String, String> headers = builder.build();
        AppMethodBeat.o(45537);
        return headers;
    }

    /**
     * These static setters can change a task after build, including fields that Builder has no
     * setter for.
     */
    public static boolean setUseEtag(DownloadTask4 task, boolean enable) {
        return task.useEtag = enable;
    }

    public static boolean setUseLastModified(DownloadTask4 task, boolean enable) {
        return task.useLastModified = enable;
    }

    public static boolean setVerifyLength(DownloadTask4 task, boolean enable) {
        return task.verifyLength = enable;
    }

    public static boolean setCheckLastModified(DownloadTask4 task, boolean enable) {
        return task.checkLastModified = enable;
    }

    public static boolean setDownloadToTemp(DownloadTask4 task, boolean enable) {
        return task.downloadToTemp = enable;
    }

    public static boolean setResumeEnabled(DownloadTask4 task, boolean enable) {
        return task.resumeEnabled = enable;
    }

    public static File setTempFile(DownloadTask4 task, File file) {
        return task.tempFile = file;
    }

    public static String setUrl(DownloadTask4 task, String param) {
        return task.url = param;
    }

    public static File setTargetFile(DownloadTask4 task, File targetFile) {
        return task.targetFile = targetFile;
    }

    public static ValueProvider4 setEtagProvider(DownloadTask4 task, ValueProvider4 value) {
        return task.etagProvider = value;
    }

    public static ProviderRegistry2.Provider2 setVerifier(DownloadTask4 task, ProviderRegistry2.Provider2 value) {
        return task.verifier = value;
    }

    public static ProgressListener setProgressListener(DownloadTask4 task, ProgressListener value) {
        return task.progressListener = value;
    }

    public static boolean setCacheEnabled(DownloadTask4 task, boolean value) {
        return task.cacheEnabled = value;
    }

    /**
     * Subscribing starts the download right away. The returned handle wraps that subscription.
     */
    public Pausable enqueue(final ResponseCallback2<DownloadTask4.DownloadResult> callback) {
        AppMethodBeat.i(45396);
        final Pausable pausable = this.download().subscribe(callback);
        Pausable result = new Pausable() {
            @Override
            public void stop() {
                AppMethodBeat.i(47015);
                // The flag is set before the subscription stops, so a write loop still running on
                // the background thread ends, and later failure checks emit fallback values
                // instead of throwing.
                DownloadTask4.setCancelled(DownloadTask4.this, true);
                pausable.stop();
                AppMethodBeat.o(47015);
            }

            @Override
            public boolean isActive() {
                AppMethodBeat.i(47018);
                boolean active = pausable.isActive();
                AppMethodBeat.o(47018);
                return active;
            }
        };
        AppMethodBeat.o(45396);
        return result;
    }

    /**
     * Used by the stop handle from enqueue; setting it back to false re-enables failure
     * exceptions.
     */
    public static boolean setCancelled(DownloadTask4 task, boolean value) {
        return task.cancelled = value;
    }
}
