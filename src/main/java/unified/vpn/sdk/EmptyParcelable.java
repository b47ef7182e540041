/*
 * A Parcelable that carries no data: writeToParcel writes nothing and the parcel constructor reads
 * nothing. UnifiedVpnManager posts one on its event bus as a bare signal after a status
 * subscription finishes.
 */
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class EmptyParcelable implements Parcelable {
    @NonNull
    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
        @NonNull
        @Override
        public EmptyParcelable createFromParcel(
                @NonNull Parcel in
        ) {
            return new EmptyParcelable(in);
        }

        @NonNull
        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };

    public EmptyParcelable(
            @NonNull Parcel in
    ) {
    }

    public EmptyParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(
            @NonNull Parcel dest,
            int flags
    ) {
    }
}
