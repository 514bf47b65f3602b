/*
 * Immutable agenda entry of five strings that can be written to and rebuilt from a Parcel. The
 * parcel constructor reads the fields in the exact order writeToParcel writes them: title,
 * description, image, timeStart, timeEnd. Adding or reordering a field therefore means changing
 * both places together. Any field may be null, because Parcel's writeString and readString carry
 * null through.
 */
package com.welreto.conferenceapp.view.agenda.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AgendaItem implements Parcelable {

    /**
     * Android finds this static CREATOR field by name to rebuild instances. newArray lets it build
     * typed AgendaItem[] arrays.
     */
    public static final Creator<AgendaItem> CREATOR = new Creator<AgendaItem>() {
        @Override
        public AgendaItem createFromParcel(Parcel p) {
            return new AgendaItem(p);
        }

        @Override
        public AgendaItem[] newArray(int size) {
            return new AgendaItem[size];
        }
    };

    private final String title;

    private final String description;

    private final String image;

    private final String timeStart;

    private final String timeEnd;

    public AgendaItem(String title, String description, String image, String timeStart, String timeEnd) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    protected AgendaItem(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.timeStart = in.readString();
        this.timeEnd = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    @Override
    public int describeContents() {
        // Zero flags, because the item holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(image);
        parcel.writeString(timeStart);
        parcel.writeString(timeEnd);
    }
}
