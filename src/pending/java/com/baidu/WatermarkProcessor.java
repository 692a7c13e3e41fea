/*
 * Adds a watermark to an image, GIF or video file on a pool thread and reports the result on the
 * main dispatcher through WatermarkCallback. The type given to the constructor fixes which of the
 * three process methods does any work; the other two return without calling back. The output path
 * is built once per instance from the material directory, a random UUID and a type suffix, and
 * every job from one instance writes to it. Watermark bitmaps are held through weak references
 * registered with reference queues; the reload methods poll those queues and decode the resource
 * again once a bitmap has been collected. Images are composed directly onto a 360x480 canvas. GIFs
 * and videos first have the watermark rendered into watermarkFile at the target size, then an
 * encoder combines that file with the source.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public class WatermarkProcessor {
   public Context context;
   public String outputPath;
   /**
    * Weak, so the decoded watermark can be collected between jobs. processImage and drawWatermark
    * decode it again when get() returns null.
    */
   public WeakReference<Bitmap> imageWatermarkRef;
   public WeakReference<Bitmap> videoWatermarkRef;
   /**
    * Compared with the ArLayoutSizes constants; it also picks the output suffix and is passed back
    * in every callback.
    */
   public int type;
   public final ExecutorService executor;
   /**
    * Assigned in loadVideoWatermark; drawWatermark writes the rendered watermark to it, and the
    * GIF and video paths hand it to the encoder.
    */
   public File watermarkFile;
   // The queues tell when the GC has cleared a watermark bitmap so it can be decoded again.
   public ReferenceQueue<Bitmap> imageRefQueue = new ReferenceQueue();
   public ReferenceQueue<Bitmap> videoRefQueue = new ReferenceQueue();

   public WatermarkProcessor(Context context, int type) {
      AppMethodBeat.i(122754);
      this.context = context;
      this.type = type;
      this.executor = ThreadPool2.getExecutor();
      String uuid = UUID.randomUUID().toString();
      // For an image this is the material directory, the UUID and ".png". A type that matches none
      // of the three gets no suffix.
      this.outputPath = MaterialRepository.getInstance(context).getDirPath() + uuid + this.getFileSuffix(type);
      // Only the watermark for this instance's type is decoded up front: the image reference for
      // images, the video reference for GIF and video.
      if (type == ArLayoutSizes.TYPE_IMAGE && (this.imageWatermarkRef == null || this.imageWatermarkRef.get() == null)) {
         this.loadImageWatermark();
      }

      if ((type == ArLayoutSizes.TYPE_GIF || type == ArLayoutSizes.TYPE_VIDEO) && (this.videoWatermarkRef == null || this.videoWatermarkRef.get() == null)) {
         this.loadVideoWatermark();
      }

      AppMethodBeat.o(122754);
   }

   public final void loadVideoWatermark() {
      AppMethodBeat.i(122759);
      // Also sets watermarkFile to aremotion_watermark.png under the ar_emotion_cache external
      // cache path. It only sets the path; drawWatermark writes the file.
      Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), DrawableResources2.aremotion_watermark_hd);
      this.watermarkFile = new File(FilePathManager.getInstance().getExternalCachePath("ar_emotion_cache") + "aremotion_watermark.png");
      this.videoWatermarkRef = new WeakReference(bitmap, this.videoRefQueue);
      AppMethodBeat.o(122759);
   }

   public final void loadImageWatermark() {
      AppMethodBeat.i(122758);
      Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), DrawableResources2.aremotion_watermark_hd);
      File watermarkFile = new File(FilePathManager.getInstance().getExternalCachePath("ar_emotion_cache") + "aremotion_watermark.png");
      // Registered with imageRefQueue, so reloadImageWatermark can tell when this bitmap has been
      // collected.
      this.imageWatermarkRef = new WeakReference(bitmap, this.imageRefQueue);
      AppMethodBeat.o(122758);
   }

   /**
    * Each submit method only queues the matching process method on the shared executor. The
    * process method checks the type itself, so a mismatched submit does nothing.
    */
   public void submitImage(final String filePath, final WatermarkCallback callback) {
      AppMethodBeat.i(122761);
      this.executor.execute(new Runnable() {
         public void run() {
            AppMethodBeat.i(122818);
            WatermarkProcessor.this.processImage(filePath, callback);
            AppMethodBeat.o(122818);
         }
      });
      AppMethodBeat.o(122761);
   }

   public void submitVideo(final String filePath, final WatermarkCallback callback) {
      AppMethodBeat.i(122767);
      this.executor.execute(new Runnable() {
         public void run() {
            AppMethodBeat.i(122815);
            WatermarkProcessor.this.processVideo(filePath, callback);
            AppMethodBeat.o(122815);
         }
      });
      AppMethodBeat.o(122767);
   }

   public void submitGif(final String filePath, final WatermarkCallback callback) {
      AppMethodBeat.i(122764);
      this.executor.execute(new Runnable() {
         public void run() {
            AppMethodBeat.i(122817);
            WatermarkProcessor.this.processGif(filePath, callback);
            AppMethodBeat.o(122817);
         }
      });
      AppMethodBeat.o(122764);
   }

   public final void processImage(String filePath, final WatermarkCallback callback) {
      AppMethodBeat.i(122773);
      // A type mismatch returns without calling either callback method.
      if (this.type != ArLayoutSizes.TYPE_IMAGE) {
         AppMethodBeat.o(122773);
      } else {
         File filePathFile = new File(filePath);
         // A missing source file is reported as a failure, posted to the main dispatcher like
         // every other callback.
         if (!filePathFile.exists()) {
            MainHandler.getDispatcher().execute(new Runnable() {
               public void run() {
                  AppMethodBeat.i(122813);
                  callback.onFailure(WatermarkProcessor.this.type);
                  AppMethodBeat.o(122813);
               }
            });
            AppMethodBeat.o(122773);
         } else {
            this.reloadImageWatermark();
            // The output is always 360x480, whatever the size of the source.
            Bitmap resultBitmap = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
            Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath);
            // If the source can't be decoded, a toast is shown and the method returns without
            // calling the callback.
            if (sourceBitmap == null) {
               ToastHelper.showToast("图片错误", null);
               AppMethodBeat.o(122773);
            } else {
               Bitmap watermarkBitmap = this.imageWatermarkRef.get();
               if (watermarkBitmap == null) {
                  watermarkBitmap = BitmapFactory.decodeResource(this.context.getResources(), DrawableResources2.aremotion_watermark_hd);
                  this.imageWatermarkRef = new WeakReference(watermarkBitmap, this.imageRefQueue);
               }
               Rect srcRect = new Rect(0, 0, 360, 480);
               // The watermark keeps its own size and sits in the top right corner. The margin is
               // 360 * 0.04 = 14.4 and the top is (int)(480 * 0.0067) = 3. For a watermark 100
               // wide, the rect spans x 245 to 345, y 3 to 3 + height.
               float margin = 360.0F * 0.04F;
               int topMargin = (int)(480.0F * 0.0067F);
               Rect targetRect = new Rect((int)((float)360 - (float)watermarkBitmap.getWidth() - margin), topMargin, (int)((float)360 - margin), topMargin + watermarkBitmap.getHeight());
               Canvas canvas = new Canvas(resultBitmap);
               // A null source rect with the full-frame destination stretches the source to
               // 360x480, so its aspect ratio is not kept.
               canvas.drawBitmap(sourceBitmap, null, srcRect, null);
               canvas.drawBitmap(watermarkBitmap, null, targetRect, null);
               OutputStream outputStream = FileUtils8.openOutputStream(this.outputPath, false);
               // Written as PNG; the quality value has no effect on that lossless format. The
               // success callback follows the write.
               resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
               IoUtils4.closeQuietly(outputStream);
               MainHandler.getDispatcher().execute(new Runnable() {
                  public void run() {
                     AppMethodBeat.i(122811);
                     callback.onSuccess(new File(WatermarkProcessor.this.outputPath), WatermarkProcessor.this.type);
                     AppMethodBeat.o(122811);
                  }
               });
               AppMethodBeat.o(122773);
            }
         }
      }
   }

   /**
    * Works only for the video type. The watermark is rendered at a fixed 360x480 into
    * watermarkFile, and then the encoder merges it with the source into outputPath.
    */
   public final void processVideo(String filePath, final WatermarkCallback callback) {
      AppMethodBeat.i(122780);
      if (this.type != ArLayoutSizes.TYPE_VIDEO) {
         AppMethodBeat.o(122780);
      } else {
         final File filePathFile = new File(filePath);
         if (!filePathFile.exists()) {
            MainHandler.getDispatcher().execute(new Runnable() {
               public void run() {
                  AppMethodBeat.i(122804);
                  callback.onFailure(WatermarkProcessor.this.type);
                  AppMethodBeat.o(122804);
               }
            });
            AppMethodBeat.o(122780);
         } else {
            this.reloadVideoWatermark();
            this.drawWatermark(360, 480);
            String tempFileDir = MaterialRepository.getInstance(this.context).getDirPath();
            File tempFile = new File(tempFileDir);
            ImageProcessor encoder = Mp4EncoderFactory.create(tempFile);
            encoder.submit((ImageProcessor.ImageOptions)null);
            // If the watermark file is missing, loadVideoWatermark decodes the bitmap again and
            // resets watermarkFile to the cache path; it does not write the file.
            if (!this.watermarkFile.exists()) {
               this.loadVideoWatermark();
            }

            // The encoder's result code decides the outcome: 0 calls onSuccess with outputPath,
            // anything else calls onFailure and shows the add_watermark_fail toast, both on the
            // main dispatcher.
            encoder.mergeFiles(this.watermarkFile, filePathFile, new File(this.outputPath), new ImageProcessor.ProcessCallback() {
               public void onSuccess(final int code) {
                  AppMethodBeat.i(122799);
                  MainHandler.getDispatcher().execute(new Runnable() {
                     public void run() {
                        AppMethodBeat.i(122801);
                        if (code == 0) {
                           callback.onSuccess(new File(WatermarkProcessor.this.outputPath), WatermarkProcessor.this.type);
                        } else {
                           callback.onFailure(WatermarkProcessor.this.type);
                           ToastUtil.showText(WatermarkProcessor.this.context, WatermarkProcessor.this.context.getString(StringResourceIds3.add_watermark_fail), 0);
                        }

                        AppMethodBeat.o(122801);
                     }
                  });
                  AppMethodBeat.o(122799);
               }
            });
            AppMethodBeat.o(122780);
         }
      }
   }

   /**
    * Follows the same steps as processVideo, but sizes the watermark frame to the decoded source
    * bitmap and uses convertFiles instead of mergeFiles.
    */
   public final void processGif(String filePath, final WatermarkCallback callback) {
      AppMethodBeat.i(122779);
      if (this.type != ArLayoutSizes.TYPE_GIF) {
         AppMethodBeat.o(122779);
      } else {
         final File filePathFile = new File(filePath);
         if (!filePathFile.exists()) {
            MainHandler.getDispatcher().execute(new Runnable() {
               public void run() {
                  AppMethodBeat.i(122810);
                  callback.onFailure(WatermarkProcessor.this.type);
                  AppMethodBeat.o(122810);
               }
            });
            AppMethodBeat.o(122779);
         } else {
            this.reloadVideoWatermark();
            Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath);
            // An undecodable source shows a toast and returns without calling the callback.
            if (sourceBitmap == null) {
               ToastHelper.showToast("Gif源错误", null);
               AppMethodBeat.o(122779);
            } else {
               this.drawWatermark(sourceBitmap.getWidth(), sourceBitmap.getHeight());
               String tempFileDir = MaterialRepository.getInstance(this.context).getDirPath();
               File tempFile = new File(tempFileDir);
               ImageProcessor encoder = Mp4EncoderFactory.create(tempFile);
               encoder.submit((ImageProcessor.ImageOptions)null);
               if (!this.watermarkFile.exists()) {
                  this.loadVideoWatermark();
               }

               encoder.convertFiles(this.watermarkFile, filePathFile, new File(this.outputPath), new ImageProcessor.ProcessCallback() {
                  public void onSuccess(final int code) {
                     AppMethodBeat.i(122807);
                     MainHandler.getDispatcher().execute(new Runnable() {
                        public void run() {
                           AppMethodBeat.i(122809);
                           if (code == 0) {
                              callback.onSuccess(new File(WatermarkProcessor.this.outputPath), WatermarkProcessor.this.type);
                           } else {
                              callback.onFailure(WatermarkProcessor.this.type);
                              ToastUtil.showText(WatermarkProcessor.this.context, WatermarkProcessor.this.context.getString(StringResourceIds3.add_watermark_fail), 0);
                           }

                           AppMethodBeat.o(122809);
                        }
                     });
                     AppMethodBeat.o(122807);
                  }
               });
               AppMethodBeat.o(122779);
            }
         }
      }
   }

   /**
    * Renders only the watermark, scaled by scaleBitmap, onto a transparent ARGB canvas of the
    * given size, and writes it as PNG to watermarkFile. For width 360 the watermark is 118 wide,
    * the margin is 14.4 and the top is 3, so x spans 227 to 345.
    */
   public final void drawWatermark(int width, int height) {
      AppMethodBeat.i(122786);
      Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      // Reads the video reference, so the loaded video watermark (from the constructor or
      // loadVideoWatermark) supplies it; a collected bitmap is decoded again below.
      Bitmap watermarkBitmap = this.videoWatermarkRef.get();
      if (watermarkBitmap == null) {
         watermarkBitmap = BitmapFactory.decodeResource(this.context.getResources(), DrawableResources2.aremotion_watermark_hd);
         this.videoWatermarkRef = new WeakReference(watermarkBitmap, this.videoRefQueue);
      }
      watermarkBitmap = this.scaleBitmap(watermarkBitmap, width, height);
      float margin = (float)width * 0.04F;
      int topMargin = (int)((float)height * 0.0067F);
      Rect watermarkRect = new Rect((int)((float)width - (float)watermarkBitmap.getWidth() - margin), topMargin, (int)((float)width - margin), topMargin + watermarkBitmap.getHeight());
      Canvas canvas = new Canvas(resultBitmap);
      canvas.drawBitmap(watermarkBitmap, null, watermarkRect, null);
      if (!this.watermarkFile.exists()) {
         File watermarkFile = new File(FilePathManager.getInstance().getExternalCachePath("ar_emotion_cache") + "aremotion_watermark.png");
      }

      OutputStream outputStream = FileUtils8.openOutputStream(this.watermarkFile, false);
      resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
      IoUtils4.closeQuietly(outputStream);
      AppMethodBeat.o(122786);
   }

   /**
    * Scales the width to 32.9% of the frame and keeps the aspect ratio. For a 200x60 watermark and
    * width 360: newWidth = (int)118.44 = 118, newHeight = (int)(60 * 118 / 200) = 35.
    */
   public final Bitmap scaleBitmap(Bitmap watermarkBitmap, int width, int height) {
      AppMethodBeat.i(122788);
      int oldHeight = watermarkBitmap.getHeight();
      int oldWidth = watermarkBitmap.getWidth();
      float widthRatio = 0.329F;
      int newWidth = (int)((float)width * widthRatio);
      int newHeight = (int)((float)oldHeight * 1.0F * (float)newWidth / (float)oldWidth);
      watermarkBitmap = Bitmap.createScaledBitmap(watermarkBitmap, newWidth, newHeight, true);
      AppMethodBeat.o(122788);
      return watermarkBitmap;
   }

   /**
    * poll returns a reference only after the collector has cleared and queued one, and then the
    * resource is decoded again. Each call removes at most one queued reference.
    */
   public final void reloadVideoWatermark() {
      AppMethodBeat.i(122795);
      Reference<? extends Bitmap> bitmapReference = this.videoRefQueue.poll();
      if (bitmapReference != null) {
         Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), DrawableResources2.aremotion_watermark_hd);
         this.videoWatermarkRef = new WeakReference(bitmap, this.videoRefQueue);
      }

      AppMethodBeat.o(122795);
   }

   /**
    * Works the same way as reloadVideoWatermark, but for the image reference and its queue.
    */
   public final void reloadImageWatermark() {
      AppMethodBeat.i(122790);
      Reference<? extends Bitmap> bitmapReference = this.imageRefQueue.poll();
      if (bitmapReference != null) {
         Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), DrawableResources2.aremotion_watermark_hd);
         this.imageWatermarkRef = new WeakReference(bitmap, this.imageRefQueue);
      }

      AppMethodBeat.o(122790);
   }

   /**
    * Maps the type to ".png", ".gif" or ".mp4"; any other value gets no suffix.
    */
   public final String getFileSuffix(int type) {
      AppMethodBeat.i(122797);
      StringBuilder sb = new StringBuilder();
      if (type == ArLayoutSizes.TYPE_IMAGE) {
         sb.append(".png");
      } else if (type == ArLayoutSizes.TYPE_GIF) {
         sb.append(".gif");
      } else if (type == ArLayoutSizes.TYPE_VIDEO) {
         sb.append(".mp4");
      }

      String result = sb.toString();
      AppMethodBeat.o(122797);
      return result;
   }

   /**
    * Both methods are called on the main dispatcher with the processor's type. onSuccess receives
    * the file at outputPath.
    */
   public interface WatermarkCallback {
      void onSuccess(File file, int type);

      void onFailure(int type);
   }
}
