/*
 * Produces random bytes from a 32-byte key and a 16-byte counter, both derived from a seed. The
 * constructor stretches the seed to exactly 48 bytes, and update turns those bytes into the key
 * and counter. Each output block comes from stepping the counter and encrypting it with the key
 * through ctrBlocks. After every nextBytes call, update runs with no seed to replace the key and
 * counter.
 */
package unnamed;

import java.security.SecureRandom;

public final class DrbgSecureRandom extends SecureRandom {

    public final byte[] iv;
    public final byte[] key;

    public DrbgSecureRandom(byte[] seed1, Digest digest) {
        // Only the first 48 bytes of a longer seed are used; the rest is ignored.
        if (seed1.length >= 48) {
            byte[] seedBlock = new byte[48];
            System.arraycopy(seed1, 0, seedBlock, 0, 48);
            this.key = new byte[32];
            this.iv = new byte[16];
            update(seedBlock, key, iv);
        } else {
            // A short seed is extended to 48 bytes with chained digests of itself.
            int i = 48 - seed1.length;
            int digestSize = digest.getDigestSize();
            digest.update(seed1, 0, seed1.length);
            byte[] hash = new byte[digestSize];
            digest.doFinal(hash, 0);
            // Digest output is trimmed or extended to exactly the missing length i. For a 20-byte
            // seed and a 32-byte digest, i is 28, so the hash is cut to 28 bytes and seed plus
            // hash make 48.
            if (i != digestSize) {
                // For a 10-byte seed and a 32-byte digest, i is 38. The first hash fills 32 bytes
                // and leaves i at 6, so the loop is skipped. Six bytes of a hash of that hash are
                // then appended, giving 38.
                if (i >= digestSize) {
                    byte[] padding = new byte[digestSize];
                    System.arraycopy(hash, 0, padding, 0, Math.min(digestSize, digestSize));
                    for (i -= digestSize; i >= digestSize; i -= digestSize) {
                        digest.update(hash, 0, digestSize);
                        hash = new byte[digestSize];
                        digest.doFinal(hash, 0);
                        padding = ByteArrays.concatBytes(padding, hash);
                    }
                    if (i > 0) {
                        digest.update(hash, 0, digestSize);
                        byte[] lastHash = new byte[digestSize];
                        digest.doFinal(lastHash, 0);
                        hash = new byte[i + padding.length];
                        System.arraycopy(padding, 0, hash, 0, Math.min(padding.length, hash.length));
                        System.arraycopy(lastHash, 0, hash, padding.length, i);
                    } else {
                        hash = padding;
                    }
                } else {
                    byte[] truncated = new byte[i];
                    System.arraycopy(hash, 0, truncated, 0, Math.min(digestSize, i));
                    hash = truncated;
                }
            }
            // The seed plus the padding is exactly 48 bytes here, so the copy below takes all of
            // it.
            byte[] concatBytes = ByteArrays.concatBytes(seed1, hash);
            byte[] seedBlock = new byte[48];
            System.arraycopy(concatBytes, 0, seedBlock, 0, 48);
            this.key = new byte[32];
            this.iv = new byte[16];
            update(seedBlock, key, iv);
        }
    }

    /**
     * keyBytes and counter are overwritten in place. The code assumes they hold 32 and 16 bytes,
     * so the 48 output bytes split evenly between them.
     */
    public static void update(byte[] seedMaterial, byte[] keyBytes, byte[] counter) {
        byte[] output = new byte[48];
        // Three counter steps give three 16-byte blocks, filling output at offsets 0, 16 and 32.
        for (int i = 0; i < 3; i++) {
            // Increment the big-endian counter.
            int index = 15;
            while (true) {
                if (index >= 0) {
                    // A byte of 255 rolls over to 0 and carries into the byte to its left. If all
                    // 16 bytes are 255, the whole counter wraps to zero.
                    if ((counter[index] & 0xff) != 255) {
                        counter[index] = (byte) (counter[index] + 1);
                        break;
                    } else {
                        counter[index] = 0;
                        index--;
                    }
                } else {
                    break;
                }
            }
            ctrBlocks(keyBytes, counter, output, i * 16);
        }
        // Null means refresh only: the new key and counter come from the encrypted counter alone,
        // with no seed mixed in.
        if (seedMaterial != null) {
            for (int j = 0; j < 48; j++) {
                output[j] = (byte) (output[j] ^ seedMaterial[j]);
            }
        }
        System.arraycopy(output, 0, keyBytes, 0, keyBytes.length);
        System.arraycopy(output, 32, counter, 0, counter.length);
    }

    /**
     * Encrypts the counter 16 bytes at a time into out at outOffset. Any cipher failure is
     * rethrown unchecked as IllegalStateException.
     */
    public static void ctrBlocks(byte[] keyBytes, byte[] counter, byte[] out, int outOffset) {
        try {
            AesCipher aesCipher = new AesCipher(0);
            aesCipher.init(new KeyParameter(keyBytes));
            int offset = 0;
            while (offset != counter.length) {
                aesCipher.processBlock(counter, offset, out, outOffset + offset);
                offset += 16;
            }
        } catch (Throwable e) {
            throw new IllegalStateException("drbg failure: " + e.getMessage(), e);
        }
    }

    @Override // java.security.SecureRandom
    public final void nextBytes(byte[] bytes) {
        int remaining;
        byte[] block = new byte[16];
        int offset = 0;
        int length = bytes.length;
        // Each pass steps iv and then encrypts it, so no counter value is used twice within a
        // call.
        while (length > 0) {
            int index = 15;
            while (true) {
                if (index < 0) {
                    break;
                }
                if ((this.iv[index] & 0xff) != 255) {
                    byte[] counter = this.iv;
                    counter[index] = (byte) (counter[index] + 1);
                    break;
                } else {
                    this.iv[index] = 0;
                    index--;
                }
            }
            ctrBlocks(this.key, this.iv, block, 0);
            // The last block may be partial. For 20 requested bytes, the first pass copies 16 and
            // the second copies the remaining 4 of a full block.
            if (length > 15) {
                System.arraycopy(block, 0, bytes, offset, 16);
                remaining = length - 16;
                offset += 16;
            } else {
                System.arraycopy(block, 0, bytes, offset, length);
                remaining = 0;
            }
            length = remaining;
        }
        // This also runs for an empty array, so every call changes the key and iv.
        update(null, this.key, this.iv);
    }
}
