/*
 * Creates a ViewModel from a factory by trying three create overloads in turn: KClass with extras,
 * Java class with extras, and Java class alone.
 */
package viewmodel.extras;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ViewModelCreator {
    public static final ViewModel create(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
        ViewModel viewModel;
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // Factories that do not implement the newer creation methods fall back to the older ones.
        try {
            // The KClass overload with extras is tried first.
            viewModel = factory.create(modelClass, extras);
        } catch (AbstractMethodError e) {
            try {
                // Second attempt, with the same extras and the Java class behind the KClass.
                viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
            } catch (AbstractMethodError ignored) {
                // Last resort; this overload takes no extras, so they are dropped.
                viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass));
            }
        }
        return viewModel;
    }
}
