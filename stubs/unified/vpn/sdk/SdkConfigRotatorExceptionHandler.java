package unified.vpn.sdk;

/** Stand-in for the VPN SDK's sdk config rotator exception handler (the SDK is not served): holds what it is given. */
public class SdkConfigRotatorExceptionHandler {
    public final int attempts;

    public SdkConfigRotatorExceptionHandler(int attempts) {
        this.attempts = attempts;
    }
}
