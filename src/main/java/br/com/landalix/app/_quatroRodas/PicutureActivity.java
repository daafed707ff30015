/*
 * Opens a picture file passed in the intent, titles the toolbar with the file's name and shows the
 * decoded image. Any menu item, including the up arrow, closes the screen.
 */
package br.com.landalix.app._quatroRodas;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import java.io.File;

import br.com.landalix.app.R;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the picture file given under "picture_file_x".
 */
public class PicutureActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picuture);
        ButterKnife.bind(this);

        // The extra must be a java.io.File, which is Serializable, stored under exactly this key.
        File file = (File) getIntent().getSerializableExtra("picture_file_x");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(file.getName());

        // decodeFile loads the whole image at full size. It returns null when the file cannot be
        // decoded, which leaves the view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
