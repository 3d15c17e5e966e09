/*
 * Declares a single getter through which an implementer supplies its VideoFullScreenViews.
 */
package app.mediapost;

public interface VideoFullScreenProvider {
    VideoFullScreenViews getVideoFullScreenViews();
}
