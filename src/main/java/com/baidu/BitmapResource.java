/*
 * Wraps a bitmap together with the BitmapPool it goes back to: get returns the bitmap, getSize
 * reports its byte count via Glide's Util.getBitmapByteSize, recycle returns it to the pool and
 * refresh calls prepareToDraw.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BitmapResource
  implements SizedResource, Refreshable
{
  public final Bitmap bitmap;
  public final BitmapPool bitmapPool;
  
  public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool)
  {
    AppMethodBeat.i(29536);
    Preconditions2.checkNotNull(bitmap, "Bitmap must not be null");
    this.bitmap = bitmap;
    Preconditions2.checkNotNull(bitmapPool, "BitmapPool must not be null");
    this.bitmapPool = bitmapPool;
    AppMethodBeat.o(29536);
  }
  
  /**
   * Returns null for a null bitmap instead of reaching the constructor's not-null checks; a null
   * pool still goes through those checks.
   */
  public static BitmapResource wrap(Bitmap bitmap, BitmapPool bitmapPool)
  {
    AppMethodBeat.i(29534);
    if (bitmap == null)
    {
      AppMethodBeat.o(29534);
      return null;
    }
    BitmapResource resource = new BitmapResource(bitmap, bitmapPool);
    AppMethodBeat.o(29534);
    return resource;
  }
  
  @Override
  public Object get()
  {
    AppMethodBeat.i(29551);
    Bitmap result = getBitmap();
    AppMethodBeat.o(29551);
    return result;
  }
  
  public Bitmap getBitmap()
  {
    return this.bitmap;
  }
  
  @Override
  public Class<Bitmap> getResourceClass()
  {
    return Bitmap.class;
  }
  
  @Override
  public int getSize()
  {
    AppMethodBeat.i(29542);
    int size = Util.getBitmapByteSize(this.bitmap);
    AppMethodBeat.o(29542);
    return size;
  }
  
  @Override
  public void recycle()
  {
    AppMethodBeat.i(29545);
    // The bitmap goes back to the pool for reuse, so it should not be drawn through this resource
    // afterwards.
    this.bitmapPool.put(this.bitmap);
    AppMethodBeat.o(29545);
  }
  
  @Override
  public void refresh()
  {
    AppMethodBeat.i(29548);
    // Android's hint to get the bitmap ready for drawing ahead of time.
    this.bitmap.prepareToDraw();
    AppMethodBeat.o(29548);
  }
}
