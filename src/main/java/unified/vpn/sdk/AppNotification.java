/*
 * Describes a notification as a title, subtitle, type, icon and closable flag, plus an optional
 * title-and-message pair for each connection state (connecting, connected, disconnecting, error,
 * idle), and carries it between processes as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, and each StateNotification is
 * nested inside with its own writer and reader. Title, type, timestamp, icon and closable are
 * fixed once built, while subtitle, status and the five state entries are public and can be set
 * later.
 */
package unified.vpn.sdk;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class AppNotification implements Parcelable {

    /**
     * Starting value of status for directly built instances; the Parcel constructor overwrites it
     * with the status that was written.
     */
    public static final int DEFAULT_STATE = 0;

    @Nullable
    public final String title;
    @NonNull
    public final String type;
    @Nullable
    public String subtitle;
    public final boolean closable;
    /**
     * Milliseconds from System.currentTimeMillis when built directly, then carried unchanged
     * through a parcel round trip, so the creation time survives.
     */
    public final long timestamp;
    @Nullable
    public final Bitmap icon;

    /**
     * Any of the five state entries may stay null; writeParcelable writes a null entry and
     * readParcelable reads it back as null.
     */
    @Nullable
    public StateNotification connectingState;
    @Nullable
    public StateNotification connectedState;
    @Nullable
    public StateNotification disconnectingState;
    @Nullable
    public StateNotification errorState;
    @Nullable
    public StateNotification idleState;

    public int status = DEFAULT_STATE;

    /**
     * Builds a notification that cannot be closed and has no icon, stamped with the current time,
     * with only the connecting state filled in; subtitle, status and the other states keep their
     * defaults unless assigned afterwards.
     */
    @VisibleForTesting
    public AppNotification(@Nullable String title,
                           @NonNull String type,
                           @Nullable StateNotification connecting) {
        this.title = title;
        this.closable = false;
        this.icon = null;
        this.timestamp = System.currentTimeMillis();

        this.type = type;
        this.connectingState = connecting;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public StateNotification getIdleState() {
        return idleState;
    }

    @Nullable
    public StateNotification getDisconnectingState() {
        return disconnectingState;
    }

    @Nullable
    public StateNotification getErrorState() {
        return errorState;
    }

    @Nullable
    public Bitmap getIcon() {
        return icon;
    }

    @Nullable
    public StateNotification getConnectingState() {
        return connectingState;
    }

    @Nullable
    public StateNotification getConnectedState() {
        return connectedState;
    }

    public int getStatus() {
        return status;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public boolean isClosable() {
        return closable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The field order is the wire format: timestamp, title, icon, closable, status, type, then
        // the connecting, connected, disconnecting, error and idle states, and subtitle last.
        // Adding or moving a field needs the same change in the Parcel constructor.
        dest.writeLong(this.timestamp);
        dest.writeString(this.title);
        dest.writeParcelable(this.icon, flags);
        // closable is sent as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (closable ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(this.type);
        dest.writeParcelable(this.connectingState, flags);
        dest.writeParcelable(this.connectedState, flags);
        dest.writeParcelable(this.disconnectingState, flags);
        dest.writeParcelable(this.errorState, flags);
        dest.writeParcelable(this.idleState, flags);
        dest.writeString(this.subtitle);
    }

    public AppNotification(@NonNull Parcel in) {
        timestamp = in.readLong();
        title = in.readString();
        icon = in.readParcelable(Bitmap.class.getClassLoader());
        closable = in.readByte() != 0;
        status = in.readInt();

        type = in.readString();
        connectingState = in.readParcelable(StateNotification.class.getClassLoader());
        connectedState = in.readParcelable(StateNotification.class.getClassLoader());
        disconnectingState = in.readParcelable(StateNotification.class.getClassLoader());
        errorState = in.readParcelable(StateNotification.class.getClassLoader());
        idleState = in.readParcelable(StateNotification.class.getClassLoader());
        subtitle = in.readString();
    }

    public static final Creator<AppNotification> CREATOR = new Creator<AppNotification>() {
        @Override
        public AppNotification createFromParcel(Parcel in) {
            return new AppNotification(in);
        }

        @Override
        public AppNotification[] newArray(int size) {
            return new AppNotification[size];
        }
    };

    /**
     * Pairs a title with a message for one connection state; the title is written first and read
     * back first.
     */
    public static class StateNotification implements Parcelable {
        @NonNull
        public final String title;
        @NonNull
        public final String message;


        @VisibleForTesting
        public StateNotification(@NonNull String title, @NonNull String message) {
            this.title = title;
            this.message = message;
        }

        @NonNull
        public String getMessage() {
            return message;
        }

        @NonNull
        public String getTitle() {
            return title;
        }

        @NonNull
        @Override
        public String toString() {
            return "StateNotification{" +
                    "title='" + title + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.message);
        }

        @NonNull
        public static final Creator<StateNotification> CREATOR = new Creator<StateNotification>() {
            @Override
            public StateNotification createFromParcel(Parcel source) {
                return new StateNotification(source);
            }

            @Override
            public StateNotification[] newArray(int size) {
                return new StateNotification[size];
            }
        };

        public StateNotification(@NonNull Parcel in) {
            title = in.readString();
            message = in.readString();
        }
    }
}
