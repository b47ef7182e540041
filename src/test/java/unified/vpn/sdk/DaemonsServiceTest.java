/*
 * Checks the DaemonsService binder interface both ways. A call made through the proxy is written
 * into a Parcel, sent as a transaction and read back by the stub, and a binder that does not
 * handle the call falls back to a statically installed default implementation. Recorder keeps the
 * last arguments so each test can compare what arrived.
 */
package unified.vpn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaemonsServiceTest {

    static class Recorder extends DaemonsService.Stub {
        int action;
        Bundle params;
        DaemonsCallback callback;

        @Override
        public void execute(int action, Bundle params, DaemonsCallback callback) {
            this.action = action;
            this.params = params;
            this.callback = callback;
        }
    }

    @Test
    public void executeCrossesTheBinderThroughTheProxy() throws Exception {
        Recorder service = new Recorder();
        // A binder of another process: no local interface, its transactions reach the service.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes raw transactions to the recorder's onTransact, so the arguments must
                // cross as parcelled data, not as a shared object.
                return service.onTransact(code, data, reply, flags);
            }
        };
        DaemonsService proxy = DaemonsService.Stub.asInterface(remote);
        // The binder offers no local interface, so asInterface wraps it in the Proxy instead of
        // returning a stub.
        assertTrue(proxy instanceof DaemonsService.Stub.Proxy);

        Bundle params = new Bundle();
        params.putString("key", "value");
        DaemonsCallback callback = new DaemonsCallback.Stub() {
        };
        proxy.execute(3, params, callback);
        assertEquals(3, service.action);
        assertEquals("value", service.params.getString("key"));
        // Within one process the callback's binder is read back as the same local stub, hence the
        // same object.
        assertSame(callback, service.callback);

        proxy.execute(4, null, null);
        assertEquals(4, service.action);
        // A null bundle and a null callback arrive as null.
        assertNull(service.params);
        assertNull(service.callback);
    }

    @Test
    public void theDefaultImplementationRunsWhenTheRemoteDoesNotHandleTheCall() throws Exception {
        Recorder fallback = new Recorder();
        // Returns false for null and true when it installs one; a second install throws
        // IllegalStateException, and the installed default stays for the rest of the process.
        assertFalse(DaemonsService.Stub.setDefaultImpl(null));
        assertTrue(DaemonsService.Stub.setDefaultImpl(fallback));
        assertThrows(IllegalStateException.class, () -> DaemonsService.Stub.setDefaultImpl(new Recorder()));

        // A plain Binder's onTransact does not know the transaction code, so the proxy runs the
        // default implementation.
        DaemonsService.Stub.asInterface(new Binder()).execute(7, new Bundle(), null);
        assertEquals(7, fallback.action);
    }
}
