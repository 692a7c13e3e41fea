/*
 * Puts a theme file at targetPath, either by copying the bundled asset theme/<token> on a new
 * thread or by downloading it, and reports to a UiCallback listener. isReady, set from
 * checkRequired, picks the route: true downloads at once, while false copies first and, if the
 * copy fails and AppConfig3.mode is not 0, switches to downloading and sets isReady. Progress goes
 * out as code 40 with a percent string, a download result as code 10 with a "true" or "false"
 * flag, and a copy result as requestType with a flag and the path. setPaused acts by route,
 * stopping the download task or setting the flag the copy loop checks.
 */
package com.baidu;

import android.os.Looper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ThemeDownloader implements UiCallback {
   /**
    * Read from a string-array resource when the class is first used, so AppConfig3's application
    * must be available by then.
    */
   public static final String[] tokenList;
   /**
    * Written by setPaused only while copying; the copy loop ends after the current chunk once it
    * is set.
    */
   public boolean paused;
   public boolean showProgress;
   /**
    * Null until enqueue in startDownload returns; progress callbacks that arrive earlier are
    * dropped.
    */
   public Pausable loadTask;
   public UiCallback listener;
   public ThemeInfo themeInfo;
   public String targetPath;
   public boolean isReady;
   public byte requestType;

   static {
      AppMethodBeat.i(132766);
      tokenList = AppConfig3.getApplication().getResources().getStringArray(R.array.tokenlist);
      AppMethodBeat.o(132766);
   }

   public ThemeDownloader(UiCallback listener, ThemeInfo themeInfo, String targetPath, byte requestType) {
      AppMethodBeat.i(132737);
      this.listener = listener;
      this.themeInfo = themeInfo;
      this.targetPath = targetPath;
      this.isReady = checkRequired(themeInfo);
      this.requestType = requestType;
      AppMethodBeat.o(132737);
   }

   /**
    * Results sent through this method are dropped when listener is null.
    */
   @Override
   public void toUI(int what, String[] args) {
      AppMethodBeat.i(132756);
      UiCallback callback = this.listener;
      if(callback != null) {
         callback.toUI(what, args);
      }

      AppMethodBeat.o(132756);
   }

   /**
    * Returns false, which sends start down the copy route, only when the token is in tokenList,
    * type is 4 and etag is null or empty; any token not in the list gives true.
    */
   public static boolean checkRequired(ThemeInfo info) {
      AppMethodBeat.i(132740);
      String[] tokens = tokenList;
      int count = tokens.length;

      for(int index = 0; index < count; ++index) {
         String token = tokens[index];
         if(token.equals(info.token) && info.type == 4) {
            boolean hasEtag = TextUtils.isEmpty(info.etag) ^ true;
            AppMethodBeat.o(132740);
            return hasEtag;
         }
      }

      AppMethodBeat.o(132740);
      return true;
   }

   public final void copyThemeAsset() throws IOException {
      AppMethodBeat.i(132748);
      File target = new File(this.targetPath);
      // These checks run before the try, so both IOExceptions reach the caller unwrapped and
      // unprinted.
      if(target.exists() && !target.canWrite()) {
         IOException readOnly = new IOException("Destination \'" + target + "\' exists but is read-only");
         AppMethodBeat.o(132748);
         throw readOnly;
      } else if(target.exists() && target.isDirectory()) {
         IOException directory = new IOException("Destination \'" + target + "\' exists but is directory");
         AppMethodBeat.o(132748);
         throw directory;
      } else {
         FileOutputStream out = null;
         InputStream in = null;

         // Errors from here on are printed and rethrown as IOException.
         try {
            byte[] buffer = new byte[1024];
            in = AppConfig3.getApplication().getAssets().open(this.getThemeAssetPath());
            if(!target.getParentFile().exists()) {
               target.getParentFile().mkdirs();
            }

            out = new FileOutputStream(target);
            // available() gives the total for the percentage; e.g. with total 4096, one 1024-byte
            // chunk reports 25, and values over 100 are capped.
            long total = (long)in.available();
            int copied = 0;

            // paused is checked after each chunk, so a pause leaves a partial file, which start
            // then reports as "false".
            do {
               int read = in.read(buffer);
               if(read <= 0) {
                  break;
               }

               out.write(buffer, 0, read);
               copied += read;
               int percent = (int)((long)copied * 100 / total);
               if(this.listener != null) {
                  UiCallback callback = this.listener;
                  String[] progress = new String[1];
                  if(percent > 100) {
                     percent = 100;
                  }

                  progress[0] = Integer.toString(percent);
                  callback.toUI(40, progress);
               }
            } while(!this.paused);
         } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
         } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly((Closeable)in);
            AppMethodBeat.o(132748);
         }
      }
   }

   public final String getThemeAssetPath() {
      AppMethodBeat.i(132753);
      String path = "theme/" + this.themeInfo.token;
      AppMethodBeat.o(132753);
      return path;
   }

   public final void startDownload() {
      AppMethodBeat.i(132751);
      DownloadTask5.Builder builder = new DownloadTask5.Builder();
      builder.withCacheEnabled(true);
      builder.withEtag(this.themeInfo.etag);
      builder.withTargetFile(new File(this.targetPath));
      // The progress listener is attached only if setShowProgress(true) ran before this call.
      if(this.showProgress) {
         builder.withProgressListener(new ProgressListener() {
            @Override
            public void onProgress(long current, long total, boolean done) {
               AppMethodBeat.i(149501);
               if(ThemeDownloader.this.loadTask != null && ThemeDownloader.this.loadTask.isActive()) {
                  // e.g. 512 of 2048 bytes gives 25; reports stop once loadTask is no longer
                  // active.
                  long percent = (long)(100.0D * ((double)current * 1.0D / (double)total));
                  if(ThemeDownloader.this.listener != null) {
                     ThemeDownloader.this.listener.toUI(40, new String[]{Long.toString(percent)});
                  }

                  AppMethodBeat.o(149501);
               } else {
                  AppMethodBeat.o(149501);
               }
            }
         });
      }

      this.loadTask = builder.build().enqueue(new ResponseCallback2() {
         @Override
         public void onFail(int code, String message) {
            AppMethodBeat.i(137220);
            Logger.e("bdimelog", "onFail: code = " + code + ", message = " + message);
            // On the main thread the failure is handed to a pool thread, so this path does not
            // call the listener on the main thread; both branches send "false" and the code.
            if(Looper.myLooper() == Looper.getMainLooper()) {
               ThreadPool2.getExecutor().submit(() -> {
                  AppMethodBeat.i(137228);
                  ThemeDownloader.this.toUI(10, new String[]{"false", String.valueOf(code)});
                  AppMethodBeat.o(137228);
               });
            } else {
               ThemeDownloader.this.toUI(10, new String[]{"false", String.valueOf(code)});
            }

            AppMethodBeat.o(137220);
         }

         @Override
         public void onSuc(Object result) {
            AppMethodBeat.i(137224);
            this.handleSuccess((DownloadTask5.DownloadResult)result);
            AppMethodBeat.o(137224);
         }

         public void handleSuccess(DownloadTask5.DownloadResult result) {
            AppMethodBeat.i(137222);
            ThemeDownloader downloader = ThemeDownloader.this;
            // The flag follows result.isSuccess(), and the path is sent either way.
            String[] args = new String[]{result.isSuccess()?"true":"false", ThemeDownloader.this.targetPath};
            downloader.toUI(10, args);
            AppMethodBeat.o(137222);
         }
      });
      AppMethodBeat.o(132751);
   }

   public boolean isReady() {
      return this.isReady;
   }

   public void onVisibilityChanged(boolean visible) {
   }

   /**
    * Shares its lock with the fallback in start. On the download route only pausing has an effect,
    * stopping the task; passing false does nothing there.
    */
   public synchronized void setPaused(boolean paused) {
      AppMethodBeat.i(132755);
      if(this.isReady) {
         if(this.loadTask != null && paused) {
            this.loadTask.stop();
         }
      } else {
         this.paused = paused;
      }

      AppMethodBeat.o(132755);
   }

   public void setShowProgress(boolean showProgress) {
      this.showProgress = showProgress;
   }

   public void start() {
      AppMethodBeat.i(132742);
      // The copy runs on a new thread, while the download route is started on the calling thread.
      if(!this.isReady) {
         (new Thread(new Runnable() {
            @Override
            public void run() {
               AppMethodBeat.i(152777);
               try {
                  ThemeDownloader.this.copyThemeAsset();
                  // A copy ended by a pause reports "false" and a complete one "true", both with
                  // the target path.
                  ThemeDownloader.this.listener.toUI(ThemeDownloader.this.requestType, new String[]{ThemeDownloader.this.paused ? "false" : "true", ThemeDownloader.this.targetPath});
               } catch (IOException e) {
                  // Fall back to downloading the theme when the bundled asset cannot be copied.
                  if(AppConfig3.mode != 0) {
                     // Under the lock, a pause set before this block is applied to the new task
                     // here; a later one sees isReady and stops the task itself.
                     synchronized(ThemeDownloader.this) {
                        ThemeDownloader.this.startDownload();
                        ThemeDownloader.this.isReady = true;
                        if(ThemeDownloader.this.paused && ThemeDownloader.this.loadTask != null) {
                           ThemeDownloader.this.loadTask.stop();
                        }
                     }
                  } else {
                     // With mode 0 there is no fallback, so the failure is reported under
                     // requestType with "false".
                     ThemeDownloader.this.listener.toUI(ThemeDownloader.this.requestType, new String[]{"false", ThemeDownloader.this.targetPath});
                  }
               }

               AppMethodBeat.o(152777);
            }
         })).start();
      } else {
         this.startDownload();
      }

      AppMethodBeat.o(132742);
   }
}
