package io.super_.cart

import ru.sysavik.cosmetic.base.data.model.PaginationRemote

/** Maps [Pagination] to the request's pagination and the server's pagination back. */
class PaginationMapper : RemoteMapping<PaginationMapper> {

    fun Pagination.toRemote(): PaginationRemote = PaginationRemote(offset = offset, limit = limit)

    fun PaginationRemote.toPagination(): Pagination = Pagination(offset, limit, total)
}
