/*
 * Builds the app's encrypted Room database and exposes each of its DAOs for injection.
 * provideDatabase asks the DBEncryptionService for a key, wraps it in SQLCipher's SupportFactory
 * and opens the database through it; every DAO provider then takes that single Database and
 * returns one of its accessors. Because the database and all DAO providers are @Singleton, the
 * first DAO request triggers database creation and later requests reuse it.
 */
package ro.pelvibex.app.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory
import ro.pelvibex.app.data.services.security.DBEncryptionService
import ro.pelvibex.app.data.services.security.DBEncryptionServiceImpl
import ro.pelvibex.app.data.sources.local.Database
import ro.pelvibex.app.data.sources.local.dao.AccountDao
import ro.pelvibex.app.data.sources.local.dao.AddressDao
import ro.pelvibex.app.data.sources.local.dao.AnnouncementDao
import ro.pelvibex.app.data.sources.local.dao.BillingDao
import ro.pelvibex.app.data.sources.local.dao.CookieConsentDao
import ro.pelvibex.app.data.sources.local.dao.CookieDefinitionDao
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.data.sources.local.dao.OrderDetailsDao
import ro.pelvibex.app.data.sources.local.dao.PartialAddressDao
import ro.pelvibex.app.data.sources.local.dao.ProductCategoryDao
import ro.pelvibex.app.data.sources.local.dao.ProvincesDao
import ro.pelvibex.app.data.sources.local.dao.RegistrationNumberDao
import ro.pelvibex.app.data.sources.local.dao.StaticContentDao
import ro.pelvibex.app.data.sources.local.dao.SuggestionDao
import ro.pelvibex.app.data.sources.local.dao.TextMappingDao
import ro.pelvibex.app.data.sources.local.dao.TokenDao
import ro.pelvibex.app.data.sources.local.dao.UpdateAppDao

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

	@Singleton
	@Provides
	fun provideAccountDao(database: Database): AccountDao {
		return database.accountDao()
	}

	@Singleton
    @Provides
    fun provideAddressDao(database: Database) : AddressDao {
        return database.addressDao()
    }

    @Singleton
	@Provides
	fun provideAnnouncementDao(database: Database): AnnouncementDao {
		return database.announcementDao()
	}

	@Singleton
	@Provides
	fun provideBillingDao(database: Database): BillingDao {
		return database.billingDao()
	}

	/**
	 * Dagger matches providers by return type, not method name, so this supplies OrderDao even
	 * though it is called provideCartDao and reads database.cartDao(); the same holds for the
	 * update and suggestion DAOs below.
	 */
	@Singleton
	@Provides
	fun provideCartDao(database: Database): OrderDao {
		return database.cartDao()
	}

	@Singleton
	@Provides
	fun provideCookieDefinitionDao(database: Database): CookieDefinitionDao {
		return database.cookieDefinitionDao()
	}

    @Singleton
    @Provides
    fun provideCookiesConsentDao(database: Database): CookieConsentDao {
        return database.cookiesConsentDao()
    }

	/**
	 * Left unscoped, so a new DBEncryptionServiceImpl is created for each injection; since the
	 * Database is a singleton, the key is read for it only once per process.
	 */
	@Provides
	fun provideDBEncryptionService(@ApplicationContext context: Context): DBEncryptionService {
		 return DBEncryptionServiceImpl(context)
	}

	/**
	 * The key returned by getDBEncryptionKey() becomes the SQLCipher passphrase, so the same key
	 * must be produced on every launch or the existing file cannot be opened. When the stored
	 * schema version has no registered migration, fallbackToDestructiveMigration makes Room drop
	 * and recreate the tables, discarding stored rows instead of failing.
	 */
	@Singleton
	@Provides
	fun provideDatabase(
		@ApplicationContext context: Context,
		dbEncryptionService: DBEncryptionService
	): Database {

		// Encrypt the db
		val cipher = SupportFactory(dbEncryptionService.getDBEncryptionKey())

		// Build db with missing migrations fallback
		return Room.databaseBuilder(
			context,
			Database::class.java,
			"database-yummy",
		).openHelperFactory(cipher).fallbackToDestructiveMigration().build()
	}

	@Singleton
	@Provides
	fun provideFavoriteCodeDao(database: Database): FavoriteCodeDao {
		return database.favoriteCodeDao()
	}

	/**
	 * Injection sites ask for UpdateAppDao; the accessor it comes from is forceUpdateDao().
	 */
	@Singleton
	@Provides
	fun provideForceUpdateDao(database: Database): UpdateAppDao {
		return database.forceUpdateDao()
	}

	@Singleton
	@Provides
	fun provideOrderDetailDao(database: Database): OrderDetailsDao {
		return database.orderDetailDao()
	}

	@Singleton
	@Provides
	fun providePartialAddressDao(database: Database) : PartialAddressDao {
		return database.partialAddressDao()
	}

	@Singleton
	@Provides
	fun provideProductCategoryDao(database: Database): ProductCategoryDao {
		return database.productCategoryDao()
	}

	@Singleton
    @Provides
    fun provideProvinces(database: Database) : ProvincesDao {
        return database.provincesDao()
    }

	@Singleton
	@Provides
	fun provideRegistrationNumber(database: Database): RegistrationNumberDao {
		return database.registrationNumberDao()
	}

	/**
	 * Supplies SuggestionDao; the method name mentions a search list, but only the return type
	 * matters for injection.
	 */
	@Singleton
	@Provides
	fun provideSearchListDao(database: Database): SuggestionDao {
		return database.suggestionDao()
	}

	@Singleton
	@Provides
	fun provideStaticContentDao(database: Database): StaticContentDao {
		return database.staticContentDao()
	}

	@Singleton
	@Provides
	fun provideTextMappingDao(database: Database): TextMappingDao {
		return database.textMappingDao()
	}

	@Singleton
	@Provides
	fun provideTokenDao(database: Database): TokenDao {
		return database.tokenDao()
	}
}
