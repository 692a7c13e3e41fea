/*
 * Holds an image's width and height and three URLs, all fixed at construction, along with a
 * recommend flag that can be changed later. The ARTIFICIAL string constant is not read within this
 * class.
 */
package com.baidu.input.ime.searchservice.bean;

public class ImageBean {
  public static final String ARTIFICIAL = "ime_pic_match";
  public final int width;
  public final int height;
  public final String url;
  public final String shareUrl;
  public final String largeImageUrl;
  /**
   * The only mutable field; it stays false until setRecommend is called.
   */
  public boolean isRecommend;

  public ImageBean(int width, int height, String url, String shareUrl,
      String largeImageUrl) {
    this.width = width;
    this.height = height;
    this.url = url;
    this.shareUrl = shareUrl;
    this.largeImageUrl = largeImageUrl;
  }

  public int getHeight() {
    return this.height;
  }

  public String getLargeImageUrl() {
    return this.largeImageUrl;
  }

  public String getShareUrl() {
    return this.shareUrl;
  }

  public String getUrl() {
    return this.url;
  }

  public int getWidth() {
    return this.width;
  }

  public boolean isRecommend() {
    return this.isRecommend;
  }

  public void setRecommend(boolean isRecommend) {
    this.isRecommend = isRecommend;
  }
}
