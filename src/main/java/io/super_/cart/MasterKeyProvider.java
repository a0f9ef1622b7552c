/*
 * Validates the AES256_GCM key spec and makes sure the Android Keystore holds a key under its
 * alias, generating one if none exists. It then keeps that alias for later use. All the work
 * happens in the constructor. Each check on the spec throws IllegalArgumentException naming the
 * expected and the actual value, and only a spec that passes every check reaches the keystore. An
 * existing key is reused as it is, so constructing the provider again does not replace it.
 */
package io.super_.cart;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class MasterKeyProvider {
    public final Context context;
    public final String keyAlias;

    public MasterKeyProvider(Context context) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        ImageLoader.checkParamNotNull(context, "context");
        this.context = context;
        KeyGenParameterSpec keyGenParameterSpec = KeySpecs.AES256_GCM;
        // The spec must ask for a 256-bit key; for example, a 128-bit spec fails with "want 256
        // bits got 128 bits".
        if (keyGenParameterSpec.getKeySize() != 256) {
            StringBuilder sb = StringBuilderFactory.create("invalid key size, want 256 bits got ");
            sb.append(keyGenParameterSpec.getKeySize());
            sb.append(" bits");
            throw new IllegalArgumentException(sb.toString());
        } else if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
            StringBuilder sb2 = StringBuilderFactory.create("invalid block mode, want GCM got ");
            sb2.append(Arrays.toString(keyGenParameterSpec.getBlockModes()));
            throw new IllegalArgumentException(sb2.toString());
        } else if (keyGenParameterSpec.getPurposes() != 3) {
            StringBuilder sb3 = StringBuilderFactory.create("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ");
            sb3.append(keyGenParameterSpec.getPurposes());
            throw new IllegalArgumentException(sb3.toString());
        } else if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
            StringBuilder sb4 = StringBuilderFactory.create("invalid padding mode, want NoPadding got ");
            sb4.append(Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
            throw new IllegalArgumentException(sb4.toString());
        } else if (!keyGenParameterSpec.isUserAuthenticationRequired() || keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() >= 1) {
            String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null opens the Android Keystore without any stream or password, which
            // is how that provider is loaded.
            instance.load(null);
            if (!instance.containsAlias(keystoreAlias)) {
                KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                instance2.init(keyGenParameterSpec);
                instance2.generateKey();
            }
            String alias = keyGenParameterSpec.getKeystoreAlias();
            ImageLoader.checkNotNullWithSuffix(alias, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");
            this.keyAlias = alias;
        } else {
            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
    }
}
