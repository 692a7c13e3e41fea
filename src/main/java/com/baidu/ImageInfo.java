/*
 * Holds one image's url, pixel width and height, and aspect ratio, filled by Gson through the
 * SerializedName keys, which must match the JSON field names exactly.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImageInfo
{
  @SerializedName("aspectRatio")
  public double aspectRatio;
  @SerializedName("height")
  public int height;
  @SerializedName("url")
  public String url;
  @SerializedName("width")
  public int width;
  
  public String getUrl()
  {
    return this.url;
  }
  
  @Override
  public String toString()
  {
    AppMethodBeat.i(46430);
    // The url is wrapped in single quotes so an empty or null url stays visible in log output.
    String str = "Image{aspectRatio=" + this.aspectRatio + ", height=" + this.height + ", width=" + this.width + ", url='" + this.url + '\'' + '}';
    AppMethodBeat.o(46430);
    return str;
  }
}
