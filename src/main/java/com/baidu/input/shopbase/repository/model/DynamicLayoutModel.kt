package com.baidu.input.shopbase.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The layout of a dynamic shop page: its mark, the brief of each of its modules in page order,
 * the details that came with the layout, and the page's tabs where it has several.
 */
@JsonClass(generateAdapter = true)
public data class DynamicLayoutModel(
  @Json(name = "page_mark")
  public val pageMark: String = "",
  @Json(name = "brief_modules")
  public var briefModules: List<DynamicBriefModuleModel> = emptyList(),
  @Json(name = "detail_modules")
  public var detailModules: List<DynamicDetailModuleModel> = emptyList(),
  @Json(name = "multi_page_marks")
  public val multiPageMarks: List<MultiPageMark> = emptyList()) {

  /** The details that came with the layout, in page order. */
  public fun getModules(): List<DynamicDetailModuleModel> = detailModules

  /** One tab of a page with several: its title and the mark of its page. */
  @JsonClass(generateAdapter = true)
  public data class MultiPageMark(
    @Json(name = "page_id")
    public val pageId: String = "",
    @Json(name = "title")
    public val title: String? = null)
}
