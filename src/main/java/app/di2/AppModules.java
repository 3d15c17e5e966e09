/*
 * Exposes one Koin module, built once when the class loads, from ServicesModuleLambda with
 * createdAtStart set to false.
 */
package app.di2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModules {
    private static final Module appModule = ModuleDSLKt.module(false, ServicesModuleLambda.INSTANCE);

    public static final Module getAppModule() {
        return appModule;
    }
}
