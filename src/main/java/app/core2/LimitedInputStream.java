package app.core2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

// Reads at most the given number of bytes from the wrapped stream.
public final class LimitedInputStream extends InputStream {

    public final InputStream wrapped;
    public long remaining;

    /**
     * A negative or zero limit makes every read report end of stream at once.
     */
    public LimitedInputStream(FileInputStream wrapped, long limit) {
        this.wrapped = wrapped;
        this.remaining = limit;
    }

    @Override
    public final void close() throws IOException {
        // Setting remaining to 0 makes later reads return -1 without touching the closed stream.
        super.close();
        this.wrapped.close();
        this.remaining = 0L;
    }

    @Override
    public final int read() throws IOException {
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // The count drops by one even when the wrapped stream is already at its end and returns
        // -1.
        this.remaining = left - 1;
        return this.wrapped.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // Caps the request at what is left. The result is at most length, so the int cast cannot
        // overflow. For example, remaining 3 and length 8 requests at most 3 bytes.
        int toRead = (int) Math.min(length, left);
        int read = this.wrapped.read(buffer, offset, toRead);
        // End of stream leaves the count unchanged; only bytes actually read are subtracted.
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
