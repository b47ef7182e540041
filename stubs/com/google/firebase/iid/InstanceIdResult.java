// Stand-in for Firebase Instance ID's result type (a push service, not rebuilt): holds the token.
package com.google.firebase.iid;

public interface InstanceIdResult {

    /**
     * Only the token here; Firebase's InstanceIdResult also has getId().
     */
    String getToken();
}
