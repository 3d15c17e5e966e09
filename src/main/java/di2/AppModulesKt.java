/*
 * Builds one Koin module from ModuleDefinitions at class load and returns that same instance from
 * getModule.
 */
package di2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModulesKt {

    private static final Module module = ModuleDSLKt.module(false, ModuleDefinitions.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
