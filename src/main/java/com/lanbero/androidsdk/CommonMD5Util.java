/*
 * Hashes a string's UTF-8 bytes with MD5 and returns them as 32 lowercase hex digits; a missing
 * MD5 provider surfaces as IllegalStateException.
 */
package com.lanbero.androidsdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonMD5Util {
	/** @brief 字符串的MD5，32位小写十六进制 */
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// For a byte, %02x prints its unsigned value padded to two digits, so -1 gives
				// "ff" and 10 gives "0a".
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
