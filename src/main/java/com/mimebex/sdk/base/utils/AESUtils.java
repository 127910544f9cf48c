/*
 * Encrypts and decrypts stored account passwords with AES, encoding the bytes as Base64 text. Both
 * directions return "" on any failure.
 */
package com.mimebex.sdk.base.utils;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts the stored account passwords. */
public class AESUtils {
	private static final SecretKeySpec KEY = new SecretKeySpec("MimeBexSdk#Store".getBytes(), "AES");

	public static String encrypt(final String text) {
		try {
			// Any error, including null text, yields "".
			return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")));
		} catch (final Exception e) {
			return "";
		}
	}

	/** Decrypts what encrypt wrote; "" when it cannot. */
	public static String decrypt(final String text) {
		try {
			// Bad Base64, a wrong key or bad padding all fall to "".
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), "UTF-8");
		} catch (final Exception e) {
			return "";
		}
	}

	private static Cipher cipher(final int mode) throws Exception {
		// A new Cipher is made on every call, so no cipher state is shared between threads.
		final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, KEY);
		return cipher;
	}
}
