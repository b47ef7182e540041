package unified.vpn.sdk;

/**
 * Stand-in for the VPN SDK's transport-switch mode (not served), handed to
 * {@link VpnClient#setTransportConfigs} with the transport configs.
 */
public enum t3_2 {
    a
}
