/*
 * Keeps a wall-clock time taken once, when the class is initialized, and shares it with all
 * callers as the player start time. It also converts MuxData to an org.json JSONObject by encoding
 * it to a JSON string with the shared Json instance and parsing that string back.
 */
package app.cast.playback;

import app.core.JsonHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionClock {
    private static final long startTimeMillis = Calendar.getInstance().getTimeInMillis();

    public static final long getStartTimeMillis() {
        return startTimeMillis;
    }

    public static final JSONObject toJsonObject(MuxData muxData) {
        Intrinsics.checkNotNullParameter(muxData, "<this>");
        Json json = JsonHolder.getJson();
        try {
            return new JSONObject(json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(MuxData.class)), muxData));
        } catch (JSONException e) {
            // A failure to parse the encoded string is rethrown unchecked as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
