package ru.sysavik.cosmetic.base.domain

/** Thrown on an attempt to refresh the token while unauthorized. **/
internal class CanNotRefreshTokenWhenUnauthorized : DomainException(null)
