/*
 * Builds Tink keysets: it copies an existing keyset into a mutable builder, appends newly
 * generated keys and turns the result back into a keyset container. Each new key gets key data
 * from KeyRegistry, a random nonzero id not already used in the keyset, enabled status and an
 * output prefix type. The instance methods that read or change the builder run while holding this
 * object's lock.
 */
package io.super_.cart;

import com.google.crypto.tink.proto.OutputPrefixType;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Collections;

import javax.annotation.concurrent.GuardedBy;

public final class KeysetManager {
    /**
     * Mutable keyset being assembled, shared by every instance method, and read or changed only
     * under this object's monitor.
     */
    @GuardedBy("this")
    public final KeysetProto.Builder builder;

    public KeysetManager(KeysetProto.Builder builder) {
        this.builder = builder;
    }

    public static KeysetManager fromKeysetHandle(KeysetContainer container) {
        KeysetProto keyset = container.keyset;
        // A fresh builder is created and the keyset merged into it, so keys added later go to the
        // builder instead of the source message.
        GeneratedMessageLite.Builder keysetBuilder = (GeneratedMessageLite.Builder) keyset.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
        keysetBuilder.mergeFrom(keyset);
        return new KeysetManager((KeysetProto.Builder) keysetBuilder);
    }

    @Deprecated
    public final synchronized int addNewKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        KeysetProto.KeyEntry newKey;
        newKey = newKey(keyTemplate);
        GeneratedMessageLite.Builder keysetBuilder = this.builder;
        keysetBuilder.n();
        // The new entry is appended to the builder's keyset; the id returned is the one
        // generateKeyId chose for it.
        KeysetProto.addKey((KeysetProto) keysetBuilder.b_3, newKey);
        return newKey.getKeyId();
    }

    public final synchronized KeysetProto.KeyEntry newKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        KeyDataProto keyData;
        keyData = KeyRegistry.newKeyData(keyTemplate);
        int generateKeyId = generateKeyId();
        OutputPrefixType prefixType = keyTemplate.getOutputPrefixType();
        // Templates with an unknown prefix type fall back to the TINK prefix.
        if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            prefixType = OutputPrefixType.TINK;
        }
        GeneratedMessageLite.Builder newBuilder = KeysetProto.KeyEntry.newBuilder();
        newBuilder.n();
        KeysetProto.KeyEntry.setKeyData((KeysetProto.KeyEntry) newBuilder.b_3, keyData);
        newBuilder.n();
        KeysetProto.KeyEntry.setKeyId((KeysetProto.KeyEntry) newBuilder.b_3, generateKeyId);
        newBuilder.n();
        KeysetProto.KeyEntry.setEnabled((KeysetProto.KeyEntry) newBuilder.b_3);
        newBuilder.n();
        KeysetProto.KeyEntry.setOutputPrefixType((KeysetProto.KeyEntry) newBuilder.b_3, prefixType);
        return (KeysetProto.KeyEntry) newBuilder.k();
    }

    // Picks random ids until one is found that no key of the keyset uses yet
    public final int generateKeyId() {
        // When reached through addNewKey, the lock is already held by that method, so no other key
        // can be appended between choosing this id and adding the entry.
        synchronized (this) {
            int a;
            boolean exists;
            do {
                a = randomKeyId();
                // The inner lock is on the same object and is reentrant, so it never waits.
                synchronized (this) {
                    exists = false;
                    // Linear scan over all existing entries; in a space of about two billion ids a
                    // collision is rare, so the loop usually runs once.
                    for (Object entry : Collections.unmodifiableList(((KeysetProto) this.builder.b_3).getKeyList())) {
                        if (((KeysetProto.KeyEntry) entry).getKeyId() == a) {
                            exists = true;
                            break;
                        }
                    }
                }
            } while (exists);
            return a;
        }
    }

    public static int randomKeyId() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[4];
        int i = 0;
        do {
            secureRandom.nextBytes(bytes);
            // Masking the top byte with 127 clears the sign bit, so ids stay in 1..2^31-1; for
            // example bytes 0xFF,0x00,0x00,0x01 give 0x7F000001, which is 2130706433.
            i = ((bytes[0] & 127) << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8) | (bytes[3] & 255);
        } while (i == 0);
        return i;
    }

    public final synchronized KeysetContainer build() throws GeneralSecurityException {
        // Builds the accumulated keyset message and wraps it through KeysetContainer.fromKeyset.
        return KeysetContainer.fromKeyset(this.builder.k());
    }
}
