// Stand-in for Firestore's SQLite persistence.
package r2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class c1_2 {
    public final SQLiteDatabase database;

    public c1_2(Context context, String databaseId, String persistenceKey) {
        database = context.openOrCreateDatabase(databaseName(databaseId, persistenceKey), Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS bundles (bundle_id TEXT PRIMARY KEY, schema_version INTEGER, "
                + "create_time_seconds INTEGER, create_time_nanos INTEGER, total_documents INTEGER, total_bytes INTEGER)");
    }

    private static String databaseName(String databaseId, String persistenceKey) {
        // The ids go into the file name unencoded, whereas Firestore's SQLitePersistence
        // URL-encodes each part of the name.
        return "firestore." + persistenceKey + "." + databaseId;
    }

    public static void O0(Context context, String databaseId, String persistenceKey) {
        context.deleteDatabase(databaseName(databaseId, persistenceKey));
    }

    public void R0(String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    public void m0(String label, Runnable runnable) {
        database.beginTransaction();
        try {
            runnable.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
