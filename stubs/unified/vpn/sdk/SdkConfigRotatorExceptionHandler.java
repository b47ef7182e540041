package unified.vpn.sdk;

/** Stand-in for the VPN SDK's sdk config rotator exception handler (the SDK is not served): keeps nothing it is given. */
public class SdkConfigRotatorExceptionHandler {
    public SdkConfigRotatorExceptionHandler(int attempts) {
    }
}
