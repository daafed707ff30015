/*
 * Lists the vehicles at the gate from APIPortaria, shows the maximum capacity, and opens
 * PortariaVeiculoDetalheActivity in three ways. Tapping a row sends the code plus the
 * PortariaVeiculo, a QR scan is forwarded as a CPF, and an OCR plate read is forwarded as a plate.
 * Both scanner screens are started for a result and told apart by request code in
 * onActivityResult.
 */
package br.com.landalix.app._quatroRodas.portaria.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.QRCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.portaria.adapters.PortariaVeiculosAdapter;
import br.com.landalix.app._quatroRodas.portaria.api.APIPortaria;
import br.com.landalix.app._quatroRodas.portaria.model.PortariaVeiculo;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.util.ocr.OcrCaptureActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.List;

public class PortariaVeiculosActivity extends AppCompatActivity {
    /**
     * The request codes only need to differ from each other, so onActivityResult can tell which
     * scanner returned.
     */
    private static final int QRCODE_REQUEST = 745;
    private static final int BOARD_SCANNER_REQUEST = 746;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.total)
    TextView total;


    ProgressDialog progressDialog;
    APIPortaria api;
    PortariaVeiculosAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portaria_veiculos);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new PortariaVeiculosAdapter();
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIPortaria(this);
        listView.setAdapter(adapter);
        // The list is loaded once, at creation; nothing here reloads it when the user returns from
        // the detail screen.
        reuquestDados();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void reuquestDados() {
        progressDialog.show();

        // The callback receives the vehicle list plus an Integer, which is shown as the maximum
        // capacity.
        api.listPortariaVeiculos(new ResultWithOptional<List<PortariaVeiculo>, Integer>() {
            @Override
            public void onSucess(List<PortariaVeiculo> items, Integer parameter) {
                progressDialog.dismiss();
                adapter.setItems(items);
                // For example, a parameter of 50 shows "Capacidade máxima: 50".
                total.setText("Capacidade m\u00e1xima: " + parameter);
            }

            @Override
            public void onError(String mensagem) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(PortariaVeiculosActivity.this, mensagem).show();
            }
        });
    }


    @OnClick(R.id.leitor_cartao)
    protected void abrirLeitorCartao() {
        Intent intent = new Intent(this, QRCodeReaderActivity.class);
        startActivityForResult(intent, QRCODE_REQUEST);
    }

    @OnClick(R.id.leitor_placa)
    protected void abrirLeitorPlaca() {
        Intent intent = new Intent(this, OcrCaptureActivity.class);
        startActivityForResult(intent, BOARD_SCANNER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result code and the request code are checked, so a cancelled scan opens
        // nothing.
        if (resultCode == RESULT_OK && requestCode == QRCODE_REQUEST) {
            // The QR payload is read from the "qrcode" extra and passed on under the "cpf" key, so
            // the detail screen looks it up by CPF.
            String qrcode = data.getStringExtra("qrcode");
            Intent intent = new Intent(this, PortariaVeiculoDetalheActivity.class);
            intent.putExtra("cpf", qrcode);
            startActivity(intent);
        } else if (resultCode == RESULT_OK && requestCode == BOARD_SCANNER_REQUEST) {
            // The plate text returned by the OCR capture screen, read from its "CAR_BOARD" extra.
            String carBoard = data.getStringExtra("CAR_BOARD");
            Intent intent = new Intent(this, PortariaVeiculoDetalheActivity.class);
            intent.putExtra("placa", carBoard);
            startActivity(intent);
        }
    }

    @OnItemClick(R.id.list)
    protected void onItemClick(int position) {
        PortariaVeiculo item = adapter.getItem(position);
        Intent intent = new Intent(this, PortariaVeiculoDetalheActivity.class);
        // The detail screen needs both extras: its fallback branch takes the title and subtitle
        // from the object and the request argument from the code.
        intent.putExtra(PortariaVeiculoDetalheActivity.CODIGO, item.getCodigo());
        intent.putExtra(PortariaVeiculo.class.getName(), item);
        startActivity(intent);
    }
}
