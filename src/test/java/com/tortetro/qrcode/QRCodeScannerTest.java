/*
 * Tests QRCodeScanner.scan from a running MainActivity. With camera permission, scan opens
 * CaptureActivity, which reads preview frames until one holds a QR code; without it, the SnailUtil
 * stub's PermissionActivity asks first. The listener writes each answer into results, with
 * "canceled" standing for onCanceled. next builds each launched activity from the intent the game
 * really sent, so every step follows what scan started.
 */
package com.tortetro.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.snail.mobilesdk.helper.SnailUtil;
import com.tortetro.anysdk.MainActivity;
import com.tortetro.qrcode.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QRCodeScannerTest {
    private final List<String> results = new ArrayList<String>();
    private final QRCodeScanner.ScanListener listener = new QRCodeScanner.ScanListener() {
        @Override
        public void onSuccess(String content) {
            results.add(content);
        }

        @Override
        public void onCanceled() {
            results.add("canceled");
        }
    };
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, and the class check fails if scan
     * launched something else.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An NV21 preview frame, white, with the QR code of text in its corner when text is given. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a width*height luminance plane followed by half as many colour bytes, hence
        // the 3/2; for example, a 640x480 preview needs 460800 bytes.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) 255);
        if (text != null) {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
            for (int y = 0; y < qr.getHeight(); y++) {
                for (int x = 0; x < qr.getWidth(); x++) {
                    if (qr.get(x, y)) {
                        // Draws the code as a size.height square in the top-left of the luminance
                        // plane, black where the matrix bit is set, with row y starting at
                        // y*width; the square stays inside its rows only when width >= height.
                        data[y * size.width + x] = 0;
                    }
                }
            }
        }
        return data;
    }

    @Test
    public void grantedCameraScansUntilQRCodeIsRead() throws Exception {
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeScanner.scan(game, listener);
        CaptureActivity capture = next(CaptureActivity.class);
        // Reads CaptureActivity's private camera field so the test can push frames through its
        // shadow.
        Camera camera = ReflectionHelpers.getField(capture, "camera");

        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        // A frame without a code gives no answer and leaves the capture screen open, so scanning
        // goes on.
        assertTrue(results.isEmpty());
        assertFalse(capture.isFinishing());

        shadowOf(camera).invokePreviewCallback(frame(camera, "order:615"));
        // The decoded text reaches onSuccess once, and the capture screen finishes.
        assertEquals("[order:615]", results.toString());
        assertTrue(capture.isFinishing());
    }

    @Test
    public void backCancelsScan() {
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRCodeScanner.scan(game, listener);
        // Pressing back on the capture screen answers onCanceled.
        next(CaptureActivity.class).onBackPressed();

        assertEquals("[canceled]", results.toString());
    }

    @Test
    public void missingCameraPermissionIsAsked() {
        QRCodeScanner.scan(game, listener);
        Activity ask = next(SnailUtil.PermissionActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertEquals("[" + Manifest.permission.CAMERA + "]", Arrays.toString(request.requestedPermissions));
        // A denial through the stub's PermissionActivity answers onCanceled.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
        assertEquals("[canceled]", results.toString());

        QRCodeScanner.scan(game, listener);
        ask = next(SnailUtil.PermissionActivity.class);
        // Code 1 matches the stub's fixed request code, though the stub ignores it; after a grant,
        // CaptureActivity is started from the game again.
        ask.onRequestPermissionsResult(1, new String[] { Manifest.permission.CAMERA }, new int[] { PackageManager.PERMISSION_GRANTED });
        next(CaptureActivity.class);
    }
}
