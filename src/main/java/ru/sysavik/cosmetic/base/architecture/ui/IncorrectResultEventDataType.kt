/*
 * Illegal-argument exception carrying any data value, for example data 5 gives the message "data =
 * 5".
 */
package ru.sysavik.cosmetic.base.architecture.ui

data class IncorrectResultEventDataType(
  val data: Any
) : IllegalArgumentException() {
  override val message: String = "data = $data"
}
