package ro.pelvibex.app.data.sources.local

import androidx.room.AutoMigration
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.AnnouncementEntity
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.models.local.ProductCategory
import ro.pelvibex.app.data.models.local.Provinces
import ro.pelvibex.app.data.models.local.RegistrationNumber
import ro.pelvibex.app.data.models.local.StaticContent
import ro.pelvibex.app.data.models.local.Suggestion
import ro.pelvibex.app.data.models.local.TextMapping
import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.data.models.local.UpdateApp
import ro.pelvibex.app.data.models.local.cookies.CookieConsentEntity
import ro.pelvibex.app.data.models.local.cookies.CookieDefinitionEntity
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

/**
 * Room database class.
 */
@androidx.room.Database(
    entities = [
        Address::class,
        Order::class,
        Token::class,
        Account::class,
        Billing::class,
        TextMapping::class,
        RegistrationNumber::class,
        Provinces::class,
        Suggestion::class,
        PartialAddress::class,
        StaticContent::class,
        ProductCategory::class,
        OrderDetail::class,
        UpdateApp::class,
        FavoriteCode::class,
        AnnouncementEntity::class,
        CookieConsentEntity::class,
        CookieDefinitionEntity::class,
    ],
    version = 131,
    autoMigrations = [
        AutoMigration(from = 86, to = 87),
        AutoMigration(from = 87, to = 88),
        AutoMigration(from = 88, to = 89),
        AutoMigration(from = 89, to = 90, spec = MigrationSpec89To90::class),
        AutoMigration(from = 90, to = 91),
        AutoMigration(from = 91, to = 92),
        AutoMigration(from = 92, to = 93, spec = MigrationSpec92To93::class),
        AutoMigration(from = 93, to = 94),
        AutoMigration(from = 94, to = 95),
        AutoMigration(from = 95, to = 96),
        AutoMigration(from = 96, to = 97),
        AutoMigration(from = 97, to = 98),
        AutoMigration(from = 98, to = 99),
        AutoMigration(from = 99, to = 100),
        AutoMigration(from = 100, to = 101, spec = MigrationSpec100To101::class),
        AutoMigration(from = 101, to = 102),
        AutoMigration(from = 102, to = 103),
        AutoMigration(from = 103, to = 104),
        AutoMigration(from = 104, to = 105),
        AutoMigration(from = 105, to = 106),
        AutoMigration(from = 106, to = 107),
        AutoMigration(from = 107, to = 108),
        AutoMigration(from = 108, to = 109),
        AutoMigration(from = 109, to = 110, spec = MigrationSpec109To110::class),
        AutoMigration(from = 110, to = 111),
        AutoMigration(from = 111, to = 112),
        AutoMigration(from = 112, to = 113),
        AutoMigration(from = 113, to = 114),
        AutoMigration(from = 114, to = 115),
        AutoMigration(from = 115, to = 116),
        AutoMigration(from = 116, to = 117),
        AutoMigration(from = 117, to = 118),
        AutoMigration(from = 118, to = 119),
        AutoMigration(from = 119, to = 120),
        AutoMigration(from = 120, to = 121),
        AutoMigration(from = 121, to = 122),
        AutoMigration(from = 122, to = 123),
        AutoMigration(from = 123, to = 124),
        AutoMigration(from = 124, to = 125),
        AutoMigration(from = 125, to = 126, spec = MigrationSpec125To126::class),
        AutoMigration(from = 126, to = 127),
        AutoMigration(from = 127, to = 128),
        AutoMigration(from = 128, to = 129),
        AutoMigration(from = 129, to = 130),
        AutoMigration(from = 130, to = 131),
    ],
)
/**
 * DBConverters apply to every entity and DAO of this database. The auto-migrations form an
 * unbroken chain of single steps from 86 to 131, so a device on any schema in that range is
 * upgraded one version at a time until it reaches the current version. Room builds each step from
 * the exported schema files of both versions, so those files must be kept for every version in the
 * chain. A schema change needs three things: raise the version, add a step from the old version to
 * the new one, and export the new schema. Added tables and columns need no spec. A deleted or
 * renamed column does need a spec, because Room cannot tell the two apart from the schema files
 * alone; the MigrationSpec classes cover the steps that drop columns. Every entity listed here
 * becomes a table, so adding or removing one also changes the schema and needs a new version.
 */
@TypeConverters(DBConverters::class)
abstract class Database : RoomDatabase() {
    /**
     * Account data access object, to operate over account table.
     */
    abstract fun accountDao(): AccountDao

    /**
     * Address data access object, to operate over address table.
     */
    abstract fun addressDao(): AddressDao

    /**
     * Billing data access object, to operate over billing table.
     */
    abstract fun billingDao(): BillingDao

    /**
     * Partial address data access object, to operate over partial address table.
     */
    abstract fun partialAddressDao(): PartialAddressDao

    /**
     * Token data access object, to operate over token table.
     */
    abstract fun tokenDao(): TokenDao

    /**
     * Text mappings data access object, to operate over text mappings table.
     */
    abstract fun textMappingDao(): TextMappingDao

    /**
     * Cart data access object, to operate over orders table.
     */
    abstract fun cartDao(): OrderDao

    /**
     * Registration number data access object, to operate over registration number table.
     */
    abstract fun registrationNumberDao(): RegistrationNumberDao

    /**
     * Province data access object, to operate over country provinces table.
     */
    abstract fun provincesDao(): ProvincesDao

    /**
     * Suggestions data access object, to operate over suggestions table.
     */
    abstract fun suggestionDao(): SuggestionDao

    /**
     * Static content data access object, to operate over static content table.
     */
    abstract fun staticContentDao(): StaticContentDao

    /**
     * Category data access object, to operate over category table.
     */
    abstract fun productCategoryDao(): ProductCategoryDao

    /**
     * Order details data access object.
     */
    abstract fun orderDetailDao(): OrderDetailsDao

    /**
     * Update app data access object.
     */
    abstract fun forceUpdateDao(): UpdateAppDao

    /**
     * Table of favorite codes.
     */
    abstract fun favoriteCodeDao(): FavoriteCodeDao

    /**
     * Table for announcements data
     */
    abstract fun announcementDao(): AnnouncementDao

    /**
     * Table for cookie consent data
     */
    abstract fun cookiesConsentDao(): CookieConsentDao

    /**
     * Table for cookie definitions
     */
    abstract fun cookieDefinitionDao(): CookieDefinitionDao
}
