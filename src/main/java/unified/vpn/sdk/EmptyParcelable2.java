/*
 * Parcelable that carries no data: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so each unparcel yields a fresh, stateless instance.
 */
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class EmptyParcelable2 implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<EmptyParcelable2> CREATOR = new Parcelable.Creator<EmptyParcelable2>() {
        @NonNull
        @Override
        public EmptyParcelable2 createFromParcel(@NonNull Parcel source) {
            return new EmptyParcelable2(source);
        }

        @NonNull
        @Override
        public EmptyParcelable2[] newArray(int size) {
            return new EmptyParcelable2[size];
        }
    };

    /**
     * Reading nothing keeps the parcel's position where it was, matching the empty write.
     */
    public EmptyParcelable2(@NonNull Parcel parcel) {
    }

    public EmptyParcelable2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }
}
