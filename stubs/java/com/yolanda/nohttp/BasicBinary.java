// Stand-in for NoHttp's BasicBinary: a file part of a multipart form.
package com.yolanda.nohttp;

import java.io.IOException;

public abstract class BasicBinary {

    private final String fileName;
    private final String mimeType;

    protected BasicBinary(String fileName, String mimeType) {
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** The content of the part. */
    public abstract byte[] getBytes() throws IOException;
}
