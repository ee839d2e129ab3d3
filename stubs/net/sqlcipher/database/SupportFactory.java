// Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher), whose native
// library does not load under Robolectric. It STORES WITHOUT ENCRYPTION: the passphrase is ignored
// and every database opens through androidx.sqlite's framework SQLite.
package net.sqlcipher.database;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    /**
     * Leaves the array as given; SQLCipher's factory zeroes it after opening by default.
     */
    public SupportFactory(byte[] passphrase) {
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
