package viewmodel.extras;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.d0_2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ViewModelCreator {
    public static final a0_2 create(d0_2.c_2 factory, KClass modelClass, Extras extras) {
        a0_2 viewModel;
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Factories that do not implement the newer creation methods fall back to the older ones.
        try {
            viewModel = factory.c(modelClass, extras);
        } catch (AbstractMethodError e) {
            try {
                viewModel = factory.b(JvmClassMappingKt.getJavaClass(modelClass), extras);
            } catch (AbstractMethodError ignored) {
                // This last overload gets only the class, so extras are dropped.
                viewModel = factory.a(JvmClassMappingKt.getJavaClass(modelClass));
            }
        }
        return viewModel;
    }
}
