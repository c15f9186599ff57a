// Stand-in for the RH channel SDK's RhSwitchAccountListener: hears an account switch made in the channel's own screens.
package com.rhsdk.platform;

import com.rhsdk.RhToken;

public interface RhSwitchAccountListener {
    void onSuccess(RhToken rhToken);

    void onFailed(String errorMsg);

    void onCancel();
}
