package com.baidu.input.shopbase.repository.model

import com.baidu.DynamicDataItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * One item of a shop page's dynamic module as the server sends it: its type, its data and, for a
 * group, the items under it. A missing "data" reads as an empty [DynamicItemData].
 */
@JsonClass(generateAdapter = true)
public data class DynamicItemModel(
  @Json(name = "type")
  public val type: Int = 0,
  @Json(name = "data")
  public val rData: DynamicItemData? = null,
  @Json(name = "sub_items")
  public val subItems: List<DynamicItemModel> = emptyList()) {

  /** The item's data; never null. */
  public val data: DynamicItemData
    get() = rData ?: DynamicItemData()

  /**
   * This item as the shop's views show it, built as the resource converters build one (they all
   * give a [DynamicDataItem]): a non-blank video shows as MP4 with the picture beside it, else the
   * picture shows as PNG; the data's id, title and extra values come along, and its extras become
   * the item's data (what [DynamicDataItem.parseData] reads). A group's items ([subItems]) are
   * converted the same way and kept, in order, as its data model (a List<DynamicDataItem>).
   */
  public fun parseResource(): DynamicDataItem {
    val d = data
    val item = DynamicDataItem(id = d.id, title = d.title, extra = d.extra, data = d.extras)
    if (d.videoUrl.isNotBlank()) {
      item.resourceShowType = ResourceShowType.MP4
      item.resourceMp4 = d.videoUrl
      item.resourcePngOrGif = d.imageUrl
    } else {
      item.resourceShowType = ResourceShowType.PNG
      item.resourcePngOrGif = d.imageUrl
    }
    // An item with an ad id counts as an advert.
    item.isAds = !d.adId.isNullOrEmpty()
    if (subItems.isNotEmpty()) {
      item.dataModel = subItems.map { it.parseResource() }
    }
    return item
  }

  /**
   * The data of one item: what it shows (title, picture, video), where a click leads, and the
   * advert and extra values that come with it. Every field has a default, so a sparse item reads.
   */
  @JsonClass(generateAdapter = true)
  public data class DynamicItemData(
    @Json(name = "id")
    public val id: String? = null,
    @Json(name = "type")
    public val type: Int = 0,
    @Json(name = "title")
    public val title: String? = null,
    @Json(name = "subtitle")
    public val subtitle: String? = null,
    @Json(name = "image_url")
    public val imageUrl: String = "",
    @Json(name = "video_url")
    public val videoUrl: String = "",
    @Json(name = "jump_url")
    public val jumpUrl: String? = null,
    @Json(name = "ad_id")
    public val adId: String? = null,
    @Json(name = "ad_source")
    public val adSource: String? = null,
    @Json(name = "extra")
    public val extra: Map<String, Any>? = null,
    @Json(name = "extras")
    public val extras: Map<String, Any> = emptyMap(),
    @Json(name = "advert_info")
    public val advertInfo: Map<String, Any>? = null,
    @Json(name = "stat_info")
    public val statInfo: Map<String, Any>? = null)

  /** The ids that the shop statistics report for an item: its page mark and resource id. */
  @JsonClass(generateAdapter = true)
  public data class ArrGlobalId(
    @Json(name = "pagemark")
    public val pageMark: String? = null,
    @Json(name = "resource_id")
    public val resourceId: String? = null) {

    /** The page mark, as some callers spell it. */
    public fun getPagemark(): String? = pageMark
  }
}
