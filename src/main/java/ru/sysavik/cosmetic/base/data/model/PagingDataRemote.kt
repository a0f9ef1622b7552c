package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Server paging data model. **/
@JsonClass(generateAdapter = true)
internal data class PagingDataRemote<T> constructor(
  @Json(name = "data")
  val list: List<T>,
  @Json(name = "meta")
  val meta: MetaRemote,
)
