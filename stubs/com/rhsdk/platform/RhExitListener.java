// Stand-in for the RH channel SDK's RhExitListener: the answer to RhPlatform.exit.
package com.rhsdk.platform;

public interface RhExitListener {
    void onSuccess();

    void onFailed(String errorMsg);
}
