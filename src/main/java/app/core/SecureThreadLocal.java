/*
 * Gives each thread its own crypto object, chosen by mode: 0 gives an AES/GCM/NoPadding cipher, 1
 * gives an AES/ECB/NOPADDING cipher, and any other value gives a SecureRandom.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Random;

public final class SecureThreadLocal extends ThreadLocal {
    public final int mode;

    @Override
    public final Object initialValue() {
        switch (this.mode) {
            case 0:
                try {
                    return CipherProvider.CIPHER.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    // A provider failure surfaces as IllegalStateException from the first get() on
                    // that thread.
                    throw new IllegalStateException(e);
                }
            case 1:
                try {
                    return CipherProvider.CIPHER.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            default:
                Random random = new SecureRandom();
                // One value is drawn and discarded before the generator is returned.
                random.nextLong();
                return random;
        }
    }

    public SecureThreadLocal(int mode) {
        super();
        this.mode = mode;
    }
}
