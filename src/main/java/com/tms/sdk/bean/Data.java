/*
 * Describes the TBL_DATA key/value table, giving its name, columns and CREATE statement, and maps
 * one row to a Data object.
 */
package com.tms.sdk.bean;

import android.database.Cursor;

public class Data {

    /**
     * Table Name
     */
    public static final String TABLE_NAME = "TBL_DATA";

    /**
     * Table Columns
     */
    public static final String KEY = "KEY";
    public static final String VALUE = "VALUE";

    /**
     * Create Query
     */
    public static final String CREATE_DATA = "CREATE TABLE " + TABLE_NAME + "( "
            + KEY + " TEXT, "
            + VALUE + " TEXT" +" );";

    /**
     * Variables
     */
    public String key = "";
    public String value = "";

    public Data(){}

    /**
     * Reads the cursor's current row by column name; getColumnIndexOrThrow throws
     * IllegalArgumentException when the KEY or VALUE column is not in the projection.
     */
    public Data(Cursor cursor){

        key = cursor.getString(cursor.getColumnIndexOrThrow(KEY));
        value = cursor.getString(cursor.getColumnIndexOrThrow(VALUE));
    }
}
