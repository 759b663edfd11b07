/*
 * Computes MD5 hashes of byte arrays or UTF-8 strings on the IO dispatcher, all through one lazily
 * created shared instance that callers get from getInstance before calling hash.
 */
package com.alrato.api.internal

import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class Md5 private constructor() {

    private val digest = MessageDigest.getInstance("MD5")

    suspend fun hash(bytes: ByteArray): ByteArray = withContext(context = Dispatchers.IO) {
        // A MessageDigest holds state and is not thread-safe, so calls share it under a lock;
        // digest(bytes) resets it afterwards.
        synchronized(digest) { digest.digest(bytes) }
    }

    suspend fun hash(s: String): ByteArray
            = hash(s.toByteArray(charset = Charsets.UTF_8))

    companion object {
        @Volatile
        private var instance: Md5? = null

        private val mutex = Mutex()

        suspend fun getInstance(): Md5 {
            // The mutex stops concurrent first calls from each creating an Md5, and every call
            // takes it.
            mutex.withLock {
                var instance = instance
                if (instance == null) {
                    instance = Md5()
                    this.instance = instance
                }
                return instance
            }
        }
    }
}
