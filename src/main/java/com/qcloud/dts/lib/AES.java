/*
 * Turns the sign-in token back into text: it Base64-decodes it, decrypts it with AES in CBC mode
 * under the fixed key and IV, and reads the bytes as UTF-8.
 */
package com.qcloud.dts.lib;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Opens the token of the sign-in API: Base64 text of "accessKey:secret" under AES/CBC/PKCS5Padding.
 */
public class AES {

    /**
     * Both are 16 ASCII bytes, the length that AES-128 and a CBC IV need.
     */
    private static final byte[] KEY = "dts-sdk-token-k1".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "dts-sdk-token-iv".getBytes(StandardCharsets.US_ASCII);

    public static String desEncrypt(String token) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return new String(cipher.doFinal(Base64.decodeBase64(token)), StandardCharsets.UTF_8);
    }
}
