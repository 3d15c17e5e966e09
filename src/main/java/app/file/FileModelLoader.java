package app.file;

import java.io.File;

import cache.key.h_2;
import cache.key.j_2;

import p3.c_2;

public class FileModelLoader implements j_2 {
    /**
     * A model that is not a File throws ClassCastException here and in b.
     */
    @Override
    public c_2 a(Object model, int width, int height, h_2 options) {
        return decode((File) model, width, height, options);
    }

    @Override
    public boolean b(Object model, h_2 options) {
        return handles((File) model, options);
    }

    /**
     * Width, height and options are ignored. The fetcher only wraps the file.
     */
    public c_2 decode(File model, int width, int height, h_2 options) {
        return new FileDataFetcher(model);
    }

    /**
     * Accepts every File.
     */
    public boolean handles(File model, h_2 options) {
        return true;
    }
}
