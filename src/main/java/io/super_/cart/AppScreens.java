package io.super_.cart;

public final class AppScreens {

    public static final AppScreens instance = new AppScreens();
    /**
     * Its qualifiers separate the main screen's config, holder and router singles.
     */
    public static final ScreenQualifiers mainScreenKey = new ScreenQualifiers("MAIN_SCREEN");
    public static final DiModule appModule = AppUtils.createModule(AppModuleDefinition.instance);
}
