/*
 * Drives the ringtone content provider only through the application's ContentResolver under
 * Robolectric, so every call passes through the provider's URI matching as an app's call would.
 * Each test starts from the seeded table of 114 rows with ids 1 to 114, where 111 to 114 are the
 * four marked new, and the counts asserted below are traced from that seed. The query helper
 * always asks for PROJECTION sorted by _ID ascending, so moveToFirst lands on the lowest id and
 * moveToLast on the highest.
 */
package com.fendanor.ringtones.ariafunnymessage.dao;

import static com.fendanor.ringtones.ariafunnymessage.dao.RingtoneProviderMetaData.RingtoneTableMetaData.*;
import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.fendanor.ringtones.ariafunnymessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Each operation of the provider, reached as an app reaches it: through the application's resolver. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * With no selection arguments the varargs array arrives empty rather than null, and the
     * provider has to accept that together with a null selection.
     */
    private Cursor query(Uri uri, String selection, String... args) {
        return resolver.query(uri, PROJECTION, selection, args, _ID);
    }

    /**
     * Takes alternating keys and values; every value is stored as its String.valueOf text, and an
     * odd number of arguments makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return values;
    }

    @Test
    public void startCreatesProviderThatServesTheSeededRows() {
        try (Cursor c = resolver.query(CONTENT_URI, null, null, null, null)) {
            assertEquals(114, c.getCount());
        }
    }

    @Test
    public void seedFillsAuraDbVersion82() {
        try (Cursor c = query(CONTENT_URI, _ID + "=?", "107")) {
            assertTrue(c.moveToFirst());
            assertEquals(R.raw.a107, c.getInt(RAW_ID_COLUMN_INDEX));
            assertEquals(R.drawable.a38, c.getInt(IMAGE_ID_COLUMN_INDEX));
            assertEquals("Fun Song", c.getString(NAME_COLUMN_INDEX));
            // Saved and favorite are seeded as 0, while the playing column is left null.
            assertEquals(0, c.getInt(IS_SAVED_COLUMN_INDEX));
            assertEquals(0, c.getInt(IS_FAVORITE_COLUMN_INDEX));
            assertTrue(c.isNull(IS_PLAYING_COLUMN_INDEX));
            assertEquals(0, c.getInt(IS_NEW_COLUMN_INDEX));
        }
        try (Cursor c = query(CONTENT_URI, IS_NEW + "=1")) {
            assertEquals(4, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals(111, c.getInt(ID_COLUMN_INDEX));
        }
        // The query above has already opened the database, so the file exists here, and its
        // version must be 82.
        File db = RuntimeEnvironment.getApplication().getDatabasePath("aura.db");
        try (SQLiteDatabase opened = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(82, opened.getVersion());
        }
    }

    @Test
    public void listTakesSelectionArgumentsAndSortOrder() {
        // Both placeholders bind in order: new rows with id above 112 leave 113 and 114, and DESC
        // puts 114 first.
        try (Cursor c = resolver.query(CONTENT_URI, PROJECTION, IS_NEW + "=? AND " + _ID + ">?",
                new String[]{"1", "112"}, _ID + " DESC")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals(114, c.getInt(ID_COLUMN_INDEX));
            assertEquals("Work Is Calling", c.getString(NAME_COLUMN_INDEX));
        }
        try (Cursor empty = query(CONTENT_URI, _ID + "=?", "999")) {
            assertNotNull(empty);
            assertEquals(0, empty.getCount());
        }
    }

    @Test
    public void itemUriGivesOneRingtone() {
        // The id is the last path segment, and the null selection leaves only that id to filter
        // on.
        try (Cursor c = query(Uri.withAppendedPath(CONTENT_URI, "5"), null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Broking Glass", c.getString(NAME_COLUMN_INDEX));
        }
    }

    @Test
    public void filterMatchesNamePrefixAndEscapesQuote() {
        // A prefix match on the name: three seeded names begin with Cute.
        try (Cursor c = query(Uri.withAppendedPath(CONTENT_FILTER_URI, "Cute"), null)) {
            assertEquals(3, c.getCount());
        }
        resolver.insert(CONTENT_URI, values(_ID, 200, NAME, "Mom's Tone"));
        // Passed through raw, the trailing quote would end an SQL string literal, so the provider
        // has to escape it for the match to find row 200.
        try (Cursor c = query(Uri.withAppendedPath(CONTENT_FILTER_URI, "Mom'"), null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(200, c.getInt(ID_COLUMN_INDEX));
        }
    }

    @Test
    public void insertNeedsANewCallerGivenId() {
        // The row id comes from the caller's _ID value and the returned URI appends it; 115 is the
        // first id past the seed.
        Uri uri = resolver.insert(CONTENT_URI, values(_ID, 115, NAME, "Added"));
        assertEquals(Uri.withAppendedPath(CONTENT_URI, "115"), uri);
        try (Cursor c = query(uri, null)) {
            c.moveToFirst();
            assertEquals("Added", c.getString(NAME_COLUMN_INDEX));
        }
        // Both a missing _ID and a reused one (1 is seeded) fail with SQLException instead of
        // returning null.
        assertThrows(SQLException.class, () -> resolver.insert(CONTENT_URI, values(NAME, "No id")));
        assertThrows(SQLException.class, () -> resolver.insert(CONTENT_URI, values(_ID, 1, NAME, "Twice")));
    }

    @Test
    public void updateByIdNarrowsAndOnCollectionTakesSelection() {
        Uri three = Uri.withAppendedPath(CONTENT_URI, "3");
        // Row 3 is not new, so its id ANDed with IS_NEW=1 matches nothing.
        assertEquals(0, resolver.update(three, values(IS_FAVORITE, 1), IS_NEW + "=?", new String[]{"1"}));
        // Expecting 1 requires the caller's selection to be grouped before the id condition is
        // ANDed on; ungrouped, OR 1=1 would reach all 114 rows.
        assertEquals(1, resolver.update(three, values(IS_FAVORITE, 1), IS_NEW + "=0 OR 1=1", null));
        assertEquals(1, resolver.update(three, values(IS_SAVED, 1), null, null));
        assertEquals(4, resolver.update(CONTENT_URI, values(IS_SAVED, 1), IS_NEW + "=?", new String[]{"1"}));
        // Row 3 plus the four new rows gives 5.
        try (Cursor c = query(CONTENT_URI, IS_FAVORITE + "=1 OR " + IS_SAVED + "=1")) {
            assertEquals(5, c.getCount());
        }
    }

    @Test
    public void deleteByIdNarrowsAndOnCollectionTakesSelection() {
        Uri three = Uri.withAppendedPath(CONTENT_URI, "3");
        assertEquals(0, resolver.delete(three, IS_NEW + "=?", new String[]{"1"}));
        // Grouping the selection again keeps the OR 1=1 confined to row 3.
        assertEquals(1, resolver.delete(three, IS_NEW + "=0 OR 1=1", null));
        assertEquals(1, resolver.delete(Uri.withAppendedPath(CONTENT_URI, "4"), null, null));
        assertEquals(4, resolver.delete(CONTENT_URI, IS_NEW + "=?", new String[]{"1"}));
        try (Cursor c = query(CONTENT_URI, null)) {
            // 114 minus rows 3 and 4 minus the four new rows leaves 108.
            assertEquals(108, c.getCount());
        }
    }

    @Test
    public void typesOfTheThreeShapes() {
        assertEquals(CONTENT_TYPE, resolver.getType(CONTENT_URI));
        // A filter URI answers with the collection type because it can return many rows.
        assertEquals(CONTENT_TYPE, resolver.getType(Uri.withAppendedPath(CONTENT_FILTER_URI, "a")));
        assertEquals(CONTENT_ITEM_TYPE, resolver.getType(Uri.withAppendedPath(CONTENT_URI, "7")));
    }

    @Test
    public void unknownUrisThrow() {
        Uri other = Uri.parse("content://" + RingtoneProviderMetaData.AUTHORITY + "/other");
        Uri filter = Uri.withAppendedPath(CONTENT_FILTER_URI, "a");
        assertThrows(IllegalArgumentException.class, () -> query(other, null));
        // The filter path with no term after it matches no pattern and is rejected.
        assertThrows(IllegalArgumentException.class, () -> query(CONTENT_FILTER_URI, null));
        // Insert accepts only the collection URI: item and filter URIs throw even with an unused
        // id.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.insert(Uri.withAppendedPath(CONTENT_URI, "1"), values(_ID, 300)));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(filter, values(_ID, 300)));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(filter, values(IS_SAVED, 1), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(filter, null, null));
    }

    @Test
    public void olderDatabaseIsDroppedAndReseeded() {
        File path = RuntimeEnvironment.getApplication().getDatabasePath("aura.db");
        // Writing the file here works only because the database is first opened by the query
        // below; version 81 is one below the current 82.
        path.getParentFile().mkdirs();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null)) {
            old.execSQL("CREATE TABLE ringtones (_id INTEGER PRIMARY KEY, name TEXT)");
            old.execSQL("INSERT INTO ringtones VALUES (500, 'Old')");
            old.setVersion(81);
        }
        // Row 500 would sort last if it survived, so finding a114 last shows the old table was
        // dropped and reseeded, not migrated.
        try (Cursor c = query(CONTENT_URI, null)) {
            assertEquals(114, c.getCount());
            c.moveToLast();
            assertEquals(R.raw.a114, c.getInt(RAW_ID_COLUMN_INDEX));
        }
    }

    @Test
    public void queryCursorHearsChangesUnderItsUri() {
        int[] changes = {0};
        try (Cursor c = query(CONTENT_URI, null)) {
            // With a null Handler, onChange runs on the notifying thread, so all three counts are
            // in before the assert.
            c.registerContentObserver(new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                    changes[0]++;
                }
            });
            // Insert, update and delete each notify a URI at or under CONTENT_URI, which the
            // cursor hears, giving one change per operation.
            resolver.insert(CONTENT_URI, values(_ID, 115));
            resolver.update(Uri.withAppendedPath(CONTENT_URI, "115"), values(IS_SAVED, 1), null, null);
            resolver.delete(Uri.withAppendedPath(CONTENT_URI, "115"), null, null);
        }
        assertEquals(3, changes[0]);
    }
}
