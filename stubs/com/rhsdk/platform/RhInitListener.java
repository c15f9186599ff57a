// Stand-in for the RH channel SDK's RhInitListener: the answer to RhPlatform.init.
package com.rhsdk.platform;

public interface RhInitListener {
    void onSuccess();

    void onFailed(String errorMsg);
}
