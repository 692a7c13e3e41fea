/*
 * Maps a filter id to a subdirectory named after it, under an internal files directory called
 * "image_filter". getFilterFile also creates that subdirectory on demand. isFilterIncomplete
 * checks that the three FilterRes files are present in it. All paths go through resolveFilterFile
 * and getFilterRootDir, so the root directory is looked up afresh on each call. The class is used
 * through the single INSTANCE built in its static initializer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.imageeditor.FilterRes;

import java.io.File;

public final class FilterFileManager {

  public static final FilterFileManager INSTANCE;

  static {
    AppMethodBeat.i(72395);
    INSTANCE = new FilterFileManager();
    AppMethodBeat.o(72395);
  }

  /**
   * @return filter根目录下的子目录，并且保证文件夹存在
   */
  public final File getFilterFile(String filterId) {
    try {
      AppMethodBeat.i(72382);
      Preconditions4.checkNotNullParameter(filterId, "filterId");
      // Resolving only builds the File object; nothing on disk is touched until the exists check
      // below.
      File resolveFilterFile = resolveFilterFile(filterId);

      if (resolveFilterFile.exists()) {
        AppMethodBeat.o(72382);
        return resolveFilterFile;
      }
      // When the directory cannot be created, a bare Exception is thrown and passed on unchanged
      // by sneakyThrow. Callers therefore receive a checked Exception that this method does not
      // declare.
      if (!FileUtils8.forceMkdir(resolveFilterFile)) {
        Exception exc = new Exception();
        AppMethodBeat.o(72382);
        throw exc;
      }

      // Each return and throw path calls AppMethodBeat.o with the same id passed to
      // AppMethodBeat.i on entry.
      AppMethodBeat.o(72382);
      return resolveFilterFile;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public final File resolveFilterFile(String filterId) {
    AppMethodBeat.i(72386);
    Preconditions4.checkNotNullParameter(filterId, "filterId");
    String filterRootDir = getFilterRootDir();
    File sSubDir = new File(filterRootDir, filterId);
    AppMethodBeat.o(72386);
    return sSubDir;
  }

  public final boolean isFilterIncomplete(String filterId) {
    AppMethodBeat.i(72371);
    Preconditions4.checkNotNullParameter(filterId, "filterId");
    File filterFile = resolveFilterFile(filterId);
    File backgroundFile = new File(filterFile, FilterRes.Background.getFileName());
    File lut = new File(filterFile, FilterRes.Lut.getFileName());
    File thumbnailFile = new File(filterFile, FilterRes.Thumbnail.getFileName());
    // The filter counts as incomplete as soon as any one of the background, lut or thumbnail files
    // is missing. It is complete only when all three exist.
    boolean b = !backgroundFile.exists() || !lut.exists() || !thumbnailFile.exists();
    AppMethodBeat.o(72371);
    return b;
  }

  public final String getFilterRootDir() {
    AppMethodBeat.i(72391);
    String filesPath =
        FilePathManager.getInstance().getInternalFilesPath("image_filter");
    Preconditions4.checkNotNullExpressionValue(filesPath, "getInstance().getFilesPath(imageFilterDirName)");
    AppMethodBeat.o(72391);
    return filesPath;
  }

  /**
   * 不声明受检异常地重新抛出
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown as is. The
    // RuntimeException return type lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
