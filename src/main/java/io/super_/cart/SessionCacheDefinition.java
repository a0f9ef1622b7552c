package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * This factory resolves the AppConfig bound under the catalog config qualifier and returns its
 * holder value. The qualifier must match the one AppConfig was registered with.
 */
public final class SessionCacheDefinition extends Lambda implements Function2 {
    public static final SessionCacheDefinition INSTANCE = new SessionCacheDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        do2 qualifier = AppModules.catalogQualifier.configQualifier;
        AppConfig appConfig = (AppConfig) single.a(Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier, null);
        return appConfig.holder.value;
    }

    public SessionCacheDefinition() {
        super(2);
    }
}
