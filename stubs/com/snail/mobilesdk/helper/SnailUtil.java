// Stand-in for the Snail SDK's SnailUtil: asks the system for a permission through a small
// activity of its own and answers the listener with the user's choice.
package com.snail.mobilesdk.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.snail.mobilesdk.core.util.PermissionListener;

public class SnailUtil {
    private static PermissionListener pendingListener;

    public static void requestPermission(Activity activity, String permission, PermissionListener listener) {
        pendingListener = listener;
        activity.startActivity(new Intent(activity, PermissionActivity.class).putExtra("permission", permission));
    }

    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(new String[] { getIntent().getStringExtra("permission") }, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            finish();
            String permission = getIntent().getStringExtra("permission");
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingListener.onGranted(permission);
            } else {
                pendingListener.onDenied(permission);
            }
        }
    }
}
