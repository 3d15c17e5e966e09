package app.file;

import java.io.File;

import v3.d_2;

/**
 * Adds nothing beyond passing the file to the d_2 constructor.
 */
public class FileDataFetcher extends d_2 {
    public FileDataFetcher(File data) {
        super(data);
    }
}
