/*
 * Holds one DIY skin image as an immutable value with structural equality. The @Json names on the
 * constructor map the JSON keys id, height, width, o_height, o_width, fromurl, image, is_gif and
 * thumbnail onto the fields. @JsonClass(generateAdapter = true) makes Moshi use a generated
 * adapter instead of reflection. equals, hashCode and toString all cover the same nine fields, so
 * two instances built from the same JSON compare equal and hash alike.
 */
package com.baidu.input.shopbase.repository.model;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import com.baidu.Preconditions4;

@JsonClass(generateAdapter = true)
public final class SkinDiyImageModel {
  public final String fromUrl;

  public final int height;

  public final String id;

  public final String image;

  /**
   * Stored as the int taken straight from is_gif rather than as a boolean; no range is checked.
   */
  public final int isGif;

  /**
   * rawHeight and rawWidth come from o_height and o_width and are kept apart from height and
   * width.
   */
  public final int rawHeight;

  public final int rawWidth;

  public final String thumbnail;

  public final int width;

  /**
   * The four String parameters go through checkNotNullParameter before any assignment. The ints
   * are not checked, so zero or negative sizes are kept as given.
   */
  public SkinDiyImageModel(@Json(name = "id") String id, @Json(name = "height") int height,
          @Json(name = "width") int width, @Json(name = "o_height") int rawHeight,
          @Json(name = "o_width") int rawWidth, @Json(name = "fromurl") String fromUrl,
          @Json(name = "image") String image, @Json(name = "is_gif") int isGif,
          @Json(name = "thumbnail") String thumbnail) {
    Preconditions4.checkNotNullParameter(id, "id");
    Preconditions4.checkNotNullParameter(fromUrl, "fromUrl");
    Preconditions4.checkNotNullParameter(image, "image");
    Preconditions4.checkNotNullParameter(thumbnail, "thumbnail");
    AppMethodBeat.i(119307);
    this.id = id;
    this.height = height;
    this.width = width;
    this.rawHeight = rawHeight;
    this.rawWidth = rawWidth;
    this.fromUrl = fromUrl;
    this.image = image;
    this.isGif = isGif;
    this.thumbnail = thumbnail;
    AppMethodBeat.o(119307);
  }

  public final String getFromUrl() {
    return this.fromUrl;
  }

  public final int getHeight() {
    return this.height;
  }

  public final String getId() {
    return this.id;
  }

  public final String getImage() {
    return this.image;
  }

  public final int getRawHeight() {
    return this.rawHeight;
  }

  public final int getRawWidth() {
    return this.rawWidth;
  }

  public final String getThumbnail() {
    return this.thumbnail;
  }

  public final int getWidth() {
    return this.width;
  }

  public final int getIsGif() {
    return this.isGif;
  }

  /**
   * Builds a fresh instance through the constructor with every value supplied by the caller;
   * nothing is taken from this instance.
   */
  public final SkinDiyImageModel copy(@Json(name = "id") String id, @Json(name = "height") int height,
          @Json(name = "width") int width, @Json(name = "o_height") int rawHeight,
          @Json(name = "o_width") int rawWidth, @Json(name = "fromurl") String fromUrl,
          @Json(name = "image") String image, @Json(name = "is_gif") int isGif,
          @Json(name = "thumbnail") String thumbnail) {
    AppMethodBeat.i(119368);
    Preconditions4.checkNotNullParameter(id, "id");
    Preconditions4.checkNotNullParameter(fromUrl, "fromUrl");
    Preconditions4.checkNotNullParameter(image, "image");
    Preconditions4.checkNotNullParameter(thumbnail, "thumbnail");
    SkinDiyImageModel skinDiyImageModel = new SkinDiyImageModel(id, height, width, rawHeight, rawWidth, fromUrl, image, isGif, thumbnail);
    AppMethodBeat.o(119368);
    return skinDiyImageModel;
  }

  @Override
  public boolean equals(Object that) {
    AppMethodBeat.i(119411);
    // Fields are compared in declaration order and the first difference returns false. Strings are
    // compared with areEqual and ints with !=.
    if (this == that) {
      AppMethodBeat.o(119411);
      return true;
    }
    if (!(that instanceof SkinDiyImageModel)) {
      AppMethodBeat.o(119411);
      return false;
    }
    if (!Preconditions4.areEqual(this.id, ((SkinDiyImageModel)that).id)) {
      AppMethodBeat.o(119411);
      return false;
    }
    if (this.height != ((SkinDiyImageModel)that).height) {
      AppMethodBeat.o(119411);
      return false;
    }
    if (this.width != ((SkinDiyImageModel)that).width) {
      AppMethodBeat.o(119411);
      return false;
    }
    if (this.rawHeight != ((SkinDiyImageModel)that).rawHeight) {
      AppMethodBeat.o(119411);
      return false;
    }
    if (this.rawWidth != ((SkinDiyImageModel)that).rawWidth) {
      AppMethodBeat.o(119411);
      return false;
    }
    if (!Preconditions4.areEqual(this.fromUrl, ((SkinDiyImageModel)that).fromUrl)) {
      AppMethodBeat.o(119411);
      return false;
    }
    if (!Preconditions4.areEqual(this.image, ((SkinDiyImageModel)that).image)) {
      AppMethodBeat.o(119411);
      return false;
    }
    if (this.isGif != ((SkinDiyImageModel)that).isGif) {
      AppMethodBeat.o(119411);
      return false;
    }
    boolean bool = Preconditions4.areEqual(this.thumbnail, ((SkinDiyImageModel)that).thumbnail);
    AppMethodBeat.o(119411);
    if (!bool)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    AppMethodBeat.i(119405);
    // Each step multiplies the running value by 31 and adds the next field, and
    // Integer.hashCode(x) is x. With id hashing to 1 and height 2, the first step gives 1*31+2 =
    // 33. The four Strings are dereferenced directly, so they are expected to be non-null, as the
    // constructor checks.
    int i = ((((((((this.id.hashCode() * 31 + Integer.hashCode(this.height)) * 31 +
            Integer.hashCode(this.width)) * 31 + Integer.hashCode(this.rawHeight)) * 31 +
            Integer.hashCode(this.rawWidth)) * 31 + this.fromUrl.hashCode()) * 31 +
            this.image.hashCode()) * 31 + Integer.hashCode(this.isGif)) * 31 +
            this.thumbnail.hashCode());
    AppMethodBeat.o(119405);
    return i;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(119394);
    // Lists all nine fields under the names rawHeight, rawWidth, fromUrl and isGif rather than
    // under their JSON keys.
    String str = "SkinDiyImageModel(id=" + this.id + ", height=" + this.height + ", width=" +
            this.width + ", rawHeight=" + this.rawHeight + ", rawWidth=" + this.rawWidth +
            ", fromUrl=" + this.fromUrl + ", image=" + this.image + ", isGif=" + this.isGif +
            ", thumbnail=" + this.thumbnail + ")";
    AppMethodBeat.o(119394);
    return str;
  }
}
