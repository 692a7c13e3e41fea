package com.baidu;

import android.os.Looper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.network.NetworkException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DownloadTask2 {
    public volatile boolean cancelled;
    public boolean checkLastModified;
    public boolean downloadToTemp;
    public boolean cacheEnabled;
    public ValueProvider4<String> etagProvider;
    public String etagValue;
    public boolean resumeEnabled;
    public ProgressListener progressListener;
    public File targetFile;
    public File tempFile;
    public Flywheel2.Provider2 verifier;
    public boolean verifyLength;
    public String url;
    public boolean useEtag;
    public boolean useLastModified;
    public int downloadedBytes;

    public static class Builder {
        public ValueProvider4<String> etagProvider;
        public Flywheel2.Provider2 verifier;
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

        public DownloadTask2.Builder setTargetFile(File targetFile) {
            this.targetFile = targetFile;
            return this;
        }

        public Builder setFileName(String etagValue) {
            this.etagValue = etagValue;
            return this;
        }

        public DownloadTask2.Builder setEtagProvider(ValueProvider4<String> provider) {
            this.etagProvider = provider;
            return this;
        }

        public DownloadTask2 build() {
            AppMethodBeat.i(46625);
            DownloadTask2 task = new DownloadTask2();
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
            task.etagProvider = this.etagProvider == null ? Flywheel2.defaultEtagProvider() : this.etagProvider;
            task.verifier = this.verifier == null ? Flywheel2.poll2() : this.verifier;
            AppMethodBeat.o(46625);
            return task;
        }
    }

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

    public DownloadTask2() {
        this.cancelled = false;
    }

    public File getActiveFile() {
        return this.downloadToTemp ? this.tempFile : this.targetFile;
    }

    // A download can be resumed when it goes straight to an already existing target file.
    public final boolean isCachedFileValid() {
        AppMethodBeat.i(45498);
        boolean valid = false;
        if (!this.downloadToTemp && this.resumeEnabled && this.targetFile != null && this.targetFile.exists()) {
            valid = true;
        }

        AppMethodBeat.o(45498);
        return valid;
    }

    public final ApiCall<DownloadTask2.DownloadResult> download() {
        AppMethodBeat.i(45394);
        final File file = this.getActiveFile();
        ApiCall<Boolean> task = this.saveResponse(this.fetchResponse(), file.getAbsolutePath(), this.isCachedFileValid());
        ApiCall checked;
        if (this.downloadToTemp) {
            checked = task.flatMap(new ResultMapper() {
                public ApiCall<Boolean> mapBoolean(Boolean apply) throws Exception {
                    AppMethodBeat.i(47688);
                    ApiCall apiCall;
                    if (!apply) {
                        DownloadTask2.throwOnFailure(DownloadTask2.this, 36610, "file download error");
                        apiCall = ObservableWrapper.wrap(Observable3.just(false));
                        AppMethodBeat.o(47688);
                        return apiCall;
                    } else if (!DownloadTask2.verifyFile(DownloadTask2.this, file, DownloadTask2.getEtagValue(DownloadTask2.this), DownloadTask2.getDownloadedBytes(DownloadTask2.this))) {
                        DownloadTask2.throwOnFailure(DownloadTask2.this, 36611, "file verify error");
                        apiCall = ObservableWrapper.wrap(Observable3.just(false));
                        AppMethodBeat.o(47688);
                        return apiCall;
                    } else {
                        apiCall = DownloadTask2.moveFile(DownloadTask2.this, DownloadTask2.getTempFile(DownloadTask2.this), DownloadTask2.getTargetFile(DownloadTask2.this));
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
            checked = task.flatMap(new ResultMapper() {
                public ApiCall<Boolean> mapBoolean(Boolean apply) throws Exception {
                    AppMethodBeat.i(49102);
                    ApiCall apiCall;
                    if (!apply) {
                        DownloadTask2.throwOnFailure(DownloadTask2.this, 36610, "file download error");
                        apiCall = ObservableWrapper.wrap(Observable3.just(false));
                        AppMethodBeat.o(49102);
                        return apiCall;
                    } else if (!DownloadTask2.verifyFile(DownloadTask2.this, file, DownloadTask2.getEtagValue(DownloadTask2.this), DownloadTask2.getDownloadedBytes(DownloadTask2.this))) {
                        DownloadTask2.throwOnFailure(DownloadTask2.this, 36611, "file verify error");
                        apiCall = ObservableWrapper.wrap(Observable3.just(false));
                        AppMethodBeat.o(49102);
                        return apiCall;
                    } else {
                        apiCall = ObservableWrapper.wrap(Observable3.just(true));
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

        ApiCall<DownloadTask2.DownloadResult> resultCall = checked.map(new ResultMapper() {
            public DownloadTask2.DownloadResult mapResult(Boolean apply) {
                AppMethodBeat.i(40466);
                if (DownloadTask2.isDownloadToTemp(DownloadTask2.this)) {
                    FileUtils8.forceDelete(DownloadTask2.getTempFile(DownloadTask2.this));
                }

                DownloadTask2.DownloadResult result = new DownloadTask2.DownloadResult(apply, DownloadTask2.getUrl(DownloadTask2.this), DownloadTask2.getTargetFile(DownloadTask2.this));
                AppMethodBeat.o(40466);
                return result;
            }

            @Override
            public Object apply(Object value) throws Exception {
                AppMethodBeat.i(40472);
                DownloadTask2.DownloadResult result = this.mapResult((Boolean) value);
                AppMethodBeat.o(40472);
                return result;
            }
        });
        AppMethodBeat.o(45394);
        return resultCall;
    }

    public static boolean isHashMatch(File file, String value) {
        AppMethodBeat.i(45402);
        boolean valid = false;
        if (file != null) {
            if (value == null || value.equalsIgnoreCase(HashUtil.toHex(HashUtil.hashFile(file)))) {
                valid = true;
            }
        }

        AppMethodBeat.o(45402);
        return valid;
    }

    public final boolean isFileAcceptable(File file, String etagValue, int downloadedBytes) {
        AppMethodBeat.i(45418);
        if (this.verifyLength && file != null && downloadedBytes > 0 && !TextUtils.isEmpty(etagValue) && (downloadedBytes != file.length() || !isHashMatch(file, etagValue))) {
            AppMethodBeat.o(45418);
            return false;
        } else {
            boolean acceptable = TextUtils.isEmpty(this.etagValue) || isHashMatch(file, this.etagValue);
            AppMethodBeat.o(45418);
            return acceptable;
        }
    }

    public final ApiCall<Boolean> copyFileOrDirectory(File src, File dest) {
        AppMethodBeat.i(45425);
        boolean result = false;

        try {
            FileUtils8.copyFileOrDirectory(src, dest);
            result = true;
        } catch (Exception e) {
            // a failed copy is reported as false
        }

        ApiCall<Boolean> apiCall = ObservableWrapper.wrap(Observable3.just(result));
        AppMethodBeat.o(45425);
        return apiCall;
    }

    public final ApiCall<Boolean> saveResponse(ApiCall<ResponseBody> source, final String path, final boolean append) {
        AppMethodBeat.i(45430);
        ApiCall<Boolean> apiCall = source.flatMap(new ResultMapper() {
            public ApiCall<Boolean> mapBody(ResponseBody apply) {
                AppMethodBeat.i(40488);
                ApiCall result = DownloadTask2.writeToFile(DownloadTask2.this, apply, path, append);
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

    public final ApiCall<Boolean> writeToFile(ResponseBody body, String path, boolean append) {
        AppMethodBeat.i(45440);
        ApiCall<Boolean> apiCall = ObservableWrapper.wrap(Observable3.just(Boolean.valueOf(this.writeStream(body, path, append))));
        AppMethodBeat.o(45440);
        return apiCall;
    }

    public final boolean writeStream(ResponseBody body, String path, boolean append) {
        AppMethodBeat.i(45487);
        if (body == null) {
            AppMethodBeat.o(45487);
            return false;
        } else {
            InputStream input = null;
            FileOutputStream output = null;

            try {
                File activeFile = new File(path);
                input = body.byteStream();
                output = FileUtils8.openOutputStream(activeFile, append);
                boolean result;
                if (input == null || output == null) {
                    result = false;
                    return result;
                }

                long length = body.contentLength();
                long streamLength = (long) input.available();
                long total = 0L;
                byte[] buffer = new byte[16384];
                int progressRate = 0;

                int read;
                while (!this.cancelled && (read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    total += (long) read;
                    long target = Math.max(length, streamLength);
                    if (target > 0L) {
                        int currentRate = (int) (100L * total / target);
                        if (currentRate > progressRate) {
                            progressRate = currentRate;
                            if (this.progressListener != null) {
                                this.progressListener.onProgress(total, target, total == target);
                            }
                        }
                    }
                }

                long target = Math.max(length, streamLength);
                if (target > 0L && this.progressListener != null) {
                    this.progressListener.onProgress(total, target, total == target);
                }

                result = total == target;
                return result;
            } catch (Exception e) {
                this.reportError(e, path);
            } finally {
                IoUtils4.closeQuietly(input);
                IoUtils4.closeQuietly(output);
            }

            return false;
        }
    }

    public final void reportError(Throwable e, String url) {
        AppMethodBeat.i(45516);
        try {
            JSONObject temp = new JSONObject();
            temp.put("dms", 0);
            if (e.getCause() != null && e.getCause().toString().contains("ENOSPC")) {
                temp.put("errno", 1005);
            } else {
                temp.put("errno", 1999);
            }

            temp.put("status", 0);
            temp.put("url", url);
            ProviderRegistry2.getInstance().addRecord(0, temp.toString());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        AppMethodBeat.o(45516);
    }

    public static void throwOnFailure(DownloadTask2 task, int errCode, String errMsg) throws Exception {
        AppMethodBeat.i(45601);
        task.throwOnFailure(errCode, errMsg);
        AppMethodBeat.o(45601);
    }

    // Failures are only raised while the task has not been cancelled.
    public final void throwOnFailure(int errNo, String error) throws Exception {
        AppMethodBeat.i(45522);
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
        ApiCall<ResponseBody> apiCall = ApiCallAdapter.adapt(this.verifier.fetch(this.cacheEnabled, this.url, headers)).observeOn(ThreadPool2.getMainExecutor()).flatMap(new ResultMapper() {
            public ApiCall<ResponseBody> mapResponse(Response2<ResponseBody> response) throws Exception {
                AppMethodBeat.i(52222);
                ApiCall apiCall;
                if (!response.isSuccessful()) {
                    DownloadTask2.throwOnFailure(DownloadTask2.this, response.code(), response.message());
                    apiCall = ObservableWrapper.wrap(Observable3.just((Object) null));
                    AppMethodBeat.o(52222);
                    return apiCall;
                } else {
                    if (DownloadTask2.checkCacheValid(DownloadTask2.this) && DownloadTask2.isCheckLastModified(DownloadTask2.this) && response != null && response.headers() != null) {
                        Date lm = response.headers().getDate("Last-Modified");
                        if (lm != null) {
                            long lastModify = lm.getTime();
                            long localLastModify = DownloadTask2.this.getActiveFile().lastModified();
                            if (localLastModify > 0L && localLastModify < lastModify) {
                                DownloadTask2.throwOnFailure(DownloadTask2.this, 36609, "file modify error");
                                apiCall = ObservableWrapper.wrap(Observable3.just((Object) null));
                                AppMethodBeat.o(52222);
                                return apiCall;
                            }
                        }
                    }

                    if (DownloadTask2.isVerifyLength(DownloadTask2.this)) {
                        if (TextUtils.isEmpty(DownloadTask2.getEtagValue(DownloadTask2.this))) {
                            DownloadTask2.setEtagValue(DownloadTask2.this, response.headers().getHeader("ETag"));
                            // strip the surrounding quotes of the ETag
                            if (!TextUtils.isEmpty(DownloadTask2.getEtagValue(DownloadTask2.this)) && DownloadTask2.getEtagValue(DownloadTask2.this).indexOf("\"") == 0 && DownloadTask2.getEtagValue(DownloadTask2.this).lastIndexOf("\"") == DownloadTask2.getEtagValue(DownloadTask2.this).length() - 1) {
                                DownloadTask2 task = DownloadTask2.this;
                                DownloadTask2.setEtagValue(task, DownloadTask2.getEtagValue(task).substring(1, DownloadTask2.getEtagValue(DownloadTask2.this).length() - 1));
                            }
                        }

                        try {
                            DownloadTask2.setDownloadedBytes(DownloadTask2.this, Integer.parseInt(response.headers().getHeader("Content-Length")));
                            if (DownloadTask2.checkCacheValid(DownloadTask2.this)) {
                                File file = DownloadTask2.this.getActiveFile();
                                if (file != null && file.exists()) {
                                    DownloadTask2.addDownloadedBytes(DownloadTask2.this, DownloadTask2.this.getActiveFile().length());
                                }
                            }
                        } catch (Exception e) {
                            // a missing or malformed Content-Length leaves the length unchecked
                        }
                    }

                    apiCall = ObservableWrapper.wrap(Observable3.just((ResponseBody) response.body()));
                    AppMethodBeat.o(52222);
                    return apiCall;
                }
            }

            @Override
            public Object apply(Object value) throws Exception {
                AppMethodBeat.i(52225);
                ApiCall<ResponseBody> result = this.mapResponse((Response2) value);
                AppMethodBeat.o(52225);
                return result;
            }
        });
        AppMethodBeat.o(45531);
        return apiCall;
    }

    public static int addDownloadedBytes(DownloadTask2 task, long cLoaded) {
        return task.downloadedBytes = (int) ((long) task.downloadedBytes + cLoaded);
    }

    public static String setEtagValue(DownloadTask2 task, String value) {
        return task.etagValue = value;
    }

    public static String getEtagValue(DownloadTask2 task) {
        return task.etagValue;
    }

    public static boolean isVerifyLength(DownloadTask2 task) {
        return task.verifyLength;
    }

    public static int setDownloadedBytes(DownloadTask2 task, int downloadedBytesCount) {
        return task.downloadedBytes = downloadedBytesCount;
    }

    public static int getDownloadedBytes(DownloadTask2 task) {
        return task.downloadedBytes;
    }

    public static boolean checkCacheValid(DownloadTask2 task) {
        AppMethodBeat.i(45626);
        boolean valid = task.isCachedFileValid();
        AppMethodBeat.o(45626);
        return valid;
    }

    public static File getTargetFile(DownloadTask2 task) {
        return task.targetFile;
    }

    public static String getUrl(DownloadTask2 task) {
        return task.url;
    }

    public static File getTempFile(DownloadTask2 task) {
        return task.tempFile;
    }

    public static boolean isDownloadToTemp(DownloadTask2 task) {
        return task.downloadToTemp;
    }

    public static boolean isCheckLastModified(DownloadTask2 task) {
        return task.checkLastModified;
    }

    public static boolean verifyFile(DownloadTask2 task, File file, String string, int integer) {
        AppMethodBeat.i(45610);
        boolean result = task.isFileAcceptable(file, string, integer);
        AppMethodBeat.o(45610);
        return result;
    }

    public static ApiCall moveFile(DownloadTask2 task, File file, File file1) {
        AppMethodBeat.i(45614);
        ApiCall<Boolean> result = task.copyFileOrDirectory(file, file1);
        AppMethodBeat.o(45614);
        return result;
    }

    public static ApiCall writeToFile(DownloadTask2 task, ResponseBody body, String path, boolean append) {
        AppMethodBeat.i(45622);
        ApiCall<Boolean> result = task.writeToFile(body, path, append);
        AppMethodBeat.o(45622);
        return result;
    }

    public final Map<String, String> buildHeaders() {
        AppMethodBeat.i(45537);
        HeaderBuilder builder = new HeaderBuilder();
        if (this.isCachedFileValid()) {
            builder.setResumeOffset(this.targetFile.length());
        }

        if (this.useEtag) {
            builder.setIfNoneMatch(this.etagProvider.get());
        }

        Map<String, String> headers = builder.build();
        AppMethodBeat.o(45537);
        return headers;
    }

    public static boolean setUseEtag(DownloadTask2 task, boolean enable) {
        return task.useEtag = enable;
    }

    public static boolean setUseLastModified(DownloadTask2 task, boolean enable) {
        return task.useLastModified = enable;
    }

    public static boolean setVerifyLength(DownloadTask2 task, boolean enable) {
        return task.verifyLength = enable;
    }

    public static boolean setCheckLastModified(DownloadTask2 task, boolean enable) {
        return task.checkLastModified = enable;
    }

    public static boolean setDownloadToTemp(DownloadTask2 task, boolean enable) {
        return task.downloadToTemp = enable;
    }

    public static boolean setResumeEnabled(DownloadTask2 task, boolean enable) {
        return task.resumeEnabled = enable;
    }

    public static File setTempFile(DownloadTask2 task, File file) {
        return task.tempFile = file;
    }

    public static String setUrl(DownloadTask2 task, String param) {
        return task.url = param;
    }

    public static File setTargetFile(DownloadTask2 task, File targetFile) {
        return task.targetFile = targetFile;
    }

    public static ValueProvider4 setEtagProvider(DownloadTask2 task, ValueProvider4 value) {
        return task.etagProvider = value;
    }

    public static Flywheel2.Provider2 setVerifier(DownloadTask2 task, Flywheel2.Provider2 value) {
        return task.verifier = value;
    }

    public static ProgressListener setProgressListener(DownloadTask2 task, ProgressListener value) {
        return task.progressListener = value;
    }

    public static boolean setCacheEnabled(DownloadTask2 task, boolean value) {
        return task.cacheEnabled = value;
    }

    public Pausable enqueue(final ResponseCallback2<DownloadTask2.DownloadResult> callback) {
        AppMethodBeat.i(45396);
        final Pausable pausable = this.download().subscribe(callback);
        Pausable result = new Pausable() {
            @Override
            public void stop() {
                AppMethodBeat.i(47015);
                DownloadTask2.setCancelled(DownloadTask2.this, true);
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

    public static boolean setCancelled(DownloadTask2 task, boolean value) {
        return task.cancelled = value;
    }
}
