/*
 * Immutable value holder: every field is final and set once by the constructor, and the getters
 * only read it back, so an instance never changes after construction.
 */
package com.fendanor.ringtones.ariafunnymessage;

/**
 * One built-in ringtone as seeded by RingtoneProvider: its row id, its R.raw sound, its
 * R.drawable image, its name and whether it is shown as new.
 */
public class Ringtone {
    /**
     * Row id, kept apart from ringtoneId, which holds the sound resource.
     */
    private final int id;
    private final int ringtoneId;
    private final int imageId;
    private final String title;
    private final boolean isNew;

    /**
     * Callers that omit the flag get a ringtone not marked new.
     */
    public Ringtone(int id, int ringtoneId, int imageId, String title) {
        this(id, ringtoneId, imageId, title, false);
    }

    public Ringtone(int id, int ringtoneId, int imageId, String title, boolean isNew) {
        this.id = id;
        this.ringtoneId = ringtoneId;
        this.imageId = imageId;
        this.title = title;
        this.isNew = isNew;
    }

    public int getId() {
        return id;
    }

    public int getRingtoneId() {
        return ringtoneId;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNew() {
        return isNew;
    }
}
