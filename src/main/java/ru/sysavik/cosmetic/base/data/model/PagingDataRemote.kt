package ru.sysavik.cosmetic.base.data.model

import io.super_.cart.Json
import io.super_.cart.JsonClass

/** Server paging data model. **/
@JsonClass(generateAdapter = true)
internal data class PagingDataRemote<T> constructor(
  @Json(name = "data")
  val list: List<T>,
  @Json(name = "meta")
  val meta: MetaRemote,
)
