// Part of the server stand-in (see StubServer): the picture of a graph verify code, the digits
// drawn as blocks (3 x 5 cells each), so no font is needed.
package com.velralio.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class CodeImage {

    /**
     * Cells of 0..9, row by row; '1' is ink.
     */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
    private static final int CELL = 5;
    private static final int PAPER = 0xF2F2F2;
    private static final int INK = 0x1A3366;

    static byte[] png(String code) {
        int width = CELL * (2 + 4 * code.length() - 1);
        BufferedImage image = new BufferedImage(width, CELL * 7, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < CELL * 7; y++) {
                image.setRGB(x, y, PAPER);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String cells = DIGITS[code.charAt(i) - '0'];
            for (int c = 0; c < cells.length(); c++) {
                if (cells.charAt(c) == '1') {
                    int left = CELL * (1 + 4 * i + c % 3);
                    int top = CELL * (1 + c / 3);
                    for (int x = left; x < left + CELL; x++) {
                        for (int y = top; y < top + CELL; y++) {
                            image.setRGB(x, y, INK);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
