// Stand-in for NoHttp's FileBinary: uploads a file under its own name; the MIME type is guessed
// from the name.
package com.yolanda.nohttp;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;

public class FileBinary extends BasicBinary {

    private final File file;

    public FileBinary(File file) {
        super(file.getName(), URLConnection.guessContentTypeFromName(file.getName()) != null
                ? URLConnection.guessContentTypeFromName(file.getName()) : "application/octet-stream");
        this.file = file;
    }

    @Override
    public byte[] getBytes() throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
