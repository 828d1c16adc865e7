/*
 * Keeps the channel list in a local SQLite table so the app can show channels without fetching
 * them again. Writers empty the table with resetTables and then insert rows one at a time with
 * addChannel, checking getCountChannel first. Readers load every row as a list of string maps with
 * getChannel. Each public method opens its own database handle and closes it before returning, so
 * no connection is held between calls. The column names are the same strings MainActivity uses as
 * JSON field names and map keys, so rows pass between the two without renaming.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHandler extends SQLiteOpenHelper {
 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "android_tvstream";
 
    // Channel table name
    private static final String TABLE_NAME = "channel";
 
    // Channel table column names
	private static final String KEY_ID = "id";
	/**
	 * Column names double as the map keys that getChannel returns, so renaming a column changes
	 * the key every caller must look up.
	 */
	private static final String KEY_NAME = "name";
	private static final String KEY_SUBNAME = "subname";
	private static final String KEY_LOGO = "logo";
	private static final String KEY_CHANNEL1 = "channel1";
	private static final String KEY_CHANNEL2 = "channel2";
	private static final String KEY_CHANNEL3 = "channel3";
	private static final String KEY_CHANNEL4 = "channel4";
	
 
	/**
	 * SQLiteOpenHelper creates the database lazily: onCreate runs on the first getWritableDatabase
	 * or getReadableDatabase call, not in this constructor.
	 */
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, which SQLite treats as the rowid, so each id can appear
        // only once and an id string such as "12" is stored as the integer 12.
        String CREATE_TABLE_CHANNEL = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," 
                + KEY_NAME + " TEXT,"
                + KEY_SUBNAME + " TEXT,"
                + KEY_LOGO + " TEXT,"
                + KEY_CHANNEL1 + " TEXT,"
                + KEY_CHANNEL2 + " TEXT,"
                + KEY_CHANNEL3 + " TEXT,"
                + KEY_CHANNEL4 + " TEXT" +")";
        db.execSQL(CREATE_TABLE_CHANNEL);
    }
 
	/**
	 * Runs only when DATABASE_VERSION is raised above the version stored on the device; it
	 * discards every stored channel and rebuilds an empty table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);

		// Create tables again
		onCreate(db);
	}
 
	/**
	 * Storing channel details in database
	 * */
	public void addChannel(String id, String name, 
			String subname, String logo, String channel1, 
			String channel2, String channel3, 
			String channel4) {
		
		// A second row with an existing id, or an id that is not an integer, makes insert return
		// -1 instead of throwing; the return value is discarded, which is why MainActivity calls
		// getCountChannel before this method.
		SQLiteDatabase db = this.getWritableDatabase();
		
		
		ContentValues values = new ContentValues();
		values.put(KEY_ID, id); 
		values.put(KEY_NAME, name); 
		values.put(KEY_SUBNAME, subname);
		values.put(KEY_LOGO, logo);
		values.put(KEY_CHANNEL1, channel1);
		values.put(KEY_CHANNEL2, channel2);
		values.put(KEY_CHANNEL3, channel3);
		values.put(KEY_CHANNEL4, channel4);
 
		// Inserting Row
		db.insert(TABLE_NAME, null, values);
		db.close(); // Closing database connection
	}
	
	/**
	 * Deleting all channels
	 * */
	public void deleteChannel() {
		// Removes all rows but keeps the table, the same as resetTables.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, null, null);
		db.close();
	}
	
	/**
	 * Getting all channels
	 * returns list of channels
	 * */
	public ArrayList<HashMap<String, String>> getChannel(){
		ArrayList<HashMap<String, String>> channelList = new ArrayList<HashMap<String,String>>();
		String selectQuery = "SELECT * FROM "+ TABLE_NAME;
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	    cursor.moveToFirst();
	 
	    // Move to first row
	    if (cursor.moveToFirst()) {
	        // Reached only when the table has rows; with none, the empty list is returned. The
	        // loop runs getCount times and advances the cursor after each row, and with no ORDER
	        // BY the rows come in whatever order SQLite returns.
	        for (int i = 0; i < cursor.getCount(); i++) {
	        	HashMap<String, String> map = new HashMap<String, String>();
		        // Columns are read by position 0 to 7, which matches SELECT * only because
		        // onCreate declares them in this order; reordering the table would put values
		        // under the wrong keys.
		        map.put(KEY_ID, cursor.getString(0));
		        map.put(KEY_NAME, cursor.getString(1));
		        map.put(KEY_SUBNAME, cursor.getString(2));
		        map.put(KEY_LOGO, cursor.getString(3));
		        map.put(KEY_CHANNEL1, cursor.getString(4));
		        map.put(KEY_CHANNEL2, cursor.getString(5));
		        map.put(KEY_CHANNEL3, cursor.getString(6));
		        map.put(KEY_CHANNEL4, cursor.getString(7));
		        
		        channelList.add(map);
	        	cursor.moveToNext();
	        }
	    }
	    cursor.close();
	    db.close();
	    // return channel list
	    return channelList;
	 
	}
	
	public int getRowCountChannel() {
        // Counts by fetching every row and reading getCount; SplashActivity treats a result of 0
        // as a first run that needs a download.
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();
        return rowCount;
    }
	
	public int getCountChannel(String idchannel) {
        // The id is bound to the ? placeholder rather than concatenated into the SQL; because id
        // is the primary key, the count is 0 or 1.
        String countQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + KEY_ID + "= ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(idchannel) });
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();
        return rowCount;
    }
	
	/**
	 * Delete all rows of the channel table
	 * */
	public void resetTables(){
		// A delete with no where clause empties the table; MainActivity.getContent calls it before
		// inserting a fresh feed.
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_NAME, null, null);
		db.close();
	}

}
