/*
 * Lets the user take or pick a photo, crop it, and pass the saved crop on to the custom-skin page.
 * onCreate accepts only a launch carrying the expected key and the "transfer" extra. It then
 * starts the camera (request 2) or the gallery picker (request 3). onActivityResult reads EXIF
 * rotation from the "cropImg" cache file, lets ImageDetectot validate the image, and builds the
 * crop view through initCropView. The save button calls saveCroppedBitmap, which writes a PNG to
 * the same cache path on a background thread and then opens ImeCustomSkinActivity (request 15); an
 * OK result from that page closes this one too. cropPending, resultBitmap and uiHandler are shared
 * between the save thread, onResume and onDestroy.
 */
package com.baidu.input;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.baidu.ToastUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.CropImageView;
import com.baidu.input_vivo.R;
import com.baidu.FilePathManager;
import com.baidu.CustomSkinPermission;
import com.baidu.FileUtil;
import com.baidu.StreamUtils;
import com.baidu.AppConfig3;
import com.baidu.util.FileShareUtils;
import com.baidu.util.ImageDetectot;
import com.baidu.util.ScreenStatusUtils;
import com.baidu.DialogHelper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 皮肤裁剪页面
 */
public final class ImeCropImageActivity extends ImeHomeFinishActivity {
  /**
   * Decoded in initCropView from the detector's bytes, possibly downsampled, and handed to the
   * crop view.
   */
  public Bitmap sourceBitmap;
  public CropImageView cropImageView;
  /**
   * Set from the detector index minus one; only values above 1 downsample the decode.
   */
  public int sampleSize;
  /**
   * Rotation in degrees (0, 90, 180 or 270) taken from EXIF and applied to the crop view before
   * the image is set.
   */
  public int rotation = 0;
  public Uri outputUri = null;
  public ContentResolver resolver;
  public Bitmap.CompressFormat compressFormat;
  public Bitmap resultBitmap;
  /**
   * True from the start of a save. It blocks repeated saves and stops onDestroy from recycling a
   * bitmap the save thread may still be using; onResume clears it again.
   */
  public boolean cropPending;
  public ProgressDialog progressDialog;
  /**
   * Created with the activity on the main thread. onDestroy sets it to null so a late save thread
   * skips posting the follow-up navigation.
   */
  public Handler uiHandler = new Handler();
  /**
   * Height/width scale passed to the crop view; falls back to the 0.6 constant when the "hwscale"
   * extra is missing.
   */
  public float hwScale = IMAGE_CROP_HW_SCALE_ERROR;
  public boolean hasEarNotch;

  /**
   * Set true for a "transfer" launch and cleared in onStop when the page stops without finishing.
   */
  public boolean fromIntentExtras = false;
  public static final float IMAGE_CROP_HW_SCALE_ERROR = 0.6f;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    AppMethodBeat.i(104924);
    super.onCreate(savedInstanceState);

    // Any launch without this exact key value in the "key" extra closes the page before a window
    // feature or content is set.
    if (getIntent().getIntExtra("key", 0) != 48424) {
      finish();
      AppMethodBeat.o(104924);
      return;
    }
    fromIntentExtras = false;
    // requestWindowFeature must run before setContentView, which only happens later in
    // initCropView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    final Intent intent = getIntent();
    if (intent.getBooleanExtra("transfer", false)) {
      // Read from the same intent as the "transfer" check; getIntent() and intent refer to the
      // same object here.
      hwScale = getIntent().getFloatExtra("hwscale", IMAGE_CROP_HW_SCALE_ERROR);
      fromIntentExtras = true;

      // A "type" of 0, or a missing "type", launches the camera; any other value opens the
      // gallery.
      if (getIntent().getIntExtra("type", 0) == 0) {
        // The output path is turned into a shareable Uri; null means the conversion threw and was
        // logged, so the user sees a toast and the page closes.
        final Uri uri = toFileUri(intent.getStringExtra("output"));
        if (uri == null) {
          ToastUtil.showTextRes(this, R.string.unable_to_start_camera, Toast.LENGTH_SHORT);
          finish();
          AppMethodBeat.o(104924);
          return;
        }
        try {
          // Starts the camera
          final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
          FileShareUtils.addPermission(cameraIntent);
          // Request code 2 is handled, together with 3, in onActivityResult.
          startActivityForResult(cameraIntent, 2);
        } catch (final android.content.ActivityNotFoundException e) {
          ToastUtil.showTextRes(this, R.string.unable_to_start_camera, Toast.LENGTH_SHORT);
          finish();
        } catch (final Exception e) {
          finish();
        }
      } else {
        try {
          // gallery
          final Intent picker = new Intent(Intent.ACTION_PICK);
          picker.setType("image/*");
          // Request code 3 shares the camera's handling in onActivityResult.
          startActivityForResult(picker, 3);
        } catch (final Exception e) {
          finish();
        }
      }
    } else {
      finish();
    }
    AppMethodBeat.o(104924);
  }

  @Override
  public void onDestroy() {
    AppMethodBeat.i(104933);
    super.onDestroy();
    // The handler is cleared before anything else so a save thread that finishes later sees null
    // and does not start the next page.
    final Handler temp = uiHandler;
    uiHandler = null;
    if (temp != null) {
      temp.removeCallbacksAndMessages(null);
    }

    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }

    // The crop result is recycled only when no save is in progress; while cropPending is true the
    // background thread may still be compressing it.
    if (!cropPending && resultBitmap != null && !resultBitmap.isRecycled()) {
      resultBitmap.recycle();
      resultBitmap = null;
    }

    CustomSkinPermission.release();
    AppMethodBeat.o(104933);
  }

  @Override
  public void onWindowFocusChanged(final boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    AppMethodBeat.at(this, hasFocus);
  }

  @Override
  public void onResume() {
    AppMethodBeat.i(104928);
    super.onResume();
    // Returning to this page, for example after ImeCustomSkinActivity reports a cancel, re-enables
    // the save button.
    if (cropPending) {
      cropPending = false;
    }
    AppMethodBeat.o(104928);
  }

  @Override
  public void onStop() {
    AppMethodBeat.i(104927);
    super.onStop();
    if (!isFinishing()) {
      if (fromIntentExtras) {
        fromIntentExtras = false;
      }
    }
    AppMethodBeat.o(104927);
  }

  /**
   * 读取手机各orientation的exif信息
   */
  public final void readExifRotation(final String fileName) {
    AppMethodBeat.i(104929);
    try {
      final ExifInterface exif = new ExifInterface(fileName);
      final int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
              ExifInterface.ORIENTATION_NORMAL);
      // Only the three pure rotations map to degrees; normal, flipped and transposed orientations
      // all give 0.
      switch (rotate) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          rotation = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          rotation = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          rotation = 270;
          break;
        default:
          rotation = 0;
      }
    } catch (final IOException e) {
    }
    AppMethodBeat.o(104929);
  }

  @Override
  public final void onActivityResult(final int requestCode, final int resultCode,
                                  final Intent intent) {
    AppMethodBeat.i(104930);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // Request 15 is the custom-skin page; its OK is passed up and this page closes as well.
        case 15:
          setResult(RESULT_OK); // 从新编辑返回title也要退出
          finish();
          break;
        case 2:
        case 3:
          // The same cache path is read for EXIF here, becomes outputUri in initCropView and is
          // deleted below.
          final String fileName = FilePathManager.getInstance().getExternalCachePath("cropImg");
          readExifRotation(fileName);
          final ImageDetectot detectot = new ImageDetectot(intent, fileName);
          // check returns -1 to reject the image. Otherwise index-1 becomes the sample size: index
          // 3 gives 2, a decode at half width and height, while index 1 gives 0, a full-size
          // decode.
          final int index = detectot.check(null, this);
          if (index != -1) {
            initCropView(detectot.src, (byte) (index - 1));
          } else {
            finish();
          }

          // initCropView decodes the bytes synchronously, so the detector can be closed and the
          // cache file deleted right after it returns.
          detectot.close();
          final File file = new File(fileName);
          if (file.exists()) {
            FileUtil.deleteFile(file.getPath());
          }
          break;
      }
    } else if (resultCode == RESULT_CANCELED) {
      // Cancelling the camera or picker closes the page; a cancel from request 15 keeps it open so
      // the user can crop again.
      if (requestCode == 2 || requestCode == 3) {
        finish();
      }
    }
    AppMethodBeat.o(104930);
  }

  /**
   * Returns null when getUri throws IllegalArgumentException, after logging the provider details.
   */
  public final Uri toFileUri(final String path) {
    AppMethodBeat.i(104925);
    Uri uri = null;
    try {
      uri = FileShareUtils.getUri(this, new File(path));
    } catch (final IllegalArgumentException e) {
      logUriError(path, e);
    }
    AppMethodBeat.o(104925);
    return uri;
  }

  public final void logUriError(final String path, final IllegalArgumentException e) {
    AppMethodBeat.i(104926);
    try {
      // Uses reflection to call FileProvider's static method named "a" with this context and the
      // provider authority, then reads that object's mAuthority and mRoots fields.
      final Method method =
              FileProvider.class.getDeclaredMethod("a", Context.class, String.class);
      method.setAccessible(true);
      final Object pathStrategy = method.invoke(null, this, "com.baidu.input_vivo.ime.inputcontent");
      final Field authorityField = pathStrategy.getClass().getDeclaredField("mAuthority");
      authorityField.setAccessible(true);
      final String authority = (String) authorityField.get(pathStrategy);
      final Field rootsField = pathStrategy.getClass().getDeclaredField("mRoots");
      rootsField.setAccessible(true);
      final HashMap<String, File> roots = (HashMap<String, File>) rootsField.get(pathStrategy);
      final StringBuilder builder = new StringBuilder();
      builder.append("FileProvider.getUriForFile() error:\n");
      builder.append("exception: ").append(e.getLocalizedMessage()).append("\n");
      builder.append("file： ").append(path).append("\n");
      builder.append("PathStrategy hack info:\n");
      builder.append("    ").append("authority:").append(authority).append("\n");
      // Each root is logged as "name: path". An empty map logs "size(0)" and a null map logs
      // "null".
      if (roots != null && roots.size() != 0) {
        builder.append("    ").append("mRoots:\n");
        final StringBuilder roostContent = new StringBuilder();
        for (final Map.Entry<String, File> entry : roots.entrySet()) {
          final String pa = entry.getValue().getPath();
          roostContent.append(entry.getKey()).append(": ").append(pa).append("\n");
        }
        builder.append("        ").append(roostContent);
      } else {
        builder.append("    ").append("mRoots:")
                .append(roots == null ? "null\n" : ("size(" + 0 + ")\n"));
      }
      Log.i("bdvivoime", builder.toString());
    } catch (final Exception e1) {
      e1.printStackTrace();
    }
    AppMethodBeat.o(104926);
  }

  public final void initCropView(final byte[] image, final byte type) {
    AppMethodBeat.i(104931);
    resolver = getContentResolver();
    // The crop view is built in code and becomes the whole content view, which is the first
    // setContentView after the earlier requestWindowFeature.
    cropImageView = new CropImageView(this);
    final ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
    cropImageView.setLayoutParams(layoutParams);
    cropImageView.setPadding(0, 0, 0, 0);
    cropImageView.setHWScale(hwScale);
    setContentView(cropImageView);
    // This preparing dialog is a local variable, separate from the progressDialog field used for
    // saving; it is dismissed on both exit paths below.
    final ProgressDialog progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.theme_crop_preparing));
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(false);
    DialogHelper.showDialog(progressDialog);

    if (AppConfig3.upperLimit > AppConfig3.lowerLimit) {
      short upper = AppConfig3.upperLimit;
    }
    final Uri outputUri =
            Uri.parse("file://" + FilePathManager.getInstance().getExternalCachePath("cropImg"));

    // The byte parameter widens to int here; for example, a type of 2 halves each dimension in the
    // decode below.
    sampleSize = type;
    this.outputUri = outputUri;

    if (outputUri != null) {
      compressFormat = Bitmap.CompressFormat.PNG;
    }

    BitmapFactory.Options options = null;
    // Options stay null for sample sizes 0 or 1, which gives a full-size decode with default
    // settings.
    if (sampleSize > 1) {
      options = new BitmapFactory.Options();
      options.inSampleSize = sampleSize;
    }

    if (image != null) {
      try {
        sourceBitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
      } catch (final Exception e) {
      }
    }

    // Null bytes, an undecodable image or a decode exception all end here and close the page.
    if (sourceBitmap == null) {
      progressDialog.dismiss();
      finish();
      AppMethodBeat.o(104931);
      return;
    }

    // Fullscreen is requested only when ScreenStatusUtils.hasEar reports false.
    hasEarNotch = ScreenStatusUtils.hasEar();
    if (!hasEarNotch) {
      getWindow()
              .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Rotation must be applied before the image is handed over, so it uses the value
    // readExifRotation stored in onActivityResult.
    cropImageView.setRotate(rotation);
    cropImageView.setCropImage(sourceBitmap);
    cropImageView.setOnBackButtonClickListener(new CropImageView.OnBackButtonClickListener() {

      @Override
      public void onBackButtonClick() {
        AppMethodBeat.i(98329);
        // Back from the crop view reports RESULT_CANCELED to this page's caller.
        setResult(RESULT_CANCELED);
        finish();
        AppMethodBeat.o(98329);
      }
    });
    cropImageView.setOnSaveButtonClickListener(new CropImageView.OnSaveButtonClickListener() {

      @Override
      public void onSaveButtonClick(final Bitmap bitmap) {
        AppMethodBeat.i(93815);
        saveCroppedBitmap(bitmap);
        AppMethodBeat.o(93815);
      }
    });
    progressDialog.dismiss();
    AppMethodBeat.o(104931);
  }

  public final void saveCroppedBitmap(final Bitmap bitmap) {
    AppMethodBeat.i(104932);
    // The save does nothing until initCropView has built the view.
    if (cropImageView == null) {
      AppMethodBeat.o(104932);
      return;
    }
    // A second tap while a save is running is ignored.
    if (cropPending) {
      AppMethodBeat.o(104932);
      return;
    }

    cropPending = true;
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.theme_photo_saving));
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(false);
    DialogHelper.showDialog(progressDialog);

    // Kept in a field so onDestroy can recycle it when no save thread is using it.
    resultBitmap = bitmap;
    final Thread t = new Thread(new Runnable() {
      public void run() {
        AppMethodBeat.i(103478);
        // Without a target Uri nothing is written and the next page is not opened.
        if (outputUri == null) {
          AppMethodBeat.o(103478);
          return;
        }

        OutputStream outputStream = null;
        try {
          outputStream = resolver.openOutputStream(outputUri);
          if (outputStream != null) {
            // PNG is lossless, so Bitmap.compress ignores the quality value 0.
            resultBitmap.compress(compressFormat, 0, outputStream);
            outputStream.close();
          }
        } catch (final IOException ex) {
        } finally {
          StreamUtils.closeQuietly(outputStream);
        }

        // uiHandler is read from the worker thread; after onDestroy it is null and no navigation
        // happens.
        if (uiHandler != null) {
          uiHandler.post(new Runnable() {
            public void run() {
              AppMethodBeat.i(93401);
              if (!isFinishing() && progressDialog != null) {
                progressDialog.dismiss();
              }

              // The bitmap is recycled on the main thread only after the file has been written.
              if (resultBitmap != null && !resultBitmap.isRecycled()) {
                resultBitmap.recycle();
              }

              //裁剪完成 跳到自定义皮肤页面
              final Intent intent = new Intent();
              // Request 15 makes this page close too when the custom-skin page returns OK; the
              // extra carries the same key this page requires.
              intent.setClass(ImeCropImageActivity.this, ImeCustomSkinActivity.class);
              intent.putExtra("key", 48424);
              intent.putExtra("custom_skin_type", 0);
              startActivityForResult(intent, 15);
              AppMethodBeat.o(93401);
            }
          });
        }
        AppMethodBeat.o(103478);
      }
    });
    t.start();
    AppMethodBeat.o(104932);
  }

  @Override
  public boolean shouldFinishWhenHome() {
    return false;
  }
}
