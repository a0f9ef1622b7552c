package io.super_.cart;

/**
 * Di модуля
*/
public final class SecondaryDi
{
    /**
     * Built from SecondaryModuleDefinition when this class initialises.
     */
    public static final DiModule module =
            AppUtils.createModule(SecondaryModuleDefinition.INSTANCE);

    public static final SecondaryDi INSTANCE = new SecondaryDi();

}
