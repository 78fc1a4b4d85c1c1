/*
 * Runs one capture round. onCreate reads the mode and caller type and asks for the camera
 * permission when it is missing. startCapture then creates a timestamped file in a cache camera
 * folder and hands its FileProvider uri to the system camera app. onActivityResult checks that the
 * file is non-empty and returns its path, with the result code chosen from the caller type.
 * mOutputFile is saved across recreation, so a result that arrives after the activity is rebuilt
 * still finds the file.
 */
package com.fenmevik.chinabluenews.utils.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Takes a photo (or records a video) with the system camera for the upload forms and the user
 * centre (route /interaction/camera_activity; extras key_state, type, jump). It finishes with
 * the file in the "camera_path" list: result code 101 (102 when type is "UserCenterActivity"),
 * 103 when the camera permission is refused, RESULT_CANCELED when nothing was taken.
 */
public class CameraActivity extends AppCompatActivity {

    public static final int RESULT_CAMERA = 101;
    public static final int RESULT_CAMERA_USER_CENTER = 102;
    public static final int RESULT_NO_PERMISSION = 103;

    /**
     * key_state values: photo only, video only, both (the camera button modes).
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PERMISSION = 2;
    private static final String STATE_FILE = "camera_file";

    private int mKeyState;
    private String mType;
    private File mOutputFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key_state defaults to BUTTON_STATE_BOTH, which startCapture treats as a photo.
        mKeyState = getIntent().getIntExtra("key_state", BUTTON_STATE_BOTH);
        mType = getIntent().getStringExtra("type");
        // After recreation the camera request is already running, so only the saved file path is
        // restored; starting again would open a second camera and replace the file.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            mOutputFile = path != null ? new File(path) : null;
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        } else {
            startCapture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mOutputFile != null) {
            outState.putString(STATE_FILE, mOutputFile.getAbsolutePath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored.
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCapture();
        } else {
            setResult(RESULT_NO_PERMISSION);
            finish();
        }
    }

    private void startCapture() {
        // Only the recorder-only state records video; capture-only and both take a photo.
        boolean video = mKeyState == BUTTON_STATE_ONLY_RECORDER;
        // Uses the external cache folder when available, else the internal cache.
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mOutputFile = new File(dir, "camera_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The authority must match a FileProvider declared as package name plus
            // ".fileprovider". Otherwise getUriForFile throws, as startActivityForResult does when
            // no camera app exists, and the page ends cancelled.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mOutputFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write the output file through the uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A RESULT_OK with a missing or zero-length file still counts as cancelled.
        if (resultCode == RESULT_OK && mOutputFile != null && mOutputFile.exists() && mOutputFile.length() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(mOutputFile.getAbsolutePath());
            Intent result = new Intent();
            result.putStringArrayListExtra("camera_path", paths);
            setResult("UserCenterActivity".equals(mType) ? RESULT_CAMERA_USER_CENTER : RESULT_CAMERA, result);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
