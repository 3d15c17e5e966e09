package app.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Adds nothing beyond passing the file to the SimpleResource constructor.
 */
public class FileDataFetcher extends SimpleResource {
    public FileDataFetcher(File data) {
        super(data);
    }
}
