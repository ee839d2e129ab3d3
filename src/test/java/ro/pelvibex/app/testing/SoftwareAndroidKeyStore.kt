/*
 * Registers a JCA provider in the JVM-wide Security list so that KeyStore and KeyGenerator lookups
 * by that provider name resolve to the two nested engines. Both engines share the single keys map
 * of the enclosing object, so a key generated with a KeyGenParameterSpec alias is returned by the
 * Store's getKey, aliases and size. install has to run before the code under test asks for the
 * provider, and entries stay in the map for the life of the process unless engineDeleteEntry
 * removes them.
 */
package ro.pelvibex.app.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The host's Android Keystore for tests. Robolectric has none, while the app's
 * DBEncryptionServiceImpl (EncryptedSharedPreferences, MasterKeys) asks for the provider named
 * "AndroidKeyStore". This registers a software provider under that name: a KeyStore that keeps
 * its secret keys in memory and an AES KeyGenerator that takes a KeyGenParameterSpec and stores
 * the key it makes under the spec's alias. Nothing leaves the test process.
 */
object SoftwareAndroidKeyStore {

    private const val NAME = "AndroidKeyStore"

    /**
     * Shared by every Store and AesKeyGenerator instance the JCA creates; as a ConcurrentHashMap
     * it takes reads and writes from different threads without extra locking.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // A second call, or any provider already registered under this name, adds nothing, so the
        // first provider with the name keeps serving lookups.
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(KeystoreProvider())
        }
    }

    /**
     * The Provider maps type.algorithm keys to engine class names, and the JCA creates those
     * classes by name through their no-argument constructors.
     */
    private class KeystoreProvider : Provider(NAME, "1.0", "Software Android Keystore for tests") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
        }
    }

    /**
     * Holds keys only: certificates are neither kept nor returned, and load and store never touch
     * a stream, so all state is the shared map.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            // Raw bytes become an AES key whatever their length; 16 bytes give an AES-128
            // SecretKeySpec.
            keys[alias] = SecretKeySpec(key, "AES")
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificates are not kept")
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The key set is copied to a list first, so the enumeration is a snapshot that later puts
         * or removes leave unchanged.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /**
     * One instance per KeyGenerator: an init call fixes keySize and whether there is an alias,
     * then engineGenerateKey makes the bytes and, with an alias, stores the key.
     */
    class AesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            random?.let { this.random = it }
        }

        /**
         * Any other spec, or null, throws; a non-positive spec size keeps the current size, 256 by
         * default.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params as? KeyGenParameterSpec
                ?: throw IllegalArgumentException("a KeyGenParameterSpec is required")
            alias = spec.keystoreAlias
            if (spec.keySize > 0) keySize = spec.keySize
            random?.let { this.random = it }
        }

        /**
         * Sets only the size, keeping any alias an earlier spec init set.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            keySize = keysize
            random?.let { this.random = it }
        }

        override fun engineGenerateKey(): SecretKey {
            // keySize is in bits: 256 gives 32 random bytes and 128 gives 16, while 100 would give
            // 12 through the integer division.
            val bytes = ByteArray(keySize / 8).also { random.nextBytes(it) }
            val key = SecretKeySpec(bytes, "AES")
            // Replaces any earlier key under the same alias, so the Store then returns this newest
            // key.
            alias?.let { keys[it] = key }
            return key
        }
    }
}
