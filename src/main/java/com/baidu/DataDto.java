package com.baidu;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The content block of a logo menu entry (LogoMenuData.data): its title, the text banner's
 * content, the pictures of a picture banner and where a tap leads.
 */
public final class DataDto {
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public Content content;
    @SerializedName("pics")
    public Pics pics;
    @SerializedName("uri")
    public Uri uri;

    /** A text banner's icon and the link text shown beside it. */
    public static final class Content {
        @SerializedName("banner_icon")
        public String bannerIcon;
        @SerializedName("link_content")
        public String linkContent;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Content)) {
                return false;
            }
            Content c = (Content) o;
            return Objects.equals(bannerIcon, c.bannerIcon) && Objects.equals(linkContent, c.linkContent);
        }

        @Override
        public int hashCode() {
            return Objects.hash(bannerIcon, linkContent);
        }
    }

    /** A picture banner's pictures: a small one shown first and the full one (1080 wide). */
    public static final class Pics {
        @SerializedName("url_img")
        public String urlImg;
        @SerializedName("url_1080")
        public String url1080;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Pics)) {
                return false;
            }
            Pics p = (Pics) o;
            return Objects.equals(urlImg, p.urlImg) && Objects.equals(url1080, p.url1080);
        }

        @Override
        public int hashCode() {
            return Objects.hash(urlImg, url1080);
        }
    }

    /** Where a tap on the entry leads on Android. */
    public static final class Uri {
        @SerializedName("android_uri")
        public String androidUri;

        @Override
        public boolean equals(Object o) {
            return o instanceof Uri && Objects.equals(androidUri, ((Uri) o).androidUri);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(androidUri);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataDto)) {
            return false;
        }
        DataDto d = (DataDto) object;
        return Objects.equals(name, d.name) && Objects.equals(content, d.content)
                && Objects.equals(pics, d.pics) && Objects.equals(uri, d.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, content, pics, uri);
    }

    @Override
    public String toString() {
        return "DataDto(name=" + name + ", content=" + content + ", pics=" + pics + ", uri=" + uri + ")";
    }
}
