/*
 * Reads and writes the app's stored values in a local SQLite database through Android's
 * SQLiteOpenHelper, with one shared helper handed out by getInstance. Table names, column names
 * and compared values are built at run time. The static block and many methods read each code
 * point of a literal, map it through CharCodec, shift it by an amount made from a seed value and
 * its position, and map it back; PayloadBuilder supplies full SQL text and ContentValues. Each
 * read or write method outside onCreate and onUpgrade fills the shared static database through
 * openDb, runs its work, closes its cursors, then calls closeDb. The short methods at the end
 * route other classes' calls onto these.
 */
package app.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.AppConfig;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 앱 내부의 DB 쓰기실행을 위해 사용된다.
 *
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Assigned only in the static block below, like the other string constants, so none has a
	 * value before that block finishes.
	 */
	public static final String logTag;

	public static final String tableName;
	/**
	 * Used by setMemberKey as the selection argument passed to updateValue.
	 */
	public static final String keyName;

	private static final String columnKey;
	public static final String columnName;
	public static final String valueColumn;
	public static final String columnAlias;
	private static final String metaTable;

	/**
	 * Passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade with the stored
	 * version as oldVersion, so each new step belongs in a branch there.
	 */
	private static final int DATABASE_VERSION = 4;

	/**
	 * Created by the first getInstance call and returned unchanged by every later one.
	 */
	public static AppDatabaseHelper instance = null;
	/**
	 * Shared by all instances: it is null until the first openDb and a closed handle after each
	 * closeDb, so it is only usable between an openDb and the matching closeDb.
	 */
	public static SQLiteDatabase database = null;

	// 문자열 상수는 실행 시 디코딩된다.
	static {
		int logMask = ~545393842 & 0x1c296739 | ~472475449 & 0x20820cb2;
		int logSeed = PcgRandom.seedInt();
		int logMask2 = ~-1212651550 & 0x4250b354 | ~1112585044 & 0xb7b867e2;
		// (a | b) & (~a | ~b) equals a ^ b, so logMixed is logSeed ^ logMask2; the same identity
		// recurs in later masks.
		int logMixed = (logSeed | logMask2) & (~logSeed | ~logMask2);
		short logBase = (short) (SlotStore.getSeed() ^ (~1017870474 & logMask | ~logMask & 0x3cab788a));
		int logSeed2 = SlotStore.getSeed();
		// By the same identity, logStep is the low 16 bits of logSeed2 ^ logMixed.
		short logStep = (short) ((logSeed2 | logMixed) & (~logSeed2 | ~logMixed));
		// Sized by the literal's char count; the loop writes one entry per value the reader
		// returns, and the String constructor below uses only the first logIndex entries.
		int[] logCodes = new int["".length()];
		CodePointReader logReader = new CodePointReader("");
		int logIndex = 0;
		while (logReader.hasNext()) {
			int ch = logReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			int charValue = codec.toValue(ch);
			// The key table is indexed modulo its length, so it repeats for literals longer than
			// the table.
			short key = KeyTable.KEYS[logIndex % KeyTable.KEYS.length];
			int product = logIndex * logStep;
			// (p & b) + (p | b) equals p + b, so offset is logIndex * logStep + logBase; with p =
			// 6 and b = 3 it gives 2 + 7 = 9.
			int offset = (product & logBase) + (product | logBase);
			// ~offset & key | ~key & offset is offset ^ key; that amount is subtracted from the
			// character's value.
			logCodes[logIndex] = codec.fromValue(charValue - (~offset & key | ~key & offset));
			// (i & 1) + (i | 1) is i + 1: for 4 it gives 0 + 5, for 5 it gives 1 + 5.
			logIndex = (logIndex & 1) + (logIndex | 1);
		}
		logTag = new String(logCodes, 0, logIndex);

		tableName = LabelDecoder.decode("", (short) (PcgRandom.seedInt() ^ (0x6aa8c906 | 0x95574d5b) & (~1789446406 | ~-1789440677)));

		int keyMask = RandomSource2.nextInt() ^ 0xea3f03c;
		int keyMask2 = PcgRandom.seedInt() ^ (~1381025333 & 0x5847ab9c | ~1481091996 & 0x5250c635);
		int keySeed = SeedTable.getIntSeed();
		keyName = TouchListenerAdapter.decodeString("", (short) (~keyMask & keySeed | ~keySeed & keyMask), (short) (SeedTable.getIntSeed() ^ keyMask2));

		short columnKeyBase = (short) (RandomSource.nextInt2() ^ (~-172025934 & 0xa40e77b | ~172025723 & 0xf5bf17b2));
		int[] columnKeyCodes = new int["".length()];
		CodePointReader columnKeyReader = new CodePointReader("");
		int columnKeyIndex = 0;
		while (columnKeyReader.hasNext()) {
			int ch = columnKeyReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Each value is lowered by three times the base plus its position.
			columnKeyCodes[columnKeyIndex] = codec.fromValue(codec.toValue(ch) - (columnKeyBase + columnKeyBase + columnKeyBase + columnKeyIndex));
			// This inner loop adds 1 to columnKeyIndex by ripple carry; for 3 it goes to 2 with
			// carry 2, then to 0 with carry 4, then to 4 with carry 0.
			int carry = 1;
			while (carry != 0) {
				int sum = columnKeyIndex ^ carry;
				carry = (columnKeyIndex & carry) << 1;
				columnKeyIndex = sum;
			}
		}
		columnKey = new String(columnKeyCodes, 0, columnKeyIndex);

		int nameMask = MersenneTwister.nextInt() ^ (~9688609 & 0x7b2cc1c | ~129158172 & 0x93d621);
		int nameSeed = SlotStore.getSeed();
		columnName = NameDecoder.decode("", (short) ((nameSeed | nameMask) & (~nameSeed | ~nameMask)));

		int valueMask = 0x3958932f ^ 0xcdd7dd5;
		short valueBase = (short) (MersenneTwister.nextInt() ^ (~897952285 & valueMask | ~valueMask & 0x3585aa1d));
		int[] valueCodes = new int["".length()];
		CodePointReader valueReader = new CodePointReader("");
		int valueIndex = 0;
		while (valueReader.hasNext()) {
			int ch = valueReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Here the shift is the base XORed with the position rather than added to it.
			valueCodes[valueIndex] = codec.fromValue(codec.toValue(ch) - (valueBase ^ valueIndex));
			int carry = 1;
			while (carry != 0) {
				int sum = valueIndex ^ carry;
				carry = (valueIndex & carry) << 1;
				valueIndex = sum;
			}
		}
		valueColumn = new String(valueCodes, 0, valueIndex);

		int aliasSeed = SeedTable.getIntSeed();
		int aliasMask = (0x60ec213e | 0x8adc07ac) & (~1626087742 | ~-1965291604);
		int aliasMask2 = 0x3f551f16 ^ 0xc0aa97a9;
		// Since & binds tighter than ^, this is the seed XOR (aliasSeed ^ aliasMask).
		short aliasBase = (short) (SeedTable.getIntSeed() ^ (aliasSeed | aliasMask) & (~aliasSeed | ~aliasMask));
		int aliasSeed2 = SeedTable.getIntSeed();
		columnAlias = JsDialogResponder.decodeString("", aliasBase, (short) ((aliasSeed2 | aliasMask2) & (~aliasSeed2 | ~aliasMask2)));

		int metaSeed = RandomSource.nextInt2();
		int metaMask = (0x7c069508 | 0xda3e6515) & (~2080806152 | ~-633445099);
		int metaMask2 = (~508964617 & 0x4698c687 | ~1184417415 & 0x1e562f09) ^ 0x58cef069;
		// By the same identity, metaBase is the seed XOR (metaMask ^ metaSeed).
		short metaBase = (short) (SlotStore.getSeed() ^ (~metaMask & metaSeed | ~metaSeed & metaMask));
		int metaSeed2 = SlotStore.getSeed();
		metaTable = TokenDecoder.decode("", metaBase, (short) (~metaMask2 & metaSeed2 | ~metaSeed2 & metaMask2));
	}

	public AppDatabaseHelper(Context context){
		// The file name is computed at construction; a null CursorFactory gives the default
		// cursors, and DATABASE_VERSION decides whether onCreate or onUpgrade runs.
		super(context, DrawableIds.mixChars("", (short) (MixedRandomSource.nextInt3() ^ 0xffffdf04),(short) (MixedRandomSource.nextInt3() ^ 0xffffec1b)), null, DATABASE_VERSION);
	}
	
	public static AppDatabaseHelper getInstance(Context context){

		// The event is sent before the null check; its text ends with the current instance, which
		// string concatenation renders as null on the first call.
		MessageCallback.sendEvent(ObfuscatedStrings.decodeString("", (short) (RandomSource4.randomInt() ^ 0x764b), (short) (RandomSource4.randomInt() ^ 0x678c)), StringDecoder3.decode("", (short) (RandomSource.nextInt2() ^ 0xffffc485)) + instance);
		// Only the first call uses its context; later calls return the existing helper whatever
		// context they pass.
		if(instance == null)
		{
			instance = new AppDatabaseHelper(context);
		}
		
		return instance;
		
	}

	/**
	 * Supplies the SQL text this class hands to rawQuery and execSQL, and the ContentValues used
	 * by the insert methods.
	 */
	public final PayloadBuilder queryBuilder = new PayloadBuilder();

	
	/**
	 * 등록된 디비인지 확인
	 */
	public boolean isRegistered() {
		
		boolean isRegist = true;
		
		this.openDb();
		
		// Only the first column of the first row of this query is compared below; other rows are
		// ignored.
		String sql = this.queryBuilder.tokenName();
		
		Cursor cursor = database.rawQuery(sql, null);
		
		// Stays at this default when the query returns no row, so the comparison runs against it
		// instead of failing.
		String id = "";
		
		if(cursor.moveToFirst()){
			id = cursor.getString(0);
		}
		// Closed before closeDb so no cursor outlives the shared handle.
		cursor.close();
		
		this.closeDb();
		
		if(id.equals(GeolocationPermissionHandler.decode("", (short) (RandomSource4.randomInt() ^ 0x4f07)))){
			isRegist = true;
		}
		else{
			isRegist = false;
		}
		
		return isRegist;
	}

	public void openDb(){
		
		// getWritableDatabase creates or upgrades the file on first use, which is when onCreate or
		// onUpgrade runs, and before this field is set.
		database = this.getWritableDatabase();
		
	}

	public void closeDb(){
		
		// Needs an earlier openDb: while database is still null this throws a
		// NullPointerException.
		database.close();
		
	}

	public void resetValue(){
		
		this.openDb();
		
		ContentValues val = new ContentValues();
		String column = DrawableIds.mixChars("", (short) (MixedRandomSource.nextInt3() ^ 0xffffcf1e),(short) (MixedRandomSource.nextInt3() ^ 0xffffed10));
		short base = (short) (PcgRandom.seedInt() ^ 0xffffe562);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Each value is lowered by base plus its position.
			codes[index] = codec.fromValue(codec.toValue(ch) - (base + index));
			index++;
		}
		val.put(column, new String(codes, 0, index));
		
		// A null whereClause makes update apply to every row of the table.
		database.update(ObfuscatedStrings.decodeString("", (short) (RandomSource2.nextInt() ^ 0x47f9), (short) (RandomSource2.nextInt() ^ 0x7d27)), val, null, null);
		
		this.closeDb();
		
	}

	public void updateValue(String key, String value){
		
		this.openDb();
		
		ContentValues val = new ContentValues();
		short base = (short) (PcgRandom.seedInt() ^ 0xffff8228);
		short step = (short) (PcgRandom.seedInt() ^ 0xffffc3fa);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			int charValue = codec.toValue(ch);
			// Precedence makes this KEYS[i] ^ (2 * base + index * step), then added to the
			// character's value.
			codes[index] = codec.fromValue((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ base + base + index * step) + charValue);
			index++;
		}
		val.put(new String(codes, 0, index), value);
		// key is bound as the only selection argument, so the caller's text never enters the where
		// clause string.
		String[] whereArgs = {key};
		
		database.update(DrawableIds.mixChars("", (short) (RandomSource2.nextInt() ^ 0x6c3), (short) (RandomSource2.nextInt() ^ 0x6278)), val, StringDecoder3.decode("", (short) (PcgRandom.seedInt() ^ 0xfffff8dc)), whereArgs);
		
		this.closeDb();
		
	}

	public void setEnabled(boolean isAgree) {
		
		this.openDb();
		
		ContentValues val =  new ContentValues();
		// Both branches write this one column; only the stored string, built with a different
		// shift, depends on isAgree.
		String column = StringDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffd3e7));
		if(isAgree){
			short base = (short) (RandomSource.nextInt2() ^ 0xffffc6a0);
			short offset = (short) (RandomSource.nextInt2() ^ 0xffffee48);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[index] = codec.fromValue(codec.toValue(ch) - (base + index) + offset);
				index++;
			}
			val.put(column, new String(codes, 0, index));
		}
		else{
			short base = (short) (RandomSource2.nextInt() ^ 0x4142);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[index] = codec.fromValue(codec.toValue(ch) - (base + base + index));
				index++;
			}
			val.put(column, new String(codes, 0, index));
		}
		
		// No where clause, so every row receives the new value.
		database.update( ResponseListener.decryptString("", (short) (SeedTable.getIntSeed() ^ 0xffffa5c0), (short) (SeedTable.getIntSeed() ^ 0xffff8647)), val, null, null);
		
		this.closeDb();
	}

	public void replaceEntry(BuildInfo param) {
		
		this.openDb();
		
		// Deleting with a null whereClause empties the table, so after a successful insert it
		// holds only the row built from param.
		database.delete(GeolocationPermissionHandler.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffdf36)), null, null);
		
		ContentValues values = new ContentValues();
		
		short base = (short) (PcgRandom.seedInt() ^ 0xffffb158);
		int[] codes = new int["\t".length()];
		CodePointReader reader = new CodePointReader("\t");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Unlike the loops above, this adds 2 * base + index to each value.
			codes[index] = codec.fromValue(base + base + index + codec.toValue(ch));
			index++;
		}
		
		// Replaces the ContentValues created above with the one the builder makes from param and
		// the computed string.
		values = this.queryBuilder.toContentValues(param, new String(codes, 0, index));
		
		database.insert( GeolocationPermissionHandler.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffdf36)), null, values);
		
		this.closeDb();
		
	}

	public void insertEntry(BuildInfo param) {
		
		this.openDb();

		short base = (short) (SeedTable.getIntSeed() ^ 0xffffb6c7);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[index] = codec.fromValue(base + base + base + index + codec.toValue(ch));
			index++;
		}
		// Computed once so that delete and insert address the same table.
		String entryTable = new String(codes, 0, index);

		// Clears every row first; as in replaceEntry, the table then keeps only the newest entry.
		database.delete(entryTable, null, null);
		
		ContentValues values = this.queryBuilder.toContentValues(param, LineEnumeration.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffffe8f5), (short) (MixedRandomSource.nextInt3() ^ 0xffff92bd)));
		
		database.insert(entryTable, null, values);
		
		this.closeDb();
		
	}

	public boolean isSyncEnabled() {
		
		boolean isSetEnabled = false;
		
		this.openDb();
		
		Cursor cursor = database.rawQuery(this.queryBuilder.endpointName(), null);
		
		String isEnabled = "";
		
		if(cursor.moveToFirst()){
			isEnabled = cursor.getString(0);
		}
		cursor.close();
		
		this.closeDb();
		
		// True only when the first column of the first row equals the computed reference; with no
		// row the empty default is compared instead.
		isSetEnabled = isEnabled.equals(CentralDirectory.decodeString("", (short) (RandomSource4.randomInt() ^ 0x4389), (short) (RandomSource4.randomInt() ^ 0x3641)))?true:false;
		
		return isSetEnabled;
		
	}

	public void setFlagValue(boolean isFlag) {
		
		this.openDb();
		
		ContentValues val =  new ContentValues();
		short keyBase = (short) (RandomSource.nextInt2() ^ 0xffffaff4);
		int[] keyCodes = new int["".length()];
		CodePointReader keyReader = new CodePointReader("");
		int keyIndex = 0;
		while (keyReader.hasNext()) {
			int ch = keyReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			int charValue = codec.toValue(ch);
			keyCodes[keyIndex] = codec.fromValue((KeyTable.KEYS[keyIndex % KeyTable.KEYS.length] ^ keyBase + keyBase + keyIndex) + charValue);
			keyIndex++;
		}
		// Computed once and written by both branches.
		String column = new String(keyCodes, 0, keyIndex);
		if(isFlag){
			short base = (short) (PcgRandom.seedInt() ^ 0xffff80e1);
			short step = (short) (PcgRandom.seedInt() ^ 0xffffde0d);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Precedence makes this (index * step) ^ base.
				codes[index] = codec.fromValue(codec.toValue(ch) - (index * step ^ base));
				index++;
			}
			val.put(column, new String(codes, 0, index));
		}
		else{
			short base = (short) (RandomSource2.nextInt() ^ 0x1952);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[index] = codec.fromValue(codec.toValue(ch) - (base + base + base + index));
				index++;
			}
			val.put(column, new String(codes, 0, index));
		}
		
		// Updates every row, as there is no where clause.
		database.update(NameDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffaa72)), val, null, null);
		
		this.closeDb();
		
	}

	public String getLocale() {
		
		this.openDb();
		
		Cursor cursor = database.rawQuery(this.queryBuilder.localeName(), null);
		
		String local = "";
		
		if(cursor.moveToFirst()){
			local = cursor.getString(0);
		}
		cursor.close();
		
		this.closeDb();
		
		// Returns the empty default, never null, when the query finds no row.
		return local;
	}

	/**
	 * 설정 정보를 가져온다.
	 *
	 * @return 저장된 값이 없으면 null
	 */
	public Map<String, String> loadSettings() {

		// Map keys: column 0 of the row is stored under firstKey, column 1 under secondKey.
		String secondKey = FieldDecoder.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffa8cc));
		String firstKey = ViewTouchListener.decodeString("", (short) (PcgRandom.seedInt() ^ 0xffffeada));
		short base = (short) (PcgRandom.seedInt() ^ 0xffffa96c);
		short offset = (short) (PcgRandom.seedInt() ^ 0xffff997a);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[index] = codec.fromValue(base + index + codec.toValue(ch) + offset);
			index++;
		}
		DebugLog.log(new String(codes, 0, index), StringDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffff8922)));
		
		Map<String, String> map = null;
		
		this.openDb();
		
		Cursor cursor = database.rawQuery(this.queryBuilder.settingsQuery(), null);
		
		// Only the first row is read; any further rows are ignored.
		if(cursor.moveToFirst()){
			map = new HashMap<String, String>();
			String firstValue = cursor.getString(0);
			String secondValue = cursor.getString(1);
			try {
				// Both columns are decrypted with the same key read from the app's string
				// resources.
				firstValue = AesCrypto.decryptString(firstValue, AppConfig.getApp().getString(R.string.aes_secret_key));
				secondValue = AesCrypto.decryptString(secondValue, AppConfig.getApp().getString(R.string.aes_secret_key));
			} catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
				e.printStackTrace();
			} finally {
				// The finally block stores both entries even when decryption threw, so a column
				// keeps the text it had at that moment: both stay as stored if the first call
				// failed, and only the second does if the second failed.
				map.put(firstKey, firstValue);
				map.put(secondKey, secondValue);
			}
		}
		cursor.close();
		
		this.closeDb();
		
		return map;
	}
	
	public void setAuthId(String id) {
		
		this.openDb();
		
		ContentValues val =  new ContentValues();
		short base = (short) (MersenneTwister.nextInt() ^ 0x70b2);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[index] = codec.fromValue(codec.toValue(ch) - (base ^ index));
			index++;
		}
		val.put(new String(codes, 0, index), id);
		
		// If this query returns no row, the id is inserted as a new row; otherwise the update,
		// having no where clause, rewrites the column in every row.
		Cursor sqq = database.rawQuery(this.queryBuilder.sessionKey(), null);
		boolean isNextData = sqq.moveToNext();
		
		if(!isNextData){
			database.insert(JsDialogResponder.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xfffff654), (short) (MixedRandomSource.nextInt3() ^ 0xffffa381)), null, val);
		}
		else{
			database.update(JsDialogResponder.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xfffff654), (short) (MixedRandomSource.nextInt3() ^ 0xffffa381)), val, null, null);
		}
		
		// The cursor stays open across the write and is closed before closeDb.
		sqq.close();
		this.closeDb();
	} 
	
	/**
	 * 테이블 / 컬럼 생성
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		String tag = BuildInfo.decode("", (short) (MersenneTwister.nextInt() ^ 0x5e83));
		short base = (short) (RandomSource.nextInt2() ^ 0xffffc80f);
		short step = (short) (RandomSource.nextInt2() ^ 0xfffff2d4);
		int[] codes = new int["".length()];
		CodePointReader reader = new CodePointReader("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Precedence gives KEYS[i] ^ (index * step + base), subtracted from each value.
			codes[index] = codec.fromValue(codec.toValue(ch) - (KeyTable.KEYS[index % KeyTable.KEYS.length] ^ index * step + base));
			index++;
		}
		DebugLog.log(tag, new String(codes, 0, index));
		
		// Runs on the db argument because the framework calls this from inside
		// getWritableDatabase, before openDb has set the shared field.
		db.execSQL(this.queryBuilder.deviceId());

		db.execSQL(this.queryBuilder.headerName());
	}

	/**
	 * 업데이트 시 호출!
	 *
	 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		short prefixBase = (short) (SlotStore.getSeed() ^ 0x54e);
		int[] prefixCodes = new int["".length()];
		CodePointReader prefixReader = new CodePointReader("");
		int prefixIndex = 0;
		while (prefixReader.hasNext()) {
			int ch = prefixReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			int charValue = codec.toValue(ch);
			prefixCodes[prefixIndex] = codec.fromValue((KeyTable.KEYS[prefixIndex % KeyTable.KEYS.length] ^ prefixBase + prefixBase + prefixIndex) + charValue);
			prefixIndex++;
		}
		String prefix = new String(prefixCodes, 0, prefixIndex);
		// The logged message joins the prefix, oldVersion, a separator, newVersion and a suffix.
		String message = new StringBuilder(prefix).append(oldVersion).append(TouchListenerAdapter.decodeString("", (short) (SlotStore.getSeed() ^ 0x3a7), (short) (SlotStore.getSeed() ^ 0x4777))).append(newVersion).append(CertCallbackHandler.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x64d4))).toString();
		short tagBase = (short) (PcgRandom.seedInt() ^ 0xfffff2a0);
		int[] tagCodes = new int["".length()];
		CodePointReader tagReader = new CodePointReader("");
		int tagIndex = 0;
		while (tagReader.hasNext()) {
			int ch = tagReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			tagCodes[tagIndex] = codec.fromValue((tagBase ^ tagIndex) + codec.toValue(ch));
			tagIndex++;
		}
		DebugLog.log(new String(tagCodes, 0, tagIndex), message);
		
		// SQLiteOpenHelper calls onUpgrade only when the stored version is lower, so this guard
		// matters only for direct calls.
		if(oldVersion < newVersion){

			// Versions 1 and 2 also pass the next check, so an upgrade from 2 to 4 runs both
			// blocks and one from 3 runs only the second.
			if(oldVersion == 1 || oldVersion == 2){
				String tableName = DialogClickListener2.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xfffff806));

				// A row from this query lets appendSuffix's statement run for the table; with no
				// row the table is left as it is.
				Cursor c = db.rawQuery(this.queryBuilder.buildLabel(tableName), null);

				if(c.moveToFirst())
				{
					db.execSQL(this.queryBuilder.appendSuffix(tableName));
				}
			}

			if(oldVersion <= 3){
				short nameBase = (short) (MersenneTwister.nextInt() ^ 0x6591);
				short nameOffset = (short) (MersenneTwister.nextInt() ^ 0x676b);
				int[] nameCodes = new int["".length()];
				CodePointReader nameReader = new CodePointReader("");
				int nameIndex = 0;
				while (nameReader.hasNext()) {
					int ch = nameReader.next();
					CharCodec codec = CharCodec.forChar(ch);
					nameCodes[nameIndex] = codec.fromValue(nameBase + nameIndex + codec.toValue(ch) - nameOffset);
					nameIndex++;
				}
				String tableName = new String(nameCodes, 0, nameIndex);
				
				Cursor c = db.rawQuery(this.queryBuilder.buildLabel(tableName), null);
				
				//테이블이 존재할경우
				if(c.moveToFirst()){

					// When this query returns a row, the app-wide VnFlag value is set to true
					// before the table statement runs.
					Cursor clm = db.rawQuery(this.queryBuilder.accountName(), null);
					if(clm.moveToFirst()){

						AppConfig.getApp().setVnFlagValue(true);
					}

					db.execSQL(this.queryBuilder.appendSuffix(tableName));
				}

				short otherBase = (short) (SeedTable.getIntSeed() ^ 0xffffb5fa);
				short otherStep = (short) (SeedTable.getIntSeed() ^ 0xffffbeab);
				int[] otherCodes = new int["".length()];
				CodePointReader otherReader = new CodePointReader("");
				int otherIndex = 0;
				while (otherReader.hasNext()) {
					int ch = otherReader.next();
					CharCodec codec = CharCodec.forChar(ch);
					int charValue = codec.toValue(ch);
					otherCodes[otherIndex] = codec.fromValue((KeyTable.KEYS[otherIndex % KeyTable.KEYS.length] ^ otherBase + otherBase + otherIndex * otherStep) + charValue);
					otherIndex++;
				}
				// A third statement runs without any check, for another computed name.
				db.execSQL(this.queryBuilder.appendSuffix(new String(otherCodes, 0, otherIndex)));
				// Re-runs the creation statements on the same db; if one of them throws, the whole
				// upgrade fails.
				onCreate(db);
			}
		}
		
	}

	// Forms in which other classes call the members above.

	/** Keeps the push token as the app's id. */
	public void saveString(String token) {
		// Goes through setAuthId, which inserts or updates depending on whether a row exists.
		setAuthId(token);
	}

	public Map<String, String> getValues() {
		// Returns null when no row is stored, as loadSettings does.
		return loadSettings();
	}

	public boolean isEnabled() {
		// isEnabled and isPushEnabled both read the same stored value through isSyncEnabled.
		return isSyncEnabled();
	}

	public boolean isPushEnabled() {
		return isSyncEnabled();
	}

	public boolean isSubPushEnabled() {
		// Backed by isRegistered's comparison, not by the value isSyncEnabled reads.
		return isRegistered();
	}

	public void setLoginInfo(BuildInfo info) {
		// Cached on this instance before the write; getLoginInfo returns only what was set here
		// and never reads it back from the table.
		loginInfo = info;
		insertEntry(info);
	}

	public void setLoggedIn(boolean flag) {
		// setLoggedIn, setAutoLogin and onLoginCompleted all write the one column setFlagValue
		// computes.
		setFlagValue(flag);
	}

	public void setAutoLogin(boolean flag) {
		setFlagValue(flag);
	}

	/** The stored login is dropped: after a logout, or when the intro's request fails. */
	public void clearData() {
		// clearData, onRequestError and webServerUrlString all call resetValue.
		resetValue();
	}

	public void onRequestError() {
		resetValue();
	}

	/** The id the app keeps in its store (the first column getLocale reads). */
	public String getId() {
		// Returns the empty string, not null, when no row exists.
		return getLocale();
	}

	private BuildInfo loginInfo;

	public BuildInfo getLoginInfo() {
		return loginInfo;
	}

	public void setMemberKey(String memberKey) {
		// keyName is the selection argument, so memberKey goes to the rows that updateValue's
		// where clause matches with that value.
		updateValue(keyName, memberKey);
	}

	public android.webkit.CookieSyncManager getCookieManager() {
		// Delegates to the application object; this helper keeps no cookie state.
		return AppConfig.getApp().getCookieSyncManager();
	}

	public void onLoginCompleted() {
		setFlagValue(true);
	}

	public void webServerUrlString() {
		resetValue();
	}
}
