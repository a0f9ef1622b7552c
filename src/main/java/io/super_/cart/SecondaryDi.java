/*
 * Holds the orders Koin module, built from SecondaryModuleDefinition with createdAtStart false.
 */
package io.super_.cart;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Di модуля заказов
*/
public final class SecondaryDi
{
    public static final Module module =
            ModuleDSLKt.module(false, SecondaryModuleDefinition.INSTANCE);

    public static final SecondaryDi INSTANCE = new SecondaryDi();

}
