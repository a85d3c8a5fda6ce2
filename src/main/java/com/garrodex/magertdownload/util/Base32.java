package com.garrodex.magertdownload.util;

/**
 * Encodes with the 32-character alphabet below and adds no '=' padding. Decoding skips any
 * character it does not know.
 */
public class Base32 {
    private static final //
            String base32Chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    /**
     * Indexed by character minus '0', covering '0' through DEL. 0xFF marks characters outside the
     * alphabet, and lowercase maps like uppercase.
     */
    private static final int[] base32Lookup = {0xFF, 0xFF, 0x1A, 0x1B, /* '0', '1', '2', '3', */
            0x1C, 0x1D, 0x1E, 0x1F, /* '4', '5', '6', '7', */
            0xFF, 0xFF, 0xFF, 0xFF, /* '8', '9', ':', ';', */
            0xFF, 0xFF, 0xFF, 0xFF, /* '<', '=', '>', '?', */
            0xFF, 0x00, 0x01, 0x02, /* '@', 'A', 'B', 'C', */
            0x03, 0x04, 0x05, 0x06, /* 'D', 'E', 'F', 'G', */
            0x07, 0x08, 0x09, 0x0A, /* 'H', 'I', 'J', 'K', */
            0x0B, 0x0C, 0x0D, 0x0E, /* 'L', 'M', 'N', 'O', */
            0x0F, 0x10, 0x11, 0x12, /* 'P', 'Q', 'R', 'S', */
            0x13, 0x14, 0x15, 0x16, /* 'T', 'U', 'V', 'W', */
            0x17, 0x18, 0x19, 0xFF, /* 'X', 'Y', 'Z', '[', */
            0xFF, 0xFF, 0xFF, 0xFF, /* '\', ']', '^', '_', */
            0xFF, 0x00, 0x01, 0x02, /* '`', 'a', 'b', 'c', */
            0x03, 0x04, 0x05, 0x06, /* 'd', 'e', 'f', 'g', */
            0x07, 0x08, 0x09, 0x0A, /* 'h', 'i', 'j', 'k', */
            0x0B, 0x0C, 0x0D, 0x0E, /* 'l', 'm', 'n', 'o', */
            0x0F, 0x10, 0x11, 0x12, /* 'p', 'q', 'r', 's', */
            0x13, 0x14, 0x15, 0x16, /* 't', 'u', 'v', 'w', */
            0x17, 0x18, 0x19, 0xFF, /* 'x', 'y', 'z', '{', */
            0xFF, 0xFF, 0xFF, 0xFF  /* '|', '}', '~', DEL, */
    };

    public static String encode(final byte[] input) {
        // Capacity is only a size hint. For example, 5 bytes give room for 19 characters, but 8
        // are written.
        final StringBuffer out = new StringBuffer(((input.length + 7) * 8) / 5);

        // offset is the bit position (0..7) inside the current byte where the next 5-bit group
        // starts.
        for (int byteIndex = 0, offset = 0; byteIndex < input.length; ) {
            final int current =
                    input[byteIndex] < 0 ? input[byteIndex] + 256 : input[byteIndex];
            int index;
            // The group crosses into the next byte. A missing next byte counts as zeros, so 1
            // input byte still yields 2 characters.
            if (offset > 3) {
                final int next =
                        (byteIndex + 1) < input.length
                                ? (input[byteIndex + 1] < 0 ? input[byteIndex + 1] + 256 : input[byteIndex + 1])
                                : 0;
                final int digit = current & (0xFF >> offset);
                offset = (offset + 5) % 8;
                index = (digit << offset) | (next >> (8 - offset));
                byteIndex++;
            } else {
                // The group fits inside the current byte. Move to the next byte only when the
                // group ends exactly on the boundary.
                index = (current >> (8 - (offset + 5))) & 0x1F;
                offset = (offset + 5) % 8;
                if (offset == 0) {
                    byteIndex++;
                }
            }
            out.append(base32Chars.charAt(index));
        }

        return out.toString();
    }

    /**
     * Same as the encode, except on decoding... like a boss.
     *
     * @param input to Decode
     * @return Decoded value.
     */
    public static byte[] decode(final String input) {
        // Output length rounds down: 8 characters give 5 bytes and 2 characters give 1. Leftover
        // bits are dropped.
        final byte[] out = new byte[input.length() * 5 / 8];

        // Skipped characters leave byteIndex and offset unchanged.
        for (int i = 0, byteIndex = 0, offset = 0; i < input.length(); i++) {
            final int lookup = input.charAt(i) - '0';


            // Skip chars outside the lookup table.
            if (lookup < 0 || lookup >= base32Lookup.length) {
                continue;
            }

            final int digit = base32Lookup[lookup];

            // If this digit is not in the table, ignore it
            if (digit == 0xFF) {
                continue;
            }

            if (offset <= 3) {
                offset = (offset + 5) % 8;
                if (offset == 0) {
                    out[byteIndex] |= (byte) (digit);
                    byteIndex++;
                    // Stop once out is full, so leftover padding bits are not written past the
                    // end.
                    if (byteIndex >= out.length) {
                        break;
                    }
                } else {
                    out[byteIndex] |= (byte) (digit << (8 - offset));
                }
            } else {
                // The digit straddles two bytes: its high bits finish the current byte and its low
                // bits start the next.
                offset = (offset + 5) % 8;
                out[byteIndex] |= (byte) (digit >>> offset);
                byteIndex++;

                if (byteIndex >= out.length) {
                    break;
                }
                out[byteIndex] |= (byte) (digit << (8 - offset));
            }
        }
        return out;
    }

    private static String //
    toHex(final byte[] input) {
        final StringBuffer output = new StringBuffer();
        output.append("{");
        for (int index = 0; index < input.length; index++) {
            final int digit = (input[index] < 0) ? input[index] + 256 : input[index];
            // Adding 0x100 always gives three hex digits, so substring(1) keeps two with a leading
            // zero, for example 10 gives "10a" and then "0a".
            output.append("0x" + Integer.toHexString(0x100 + digit).substring(1) + ",");
        }

        output.deleteCharAt(output.length() - 1);
        output.append("}");

        return output.toString();
    }
}
