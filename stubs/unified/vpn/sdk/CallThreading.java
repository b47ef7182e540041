package unified.vpn.sdk;

/** Stand-in for the VPN SDK's call threading (the SDK is not served). */
public final class CallThreading {

    private CallThreading() {
    }

    /** The thread a service call runs on. */
    public enum ThreadType {
        BINDER, BACKGROUND, UI
    }
}
