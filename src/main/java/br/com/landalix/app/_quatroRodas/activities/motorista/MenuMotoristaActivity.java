/*
 * Main menu for a driver, with screens for the work journey, the lunch break, checklists, the
 * travel plan and data saved while offline. onCreate reads the stored LoginResponse, shows or
 * hides controls based on its flags, and restores a lunch or extra-time countdown that is still
 * running from preferences. Tapping a schedule label or the end-of-lunch button asks the server
 * for a JornadaValidacao, may ask for a reason or a confirmation, then takes a location and posts
 * the record; the reply switches between the journey and lunch panels and starts or clears the
 * timers. onResume reloads the journey lists into preferences, refreshes the offline-data button
 * and tries to upload pending checklists, plans, internal actions and journey entries.
 */
package br.com.landalix.app._quatroRodas.activities.motorista;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.landalix.app.Dialogs;
import br.com.landalix.app.LoginActivity;
import br.com.landalix.app.QRBarCodeReaderActivity;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.AjudaActivity;
import br.com.landalix.app._quatroRodas.MotoristaJornadaListaDetalheActivity;
import br.com.landalix.app._quatroRodas.activities.motorista.notas_salvas_offline.ListaNotasOfflinesActivity;
import br.com.landalix.app._quatroRodas.adapters.motorista.TerminoMenuAdapter;
import br.com.landalix.app._quatroRodas.dialogs.DialogConfirmar;
import br.com.landalix.app._quatroRodas.dialogs.motorista.DialogSair;
import br.com.landalix.app._quatroRodas.dialogs.motorista.InicioTurnoDialog;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.BD;
import br.com.landalix.app._quatroRodas.offline_motorista_sync.EnviaDadosOffline;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Device;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models.JornadaOcorrencia;
import br.com.landalix.app.models.JornadaValidacao;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.MotoristaJornadaListaDetalhe;
import br.com.landalix.app.models.MotoristaListaJornada;
import br.com.landalix.app.models.Pausa;
import br.com.landalix.app.util.FabricManager;
import br.com.landalix.app.util.LocationUtil;
import br.com.landalix.app.util.Reminder;
import br.com.landalix.app.util.Timer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Both clock and extraTimer register this activity as their listener, so onTimeChange and
 * onTimerFinish serve whichever countdown is running.
 */
public class MenuMotoristaActivity extends AppCompatActivity implements Timer.TimerListener{
    /**
     * Request codes are matched in onActivityResult; onCLickValidarOrdemColeta starts the code
     * reader with BAR_CODE_REQUEST.
     */
    private static final int TIMER_REQUEST_CODE = 352;
    private static final int BAR_CODE_REQUEST = 216;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.nome) TextView nome;
    @BindView(R.id.disponivel)Button disponivelViagem;
    @BindView(R.id.img_status)ImageView img_status;
    @BindView(R.id.text_status)TextView text_status;
    @BindView(R.id.list)ListView listView;
    @BindView(R.id.inicio_manha) TextView inicioManha;
    @BindView(R.id.fim_manha) TextView fimManha;
    @BindView(R.id.inicio_tarde) TextView inicioTarde;
    @BindView(R.id.fim_tarde) TextView fimTarde;
    @BindView(R.id.plano)TextView plano;
    @BindView(R.id.controlejornada)LinearLayout controlejornada;
    @BindView(R.id.latitude) TextView latitude;
    @BindView(R.id.longitude) TextView longitude;
    @BindView(R.id.imgtop)ImageView imageViewTop;
    @BindView(R.id.diario)ImageView imageViewDiario;
    @BindView(R.id.pausas)ImageView imageViewPausas;
    @BindView(R.id.timer_almoco_txt) TextView txtTimer;
    @BindView(R.id.modo_teste)  View modo_teste;
    @BindView(R.id.frame_plano) View frame_plano;
    @BindView(R.id.terminar_almoco_btn) Button btnTimer;
    @BindView(R.id.versao_app) TextView versao_app;
    @BindView(R.id.enviar_dados_offline) Button mBtnEnviarDadosOffline;


    @BindView(R.id.controle_almoco) LinearLayout controleAlmoco;

    /**
     * Read once in onCreate from the "login" preference. Its IDUsuario is formatted into every
     * preference key this activity uses for cached and pending lists.
     */
    LoginResponse loginResponse;
    ProgressDialog progressDialog;
    private TerminoMenuAdapter adapter;
    APIMotorista api;
    PreferenceManager pm;
    /**
     * Latest validation from the server, replaced by requestDados, atualizarJornada, iniciar and a
     * timer result in onActivityResult. It is null until the first response arrives, and iniciar
     * reads its TipoRegistro and IDJornada.
     */
    JornadaValidacao jornadaValidacao;
    LocationUtil locationUtil;
    /**
     * Reason text sent by iniciar with jornadaInserir; it stays empty unless pedirMotivo collected
     * one.
     */
    String motivo  = "";
    /**
     * Date chosen for the travel plan; setPlano saves it, and onItemClick passes it to
     * PlanoDeViagemMotoristaActivity as "planoData".
     */
    Date planoDate = null;
    /**
     * One-hour lunch countdown. addExtraTime sets it to null and removerTimer replaces it, so
     * onTimerFinish can tell which countdown ended by checking it for null.
     */
    Timer clock = new Timer();
    /**
     * Countdown for the extra time after lunch; it is created by addExtraTime, or by
     * iniciarTimerExtra when the activity is rebuilt.
     */
    Timer extraTimer = null;
    int count = 0;
    /**
     * Saida plates followed by entrada plates with pending checklists, rebuilt from preferences by
     * isRespondido, possuiDadosOffline and enviarCheckListOffline.
     */
    List<CheckListItem.ChecklistPlacasOffline> listPlacas = new ArrayList<>();

    /**
     * Preference keys that keep the lunch start time, the lunch-active flag, the extra-time flag
     * and the extra-time start, so an active countdown survives the activity being destroyed and
     * created again.
     */
    public static final String TIMER_ALMOCO_INICIO = "TIMER_ALMOCO_HORA";
    public static final String TIMER_ALMOCO_ATIVADO = "TIMER_ALMOCO_ATIVADO";
    public static final String TIMER_TEMPO_EXTRA = "TIMER_TEMPO_EXTRA";
    public static final String TIMER_TEMPO_EXTRA_INICIO = "TIMER_TEMPO_EXTRA_INICIO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_motorista);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // pm has to be assigned before setPlano runs on the next line, because setPlano saves the
        // formatted date through it.
        pm = PreferenceManager.getInstance();
        loginResponse = pm.getObject("login", LoginResponse.class);
        setPlano(new Date());
        // The "available for trip" button shows only when getPermiteTranslado returns exactly 1.
        int visibilidade = loginResponse.getPermiteTranslado() == 1 ? View.VISIBLE : View.GONE; 
        disponivelViagem.setVisibility(visibilidade);
        // When the API base URL starts with this prefix, the test-mode marker is shown and the
        // plan frame turns red.
        if (APIManager.BASE_URL.startsWith("http://169")) {
            modo_teste.setVisibility(View.VISIBLE);
            frame_plano.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            modo_teste.setVisibility(View.GONE);
        }
        // Icon, label and colour all follow isTrabalhaOffLine, which also decides later whether
        // requestDados shows its errors.
        img_status.setImageDrawable(loginResponse.isTrabalhaOffLine() ? getResources().getDrawable(R.drawable.circle_offline) : getResources().getDrawable(R.drawable.circle_online));
        text_status.setText(loginResponse.isTrabalhaOffLine() ? "Offiline" : "Online");
        text_status.setTextColor(Color.parseColor(loginResponse.isTrabalhaOffLine() ? "#666666" : "#ff669900"));
        nome.setText(loginResponse.getNome());
        adapter = new TerminoMenuAdapter(loginResponse.getIDCargo());
        listView.setAdapter(adapter);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        api = new APIMotorista(this);
        locationUtil = new LocationUtil(this);
        Device device = new Device(this);
        versao_app.setText("Versão: "+device.getAppVersion());
        // For IDCargo 9 a different header image is used and the diary and pauses icons are
        // hidden; onItemClick also sends this cargo straight to the plan.
        if(loginResponse.getIDCargo() == 9) {
            imageViewTop.setImageResource(R.drawable.img_bg_top);
            imageViewDiario.setVisibility(View.GONE);
            imageViewPausas.setVisibility(View.GONE);
        }

        // Analytics logging is wrapped so a failure there only prints a stack trace and the rest
        // of onCreate still runs.
        try {
            CustomEvent event = new CustomEvent(FabricManager.MENU_MOTORISTA)
                    .putCustomAttribute(loginResponse.getIDCargo() == 9 ? FabricManager.KEY_MOTORISTA_SUB_CONTRATADA : FabricManager.KEY_MOTORISTA_FROTA, String.format("%s - %s", loginResponse.getEmail(), loginResponse.getNome()));
            Answers.getInstance().logCustom(event);
        }catch (Exception e){
            e.printStackTrace();
        }
        // With neither QR-code nor button start allowed, both panels are hidden. Otherwise the
        // stored lunch flag decides: lunch panel plus a resumed countdown if it is set, journey
        // panel if not.
        if(loginResponse.getPermiteInicioJornadaQrcode() == 0 && loginResponse.getPermiteInicioJornadaBotao() == 0 ) {
            controlejornada.setVisibility(View.GONE);
            controleAlmoco.setVisibility(View.GONE);
        }else {
            controlejornada.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance().readBoolean(TIMER_ALMOCO_ATIVADO)){
                controlejornada.setVisibility(View.GONE);
                controleAlmoco.setVisibility(View.VISIBLE);
                iniciarTimer();
            }else{
                controlejornada.setVisibility(View.VISIBLE);
                controleAlmoco.setVisibility(View.GONE);
            }
        }
        // Loads the schedule labels in the background; clicks that need jornadaValidacao before
        // this returns find it null.
        requestDados();
        // Resumes the extra-time countdown from its stored start when addExtraTime had set the
        // flag before the activity was recreated.
        if(PreferenceManager.getInstance().readBoolean(TIMER_TEMPO_EXTRA))
            iniciarTimerExtra();
        refreshLocation();

    }

    /**
     * Asks LocationUtil for a location and shows its coordinates in the two labels. A null
     * location, a listener error and any exception thrown by start each end in a toast or a stack
     * trace, and the labels keep their old text.
     */
    private void refreshLocation(){
        try {
            locationUtil.start(new LocationUtil.LocationUpdateListener() {
                @Override
                public void onLocationUpdate(Location location) {

                    if (location != null) {
                        latitude.setText("Lat:  " + String.valueOf(location.getLatitude()));
                        longitude.setText("Long:" + String.valueOf(location.getLongitude()));
                        Toast.makeText(MenuMotoristaActivity.this, "Localização atualizada", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MenuMotoristaActivity.this, "Erro ao obter localização", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onError(String details) {

                    Toast.makeText(MenuMotoristaActivity.this, details, Toast.LENGTH_SHORT).show();

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every menu item, the home-up arrow included, opens the exit confirmation instead of acting
     * on the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        sairApp();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirming the exit dialog closes this menu and opens LoginActivity. Declining leaves the
     * menu as it is.
     */
    private void sairApp(){
        DialogSair dialog = new DialogSair();
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(MenuMotoristaActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        dialog.show(getSupportFragmentManager().beginTransaction(), null);
    }

    @Override
    public void onBackPressed() {
        sairApp();
    }

    @OnClick(R.id.atualizar_localizacao)
    protected void onClick() {
        refreshLocation();
    }


    /**
     * For IDCargo 9 every row opens the travel plan. For other cargos, row 0 opens the checklist
     * with "entrada" true, row 1 opens the plan for planoDate, and any later row opens the
     * checklist without the extra.
     */
    @OnItemClick(R.id.list)
    protected void onItemClick(int position){
        PreferenceManager pm = PreferenceManager.getInstance();
        boolean almocoInicado = pm.readBoolean(TIMER_ALMOCO_ATIVADO);

        if(loginResponse.getIDCargo() == 9){
            Intent intent = new Intent(this, PlanoDeViagemMotoristaActivity.class);
            intent.putExtra("planoData", planoDate);
            startActivity(intent);
            return;
        }

        if(position == 0) {
            Intent intent = new Intent(this, CheckListMotoristaActivity.class);
            intent.putExtra("entrada", true);
            startActivity(intent);
        }else if(position == 1){
            Intent intent = new Intent(this, PlanoDeViagemMotoristaActivity.class);
            intent.putExtra("planoData", planoDate);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, CheckListMotoristaActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.ajuda)
    protected void onClickAjuda(){
        Intent intent = new Intent(this, AjudaActivity.class);
        intent.putExtra(JornadaValidacao.class.getName(), jornadaValidacao);
        startActivity(intent);
    }

    @OnClick(R.id.diario)
    protected void onClickDiario(){

    }

    @OnClick(R.id.pausas)
    protected void onClickPausas(){

    }

    /**
     * Opens the external app named by packagName when the device can launch it.
     */
    @OnClick(R.id.ponto)
    protected void onClickPonto(){

        String packagName = "br.com.pontocertificado.repvpcs";
        Intent i = getPackageManager().getLaunchIntentForPackage(packagName);

        if (i == null) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + packagName));
        }
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @OnClick(R.id.jornadax)
    protected void onClickJornada(){
        // Reads the list that requestMotoristaJornada cached and opens its first entry; if no
        // list has been stored yet, only a toast is shown.
        List<MotoristaListaJornada> listaJornada = pm.getMotoristaListaJornada( String.format(getString(R.string.motorista_jornada_lista), loginResponse.getIDUsuario()));
        if (listaJornada == null || listaJornada.isEmpty()) {
            Toast.makeText(this, "Jornada não disponível", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, MotoristaJornadaListaDetalheActivity.class);
        intent.putExtra(MotoristaJornadaListaDetalheActivity.TAG_ID_JORNADA, listaJornada.get(0).getIDJornada());
        intent.putExtra(MotoristaJornadaListaDetalheActivity.TAG_DATA_JORNADA, listaJornada.get(0).getDataJornada());
        intent.putExtra(MotoristaJornadaListaDetalheActivity.TAG_INCLUIR_LOTE, true);
        startActivity(intent);
    }

    /**
     * Fills the four schedule labels in order: start, break start, break end and end.
     */
    private void setHorarios(JornadaValidacao jornadaValidacao){
        inicioManha.setText(jornadaValidacao.getHorarioInicio());
        fimManha.setText(jornadaValidacao.getHorarioIntervaloInicio());
        inicioTarde.setText(jornadaValidacao.getHorarioIntervaloTermino());
        fimTarde.setText(jornadaValidacao.getHorarioTermino());
    }

    /**
     * Only the first element of the returned list is used. Errors are shown as a toast only when
     * the user does not work offline.
     */
    private void requestDados(){
        api.getJornadaValidacao(new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> data) {
                jornadaValidacao = data.get(0);
                setHorarios(jornadaValidacao);

            }

            @Override
            public void onError(String details) {
                if (!loginResponse.isTrabalhaOffLine()) {
                    Toast.makeText(MenuMotoristaActivity.this, details, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * All four schedule labels start the same flow. The server's validation, not the tapped label,
     * decides which record is made.
     */
    @OnClick(R.id.inicio_manha)
    void inicioManha(){
        atualizarJornada();
    }
    @OnClick(R.id.fim_manha)
    void fimManha(){
        atualizarJornada();
    }
    @OnClick(R.id.inicio_tarde)
    void inicioTarde(){
       atualizarJornada();
    }
    @OnClick(R.id.fim_tarde)
    void fimTarde(){
        atualizarJornada();
    }

    /**
     * Fetches a fresh validation, clears motivo, then picks the next step. A lunch-end record
     * outside the allowed window needs a typed reason, and any other case goes to the confirmation
     * dialog.
     */
    private void atualizarJornada(){

        progressDialog.show();

        api.getJornadaValidacao(new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> data) {
                progressDialog.dismiss();
                jornadaValidacao = data.get(0);
                motivo = "";

                // The window is 60 to 65 minutes inclusive. With 58 or 66 minutes of lunch elapsed
                // and TipoRegistro 3, pedirMotivo runs; with 62 minutes, showDialog runs.
                if(jornadaValidacao.getTipoRegistro() == 3 && jornadaValidacao.getTotal_Minutos_Percorrido_Almoco() < 60){
                    pedirMotivo( jornadaValidacao.getMensagemTerminoAlmoco());
                } else if(jornadaValidacao.getTipoRegistro() == 3 && jornadaValidacao.getTotal_Minutos_Percorrido_Almoco() > 65){
                    pedirMotivo( jornadaValidacao.getMensagemTerminoAlmoco());
                } else {
                    showDialog();
                }

            }

            @Override
            public void onError(String details) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(MenuMotoristaActivity.this, details).show();
            }
        });
    }

    /**
     * Shows a one-line input with the server's message. An empty answer only shows a toast and
     * nothing is sent; any other text is kept in motivo and goes through start to be recorded.
     */
    private void pedirMotivo(String mensagem){
        Dialogs.getSingleInputDialog(this, mensagem, "Confirmar", "Cancelar",new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // motivo is a field that iniciar sends with jornadaInserir. It is cleared each
                // time atualizarJornada receives a new validation.
                motivo = input.toString();

                if(motivo == null || motivo.isEmpty()) {
                    Toast.makeText(MenuMotoristaActivity.this, "Informe o motivo!", Toast.LENGTH_SHORT).show();
                }else
                    start();
            }
        }).show();
    }

    /**
     * Shows the server message. When Status is 2, the "no" button is hidden and the button reads
     * OK.
     */
    private void showDialog(){

        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle(jornadaValidacao.getMensagem());
        if(jornadaValidacao.getStatus() == 2){
            dialog.setNaoVisible(false);
            dialog.setOkText("OK");
        }

        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");

        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Status 2 only closes the dialog and status 1 records the point through start.
                // Any other status closes the dialog without sending anything.
                if(jornadaValidacao.getStatus() == 2)
                    return;

                //Registrar ponto
                if(jornadaValidacao.getStatus() == 1)
                    start();


            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
    
    /**
     * Takes a location before iniciar posts the record. A location error closes the progress
     * dialog and shows the details, so nothing is posted.
     */
    private void start() {
        progressDialog.show();
        locationUtil.start(new LocationUtil.LocationUpdateListener() {
            @Override
            public void onLocationUpdate(Location location) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                iniciar(location);
            }

            @Override
            public void onError(String details) {
                progressDialog.dismiss();
                Toast.makeText(MenuMotoristaActivity.this, details, Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.chat)
    void abrirChat(){
        startActivity(new Intent(this, InteragirFaleconoscoActivity.class));
    }

    /**
     * Asks the driver to confirm, with the login's own message, before permiteViagem posts
     * availability with the current location.
     */
    @OnClick(R.id.disponivel)
    void onPermiteViagem(){
        final InicioTurnoDialog dialog = new InicioTurnoDialog();
        dialog.setTitle(loginResponse.getMensagemDisponivelViagem());
        dialog.setOkText("Sim");
        dialog.setNaoText("Não");
        dialog.show(getSupportFragmentManager().beginTransaction(), null);
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                permiteViagem();


            }
        });

        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Opens a date picker starting at planoDate; the chosen day replaces the plan date through
     * setPlano.
     */
    @OnClick(R.id.plano)
    void onClickPlano(){
        Dialogs.getDatePickerDialog(this, planoDate, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Calendar.set changes only year, month and day, so the current time of day is
                // kept. The DatePicker month is zero-based, the same as Calendar's.
                Calendar c = Calendar.getInstance();
                c.set(year, monthOfYear, dayOfMonth);
                Date date = c.getTime();
                setPlano(date);
            }
        }).show();
    }

    /**
     * Formats the date as two-digit day, two-digit month and four-digit year separated by slashes.
     * The text is saved under "planoData" and shown after "PLANO: ".
     */
    void setPlano(Date date){
        planoDate = date;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String data = sdf.format(planoDate);

        if(data != null && !data.isEmpty()){
            pm.saveString("planoData", data);
            plano.setText("PLANO: "+data);
            }
    }
    /**
     * Shows progress and asks for a location; the location, even when null, goes to
     * inserirPermiteViagem. Exceptions from LocationUtil.start are reported to Crashlytics.
     */
    void permiteViagem(){
        try {
            progressDialog.show();
            locationUtil.start(new LocationUtil.LocationUpdateListener() {
                @Override
                public void onLocationUpdate(Location location) {
                    inserirPermiteViagem(location);
                }

                @Override
                public void onError(String details) {
                    progressDialog.dismiss();
                    Toast.makeText(MenuMotoristaActivity.this, details, Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * A null location ends with an error dialog and no request. Otherwise the server's reply, or
     * its error, is shown in a dialog once the call returns.
     */
    void inserirPermiteViagem(Location location){

        if(location == null){
            progressDialog.dismiss();
            Dialogs.getErrorMessageDialog(this,"Não foi possível encotrar a localização").show();
            return;
        }
        progressDialog.show();
        api.inerirDisponivelViagem(location,new Result<String>() {
            @Override
            public void onSucess(String data) {
                progressDialog.dismiss();
                Dialogs.getMessageDialog(MenuMotoristaActivity.this, data).show();
            }

            @Override
            public void onError(String details) {
                progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(MenuMotoristaActivity.this, details).show();
            }
        });

    }

    /**
     * Posts the journey record with motivo, jornadaValidacao's TipoRegistro and IDJornada, and the
     * coordinates. The reply becomes the new validation and drives the timer panels.
     */
    private void iniciar(Location location) {
        progressDialog.show();

        // These local strings hide the latitude and longitude TextView fields inside this method.
        // They stay empty when no location was obtained, and the record is still sent.
        String latitude = "", longitude = "";

        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            Log.d("locationUtil", "latitude:" + latitude);
            Log.d("locationUtil", "longitude:" + longitude);
        }

        int tipoRegistro = jornadaValidacao.getTipoRegistro();
        int idJornada = jornadaValidacao.getIDJornada();
        api.jornadaInserir(motivo, "", tipoRegistro, idJornada, latitude, longitude, new Result<List<JornadaValidacao>>() {
            @Override
            public void onSucess(List<JornadaValidacao> data) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();


                jornadaValidacao = data.get(0);
                setHorarios(jornadaValidacao);

                // A reply with TipoRegistro 2 switches to the lunch panel, starts the one-hour
                // countdown, and schedules an alarm at 61 minutes and a reminder at 62 minutes.
                if (jornadaValidacao.getTipoRegistro() == 2) {
                    controlejornada.setVisibility(View.GONE);
                    controleAlmoco.setVisibility(View.VISIBLE);
                    iniciarTimer();
                    addAlarm();
                    addTimerNotification();
                }

                // A reply with TipoRegistro 3 clears every stored timer state and shows the
                // journey panel again.
                if (jornadaValidacao.getTipoRegistro() == 3) {
                    removerTimer();
                }

            }

            @Override
            public void onError(String details) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                Dialogs.getErrorMessageDialog(MenuMotoristaActivity.this, details).show();
            }
        });
    }

    /**
     * Sets an alarm 61 minutes from now through Reminder, only while the current validation has
     * TipoRegistro 2.
     */
    private void addAlarm() {
        if (jornadaValidacao.getTipoRegistro() == 2) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            c.add(Calendar.MINUTE, 61);
            Date timerDate = c.getTime();
            Reminder.setAlarm(this, timerDate, "Térm intervalo14");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == TIMER_REQUEST_CODE) {
            jornadaValidacao = (JornadaValidacao) data.getSerializableExtra(JornadaValidacao.class.getName());
            setHorarios(jornadaValidacao);

        }

        if (resultCode == RESULT_OK && requestCode == BAR_CODE_REQUEST) {

            try {
				// The reader returns its codes as a serializable list; only codes.get(0) is shown
				// and sent, even if more came back. An empty or missing list ends here without a
				// dialog.
				List<String> codes = (List<String>) data.getSerializableExtra("BAR_CODE");

                if(codes == null || codes.isEmpty()){
                    return;
                }

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                final DialogConfirmar dialog = new DialogConfirmar();
                dialog.setTitle("Confirma ordem de coleta: "+ codes.get(0));
                dialog.setSimVisible(true);
                dialog.setNaoVisible(true);
                dialog.setTitleBtnSim("Confirmar");
                dialog.setTitleBtnNao("Cancelar");
                dialog.setSimListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        progressDialog.setMessage("Enviando...");
                        progressDialog.show();
                        // The server's reply or its error is shown as a short toast once the
                        // dialog is dismissed and the call returns.
                        api.rota_validar_ordem_de_coleta(codes.get(0), new Result<String>() {
                            @Override
                            public void onSucess(String data) {
                                progressDialog.dismiss();
                                Toast.makeText(MenuMotoristaActivity.this, data, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(String details) {
                                progressDialog.dismiss();
                                Toast.makeText(MenuMotoristaActivity.this, details, Toast.LENGTH_SHORT).show();

                            }
                        });

                    }
                });

                dialog.setNaoListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                dialog.show(ft, "dialog_coleta");

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("ERROR", e.getMessage());
            }
        }
    }

    private void mensagem(String msg){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final DialogConfirmar dialog = new DialogConfirmar();
        dialog.setTitle(msg);
        dialog.setSimVisible(true);
        dialog.setNaoVisible(false);
        dialog.setTitleBtnSim("OK");
        dialog.setTitleBtnNao("Cancelar");
        dialog.setSimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNaoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Adds a reminder 62 minutes from now. The time is passed as hours and minutes text, so a
     * lunch started at 11:30 gives "12:32".
     */
    private void addTimerNotification(){
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MINUTE, 62);

        Date timerDate = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String dtString = sdf.format(timerDate);
        Reminder.addReminders(this, dtString, "TÉRMINO DE ALMOÇO", "");
    }

    /**
     * Restores or starts the one-hour lunch countdown. If a start time is stored, the remaining
     * seconds are computed from it; if not, now is stored and the count starts at 0:59:59. The
     * lunch-active flag is then saved.
     */
    void iniciarTimer(){
        PreferenceManager pm = PreferenceManager.getInstance();
        Date date = pm.getObject(TIMER_ALMOCO_INICIO, Date.class);
        if (date != null) {
            // Remaining seconds are 3600 minus the seconds elapsed since the stored start. After
            // 20 minutes, 3600 - 1200 = 2400, which splits into h 0, m 40, s 0; after 65 seconds,
            // 3535 gives 0:58:55.
            long segundos = (3600 - ((new Date().getTime() - date.getTime()) / 1000));
            // Once more than an hour has passed, the clock is set to zero and not started, so it
            // shows no countdown.
            if (segundos < 0) {
                clock.setTime(0, 0, 0);
            } else {
                int seg = (int) segundos;
                int h = seg / 3600;
                int hs = h * 3600;
                int m = (seg - hs) / 60;
                int s = seg - (m * 60) - hs;

                clock.setTime(h, m, s);
                clock.start();
            }

        } else {
            pm.saveObjet(TIMER_ALMOCO_INICIO, new Date());
            clock.setTime(0,59,59);
            clock.start();
        }

        // api and locationUtil are created again here, replacing the instances made in onCreate.
        clock.setListener(this);
        api = new APIMotorista(this);
        locationUtil = new LocationUtil(this);
        PreferenceManager.getInstance().saveBoolean(TIMER_ALMOCO_ATIVADO, true);

    }

    /**
     * Rebuilds the extra-time countdown from its stored start, over a span of 300 seconds. Red
     * text and a green button mark the extra period.
     */
    void iniciarTimerExtra(){
        PreferenceManager pm = PreferenceManager.getInstance();
        Date date = pm.getObject(TIMER_TEMPO_EXTRA_INICIO, Date.class);
        extraTimer = new Timer();

        if (date != null) {
            // After 100 seconds of extra time, 300 - 100 = 200 gives h 0, m 3, s 20; past 300
            // seconds the timer is set to zero and not started.
            long segundos = (300 - ((new Date().getTime() - date.getTime()) / 1000));
            if (segundos < 0) {
                extraTimer.setTime(0, 0, 0);
            } else {
                int seg = (int) segundos;
                int h = seg / 3600;
                int hs = h * 3600;
                int m = (seg - hs) / 60;
                int s = seg - (m * 60) - hs;

                extraTimer.setTime(h, m, s);
                extraTimer.start();
            }
        }

        txtTimer.setTextColor(getResources().getColor(R.color.colorRed));
        btnTimer.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        extraTimer.setListener(this);


    }

    /**
     * Ending lunch goes through the same validation flow as the schedule labels, so the 60 to 65
     * minute reason check applies.
     */
    @OnClick(R.id.terminar_almoco_btn)
    void terminarAlmoco(){
        atualizarJornada();
    }

    /**
     * Both countdowns write into the same label, so it shows whichever timer last ticked.
     */
    @Override
    public void onTimeChange(String time) {
        txtTimer.setText(time);
    }

    @Override
    public void onTimerFinish() {
        
        if(clock != null && !PreferenceManager.getInstance().readBoolean(TIMER_TEMPO_EXTRA)){
            btnTimer.setBackgroundColor(getResources().getColor(R.color.colorGreen));
            addExtraTime();
        }else{
            extraTimer.stop();
        }
    }
    /**
     * Setting clock to null makes the next onTimerFinish take the stop branch. The flag and start
     * time are saved so iniciarTimerExtra can resume after a restart.
     */
    private void addExtraTime(){
       clock = null;
       txtTimer.setTextColor(Color.parseColor("#ff0000"));
       extraTimer = new Timer();
       // 0:04:59 matches the 300-second span that iniciarTimerExtra uses when it resumes.
       extraTimer.setTime(0, 4 ,59);

       extraTimer.setListener(this);
       extraTimer.start();

       PreferenceManager.getInstance().saveBoolean(TIMER_TEMPO_EXTRA, true);
       PreferenceManager.getInstance().saveObjet(TIMER_TEMPO_EXTRA_INICIO, new Date());


    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(clock != null) {
            clock.stop();
        }
        if(extraTimer != null) {
            extraTimer.stop();
        }
    }

    /**
     * Clears the stored lunch start and both lunch flags, stops both countdowns and returns to the
     * journey panel.
     */
    protected void removerTimer(){
        PreferenceManager pm = PreferenceManager.getInstance();
        pm.saveObjet(TIMER_ALMOCO_INICIO, null );
        pm.saveBoolean(TIMER_ALMOCO_ATIVADO, false);
        if(clock != null) {
            clock.stop();
        }
        // A fresh Timer keeps clock non-null, so the end of the next lunch is again handled as the
        // end of lunch and not as the end of the extra time.
        clock = new Timer();
        if(extraTimer != null) {
            extraTimer.stop();
        }
        pm.saveBoolean(TIMER_TEMPO_EXTRA, false);
        pm.saveObjet(TIMER_TEMPO_EXTRA_INICIO, null);

        controlejornada.setVisibility(View.VISIBLE);
        controleAlmoco.setVisibility(View.GONE);

    }
    
    /**
     * Starts the reader for one code only; the result comes back in onActivityResult under
     * BAR_CODE_REQUEST.
     */
    @OnClick(R.id.btn_validar_ordem_coleta)
    protected void onCLickValidarOrdemColeta(View view){
        try {
            Intent intent = new Intent(this, QRBarCodeReaderActivity.class);
            intent.putExtra("READ_MULTIPLE_CODES", false);
            startActivityForResult(intent, BAR_CODE_REQUEST);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_notas_enviadas)
    protected void onClickNotasSalvas( View view){
        startActivity(new Intent(this, ListaNotasOfflinesActivity.class));
    }

    @OnClick(R.id.enviar_dados_offline)
    protected void enviarDadosOffline(View view){
        enviarCheckListOffline();
    }

    /**
     * Uploads everything stored offline, in order: checklist items plate by plate, trip plans and
     * internal actions kept in BD, then pending journey entries. There is no network check beyond
     * the one at the start, and isRespondido must pass before anything is sent.
     */
    private void enviarCheckListOffline() {

        // Without a network the method stops after a toast, and every pending list stays stored.
        boolean networkStatus = Network.isAvailable(this);
        if(!networkStatus){
            Toast.makeText(this, "Verifique sua conexão com a internet", Toast.LENGTH_SHORT).show();
            return;
        }

        // Any unanswered item, null item or read error in the pending checklists stops the whole
        // upload, including the plans and journey entries further down.
        if (isRespondido() == false) {
            return;
        }

        // Key suffix 1 holds saida plates and suffix 0 holds entrada plates. The same two keys are
        // cleared below and matched in removerPlacaPendente.
        List<CheckListItem.ChecklistPlacasOffline> saida =  pm.getListaPlacasPendenteEnviarCheckListSaida(String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), 1));
        List<CheckListItem.ChecklistPlacasOffline> entrada =  pm.getListaPlacasPendenteEnviarCheckListSaida(String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), 0));


        listPlacas = new ArrayList<>();
        listPlacas.addAll(saida);
        listPlacas.addAll(entrada);

        // One progress dialog is shared by every plate's uploads, and any callback's success or
        // error dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);

        if(listPlacas.size() > 0) {

            for (int i = 0; i <= listPlacas.size() - 1; i++) {

                progressDialog.setMessage("Enviando dados");
                progressDialog.show();

                final CheckListItem.ChecklistPlacasOffline item = listPlacas.get(i);

                // Up to three trailer plates joined with spaces, sent along with every item of
                // this plate.
                String placas = item.getPlacaCarreta1()+" "+item.getPlacaCarreta2()+" "+item.getPlacaCarreta3();
                // Items are stored per user, plate and entrada value, so a plate entered both ways
                // has two separate lists.
                final List<CheckListItem> listaPendente = pm.getListCheckLisOffilinePendente(String.format(getString(R.string.check_list_saida_offiline), loginResponse.getIDUsuario(), item.getPlaca(), item.getEntrada()));

                // contador is local to this plate and shared by the loop and this plate's
                // asynchronous success callbacks. Each unanswered skip and each successful upload
                // increments it, and the clearing of stored data runs on the increment that
                // equals listaPendente.size() - 1. For example, with 3 items it runs on the third.
                final int[] contador = {0};
                for (final CheckListItem item2 : listaPendente) {

                    if (!item2.isRespondido()) {
                        // Last pending item reached without answer: clear the offline data and close
                        if ((listaPendente.size() - 1) == contador[0]++) {
                            Toast.makeText(this, "CheckList enviado com sucesso", Toast.LENGTH_LONG).show();
                            pm.saveArrayList(String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), 0), new ArrayList<CheckListItem.ChecklistPlacasOffline>());
                            pm.saveArrayList(String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), 1), new ArrayList<CheckListItem.ChecklistPlacasOffline>());
                            // Besides emptying both plate lists, this clears the item lists of
                            // this plate for both entrada values.
                            pm.saveArrayList(String.format(getString(R.string.check_list_saida_offiline), loginResponse.getIDUsuario(), item.getPlaca(), 0), null);
                            pm.saveArrayList(String.format(getString(R.string.check_list_saida_offiline), loginResponse.getIDUsuario(), item.getPlaca(), 1), null);
                            progressDialog.dismiss();
                            finish();
                            return;
                        }
                        continue;
                    }

                    // Each answered item is uploaded with its answer, its text and its file path.
                    // Errors only show a toast, so the item stays in the stored list for the next
                    // attempt.
                    api.checklistInserir(placas, item.getPlaca(),item2, item2.getRespostaInserida(), item2.getTextoResposta(), item2.getPath(), new Result<String>() {
                        @Override
                        public void onSucess(String msg) {
                            progressDialog.dismiss();
                            // The plate is removed from the in-memory list on the first successful
                            // item; it is only removed from the stored pending lists once every
                            // item of this plate has been sent.
                            listPlacas.remove(item);
                            if ((listaPendente.size() - 1) == contador[0]++) {
                                Toast.makeText(MenuMotoristaActivity.this, "CheckList enviado com sucesso", Toast.LENGTH_LONG).show();
                                removerPlacaPendente(item);
                                // Clears the stored item list of this plate and entrada value,
                                // then possuiDadosOffline recounts what remains.
                                pm.saveArrayList(String.format(getString(R.string.check_list_saida_offiline), loginResponse.getIDUsuario(), item.getPlaca(), item.getEntrada()), null);
                                possuiDadosOffline();
                            }
                        }

                        @Override
                        public void onError(String details) {
                            progressDialog.dismiss();
                            Toast.makeText(MenuMotoristaActivity.this, details, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        }
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        // Trip plans and internal actions stored in BD are sent together by EnviaDadosOffline when
        // either list has entries.
        BD bd = new BD(this);
        int planosOffline = bd.buscar4w().size();
        int interno = bd.buscarAcaoInternoList().size();

        if(planosOffline > 0 || interno > 0)
            enviaPlanoDeViagemOffline();

        // Each pending Pausa is sent by its own request, and each request shows its own progress
        // dialog.
        List<Pausa> listaPendenteInserir = pm.getListPendenteInserirJornada( String.format(getString(R.string.inserir_jornada_offline), loginResponse.getIDUsuario()));

        if(listaPendenteInserir != null && listaPendenteInserir.size() > 0){
            for (Pausa pausa : listaPendenteInserir){
                sendJornadaToServer(pausa);
            }
        }
    }

    /**
     * Posts one stored pause to the on-board diary with its journey, occurrence and coordinates.
     * On error the pause stays in the pending list and is retried on the next upload.
     */
    private void sendJornadaToServer(Pausa pausa) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("enviando dados...");
        progressDialog.show();
        api.jornada_inserir_diario_bordo(pausa.getIDJornada(), pausa.getIDJornadaOcorrencia(), pausa.getLatitude(), pausa.getLongitude(), new Result<String>() {
            @Override
            public void onSucess(String data) {
                progressDialog.dismiss();
                // A success removes only this pausa from the stored pending jornada list.
                String chave = String.format(getString(R.string.inserir_jornada_offline), loginResponse.getIDUsuario());
                List<Pausa> pendentes = pm.getListPendenteInserirJornada(chave);
                if (pendentes != null) {
                    for (int i = 0; i < pendentes.size(); i++) {
                        if (mesmaPausa(pendentes.get(i), pausa)) {
                            pendentes.remove(i);
                            break;
                        }
                    }
                    pm.saveArrayList(chave, pendentes);
                }
                possuiDadosOffline();
            }

            @Override
            public void onError(String details) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Pauses match when all four fields have equal String.valueOf forms, so a null field equals
     * only another null field ("null" on both sides), and boxed or primitive values compare by
     * their text.
     */
    private boolean mesmaPausa(Pausa a, Pausa b) {
        return String.valueOf(a.getIDJornada()).equals(String.valueOf(b.getIDJornada()))
                && String.valueOf(a.getIDJornadaOcorrencia()).equals(String.valueOf(b.getIDJornadaOcorrencia()))
                && String.valueOf(a.getLatitude()).equals(String.valueOf(b.getLatitude()))
                && String.valueOf(a.getLongitude()).equals(String.valueOf(b.getLongitude()));
    }

    /**
     * Removes at most one stored pending plate, the first with the same plate and entrada text.
     * The saida and entrada lists are both checked, and the method returns right after saving the
     * shortened list.
     */
    private void removerPlacaPendente(CheckListItem.ChecklistPlacasOffline placa) {
        for (int tipo = 0; tipo <= 1; tipo++) {
            String chave = String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), tipo);
            List<CheckListItem.ChecklistPlacasOffline> lista = pm.getListaPlacasPendenteEnviarCheckListSaida(chave);
            for (int i = 0; lista != null && i < lista.size(); i++) {
                if (String.valueOf(lista.get(i).getPlaca()).equals(String.valueOf(placa.getPlaca()))
                        && String.valueOf(lista.get(i).getEntrada()).equals(String.valueOf(placa.getEntrada()))) {
                    lista.remove(i);
                    pm.saveArrayList(chave, lista);
                    return;
                }
            }
        }
    }

    /**
     * EnviaDadosOffline does the sending; both of its outcomes close the progress dialog, show the
     * message and recount the offline data for the button.
     */
    private void enviaPlanoDeViagemOffline() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("enviando dados...");
        progressDialog.show();
        new EnviaDadosOffline(this, new EnviaDadosOffline.IresultUpdateOffline() {
            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                possuiDadosOffline();
                Toast.makeText(MenuMotoristaActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (msg.contains("você já realizou CHECK-IN neste cliente")
                        || msg.contains("você já realizou CHECK-OUT neste cliente                                                   ")
                        || msg.contains("ATENÇÃO: você já realizou SAÍDA neste cliente.")) {
                }
            }

            @Override
            public void onSucess(String msg) {
                progressDialog.dismiss();
                possuiDadosOffline();
                Toast.makeText(MenuMotoristaActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Returns true when no plates are pending, or when every stored item of every pending plate is
     * answered. A null item, a read error or any exception gives false; an unanswered item also
     * shows a toast with its plate.
     */
    private boolean isRespondido() {
        try {
            List<CheckListItem.ChecklistPlacasOffline> saida = pm.getListaPlacasPendenteEnviarCheckListSaida(String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), 1));
            List<CheckListItem.ChecklistPlacasOffline> entrada = pm.getListaPlacasPendenteEnviarCheckListSaida(String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), 0));

            listPlacas = new ArrayList<>();
            listPlacas.addAll(saida);
            listPlacas.addAll(entrada);

            if (listPlacas == null || listPlacas.size() == 0) {
                return true;
            }

            for (int i = 0; i <= listPlacas.size() - 1; i++) {
                CheckListItem.ChecklistPlacasOffline item = listPlacas.get(i);
                List<CheckListItem> listaPendente = pm.getListCheckLisOffilinePendente(String.format(getString(R.string.check_list_saida_offiline), loginResponse.getIDUsuario(), item.getPlaca(), item.getEntrada()));
                // Every item of a plate is checked, and the first null or unanswered one decides
                // the result for the whole set.
                for (CheckListItem item2 : listaPendente) {
                    if (item2 == null) {
                        return false;
                    } else if (item2.isRespondido()) {
                        continue;
                    } else {
                        Toast.makeText(this, "CheckList não concluido: " + item.getPlaca(), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }catch (Exception e){
            return false;
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestMotoristaJornada();
        possuiDadosOffline();
        enviarCheckListOffline();


    }


    /**
     * Shows the send button with a count for each kind of pending data, or hides it when every
     * count is zero.
     */
    void possuiDadosOffline(){
        List<CheckListItem.ChecklistPlacasOffline> saida =  pm.getListaPlacasPendenteEnviarCheckListSaida(String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), 1));
        List<CheckListItem.ChecklistPlacasOffline> entrada =  pm.getListaPlacasPendenteEnviarCheckListSaida(String.format(getString(R.string.check_list_saida_placas_envio_pendente), loginResponse.getIDUsuario(), 0));
        List<Pausa> listaPendenteInserir = pm.getListPendenteInserirJornada( String.format(getString(R.string.inserir_jornada_offline), loginResponse.getIDUsuario()));
        BD bd = new BD(this);
        int planosOffline = bd.buscar4w().size();
        int interno = bd.buscarAcaoInternoList().size();

        listPlacas = new ArrayList<>();
        listPlacas.addAll(saida);
        listPlacas.addAll(entrada);

        if( (listPlacas != null && listPlacas.size() > 0) || planosOffline > 0 || interno > 0 ||  (listaPendenteInserir != null && listaPendenteInserir.size() > 0) ){
            mBtnEnviarDadosOffline.setVisibility(View.VISIBLE);
            // Empty parts keep their separating space. Two plates, no plans, one internal action
            // and three journey entries give "CheckList: 2  Interno: 1 Jornada: 3".
            String s = String.format("%s %s %s %s", (listPlacas != null && listPlacas.size() > 0) ? "CheckList: " + (listPlacas.size() ) : ""
                    , planosOffline > 0 ? "Plano: "+ planosOffline : ""
                    , interno > 0 ? "Interno: "+ interno : ""
                    , (listaPendenteInserir != null && listaPendenteInserir.size() > 0) ? "Jornada: "+ listaPendenteInserir.size() : "");
            mBtnEnviarDadosOffline.setText(s);
            mBtnEnviarDadosOffline.setVisibility(View.VISIBLE);

        }else{
            mBtnEnviarDadosOffline.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the journey list under the user's key, the list onClickJornada later opens, and then
     * loads the details of its first journey. An empty reply or an error leaves the earlier cache
     * in place.
     */
    private void requestMotoristaJornada(){
        try {
            api.motorista_jornada_lista(new ResultWithOptional<List<MotoristaListaJornada>, List<MotoristaListaJornada>>() {
                @Override
                public void onSucess(List<MotoristaListaJornada> data, List<MotoristaListaJornada> opcional) {

                    if (data != null && !data.isEmpty()) {
                        pm.saveArrayList(String.format(getString(R.string.motorista_jornada_lista), loginResponse.getIDUsuario()), data);
                        requestDadosListaDetalhesJornada(data.get(0).getIDJornada());
                    }
                }

                @Override
                public void onError(String details) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves the details under a key made from the user and idJornada, then refreshes the
     * occurrence list. An error stops the chain and nothing else is loaded.
     */
    private void requestDadosListaDetalhesJornada(final int idJornada) {

        try {
            api.motorista_jornada_lista_detalhe(idJornada, new ResultWithOptional<List<MotoristaJornadaListaDetalhe>, List<MotoristaJornadaListaDetalhe>>() {

                @Override
                public void onSucess(List<MotoristaJornadaListaDetalhe> data, List<MotoristaJornadaListaDetalhe> opcional) {
                    // The detail list is saved as returned, null included, and
                    // getJornadaOcorrencia runs only after this save.
                    pm.saveArrayList(String.format(getString(R.string.motorista_jornada_lista_detalhe), loginResponse.getIDUsuario(), idJornada), data);
                    getJornadaOcorrencia();
                }

                @Override
                public void onError(String details) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Caches the occurrence list filtered by the JORNADA stop reason. The reason's description is
     * used both as the request filter and in the storage key.
     */
    private void getJornadaOcorrencia(){
        try {
            api.getJornadaOcorrencia(new Result<List<JornadaOcorrencia>>() {
                @Override
                public void onSucess(List<JornadaOcorrencia> data) {
                    pm.saveArrayList(String.format(getString(R.string.jornadaocorrencialista), loginResponse.getIDUsuario(), APIMotorista.ENUM_MOTIVO_PARADA.JORNADA.getDescricao()), data);
                }

                @Override
                public void onError(String details) {
                }
            }, APIMotorista.ENUM_MOTIVO_PARADA.JORNADA.getDescricao());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
