package app.video;

import app.util.UrlKt;

import Vc.s_2;

import id.t_2;

import rd.f_2;

import java.util.Iterator;
import java.util.List;

public final class MediaUrlParser {
    public final boolean isAudioUrl(String url) {
        t_2.h(url, "url");
        // The host check runs first, so a supporters path on any other host never matches.
        return UrlKt.isSupportersHost(url) && new f_2(".*/supporters/audio/\\d+.*").a(url);
    }

    public final boolean isVideoEmbedUrl(String url) {
        t_2.h(url, "url");
        return UrlKt.isSupportersHost(url) && new f_2(".*/supporters/video_embeds/\\d+.*").a(url);
    }

    public final boolean isSupporterVideoUrl(String url) {
        t_2.h(url, "url");

        if (!UrlKt.isSupportersHost(url)) {
            return false;
        }

        // Holds the same embed and audio pattern text as the methods above, so a URL they accept
        // is accepted here too.
        List<String> patterns = s_2.t(new String[]{".*/supporters/videos/\\d+.*", ".*/supporters/video_embeds/\\d+.*"});
        patterns.add(".*/supporters/audio/\\d+.*");

        Iterator<String> it = patterns.iterator();
        while (it.hasNext()) {
            // Stops at the first matching pattern.
            if (new f_2(it.next()).a(url)) {
                return true;
            }
        }

        return false;
    }
}
