package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/** Stand-in for the VPN SDK's connection attempt id (the SDK is not served): an id and its time. */
public class ConnectionAttemptId implements Parcelable {
    @NonNull
    public static final Creator<ConnectionAttemptId> CREATOR = new Creator<ConnectionAttemptId>() {
        @Override
        public ConnectionAttemptId createFromParcel(Parcel in) {
            return new ConnectionAttemptId(in.readString(), in.readLong());
        }

        @Override
        public ConnectionAttemptId[] newArray(int size) {
            return new ConnectionAttemptId[size];
        }
    };

    @NonNull
    public final String id;
    public final long time;

    public ConnectionAttemptId(@NonNull String id, long time) {
        this.id = id;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(time);
    }
}
