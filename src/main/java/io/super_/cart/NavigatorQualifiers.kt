package io.super_.cart

import org.koin.core.qualifier.named

/** Qualifiers of the navigation that lives outside the flows: the activity's own. */
enum class NavigatorQualifiers {
    main;

    val qualifier = named("NAVIGATOR_$name")
}
