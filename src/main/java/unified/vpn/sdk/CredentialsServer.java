/*
 * Holds one server entry (name, address, port and country), filled from JSON through the Gson
 * field names and passed between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same field order: name, address, port, country. If one order changes
 * without the other, every later field is read as the wrong value.
 */
package unified.vpn.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

/**
 * Server that can be connected to.
 */
public class CredentialsServer implements Parcelable {
    /**
     * Rebuilds instances through the parcel constructor; newArray returns an array of the
     * requested size whose slots are all null.
     */
    @NonNull
    public static final Creator<CredentialsServer> CREATOR = new Creator<CredentialsServer>() {
        @NonNull
        @Override
        public CredentialsServer createFromParcel(
                @NonNull Parcel in
        ) {
            return new CredentialsServer(in);
        }

        @NonNull
        @Override
        public CredentialsServer[] newArray(int size) {
            return new CredentialsServer[size];
        }
    };

    @SerializedName("name")
    @Nullable
    private String name;

    /**
     * Starts as an empty string, so an instance built by the no-arg constructor, or by Gson from
     * JSON without an address, still returns a non-null value from getAddress.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    @SerializedName("address")
    private String address = "";
    @SerializedName("port")
    private int port;

    @SerializedName("country")
    @Nullable
    private String country;

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public CredentialsServer(
            @NonNull Parcel in
    ) {
        name = in.readString();
        address = in.readString();
        port = in.readInt();
        country = in.readString();
    }

    @VisibleForTesting
    public CredentialsServer(
            @NonNull String address,
            int port
    ) {
        this.address = address;
        this.port = port;
    }

    public CredentialsServer() {
    }

    /**
     * @return Address of server.
     */
    @NonNull
    public String getAddress() {
        return address;
    }

    /**
     * @return Country of server.
     */
    @Nullable
    public String getCountry() {
        return country;
    }

    /**
     * @return Server name
     */
    @Nullable
    public String getName() {
        return name;
    }

    /**
     * @return Server port
     */
    public int getPort() {
        return port;
    }

    /**
     * Prints all four fields; a null name or country shows as the text null.
     */
    @NonNull
    @Override
    public String toString() {
        return "CredentialsServer{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", port=" + port +
                ", country='" + country + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(
            @NonNull Parcel dest,
            int flags
    ) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(port);
        dest.writeString(country);
    }
}
