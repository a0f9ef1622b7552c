/*
 * Exception holding only an optional message, usable only inside this file.
 */
package ru.sysavik.cosmetic.base.logger

private class NonFatalMessageException(override val message: String? = null) : Exception(message)
