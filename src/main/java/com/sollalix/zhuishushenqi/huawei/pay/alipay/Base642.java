/*
 * Decodes standard Base64 text ('A'–'Z', 'a'–'z', '0'–'9', '+', '/', with '=' padding) into bytes.
 * A static block fills a 128-entry decode table and the matching 64-entry encode table. decode
 * strips whitespace, requires a multiple of four characters and decodes each quartet but the last
 * in a loop. It then treats the last quartet as unpadded, "=="-padded or "="-padded. Bad
 * characters, bad length or nonzero leftover bits give null.
 */
package com.sollalix.zhuishushenqi.huawei.pay.alipay;

/**
 * base64解码
 */
public final class Base642 {

	/**
	 * 编码映射表
	 */
	private static char[] encodeTable;
	/**
	 * 解码映射表
	 */
	private static byte[] decodeTable;
	/**
	 * 填充符号
	 */
	private static char PAD = '=';

	/**
	 * 初始化映射表
	 */
	static {
		decodeTable = new byte[128];
		encodeTable = new char[64];
		for (int i = 0; i < 128; i++) {
			// -1 marks characters outside the alphabet, and isValidChar depends on it.
			decodeTable[i] = (byte) -1;
		}
		for (int i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte) (i - '0' + 52);
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
		for (int i = 0; i <= 25; i++) {
			encodeTable[i] = (char) ('A' + i);
		}
		int i = 0;
		for (int j = 26; j <= 51; j++) {
			encodeTable[j] = (char) ('a' + i);
			i++;
		}
		i = 0;
		for (int j = 52; j <= 61; j++) {
			encodeTable[j] = (char) ('0' + i);
			i++;
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * 判断是否为填充字符
	 */
	private static boolean isPad(char ch) {
		return ch == PAD;
	}

	/**
	 * 判断是否为有效编码字符
	 */
	private static boolean isValidChar(char ch) {
		// Characters at or above 128 are rejected before they could index past the table.
		return ((ch < '\200') && (decodeTable[ch] != -1));
	}

	/**
	 * 解码
	 */
	public static byte[] decode(String data) {
		if (data == null)
			return null;
		int tempLen = 0;
		char[] ch = data.toCharArray();
		if (ch == null) {
			tempLen = 0;
		} else {
			tempLen = ch.length;
		}
		// 去除空白字符
		int len = 0;
		// Kept characters are compacted in place at the front of ch, with len counting them.
		for (int ix = 0; ix < tempLen; ix++) {
			char c = ch[ix];
			if ((c == ' ') || (c == '\r') || (c == '\n') || (c == '\t'))
				continue;
			ch[(len++)] = ch[ix];
		}
		// tempLen becomes the quartet count, e.g. "QUJD" gives len 4 and tempLen 1.
		tempLen = len / 4;
		if (tempLen * 4 != len)
			return null;
		// Empty or whitespace-only input decodes to an empty array.
		if (tempLen == 0)
			return new byte[0];
		// This is sized for full quartets, and the padded cases copy into a shorter array.
		byte[] bytes = new byte[tempLen * 3];

		int ptr = 0;
		int ix = 0;
		// 此后 len 为输出位置
		len = 0;
		// The loop stops one quartet early so the last quartet can be checked for padding. ix
		// counts the quartets done.
		while (ix < tempLen - 1) {
			char c0 = ch[(ptr++)];
			char c1 = ch[(ptr++)];
			char c2 = ch[(ptr++)];
			char c3 = ch[(ptr++)];
			if ((!isValidChar(c0)) || (!isValidChar(c1)) || (!isValidChar(c2))
					|| (!isValidChar(c3)))
				return null;
			byte l0 = decodeTable[c0];
			byte l1 = decodeTable[c1];
			byte l2 = decodeTable[c2];
			byte l3 = decodeTable[c3];
			// For example "QUJD" gives 16, 20, 9, 3: 16<<2|20>>4 = 65, (20&15)<<4|9>>2 = 66, and
			// (byte)(9<<6|3) = 67, which is "ABC".
			bytes[(len++)] = (byte) (l0 << 2 | l1 >> 4);
			bytes[(len++)] = (byte) ((l1 & 0xF) << 4 | l2 >> 2 & 0xF);
			bytes[(len++)] = (byte) (l2 << 6 | l3);
			ix++;
		}

		char c0 = ch[(ptr++)];
		char c1 = ch[(ptr++)];
		// The first two characters of the last quartet must be real data even when padding
		// follows.
		if ((!isValidChar(c0)) || (!isValidChar(c1))) {
			return null;
		}

		char c2 = ch[ptr++];
		char c3 = ch[ptr++];
		if ((isValidChar(c2)) && (isValidChar(c3))) {
			byte l0 = decodeTable[c0];
			byte l1 = decodeTable[c1];
			byte l2 = decodeTable[c2];
			byte l3 = decodeTable[c3];
			bytes[(len++)] = (byte) (l0 << 2 | l1 >> 4);
			bytes[(len++)] = (byte) ((l1 & 0xF) << 4 | l2 >> 2 & 0xF);
			bytes[(len++)] = (byte) (l2 << 6 | l3);
			return bytes;
		}
		// With "==" only one byte remains, so the low 4 bits of c1 must be zero. For example
		// "QQ==" gives 16<<2|16>>4 = 65.
		if ((isPad(c2)) && (isPad(c3))) {
			byte l0 = decodeTable[c0];
			byte l1 = decodeTable[c1];
			if ((l1 & 0xF) != 0)
				return null;
			// len already equals ix*3 here, so the tail bytes land right after the copied
			// quartets.
			byte[] tmp = new byte[ix * 3 + 1];
			System.arraycopy(bytes, 0, tmp, 0, ix * 3);
			tmp[(len++)] = (byte) (l0 << 2 | l1 >> 4);
			return tmp;
		}
		// With a single '=' two bytes remain, so the low 2 bits of c2 must be zero.
		if ((!isPad(c2)) && (isPad(c3))) {
			byte l0 = decodeTable[c0];
			byte l1 = decodeTable[c1];
			byte l2 = decodeTable[c2];
			if ((l2 & 0x3) != 0)
				return null;
			byte[] tmp = new byte[ix * 3 + 2];
			System.arraycopy(bytes, 0, tmp, 0, ix * 3);
			tmp[(len++)] = (byte) (l0 << 2 | l1 >> 4);
			tmp[(len++)] = (byte) ((l1 & 0xF) << 4 | l2 >> 2 & 0xF);
			return tmp;
		}

		// Any other last quartet, such as '=' followed by a data character, is rejected.
		return null;
	}

}
