package com.velralio.framework.net.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Reads LZSS-compressed data as plain bytes. The format is the classic one: a 4096-byte window
 * that starts filled with spaces and is written from position 4078, and groups of eight items led
 * by a flag byte read from its lowest bit up. A set bit is one literal byte; a clear bit is a
 * two-byte copy: the first byte and the high four bits of the second give the window position,
 * the low four bits plus 3 the length (3 to 18).
 */
public class LZSSInputStream extends InputStream {

    private static final int N = 4096;
    private static final int F = 18;
    private static final int THRESHOLD = 2;

    private final InputStream in;
    private final byte[] window = new byte[N];
    private int r = N - F;
    private int flags;
    private int copyPos;
    private int copyLeft;
    private boolean eof;

    public LZSSInputStream(InputStream in) {
        this.in = new BufferedInputStream(in);
        Arrays.fill(window, 0, N - F, (byte) ' ');
    }

    @Override
    public int read() throws IOException {
        if (copyLeft == 0) {
            if (eof) {
                return -1;
            }
            // The high byte counts the flags left in the current group.
            flags >>= 1;
            if ((flags & 0x100) == 0) {
                int c = in.read();
                if (c == -1) {
                    eof = true;
                    return -1;
                }
                flags = c | 0xff00;
            }
            if ((flags & 1) != 0) {
                int c = in.read();
                if (c == -1) {
                    eof = true;
                    return -1;
                }
                return put(c);
            }
            int i = in.read();
            int j = in.read();
            if (i == -1 || j == -1) {
                eof = true;
                return -1;
            }
            copyPos = i | ((j & 0xf0) << 4);
            copyLeft = (j & 0x0f) + THRESHOLD + 1;
        }
        copyLeft--;
        return put(window[copyPos++ & (N - 1)] & 0xff);
    }

    private int put(int c) {
        window[r] = (byte) c;
        r = (r + 1) & (N - 1);
        return c;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        int n = 0;
        while (n < len) {
            int c = read();
            if (c == -1) {
                break;
            }
            b[off + n++] = (byte) c;
        }
        return n == 0 ? -1 : n;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
