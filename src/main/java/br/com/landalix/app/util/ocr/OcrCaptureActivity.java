package br.com.landalix.app.util.ocr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

import br.com.landalix.app.R;

/**
 * Reads a vehicle plate. No text recognition library is available, so the user confirms the plate
 * in a text field; it is returned upper-cased under "CAR_BOARD".
 */
public class OcrCaptureActivity extends AppCompatActivity {

    public static final String CAR_BOARD = "CAR_BOARD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        final EditText placa = findViewById(R.id.placa);
        findViewById(R.id.confirmar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = placa.getText().toString().trim().toUpperCase(Locale.ROOT);
                if (text.isEmpty()) {
                    placa.setError("Informe a placa");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(CAR_BOARD, text));
                finish();
            }
        });
    }
}
