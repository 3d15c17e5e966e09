package app.core;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public abstract class MapBuildersKt {
    // Builds a read-only map from the elements, skipping entries whose key or value is null.
    public static final Map associateNotNull(Iterable iterable, Function1 keySelector, Function1 valueTransform) {
        Map map = MapsKt.createMapBuilder();
        // Both selectors run for every element, even when one of them returns null. A later
        // element with an equal key replaces the earlier value.
        for (Object obj : iterable) {
            Object key = keySelector.invoke(obj);
            Object value = valueTransform.invoke(obj);
            if (key != null && value != null) {
                map.put(key, value);
            }
        }
        // The result is read-only, so callers that need to modify it must copy it first.
        return MapsKt.build(map);
    }
}
