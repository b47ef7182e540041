package unified.vpn.sdk;

/** Stand-in for the VPN SDK's default component factory (the SDK is not served): a plain part with no state. */
public class DefaultComponentFactory implements ComponentFactory {
}
