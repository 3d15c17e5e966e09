package app.di2;

public abstract class AppModules {
    /**
     * Built once at class load, so every caller shares the same module instance.
     */
    private static final ne.a_2 appModule = te.a_2.b(false, ServicesModuleLambda.INSTANCE, 1, null);

    public static final ne.a_2 getAppModule() {
        return appModule;
    }
}
