// Stand-in for the RH channel SDK's RhToken: the signed-in account.
package com.rhsdk;

public class RhToken {
    private final String token;
    private final long rhSdkUid;
    private final String username;

    public RhToken(String token, long rhSdkUid, String username) {
        this.token = token;
        this.rhSdkUid = rhSdkUid;
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public long getRhSdkUid() {
        return rhSdkUid;
    }

    public String getUsername() {
        return username;
    }
}
