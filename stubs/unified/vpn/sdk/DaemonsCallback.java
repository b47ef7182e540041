package unified.vpn.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the VPN SDK's Binder callback of {@link DaemonsService} (the SDK is not served). */
public interface DaemonsCallback extends IInterface {

    abstract class Stub extends Binder implements DaemonsCallback {
        public static final String DESCRIPTOR = "unified.vpn.sdk.IDaemonsCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local callback within the process, a proxy of the binder across processes. */
        public static DaemonsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DaemonsCallback) {
                return (DaemonsCallback) local;
            }
            return () -> binder;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
