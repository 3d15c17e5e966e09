package app.cast.playback;

import app.core.JsonHolder;

import id.O_2;
import id.t_2;

import java.util.Calendar;

/**
 * Holds one start time for the whole process and converts MuxData to custom-data JSON.
 */
public abstract class SessionClock {
    /**
     * Captured once at class initialization, so every item in the process reports the same start
     * time.
     */
    private static final long startTimeMillis = Calendar.getInstance().getTimeInMillis();

    public static final long getStartTimeMillis() {
        return startTimeMillis;
    }

    public static final ge.b_2 toJsonObject(MuxData muxData) {
        t_2.h(muxData, "<this>");
        Kd.a_2 json = JsonHolder.getJson();
        // Encodes with the app-wide JSON instance, using the serializer looked up for MuxData.
        return new ge.b_2(json.b(Fd.j_2.c(json.a(), O_2.l(MuxData.class)), muxData));
    }
}
