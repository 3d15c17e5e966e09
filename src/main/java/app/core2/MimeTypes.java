/*
 * Maps a file extension to a MIME type through Android's shared MimeTypeMap.
 */
package app.core2;

import android.webkit.MimeTypeMap;

public abstract class MimeTypes {

    public static final String mimeTypeFor(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

}
