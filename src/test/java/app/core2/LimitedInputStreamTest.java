/*
 * Checks that LimitedInputStream hands out at most its limit of bytes from an eight-byte file and
 * signals the end with -1, and that the file's own end comes first when the limit is larger.
 */
package app.core2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

public class LimitedInputStreamTest {

    private static LimitedInputStream open(long limit) throws Exception {
        File file = File.createTempFile("limited", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        return new LimitedInputStream(new FileInputStream(file), limit);
    }

    @Test
    public void readsStopAtTheLimit() throws Exception {
        LimitedInputStream in = open(5);
        byte[] buffer = new byte[8];
        assertEquals(1, in.read());
        // A limit of 5 with one byte already read leaves 4, so the 8-byte request is cut to 4 and
        // buffer[3] holds the file's fifth byte, 5.
        assertEquals(4, in.read(buffer, 0, 8));
        assertEquals(5, buffer[3]);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 8));

        assertEquals(-1, open(0).read());
        LimitedInputStream closed = open(5);
        closed.close();
        assertEquals(-1, closed.read(buffer, 0, 8));
    }

    @Test
    public void aLimitPastTheEndEndsWithTheFile() throws Exception {
        LimitedInputStream in = open(100);
        byte[] buffer = new byte[16];
        assertEquals(8, in.read(buffer, 0, 16));
        assertEquals(-1, in.read(buffer, 0, 16));
        // Only the 8 bytes actually read come off remaining, 100 - 8 = 92; reaching the end of the
        // file does not zero it.
        assertEquals(92, in.remaining);
    }
}
