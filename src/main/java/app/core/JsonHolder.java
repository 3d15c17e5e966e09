/*
 * Shares one Json instance, built from Json.Default plus JsonConfigurer's settings.
 */
package app.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class JsonHolder {

    public static final Json json = JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE);

    public static final Json getJson() {
        return json;
    }
}
