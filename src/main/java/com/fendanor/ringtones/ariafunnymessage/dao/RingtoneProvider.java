/*
 * Keeps a table of ringtones in SQLite and serves it through a ContentProvider, filling it with a
 * fixed list of entries when the database is first created. A static UriMatcher turns each
 * incoming URI into one of three codes: the whole table, one row by numeric ID, or a name-prefix
 * filter. query, update, delete and getType switch on that code, while insert accepts only the
 * whole-table form. All database access goes through the private RingtonesOpenHelper, which
 * onCreate constructs before any other callback can run. Writes notify observers of the affected
 * URI, and each returned cursor watches the URI it was queried with, so attached lists refresh
 * after changes.
 */
package com.fendanor.ringtones.ariafunnymessage.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fendanor.ringtones.ariafunnymessage.R;
import com.fendanor.ringtones.ariafunnymessage.Ringtone;

import java.util.HashMap;
import java.util.Map;

/**
 * Every data method resolves the URI first and throws IllegalArgumentException for any path the
 * matcher does not know, so callers must build URIs from RingtoneProviderMetaData.
 */
public class RingtoneProvider extends ContentProvider {

    private static final int INIT_NEW = 0;
    /**
     * Starting is_saved and is_favorite values that initTable writes into every seeded row.
     */
    private static final int INIT_SAVED = 0;
    private static final int INIT_FAVORITE = 0;

    private static final String TAG = "RingtoneProvider";

    /**
     * Match codes returned by sUriMatcher; the switch statements in the data methods branch on
     * them.
     */
    private static final int RINGTONES = 1;
    private static final int RINGTONE_ID = 2;
    private static final int RINGTONE_FILTER = 3;

    public static final int INITIAL_CAPACITY = 114;
    public static Map<Integer, Ringtone> soundMap = new HashMap<>(INITIAL_CAPACITY);

    /**
     * Filled once in the static block at the end of the class and only read afterwards.
     */
    private static final UriMatcher sUriMatcher;
    /**
     * Created in onCreate; delete, insert, query and update all get their database from it.
     */
    private RingtonesOpenHelper mOpenHelper;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // The first call may open the file and run the helper's onCreate or onUpgrade before the
        // delete executes.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                // A null selection deletes every row in the table.
                count = db.delete(
                        RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME,
                        selection,
                        selectionArgs);
                break;

            case RINGTONE_ID:
                // Segment 0 is "ringtones" and segment 1 is the ID; the "#" pattern guarantees it
                // is made of digits.
                String ringtoneId = uri.getPathSegments().get(1);
                // The ID clause is ANDed with any caller selection; for example, ringtones/7 with
                // selection "is_saved=1" becomes "_id=7 AND (is_saved=1)".
                count = db.delete(RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME,
                        RingtoneProviderMetaData.RingtoneTableMetaData._ID + "=" + ringtoneId
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""),
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified even when nothing matched and count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        // The filter URI reports the directory type because it can return many rows.
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                type = RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_TYPE;
                break;
            case RINGTONE_ID:
                type = RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_ITEM_TYPE;
                break;
            case RINGTONE_FILTER:
                type = RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_TYPE;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the table URI accepts inserts; a row or filter URI falls to the default branch and
        // throws.
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // The caller must supply the _ID; the check runs before the database is opened.
        if (!values.containsKey(RingtoneProviderMetaData.RingtoneTableMetaData._ID)) {
            throw new SQLException("Failed to insert row because Ringtone ID is needed " + uri);
        }
        if (values.getAsInteger(RingtoneProviderMetaData.RingtoneTableMetaData._ID) == 1){
            Log.e("provider", values.toString());
        }
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // _ID is passed as the null-column hack, so SQLite always receives at least one named
        // column.
        long rowId = db.insert(
                RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME,
                RingtoneProviderMetaData.RingtoneTableMetaData._ID,
                values);
        // _ID is declared INTEGER with a single-column primary key, so the returned rowId equals
        // the supplied _ID. A duplicate _ID makes insert return -1, which reaches the SQLException
        // below, and only a positive ID produces a row URI.
        if (rowId > 0) {
            // Observers are notified on the new row's URI, for example ringtones/5, rather than on
            // the URI passed in.
            Uri ringtoneUri = ContentUris.withAppendedId(RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(ringtoneUri, null);
            return ringtoneUri;
        }
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public boolean onCreate() {
        Log.d(TAG, "Creating SQLite Open Helper.");
        // Constructing the helper does not open the database; that waits for the first
        // get...Database call in a data method.
        mOpenHelper = new RingtonesOpenHelper(getContext());
        return mOpenHelper != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {

        // The builder collects the table and any URI-derived WHERE terms, and query() then ANDs
        // them with the caller's selection.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                qb.setTables(RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME);
                break;

            case RINGTONE_ID:
                qb.setTables(RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME);
                // For ringtones/12 this restricts the result to _id=12 before any caller selection
                // is applied.
                qb.appendWhere(RingtoneProviderMetaData.RingtoneTableMetaData._ID + "=" + uri.getPathSegments().get(1));
                break;

            case RINGTONE_FILTER:
                qb.setTables(RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME);
                // Segment 2 of ringtones/filter/<text> is the prefix. Quotes in it are escaped,
                // but % and _ still act as LIKE wildcards. For example, "Ha" becomes name like
                // 'Ha%' and matches "Haha" and "Harmonica".
                qb.appendWhere(RingtoneProviderMetaData.RingtoneTableMetaData.NAME + " like ");
                qb.appendWhereEscapeString(uri.getPathSegments().get(2) + "%");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        // The three nulls leave groupBy, having and limit unset, and a null projection returns
        // every column.
        Cursor c = qb.query(
                db,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder,
                null);

        // getCount forces the query to run; an empty result only logs the rebuilt SQL and still
        // returns the empty cursor.
        if (c.getCount() == 0) {
            Log.e(TAG, "The query returned no results: "
                    + qb.buildQuery(projection, selection, selectionArgs, null, null, sortOrder, null));
        }

        // The cursor also observes URIs below this one, so a cursor on ringtones is notified when
        // ringtones/7 changes through update or delete.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Same flow as delete: the URI decides the WHERE clause, and observers of the given URI
        // are notified afterwards.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                // A null selection updates every row, which allows a column to be reset across the
                // whole table in one call.
                count = db.update(RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME,
                        values,
                        selection,
                        selectionArgs);
                break;

            case RINGTONE_ID:
                // The ID comes from segment 1, as in delete, and is combined with any selection
                // the same way.
                String ringtoneId = uri.getPathSegments().get(1);
                count = db.update(RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME,
                        values,
                        RingtoneProviderMetaData.RingtoneTableMetaData._ID + "=" + ringtoneId
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""),
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    static {
        // An unmatched URI yields NO_MATCH and reaches the default branches. "#" matches one
        // numeric segment and "*" matches any single segment, so the bare filter URI
        // ringtones/filter matches nothing and is rejected.
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI(RingtoneProviderMetaData.AUTHORITY,
                "ringtones",
                RINGTONES);
        sUriMatcher.addURI(RingtoneProviderMetaData.AUTHORITY,
                "ringtones/#",
                RINGTONE_ID);
        sUriMatcher.addURI(RingtoneProviderMetaData.AUTHORITY,
                "ringtones/filter/*",
                RINGTONE_FILTER);
    }

    /**
     * Creates the ringtones table and fills it on first open, and rebuilds it when the version
     * number given to the superclass rises.
     */
    private static class RingtonesOpenHelper extends SQLiteOpenHelper {
        /**
         * _ID is a required primary key. Every other column may be null, so a row inserted without
         * is_playing simply holds null there.
         */
        private static final String RINGTONES_TABLE_CREATE =
                " CREATE TABLE IF NOT EXISTS "
                        + RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME
                        + " ("
                        + RingtoneProviderMetaData.RingtoneTableMetaData._ID + " INTEGER NOT NULL,"
                        + RingtoneProviderMetaData.RingtoneTableMetaData.RAW_ID + " INTEGER,"
                        + RingtoneProviderMetaData.RingtoneTableMetaData.IMAGE_ID + " INTEGER,"
                        + RingtoneProviderMetaData.RingtoneTableMetaData.IS_SAVED + " INTEGER,"
                        + RingtoneProviderMetaData.RingtoneTableMetaData.NAME + " TEXT,"
                        + RingtoneProviderMetaData.RingtoneTableMetaData.IS_FAVORITE + " INTEGER,"
                        + RingtoneProviderMetaData.RingtoneTableMetaData.IS_PLAYING + " INTEGER,"
                        + RingtoneProviderMetaData.RingtoneTableMetaData.IS_NEW + " INTEGER, "
                        + "PRIMARY KEY ( " + RingtoneProviderMetaData.RingtoneTableMetaData._ID + " ), "
                        + "UNIQUE ( " + RingtoneProviderMetaData.RingtoneTableMetaData._ID + " ))";

        private static final String DROP_RINGTONES_TABLE =
                " DROP TABLE IF EXISTS "
                        + RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME;

        private static final String TAG = "RingtonesOpenHelper";
        private static Context context;

        /**
         * Raising the version passed here makes the next open call onUpgrade, which discards the
         * stored rows and seeds them again.
         */
        public RingtonesOpenHelper(Context context) {
            super(context,
                    "aura.db",
                    null,
                    82);
            RingtonesOpenHelper.context = context;
        }

        /**
         * Seeds 114 rows with IDs 1 to 114, each pairing a raw sound resource with a drawable and
         * a display title.
         */
        private void initTable(SQLiteDatabase database) {
            Ringtone[] initArray = {
                    new Ringtone(1, R.raw.a1, R.drawable.a1, "Angry Message"),
                    new Ringtone(2, R.raw.a2, R.drawable.a2, "Attention Check The Msg"),
                    new Ringtone(3, R.raw.a3, R.drawable.a3, "Battery Dying"),
                    new Ringtone(4, R.raw.a4, R.drawable.a4, "Bomb Explode"),
                    new Ringtone(5, R.raw.a5, R.drawable.a5, "Broking Glass"),
                    new Ringtone(6, R.raw.a6, R.drawable.a6, "Cartoon SMS"),
                    new Ringtone(7, R.raw.a7, R.drawable.a7, "Check Your Msg Now"),
                    new Ringtone(8, R.raw.a8, R.drawable.a8, "Check Your Text"),
                    new Ringtone(9, R.raw.a9, R.drawable.a9, "Cow SMS"),
                    new Ringtone(10, R.raw.a10, R.drawable.a10, "Cute Msg Tone"),
                    new Ringtone(11, R.raw.a11, R.drawable.a11, "Cute Short SMS"),
                    new Ringtone(12, R.raw.a12, R.drawable.a12, "Cute Sneeze"),
                    new Ringtone(13, R.raw.a13, R.drawable.a13, "Dirty Fart Sound"),
                    new Ringtone(14, R.raw.a14, R.drawable.a14, "DJ Message"),
                    new Ringtone(15, R.raw.a15, R.drawable.a15, "Door Bell Ring"),
                    new Ringtone(16, R.raw.a16, R.drawable.a16, "Excuse Me Darling"),
                    new Ringtone(17, R.raw.a17, R.drawable.a17, "Fart SMS"),
                    new Ringtone(18, R.raw.a18, R.drawable.a18, "Frog Sound SMS"),
                    new Ringtone(19, R.raw.a19, R.drawable.a19, "Hey Pssst Hey"),
                    new Ringtone(20, R.raw.a20, R.drawable.a20, "Hey Sexy"),
                    new Ringtone(21, R.raw.a21, R.drawable.a21, "Hi Hi HI Laugh"),
                    new Ringtone(22, R.raw.a22, R.drawable.a22, "I Am On Vibrate"),
                    new Ringtone(23, R.raw.a23, R.drawable.a23, "I Get Text"),
                    new Ringtone(24, R.raw.a24, R.drawable.a24, "Its Your Mom"),
                    new Ringtone(25, R.raw.a25, R.drawable.a25, "Japanese Msg Tone"),
                    new Ringtone(26, R.raw.a26, R.drawable.a26, "Message From Dark Side"),
                    new Ringtone(27, R.raw.a27, R.drawable.a27, "Message From Girlfriend"),
                    new Ringtone(28, R.raw.a28, R.drawable.a28, "Messaagee"),
                    new Ringtone(29, R.raw.a29, R.drawable.a29, "Message From God"),
                    new Ringtone(30, R.raw.a30, R.drawable.a30, "No SMS"),
                    new Ringtone(31, R.raw.a31, R.drawable.a31, "Oh New Message"),
                    new Ringtone(32, R.raw.a32, R.drawable.a32, "Rap Message"),
                    new Ringtone(33, R.raw.a33, R.drawable.a33, "Read Your Message"),
                    new Ringtone(34, R.raw.a34, R.drawable.a34, "Scream SMS Sound"),
                    new Ringtone(35, R.raw.a35, R.drawable.a35, "Sending You SMS"),
                    new Ringtone(36, R.raw.a36, R.drawable.a36, "Silence Its Your Mom"),
                    new Ringtone(37, R.raw.a37, R.drawable.a37, "SMS Cute Sound"),
                    new Ringtone(38, R.raw.a38, R.drawable.a38, "SMS Funny Laugh"),
                    new Ringtone(39, R.raw.a39, R.drawable.a39, "SMS Police"),
                    new Ringtone(40, R.raw.a40, R.drawable.a40, "Sneezing Baby"),
                    new Ringtone(41, R.raw.a41, R.drawable.a41, "Soo Important"),
                    new Ringtone(42, R.raw.a42, R.drawable.a42, "Ss Text Message"),
                    new Ringtone(43, R.raw.a43, R.drawable.a43, "Taxi"),
                    new Ringtone(44, R.raw.a44, R.drawable.a44, "The Text Is Coming"),
                    new Ringtone(45, R.raw.a45, R.drawable.a45, "This Text Just For You"),
                    new Ringtone(46, R.raw.a46, R.drawable.a46, "Tiny Text Message"),
                    new Ringtone(47, R.raw.a47, R.drawable.a47, "Tweet Tweet SMS"),
                    new Ringtone(48, R.raw.a48, R.drawable.a48, "Whistle"),
                    new Ringtone(49, R.raw.a49, R.drawable.a49, "Woo Text Message"),
                    new Ringtone(50, R.raw.a50, R.drawable.a50, "You Have a Message"),
                    new Ringtone(51, R.raw.a51, R.drawable.a51, "Angry Woman SMS"),
                    new Ringtone(52, R.raw.a52, R.drawable.a52, "Incoming Message Scanning"),
                    new Ringtone(53, R.raw.a53, R.drawable.a53, "No Need To Run"),
                    new Ringtone(54, R.raw.a54, R.drawable.a54, "Rooster Rap"),
                    new Ringtone(55, R.raw.a55, R.drawable.a55, "Text Message"),
                    new Ringtone(56, R.raw.a56, R.drawable.a56, "Broke"),
                    new Ringtone(57, R.raw.a57, R.drawable.a57, "Bubbles"),
                    new Ringtone(58, R.raw.a58, R.drawable.a58, "Cartoon Effect"),
                    new Ringtone(59, R.raw.a59, R.drawable.a59, "Funny SMS Effect"),
                    new Ringtone(60, R.raw.a60, R.drawable.a60, "Hey"),
                    new Ringtone(61, R.raw.a61, R.drawable.a61, "Sending Message"),
                    new Ringtone(62, R.raw.a62, R.drawable.a62, "Tip Toe"),
                    new Ringtone(63, R.raw.a63, R.drawable.a3, "Coin"),
                    new Ringtone(64, R.raw.a64, R.drawable.a3, "Digital Laugh"),
                    new Ringtone(65, R.raw.a65, R.drawable.a5, "Funny Mix"),
                    new Ringtone(66, R.raw.a66, R.drawable.a6, "Hello"),
                    new Ringtone(67, R.raw.a67, R.drawable.a7, "Msg My Lord"),
                    new Ringtone(68, R.raw.a68, R.drawable.a8, "Opps Got a Text"),
                    new Ringtone(69, R.raw.a69, R.drawable.a9, "Woodpecker"),
                    new Ringtone(70, R.raw.a70, R.drawable.a10, "Crazy Man"),
                    new Ringtone(71, R.raw.a71, R.drawable.a11, "Funny"),
                    new Ringtone(72, R.raw.a72, R.drawable.a12, "Harmonica"),
                    new Ringtone(73, R.raw.a73, R.drawable.a13, "Uuuuuh"),
                    new Ringtone(74, R.raw.a74, R.drawable.a3, "It Is Your Text"),
                    new Ringtone(75, R.raw.a75, R.drawable.a4, "Lovely Message"),
                    new Ringtone(76, R.raw.a76, R.drawable.a5, "Short and Cute"),
                    new Ringtone(77, R.raw.a77, R.drawable.a6, "Haha"),
                    new Ringtone(78, R.raw.a78, R.drawable.a7, "Hello"),
                    new Ringtone(79, R.raw.a79, R.drawable.a8, "Scary Message"),
                    new Ringtone(80, R.raw.a80, R.drawable.a9, "Techno Message"),
                    new Ringtone(81, R.raw.a81, R.drawable.a10, "Scream"),
                    new Ringtone(82, R.raw.a82, R.drawable.a11, "Breaking Tune"),
                    new Ringtone(83, R.raw.a83, R.drawable.a12, "Rooster Calling"),
                    new Ringtone(84, R.raw.a84, R.drawable.a13, "Hello"),
                    new Ringtone(85, R.raw.a85, R.drawable.a16, "SMS"),
                    new Ringtone(86, R.raw.a86, R.drawable.a17, "Message Box"),
                    new Ringtone(87, R.raw.a87, R.drawable.a18, "Rock SMS"),
                    new Ringtone(88, R.raw.a88, R.drawable.a19, "Detective"),
                    new Ringtone(89, R.raw.a89, R.drawable.a20, "Cool Techno"),
                    new Ringtone(90, R.raw.a90, R.drawable.a21, "Gling Gling"),
                    new Ringtone(91, R.raw.a91, R.drawable.a22, "Pop Techno"),
                    new Ringtone(92, R.raw.a92, R.drawable.a23, "Sound Effect"),
                    new Ringtone(93, R.raw.a93, R.drawable.a24, "Ss Sms Techno"),
                    new Ringtone(94, R.raw.a94, R.drawable.a25, "Yohee"),
                    new Ringtone(95, R.raw.a95, R.drawable.a26, "You Have A Message"),
                    new Ringtone(96, R.raw.a96, R.drawable.a27, "Angry Text Message"),
                    new Ringtone(97, R.raw.a97, R.drawable.a28, "Got A Text"),
                    new Ringtone(98, R.raw.a98, R.drawable.a29, "Ding Dong"),
                    new Ringtone(99, R.raw.a99, R.drawable.a30, "Excuse Me Miss"),
                    new Ringtone(100, R.raw.a100, R.drawable.a31, "Broken Tone"),
                    new Ringtone(101, R.raw.a101, R.drawable.a32, "Greetings"),
                    new Ringtone(102, R.raw.a102, R.drawable.a33, "Mom Complains"),
                    new Ringtone(103, R.raw.a103, R.drawable.a34, "Ok Ok Man"),
                    new Ringtone(104, R.raw.a104, R.drawable.a35, "Answer Me"),
                    new Ringtone(105, R.raw.a105, R.drawable.a36, "OMG"),
                    new Ringtone(106, R.raw.a106, R.drawable.a37, "Text Message"),
                    new Ringtone(107, R.raw.a107, R.drawable.a38, "Fun Song"),
                    new Ringtone(108, R.raw.a108, R.drawable.a39, "Funny Song"),
                    new Ringtone(109, R.raw.a109, R.drawable.a40, "Talking Effect"),
                    new Ringtone(110, R.raw.a110, R.drawable.a41, "Telephone Song"),
                    new Ringtone(111, R.raw.a111, R.drawable.a42, "Detective", true),
                    new Ringtone(112, R.raw.a112, R.drawable.a43, "Rock Sms", true),
                    new Ringtone(113, R.raw.a113, R.drawable.a44, "Sms", true),
                    new Ringtone(114, R.raw.a114, R.drawable.a45, "Work Is Calling", true)
            };

            try {
                // One ContentValues is reused for every row and cleared at the end of each pass,
                // so no key carries over to the next row.
                ContentValues values = new ContentValues(RingtoneProviderMetaData.RingtoneTableMetaData.PROJECTION.length);

                // All rows are written in a single transaction, so they are committed together
                // when endTransaction runs after a successful loop.
                database.beginTransaction();
                for (Ringtone ringtone : initArray) {
                    values.put(RingtoneProviderMetaData.RingtoneTableMetaData._ID, ringtone.getId());
                    values.put(RingtoneProviderMetaData.RingtoneTableMetaData.RAW_ID, ringtone.getRingtoneId());
                    values.put(RingtoneProviderMetaData.RingtoneTableMetaData.IMAGE_ID, ringtone.getImageId());
                    values.put(RingtoneProviderMetaData.RingtoneTableMetaData.IS_SAVED, INIT_SAVED);
                    values.put(RingtoneProviderMetaData.RingtoneTableMetaData.NAME, ringtone.getTitle());
                    values.put(RingtoneProviderMetaData.RingtoneTableMetaData.IS_FAVORITE, INIT_FAVORITE);
                    // is_playing is never written here, so every seeded row starts with null in
                    // that column.
                    values.put(RingtoneProviderMetaData.RingtoneTableMetaData.IS_NEW, ringtone.isNew());
                    // SQLiteDatabase.insert returns -1 for a row that fails rather than throwing,
                    // so one bad row does not stop the loop.
                    database.insert(RingtoneProviderMetaData.RingtoneTableMetaData.TABLE_NAME, RingtoneProviderMetaData.RingtoneTableMetaData._ID, values);
                    if (ringtone.getId() == 1) {
                        Log.e("1111", ringtone.toString());
                    }
                    values.clear();
                }
                database.setTransactionSuccessful();
            } catch (SQLException e) {
                // If an SQLException escapes, setTransactionSuccessful is skipped and the finally
                // block rolls the seeding back.
                Log.e(TAG, "Cannot initialize the ringtones table.");
            } finally {
                database.endTransaction();
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG,
                    "Creating new tables: "
                            + RINGTONES_TABLE_CREATE);
            db.execSQL(RINGTONES_TABLE_CREATE);
            initTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG,
                    "Upgrading database from version " + oldVersion + " to "
                            + newVersion + ", which will destroy all old data");

            // Dropping and recreating the table resets every saved and favorite flag to the seeded
            // values.
            db.execSQL(DROP_RINGTONES_TABLE);
            onCreate(db);
        }
    }
}
