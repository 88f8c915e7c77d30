/*
 * Process-wide singleton that the database layer calls to encrypt or decrypt strings and byte
 * arrays, handing the work to AesEncryption only when the stored mode is AES_128. Mode and Context
 * live on the one shared instance, so whichever getInstance overload ran last decides the
 * behaviour for every holder of the reference. For any other mode, or when the cipher call throws,
 * each method returns its input unchanged instead of failing.
 */
package com.elnezo.administrator.religion.database;

import android.content.Context;
import android.text.TextUtils;

import com.elnezo.administrator.religion.database.encryption.AesEncryption;

public class DatabaseEncryptionWrapper {
    private static final String  TAG=DatabaseEncryptionWrapper.class.getSimpleName();
    private EncryptionMode mEncryptionMode;
    private Context mContext;

    /**
     * Only AES_128 has a case in the switches below; NO_ENCRYPTION, DEFAULT and AES_256 all skip
     * the cipher and return the input.
     */
    public enum EncryptionMode{
        NO_ENCRYPTION,
        DEFAULT,
        AES_128,
        AES_256
    }
    private static final DatabaseEncryptionWrapper mInstance=new DatabaseEncryptionWrapper();

    /**
     * This AES_128 never reaches a caller, because both getInstance overloads overwrite the mode
     * before returning the instance.
     */
    private DatabaseEncryptionWrapper() {
        mEncryptionMode=EncryptionMode.AES_128;
    }
    /**
     * Forces NO_ENCRYPTION on the shared instance but keeps the stored Context, so earlier AES_128
     * users switch to pass-through too.
     */
    public static DatabaseEncryptionWrapper getInstance(){
        mInstance.mEncryptionMode=EncryptionMode.NO_ENCRYPTION;
        return mInstance;
    }
    public static final DatabaseEncryptionWrapper getInstance(Context context,EncryptionMode encryptionMode){
        mInstance.mContext=context;
        mInstance.mEncryptionMode=encryptionMode;
        return mInstance;
    }
    /**
     * Null or empty input returns at once. With AES_128, "abc" comes back as Base64 ciphertext;
     * with any other mode, or if AesEncryption throws, "abc" comes back unchanged.
     */
    public String encryptString(String string){
        String encryptedString="";
        if(TextUtils.isEmpty(string)){
            return string;
        }
        switch (mEncryptionMode){
            case AES_128:
                AesEncryption aesEncryption=AesEncryption.getInstance(mContext);
                try {
                    encryptedString=aesEncryption.encryptStringUsingAES128(string);
                } catch (Exception e) {
                    encryptedString="";
                }
                break;
        }
        // Falls back to the input when encryption is off or failed
        if(!TextUtils.isEmpty(encryptedString)){
            return encryptedString;
        }
        return string;
    }
    /**
     * Input that is not valid Base64 or does not decrypt under the key, such as text that was
     * never encrypted, typically throws inside AesEncryption and is returned as it is.
     */
    public String decryptString(String string){
        String encryptedString="";
        if(TextUtils.isEmpty(string)){
            return string;
        }
        switch (mEncryptionMode){
            case AES_128:
                AesEncryption aesEncryption=AesEncryption.getInstance(mContext);
                try {
                    encryptedString=aesEncryption.decryptStringUsingAES128(string);
                } catch (Exception e) {
                    encryptedString="";
                }
                break;
        }
        if(!TextUtils.isEmpty(encryptedString)){
            return encryptedString;
        }
        return string;
    }
    /**
     * Unlike the string methods there is no empty check, so null or empty arrays reach the cipher
     * under AES_128; if it throws, the original reference is returned.
     */
    public byte[] encryptByteArray(final byte[] byteArray){
        byte[] encryptedByteArray=null;
        switch (mEncryptionMode){
            case AES_128:
                AesEncryption aesEncryption=AesEncryption.getInstance(mContext);
                try {
                    encryptedByteArray=aesEncryption.encryptByteArrayUsingAES128(byteArray);
                } catch (Exception e) {
                    encryptedByteArray=null;
                }
                break;
        }
        if(null!=encryptedByteArray){
            return encryptedByteArray;
        }
        return byteArray;
    }
    public byte[] decryptByteArray(final byte[] byteArray){
        byte[] decryptedByteArray=null;
        switch (mEncryptionMode){
            case AES_128:
                AesEncryption aesEncryption=AesEncryption.getInstance(mContext);
                try {
                    decryptedByteArray=aesEncryption.decryptByteArrayUsingAES128(byteArray);
                } catch (Exception e) {
                    decryptedByteArray=null;
                }
                break;
        }
        if(null!=decryptedByteArray){
            return decryptedByteArray;
        }
        return byteArray;
    }
}
