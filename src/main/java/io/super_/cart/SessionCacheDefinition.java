/*
 * Koin definition that resolves the AppConfig bound under the catalog config qualifier and returns
 * the value of its holder as the instance.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class SessionCacheDefinition extends Lambda implements Function2 {
    public static final SessionCacheDefinition INSTANCE = new SessionCacheDefinition();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Qualifier qualifier = AppModules.catalogQualifier.configQualifier;
        // The lookup passes no parameters; if no AppConfig is bound under that qualifier, Koin's
        // get throws instead of returning null.
        AppConfig appConfig = (AppConfig) single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier, null);
        // The returned instance is the holder's value itself, not a new object, so this binding
        // and the AppConfig share it.
        return appConfig.holder.getValue();
    }

    public SessionCacheDefinition() {
        super(2);
    }
}
