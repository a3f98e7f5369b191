/*
 * Compresses and decompresses byte arrays in memory with the zlib Deflater and Inflater streams.
 * Both methods return Constants.EMPTY_BYTES on an I/O failure instead of throwing, and both use
 * close() in their finally blocks.
 */
package caltetra.com.coinparty.modular.mpush.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import caltetra.com.coinparty.modular.mpush.api.Constants;

public final class IOUtils {
    /**
     * Accepts null and swallows every exception, so cleanup never replaces the caller's own
     * result.
     */
    public static void close(Closeable res) {
        if (res != null) {
            try {
                res.close();
            } catch (Exception e) {
            }
        }
    }

    public static byte[] compress(byte[] data) {
        // The initial capacity is only a size guess: a 100-byte input starts at 25 bytes, and the
        // buffer grows as needed.
        ByteArrayOutputStream os = new ByteArrayOutputStream(data.length / 4);
        DeflaterOutputStream dos = new DeflaterOutputStream(os);
        try {
            dos.write(data);
            dos.finish();
            dos.close();
        } catch (IOException e) {
            return Constants.EMPTY_BYTES;
        } finally {
            IOUtils.close(dos);
        }
        return os.toByteArray();
    }

    public static byte[] uncompress(byte[] data) {
        InputStream is = new InflaterInputStream(new ByteArrayInputStream(data));
        // Guesses four times the compressed size; the buffer grows past that if the data needs it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length * 4);
        byte[] buf = new byte[1024];
        try {
            while (true) {
                int len = is.read(buf);
                if (len == -1) {
                    break;
                }
                baos.write(buf, 0, len);
            }
        } catch (IOException e) {
            // Corrupt or non-zlib input raises a ZipException, which is an IOException, so it also
            // yields the empty array.
            return Constants.EMPTY_BYTES;
        } finally {
            IOUtils.close(is);
        }
        return baos.toByteArray();
    }
}
