/*
 * Holds one shared OkHttp client and builds on it helpers for plain GET and POST calls, resumable
 * file downloads with progress callbacks, network-type and Wi-Fi checks, and a per-process traffic
 * log that is later uploaded. init must run first: it builds the disk cache and client and then
 * releases sInitLock. getOkHttpClient waits on that latch, but most helpers read sClient and
 * mInitInfo directly. A download wraps a DownloadInfo in a DownloadTask and registers it in
 * mDownloadTaskList under mDownloadLock, where tasks count as duplicates when their paths match.
 * The task streams into a temp file, renames it on completion and reports status both through a
 * main-thread handler and directly on its own thread. Traffic records are appended as Base64 lines
 * to .dat files, renamed to .dat_ and posted in batches, and each file is deleted once its post
 * succeeds.
 */
package com.baidu.simeji.common.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import okio.BufferedSink;
import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okio.Okio;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Sink;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.Md5Utils;
import com.baidu.simeji.common.util.ProcessUtils;
import com.baidu.simeji.common.util.WorkerThreadPool;
import com.baidu.simeji.util.DebugLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class NetworkUtils {
	public static final String TAG = "NetworkUtils";

	/**
	 * Guards mDownloadTaskList. Every access in this class, including the iteration in
	 * cancelDownload, takes the write lock rather than the read lock.
	 */
	public static final ReentrantReadWriteLock mDownloadLock = new ReentrantReadWriteLock();
	/**
	 * Serializes the appends to the traffic files done in saveTrafficStatistics.
	 */
	public static final ReentrantReadWriteLock mStatisticsLock = new ReentrantReadWriteLock();
	/**
	 * Tasks currently registered. contains and remove go through DownloadTask.equals, so tasks
	 * with the same DownloadInfo.path count as the same entry.
	 */
	public static final List<DownloadTask> mDownloadTaskList = new ArrayList<>();
	/**
	 * Delivers DownloadInfo.callback events on the main thread, in post order.
	 */
	public static final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Set by init. get, post, newGet and the statistics methods dereference it, so they must not
	 * run before init.
	 */
	public static InitInfo mInitInfo;
	/**
	 * Created once on the first init. A later init call reuses it and only rebuilds sClient.
	 */
	public static Cache mCache;
	/**
	 * Assigned by init. getResponse uses it without waiting on sInitLock.
	 */
	public static OkHttpClient sClient;

	/**
	 * 15 * 1024 * 1024 = 15,728,640 bytes, used for both the shared cache and the throwaway cache
	 * built in removeCache.
	 */
	public static long okHttpCacheSize = 15 * 1024 * 1024;

	public static final int NET_TYPE_NONE = -1;
	/**
	 * Sentinel meaning that networkType has not been computed yet. getNetworkType recomputes the
	 * value only while it holds this.
	 */
	public static final int NET_TYPE_INIT = -2;
	public static final int NET_TYPE_WIFI = 1;
	public static final int NET_TYPE_2G = 2;
	public static final int NET_TYPE_3G = 3;
	public static final int NET_TYPE_4G = 4;
	/**
	 * These CM_ values are compared with NetworkInfo.getType() and equal ConnectivityManager's
	 * TYPE_MOBILE_MMS, TYPE_WIMAX, TYPE_BLUETOOTH and TYPE_ETHERNET.
	 */
	public static final int CM_TYPE_MOBILE_MMS = 2;
	public static final int CM_TYPE_WIMAX = 6;
	public static final int CM_TYPE_BLUETOOTH = 7;
	public static final int CM_TYPE_ETHERNET = 9;
	public static final int NET_TYPE_MOBILE = 5;

	/**
	 * These TM_ values are compared with NetworkInfo.getSubtype() and equal TelephonyManager's
	 * EVDO_B, LTE, EHRPD and HSPAP network types.
	 */
	public static final int TM_NETWORK_TYPE_EVDO_B = 12;
	public static final int TM_NETWORK_TYPE_LTE = 13;
	public static final int TM_NETWORK_TYPE_EHRPD = 14;
	public static final int TM_NETWORK_TYPE_HSPAP = 15;

	/**
	 * Cached result of getNetworkTypeInternal. It is reset to NET_TYPE_INIT only by
	 * resetNetworkType.
	 */
	public static int networkType = NET_TYPE_INIT;

	// 缓存的网络状态，未知时为 null
	public static Boolean sIsNetworkAvailable = null;
	/**
	 * Updated together with sIsNetworkAvailable by resetNetworkType. While it is null, isWifi()
	 * queries the system live.
	 */
	public static Boolean sIsWifi = null;

	/**
	 * Count of one, so only the first init releases waiters. Calls after that leave it open and
	 * never block again.
	 */
	public static CountDownLatch sInitLock = new CountDownLatch(1);


	/**
	 * The cache directory name ends with the hash of the process name, so each process gets its
	 * own cache folder. The client is rebuilt on every call and assigned before countDown, so
	 * threads released by the latch see a non-null sClient.
	 */
	public static void init(InitInfo initInfo, Interceptor networkInterceptorsOne, Interceptor... networkInterceptors) {
		mInitInfo = initInfo;

		if (mCache == null) {
			mCache = new Cache(ExternalStrageUtil.getExternalFilesDir(mInitInfo.context, "okhttp_cache"
					+ String.valueOf(ProcessUtils.getProcessNameWithDefault(mInitInfo.context).hashCode())),
					okHttpCacheSize);
		}
		sClient = OkHttpFactory.generateNetworkUtilsOkHttp(mInitInfo.context,
				mCache, networkInterceptorsOne, networkInterceptors);
		sInitLock.countDown();
	}

	/**
	 * True once init has assigned sClient. It does not wait for init.
	 */
	public static boolean isInitialied() {
		return sClient != null;
	}

	/**
	 * Blocks until init releases the latch. If the wait is interrupted, it logs the exception and
	 * returns sClient as it is, which may still be null.
	 */
	public static OkHttpClient getOkHttpClient() {
		try {
			sInitLock.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return sClient;
	}

	/**
	 * Runs the call synchronously on the caller's thread without waiting for init. The caller owns
	 * the returned response and must close its body.
	 */
	public static Response getResponse(final Request request) throws IOException {
		return sClient.newCall(request).execute();
	}

	/**
	 * Settings passed to init. trafficDir is concatenated directly onto the files-directory path,
	 * so it needs its own leading separator to name a subfolder.
	 */
	public static class InitInfo {
		public boolean debug;
		public String trafficDir;
		public String userId;
		public Context context;
		public int appVersion;
	}

	public static boolean isUrlResumable(String url) {
		// a server that supports resuming answers a range request with 206
		Headers.Builder headersBuilder = new Headers.Builder();
		// Asking for "bytes=0-" requests the whole body from offset zero, so only the status code
		// shows range support. Any exception, or any code other than 206, gives false.
		headersBuilder.add("Range", "bytes=" + 0 + "-");

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		requestBuilder.get();
		requestBuilder.headers(headersBuilder.build());
		Request request = requestBuilder.build();
		try {
			Response response = getResponse(request);
			boolean resumable = response.code() == 206;
			// The body is closed to release the connection, because only the status code is
			// needed.
			response.body().close();
			return resumable;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Describes one download. path is both the destination and the identity key, link is the URL
	 * fetched, md5 is compared only when checkMd5 is set, and local is matched only by
	 * cancelDownload.
	 */
	public static class DownloadInfo {
		public String link;
		public String path;
		public String md5;
		public String local;
		/**
		 * When it is above zero, asyncDownload submits with this int priority instead of the
		 * boolean priority.
		 */
		public int newPrioriry = 0;
		public boolean priority;
		/**
		 * Gives each run a unique temp file, lets asyncDownload and syncDownload add a task even
		 * when one with the same path exists, and makes failed runs delete their partial file.
		 */
		public boolean force;
		public boolean checkMd5 = false;
		public Object data;
		public Object object;
		public DownloadCallback callback;
		/**
		 * Holds one of the DOWNLOAD_FAILED_ERROR_* codes, and 0 while no error has been recorded.
		 * run overwrites it on each failure, so it reflects the last failure only.
		 */
		public int failedError = 0;

		// statistics
		public StatisticResume statisticResume;
		/**
		 * Stamped at the start of every run, so a retry resets it.
		 */
		public long downloadStartTime;
		/**
		 * Filled only when the MD5 check fails.
		 */
		public StatisticMD5CheckFailedInfo mStatisticMD5CheckFailedInfo;
		public static final int DOWNLOAD_FAILED_ERROR_MD5_CHECK = 1;
		public static final int DOWNLOAD_FAILED_ERROR_SERVER_ERROR = 2;
		public static final int DOWNLOAD_FAILED_ERROR_OVER_RETRY_MAXTIME = 3;
		public static final int DOWNLOAD_FAILED_ERROR_NETWORK_ERROR = 4;
		public static final int DOWNLOAD_FAILED_ERROR_EOF_ERROR = 5;
		public static final int DOWNLOAD_FAILED_ERROR_SOCKET_ERROR = 6;
		public static final int DOWNLOAD_FAILED_ERROR_SECURITY_ERROR = 7;
		public static final int DOWNLOAD_FAILED_ERROR_FILENOTFOUND_ERROR = 8;
		public static final int DOWNLOAD_FAILED_ERROR_IO_ERROR = 9;
		public static final int DOWNLOAD_FAILED_ERROR_THREAD_ERROR = 10;
		public static final int DOWNLOAD_FAILED_ERROR_RUNTIME_ERROR = 11;
		public static final int DOWNLOAD_FAILED_ERROR_UNKNOWN_ERROR = 12;
		public String errMessage;

		//for dictionary
		public boolean dictOkioDownload;

		// runnableCallback is called directly on the thread that reports the status,
		// not posted to the main thread.
		public DownloadCallback runnableCallback;

		/**
		 * Keeps the given object and callback. link and path must still be set before
		 * asyncDownload or syncDownload accept this info.
		 */
		public DownloadInfo(Object object, DownloadCallback callback) {
			this.object = object;
			this.callback = callback;
		}

		public DownloadInfo() {
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof DownloadInfo) {
				DownloadInfo info = (DownloadInfo) o;
				if (this.path != null
						&& this.path.equals(info.path)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Null-safe accessor that returns null for a null info.
		 */
		public static Object getObject(DownloadInfo info) {
			if (info == null) {
				return null;
			}
			return info.object;
		}

		@Override
		public String toString() {
			return "local :" + this.local + "\uff0c link :" + this.link + ", path :" + this.path + ", md5 :" + this.md5 + ", priority : " + this.priority;
		}
	}

	public static class StatisticResume {
		public ArrayList downloadLengthList;
		public int retryCount;

		/**
		 * The list starts with one boxed long, the downloaded length given here.
		 */
		public StatisticResume(long downloadLength, int retryCount) {
			downloadLengthList = new ArrayList();
			downloadLengthList.add(downloadLength);
			this.retryCount = retryCount;
		}
	}

	/**
	 * Snapshot written by DownloadTask.run when the MD5 check fails. run sets every field here
	 * except mHeaders.
	 */
	public static class StatisticMD5CheckFailedInfo {
		public String mMd5;
		public String mUrl;
		public String mTmpFileMd5;
		public long mTmpFileLength;
		public long mContentLength;
		public long mRangeBytes;
		public String mHeaders;
		public int mResponseCode;
		public int mNetworkType;
	}

	/**
	 * A task reports through these methods: PENDING maps to onPending, DOWNLOADING to
	 * onDownloading, SUCCESS to onSuccess, FAILED to onFailed and CANCELED to onCanceled.
	 */
	public interface DownloadCallback {
		public void onPending(DownloadInfo info);

		public void onDownloading(DownloadInfo info, double percent);

		public void onSuccess(DownloadInfo info);

		public void onFailed(DownloadInfo info);

		public void onCanceled(DownloadInfo info);
	}

	/**
	 * No-op adapter, so a caller overrides only the events it needs.
	 */
	public static class DownloadCallbackImpl implements DownloadCallback {

		@Override
		public void onPending(DownloadInfo info) {
		}

		@Override
		public void onDownloading(DownloadInfo info, double percent) {
		}

		@Override
		public void onSuccess(DownloadInfo info) {
		}

		@Override
		public void onFailed(DownloadInfo info) {
		}

		@Override
		public void onCanceled(DownloadInfo info) {
		}

	}

	/**
	 * Runs one download. status moves from PENDING to DOWNLOADING and ends at SUCCESS, FAILED or
	 * CANCELED. cancel can change it from another thread while run is looping.
	 */
	public static class DownloadTask implements Runnable {
		public static final int STATUS_PENDING = 0;
		public static final int STATUS_DOWNLOADING = 1;
		public static final int STATUS_SUCCESS = 2;
		public static final int STATUS_FAILED = 3;
		public static final int STATUS_CANCELED = 4;

		/**
		 * The number of failed runs allowed. With mRetryTime starting at 0, the first and second
		 * failures start another run and the third ends in FAILED, so one task makes at most three
		 * runs.
		 */
		public static final int RETRY_TIME = 3;

		public DownloadInfo info;
		public int status;
		/**
		 * Ranges from 0 to 100, or is -1 while the server gives no content length.
		 */
		public double percent = 0;
		public int mRetryTime = 0;

		/**
		 * Copies status and percent into locals before posting, so the main-thread runnable
		 * reports the values of the moment it was posted, even if run has moved on. The
		 * runnableCallback branch below runs synchronously, so it usually fires before the posted
		 * one.
		 */
		private void callback() {
			if (info.callback != null) {
				final int status = this.status;
				final double percent = this.percent;
				final DownloadCallback callback = info.callback;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						switch (status) {
							case STATUS_PENDING:
								if (info != null) {
									callback.onPending(info);
								}
								break;
							case STATUS_DOWNLOADING:
								if (info != null) {
									callback.onDownloading(info, percent);
								}
								break;
							case STATUS_SUCCESS:
								if (info != null) {
									if (DebugLog.DEBUG) {
										DebugLog.d(TAG, "download suc, locale[" + info.local + "], path[" + info.path + "]");
									}
									callback.onSuccess(info);
									// The task leaves the list on the main thread after success.
									// remove takes the write lock, so this waits if another thread
									// is holding it.
									DownloadTask.this.remove();
								}
								break;
							case STATUS_FAILED:
								if (info != null) {
									// A failure is delivered as onPending followed by onFailed
									// within the same posted runnable.
									callback.onPending(info);
									if (DebugLog.DEBUG) {
										DebugLog.d(TAG, "download failed, locale[" + info.local + "], path[" + info.path + "]");
									}
									callback.onFailed(info);
									DownloadTask.this.remove();
								}
								break;
							case STATUS_CANCELED:
								if (info != null) {
									if (DebugLog.DEBUG) {
										DebugLog.d(TAG, "download canceled, locale[" + info.local + "], path[" + info.path + "]");
									}
									// Cancellation does not remove the task here. cancelDownload
									// removes it itself.
									callback.onCanceled(info);
								}
								break;
							default:
								break;
						}
					}
				});
			}
			// runnableCallback is called directly on the current thread
			if (info.runnableCallback != null) {
				DownloadCallback callback = info.runnableCallback;
				int status = this.status;
				double percent = this.percent;
				// This path only notifies the callback. It never removes the task from
				// mDownloadTaskList.
				switch (status) {
					case STATUS_PENDING:
						callback.onPending(info);
						break;
					case STATUS_DOWNLOADING:
						callback.onDownloading(info, percent);
						break;
					case STATUS_SUCCESS:
						callback.onSuccess(info);
						break;
					case STATUS_FAILED:
						callback.onFailed(info);
						break;
					case STATUS_CANCELED:
						callback.onCanceled(info);
						break;
				}
			}
		}

		/**
		 * Starts as PENDING, so the first callback() reports onPending.
		 */
		public DownloadTask(DownloadInfo info) {
			this.info = info;
			this.status = STATUS_PENDING;
		}

		/**
		 * Removal goes through equals, so it drops the first registered task with the same path,
		 * which is not necessarily this instance.
		 */
		private void remove() {
			mDownloadLock.writeLock().lock();
			try {
				mDownloadTaskList.remove(this);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mDownloadLock.writeLock().unlock();
			}
		}

		/**
		 * run checks status before every read and write, so the loop stops at its next chunk. A
		 * task still waiting in the pool returns at the top of run without any callback. The
		 * runnableCallback fires on the caller's thread.
		 */
		public void cancel() {
			this.status = STATUS_CANCELED;
			callback();
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof DownloadTask) {
				DownloadTask task = (DownloadTask) o;
				return info.equals(task.info);
			}
			return false;
		}

		/**
		 * Appends "?tm=<current millis>" only when the URL has no '?', so each request URL
		 * differs. A URL that already has a query string is returned unchanged.
		 */
		private String urlAddTm(String url) {
			if (url != null && (!url.contains("?"))) {
				url = url + "?tm=" + System.currentTimeMillis();
			}
			return url;
		}

		/**
		 * Requests the file from byte pos onward. Identity encoding keeps the bytes on the wire
		 * equal to the file bytes, so offsets line up. An IOException yields null, and run then
		 * falls back to a full request.
		 */
		private Response getResumableResponse(long pos) {
			Headers.Builder headersBuilder = new Headers.Builder();
			headersBuilder.add("Range", "bytes=" + pos + "-");
			headersBuilder.add("Accept-Encoding", "identity");
			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(urlAddTm(info.link));
			requestBuilder.headers(headersBuilder.build());
			Request request = requestBuilder.build();
			try {
				return NetworkUtils.getResponse(request);
			} catch (IOException e) {
				return null;
			}
		}

		/**
		 * Full download without a Range header. Unlike getResumableResponse, it lets an
		 * IOException propagate to run's catch clauses.
		 */
		private Response getResponse() throws IOException {
			Headers.Builder headersBuilder = new Headers.Builder();
			headersBuilder.add("Accept-Encoding", "identity");
			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(urlAddTm(info.link));
			requestBuilder.headers(headersBuilder.build());
			Request request = requestBuilder.build();
			return NetworkUtils.getResponse(request);
		}

		// 使用 okio 把响应体写入文件
		private boolean okioDownload(File localFile, boolean append, Response response) throws IOException {
			Sink sink = null;
			BufferedSink bufferedSink = null;
			try {
				if (append) {
					sink = Okio.appendingSink(localFile);
				} else {
					sink = Okio.sink(localFile);
				}
				bufferedSink = Okio.buffer(sink);
				bufferedSink.writeAll(response.body().source());
				bufferedSink.close();
				DebugLog.d(TAG, "okioDownload success");
				return true;
			} catch (Exception e) {
				throw e;
			} finally {
				if (bufferedSink != null) {
					bufferedSink.close();
				}
				if (sink != null) {
					sink.close();
				}
			}
		}

		@Override
		public void run() {
			// A task cancelled before the worker reached it ends here without callbacks or
			// retries.
			if (this.status == STATUS_CANCELED) {
				return;
			}
			// Each run, including every retry run, resets progress and reports DOWNLOADING at 0.
			this.status = STATUS_DOWNLOADING;
			percent = 0;
			info.downloadStartTime = System.currentTimeMillis();
			callback();

			boolean isResumable = false;
			Response response = null;
			InputStream stream = null;
			FileOutputStream fos = null;
			String tempPath = null;
			File tempFile = null;
			long downloadLength = 0;
			try {
				String path = info.path;
				// A forced run writes to "<path>.<millis>", a new file every time, so its offset
				// is 0. Otherwise "<path>.temp" is reused across runs, and its existing bytes
				// become the resume offset.
				tempPath = path + (info.force ? "." + System.currentTimeMillis()
						: ".temp");
				FileUtils.ensureFileExist(tempPath);
				tempFile = new File(tempPath);
				// The current temp length is the resume offset. For an empty or new file it is 0,
				// which makes the Range request equivalent to a full one.
				downloadLength = tempFile.length();
				response = getResumableResponse(downloadLength);
				// Only a 206 answer counts as a resume. Any other answer is closed and replaced by
				// a plain request, and the temp file is then rewritten from the start.
				if (response != null && response.code() == 206) {
					isResumable = true;
				} else {
					if (response != null) {
						response.body().close();
					}
					response = getResponse();
				}
				// The append flag follows isResumable, so a non-206 download truncates whatever
				// partial data was there.
				fos = new FileOutputStream(tempPath, isResumable);

				// 从inputstream读取数据到outputstream
				if (response != null && response.isSuccessful()) {
					// On a 206 this is the length of the remaining bytes, not of the whole file,
					// and it is -1 when the server omits it.
					long contentLength = response.body().contentLength();
					stream = response.body().byteStream();

					byte[] buffers = new byte[16 * 1024];
					int length = 0;
					long receivedLength = 0;
					double newPercent = 0;
					while (status != STATUS_CANCELED) {
						length = stream.read(buffers);
						if (length != -1) {
							// Progress counts the bytes already on disk. For example, resuming at
							// 400 bytes with contentLength 600, after 300 new bytes the result is
							// (300 + 400) * 100 / (600 + 400) = 70.0.
							if (contentLength != -1) {
								receivedLength += length;
								newPercent = (double) (receivedLength + (isResumable ? downloadLength : 0)) * 100
										/ (contentLength + (isResumable ? downloadLength : 0));
							} else {
								newPercent = -1;
							}
							// The value is a double, so almost every chunk changes it, and a
							// callback is posted about once per chunk read.
							if (percent != newPercent
									&& status != STATUS_CANCELED) {
								percent = newPercent;
								callback();
							}
							// A cancellation that arrives between the read and the write drops
							// this chunk.
							if (status != STATUS_CANCELED) {
								fos.write(buffers, 0, length);
							}
						} else {
							// End of stream. FileOutputStream writes straight to the file without
							// buffering, so the MD5 taken here covers every chunk written, even
							// though fos is still open.
							if (info.checkMd5) {
								String oldMd5 = Md5Utils.computeMd5(tempFile);
								if (!oldMd5.equals(info.md5)) {
									status = STATUS_FAILED;
									StatisticMD5CheckFailedInfo md5FailedInfo = new StatisticMD5CheckFailedInfo();
									md5FailedInfo.mMd5 = info.md5;
									md5FailedInfo.mUrl = response.request().url().toString();
									md5FailedInfo.mTmpFileMd5 = oldMd5;
									md5FailedInfo.mTmpFileLength = tempFile.length();
									md5FailedInfo.mContentLength = contentLength;
									md5FailedInfo.mRangeBytes = downloadLength;
									md5FailedInfo.mResponseCode = response.code();
									md5FailedInfo.mNetworkType = NetworkUtils.getNetworkType(CommomApplication.getInstance());
									info.mStatisticMD5CheckFailedInfo = md5FailedInfo;
									info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_MD5_CHECK;
									// The bad file is deleted, and the return skips the retry
									// block. The finally block below still closes the response,
									// stream and output.
									tempFile.delete();
									callback();
									if (DebugLog.DEBUG) {
										String failedMsg = "MD5 ERROR! oldMd5 : " + oldMd5 + ", info md5 : " + info.md5;
										DebugLog.e(TAG, failedMsg,
												new Throwable(new RuntimeException(failedMsg)));
									}
									// md5 mismatch is final, no retry
									return;
								}
							}

							// The temp file is renamed to the final path before fos is closed in
							// finally.
							FileUtils.renameFile(tempPath, path);
							status = STATUS_SUCCESS;
							percent = 100;
							callback();
							// Leaving with SUCCESS skips both the temp cleanup and the retry block
							// after the try.
							break;
						}
					}
				}
			} catch (ConnectException e) {
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_NETWORK_ERROR;
					info.errMessage = e.toString();
				}
			} catch (EOFException e) {
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_EOF_ERROR;
					info.errMessage = e.toString();
				}
			} catch (SocketException e) { // server connect error
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_SOCKET_ERROR;
					info.errMessage = e.toString();
				}
			} catch (SecurityException e) {
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_SECURITY_ERROR;
					info.errMessage = e.toString();
				}
			} catch (FileNotFoundException e) {
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_FILENOTFOUND_ERROR;
					info.errMessage = e.toString();
				}
			} catch (IOException e) {
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_IO_ERROR;
					info.errMessage = e.toString();
				}
			} catch (ThreadDeath e) {
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_THREAD_ERROR;
					info.errMessage = e.toString();
				}
			} catch (RuntimeException e) {
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_RUNTIME_ERROR;
					info.errMessage = e.toString();
				}
			} catch (Exception e) {
				DebugLog.e(TAG, e.toString());
				if (status != STATUS_CANCELED) {
					status = STATUS_FAILED;
					info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_UNKNOWN_ERROR;
					info.errMessage = e.toString();
				}
			} finally {
				if (response != null) {
					// When the final response is 416 (Range Not Satisfiable), the temp file is
					// deleted, so the next run starts from zero, and the code is recorded as a
					// server error. status is left unchanged here.
					if (response.code() == 416 && tempFile != null) {
						info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_SERVER_ERROR;
						tempFile.delete();
					}
					response.body().close();
				}
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// delete error temp file
			if (status != STATUS_SUCCESS && info.force
					&& tempFile != null && tempFile.exists()) {
				tempFile.delete();
			}
			// Retries recurse on the same thread. Runs that end early send only a DOWNLOADING
			// callback at their start. FAILED is reported once, after the last run, and a
			// DOWNLOADING status left by a non-2xx response becomes FAILED here too.
			if (status != STATUS_SUCCESS && status != STATUS_CANCELED) {
				mRetryTime++;
				if (mRetryTime < RETRY_TIME) {
					run();
				} else {
					status = STATUS_FAILED;
					if (tempFile != null
							&& tempFile.exists()
							&& info.force) {
						info.failedError = DownloadInfo.DOWNLOAD_FAILED_ERROR_OVER_RETRY_MAXTIME;
						tempFile.delete();
					}
					callback();
				}
			}
		}
	}

	// ============ oper =============
	public static boolean syncDownload(DownloadInfo info) {
		// A download needs a non-empty link and a non-empty path. Otherwise it is rejected before
		// any callback.
		if (info == null || TextUtils.isEmpty(info.link) || TextUtils.isEmpty(info.path)) {
			return false;
		}
		DownloadTask task = new DownloadTask(info);
		mDownloadLock.writeLock().lock();
		try {
			// A task whose path is already registered is rejected unless force is set. A forced
			// duplicate is added next to the existing one.
			if (!mDownloadTaskList.contains(task)
					|| info.force) {
				mDownloadTaskList.add(task);
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDownloadLock.writeLock().unlock();
		}

		// cb pending
		task.callback();

		// download
		task.run();

		// Removal is by path-equality. The posted success or failure callback may remove a task
		// with the same path again later on the main thread.
		mDownloadLock.writeLock().lock();
		try {
			mDownloadTaskList.remove(task);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDownloadLock.writeLock().unlock();
		}
		// Only SUCCESS yields true. The info.callback events are posted to the main thread, so if
		// this runs on the main thread they arrive after it returns.
		return task.status == DownloadTask.STATUS_SUCCESS;
	}

	/**
	 * The PENDING callback and the pool submission happen while the write lock is held. The
	 * remove() posted by a finishing task needs the same lock, so it cannot run before the add
	 * completes. The method returns false only for an invalid or duplicate info.
	 */
	public static boolean asyncDownload(DownloadInfo info) {
		if (info == null || TextUtils.isEmpty(info.link) || TextUtils.isEmpty(info.path)) {
			return false;
		}
		DownloadTask task = new DownloadTask(info);
		mDownloadLock.writeLock().lock();
		try {
			if (!mDownloadTaskList.contains(task)
					|| info.force) {
				task.callback();
				if (task.info.newPrioriry > 0) {
					WorkerThreadPool.getInstance().execute(task, task.info.newPrioriry);
				} else {
					WorkerThreadPool.getInstance().execute(task, task.info.priority);
				}

				mDownloadTaskList.add(task);
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDownloadLock.writeLock().unlock();
		}
		return true;
	}

	/**
	 * A task matches only when both path and local are equal. cancel() runs while the write lock
	 * is held, so a runnableCallback that touches the download list from this thread must not take
	 * the lock again. The method returns true whether or not a task was found.
	 */
	public static boolean cancelDownload(DownloadInfo info) {
		if (info == null || TextUtils.isEmpty(info.link) || TextUtils.isEmpty(info.path)) {
			return false;
		}
		DownloadTask taskFound = null;
		mDownloadLock.writeLock().lock();
		try {
			for (DownloadTask task : mDownloadTaskList) {
				if (task.info.equals(info)
						&& TextUtils.equals(task.info.local, info.local)) {
					task.cancel();
					taskFound = task;
					break;
				}
			}
			if (taskFound != null) {
				mDownloadTaskList.remove(taskFound);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mDownloadLock.writeLock().unlock();
		}
		return true;
	}

	/**
	 * Calls requestStart, then requestSuccess with the body on 2xx or requestFail(code, null)
	 * otherwise. Any exception, including one thrown by the listener itself, leads to requestFail
	 * with the code, or -1 when there was no response.
	 */
	public static void newGet(String url, INetworkRequestListener listener) {
		String result = null;
		Response response = null;
		try {
			if (listener != null) {
				listener.requestStart();
			}

			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(url);
			Request request = requestBuilder.build();

			response = getResponse(request);

			if (response.isSuccessful()) {
				result = response.body().string();
				if (mInitInfo.debug) {
					Log.d(TAG, result);
				}

				if (listener != null) {
					listener.requestSuccess(result);
				}
			} else {
				if (listener != null) {
					listener.requestFail(response.code(), null);
				}
			}
		} catch (Exception e) {
			DebugLog.e(e);
			if (listener != null) {
				listener.requestFail((response != null ? response.code() : -1), e);
			}
		} finally {
			if (response != null) {
				response.body().close();
			}
		}

	}

	/**
	 * Same as get with no extra headers.
	 */
	public static String get(String url) {
		return get(url, null);
	}

	/**
	 * Entries from headerParams become the request headers. A non-2xx response or any exception
	 * returns null, and the body is always closed in finally.
	 */
	public static String get(String url, Map<String, String> headerParams) {
		Response response = null;
		try {
			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(url);
			if (headerParams != null && headerParams.size() > 0) {
				Headers.Builder headersBuilder = new Headers.Builder();
				for (Map.Entry<String, String> headerParam : headerParams.entrySet()) {
					headersBuilder.add(headerParam.getKey(), headerParam.getValue());
				}
				requestBuilder.headers(headersBuilder.build());
			}
			response = getResponse(requestBuilder.build());
			if (response.isSuccessful()) {
				String result = response.body().string();
				if (mInitInfo.debug) {
					Log.d(TAG, result);
				}
				return result;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (response != null) {
				response.body().close();
			}
		}
	}

	/**
	 * A null media type sends the bytes without a Content-Type header. The method returns true on
	 * 2xx, and the response text is read only to be logged.
	 */
	public static boolean post(String url, byte[] content) {
		boolean result = false;
		Response response = null;
		String content1 = null;
		RequestBody requestBody = RequestBody.create(null, content);

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		requestBuilder.post(requestBody);
		Request request = requestBuilder.build();

		try {
			response = getResponse(request);
			if (response.isSuccessful()) {
				result = true;
				content1 = response.body().string();
				if (mInitInfo.debug) {
					Log.d(TAG, content1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				response.body().close();
			}
		}

		return result;
	}

	/**
	 * The whole payload is compressed in memory before sending. The Content-Encoding header tells
	 * the server that the body is gzip data. A failed response has its body logged.
	 */
	public static boolean postGzip(String url, byte[] content) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			GZIPOutputStream gzipOutputStream = new GZIPOutputStream(baos);
			gzipOutputStream.write(content);
			gzipOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), baos.toByteArray());
		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		boolean result = false;
		Response response = null;
		String content1 = null;

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		requestBuilder.post(requestBody);
		requestBuilder.header("Content-Encoding", "gzip");
		Request request = requestBuilder.build();

		try {
			response = getResponse(request);
			if (response.isSuccessful()) {
				result = true;
				content1 = response.body().string();
				if (mInitInfo.debug) {
					Log.d(TAG, content1);
				}
			} else {
				Log.d(TAG, response.body().string());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				response.body().close();
			}
		}

		return result;
	}

	/**
	 * OkHttp encodes the string as UTF-8 because the media type names no charset.
	 * postTrafficStatistics sends its reports through this method.
	 */
	public static boolean post(String url, String content) {
		MediaType mediaType = MediaType.parse("text/plain");
		RequestBody requestBody = RequestBody.create(mediaType, content);

		boolean result = false;
		Response response = null;

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		requestBuilder.post(requestBody);
		Request request = requestBuilder.build();

		try {
			response = getResponse(request);
			if (response.isSuccessful()) {
				result = true;
				String content1 = response.body().string();
				if (mInitInfo.debug) {
					Log.d(TAG, content1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				response.body().close();
			}
		}
		return result;
	}

	/**
	 * The body is streamed from the file when the call runs. The method returns true only on a 2xx
	 * response.
	 */
	public static boolean post(String url, File file) {
		MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, file);

		boolean result = false;
		Response response = null;

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		requestBuilder.post(requestBody);
		Request request = requestBuilder.build();

		try {
			response = getResponse(request);
			if (response.isSuccessful()) {
				result = true;
				String content = response.body().string();
				if (mInitInfo.debug) {
					Log.d(TAG, content);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				response.body().close();
			}
		}
		return result;
	}

	/**
	 * params must be non-null because it is iterated directly. The method returns the body text on
	 * 2xx and null otherwise. Only IOException is caught, and it calls sClient without waiting for
	 * init.
	 */
	public static String post(String url, Map<String, String> params) {
		String result = null;
		FormBody.Builder builder = new FormBody.Builder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.add(entry.getKey(), entry.getValue());
			if (mInitInfo.debug) {
				Log.d(TAG, "POST_PARAMS:" + entry.getKey() + "," + entry.getValue());
			}
		}
		RequestBody requestBody = builder.build();
		Response response = null;

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.post(requestBody);
		requestBuilder.url(url);
		Request request = requestBuilder.build();
		try {
			response = sClient.newCall(request).execute();
			if (response.isSuccessful()) {
				result = response.body().string();
			} else {
				if (mInitInfo.debug) {
					Log.e(TAG, response.message());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				response.body().close();
			}
		}
		return result;
	}
	
	public static String post(String url, Map<String, String> params, int timeout){
		FormBody.Builder builder = new FormBody.Builder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			builder.add(entry.getKey(), entry.getValue());
			if (mInitInfo.debug) {
				Log.d(TAG, "POST_PARAMS:" + entry.getKey() + "," + entry.getValue());
			}
		}
		RequestBody requestBody = builder.build();
		Response response = null;

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.post(requestBody);
		requestBuilder.url(url);
		Request request = requestBuilder.build();
		try {
			// A positive timeout uses a separate client from OkHttpFactory.generateTempOkHttp for
			// this one call. Zero or a negative value falls back to the shared client.
			response = (timeout > 0 ? OkHttpFactory.generateTempOkHttp(mInitInfo.context, null, timeout) : sClient).newCall(request).execute();
			if (response.isSuccessful()) {
				return response.body().string();
			} else {
				if (mInitInfo.debug) {
					Log.e(TAG, response.message());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				response.body().close();
			}
		}
		return null;
	}

	/**
	 * The file goes in a part named "zip" under its own file name, followed by one text part per
	 * entry of params. Either argument may be null. getOkHttpClient waits for init first.
	 */
	public static String postZipFileWithParams(String url, Map<String, String> params, File file) {
		String result = null;

		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);

		// add file part
		if (file != null) {
			RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
			builder.addFormDataPart("zip", file.getName(), fileBody);
		}
		// add param
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				builder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		RequestBody requestBody = builder.build();
		Response response = null;

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.post(requestBody);
		requestBuilder.url(url);
		Request request = requestBuilder.build();
		try {
			response = getOkHttpClient().newCall(request).execute();
			if (response.isSuccessful()) {
				result = response.body().string();
			} else {
				if (mInitInfo.debug) {
					Log.e(TAG, response.message());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				response.body().close();
			}
		}
		return result;
	}

	/**
	 * post文件
	 */
	public static String postFiles(String url, Map<String, File> files) {
		String result = null;

		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);

		// add the file into RequestBody
		for (Map.Entry<String, File> entry : files.entrySet()) {
			RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue());
			// The map key serves as both the form field name and the uploaded file name. The
			// File's own name is not used.
			builder.addFormDataPart(entry.getKey(), entry.getKey(), fileBody);
			if (mInitInfo.debug) {
				Log.d(TAG, "POST_PARAMS:" + entry.getKey() + "," + entry.getValue());
			}
		}
		RequestBody requestBody = builder.build();
		Response response = null;

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.post(requestBody);
		requestBuilder.url(url);
		Request request = requestBuilder.build();
		try {
			response = getOkHttpClient().newCall(request).execute();
			if (response.isSuccessful()) {
				result = response.body().string();
			} else {
				if (mInitInfo.debug) {
					Log.e(TAG, response.message());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (response != null) {
				response.body().close();
			}
		}
		return result;
	}

	// Cache's request-removal method is not public, so it is called by reflection
	public static void removeCache(Context context, Request request) {
		try {
			// When init has not built mCache, a throwaway Cache is constructed on "okhttp_cache"
			// without the process-name suffix that init adds. Any reflection failure is only
			// logged.
			Cache cache = mCache;
			Method removeMethod = Cache.class.getDeclaredMethod("b", Request.class);
			removeMethod.setAccessible(true);
			if (cache == null) {
				removeMethod.invoke(Cache.class.getConstructor(File.class, long.class)
						.newInstance(ExternalStrageUtil.getExternalFilesDir(context, "okhttp_cache"), okHttpCacheSize), request);
			} else {
				removeMethod.invoke(cache, request);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The first computed value is cached, NET_TYPE_NONE included, and returned until
	 * resetNetworkType clears it.
	 */
	public static int getNetworkType(Context context) {
		if (networkType != NET_TYPE_INIT) {
			return networkType;
		}
		networkType = getNetworkTypeInternal(context);
		return networkType;
	}

	/**
	 * Wi-Fi, WiMAX and Ethernet map to NET_TYPE_WIFI. Mobile, or Bluetooth with a subtype above
	 * zero, maps to 3G, 4G or 2G by subtype. MMS and subtype-0 Bluetooth map to NET_TYPE_NONE, and
	 * any other type falls to NET_TYPE_2G. For example, type 0 with subtype 13 gives NET_TYPE_4G.
	 */
	public static int getNetworkTypeInternal(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return NET_TYPE_NONE;
		}
		// Without ACCESS_NETWORK_STATE granted, the network is reported as absent instead of a
		// SecurityException being risked.
		if (context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE",
				context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
			return NET_TYPE_NONE;
		}
		int type;
		int subtype;
		try {
			NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
			if (netWorkInfo == null) {
				return NET_TYPE_NONE;
			}
			type = netWorkInfo.getType();
			subtype = netWorkInfo.getSubtype();
			DebugLog.d(TAG, "network type = " + type + " : " + subtype);
		} catch (SecurityException e) {
			e.printStackTrace();
			return NET_TYPE_NONE;
		}
		if (type == ConnectivityManager.TYPE_WIFI || type == CM_TYPE_WIMAX || type == CM_TYPE_ETHERNET) {
			return NET_TYPE_WIFI;
		}
		if (type == ConnectivityManager.TYPE_MOBILE || (type == CM_TYPE_BLUETOOTH && subtype > 0)) {
			switch (subtype) {
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TM_NETWORK_TYPE_EVDO_B:
				case TM_NETWORK_TYPE_EHRPD:
				case TM_NETWORK_TYPE_HSPAP:
					return NET_TYPE_3G;
				case TM_NETWORK_TYPE_LTE:
					return NET_TYPE_4G;
				default:
					return NET_TYPE_2G;
			}
		}
		if (type == CM_TYPE_MOBILE_MMS || type == CM_TYPE_BLUETOOTH) {
			return NET_TYPE_NONE;
		}
		return NET_TYPE_2G;
	}

	/**
	 * Clears the cached type even when context is null. If the ConnectivityManager is null, the
	 * two flags keep their old values. If any Throwable is thrown, both flags become null, so the
	 * getters fall back to live queries.
	 */
	public static void resetNetworkType(Context context) {
		networkType = NET_TYPE_INIT;
		if (context == null) {
			return;
		}
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
				if (netWorkInfo != null
						&& netWorkInfo.isAvailable()
						&& netWorkInfo.isConnected()) {
					sIsNetworkAvailable = true;
					sIsWifi = netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI;
				} else {
					sIsNetworkAvailable = false;
					sIsWifi = false;
				}
			}
			if (DebugLog.DEBUG) {
				DebugLog.d(TAG, "isNetworkAvailable = " + sIsNetworkAvailable + ", isWifi = " + sIsWifi);
			}
		} catch (Throwable t) {
			DebugLog.d(TAG, t.getMessage());
			sIsNetworkAvailable = null;
			sIsWifi = null;
		}
	}

	/**
	 * Returns true only for an available and connected active network. Any Throwable, including
	 * one from a null context, gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();

			if (netWorkInfo != null
					&& netWorkInfo.isAvailable()
					&& netWorkInfo.isConnected()) {
				result = true;
			}
		} catch (Throwable t) {
			t.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Uses the flag cached by resetNetworkType when it is set. Otherwise it queries through the
	 * application instance, and returns false while that instance is null.
	 */
	public static boolean isNetworkAvailable() {
		if (sIsNetworkAvailable == null) {
			return CommomApplication.getInstance() != null && isNetworkAvailable(CommomApplication.getInstance());
		}
		return sIsNetworkAvailable;
	}

	public static boolean isWifi() {
		if (sIsWifi == null) {
			return CommomApplication.getInstance() != null && isWifi(CommomApplication.getInstance());
		}
		return sIsWifi;
	}

	/**
	 * Only TYPE_WIFI counts here, unlike getNetworkTypeInternal, which also treats WiMAX and
	 * Ethernet as Wi-Fi.
	 */
	public static boolean isWifi(Context c) {
		boolean result = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) c.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();

			if (netWorkInfo != null
					&& netWorkInfo.isAvailable()
					&& netWorkInfo.isConnected()
					&& netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				result = true;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Reports whether the Wi-Fi radio is enabling or enabled, not whether a connection exists.
	 */
	public static boolean isWifiEnable(Context c) {
		WifiManager wifiManager = (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		boolean result = false;
		if (wifiManager == null) {
			return false;
		}
		if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING
				|| wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
			result = true;
		}
		return result;
	}

	/**
	 * Checks only while connected to Wi-Fi. An RSSI of -45 or -60 passes, while -70 and -80 do
	 * not, and -50 itself falls in neither open range.
	 */
	public static boolean isWifiBetter(Context c) {
		boolean result = false;
		if (isWifi(c)) {
			try {
				WifiManager wifiManager = (WifiManager) c.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				if (wifiManager != null) {
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					int rssi = wifiInfo.getRssi();
					if ((rssi > -50 && rssi < 0)
							|| (rssi > -70 && rssi < -50)) {
						result = true;
					}
				}
			} catch (SecurityException e) {
				DebugLog.e(e);
			} catch (Exception e) {
				DebugLog.e(e);
			}
		}
		return result;
	}


	/**
	 * 返回第一个非回环的 IPv4 地址，没有时返回空字符串
	 */
	public static String getIpAddressString() {
		try {
			// The null check covers devices that report no interfaces. The first non-loopback IPv4
			// address in enumeration order is returned.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
				NetworkInterface networkInterface = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddress.nextElement();
					if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return "";
	}

	// add for statistics
	public static void saveTrafficStatistics(final String url, final long length) {
		// Zero and negative lengths are ignored, so empty transfers leave no record.
		if (length <= 0) {
			return;
		}
		// The append runs on the worker pool, so the caller never waits on file I/O. The write
		// lock keeps concurrent appends in this process from interleaving.
		WorkerThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				mStatisticsLock.writeLock().lock();
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("id", mInitInfo.userId);
					jsonObject.put("app_version", mInitInfo.appVersion);
					jsonObject.put("system_version", Build.VERSION.SDK_INT);
					jsonObject.put("time", System.currentTimeMillis());
					jsonObject.put("url", url);
					jsonObject.put("length", length);
					jsonObject.put("wifi", isWifiEnable(mInitInfo.context) ? 1 : 0);

					// The process-name hash is passed as the file name, so each process writes its
					// own record file.
					String processName = String.valueOf(ProcessUtils.getProcessName(mInitInfo.context).hashCode());
					// NO_WRAP keeps each Base64 record on one line, which is what
					// postTrafficStatistics(File) expects when it decodes line by line. The last
					// argument is 100 * 1024 = 102,400.
					FileUtils.appendTextToFile(mInitInfo.context.getFilesDir().getAbsolutePath() + mInitInfo.trafficDir,
							Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP),
							processName,
							".dat",
							100 * 1024); //100kb
					// Debug builds also keep a readable JSON copy in external storage. It is
					// deleted after the matching upload succeeds.
					if (mInitInfo.debug) {
						FileUtils.appendTextToFile(ExternalStrageUtil.getExternalFilesDir(mInitInfo.context, mInitInfo.trafficDir) + "",
								jsonObject.toString(),
								processName,
								".txt",
								100 * 1024); //100kb
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					mStatisticsLock.writeLock().unlock();
				}
			}
		});
	}

	/**
	 * Works in two passes. The first uploads .dat_ files left from earlier rounds. Then every
	 * current .dat file is renamed to .dat_ and the folder is uploaded again, so the renamed files
	 * no longer match the .dat suffix that this loop selects.
	 */
	public static void postTrafficStatistics() {
		try {
			File file = new File(mInitInfo.context.getFilesDir().getAbsolutePath() + mInitInfo.trafficDir);
			if (!file.exists() || !file.isDirectory()) {
				return;
			}
			postTrafficStatistics(file);
			File[] dirFiles = file.listFiles();
			for (int loop = 0; dirFiles != null && loop < dirFiles.length; loop++) {
				file = dirFiles[loop];
				if (!file.exists() || !file.isFile()) {
					continue;
				}
				String name = file.getName();
				// The name must be longer than the four-character suffix, so "a.dat" qualifies and
				// ".dat" alone does not.
				if (name.length() <= 4
						|| !name.substring(name.length() - 4).equalsIgnoreCase(".dat")) {
					continue;
				}
				FileUtils.renameFile(file.getAbsolutePath(), file.getAbsolutePath() + '_');
			}
			file = new File(mInitInfo.context.getFilesDir().getAbsolutePath() + mInitInfo.trafficDir);
			postTrafficStatistics(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles at most 50 .dat_ files per call. Each file's lines are Base64-decoded and joined
	 * with newlines, wrapped as {"data": content}, Base64-encoded again and posted. A file is
	 * deleted only after a successful post, so a failed one is retried on a later call.
	 */
	public static void postTrafficStatistics(File fileRoot) {
		int dealdCount = 0;
		File[] dirFiles = fileRoot.listFiles();
		for (int loop = 0; dirFiles != null && loop < dirFiles.length; loop++) {
			// The counter includes files whose content turns out empty, so they too use up the
			// batch of 50.
			if (dealdCount >= 50) {
				break;
			}
			File file = dirFiles[loop];
			if (!file.exists() || !file.isFile()) {
				continue;
			}
			String name = file.getName();
			if (name.length() <= 5
					|| !name.substring(name.length() - 5).equalsIgnoreCase(".dat_")) {
				continue;
			}
			dealdCount++;
			String content = "";
			FileReader fileReader = null;
			try {
				fileReader = new FileReader(file);
				BufferedReader br = null;
				try {
					br = new BufferedReader(fileReader);
					String line = "";
					while ((line = br.readLine()) != null) {
						if (line.length() > 0) {
							if (content.length() > 0) {
								content += "\n";
							}
							content += new String(Base64.decode(line, Base64.NO_WRAP));
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (br != null) {
						try {
							br.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (fileReader != null) {
					try {
						fileReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (content.length() > 0) {
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("data", content);

					// mInitInfo.debug selects the build endpoint instead of the production one.
					String url = mInitInfo.debug ?
							"http://build.example:8000/report/c/app/android/traffic" :
							"https://stat.example/report/c/app/android/traffic";
					boolean ret = post(url, Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP));
					if (ret) {
						FileUtils.delete(file);
						if (mInitInfo.debug) {
							Log.d(TAG, "postTrafficStatistics, path=" + file.getAbsoluteFile());
							// Strips ".dat_" and adds ".txt" to find the debug twin, so "123.dat_"
							// maps to "123.txt".
							FileUtils.delete(ExternalStrageUtil.getExternalFilesDir(mInitInfo.context, mInitInfo.trafficDir) + "/" + name.substring(0, name.length() - 5) + ".txt");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
