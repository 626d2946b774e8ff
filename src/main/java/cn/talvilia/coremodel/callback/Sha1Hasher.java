/*
 * Computes a SHA-1 digest in plain Java. digest pads the message, splits it into 64-byte blocks,
 * loads each block into the 80-word schedule and runs transformBlock, which updates hashState. The
 * five state words are then written out big-endian as 20 bytes, and digestHex renders them as
 * lowercase hex. The state and schedule arrays are instance fields reset at the start of each
 * digest, so one instance can hash messages one after another, but calls on it must not overlap.
 */
package cn.talvilia.coremodel.callback;

public class Sha1Hasher {

    private final int[] initialState = {0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0};

    private int[] hashState = new int[5];

    /**
     * Only words 0 to 15 are loaded from a block; transformBlock derives words 16 to 79 from them.
     */
    private int[] schedule = new int[80];

    private int processBlocks(byte[] message) {
        //
        // Setup.
        //

        System.arraycopy(initialState, 0, hashState, 0, initialState.length);

        byte[] paddedMessage = padMessage(message);
        // Padding always yields a multiple of 64 bytes, so this division is exact.
        int blockCount = paddedMessage.length / 64;

        //
        // Hash.
        //

        for (int i = 0; i < blockCount; i++) {
            // Copy one block of the padded message into the message schedule
            for (int word = 0; word < 16; word++) {
                int startOfWord = i * 64 + (word * 4);
                int w = readBigEndianInt(paddedMessage, startOfWord);
                schedule[word] = w;
            }

            // Blocks are chained: each transformBlock adds its result into hashState, which the
            // next block starts from.
            transformBlock();
        }

        // Five 32-bit state words make 20 bytes, and digest uses this as the output length.
        return 20;     // Length of the digest in bytes.
    }

    private byte[] padMessage(byte[] message) {
        int paddingLength;                                  // Number of zero bytes after the 0x80 byte.
        int paddedLength;
        long messageSizeLong = message.length * 8L;         // Length of the message in bits.

        // Bytes of the message in the last, partial block.
        int sizeMinusLastBlock = message.length % 64;

        // The last block needs 1 byte for 0x80 and 8 bytes for the length, so a remainder under 56
        // fits in one block; an empty message pads to 64 bytes. A remainder of 56 or more spills
        // into a second block: 60 bytes pad to 128, with 59 zeros.
        if (sizeMinusLastBlock < 56) {
            paddingLength = 55 - sizeMinusLastBlock;        // Room for one block.
            paddedLength = message.length - sizeMinusLastBlock + 64;
        } else if (sizeMinusLastBlock == 56) {
            paddingLength = 63;                             // Room for two blocks.
            paddedLength = message.length + 8 + 64;
        } else {
            paddingLength = 63 - sizeMinusLastBlock + 56;   // Room for two blocks.
            paddedLength = message.length + 64 - sizeMinusLastBlock + 64;
        }

        byte[] paddedMessage = new byte[paddedLength];

        //
        // Copy original message bytes into new padded message.
        //

        System.arraycopy(message, 0, paddedMessage, 0 , message.length);

        int endOfMessage = message.length;

        //
        // 1. Append the bit '1' to the end of the message (really add byte 0x80).
        //

        paddedMessage[endOfMessage] = (byte)0x80;

        //
        // 2. Append K zeros.
        //

        int endOfZeros = endOfMessage + 1 + paddingLength;

        for (int i = endOfMessage + 1; i < endOfZeros; i++) {
            paddedMessage[i] = 0;
        }

        //
        // 3. Append (last) 64 bits of message length.
        //

        // Add the message size as a set of 8 bytes to the end of the padded message.
        long lowMask = 0x00000000000000FFL;

        byte b0 = (byte)(messageSizeLong & lowMask);                    // Lowest 8 bits
        byte b1 = (byte)((messageSizeLong >> 8) & lowMask);
        byte b2 = (byte)((messageSizeLong >> 16) & lowMask);
        byte b3 = (byte)((messageSizeLong >> 24) & lowMask);
        byte b4 = (byte)((messageSizeLong >> 32) & lowMask);
        byte b5 = (byte)((messageSizeLong >> 40) & lowMask);
        byte b6 = (byte)((messageSizeLong >> 48) & lowMask);
        byte b7 = (byte)(messageSizeLong >> 56);                        // Highest 8 bits

        // The length is written highest byte first, making the last 8 bytes a big-endian bit
        // count; a 3-byte message gives 24 bits, stored as seven zero bytes followed by 0x18.
        paddedMessage[endOfZeros++] = b7;  //fill the last 8 bytes to the length of bits
        paddedMessage[endOfZeros++] = b6;
        paddedMessage[endOfZeros++] = b5;
        paddedMessage[endOfZeros++] = b4;
        paddedMessage[endOfZeros++] = b3;
        paddedMessage[endOfZeros++] = b2;
        paddedMessage[endOfZeros++] = b1;
        paddedMessage[endOfZeros++] = b0;

        return paddedMessage;
    }

    private int ch(int b, int c, int d) {
        return (b & c) | ((~b) & d);
    }

    private int parity(int b, int c, int d) {
        return b ^ c ^ d;
    }

    private int major(int b, int c, int d) {
        return (b & c) | (b & d) | (c & d);
    }

    /**
     * Callers use 1, 5 and 30; for example, rotateLeft(0x80000001, 1) is 0x00000003, because the
     * high bit wraps round to bit 0.
     */
    private int rotateLeft(int value, int positions) {
        return (value << positions) | (value >>> (32 - positions));
    }

    private void transformBlock() {
        //
        // Prepare Message Schedule
        //

        for (int t = 16; t <= 79; t++) {
            // Each new word XORs four earlier words and rotates the result by 1, so words 16 to 79
            // depend only on the 16 loaded from the block.
            int w = schedule[t - 3] ^ schedule[t - 8] ^ schedule[t - 14] ^ schedule[t - 16];
            w = rotateLeft(w, 1);
            schedule[t] = w;
        }

        //
        // Hash
        //

        int[] s = new int[5];

        // Next statement can be replaced with System.arraycopy prior to the loop.
        for (int i = 0; i < s.length; i++) s[i] = hashState[i];

        //
        // 0 <= i <= 19
        //

        for (int t = 0; t <= 19; t++) {
            // Each round builds temp from the first word rotated by 5, the stage function, the
            // fifth word, one schedule word and the stage constant; it then shifts the five words
            // along, rotating the second by 30. Additions wrap modulo 2^32 through int overflow.
            int temp = rotateLeft(s[0], 5) + ch(s[1], s[2], s[3]) + s[4]
                    + schedule[t] + 0x5A827999; //0101 1010 1000 0010 0111 1001 1001 1001

            s[4] = s[3];
            s[3] = s[2];
            s[2] = rotateLeft(s[1], 30);
            s[1] = s[0];
            s[0] = temp;
        }

        //
        // 20 <= i <= 39
        //

        for (int t = 20; t <= 39; t++) {
            // Same round shape as the stage above, with parity in place of ch; later stages use
            // major for rounds 40 to 59 and parity again for rounds 60 to 79.
            int temp = rotateLeft(s[0], 5) + parity(s[1], s[2], s[3]) + s[4]
                    + schedule[t] + 0x6ED9EBA1; //0110 1110 1101 1001 1110 1011 1010 0001

            s[4] = s[3];
            s[3] = s[2];
            s[2] = rotateLeft(s[1], 30);
            s[1] = s[0];
            s[0] = temp;
        }

        //
        // 40 <= i <= 59
        //

        for (int t = 40; t <= 59; t++) {
            int temp = rotateLeft(s[0], 5) + major(s[1], s[2], s[3]) + s[4]
                    + schedule[t] + 0x8F1BBCDC; // 1000 1111 0001 1011 1011 1100 1101 1100

            s[4] = s[3];
            s[3] = s[2];
            s[2] = rotateLeft(s[1], 30);
            s[1] = s[0];
            s[0] = temp;
        }

        //
        // 60 <= i <= 79
        //

        for (int t = 60; t <= 79; t++) {
            int temp = rotateLeft(s[0], 5) + parity(s[1], s[2], s[3]) + s[4]
                    + schedule[t] + 0xCA62C1D6; //1100 1010 0110 0010 1100 0001 1101 0110

            s[4] = s[3];
            s[3] = s[2];
            s[2] = rotateLeft(s[1], 30);
            s[1] = s[0];
            s[0] = temp;
        }

        //
        // Compute the i-th intermediate hash value H.
        //

        for (int i = 0; i < s.length; i++) hashState[i] = hashState[i] + s[i];

        //
        // Reset all values in the schedule to 0.
        //

        for (int i = 0; i < schedule.length; i++) schedule[i] = 0;
    }

    private int readBigEndianInt(byte[] array, int startIndex) {
        // Big-endian read of a four-byte integer
        int b3 = (((int)array[startIndex]     & 0xFF) << 24);
        // The & 0xFF stops sign extension, so the bytes 0x12 0x34 0x56 0x78 read as 0x12345678,
        // and a byte 0xFF contributes 255, not -1.
        int b2 = (((int)array[startIndex + 1] & 0xFF) << 16);
        int b1 = (((int)array[startIndex + 2] & 0xFF) << 8);
        int b0 = ( ((int)array[startIndex + 3] & 0xFF));
        int read = b3 | b2 | b1 | b0;
        return read;
    }

    private void writeBigEndianInt(int value, byte[] array, int startIndex) {
        // Inverse of readBigEndianInt: the highest byte goes first, and each (byte) cast keeps the
        // low 8 bits of its shift.
        array[startIndex]     = (byte)(value >>> 24);
        array[startIndex + 1] = (byte)(value >>> 16);
        array[startIndex + 2] = (byte)(value >>> 8);
        array[startIndex + 3] = (byte) value;
    }

    private static String byteToHex(byte b) {
        char[] hex = new char[2];
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // b is sign-extended to int before the shift, and & 0xF keeps only one nibble, so
        // (byte)0xA3 gives 'a' and then '3'.
        hex[0] = hexDigits[(b >>> 4) & 0xF];
        hex[1] = hexDigits[b & 0xF];
        return new String(hex);
    }

    private static String toHex(byte[] array) {
        String hex = "";

        for (int i = 0; i < array.length; i++) {
            hex += Sha1Hasher.byteToHex(array[i]);
        }

        return hex;
    }

    public byte[] digest(byte[] message) {
        // processBlocks must run first, because it resets and fills hashState, which is read
        // below.
        int digestLength = processBlocks(message);

        byte[] digest = new byte[digestLength];
        for (int i = 0; i < hashState.length; i++) {
            writeBigEndianInt(hashState[i], digest, i * 4);
        }

        return digest;
    }

    public String digestHex(byte[] message) {
        byte[] digest = digest(message);
        String hex = Sha1Hasher.toHex(digest);
        return hex;
    }

    /**
     * Demo entry point that hashes a byte array and prints the Base64 form of its hex text.
     */
    public static void main(String[] args) {
        System.out.println("");

        byte[] bytes = "".getBytes();
        Sha1Hasher sha1Hasher = new Sha1Hasher();
        String digestHex = sha1Hasher.digestHex(bytes);

        System.out.println(Base64.encode(digestHex.getBytes()));
    }
}
