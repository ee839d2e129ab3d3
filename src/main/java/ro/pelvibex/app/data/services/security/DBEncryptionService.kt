package ro.pelvibex.app.data.services.security

/**
 * Service that provides the key used to encrypt the database
 */
interface DBEncryptionService {
    /**
     * This should provide an encryption key every time for encrypting/decrypting the database.
     * It should be of 256 bits
     */
    fun getDBEncryptionKey(): ByteArray
}
