/*
 * Starts a camera-based QR scan and asks for camera permission first when it is missing. scan
 * stores the listener in a public static field, then opens CaptureActivity either directly or once
 * SnailUtil reports the permission granted. A denial reports onCanceled instead. The listener
 * travels through the shared static field rather than the Intent, and each call to scan overwrites
 * it.
 */
package com.tortetro.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.snail.mobilesdk.core.util.PermissionListener;
import com.snail.mobilesdk.helper.SnailUtil;
import com.tortetro.qrcode.zxing.client.android.CaptureActivity;

public class QRCodeScanner {

    /**
     * Holds the listener of the most recent scan call and is never cleared here.
     */
    public static ScanListener scanListener;

    public static void scan(final Activity activity, ScanListener listener) {
        scanListener = listener;

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Log.v("ScannerTest", "ScannerTest PermissionGrantedTrue");

            openCaptureActivity(activity);
        } else {
            Log.v("ScannerTest", "ScannerTest PermissionGrantedFalse");

            SnailUtil.requestPermission(activity, Manifest.permission.CAMERA, new PermissionListener() {
                @Override
                public void onGranted(String permission) {
                    openCaptureActivity(activity);
                }

                @Override
                public void onDenied(String permission) {
                    // Reads the static field, so if scan is called again before this denial
                    // arrives, the newer listener is notified.
                    scanListener.onCanceled();
                }
            });
        }
    }

    private static void openCaptureActivity(Activity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        // Started without requesting a result, and the Intent carries no extras.
        activity.startActivity(intent);
    }

    /**
     * 监听接口
     */
    public interface ScanListener {
        void onSuccess(String content);

        void onCanceled();
    }

}
