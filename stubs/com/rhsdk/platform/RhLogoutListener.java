// Stand-in for the RH channel SDK's RhLogoutListener: the answer to RhPlatform.logout.
package com.rhsdk.platform;

public interface RhLogoutListener {
    void onSuccess();

    void onFailed(String errorMsg);
}
