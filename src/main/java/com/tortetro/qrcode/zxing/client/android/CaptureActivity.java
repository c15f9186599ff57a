/*
 * Camera-based QR scanner. The camera opens in onResume and is released in onPause, while the
 * preview surface arrives on its own through the SurfaceHolder callbacks, so the preview starts
 * when the later of the two is ready. Every preview frame goes to onPreviewFrame, which decodes
 * its luminance with ZXing's QRCodeReader; the first success stops frame delivery, reports the
 * text to QRCodeScanner.scanListener and finishes the activity.
 */
package com.tortetro.qrcode.zxing.client.android;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelverel.herocity.resources.R;
import com.tortetro.qrcode.QRCodeScanner;

import java.io.IOException;

/**
 * The capture screen: the camera preview with the scan line sweeping over it. Each preview frame
 * is decoded until one holds a QR code; its text goes to QRCodeScanner's listener and the screen
 * closes. Back cancels the scan.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureActivity";
    /**
     * One reader serves every frame; it is reset after each attempt so that nothing carries over
     * from one frame to the next.
     */
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed.
     */
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Read once each time the camera opens and used to size every frame's luminance source.
     */
    private Camera.Size previewSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        layout.addView(preview);
        ImageView scanLine = new ImageView(this);
        scanLine.setImageResource(R.drawable.zx_code_line);
        scanLine.setScaleType(ImageView.ScaleType.FIT_XY);
        // Centred in the layout, so the animation's offsets below are measured from the middle.
        layout.addView(scanLine, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Y runs from -0.4 to 0.4 of the parent's height: in a layout 1000 px tall the line moves
        // from 400 px above the centre to 400 px below, taking 2000 ms each way and reversing
        // without end.
        TranslateAnimation sweep = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -0.4f, Animation.RELATIVE_TO_PARENT, 0.4f);
        sweep.setDuration(2000);
        sweep.setRepeatCount(Animation.INFINITE);
        sweep.setRepeatMode(Animation.REVERSE);
        scanLine.startAnimation(sweep);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        previewSize = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(this);
        // When the surface already exists, as on return from a pause, the preview starts here;
        // otherwise surfaceCreated starts it.
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is cleared first so no frame arrives while the camera is stopped and
        // released; camera is then set to null so that surfaceCreated will not start a preview on
        // the released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onBackPressed() {
        // The listener hears the cancel before super finishes the activity;
        // QRCodeScanner.scanListener must be set before this screen opens.
        QRCodeScanner.scanListener.onCanceled();
        super.onBackPressed();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // camera is null while the activity is paused; in that case onResume starts the preview.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "startPreview error", e);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Covers the whole frame, from (0,0) at full preview width and height, and reads only its
        // luminance plane, the first width × height bytes, so a 640×480 preview uses 307,200
        // bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            Log.v(TAG, "decoded " + text);
            // Frame delivery stops before the result is reported, so no later frame can report a
            // second result.
            camera.setPreviewCallback(null);
            QRCodeScanner.scanListener.onSuccess(text);
            finish();
        } catch (ReaderException e) {
            // No QR code in this frame: scanning goes on with the next one.
        } finally {
            // Runs after a successful decode and after a failed one alike.
            reader.reset();
        }
    }
}
