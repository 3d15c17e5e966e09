/*
 * Decodes any File model into a resource that simply wraps that file. The Object overloads cast to
 * File and delegate to the typed overloads, and handles accepts every file.
 */
package app.file;

import java.io.File;

import cache.key.Options;
import cache.key.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileModelLoader implements ResourceDecoder {
    @Override
    public Resource decode(Object model, int width, int height, Options options) {
        // A model that is not a File makes this cast throw ClassCastException.
        return decode((File) model, width, height, options);
    }

    @Override
    public boolean handles(Object model, Options options) {
        return handles((File) model, options);
    }

    public Resource decode(File model, int width, int height, Options options) {
        return new FileDataFetcher(model);
    }

    public boolean handles(File model, Options options) {
        return true;
    }
}
