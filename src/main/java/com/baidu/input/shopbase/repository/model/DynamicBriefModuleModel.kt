package com.baidu.input.shopbase.repository.model

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One module of a dynamic shop page's layout as the server sends it, before its detail: which
 * module it is (id, mark, name and type) and how its pages load.
 */
@JsonClass(generateAdapter = true)
public data class DynamicBriefModuleModel(
  @Json(name = "module_id")
  public val moduleId: String = "",
  @Json(name = "module_mark")
  public val moduleMark: String = "",
  @Json(name = "module_name")
  public val moduleName: String? = null,
  @Json(name = "module_type")
  public val typeName: String? = null,
  @Json(name = "load_config")
  public val loadConfig: LoadConfig = LoadConfig()) {

  /** The module's type, from its type name; UNKNOWN for a name the page does not know. */
  public val moduleType: DynamicModuleType
    get() = DynamicModuleType.fromTypeName(typeName)

  /** How the module's further pages load: with the page, or only when the module asks. */
  @JsonClass(generateAdapter = true)
  public data class LoadConfig(
    @Json(name = "load_on_demand")
    public val isLoadOnDemand: Boolean = false)
}
