/*
 * Converts between byte arrays and standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+' and
 * '/', with '=' padding. The static block builds two lookup tables once, and they drive both
 * directions: encode looks up ENCODE_TABLE by 6-bit value, and decode looks up DECODE_TABLE by
 * ASCII character after stripping whitespace. Decoding walks every full group of four characters
 * first, then handles the last group separately because only it may carry padding. Bad input makes
 * decode return null rather than throw, and null input gives null in either direction.
 */
package com.privetix.jallevo.infrastructure.pay;

public final class Base64Codec {

    /**
     * Size of DECODE_TABLE; characters at or above this value are rejected before any table
     * lookup, so non-ASCII input never indexes past the array.
     */
    private static final int ASCII_SIZE = 0x80;
    /**
     * Tests bit 7 of a byte; when it is set, a right shift on the signed byte fills the high bits
     * with ones, which encode then has to clear.
     */
    private static final int SIGN_BIT_MASK = 0x80;
    private static final int BASE64_SIZE = 0x40;
    private static final int BITS_PER_BYTE = 8;
    private static final int CHARS_PER_GROUP = 4;
    private static final int BITS_PER_TRIPLET = 24;
    private static final int BITS_PER_NIBBLE_PAIR = 16;
    private static final char PAD_CHAR = '=';

    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for anything outside the alphabet, including
     * '=' and whitespace.
     */
    private static byte[] DECODE_TABLE = new byte[ASCII_SIZE];
    private static char[] ENCODE_TABLE = new char[BASE64_SIZE];

    static {
        //按照ASCII码的编码范围将各字符在编码表中的序列号对号入座
        //首先将所有字符标记为无效
        for (int i = 0; i < ASCII_SIZE; i++) {
            // Every entry starts invalid; the loops below overwrite only the 64 alphabet entries,
            // e.g. 'c' becomes 2 + 26 = 28.
            DECODE_TABLE[i] = -1;
        }
        for (int c = 'Z'; c >= 'A'; --c) {
            DECODE_TABLE[c] = (byte) (c - 'A');
        }
        for (int c = 'z'; c >= 'a'; --c) {
            DECODE_TABLE[c] = (byte) (c - 'a' + 26);
        }
        for (int c = '9'; c >= '0'; --c) {
            DECODE_TABLE[c] = (byte) (c - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        //反过来初始化编码字符转换表
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, k = 0; i <= 51; ++i, k++) {
            ENCODE_TABLE[i] = (char) ('a' + k);
        }
        for (int i = 52, k = 0; i <= 61; ++i, k++) {
            ENCODE_TABLE[i] = (char) ('0' + k);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * 判断字符是否可以进行编码转换
     *
     * @param c 待转换字符
     * @return boolean
     */
    private static boolean isValidBase64Char(char c) {
        // The range check must come first, because it keeps chars of 128 and above from indexing
        // DECODE_TABLE out of bounds.
        return (c < ASCII_SIZE) && (DECODE_TABLE[c] != -1);
    }

    /**
     * 判断字符是否是编码结尾符
     *
     * @param c 待判定字符
     * @return boolean
     */
    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    /**
     * 解码Base64编码
     *
     * @param base64String Base64字符串
     * @return 解码结果
     */
    public static byte[] decode(String base64String) {
        if (base64String == null) {
            return null;
        }
        //移除所有空白字符，处理的是原始字符串的字符数组副本
        char[] strChar = base64String.toCharArray();
        // realLength counts the compacted characters; array slots after it keep stale data and are
        // never read.
        int realLength = removeWhitespace(strChar);

        //有效长度必须是4的倍数
        if ((realLength % CHARS_PER_GROUP) != 0) {
            return null;
        }

        // Zero groups means the input was empty or only whitespace, which decodes to an empty
        // array, not null.
        int numberQuadruple = realLength / CHARS_PER_GROUP;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        // Sized for three bytes per group; if the last group is padded, a shorter copy is returned
        // instead of this array.
        byte[] result = new byte[numberQuadruple * 3];
        int quadrupleIndex = 0, stringIndex = 0, bytesIndex = 0;
        char base64Char1 = 0, base64Char2 = 0, base64Char3 = 0, base64Char4 = 0;
        // Stops one group early so that the final group, which may end with '=', goes through the
        // padding logic below.
        for (; quadrupleIndex < numberQuadruple - 1; quadrupleIndex++) {
            base64Char1 = strChar[stringIndex++];
            if (!isValidBase64Char(base64Char1)) {
                return null;
            }
            base64Char2 = strChar[stringIndex++];
            if (!isValidBase64Char(base64Char2)) {
                return null;
            }
            base64Char3 = strChar[stringIndex++];
            if (!isValidBase64Char(base64Char3)) {
                return null;
            }
            base64Char4 = strChar[stringIndex++];
            if (!isValidBase64Char(base64Char4)) {
                return null;
            }

            byte b1 = DECODE_TABLE[base64Char1];
            byte b2 = DECODE_TABLE[base64Char2];
            byte b3 = DECODE_TABLE[base64Char3];
            byte b4 = DECODE_TABLE[base64Char4];
            // Reassembles 24 bits: the 6-bit values a, b, c, d give the bytes a<<2|b>>4,
            // (b&15)<<4|c>>2 and c<<6|d, and the byte cast drops the extra high bits.
            result[bytesIndex++] = (byte) (b1 << 2 | b2 >> 4);
            result[bytesIndex++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
            result[bytesIndex++] = (byte) (b3 << 6 | b4);
        }

        // The first two characters of the final group must be real data in every case, since
        // padding can fill at most the last two positions.
        if (!isValidBase64Char(base64Char1 = strChar[stringIndex++])) {
            return null;
        }

        if (!isValidBase64Char(base64Char2 = strChar[stringIndex++])) {
            return null;
        }

        byte b1 = DECODE_TABLE[base64Char1];
        byte b2 = DECODE_TABLE[base64Char2];
        base64Char3 = strChar[stringIndex++];
        base64Char4 = strChar[stringIndex++];
        // '=' is not in DECODE_TABLE, so a padded group fails this check and takes the branch that
        // trims the output.
        if (!isValidBase64Char(base64Char3) || !isValidBase64Char(base64Char4)) {
            if (isPadChar(base64Char3) && isPadChar(base64Char4)) {//一个字节数据的情况
                // With two pads only 8 bits are carried, so the low 4 bits of the second value
                // must be zero; e.g. "TQ==" gives T=19 and Q=16, 16&15=0 passes, and the byte is
                // 19<<2|16>>4 = 77.
                if ((b2 & 15) != 0) { // last 4 bits should be zero
                    return null;
                }
                // bytesIndex already equals quadrupleIndex * 3 here, so it points at the single
                // extra slot in tmp.
                byte[] tmp = new byte[quadrupleIndex * 3 + 1];
                System.arraycopy(result, 0, tmp, 0, quadrupleIndex * 3);
                tmp[bytesIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            }

            // Rejects a pad in the third position without one in the fourth, e.g. "AB=C", and also
            // a fourth character that is neither data nor '='.
            if (isPadChar(base64Char3) || !isPadChar(base64Char4)) {
                return null;
            }
            //两个字节数据的情况
            byte b3 = DECODE_TABLE[base64Char3];
            // One pad means 16 bits are carried, so the low 2 bits of the third value must be
            // zero.
            if ((b3 & 3) != 0) { // last 2 bits should be zero
                return null;
            }
            byte[] tmp = new byte[quadrupleIndex * 3 + 2];
            System.arraycopy(result, 0, tmp, 0, quadrupleIndex * 3);
            tmp[bytesIndex++] = (byte) (b1 << 2 | b2 >> 4);
            tmp[bytesIndex] = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);
            return tmp;
        } else {//三个字节数据的情况
            // With no padding the last group yields three bytes into the full-size result, using
            // the same formulas as the main loop.
            byte b3 = DECODE_TABLE[base64Char3];
            byte b4 = DECODE_TABLE[base64Char4];
            result[bytesIndex++] = (byte) (b1 << 2 | b2 >> 4);
            result[bytesIndex++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
            result[bytesIndex] = (byte) (b4 | b3 << 6);
        }

        return result;
    }

    /**
     * 对字节数组进行Base64编码
     *
     * @param data 待编码字节数组
     * @return 编码后的Base64字符串
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        // Length example: 5 bytes give 40 bits, which is 1 full group with 16 bits left over, so 4
        // + 4 = 8 output characters ending in one '='.
        int dataBits = data.length * BITS_PER_BYTE;
        int dataDivisor = dataBits / BITS_PER_TRIPLET;
        int dataRemainder = dataBits % BITS_PER_TRIPLET;

        int encodedLength = dataDivisor * CHARS_PER_GROUP;

        if (dataRemainder != 0) {
            encodedLength += CHARS_PER_GROUP;
        }

        // Only an empty array reaches this point, and it encodes to an empty string.
        if (encodedLength == 0) {
            return "";
        }

        char[] encodedBuffer = new char[encodedLength];
        int dataIndex = 0;
        byte byte1, byte2, byte3;
        byte value1, value2, value3, value4, value5;
        int bufferIndex = 0;
        for (int index = 0; index < dataDivisor; index++) {
            byte1 = data[dataIndex++];
            byte2 = data[dataIndex++];
            byte3 = data[dataIndex++];
            value4 = (byte) (byte2 & 0xf);//00001111
            value3 = (byte) (byte1 & 3);//00000011
            // Java shifts the byte as a sign-extended int, so a negative byte gets ones in its top
            // bits; e.g. 0xF0 >> 2 is 0xFC, and XOR with 0xC0 leaves 0x3C, the correct upper 6
            // bits.
            value1 = (byte) (byte1 >> 2);
            if ((byte1 & (byte) SIGN_BIT_MASK) != 0) {//符号位为1时右移会在高位补1，需清除
                value1 ^= (byte) 0xc0;//res^11000000
            }
            value2 = (byte) (byte2 >> 4);
            if ((byte2 & (byte) SIGN_BIT_MASK) != 0) {//符号位为1时右移会在高位补1，需清除
                value2 ^= (byte) 0xf0;//res^11110000
            }
            // Clears the top bits of byte3 the same way: for 0x80, byte3 >> 6 is -2, and XOR with
            // 0xfc leaves 2 after the byte cast.
            value5 = (byte) ((byte3 & (byte) SIGN_BIT_MASK) == 0 ? byte3 >> 6 : byte3 >> 6 ^ 0xfc);
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[value1];//第一个字节的高6位
            //第一个字节的低2位与第二个字节的高4位
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[value2 | (value3 << 4)];
            //第二个字节的低4位与第三个字节的高2位
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[(value4 << 2) | value5];
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[byte3 & 0x3f];//第三个字节的低6位
        }

        // One leftover byte produces two data characters and two pads; e.g. 77 gives 77>>2 = 19
        // ('T') and (77&3)<<4 = 16 ('Q'), so the output is "TQ==".
        if (dataRemainder == BITS_PER_BYTE) {//余8位
            byte1 = data[dataIndex];
            value3 = (byte) (byte1 & 3);
            value1 = (byte) (byte1 >> 2);
            if ((byte1 & (byte) SIGN_BIT_MASK) != 0) {
                value1 ^= (byte) 0xc0;
            }
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[value1];
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[value3 << 4];
            // Both sides index the buffer in left-to-right order, so this writes '=' into the last
            // two slots.
            encodedBuffer[bufferIndex++] = encodedBuffer[bufferIndex++] = PAD_CHAR;
        } else if (dataRemainder == BITS_PER_NIBBLE_PAIR) {//余16位
            byte1 = data[dataIndex++];
            byte2 = data[dataIndex];
            value4 = (byte) (byte2 & 0xf);
            value3 = (byte) (byte1 & 3);
            value1 = (byte) (byte1 >> 2);
            if ((byte1 & (byte) SIGN_BIT_MASK) != 0) {
                value1 ^= (byte) 0xc0;
            }
            value2 = (byte) (byte2 >> 4);
            if ((byte2 & (byte) SIGN_BIT_MASK) != 0) {
                value2 ^= (byte) 0xf0;
            }
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[value1];
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[value2 | (value3 << 4)];
            // This character carries only the low 4 bits of byte2 shifted left by 2, so its bottom
            // two bits are zero, which is what decode checks for a single pad.
            encodedBuffer[bufferIndex++] = ENCODE_TABLE[value4 << 2];
            encodedBuffer[bufferIndex++] = PAD_CHAR;
        }

        return new String(encodedBuffer);
    }

    /**
     * 从字符数组中移除所有的空白字符
     *
     * @param strChar 待处理的字符数组
     * @return 处理后数组的有效位数
     */
    private static int removeWhitespace(char[] strChar) {
        // Compacts the array in place and returns the new length; null counts as empty.
        if (strChar == null) {
            return 0;
        }
        int length = strChar.length;
        int index = 0, count = 0;
        // count never passes index, so writing at count never overwrites a character that has not
        // been read yet.
        while (index < length) {
            if (!isWhitespace(strChar[index])) {
                strChar[count++] = strChar[index];
            }
            index++;
        }
        return count;
    }

    /**
     * 判断字符是否是空白字符
     *
     * @param c 待判定字符
     * @return boolean
     */
    private static boolean isWhitespace(char c) {
        // Only space, CR, LF and tab are skipped; any other character outside the alphabet makes
        // decode fail.
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }
}
