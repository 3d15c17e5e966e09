/*
 * Key-value holder backed by an insertion-ordered map, where subclasses decide how get reads it.
 * EmptyExtras is a shared singleton whose get returns null for any key.
 */
package viewmodel.extras;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    private final Map values = new LinkedHashMap();

    public abstract Object get(Key key);

    public interface Key {
    }

    public static final class EmptyExtras extends Extras {
        public static final EmptyExtras INSTANCE = new EmptyExtras();

        private EmptyExtras() {
        }

        @Override
        public Object get(Key key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }

    /**
     * Returns the live map, so changes made through it show up in later reads.
     */
    public final Map getValues() {
        return this.values;
    }
}
