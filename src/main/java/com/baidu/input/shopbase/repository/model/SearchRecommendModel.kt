/*
 * Holds a search recommendation payload whose Moshi adapters are requested by @JsonClass. It is
 * made of a list of Color entries and a list of Recommend entries, and the Recommend list is read
 * from the "recommend" key into hot. Either list becomes empty when its key is absent.
 */
package com.baidu.input.shopbase.repository.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.api.ConvertToBoolean

@JsonClass(generateAdapter = true)
public data class SearchRecommendModel(
  @Json(name = "color")
  public val color: List<SearchRecommendModel.Color> = emptyList(),
  @Json(name = "recommend")
  public val hot: List<SearchRecommendModel.Recommend> = emptyList()) {
  init {
    AppMethodBeat.i(117067)
    AppMethodBeat.o(117067)
  }

  /**
   * No parameter has a default, so all six keys are required; highlight goes through the
   * ConvertToBoolean qualifier rather than a plain Boolean adapter.
   */
  @JsonClass(generateAdapter = true)
  public data class Color(
    @Json(name = "action_type")
    public val actionType: String,
    @Json(name = "address")
    public val address: String,
    @ConvertToBoolean
    @Json(name = "highlight")
    public val highlight: Boolean,
    @Json(name = "id")
    public val id: String,
    @Json(name = "image")
    public val image: String,
    @Json(name = "name")
    public val name: String) {
    init {
      AppMethodBeat.i(116891)
      AppMethodBeat.o(116891)
    }
  }

  /**
   * Same six fields, JSON keys and highlight conversion as Color, kept as a separate type.
   */
  @JsonClass(generateAdapter = true)
  public data class Recommend(
    @Json(name = "action_type")
    public val actionType: String,
    @Json(name = "address")
    public val address: String,
    @ConvertToBoolean
    @Json(name = "highlight")
    public val highlight: Boolean,
    @Json(name = "id")
    public val id: String,
    @Json(name = "image")
    public val image: String,
    @Json(name = "name")
    public val name: String) {
    init {
      AppMethodBeat.i(116987)
      AppMethodBeat.o(116987)
    }
  }
}
