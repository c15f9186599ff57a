// Stand-in for the RH channel SDK's RhLoginListener: the answer to RhPlatform.login.
package com.rhsdk.platform;

import com.rhsdk.RhToken;

public interface RhLoginListener {
    void onSuccess(RhToken rhToken);

    void onFailed(String errorMsg);

    void onCancel();
}
