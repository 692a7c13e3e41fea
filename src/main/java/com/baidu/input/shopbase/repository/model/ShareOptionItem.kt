/*
 * Models one share option that Moshi-generated adapters parse from JSON and that Android passes
 * between components as a Parcelable. The top-level item holds optional Card, Image and
 * ImageDocumentLink values plus name and type strings. Each type writes its own fields, and a
 * nullable child is preceded by a 0/1 presence int. Every Creator reads values in exactly the
 * order writeToParcel wrote them, so a reordered or added field must change both sides together.
 * When a JSON key is missing, Moshi falls back to the Kotlin defaults: empty strings or null.
 */
package com.baidu.input.shopbase.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareOptionItem(
    @Json(name = "card")
    val card: Card? = null,
    @Json(name = "image")
    val image: Image? = null,
    @Json(name = "image_document_link")
    val imageDocumentLink: ImageDocumentLink? = null,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "type")
    val type: String = ""
): Parcelable {
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "icon")
        val icon: String = "",
        @Json(name = "link")
        val link: String = "",
        @Json(name = "subtitle")
        val subtitle: String = "",
        @Json(name = "title")
        val title: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(icon)
            // The write order icon, link, subtitle, title is the contract with CardCreator, which
            // passes the reads positionally to the constructor.
            parcel.writeString(
                link
            )
            parcel.writeString(subtitle)
            parcel.writeString(
                title
            )
        }

        companion object {
            private class CardCreator: Parcelable.Creator<Card> {
                override fun createFromParcel(parcel: Parcel): Card {
                    // All four strings come from non-null properties, so they read back non-null;
                    // a parcel holding fewer or null strings makes the !! throw.
                    return Card(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Card?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Card> = CardCreator()
        }
    }
    /**
     * The JSON key "title" fills textUrl, not titleTxt. textUrl and titleTxt are var, so they can
     * be changed after parsing and the change survives parceling.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "background")
        val background: String = "",
        @Json(name = "preview")
        val preview: String = "",
        @Json(name = "qr_code")
        val qrCode: String = "",
        @Json(name = "title")
        var textUrl: String = "",
        @Json(name = "title_txt")
        var titleTxt: String = "",
        @Json(name = "position")
        val position: ShareImagePositionInfo? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(
                background
            )
            parcel.writeString(
                preview
            )
            parcel.writeString(
                qrCode
            )
            parcel.writeString(
                textUrl
            )
            parcel.writeString(
                titleTxt
            )
            // The flag lets a null position round-trip: ImageCreator reads this int first and
            // calls ShareImagePositionInfo.CREATOR only when it is 1, relying on that creator to
            // consume exactly what writeToParcel produced.
            if (position == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                position.writeToParcel(parcel, flags)
            }
        }
        companion object {
            private class ImageCreator: Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    // Reads five strings and then the presence flag, matching the write order
                    // above.
                    return Image(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else ShareImagePositionInfo.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Image> = ImageCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    data class ImageDocumentLink(
        @Json(name = "document")
        val document: String = "",
        @Json(name = "image")
        val image: Image = Image(),
        @Json(name = "link")
        val link: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(
                document
            )
            // image is non-null, so it is written inline with no presence flag. The layout is
            // document, then five Image strings, the position flag and any position data, then
            // link.
            image.writeToParcel(parcel, flags)
            parcel.writeString(
                link
            )
        }
        companion object {
            private class ImageDocumentLinkCreator: Parcelable.Creator<ImageDocumentLink> {
                override fun createFromParcel(parcel: Parcel): ImageDocumentLink {
                    return ImageDocumentLink(
                        parcel.readString()!!,
                        Image.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ImageDocumentLink?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ImageDocumentLink> = ImageDocumentLinkCreator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three children are written in a fixed order, each behind a flag. For example, an item
     * with only image set writes 0, then 1 and the image fields, then 0, then name and type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (imageDocumentLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageDocumentLink.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(type)
    }

    companion object {
        private class ShareOptionItemCreator: Parcelable.Creator<ShareOptionItem> {
            override fun createFromParcel(parcel: Parcel): ShareOptionItem {
                // The flags are read in the same card, image, imageDocumentLink order, so a 0
                // skips straight to the next flag without reading any child data.
                return ShareOptionItem(
                    if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ImageDocumentLink.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * The array starts filled with nulls, which the framework fills as it unparcels the
             * elements.
             */
            override fun newArray(size: Int): Array<ShareOptionItem?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShareOptionItem> = ShareOptionItemCreator()
    }
}
