/*
 * Builds an AES/CBC/PKCS7 encryption Cipher whose key lives in the Android Keystore and needs user
 * authentication, such as a fingerprint, before it can be used. The constructor loads the
 * keystore. createCipher() then fetches the key, generating it on first use, and initialises the
 * cipher for encryption. A permanently invalidated key is deleted and regenerated once. Any other
 * failure is printed and gives null.
 */
package com.obnelia.bjyzapp.utils.fingerprint;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Requires API 23 or above.
 */
public class CipherHelper {
    private final static String KEY_NAME = "com.hailong.fingerprint.CipherHelper";
    private final static String KEYSTORE_NAME = "AndroidKeyStore";
    private final static String KEY_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;
    private final static String BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;
    private final static String ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;
    /**
     * Joins the three constants into a string such as "AES/CBC/PKCS7Padding". The block mode and
     * padding must match those granted to the key in CreateKey, or cipher.init rejects the key.
     */
    private final static String TRANSFORMATION = KEY_ALGORITHM + "/" + BLOCK_MODE + "/" + ENCRYPTION_PADDING;

    private final KeyStore _keystore;
    
    public CipherHelper() throws Exception {
		_keystore = KeyStore.getInstance(KEYSTORE_NAME);
		// The keystore must be loaded before it can be queried; AndroidKeyStore takes a null
		// parameter here instead of an input stream.
		_keystore.load(null);
    }

    public Cipher createCipher() {
        Cipher cipher = null;
        try {
            cipher = createCipher(true);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        
        // Null whenever any step threw, because the exception is only printed, so callers must
        // check the result.
        return cipher;
    }

    private Cipher createCipher(boolean retry) throws Exception {
        Key key = GetKey();
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
        }
        catch (KeyPermanentlyInvalidatedException e) {
            // The key was invalidated: drop it and retry once with a fresh key
            _keystore.deleteEntry(KEY_NAME);
            // The flag allows exactly one regeneration, so a fresh key that is also rejected ends
            // in the thrown exception instead of endless recursion.
            if (retry) {
                return createCipher(false);
            }
            throw new Exception("Could not create the cipher for fingerprint authentication.", e);
        }
        
        return cipher;
    }

    private Key GetKey() throws Exception {
        if (!_keystore.isKeyEntry(KEY_NAME)) {
            CreateKey();
        }

        // Keystore entries here have no password, so null is passed as the key password.
        return _keystore.getKey(KEY_NAME, null);
    }

    private void CreateKey() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance(KEY_ALGORITHM, KEYSTORE_NAME);
        keyGen.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(BLOCK_MODE)
                .setEncryptionPaddings(ENCRYPTION_PADDING)
                .setUserAuthenticationRequired(true)
                .build());
        keyGen.generateKey();
    }
}
