/*
 * Classifies URLs as supporter audio, video embed or any supporter media post. Each test requires
 * UrlKt.isSupportersHost to pass first and then a full-string regex match.
 */
package app.video;

import app.util.UrlKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

import java.util.Iterator;
import java.util.List;

public final class MediaUrlParser {
    public final boolean isAudioUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // matches needs the whole URL to fit the pattern, and \d+ needs at least one digit. The
        // regex accepts ".../supporters/audio/42?t=1" but rejects ".../supporters/audio/".
        return UrlKt.isSupportersHost(url) && new Regex(".*/supporters/audio/\\d+.*").matches(url);
    }

    public final boolean isVideoEmbedUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return UrlKt.isSupportersHost(url) && new Regex(".*/supporters/video_embeds/\\d+.*").matches(url);
    }

    /**
     * A media post is a supporter video, embed or audio page.
     */
    public final boolean isMediaPostUrl(String url) {
        // This delegates, so the null check and the three patterns all live in
        // isSupporterVideoUrl.
        return isSupporterVideoUrl(url);
    }

    public final boolean isSupporterVideoUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        if (!UrlKt.isSupportersHost(url)) {
            return false;
        }

        List<String> patterns = CollectionsKt.mutableListOf(new String[]{".*/supporters/videos/\\d+.*", ".*/supporters/video_embeds/\\d+.*"});
        patterns.add(".*/supporters/audio/\\d+.*");

        Iterator<String> it = patterns.iterator();
        while (it.hasNext()) {
            // A Regex is compiled for each pattern on every call. The first match returns true, so
            // pattern order changes only how much work is done, not the answer.
            if (new Regex(it.next()).matches(url)) {
                return true;
            }
        }

        return false;
    }
}
