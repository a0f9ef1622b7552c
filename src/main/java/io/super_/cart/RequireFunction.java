/*
 * Script function require(name) that returns the API object registered under a name, creating it
 * through the registry's factory on first use and caching function results for later calls.
 */
package io.super_.cart;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends ScriptFunction {
    public final HashMap apiCache = new HashMap();
    public final FunctionRegistry apiRegistry;

    @Override
    public final ScriptValue call(ProductScope productScope, List list) {
        // Exactly one argument is accepted; it is evaluated in the calling scope and turned into
        // the lookup string.
        ScriptArgs.checkArity("require", 1, list);
        String asString = productScope.evaluate((ScriptValue) list.get(0)).asString();
        if (apiCache.containsKey(asString)) {
            return (ScriptValue) apiCache.get(asString);
        }
        FunctionRegistry registry = apiRegistry;
        ScriptValue scriptValue;
        // A name with no factory yields UNDEFINED, which is never cached, so each later call looks
        // it up again.
        if (registry.factories.containsKey(asString)) {
            Callable callable = (Callable) registry.factories.get(asString);
            try {
                scriptValue = (ScriptValue) callable.call();
            } catch (Exception e) {
                // Any factory exception becomes an IllegalStateException whose message names the
                // requested API.
                throw new IllegalStateException("Failed to create API implementation: ".concat(String.valueOf(asString)));
            }
        } else {
            scriptValue = ScriptValue.UNDEFINED;
        }
        // Only ScriptFunction results are cached; other values are rebuilt by the factory on every
        // call.
        if (scriptValue instanceof ScriptFunction) {
            apiCache.put(asString, (ScriptFunction) scriptValue);
        }
        return scriptValue;
    }

    public RequireFunction(FunctionRegistry apiRegistry) {
        super("require");
        this.apiRegistry = apiRegistry;
    }
}
