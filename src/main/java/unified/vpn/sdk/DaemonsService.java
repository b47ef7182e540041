/*
 * Binder IPC contract for a single call, execute(action, Bundle, callback), with a client and a
 * server side that must agree on the descriptor, the transaction code and the parcel layout. A
 * caller gets an instance from Stub.asInterface, which returns the local Stub when one is
 * registered in this process and otherwise wraps the IBinder in a Proxy. Proxy.execute writes the
 * arguments into a Parcel and sends them through transact. Stub.onTransact reads them back in the
 * same order and calls the subclass's execute. A process-wide default implementation, stored in a
 * static field of Proxy, handles calls that transact reports as not handled.
 */
package unified.vpn.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every implementation must also supply asBinder from IInterface, which is how the object travels
 * across processes.
 */
public interface DaemonsService extends IInterface {
    /**
     * Default implementation for IDaemonsService. Override the necessary methods and pass the binder
     * to clients
     */
    class DefaultImpl implements DaemonsService {
        /**
         * Does nothing and never throws, so a call through this default is silently dropped.
         */
        @Override
        public void execute(int action, Bundle params, DaemonsCallback callback) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // With no binder, this object cannot be passed to another process.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements DaemonsService {
        /**
         * Both sides must use the same descriptor: the proxy, the constructor, asInterface and
         * onTransact all use this one.
         */
        public static final String DESCRIPTOR = "unified.vpn.sdk.IDaemonsService";
        /**
         * The proxy and onTransact both use this transaction code.
         */
        public static final int TRANSACTION_execute = 1;

        public static class Proxy implements DaemonsService {
            /**
             * Shared by every Proxy and set at most once through Stub.setDefaultImpl.
             */
            public static DaemonsService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void execute(int action, Bundle params, DaemonsCallback callback) throws RemoteException {
                // Both parcels come from the platform pool and are returned to it in the finally
                // block, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(action);
                    // The int flag 1 or 0 tells the receiver whether a Bundle follows, so a null
                    // params stays null on the far side.
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    IBinder callbackBinder = null;
                    if (callback != null) {
                        callbackBinder = callback.asBinder();
                    }
                    // A null callback is written as a null binder, which the receiver gets back as
                    // null.
                    data.writeStrongBinder(callbackBinder);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default is set, the call runs locally with the original
                    // arguments instead.
                    if (!this.mRemote.transact(TRANSACTION_execute, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().execute(action, params, callback);
                    } else {
                        // Rethrows any exception the remote side wrote into the reply, so remote
                        // failures reach the caller.
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface can
            // find it and skip the Proxy within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an unified.vpn.sdk.DaemonsService interface,
         * generating a proxy if needed.
         */
        public static DaemonsService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iin = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process, or a local interface of another type, gets a Proxy.
            // Each such call creates a new Proxy.
            if (iin == null || !(iin instanceof DaemonsService)) {
                return new Proxy(iBinder);
            }
            return (DaemonsService) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static DaemonsService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A second call throws even when its argument is null. A first call with null returns
         * false and leaves the default unset.
         */
        public static boolean setDefaultImpl(DaemonsService iDaemonsService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iDaemonsService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iDaemonsService;
                return true;
            }
        }

        @Override
        public boolean onTransact(int transactCode, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle;
            if (transactCode == TRANSACTION_execute) {
                // Rejects a parcel whose interface token does not match, before any argument is
                // read.
                data.enforceInterface(DESCRIPTOR);
                int action = data.readInt();
                // Reads the fields in the order Proxy.execute wrote them: action, presence flag,
                // optional Bundle, callback binder.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                execute(action, bundle, DaemonsCallback.Stub.asInterface(data.readStrongBinder()));
                // Written only after execute returns normally. An exception thrown by execute
                // propagates from onTransact instead.
                reply.writeNoException();
                return true;
            } else if (transactCode != INTERFACE_TRANSACTION) {
                return super.onTransact(transactCode, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    void execute(int action, Bundle bundle, DaemonsCallback callback) throws RemoteException;
}
