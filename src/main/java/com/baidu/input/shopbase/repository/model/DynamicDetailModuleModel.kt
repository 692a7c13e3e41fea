package com.baidu.input.shopbase.repository.model

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The detail of one module of a dynamic shop page as the server sends it: which module it is
 * (id, mark, name and type), its title and background, the page of its items it holds (pageIndex of
 * maxPageIndex) and those items.
 */
@JsonClass(generateAdapter = true)
public data class DynamicDetailModuleModel(
  @Json(name = "module_id")
  public val moduleId: String? = null,
  @Json(name = "module_mark")
  public val moduleMark: String = "",
  @Json(name = "module_name")
  public val moduleName: String? = null,
  @Json(name = "module_type")
  public val typeName: String? = null,
  @Json(name = "module_title")
  public val moduleTitle: String? = null,
  @Json(name = "module_info")
  public val moduleInfo: String? = null,
  @Json(name = "page_id")
  public val pageId: String? = null,
  @Json(name = "page_index")
  public val pageIndex: Int = 0,
  @Json(name = "max_page_index")
  public val maxPageIndex: Int = 0,
  @Json(name = "background_image")
  public val backgroundImage: String? = null,
  @Json(name = "items")
  public val items: List<DynamicItemModel> = emptyList()) {

  /** The module's type, from its type name; UNKNOWN for a name the page does not know. */
  public val moduleType: DynamicModuleType
    get() = DynamicModuleType.fromTypeName(typeName)

  /** Whether this is the module's last page of items. */
  public val isLastPage: Boolean
    get() = pageIndex >= maxPageIndex
}
