package app.support;

import android.content.ContentValues;
import android.database.DatabaseUtils;

/**
 * The SQL of the app's database (AppDatabaseHelper): its table, under the helper's table and column names, with
 * the id, the two stored (encrypted) settings and the agreement flag, and the rows made from a login answer.
 */
public class PayloadBuilder {

    private static final String TABLE = AppDatabaseHelper.tableName;

    /** The table. */
    public String deviceId() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " (" + AppDatabaseHelper.keyName + " TEXT, "
                + AppDatabaseHelper.columnName + " TEXT, " + AppDatabaseHelper.valueColumn + " TEXT, "
                + AppDatabaseHelper.columnAlias + " TEXT)";
    }

    /** Its index on the id. */
    public String headerName() {
        return "CREATE INDEX IF NOT EXISTS " + TABLE + "_id ON " + TABLE + " (" + AppDatabaseHelper.keyName + ")";
    }

    public String tokenName() {
        return "SELECT " + AppDatabaseHelper.keyName + " FROM " + TABLE;
    }

    public String sessionKey() {
        return tokenName();
    }

    public String endpointName() {
        return "SELECT " + AppDatabaseHelper.columnAlias + " FROM " + TABLE;
    }

    public String accountName() {
        return endpointName();
    }

    public String localeName() {
        return "SELECT " + AppDatabaseHelper.valueColumn + " FROM " + TABLE;
    }

    public String settingsQuery() {
        return "SELECT " + AppDatabaseHelper.columnName + ", " + AppDatabaseHelper.valueColumn + " FROM " + TABLE;
    }

    /** Whether the named table exists. */
    public String buildLabel(String table) {
        return "SELECT name FROM sqlite_master WHERE type = 'table' AND name = " + DatabaseUtils.sqlEscapeString(table);
    }

    public String appendSuffix(String table) {
        return "DROP TABLE IF EXISTS " + table;
    }

    /** A row from a login answer: its key, its member name and number joined by the separator, and its flag. */
    public ContentValues toContentValues(BuildInfo info, String separator) {
        ContentValues values = new ContentValues();
        values.put(AppDatabaseHelper.keyName, info.memberKey);
        values.put(AppDatabaseHelper.columnName, info.memberName + separator + info.memberNo);
        values.put(AppDatabaseHelper.valueColumn, info.loginToken);
        values.put(AppDatabaseHelper.columnAlias, String.valueOf(info.enabled));
        return values;
    }
}
