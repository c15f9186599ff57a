// Stand-in for the Snail SDK's PermissionListener: the answer to SnailUtil.requestPermission.
package com.snail.mobilesdk.core.util;

public interface PermissionListener {
    void onGranted(String permission);

    void onDenied(String permission);
}
