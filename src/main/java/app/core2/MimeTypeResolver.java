package app.core2;

import java.util.Locale;

import rd.h_2;

/**
 * Utility class used to resolve a mime type by the given file extension (or path).
 */
public final class MimeTypeResolver {

    public static final MimeTypeResolver INSTANCE = new MimeTypeResolver();

    private MimeTypeResolver() {
    }

    public String lookupMimeType(String fileExtension) {
        // Returns null without any lookup when h_2.a0 rejects the input.
        if (h_2.a0(fileExtension)) {
            return null;
        }
        var extension = fileExtension.toLowerCase(Locale.ROOT);
        // check the local extension map first, fall back to Android's MimeTypeMap
        var mimeType = (String) ExtensionMimeTypes.getMap().get(extension);
        if (mimeType == null) {
            mimeType = MimeTypes.mimeTypeFor(extension);
        }
        // Null when neither the local map nor MimeTypeMap knows the extension.
        return mimeType;
    }

    public String lookupUrlMimeType(String url) {
        if (h_2.a0(url)) {
            return null;
        }
        // strip the url down to its file extension
        var extension = h_2.O0(h_2.P0(h_2.V0(h_2.V0(url,
                        '#', null, 2, null),
                        '?', null, 2, null),
                        '/', null, 2, null),
                        '.', "");
        return lookupMimeType(extension);
    }
}
