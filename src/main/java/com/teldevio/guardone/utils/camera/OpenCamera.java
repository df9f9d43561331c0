/*
 * Lets the user take a photo or pick one from the gallery, launching the camera or the picker from
 * the given activity for a result. Each choice in the dialog first runs a runtime permission
 * check. For capture, a timestamped JPEG file is created under app-specific DCIM storage and
 * wrapped in a FileProvider content URI that the camera uses as its output target. The file's
 * absolute path is reported to the callback before launch. Results arrive in the activity's
 * onActivityResult with request code 100 for the camera and 200 for the gallery.
 */
package com.teldevio.guardone.utils.camera;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.teldevio.guardone.utils.RuntimePermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OpenCamera {
    GetCameraPath getCameraPath;
    private File photoFile;
    private Uri fileUri;
    private AppCompatActivity context;

    public OpenCamera(AppCompatActivity context, GetCameraPath getCameraPath) {
        this.context = context;
        this.getCameraPath = getCameraPath;
    }


    public void showCameraGalaryPopup() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int item) {
                // When this returns false, the chosen action is skipped and the dialog just
                // closes.
                final boolean result = RuntimePermission.checkRunTimePermission(context);
                // Choices are matched by their label text, so renaming an item in the array means
                // updating these comparisons too.
                if (items[item].equals("Take Photo")) {
                    if (result) {
                        takePicture();
                    }
                    dialog.dismiss();
                } else if (items[item].equals("Choose from Library")) {
                    if (result) {
                        choosePhotoFromGallary();
                    }
                    dialog.dismiss();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void takePicture() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoFile = getOutputMediaFile();
        fileUri = getOutputMediaFileUri(photoFile);
        if (fileUri != null) {
            intent.putExtra("FPath", photoFile.getAbsolutePath());
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The callback gets the path before the camera runs; the image exists there only after a
        // successful capture.
        if (getCameraPath != null)
            getCameraPath.getPath(photoFile.getAbsolutePath());
        context.startActivityForResult(intent, 100);
        context.setResult(100, intent);
    }

    private File getOutputMediaFile() {
        final File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "CameraDemo");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        // The timestamp has one-second resolution, giving names shaped like
        // IMG_yyyyMMdd_HHmmss.jpg, so two captures in the same second get the same file name.
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    private Uri getOutputMediaFileUri(final File file) {
        // The authority is the package name plus ".provider" and must match a provider the app
        // declares for the lookup to succeed.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    private void choosePhotoFromGallary() {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (context instanceof AppCompatActivity)
            context.startActivityForResult(intent, 200);
    }

    /**
     * Receives the absolute path of the file the camera writes to.
     */
    public interface GetCameraPath {
        void getPath(String path);
    }
}
