/*
 * Holds the constants shared by the ringtone provider and its callers: the authority, the content
 * URIs, the MIME types, the column names and fixed projections. Each COLUMN_INDEX constant gives a
 * column's position in PROJECTION. Reading a cursor by these indexes is only valid when it was
 * queried with PROJECTION.
 */
package com.fendanor.ringtones.ariafunnymessage.dao;

import android.net.Uri;
import android.provider.BaseColumns;

public final class RingtoneProviderMetaData {
    public static final String AUTHORITY = "com.fendanor.ringtones.ariafunnymessage.provider.ringtone";

    private RingtoneProviderMetaData() {
    }

    /**
     * BaseColumns supplies _ID, which the provider uses as the table's primary key.
     */
    public static final class RingtoneTableMetaData implements BaseColumns {

        private RingtoneTableMetaData() {
        }

        public static final String TABLE_NAME = "ringtones";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/" + TABLE_NAME);

        /**
         * Callers append a name prefix as one more path segment; without it the provider rejects
         * the URI.
         */
        public static final Uri CONTENT_FILTER_URI = Uri.parse("content://"
                + AUTHORITY + "/" + TABLE_NAME + "/filter");

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.aura.ringtone";

        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.aura.ringtone";

        public static final String RAW_ID = "raw_id";
        public static final String IMAGE_ID = "image_id";
        public static final String IS_SAVED = "is_saved";
        public static final String NAME = "name";
        public static final String IS_FAVORITE = "is_favorite";
        public static final String IS_PLAYING = "is_playing";
        public static final String IS_NEW = "is_new";

        /**
         * The order here fixes the *_COLUMN_INDEX values below, so any reordering must change both
         * together.
         */
        public static final String[] PROJECTION = {
                _ID,
                RAW_ID,
                IMAGE_ID,
                IS_SAVED,
                NAME,
                IS_FAVORITE,
                IS_PLAYING,
                IS_NEW
        };

        /**
         * Two-column projections for reading one flag alongside its row ID.
         */
        public static final String[] FAVORITE_PROJECTION = {
                _ID,
                IS_FAVORITE
        };

        public static final String[] PLAYING_PROJECTION = {
                _ID,
                IS_PLAYING
        };

        public static final int ID_COLUMN_INDEX = 0;
        public static final int RAW_ID_COLUMN_INDEX = 1;
        public static final int IMAGE_ID_COLUMN_INDEX = 2;
        public static final int IS_SAVED_COLUMN_INDEX = 3;
        public static final int NAME_COLUMN_INDEX = 4;
        public static final int IS_FAVORITE_COLUMN_INDEX = 5;
        public static final int IS_PLAYING_COLUMN_INDEX = 6;
        public static final int IS_NEW_COLUMN_INDEX = 7;
    }
}
