package io.super_.cart

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin

/** Resolves the router that the flow's qualifier names, and tells it that qualifier. */
class RouterInitializer(
    private val fragment: Fragment,
    private val qualifier: ResultBundle,
) : () -> Router {

    override fun invoke(): Router =
        fragment.getKoin().get<Router>(qualifier).also { it.routerQualifier = qualifier }
}
