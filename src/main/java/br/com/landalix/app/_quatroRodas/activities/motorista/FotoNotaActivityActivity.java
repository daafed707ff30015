/*
 * Takes a photo and copies the camera's small file into a folder under the app directory named by
 * the caller, then returns RESULT_OK. The folder name comes from the FOLDER_NAME_KEY extra and the
 * file name from the current time. The camera opens in onCreate, and its result reaches Camera
 * through onActivityResult.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import br.com.landalix.app.R;
import br.com.landalix.app.util.Camera;
import br.com.landalix.app.util.FileUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FotoNotaActivityActivity extends AppCompatActivity {

    public static final String FOLDER_NAME_KEY = "FOTO_NOTA_FOLDER_NAME_KEY";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.img) ImageView imageView;

    Camera camera;
    String folderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto_nota_activity);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        camera = new Camera(this);
        camera.setImageView(imageView);
        // The picture is requested before folderName is read; neither step depends on the other.
        camera.takePicture();

        folderName = getIntent().getStringExtra(FOLDER_NAME_KEY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        camera.onActivityResult(requestCode, resultCode, data);
    }

    private String getFileName() {
        // Uses the device's default locale with one-second resolution: JPEG_, the date and time as
        // yyyyMMdd_HHmmss, then _.jpg.
        return "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+ "_.jpg";
    }

    @OnClick(R.id.salvar)
    protected void salvar() {
        FileUtil.copyFile(camera.getSmallFile(), getFolder(), getFileName());

        setResult(RESULT_OK);
        finish();
    }

    protected File getFolder() {
        File dcimPath = FileUtil.getAppDir(this);
        // The caller must pass FOLDER_NAME_KEY, because a null child name makes this File
        // constructor throw.
        File myDir = new File(dcimPath, folderName);
        // mkdir creates only the last level and returns false when the folder already exists, so
        // the log also appears when saving into an existing folder. The folder is returned either
        // way.
        if (!myDir.mkdir()) {
            Log.e("fm", "Directory not created");
        }
        return myDir;
    }
}
