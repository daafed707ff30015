package br.com.landalix.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * The app's private folder for its files, notes and photos; created when missing.
     */
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * The named file in the app's folder; it isn't created.
     */
    public static File getPrivateDocumentsStorageDir(Context context, String fileName) {
        return new File(getAppDir(context), fileName);
    }

    /**
     * Copies src into destDir under name and returns the copy, or null when copying fails.
     */
    public static File copyFile(File src, File destDir, String name) {
        destDir.mkdirs();
        File dest = new File(destDir, name);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
            return null;
        }
        return dest;
    }
}
