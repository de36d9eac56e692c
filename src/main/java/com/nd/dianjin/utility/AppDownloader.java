/*
 * Saves the file at the given URL as <name>.apk in the dianjin folder of external storage, on a
 * background thread. Then, on the main thread, it either shows the dianjin_offerapp_ioerror toast
 * or asks the system to view the file as an APK. doInBackground returns the saved File, or null
 * after any IOException, and that value alone decides which of the two onPostExecute does.
 */
package com.nd.dianjin.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.nd.dianjin.r.R$string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an offer app's APK into the "dianjin" folder on external storage, then opens the
 * system installer for it. Started with execute(downloadUrl).
 */
public class AppDownloader extends AsyncTask<String, Void, File> {

    private final Context context;

    private final String  name;

    public AppDownloader(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = new File(Environment.getExternalStorageDirectory(), "dianjin");
        File file = new File(dir, name + ".apk");
        // The folder must exist before FileOutputStream can create the file. A folder that already
        // exists is fine, and the result is not checked.
        dir.mkdirs();
        // Both streams are closed when the block ends, also on failure, and before the catch runs.
        // So the file is no longer open when it is deleted below.
        try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read gives -1 at the end of the stream and otherwise the number of bytes read, so
            // only the n bytes filled are written.
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            // A partly written file is removed so that no broken APK stays on the card.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            Toast.makeText(context, context.getString(R$string.dianjin_offerapp_ioerror), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // The context may not be an activity, and starting an activity from such a context needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
