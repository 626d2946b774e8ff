/*
 * Converts byte arrays to Base64 text and back using two lookup tables built once in the static
 * block: encodeTable maps a 6-bit index to a char and decodeTable maps an ASCII char to its index
 * or -1. encode handles whole 3-byte groups in a loop and then a 1- or 2-byte tail with padding.
 * decode compacts out whitespace with cleanWhitespace, checks all groups but the last strictly,
 * then sorts the last group by its padding. It signals any malformed input by returning null
 * rather than throwing.
 */
package cn.talvilia.coremodel.callback;

/**
 * Standard alphabet with '+', '/' and '=' padding; encode emits no line breaks, decode skips
 * spaces, tabs, CR and LF.
 */
public final class Base64 {

    /**
     * Also the size of decodeTable and the bound in isValidBase64Char, so chars at or above it
     * never decode.
     */
    private static final int ASCII_LIMIT = 128;// ASCII字符数
    private static final int ALPHABET_LENGTH = 64;// 标准Base64字节表长
    private static final int BITS_PER_TRIPLET = 24;// 每3个字节转换为24位
    private static final int BITS_PER_BYTE = 8;// 一个字节8位
    private static final int BITS_PER_HALF_TRIPLET = 16;// 每2个字节转换为16位
    private static final int BITS_PER_NIBBLE = 4;
    private static final int BYTE_MIN = Byte.MIN_VALUE;

    /**
     * encode writes it at most twice at the end; decode accepts it only in the last group's third
     * and fourth places.
     */
    private static char PAD_CHAR = '=';// 填充字符

    /**
     * Base64 解码字节表
     */
    private static byte[] decodeTable = new byte[128];

    /**
     * Base64 编码字节表
     */
    private static char[] encodeTable = new char[64];

	/*
     * static方法，静态代码块，初始化对应的编码数组
	 *
	 * 此处base64编码为：A-Z----- a-z ----------- 0-9 ------- + /
	 *
	 * 用“65” ---到 ----“90”  转换成ascii码后A --到--- Z 用“97” --到-- “122” 转换成ascii码后a --到--- z
	 * 用“48” ---到 ----“57” 转换成ascii码后0 --到--- 9
	 *
	 */
    static {
        // Both tables follow the same order, A-Z, a-z, 0-9, '+', '/', so
        // encodeTable[decodeTable[c]] == c for every alphabet char; e.g. 'a' gets index 26 and
        // encodeTable[26] is 'a'.
        int i;
        for (i = 0; i < ASCII_LIMIT; i++) {
            // -1 marks chars outside the alphabet; '=' keeps -1 and is checked separately.
            decodeTable[i] = -1;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }

        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        i = 26;
        for (int j = 0; i <= 51; j++) {
            encodeTable[i] = (char) ('a' + j);
            i++;
        }
        i = 52;
        for (int j = 0; i <= 61; j++) {
            encodeTable[i] = (char) ('0' + j);
            i++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadding(char c) {
        return c == PAD_CHAR;
    }

    //判断是不是ascii，除去=以后是否在编码表中
    private static boolean isValidBase64Char(char c) {
        // The range check must come first: decodeTable has only 128 entries.
        return c < ASCII_LIMIT && decodeTable[c] != -1;
    }

    /**
     * Null gives null and an empty array gives an empty string; otherwise the length is always a
     * multiple of 4. E.g. the single byte 77 gives "TQ==": 77 >> 2 = 19 is 'T' and (77 & 3) << 4 =
     * 16 is 'Q'.
     */
    public static String encode(byte[] rawData) {
        if (rawData == null) {
            return null;
        }
        // Length in bits, e.g. 5 bytes are 40 bits: one 24-bit group with 16 bits left over.
        int rawDataLen = rawData.length * BITS_PER_BYTE;
        if (rawDataLen == 0) {
            return "";
        }
        // 不足24位的剩余位数：0、8或16
        int paddingNum = rawDataLen % BITS_PER_TRIPLET;
        int tripletNum = (rawDataLen / BITS_PER_TRIPLET);
        // E.g. 5 bytes give (1+1)*4 = 8 chars and 6 bytes give 2*4 = 8.
        int chunkLen = (paddingNum != 0) ? (tripletNum + 1) * 4 : tripletNum * 4;
        char[] encodedData = new char[chunkLen];
        int k = 0;
        byte b1 = 0, b2 = 0, b3 = 0;
        byte l1 = 0, l2 = 0, h1 = 0, h2 = 0, h3 = 0;
        int i = 0;

        // Each pass maps bytes k..k+2 to chars 4i..4i+3; l1 and l2 are the low bits a byte passes
        // on to the following char, and h1 to h3 are the high bits it gives its own char.
        for ( ; i < tripletNum; i++) {
            b1 = rawData[k++];//取数据
            b2 = rawData[k++];
            b3 = rawData[k++];
            l2 = (byte) (b2 & 0x0f);
            l1 = (byte) (b1 & 0x03);

            // >> keeps the sign, so a negative byte shifts in ones that the XOR clears. E.g. b1 =
            // 0xFF: (b1 >> 2) ^ 0xC0 as a byte is 0x3F, index 63.
            h1 = ((b1 & 0xffffff80) == 0) ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xc0);
            // Same sign handling as h1; it leaves h2 in 0..15 and h3 in 0..3, so the ORs below
            // stay within 0..63.
            h2 = ((b2 & 0xffffff80) == 0) ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xf0);
            h3 = ((b3 & 0xffffff80) == 0) ? (byte) (b3 >> 6) : (byte) (b3 >> 6 ^ 0xfc);
            encodedData[i * 4] = encodeTable[h1];
            // Joins b1's low 2 bits with b2's high 4 bits into the second 6-bit index.
            encodedData[i * 4 + 1] = encodeTable[h2 | (l1 << 4)];
            encodedData[i * 4 + 2] = encodeTable[(l2 << 2) | h3];
            encodedData[i * 4 + 3] = encodeTable[b3 & 0x3f];
        }
        // i becomes the char offset of the tail; e.g. 5 bytes fill one group, so the tail starts
        // at char 4.
        i = i * 4;
        // One leftover byte fills the first index and the top of the second, whose low 4 bits stay
        // zero, then two '='.
        if (paddingNum == BITS_PER_BYTE) {// 剩余1个字节
            b1 = rawData[k++];
            l1 = (byte) (b1 & 0x03);
            h1 = ((b1 & 0xffffff80) == 0) ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xc0);
            encodedData[i] = encodeTable[h1];
            encodedData[i + 1] = encodeTable[l1 << 4];
            encodedData[i + 2] = PAD_CHAR;
            encodedData[i + 3] = PAD_CHAR;
        } else if (paddingNum == BITS_PER_HALF_TRIPLET) {// 剩余2个字节
            // Two leftover bytes give three chars and one '='; the third uses b2's low 4 bits
            // shifted up, leaving its low 2 bits zero.
            b1 = rawData[k++];
            b2 = rawData[k];
            l1 = (byte) (b1 & 0x03);
            l2 = (byte) (b2 & 0x0f);
            h1 = ((b1 & 0xffffff80) == 0) ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xc0);
            h2 = ((b2 & 0xffffff80) == 0) ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xf0);
            encodedData[i] = encodeTable[h1];
            encodedData[i + 1] = encodeTable[h2 | (l1 << 4)];
            encodedData[i + 2] = encodeTable[l2 << 2];
            encodedData[i + 3] = PAD_CHAR;
        }
        return new String(encodedData);
    }

    /**
     * Null input gives null; beyond the length check, any char outside the alphabet or padding out
     * of place also gives null.
     */
    public static byte[] decode(String encodedString) {
        if (encodedString == null) return null;
        //将字符串转换成字符数组，然后剔除空格、制表符和换行符
        char[] strArr = encodedString.toCharArray();
        // Non-whitespace chars are compacted to the front of strArr; only the first strLen count
        // afterwards, and a length not divisible by 4 returns null.
        int strLen = cleanWhitespace(strArr);
        //判断4的倍数
        if (strLen % 4 != 0) return null;
        int pos = 0;
        int quadrupletNum = (strLen / 4);
        if (quadrupletNum == 0) {
            // 去除空白后为空字符串时
            return new byte[0];
        }
        // Sized for full groups; padding in the last group shrinks the result by copying into a
        // shorter array.
        byte[] decodedData = new byte[quadrupletNum * 3];
        char a, b, c, d;

        int i = 0;
        int k = 0;
        // All groups but the last need four alphabet chars, so '=' is only accepted at the end.
        // E.g. "TWFu" gives indexes 19, 22, 5, 46 and bytes 77, 97, 110.
        for (; (i < quadrupletNum - 1); i++) {
            // The assignments run left to right and stop at the first invalid char, returning
            // before all of a, b, c, d are set.
            if (!isValidBase64Char(a = strArr[pos++]) || !isValidBase64Char(b = strArr[pos++]) || !isValidBase64Char(c =
                    strArr[pos++]) || !isValidBase64Char(d = strArr[pos++]))
                return null;
            byte a1 = decodeTable[a];
            byte b1 = decodeTable[b];
            byte c1 = decodeTable[c];
            byte d1 = decodeTable[d];

            // b1 is at most 63, so b1 >> 4 is 0..3, the top 2 of its 6 bits.
            decodedData[k++] = (byte) ((a1 << 2) | (b1 >> 4));
            // b1's low 4 bits form the high nibble and c1's top 4 bits the low nibble.
            decodedData[k++] = (byte) (((b1 & 0x0f) << 4) | ((c1 >> 2) & 0x0f));
            // The byte cast drops all but c1's low 2 bits, which land above d1's 6 bits.
            decodedData[k++] = (byte) ((c1 << 6) | d1);
        }
        // Invalid chars in the first two places of the last group reject the whole input.
        if (!isValidBase64Char((a = strArr[pos++])) || !isValidBase64Char((b = strArr[pos++]))) {
            return null;
        }
        byte a1 = decodeTable[a];
        byte b1 = decodeTable[b];
        // Read without checks because the branches below sort them into data, padding or
        // rejection.
        c = strArr[pos++];
        d = strArr[pos++];

        if (isValidBase64Char(c) && isValidBase64Char(d)) {
            byte c1 = decodeTable[c];
            byte d1 = decodeTable[d];

            decodedData[k++] = (byte) ((a1 << 2) | (b1 >> 4));
            decodedData[k++] = (byte) (((b1 & 0x0f) << 4) | ((c1 >> 2) & 0x0f));
            decodedData[k++] = (byte) ((c1 << 6) | d1);
        } else if (isPadding(c) && isPadding(d)) {
            // In "xx==" the low 4 bits of b1 carry no data and must be zero.
            if ((b1 & 0x0f) != 0) {
                return null;
            }
            // Here k equals i*3; e.g. 8 chars ending in "==" give 3+1 = 4 bytes.
            byte[] tmp = new byte[i * 3 + 1];
            System.arraycopy(decodedData, 0, tmp, 0, i * 3);
            // E.g. "TQ==": a1 = 19 and b1 = 16 give (19 << 2) | (16 >> 4) = 77.
            tmp[k] = (byte) ((a1 << 2) | (b1 >> 4));
            return tmp;
        } else if (!isPadding(c) && isPadding(d)) {
            byte c1 = decodeTable[c];
            // In "xxx=" the low 2 bits of c must be zero; the result has i*3+2 bytes.
            if ((c1 & 0x03) != 0) {
                return null;
            }
            byte[] tmp = new byte[i * 3 + 2];
            System.arraycopy(decodedData, 0, tmp, 0, i * 3);
            tmp[k++] = (byte) ((a1 << 2) | (b1 >> 4));
            tmp[k] = (byte) (((b1 & 0x0f) << 4) | ((c1 >> 2) & 0x0f));
            return tmp;
        } else {
            // Any other mix, such as '=' followed by a data char, is rejected.
            return null;
        }
        // Reached only from the no-padding branch; every other branch returns.
        return decodedData;
    }

    /**
     * Returns the count kept; chars past it are left as they were.
     */
    private static int cleanWhitespace(char[] data) {
        // newSize never passes i, so each char is read before its slot can be overwritten; a null
        // array counts as empty.
        int newSize = 0;
        int len = data == null ? 0 : data.length;
        for (int i = 0; i < len; i++)
            if (!isWhitespace(data[i]))
                data[newSize++] = data[i];

        return newSize;
    }


}
