/*
 * Resolves a MasterKeyProvider and a CosmeticServiceSource through scope.a and constructs a
 * CosmeticService from them. Any Throwable from resolution or construction is caught and kept in
 * createFailure via ia2.h. The result then passes through nc2.a, is logged to CrashReporter when
 * that yields an exception, and passes through ia2.F before the cast.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.logger.CrashReporter;

public final class CosmeticServiceFactory extends h71 implements wr0 {

    public static final CosmeticServiceFactory INSTANCE = new CosmeticServiceFactory();

    public CosmeticServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        kg2 scope = (kg2) o;
        sv1 parametersHolder = (sv1) o1;
        ImageLoader.checkParamNotNull(scope, "$this$single");
        ImageLoader.checkParamNotNull(parametersHolder, "it");
        Object createFailure;
        try {
            // The key provider is resolved first, so a failure there skips resolving the source.
            MasterKeyProvider masterKeyProvider = (MasterKeyProvider) scope.a(s82.a(MasterKeyProvider.class), null, null);
            CosmeticServiceSource source = (CosmeticServiceSource) scope.a(s82.a(CosmeticServiceSource.class), null, null);
            createFailure = new CosmeticService(source, masterKeyProvider);
        } catch (Throwable th) {
            createFailure = ia2.h(th);
        }
        // A failure is reported before it is rethrown.
        Throwable exception = nc2.a(createFailure);
        if (exception != null) {
            CrashReporter.INSTANCE.logException(exception);
        }
        ia2.F(createFailure);
        return (CosmeticService) createFailure;
    }
}
