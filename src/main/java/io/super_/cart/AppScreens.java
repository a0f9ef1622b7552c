/*
 * Holds the qualifier set keyed "MAIN_SCREEN" and the module built from AppModuleDefinition with
 * createdAtStart false.
 */
package io.super_.cart;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppScreens {

    public static final AppScreens instance = new AppScreens();
    public static final FlowQualifiers mainScreenKey = new FlowQualifiers("MAIN_SCREEN");
    public static final Module appModule = ModuleDSLKt.module(false, AppModuleDefinition.instance);
}
