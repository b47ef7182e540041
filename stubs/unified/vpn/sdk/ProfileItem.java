package unified.vpn.sdk;

/** Stand-in for the VPN SDK's profile item (the SDK is not served): a plain value with no fields of its own. */
public class ProfileItem {
}
