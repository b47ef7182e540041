/*
 * Represents a listed media file by its path string plus a mutable selection flag, and can be sent
 * in a Parcel; isSelected, isChecked and setChecked all read or write the same selected field.
 */
package app.download.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media file listed for the user, by its path or content URI string, with its selection mark.
 */
public class MediaItem implements Parcelable {
    private final String path;
    public boolean selected;

    public MediaItem(String path) {
        this.path = path;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: the path string, then one byte
     * for the flag.
     */
    protected MediaItem(Parcel in) {
        path = in.readString();
        // Any nonzero byte reads as selected.
        selected = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
