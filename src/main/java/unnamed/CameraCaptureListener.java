/*
 * Launches the system camera to capture a photo into a fixed file. The file is camera.jpg under
 * Android/data/<package>/files on external storage. The capture uses request code 1, so the photo
 * comes back through the activity's onActivityResult. If external storage is not mounted, it shows
 * a dialog with the storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener {
    private ActionView actionView;

    public CameraCaptureListener(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void onClick(View view) {
        String str;
        String externalStorageState = Environment.getExternalStorageState();
        // Only the mounted state allows the capture; any other state, such as read-only or removed
        // storage, falls through to the dialog.
        if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(externalStorageDirectory.getAbsolutePath());
            stringBuilder.append(File.separatorChar);
            stringBuilder.append("Android/data/");
            stringBuilder.append(ActionView.getActivity(this.actionView).getPackageName());
            stringBuilder.append("/files/camera.jpg");
            str = stringBuilder.toString();
            File file = new File(str);
            try {
                // Parent directories and an empty file are created up front. A failure is only
                // logged, and the capture intent is still sent.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            } catch (IOException e) {
                ContentUtil.logError("AppDebug", "Could not create file.", e);
            }
            ContentUtil.logDebug("AppDebug", str);
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to this URI instead of returning
            // a thumbnail in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ActionView.getActivity(this.actionView).startActivityForResult(intent, 1);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ActionView.getActivity(this.actionView));
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(ActionView.getActivity(this.actionView).getString(R.string.sdcard_unavailable));
        // The raw state string is appended to the message text, such as "unmounted" or "shared".
        stringBuilder2.append(externalStorageState);
        str = stringBuilder2.toString();
        builder.setMessage(str).setCancelable(true).create().show();
    }
}
