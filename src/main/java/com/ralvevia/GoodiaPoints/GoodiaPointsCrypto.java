/*
 * Turns the stored points text back into plain text. The MD5 of the key gives a 16-byte AES key,
 * which decrypts the Base64-decoded bytes.
 */
package com.ralvevia.GoodiaPoints;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The points text that other apps write through GoodiaPointsProvider: Base64 of AES/ECB/PKCS5Padding,
 * with the MD5 of the key's UTF-8 bytes as the AES key.
 */
public class GoodiaPointsCrypto {

	public static String decode(String key, String text) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5, "AES"));
			return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			// A wrong key or broken padding arrives here and is rethrown unchecked. Base64 that
			// will not decode throws IllegalArgumentException before this point.
			throw new IllegalArgumentException("not a points text: " + text, e);
		}
	}
}
