/*
 * Lets the user pick images from the gallery or take a photo, and returns their file paths to the
 * caller under "image_list_result". onCreate reads the intent extras. Action 100 gets storage or
 * media permission, then ImageIOTask scans MediaStore into allImages and folderImages;
 * ImageAdapter shows these in a grid that the folder popup filters. Action 101 gets camera
 * permission and opens the camera. On confirm, each selected path goes through resizeImage on the
 * executor, and the result is delivered once all are done. PermissionResultCallback picks the flow
 * back up after a permission dialog.
 */
package com.baidu.input.imagepicker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.PermissionCallback;
import com.baidu.ColorResolver;
import com.bumptech.glide.request.RequestOptions;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.PermissionManager;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.PermissionUtils4;
import com.baidu.RoundedCornersTransformation2;
import com.baidu.ImageAttributeCopier;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.baidu.ViewIds;
import com.baidu.LayoutRes5;
import com.bumptech.glide.load.Transformation;
import com.baidu.input_vivo.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.baidu.CenterCropTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImagePickerActivity
  extends AppCompatActivity
{
  /**
   * Four fixed worker threads with a queue bounded at 1000 run the per-image resize jobs that the
   * confirm button starts. onDestroy shuts them down.
   */
  public ExecutorService executor;
  public ImageAdapter adapter;
  public RecyclerView recyclerView;
  public PopupWindow folderPopup;
  /**
   * The current gallery scan. It stays null unless startImageIOTask runs, which happens only for
   * action 100 or after its permission is granted.
   */
  public ImageIOTask imageIOTask;
  /**
   * Every scanned path in query order, newest modified first. It also backs the "all images" entry
   * of the folder popup.
   */
  public List<String> allImages;
  /**
   * Maps each parent folder path to its images and is filled by the scan. Key order is the
   * HashMap's, so folders appear in the popup unsorted.
   */
  public HashMap<String, List<String>> folderImages;
  public String[] excludedDirs;
  /**
   * Chooses the flow in onCreate: 100 scans the gallery, 101 opens the camera, and other values do
   * neither.
   */
  public int action;
  /**
   * In mode 102 every selection change confirms at once and the confirm button is hidden.
   */
  public int mode;
  public ImeTextView confirmButton;
  /**
   * Flags from the "imageType" extra. Bit 0 (see allowsGif) adds GIFs to the scan and lets them
   * skip resizing.
   */
  public int imageType;
  /**
   * Absolute path the camera writes to. It survives activity recreation through
   * onSaveInstanceState so onActivityResult can still find the photo.
   */
  public String tempImagePath;
  /**
   * Comes from the "needResize" extra, default true. When false, resizeImage returns every path
   * unchanged.
   */
  public boolean needResize;
  
  public ImagePickerActivity()
  {
    AppMethodBeat.i(115977);
    this.executor = new ThreadPoolExecutor(4, 4, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(1000));
    this.allImages = new ArrayList();
    this.folderImages = new HashMap();
    // Folder paths from the scan have no trailing slash, and isExcludedPath appends one before
    // matching by prefix. So this entry excludes that folder and its subfolders.
    this.excludedDirs = new String[] { "/storage/emulated/0/下载/Photo/browser/" };
    this.action = 100;
    this.mode = 103;
    this.imageType = 0;
    AppMethodBeat.o(115977);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    AppMethodBeat.i(115993);
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      this.tempImagePath = savedInstanceState.getString("tempImagePath");
    }
    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or the
    // framework throws.
    requestWindowFeature(1);
    setContentView(LayoutRes5.activity_image_picker);
    this.mode = getIntent().getIntExtra("mode", 103);
    this.imageType = getIntent().getIntExtra("imageType", 0);
    this.needResize = getIntent().getBooleanExtra("needResize", true);
    // The adapter is built before initView, because initView registers its listener and attaches
    // it to the RecyclerView. max_count, default 10, caps the number of selections.
    this.adapter = new ImageAdapter(getIntent().getIntExtra("max_count", 10), this.mode);
    initView();
    this.action = getIntent().getIntExtra("action", 100);
    String permission;
    switch (this.action)
    {
    case 100: 
      permission = "android.permission.WRITE_EXTERNAL_STORAGE";
      int requestCode = 2;
      // From Android 13, for apps targeting 33 or later, storage permission no longer covers
      // reading images. READ_MEDIA_IMAGES is requested instead, under its own code 4352, which
      // PermissionResultCallback maps back.
      if ((getApplication().getApplicationInfo().targetSdkVersion >= 33) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU))
      {
        requestCode = 4352;
        permission = "android.permission.READ_MEDIA_IMAGES";
      }
      // ensurePermissions returns true only when the permission is already held. Otherwise the
      // scan starts later from PermissionResultCallback.
      if (ensurePermissions(requestCode, new String[] { permission })) {
        startImageIOTask();
      }
      break;
    case 101: 
      // A restored capture path means the camera was already opened for this activity.
      if ((this.tempImagePath == null) && (ensurePermissions(16, new String[] { "android.permission.CAMERA" }))) {
        openCamera();
      }
      break;
    }
    AppMethodBeat.o(115993);
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Without this, a capture that outlives the activity, for example when the process is killed
    // while the camera app runs, would lose the path onActivityResult needs.
    outState.putString("tempImagePath", this.tempImagePath);
  }

  public final void initView()
  {
    AppMethodBeat.i(116042);
    // Keeps the confirm button in step with the selection count: grey and unclickable at 0, blue
    // with the count in its text above 0. In mode 102 it instead calls performClick, which runs
    // the confirm listener even though the button is hidden and unclickable; with an empty
    // selection that just closes the picker.
    this.adapter.setSelectionListener(new OnCountChangedListener()
    {
      @Override
      public void onCountChanged(int count)
      {
        AppMethodBeat.i(115830);
        if (ImagePickerActivity.this.mode == 102)
        {
          ImagePickerActivity.this.confirmButton.performClick();
        }
        else
        {
          String text;
          int color;
          if (count <= 0)
          {
            text = ImagePickerActivity.this.getResources().getString(R.string.confirm);
            color = Color.parseColor("#BFBFBF");
            ImagePickerActivity.this.confirmButton.setClickable(false);
          }
          else
          {
            text = String.format(ImagePickerActivity.this.getResources().getString(R.string.confirm_num), new Object[] { Integer.valueOf(count) });
            color = Color.parseColor("#0279FF");
            ImagePickerActivity.this.confirmButton.setClickable(true);
          }
          ImagePickerActivity.this.confirmButton.setText(text);
          ImagePickerActivity.this.confirmButton.setTextColor(color);
        }
        AppMethodBeat.o(115830);
      }
    });
    this.recyclerView = ((RecyclerView)findViewById(ViewIds.recycler));
    this.recyclerView.setAdapter(this.adapter);
    // The spacing math assumes three columns, with 8dp of gap around and between every cell.
    this.recyclerView.addItemDecoration(new ItemSpacingDecoration(3, dpToPx(8.0F), true));
    this.confirmButton = ((ImeTextView)findViewById(ViewIds.pick_done));
    this.confirmButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        AppMethodBeat.i(115686);
        // This is the adapter's live list in tap order, so the results keep the order in which the
        // user picked the images.
        List<String> selected = ImagePickerActivity.this.adapter.getSelectedImages();
        if (selected.size() == 0)
        {
          ImagePickerActivity.this.finish();
        }
        else
        {
          ImagePickerActivity.this.showProgressBar();
          // The list is pre-sized with one null slot per selection, so each worker writes only its
          // own index and order holds whichever job finishes first.
          final ArrayList<String> results = new ArrayList<String>(Arrays.asList(new String[selected.size()]));
          for (int i = 0; i < selected.size(); i++)
          {
            final String path = selected.get(i);
            final int index = i;
            ImagePickerActivity.this.executor.execute(new Runnable()
            {
              @Override
              public void run()
              {
                AppMethodBeat.i(115466);
                String resized = ImagePickerActivity.this.resizeImage(path);
                // Deliver the result once every selected image has been processed
                boolean allDone = true;
                // The store and the completeness check share one lock, so the task that fills the
                // last empty slot is the one that sees the list complete. That task then calls
                // setResult and finish from its worker thread.
                synchronized (results)
                {
                  results.set(index, resized);
                  Iterator<String> iterator = results.iterator();
                  while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(iterator.next()))
                    {
                      allDone = false;
                      break;
                    }
                  }
                }
                if (allDone)
                {
                  Intent intent = new Intent();
                  intent.putStringArrayListExtra("image_list_result", results);
                  ImagePickerActivity.this.setResult(-1, intent);
                  ImagePickerActivity.this.finish();
                }
                AppMethodBeat.o(115466);
              }
            });
          }
        }
        AppMethodBeat.o(115686);
      }
    });
    // setOnClickListener makes the view clickable again, so clickability is switched off
    // afterwards. An empty selection then can't be confirmed until the count listener enables the
    // button.
    this.confirmButton.setClickable(false);
    if (this.mode == 102) {
      this.confirmButton.setVisibility(View.INVISIBLE);
    }
    findViewById(ViewIds.pick_cancel).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        AppMethodBeat.i(115576);
        ImagePickerActivity.this.finish();
        AppMethodBeat.o(115576);
      }
    });
    findViewById(ViewIds.title).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(final View view)
      {
        AppMethodBeat.i(115856);
        // The folder popup is offered only after the scan has finished, since until then both
        // collections are still being written on the background thread. For action 101 the task
        // stays null, so only the toast appears.
        if ((ImagePickerActivity.this.allImages != null) && (ImagePickerActivity.this.folderImages != null) && (ImagePickerActivity.this.imageIOTask != null) && (ImagePickerActivity.this.imageIOTask.getStatus() == AsyncTask.Status.FINISHED))
        {
          ImagePickerActivity.this.recyclerView.post(new Runnable()
          {
            @Override
            public void run()
            {
              AppMethodBeat.i(116237);
              ImagePickerActivity.this.showFolderPopup((ImeTextView)view);
              AppMethodBeat.o(116237);
            }
          });
          AppMethodBeat.o(115856);
          return;
        }
        Toast.makeText(ImagePickerActivity.this, R.string.scaning_image, Toast.LENGTH_SHORT).show();
        AppMethodBeat.o(115856);
      }
    });
    AppMethodBeat.o(116042);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    AppMethodBeat.i(116022);
    super.onActivityResult(requestCode, resultCode, data);
    // 10088 is the request code openCamera uses. On RESULT_OK the photo at tempImagePath is
    // resized here on the main thread and returned as a one-item list. Any other result closes the
    // picker with no result set.
    if (requestCode == 10088)
    {
      if (resultCode == -1)
      {
        showProgressBar();
        Intent intent = new Intent();
        intent.putStringArrayListExtra("image_list_result", new ArrayList<String>()
        {
          {
            AppMethodBeat.i(115925);
            add(ImagePickerActivity.this.resizeImage(ImagePickerActivity.this.tempImagePath));
            AppMethodBeat.o(115925);
          }
        });
        setResult(-1, intent);
      }
      finish();
    }
    AppMethodBeat.o(116022);
  }
  
  public final void openCamera()
  {
    AppMethodBeat.i(116014);
    // The file name is the current time in milliseconds plus a fixed suffix, inside the external
    // cache directory, so each capture gets its own file.
    this.tempImagePath = new File(getExternalCacheDir(), System.currentTimeMillis() + "img_picker_tmp").getAbsolutePath();
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    File file = new File(this.tempImagePath);
    // From Android N, file URIs can't be handed to other apps, so the path is shared through
    // FileProvider with the authority packageName + ".ime.inputcontent". Flags 1 and 2 grant the
    // camera app read and write access to that URI. Older versions get a plain file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    {
      intent.putExtra("output", FileProvider.getUriForFile(this, getPackageName() + ".ime.inputcontent", file));
      intent.addFlags(1);
      intent.addFlags(2);
    }
    else
    {
      intent.putExtra("output", Uri.fromFile(file));
    }
    startActivityForResult(intent, 10088);
    AppMethodBeat.o(116014);
  }
  
  public final void showProgressBar()
  {
    AppMethodBeat.i(116048);
    findViewById(ViewIds.progress_bar).setVisibility(View.VISIBLE);
    AppMethodBeat.o(116048);
  }
  
  @Override
  public void onDestroy()
  {
    AppMethodBeat.i(116141);
    // Cancelling lets the scan loop stop at its next row. Dismissing the popup keeps its window
    // from outliving the activity. shutdown refuses new resize jobs but lets queued ones finish.
    cancelImageIOTask();
    if ((this.folderPopup != null) && (this.folderPopup.isShowing())) {
      this.folderPopup.dismiss();
    }
    this.executor.shutdown();
    super.onDestroy();
    AppMethodBeat.o(116141);
  }
  
  public final void cancelImageIOTask()
  {
    AppMethodBeat.i(116137);
    if (this.imageIOTask != null) {
      // cancel(false) does not interrupt the thread; loadImages checks isCancelled on each row. A
      // cancelled AsyncTask skips onPostExecute, so the grid is not refreshed afterwards.
      this.imageIOTask.cancel(false);
    }
    AppMethodBeat.o(116137);
  }
  
  public final void startImageIOTask()
  {
    AppMethodBeat.i(116131);
    this.imageIOTask = new ImageIOTask();
    // The activity is the Context whose ContentResolver the scan queries.
    this.imageIOTask.execute(new Context[] { this });
    AppMethodBeat.o(116131);
  }
  
  public final void showFolderPopup(final ImeTextView titleView)
  {
    AppMethodBeat.i(116077);
    // Works as a toggle: a title tap while the popup is showing closes it, and otherwise a fresh
    // popup is built from the current scan results.
    if ((this.folderPopup != null) && (this.folderPopup.isShowing()))
    {
      this.folderPopup.dismiss();
    }
    else
    {
      View contentView = LayoutInflater.from(this).inflate(LayoutRes5.view_folder_list, null);
      int width = -1;
      // The width -1 is MATCH_PARENT and the height equals the grid's, so the popup, dropped below
      // the title bar, covers exactly the grid area.
      int height = this.recyclerView.getHeight();
      this.folderPopup = new PopupWindow(contentView, width, height);
      this.folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
      {
        @Override
        public void onDismiss()
        {
          AppMethodBeat.i(115838);
          titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image_picker_folder_open_t, 0);
          AppMethodBeat.o(115838);
        }
      });
      this.folderPopup.getContentView().findViewById(ViewIds.root).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppMethodBeat.i(115911);
          ImagePickerActivity.this.folderPopup.dismiss();
          AppMethodBeat.o(115911);
        }
      });
      ImageFolderList folderList = (ImageFolderList)this.folderPopup.getContentView().findViewById(ViewIds.image_folder_list);
      ArrayList folders = new ArrayList();
      // The first entry holds every image with the total count. Each folder follows, named by its
      // last path segment and count; for example "/sdcard/DCIM/Camera" holding 12 images shows
      // "Camera (12)".
      folders.add(new ImageFolderItem.Folder(String.format(getString(R.string.all_images), new Object[] { Integer.valueOf(this.allImages.size()) }), this.allImages));
      Iterator<String> iterator = this.folderImages.keySet().iterator();
      while (iterator.hasNext())
      {
        String dir = iterator.next();
        folders.add(new ImageFolderItem.Folder(new File(dir).getName() + " (" + this.folderImages.get(dir).size() + ")", this.folderImages.get(dir)));
      }
      folderList.setOnItemClick(new ImageFolderList.OnItemClickListener()
      {
        @Override
        public void onItemClick(ImageFolderItem.Folder folder)
        {
          AppMethodBeat.i(115448);
          // Only the displayed paths change. Selections are stored as paths, so they survive
          // switching folders.
          ImagePickerActivity.this.adapter.setPaths(folder.paths);
          ImagePickerActivity.this.recyclerView.scrollToPosition(0);
          ImagePickerActivity.this.folderPopup.dismiss();
          AppMethodBeat.o(115448);
        }
      });
      folderList.getImageFolderAdapter().setFolders(folders);
      this.folderPopup.showAsDropDown(findViewById(ViewIds.title_bar));
      // Switches the title arrow to the open-state icon. onDismiss restores the other icon however
      // the popup closes.
      titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image_picker_folder_close_t, 0);
    }
    AppMethodBeat.o(116077);
  }
  
  /**
   * Returns the path the caller should receive. That is the original path when resizing is off,
   * for allowed GIFs, for images within max_width by max_height (default 1080 by 835), or when
   * anything throws. Otherwise it is a downscaled JPEG in the app's external Pictures folder.
   * Picked images come here on executor threads; camera results come on the main thread.
   */
  public final String resizeImage(String path)
  {
    AppMethodBeat.i(116118);
    if (!this.needResize)
    {
      AppMethodBeat.o(116118);
      return path;
    }
    String result;
    try
    {
      if ((allowsGif()) && (path != null) && (path.endsWith(".gif")))
      {
        result = path;
      }
      else
      {
        int maxWidth = getIntent().getIntExtra("max_width", 1080);
        int maxHeight = getIntent().getIntExtra("max_height", 835);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode reads the size without allocating pixels. An undecodable file
        // leaves the sizes at -1, so it counts as within bounds and passes through unchanged.
        BitmapFactory.decodeFile(path, options);
        if ((options.outWidth > maxWidth) || (options.outHeight > maxHeight))
        {
          // Downsample while decoding, then scale so the bitmap fits within the requested bounds
          options.inSampleSize = ((int)(1.0F / Math.min(maxWidth * 1.0F / options.outWidth, maxHeight * 1.0F / options.outHeight)));
          options.inJustDecodeBounds = false;
          Bitmap bitmap = BitmapFactory.decodeFile(path, options);
          // Example with the defaults: for a 4000x3000 photo, min(1080/4000, 835/3000) is 0.27, so
          // the sample size is 3, which the decoder may round down to 2. A 2000x1500 decode then
          // gets scale min(0.54, 0.557), which is 0.54, and becomes 1080x810. A 1333x1000 decode
          // would also end at 1080x810.
          float scale = Math.min(maxWidth * 1.0F / bitmap.getWidth(), maxHeight * 1.0F / bitmap.getHeight());
          if (scale < 1.0F) {
            // Math.max(1, ...) keeps a very thin image from scaling to a zero width or height,
            // which createScaledBitmap rejects.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int)(bitmap.getWidth() * scale)), Math.max(1, (int)(bitmap.getHeight() * scale)), true);
          }
          ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
          // Output is always JPEG at quality 100, whatever the source format, but the file keeps
          // the source name and extension with a "scaled_" prefix and a hash of the source path,
          // so sources with the same name in different folders get separate copies.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
          // The same source path always maps to the same output file, so picking an image again
          // overwrites its earlier copy.
          String[] segments = path.split("/");
          String fileName = segments[(segments.length - 1)];
          File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/scaled_" + Integer.toHexString(path.hashCode()) + "_" + fileName);
          FileOutputStream fileStream = new FileOutputStream(file);
          try
          {
            fileStream.write(byteStream.toByteArray());
          }
          finally
          {
            fileStream.close();
          }
          result = file.getAbsolutePath();
          new ImageAttributeCopier().copy(path, result);
        }
        else
        {
          result = path;
        }
      }
    }
    catch (Throwable throwable)
    {
      // Any failure, including a decode error, running out of memory or a failed write, falls back
      // to the original path. The confirm handler's result slot is therefore still filled.
      result = path;
    }
    AppMethodBeat.o(116118);
    return result;
  }
  
  /**
   * Returns true when every permission is already granted, or at once below Android M. Otherwise
   * it starts a request whose outcome reaches PermissionResultCallback with the same requestCode,
   * and returns false. Any non-zero check result counts as not granted.
   */
  public final boolean ensurePermissions(int requestCode, String[] permissions)
  {
    AppMethodBeat.i(116127);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      boolean granted = true;
      for (String permission : permissions) {
        if (ColorResolver.checkSelfPermission(this, permission) != 0)
        {
          granted = false;
          break;
        }
      }
      if (!granted)
      {
        PermissionManager.getInstance().requestPermissions(permissions, requestCode, new PermissionResultCallback(this, requestCode));
        AppMethodBeat.o(116127);
        return false;
      }
    }
    AppMethodBeat.o(116127);
    return true;
  }
  
  public final boolean isExcludedPath(String dir)
  {
    AppMethodBeat.i(116150);
    String[] dirs = this.excludedDirs;
    // A folder is excluded when it is an excluded entry or lies inside one
    for (String excluded : dirs) {
      // For example, ".../Photo/browser/x" plus "/" matches. A sibling ".../Photo/browserX"
      // becomes ".../Photo/browserX/", which does not start with ".../Photo/browser/".
      if ((dir + "/").startsWith(excluded))
      {
        AppMethodBeat.o(116150);
        return true;
      }
    }
    AppMethodBeat.o(116150);
    return false;
  }
  
  public static int dpToPx(float dp)
  {
    AppMethodBeat.i(116145);
    // Rounds to the nearest pixel using the system density. For example, 5dp at density 2.75 gives
    // 13.75 + 0.5, which truncates to 14.
    int px = (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    AppMethodBeat.o(116145);
    return px;
  }
  
  public final boolean allowsGif()
  {
    // Tests only bit 0, so imageType 3 allows GIFs and imageType 2 does not.
    return (this.imageType & 0x1) != 0;
  }
  
  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    AppMethodBeat.at(this, hasFocus);
  }
  
  /**
   * Queries MediaStore on a background thread and fills the activity's allImages and folderImages.
   * onPreExecute clears both on the main thread first, so a rerun starts empty. The adapter sees
   * the data only through setPaths calls on the main thread.
   */
  public class ImageIOTask
    extends AsyncTask<Context, Integer, Void>
  {
    private ImageIOTask() {}
    
    @Override
    public void onPreExecute()
    {
      AppMethodBeat.i(116391);
      ImagePickerActivity.this.allImages.clear();
      ImagePickerActivity.this.folderImages.clear();
      AppMethodBeat.o(116391);
    }
    
    public Void loadImages(Context... contexts)
    {
      AppMethodBeat.i(116436);
      Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
      ContentResolver resolver = contexts[0].getContentResolver();
      boolean withGif = ImagePickerActivity.this.allowsGif();
      // The selection has one placeholder per MIME type, so its count of "?" must match mimeTypes:
      // three with GIF, two without.
      String selection = withGif ? "mime_type=? or mime_type=?" + " or mime_type=?" : "mime_type=? or mime_type=?";
      List<String> mimeTypes = new ArrayList<String>();
      mimeTypes.add("image/jpeg");
      mimeTypes.add("image/png");
      if (withGif) {
        mimeTypes.add("image/gif");
      }
      // A null projection returns every column, and rows come newest modified first. The finally
      // block below closes the cursor even if a row throws.
      Cursor cursor = resolver.query(uri, null, selection, mimeTypes.toArray(new String[mimeTypes.size()]), "date_modified DESC");
      try
      {
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        // For large galleries, show the first images before the scan completes
        boolean publishEarly = cursor.getCount() > 500;
        while ((cursor.moveToNext()) && (!isCancelled()))
        {
          // "_data" holds the file's absolute path. getColumnIndexOrThrow throws if that column is
          // absent, which ends the scan.
          final String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          File parentFile = new File(path).getAbsoluteFile().getParentFile();
          String dir;
          if (parentFile != null) {
            dir = parentFile.getAbsolutePath();
          } else {
            dir = null;
          }
          // Images with no parent folder, or inside an excluded folder, go into neither allImages
          // nor the folder map.
          if ((TextUtils.isEmpty(dir)) || (ImagePickerActivity.this.isExcludedPath(dir))) {
            continue;
          }
          if (ImagePickerActivity.this.folderImages.containsKey(dir))
          {
            List<String> dirImages = ImagePickerActivity.this.folderImages.get(dir);
            // A repeated path is skipped in its folder list but still appended to allImages, so
            // the "all" count can exceed the folder totals.
            if (!dirImages.contains(path)) {
              dirImages.add(path);
            }
          }
          else
          {
            ImagePickerActivity.this.folderImages.put(dir, new ArrayList<String>()
            {
              {
                AppMethodBeat.i(115794);
                add(path);
                AppMethodBeat.o(115794);
              }
            });
          }
          ImagePickerActivity.this.allImages.add(path);
          // For galleries over 500 rows the grid is refreshed once, when the 21st kept image
          // arrives. setPaths copies allImages, so the grid shows that snapshot until
          // onPostExecute sets the full list.
          if ((publishEarly) && (ImagePickerActivity.this.allImages.size() > 20))
          {
            publishProgress(new Integer[] { Integer.valueOf(10) });
            publishEarly = false;
          }
        }
      }
      }
      finally
      {
        if (cursor != null) {
          cursor.close();
        }
      }
      AppMethodBeat.o(116436);
      return null;
    }
    
    @Override
    public Void doInBackground(Context... contexts)
    {
      AppMethodBeat.i(116461);
      Void result = loadImages(contexts);
      AppMethodBeat.o(116461);
      return result;
    }
    
    @Override
    public void onPostExecute(Void result)
    {
      AppMethodBeat.i(116456);
      onImagesLoaded(result);
      AppMethodBeat.o(116456);
    }
    
    @Override
    public void onProgressUpdate(Integer... values)
    {
      AppMethodBeat.i(116452);
      onFolderProgress(values);
      AppMethodBeat.o(116452);
    }
    
    public void onFolderProgress(Integer... values)
    {
      AppMethodBeat.i(116441);
      if (ImagePickerActivity.this.adapter != null) {
        ImagePickerActivity.this.adapter.setPaths(ImagePickerActivity.this.allImages);
      }
      AppMethodBeat.o(116441);
    }
    
    /**
     * Not reached after cancel, because AsyncTask then calls onCancelled instead of onPostExecute.
     */
    public void onImagesLoaded(Void result)
    {
      AppMethodBeat.i(116446);
      if (ImagePickerActivity.this.adapter != null) {
        ImagePickerActivity.this.adapter.setPaths(ImagePickerActivity.this.allImages);
      }
      AppMethodBeat.o(116446);
    }
  }
  
  /**
   * Shows image paths in a grid and keeps the selection as a list ordered by tap, capped at
   * maxCount. It reports the new size to selectionListener after every toggle.
   */
  public static class ImageAdapter
    extends RecyclerView.Adapter<ImagePickerActivity.ImageViewHolder>
  {
    public List<String> paths;
    public ArrayList<String> selectedPaths;
    public int maxCount;
    public ImagePickerActivity.OnCountChangedListener selectionListener;
    public int mode;
    public RequestOptions requestOptions;
    
    public ImageAdapter(int maxCount, int mode)
    {
      AppMethodBeat.i(116263);
      this.paths = new ArrayList(1);
      this.selectedPaths = new ArrayList(1);
      this.maxCount = maxCount;
      this.mode = mode;
      AppMethodBeat.o(116263);
    }
    
    @Override
    public ImagePickerActivity.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      AppMethodBeat.i(116267);
      ImagePickerActivity.ImageViewHolder holder = new ImagePickerActivity.ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes5.view_image_item, parent, false));
      AppMethodBeat.o(116267);
      return holder;
    }
    
    @Override
    public void onBindViewHolder(ImagePickerActivity.ImageViewHolder holder, int position)
    {
      AppMethodBeat.i(116315);
      bindItem(holder, position);
      AppMethodBeat.o(116315);
    }
    
    public void bindItem(final ImagePickerActivity.ImageViewHolder holder, final int position)
    {
      AppMethodBeat.i(116287);
      // Built on first bind and reused for every cell: a centre crop, then 5dp rounded corners, in
      // that order.
      if (this.requestOptions == null) {
        this.requestOptions = new RequestOptions().transform(new Transformation[] { new CenterCropTransformation(), new RoundedCornersTransformation2(ImagePickerActivity.dpToPx(5.0F)) });
      }
      // The hidden checkbox carries the cell's checked state for the click handler below. It is
      // reset from selectedPaths on every bind because holders are recycled.
      holder.checkBox.setChecked(this.selectedPaths.contains(this.paths.get(position)));
      holder.checkBox.setVisibility(View.INVISIBLE);
      if (this.mode == 102) {
        holder.pickNumView.setVisibility(View.INVISIBLE);
      }
      ((RequestBuilder)((RequestBuilder)Glide.with(holder.imageView.getContext()).load(this.paths.get(position)).placeholder(R.drawable.logo)).apply(this.requestOptions).error(R.drawable.logo)).listener(new RequestListener<Drawable>()
      {
        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource)
        {
          AppMethodBeat.i(115497);
          Log.e("ImagePickerActivity", "onLoadFailed() url=" + ImageAdapter.this.paths.get(position), exception);
          AppMethodBeat.o(115497);
          return false;
        }
        
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
        {
          AppMethodBeat.i(115501);
          AppMethodBeat.o(115501);
          return false;
        }
      }).into(holder.imageView);
      // Shows the 1-based position in selectedPaths; with the selection [a, c], the cell for c
      // shows "2".
      if (this.selectedPaths.contains(this.paths.get(position)))
      {
        for (int i = 0; i < this.selectedPaths.size(); i++) {
          if (this.selectedPaths.get(i).equals(this.paths.get(position)))
          {
            holder.pickNumView.setText("" + (i + 1));
            holder.pickNumView.setSelected(holder.checkBox.isChecked());
            break;
          }
        }
      }
      else
      {
        holder.pickNumView.setText("");
        holder.pickNumView.setSelected(false);
      }
      holder.imageView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          AppMethodBeat.i(116371);
          // Adding is blocked at maxCount, but unchecking always works. With a limit of 10 and 10
          // chosen, only checked cells respond to taps.
          if ((ImageAdapter.this.selectedPaths.size() >= ImageAdapter.this.maxCount) && (!holder.checkBox.isChecked()))
          {
            Toast.makeText(view.getContext(), String.format(view.getContext().getResources().getString(R.string.max_reached), new Object[] { Integer.valueOf(ImageAdapter.this.maxCount) }), Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(116371);
            return;
          }
          holder.checkBox.setChecked(!holder.checkBox.isChecked());
          if (holder.checkBox.isChecked()) {
            ImageAdapter.this.selectedPaths.add(ImageAdapter.this.paths.get(position));
          } else {
            ImageAdapter.this.selectedPaths.remove(ImageAdapter.this.paths.get(position));
          }
          if (ImageAdapter.this.selectionListener != null) {
            ImageAdapter.this.selectionListener.onCountChanged(ImageAdapter.this.selectedPaths.size());
          }
          // A full refresh is needed because removing one selection renumbers all later ones;
          // deselecting a from [a, c] turns c's "2" into "1".
          ImageAdapter.this.notifyDataSetChanged();
          AppMethodBeat.o(116371);
        }
      });
      AppMethodBeat.o(116287);
    }
    
    @Override
    public int getItemCount()
    {
      AppMethodBeat.i(116291);
      int count = this.paths.size();
      AppMethodBeat.o(116291);
      return count;
    }
    
    public void setPaths(List<String> newPaths)
    {
      AppMethodBeat.i(116297);
      // The copy means later changes to the caller's list, such as the scan appending to
      // allImages, don't alter the grid until the next call.
      this.paths = new ArrayList(newPaths);
      notifyDataSetChanged();
      AppMethodBeat.o(116297);
    }
    
    public void setSelectionListener(ImagePickerActivity.OnCountChangedListener listener)
    {
      this.selectionListener = listener;
    }
    
    /**
     * Returns the live list, not a copy. The confirm handler reads sizes and items from it
     * directly.
     */
    public List<String> getSelectedImages()
    {
      return this.selectedPaths;
    }
  }
  
  public static class ImageViewHolder
    extends RecyclerView.ViewHolder
  {
    public ImageView imageView;
    public CheckBox checkBox;
    public ImeTextView pickNumView;
    
    public ImageViewHolder(View itemView)
    {
      super(itemView);
      AppMethodBeat.i(115898);
      this.imageView = ((ImageView)itemView.findViewById(ViewIds.image));
      this.checkBox = ((CheckBox)itemView.findViewById(ViewIds.check_box));
      this.pickNumView = ((ImeTextView)itemView.findViewById(ViewIds.pick_num));
      AppMethodBeat.o(115898);
    }
  }
  
  public static class ItemSpacingDecoration
    extends RecyclerView.ItemDecoration
  {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    
    public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge)
    {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeEdge = includeEdge;
    }
    
    /**
     * With includeEdge, 3 columns and 24px spacing, the columns get left/right insets of 24/8,
     * 16/16 and 8/24. Every gap beside or between cells is then 24, and each cell gives up the
     * same 32px. Without the edge the insets are 0/16, 8/8 and 16/0, so only inner gaps remain.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
      AppMethodBeat.i(115775);
      // The column math divides by spanCount, so zero returns with no offsets.
      if (this.spanCount == 0)
      {
        AppMethodBeat.o(115775);
        return;
      }
      int position = parent.getChildAdapterPosition(view);
      int column = position % this.spanCount;
      if (this.includeEdge)
      {
        outRect.left = (this.spacing - column * this.spacing / this.spanCount);
        outRect.right = ((column + 1) * this.spacing / this.spanCount);
        // The top inset goes only on the first row and the bottom on every row, so each vertical
        // gap is one spacing.
        if (position < this.spanCount) {
          outRect.top = this.spacing;
        }
        outRect.bottom = this.spacing;
      }
      else
      {
        outRect.left = (column * this.spacing / this.spanCount);
        outRect.right = (this.spacing - (column + 1) * this.spacing / this.spanCount);
        if (position >= this.spanCount) {
          outRect.top = this.spacing;
        }
      }
      AppMethodBeat.o(115775);
    }
  }
  
  /**
   * Receives the selection size after every toggle.
   */
  public static abstract interface OnCountChangedListener
  {
    public abstract void onCountChanged(int count);
  }
  
  /**
   * Picks the flow back up after a permission dialog. It re-checks the permission tied to its
   * request code (2 storage, 16 camera, 4352 media images) and then starts the scan or opens the
   * camera. If the permission is still missing, it shows a matching toast and closes the activity.
   * The results array is not read, and the weak reference keeps a pending request from holding a
   * destroyed activity, in which case nothing happens.
   */
  public static class PermissionResultCallback
    implements PermissionCallback
  {
    public WeakReference<ImagePickerActivity> activityRef;
    public int requestCode;
    
    public PermissionResultCallback(ImagePickerActivity activity, int requestCode)
    {
      AppMethodBeat.i(115727);
      this.activityRef = new WeakReference(activity);
      this.requestCode = requestCode;
      AppMethodBeat.o(115727);
    }
    
    @Override
    public void onResult(boolean[] results, int code)
    {
      AppMethodBeat.i(115745);
      if (this.activityRef.get() != null)
      {
        // The storage message is the default, used for code 2 and for any unknown code, both of
        // which end in the toast and finish.
        int messageRes = R.string.need_io_permission;
        if (2 == this.requestCode)
        {
          if (PermissionUtils4.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE"))
          {
            this.activityRef.get().startImageIOTask();
            AppMethodBeat.o(115745);
            return;
          }
        }
        else if (16 == this.requestCode)
        {
          messageRes = R.string.need_camera_permission;
          if (PermissionUtils4.isPermissionGrantedChecked("android.permission.CAMERA"))
          {
            this.activityRef.get().openCamera();
            AppMethodBeat.o(115745);
            return;
          }
        }
        else if (4352 == this.requestCode)
        {
          messageRes = R.string.need_image_permission;
          if (PermissionUtils4.isPermissionGrantedChecked("android.permission.READ_MEDIA_IMAGES"))
          {
            this.activityRef.get().startImageIOTask();
            AppMethodBeat.o(115745);
            return;
          }
        }
        Toast.makeText(this.activityRef.get(), messageRes, Toast.LENGTH_SHORT).show();
        this.activityRef.get().finish();
      }
      AppMethodBeat.o(115745);
    }
  }
}
