/*
 * Handles login. It checks the typed e-mail and password and sends them through APILogin. On
 * success it stores the response, the e-mail and a salted password hash in PreferenceManager, then
 * opens the screen for the user's role. When the request fails, it may still let the user in
 * offline by comparing against what an earlier success stored. Separate buttons open the host
 * dialog, which saves a new host and rebuilds apiLogin, and the forgotten-password dialog.
 * ButterKnife.bind in onCreate wires the views and handlers and must run before any of them.
 */
package br.com.landalix.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import br.com.landalix.app._quatroRodas.MainActivity;
import br.com.landalix.app._quatroRodas.activities.rota_plano.RotaPlanoListaActivity;
import br.com.landalix.app._quatroRodas.adapters.motorista.PausaTerminoActivity;
import br.com.landalix.app._quatroRodas.dialogs.motorista.EsqueciASenhaDialog;
import br.com.landalix.app.api.APILogin;
import br.com.landalix.app.api.shared.Network;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.util.FabricManager;
import br.com.landalix.app.util.Keyboard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class LoginActivity extends AppCompatActivity {

    /**
     * Preference key under which the last LoginResponse is kept and read back for the offline
     * check.
     */
    public static final String LOGIN_REPONSE_KEY = "login";
    /**
     * Preference key for the server host, shared with DialogInserirHost.
     */
    public static final String LOGIN_HOST = "host_acesso";

    ProgressDialog progressDialog;
    APILogin apiLogin;

    @BindView(R.id.login)
    TextView textview_email;

    @BindView(R.id.senha)
    TextView textview_senha;

    /**
     * Hold the e-mail and password hash kept by the last successful login, read once in onCreate.
     */
    private String pm_email, pm_senha;
    private LoginResponse loginResponse;
    private PreferenceManager pm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);
        progressDialog = Dialogs.getDefaultProgressDialog(this);
        apiLogin = new APILogin(this);

        pm = PreferenceManager.getInstance();

        // This is read only once, so the offline check in onError uses the response stored before
        // this screen opened, not one saved during this session.
        loginResponse = pm.getObject(LOGIN_REPONSE_KEY, LoginResponse.class);

        pm_email = pm.readString("email");
        if(textview_email != null) {
            textview_email.setText(pm_email);
        }

        // Holds the password's salted hash, for the offline login; it is never shown.
        pm_senha = pm.readString("password");

        // Focus goes to the first field with nothing stored. With both stored nothing changes;
        // with only the e-mail, the password field gets focus; otherwise the e-mail field does.
        if(pm_email != null && pm_senha != null){

        }else if(pm_email != null){
            textview_senha.requestFocus();
            Keyboard.show(this);
        }else {

            textview_email.requestFocus();
            Keyboard.show(this);
        }

    }

    @OnClick(R.id.btn_definir_host)
    protected void onClickDefinirHost() {

        try {

            final DialogInserirHost dialogFragment = new DialogInserirHost();
            dialogFragment.setOnTextSelected(new DialogInserirHost.OnTextSelected() {
                @Override
                public void onSelectFiltro(String string) {
                    pm.saveString(LOGIN_HOST, string);

                    // apiLogin is rebuilt after the new host is saved, so onClickEntrar uses a
                    // client created after the change.
                    apiLogin = new APILogin(LoginActivity.this);
                }
            });

            dialogFragment.show(getSupportFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.entrar)
    protected void onClickEntrar() {
        final String email = textview_email.getText().toString();
        if(email == null || email.isEmpty()){
            Dialogs.getErrorMessageDialog(this, "Informe o e-mail").show();
            return;
        }

        final String senha = textview_senha.getText().toString();
        if(senha == null || senha.isEmpty()){
            Dialogs.getErrorMessageDialog(this, "Informe a senha").show();
            return;
        }

        Keyboard.hide(this);

        // The pause flag is read before the request, so routing uses its value at the moment of
        // the click.
        final boolean _EM_PAUSA_ = PreferenceManager.getInstance().readBoolean("_EM_PAUSA_");

        progressDialog.show();
        try {
            apiLogin.login(email, senha, new Result<LoginResponse>() {
                @Override
                public void onSucess(LoginResponse response) {
                    progressDialog.dismiss();

                    //Salva a response
                    pm.saveObjet(LOGIN_REPONSE_KEY, response);
                    //Salva as credenciais
                    pm.saveString("email", email);
                    // A new salt is drawn on every successful login, so the kept value changes
                    // each time even for the same password.
                    pm.saveString("password", hashSenha(senha, null));

                    //Inicializa evento Fabric
                    try {

                        // A failure of the analytics call is only logged and doesn't stop the
                        // navigation below.
                        Answers.getInstance().logLogin(new LoginEvent()
                                        .putMethod(FabricManager.LOGIN)
                                        .putSuccess(true)
                                        .putCustomAttribute(FabricManager.KEY_NOME, email)
                        );
                    }catch(Exception e){
                        Log.d("ERRO",e.getMessage());
                    }

                    Intent intent = null;

                    // Role ids 1 and 12 open the route plan list. Any other role opens the pause
                    // screen if the pause flag was set, or MainActivity if not. For example, id 5
                    // with the flag true goes to PausaTerminoActivity.
                    if(response.getIDCargo() == 1 || response.getIDCargo() == 12){
                        intent = new Intent(LoginActivity.this, RotaPlanoListaActivity.class);
                    } else {
                        if(_EM_PAUSA_){
                            intent = new Intent(LoginActivity.this, PausaTerminoActivity.class);
                        } else {
                            intent = new Intent(LoginActivity.this, MainActivity.class);
                        }
                    }

                    startActivity(intent);
                }

                @Override
                public void onError(String message) {
                    progressDialog.dismiss();

                    // Offline entry to MainActivity needs all of these: no network, a stored
                    // response that allows offline work, the same e-mail as stored, a hash of the
                    // typed password under the stored salt equal to the stored hash, and a stored
                    // role other than 11. If any one check fails, the message is shown instead.
                    if (Network.isAvailable(LoginActivity.this) || loginResponse == null || !loginResponse.isTrabalhaOffLine() || !pm_email.equals(email) || !hashSenha(senha, pm_senha).equals(pm_senha) || loginResponse.getIDCargo() == 11) {
                        Dialogs.getErrorMessageDialog(LoginActivity.this, message).show();
                    } else {

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }catch (Exception e){
            // An exception while starting the request closes the spinner and shows its message.
            progressDialog.dismiss();
            Dialogs.getErrorMessageDialog(this, e.getLocalizedMessage()).show();
        }
    }

    @OnClick(R.id.esqueci)
    protected void onClickEsqueci(){

        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        final EsqueciASenhaDialog dialog = new EsqueciASenhaDialog();
        dialog.setListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is shown through a fresh transaction, and its listener only closes it.
        dialog.show(ft,null);

    }

    /**
     * The password as kept for the offline login: a random salt in Base64, ":", and the PBKDF2
     * hash of the password with that salt. Given a kept value, its salt is used, so the same
     * password gives that value again; given null, the salt is new.
     */
    private static String hashSenha(String senha, String guardada) {
        try {
            String sal;
            // The salt is everything before the first ':' of the kept value; the hash part is
            // ignored here and computed again.
            if (guardada != null && guardada.contains(":")) {
                sal = guardada.substring(0, guardada.indexOf(':'));
            } else {
                byte[] aleatorio = new byte[16];
                new SecureRandom().nextBytes(aleatorio);
                sal = Base64.encodeToString(aleatorio, Base64.NO_WRAP);
            }
            // The salt bytes are the UTF-8 bytes of the Base64 text, not the raw random bytes, so
            // a salt read back from the string reproduces the hash. 10000 iterations at 256 bits
            // give 32 bytes, which is 44 Base64 characters. The 16-byte salt is 24 characters, so
            // a kept value is 69 characters.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(senha.toCharArray(), sal.getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            return sal + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked security errors, such as PBKDF2 being unavailable, are rethrown unchecked,
            // so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

}
