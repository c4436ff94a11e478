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
    public LimitedInputStream(FileInputStream fileInputStream, long j) {
        this.wrapped = fileInputStream;
        this.remaining = j;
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
        long j = this.remaining;
        if (j <= 0) {
            return -1;
        }
        // The count drops by one even when the wrapped stream is already at its end and returns
        // -1.
        this.remaining = j - 1;
        return this.wrapped.read();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        long j = this.remaining;
        if (j <= 0) {
            return -1;
        }
        // Caps the request at what is left. The result is at most i2, so the int cast cannot
        // overflow. For example, remaining 3 and i2 8 requests at most 3 bytes.
        int i3 = (int) Math.min(i2, j);
        int read = this.wrapped.read(bArr, i, i3);
        // End of stream leaves the count unchanged; only bytes actually read are subtracted.
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
