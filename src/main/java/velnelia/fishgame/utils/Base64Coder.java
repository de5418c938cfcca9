/*
 * Encodes bytes to standard Base64 text and decodes it back. encode packs each three bytes into 24
 * bits and emits four ALPHABET characters, pads a one- or two-byte tail with '=', and adds a space
 * after every 60 characters. decode runs decodeInto over a byte stream, which skips whitespace
 * between four-character groups, maps characters through decodeChar and stops at padding.
 */
package velnelia.fishgame.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class Base64Coder {

    /* Mapping table from 6-bit nibbles to Base64 characters. */
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] octetString) {
        int bits24;
        int bits6;

        int length = octetString.length;

        StringBuffer out = new StringBuffer(
                (octetString.length * 3) / 2);

        int op = 0;
        int lineNr = 0;
        // The loop takes only full three-byte groups; for length 5 it runs once (op 0 to 3) and
        // leaves two bytes for the tail branch. Empty input skips the loop and both tail branches,
        // returning an empty string.
        int end = length - 3;

        while (op <= end) {
            bits24 = (octetString[op++] & 0xFF) << 16;
            bits24 |= (octetString[op++] & 0xFF) << 8;
            bits24 |= (octetString[op++] & 0xFF);

            // Each mask and shift takes one six-bit slice, high to low; bytes 0x4D 0x61 0x6E give
            // 19, 22, 5, 46, which is "TWFu".
            bits6 = (bits24 & 0x00FC0000) >> 18;
            out.append(ALPHABET[bits6]);
            bits6 = (bits24 & 0x0003F000) >> 12;
            out.append(ALPHABET[bits6]);
            bits6 = (bits24 & 0x00000FC0) >> 6;
            out.append(ALPHABET[bits6]);
            bits6 = (bits24 & 0x0000003F);
            out.append(ALPHABET[bits6]);

            // a space follows every 15 groups of four characters
            if (lineNr++ >= 14) {
                out.append(" ");
                lineNr = 0;
            }
        }

        // Two leftover bytes give three characters plus one '='; 0x4D 0x61 becomes "TWE=".
        if (op == 0 + length - 2) {
            bits24 = (octetString[op] & 0xFF) << 16;
            bits24 |= ((octetString[op + 1]) & 0xFF) << 8;

            bits6 = (bits24 & 0x00FC0000) >> 18;
            out.append(ALPHABET[bits6]);
            bits6 = (bits24 & 0x0003F000) >> 12;
            out.append(ALPHABET[bits6]);
            bits6 = (bits24 & 0x00000FC0) >> 6;
            out.append(ALPHABET[bits6]);

            out.append("=");

        } else if (op == 0 + length - 1) {
            bits24 = (octetString[op] & 0xFF) << 16;

            bits6 = (bits24 & 0x00FC0000) >> 18;
            out.append(ALPHABET[bits6]);
            bits6 = (bits24 & 0x0003F000) >> 12;
            out.append(ALPHABET[bits6]);

            out.append("==");
        }

        return out.toString();
    }

    /**
     * Inverse of ALPHABET, returning 0 to 63; '=' maps to 0 so padding adds only zero bits, and
     * any other character, including whitespace inside a group, throws.
     */
    private static int decodeChar(char cin) {
        int c;
        if (cin >= 'A' && cin <= 'Z')
            c = cin - 'A';
        else if (cin >= 'a' && cin <= 'z')
            c = cin - 'a' + 26;
        else if (cin >= '0' && cin <= '9')
            c = cin - '0' + 26 + 26;
        else {
            switch (cin) {
                case '+':
                    c = 62;
                    break;
                case '/':
                    c = 63;
                    break;
                case '=':
                    c = 0;
                    break;
                default:
                    throw new RuntimeException("unexpected code: " + cin);
            }
        }

        return c;
    }

    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeInto(s, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            // A failed close is only logged; the bytes already copied are still returned.
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return decodedBytes;
    }

    private static void decodeInto(String base64, OutputStream os) throws IOException {
        int i = 0;
        int length = base64.length();
        while (true) {
            // skip whitespace and control characters between groups
            while (i < length && base64.charAt(i) <= ' ')
                i++;
            if (i == length)
                break;
            int encoded =
                    (decodeChar(base64.charAt(i)) << 18)
                            + (decodeChar(base64.charAt(i + 1)) << 12)
                            + (decodeChar(base64.charAt(i + 2)) << 6)
                            + decodeChar(base64.charAt(i + 3));
            // Bytes are written high to low, and '=' in the third or fourth position ends decoding
            // after one or two bytes, so "TWE=" (0x4D6100) writes only 0x4D and 0x61; anything
            // after padding is ignored.
            os.write((encoded >> 16) & 0xFF);
            if (base64.charAt(i + 2) == '=')
                break;
            os.write((encoded >> 8) & 0xFF);
            if (base64.charAt(i + 3) == '=')
                break;
            os.write(encoded & 0xFF);
            i += 4;
        }
    }

}
