/*
 * Domain exception that wraps any Exception and exposes it as a non-null cause.
 */
package ru.sysavik.cosmetic.feature.authorization.domain

import ru.sysavik.cosmetic.base.domain.DomainException

class AuthAttemptsFailedException(override val cause: Exception) : DomainException(cause)
