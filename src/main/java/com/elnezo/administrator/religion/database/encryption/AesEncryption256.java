/*
 * Performs the same work as AesEncryption, with the same algorithm string, key constant, IV
 * handling and method names, but as a separate lazily created singleton. The AES variant that
 * actually runs is set by the length of the key bytes, not by the class name. Each call builds and
 * initialises a fresh Cipher, and the string methods add and remove Base64 with no line wraps
 * around the byte-level encryption.
 */
package com.elnezo.administrator.religion.database.encryption;

import android.content.Context;

import com.elnezo.administrator.religion.util.PEUtility;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryption256 {
    private static final String TAG = AesEncryption256.class.getSimpleName();
    private static AesEncryption256 mAesEncryption;
    private Context mContext;
    private SecretKey mSecretKey;
    // Fixed all-zero IV
    private byte[] IV = new byte[16];
    private static final String mKey = "YOUR_AES_KEY_16B";
    private static final String ALGORITHM = "AES/CBC/PKCS5PADDING";

    /**
     * The first call builds the instance and its key; every call, the first included, replaces the
     * stored Context.
     */
    public static AesEncryption256 getInstance(final Context cxt) {
        if (null == mAesEncryption) {
            mAesEncryption = new AesEncryption256();
        }
        mAesEncryption.mContext = cxt;
        return mAesEncryption;
    }

    public AesEncryption256() {
        // Building the key can fail here if the bytes are empty or null, which would throw from
        // getInstance rather than from an encrypt call.
        mSecretKey = new SecretKeySpec(PEUtility.stringToByteArray(mKey), ALGORITHM);
    }

    public String encryptStringUsingAES128(final String plainText) throws Exception {
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IV);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, mSecretKey, ivParameterSpec);
        // Text is encoded with the platform default charset, and decryption must turn bytes back
        // with the same charset for a round trip to match.
        byte[] encryptedByteArray = cipher.doFinal(plainText.getBytes());
        String encryptetString = PEUtility.byteArrayToString(android.util.Base64.encode(encryptedByteArray,android.util.Base64.NO_WRAP));
        return encryptetString;
    }

    public String decryptStringUsingAES128(String encryptetString) throws Exception {
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IV);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, mSecretKey, ivParameterSpec);
        // The input must be Base64 without line breaks; decryption output is converted back to
        // text through PEUtility.
        byte[] decryptedByteArray = cipher.doFinal(android.util.Base64.decode(encryptetString,android.util.Base64.NO_WRAP));
        return PEUtility.byteArrayToString(decryptedByteArray);
    }

    public byte[] encryptByteArrayUsingAES128(final byte[] byteArray) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IV);
        cipher.init(Cipher.ENCRYPT_MODE, mSecretKey, ivParameterSpec);
        // Ciphertext is always a whole number of 16-byte blocks, at least one block even for empty
        // input.
        byte[] encryptedByteArray = cipher.doFinal(byteArray);
        return encryptedByteArray;
    }

    public byte[] decryptByteArrayUsingAES128(final byte[] encryptedByteArray) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(IV);
        cipher.init(Cipher.DECRYPT_MODE, mSecretKey, ivParameterSpec);
        // Input whose length is not a multiple of 16, or whose padding does not check out, makes
        // doFinal throw.
        byte[] decryptedByteArray = cipher.doFinal(encryptedByteArray);
        return decryptedByteArray;
    }
}
