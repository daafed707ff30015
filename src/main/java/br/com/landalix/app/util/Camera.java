/*
 * Gets one picture for an activity: takePicture lets the user choose camera or gallery, the
 * activity passes the result into onActivityResult, and the picture is decoded at reduced size,
 * saved as a JPEG and shown in the image view. The camera path writes to photoFile through a
 * FileProvider URI; both paths end in smallFile and imagem, which removeImage clears before each
 * new picture. getImagem, getSmallFile and getBase64Image then read that last picture.
 */
package br.com.landalix.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import br.com.landalix.app.Dialogs;

/**
 * Takes a picture with the camera or picks one from the gallery for an activity, which hands every
 * result to onActivityResult. The picture is kept as a reduced JPEG and shown in the image view.
 */
public class Camera {

    /**
     * These request codes let onActivityResult tell its own results apart from the activity's
     * other ones.
     */
    public static final int CAMERA_REQUEST = 13;
    public static final int GALLERY_REQUEST = 53;
    /**
     * Longest side, in pixels, of the kept picture.
     */
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private ImageView imageView;
    /**
     * Full-size file the camera app writes to; only the camera path sets it.
     */
    private File photoFile;
    private File smallFile;
    private Bitmap imagem;

    public Camera(Activity activity) {
        this.activity = activity;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Asks whether the picture comes from the camera or the gallery.
     */
    public void takePicture() {
        // The first callback opens the camera, the second the gallery picker.
        Dialogs.getCameraOrGalleryDialog(activity, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                openCamera();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
            }
        }).show();
    }

    private void openCamera() {
        // Without the camera permission it only asks for it and returns; the picture has to be
        // requested again once permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
            return;
        }
        // The time in the name keeps each capture in its own file.
        photoFile = new File(getFolder(), "camera_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content URI for the file, with write access granted by the flag
        // below, and saves the full picture there.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Keeps the picture of a camera or gallery result; any other result is left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes change nothing, so an earlier picture is kept.
        if (resultCode != Activity.RESULT_OK || (requestCode != CAMERA_REQUEST && requestCode != GALLERY_REQUEST)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions, so no pixels are loaded yet.
        try (InputStream in = openStream(requestCode, data)) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return;
        }
        options.inSampleSize = 1;
        // Halves the decode while the result would still be at least MAX_SIDE. For 4000x3000,
        // 4000/2 = 2000 is at least 1280, so the sample size becomes 2; 4000/4 = 1000 is not, so
        // the decode gives 2000x1500 and reduce scales it to exactly 1280x960.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The first decode used up its stream, so the source is opened again. A gallery result
        // without data throws here and is caught below.
        try (InputStream in = openStream(requestCode, data)) {
            Bitmap bitmap = reduce(BitmapFactory.decodeStream(in, null, options));
            if (bitmap == null) {
                return;
            }
            // Deletes the previous files only once the new bitmap exists; this includes the camera
            // original, which has already been decoded.
            removeImage();
            smallFile = new File(getFolder(), "small_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(smallFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            // Set after the file is written, so a failed write leaves imagem null.
            imagem = bitmap;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * No crop library is available: the picture is taken as onActivityResult takes it.
     */
    public void onActivityResultWithUCrop(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public Bitmap getImagem() {
        return imagem;
    }

    public File getSmallFile() {
        return smallFile;
    }

    /**
     * Compresses the bitmap in memory again rather than reading smallFile; NO_WRAP gives one line
     * with no line breaks.
     */
    public String getBase64Image() {
        if (imagem == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        imagem.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * photoFile keeps its reference after deletion, so a later call only deletes it again.
     */
    public void removeImage() {
        if (photoFile != null) {
            photoFile.delete();
        }
        if (smallFile != null) {
            smallFile.delete();
        }
        smallFile = null;
        imagem = null;
    }

    private File getFolder() {
        File folder = new File(FileUtil.getAppDir(activity), "camera");
        folder.mkdirs();
        return folder;
    }

    /**
     * The camera result is read from the file it wrote; the gallery result from the URI in data.
     */
    private InputStream openStream(int requestCode, Intent data) throws IOException {
        return requestCode == CAMERA_REQUEST ? new FileInputStream(photoFile)
                : activity.getContentResolver().openInputStream(data.getData());
    }

    private static Bitmap reduce(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Never above 1, so smaller pictures keep their size: a 2000-pixel side gives 1280/2000 =
        // 0.64.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
