package unified.vpn.sdk;

/**
 * Stand-in for the VPN SDK's transport config (not served): one transport the client may use.
 * MainApp.initVpn lists them for {@link VpnClient#setTransportConfigs}.
 */
public class TransportConfig {
}
