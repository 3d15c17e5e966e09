/*
 * Function object that sets a kotlinx.serialization JsonBuilder to ignore unknown keys and parse
 * leniently; JsonHolder passes INSTANCE to Json(...).
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonBuilder;

final class JsonConfigurer extends Lambda implements Function1 {

    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    JsonConfigurer() {
        super(1);
    }

    public final void configureJson(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        builder.setLenient(true);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast without a check, so a non-JsonBuilder argument throws
        // ClassCastException; Unit is returned as Function1 requires.
        configureJson((JsonBuilder) obj);
        return Unit.INSTANCE;
    }
}
