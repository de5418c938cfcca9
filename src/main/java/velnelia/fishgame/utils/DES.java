/*
 * Symmetric string encryption with DES in CBC mode and PKCS5 padding: encryptDES turns UTF-8 text
 * into Base64 ciphertext and decryptDES reverses it. Both use the class's IV bytes, so a round
 * trip needs only the same key passed to each method.
 */
package velnelia.fishgame.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DES {
	/** The 8-byte key of the command protocol and the data files, shared with the stand-in server. */
	public static final String KEY = "Lk7#pQ2w";

	/**
	 * Initialization vector shared by both methods; DES works on 8-byte blocks, so the IV must be
	 * exactly 8 bytes long.
	 */
	private static byte[] IV_BYTES = { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08 };

	/**
	 * 加密字符串
	 *
	 * @param data      要加密的数据
	 * @param secretKey 密钥
	 * @return 加密后的字符串
	 */
	public static String encryptDES(String data, String secretKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		AlgorithmParameterSpec iv = new IvParameterSpec(IV_BYTES);
		String algorithm = "DES";
		// The key bytes come from secretKey in the platform default charset, the same way in both
		// methods.
		SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), algorithm);
		String transformation = "DES/CBC/PKCS5Padding";
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.ENCRYPT_MODE, key, iv);
		byte[] dataBytes = data.getBytes("utf8");
		// PKCS5 padding always adds 1 to 8 bytes, so 5 bytes of UTF-8 become one 8-byte block and
		// 8 bytes become 16 before Base64 encoding.
		byte[] encryptedBytes = cipher.doFinal(dataBytes);
		String encryptedString = Base64Coder.encode(encryptedBytes);
		return encryptedString;
	}


		/**
		 * 解密一段字符串
		 *
		 * @param data          要解密的数据
		 * @param secretKey     密钥
		 * @return 解密后的字符串
		 */
	public static String decryptDES(String data, String secretKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] dataBytes = Base64Coder.decode(data);
		AlgorithmParameterSpec iv = new IvParameterSpec(IV_BYTES);
		String algorithm = "DES";
		SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), algorithm);
		String transformation = "DES/CBC/PKCS5Padding";
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, key, iv);
		// A wrong key or altered input usually fails here with BadPaddingException, because the
		// last block's padding no longer checks out.
		byte[] plainTextBytes = cipher.doFinal(dataBytes);
		String decryptedString = new String(plainTextBytes, "utf8");
		return decryptedString;
	}

}
