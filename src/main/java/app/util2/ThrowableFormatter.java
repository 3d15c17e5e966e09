/*
 * Turns a throwable and its cause chain into lines shaped like a printed Java stack trace. toLines
 * starts the recursion with no parent frames. appendCauseChain writes a header and the frames,
 * then recurses into the cause, passing its own frames. Trailing frames a cause shares with its
 * enclosing trace are collapsed into a single "... n common frames omitted" line.
 */
package app.util2;

import java.util.LinkedList;
import java.util.List;

public abstract class ThrowableFormatter {

    public static String[] toLines(Throwable throwable) {
        final List lines = new LinkedList();
        appendCauseChain(lines, throwable, null);
        return (String[]) lines.toArray(new String[0]);
    }

    private static void appendCauseChain(List lines, Throwable throwable, StackTraceElement[] parentFrames) {
        final StackTraceElement[] frames = throwable.getStackTrace();
        final int duplicates = countCommonFrames(frames, parentFrames);

        lines.add(formatHeader(throwable, parentFrames));

        // Prints only the frames above the shared tail.
        for (int i = 0; i < frames.length - duplicates; i++) {
            lines.add("\tat " + frames[i].toString());
        }
        if (duplicates != 0) {
            lines.add("\t... " + duplicates + " common frames omitted");
        }

        final Throwable cause = throwable.getCause();
        if (cause != null) {
            appendCauseChain(lines, cause, frames);
        }
    }

    private static int countCommonFrames(StackTraceElement[] frames, StackTraceElement[] parentFrames) {
        if (parentFrames == null) {
            return 0;
        }

        int duplicates = 0;

        // Walks both traces from the bottom up and stops at the first mismatch. For example,
        // frames x, m, r against parent y, m, r gives 2.
        int framesIndex = frames.length - 1;
        int parentIndex = parentFrames.length - 1;

        while (framesIndex >= 0
                && parentIndex >= 0) {
            final StackTraceElement frame = frames[framesIndex];
            final StackTraceElement parentFrame = parentFrames[parentIndex];

            if (frame.equals(parentFrame)) {
                duplicates++;
            } else {
                break;
            }

            framesIndex--;
            parentIndex--;
        }

        return duplicates;
    }

    private static String formatHeader(Throwable throwable, StackTraceElement[] parentFrames) {
        // Only causes get the "Caused by: " prefix, since parentFrames is null only for the top
        // throwable.
        final String withCaused = (parentFrames != null ? "Caused by: " : "") + throwable.getClass().getName();
        if (throwable.getMessage() != null) {
            return withCaused + ": " + throwable.getMessage();
        }
        return withCaused;
    }
}
