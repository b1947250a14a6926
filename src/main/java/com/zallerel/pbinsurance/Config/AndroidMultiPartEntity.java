/*
 * Reports upload progress for a multipart HTTP body: writeTo wraps the destination stream in a
 * CountingOutputStream, which keeps a running byte total and passes it to the ProgressListener
 * after every write, on whatever thread writes the entity.
 */
package com.zallerel.pbinsurance.Config;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class AndroidMultiPartEntity extends MultipartEntity {
    private final ProgressListener listener;

    public static class CountingOutputStream extends FilterOutputStream {
        private final ProgressListener listener;
        /**
         * Count for this stream only; each writeTo call builds a new stream, so a second write of
         * the entity starts again from 0.
         */
        private long transferred;

        public CountingOutputStream(OutputStream out, ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        public void write(byte[] b, int off, int len) throws IOException {
            // Delegates whole chunks instead of FilterOutputStream's byte-by-byte default and
            // counts after the write returns, so a failing write reports nothing; writes of 4096
            // then 100 bytes report 4096 then 4196.
            this.out.write(b, off, len);
            this.transferred += (long) len;
            this.listener.transferred(this.transferred);
        }

        public void write(int b) throws IOException {
            this.out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }
    }

    public interface ProgressListener {
        void transferred(long j);
    }

    public AndroidMultiPartEntity(ProgressListener listener) {
        this.listener = listener;
    }

    public AndroidMultiPartEntity(HttpMultipartMode mode, ProgressListener listener) {
        super(mode);
        this.listener = listener;
    }

    public AndroidMultiPartEntity(HttpMultipartMode mode, String boundary, Charset charset, ProgressListener listener) {
        super(mode, boundary, charset);
        this.listener = listener;
    }

    public void writeTo(OutputStream outstream) throws IOException {
        super.writeTo(new CountingOutputStream(outstream, this.listener));
    }
}
