/*
 * Callback contract for VPN state updates and a final completion signal.
 */
package unified.vpn.sdk;

import androidx.annotation.NonNull;

public interface ConnectionListener {
    void onStatus(@NonNull VpnState status);

    void onFinished();
}
