// Stand-in for the RH channel SDK's RhSDK: holds the signed-in token, null when signed out.
package com.rhsdk;

public class RhSDK {
    private static final RhSDK instance = new RhSDK();
    private RhToken token;

    public static RhSDK getInstance() {
        return instance;
    }

    public RhToken getToken() {
        return token;
    }

    public void setToken(RhToken token) {
        this.token = token;
    }
}
