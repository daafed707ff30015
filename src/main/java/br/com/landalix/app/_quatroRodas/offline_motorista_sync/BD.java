/*
 * Reads and writes the rows of the offline queues through one writable SQLite connection per
 * instance. Driver actions map column by column to DadosOffline, and internal actions map to
 * AcaoInternoOffline. Every list method returns all rows in ascending _id order, which is
 * insertion order under autoincrement. The Verifica lookups reload the whole driver table and
 * return its first match or null. Queuing an internal action also flags the matching actions as
 * finished in the route list cached in PreferenceManager.
 */
package br.com.landalix.app._quatroRodas.offline_motorista_sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.models.AcaoInternoOffline;
import br.com.landalix.app.models.DetalheRota;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.models._duasRodas.DadosOffline2W;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the offline queue database. It holds three queues: driver actions in
 * BDCore.TABLE_NAME, two-wheel records in BDCore.TABLE_NAME2 and internal actions in
 * BDCore.TABLE_NAME3. Each instance opens its own writable connection.
 */
public class BD {

    /**
     * Opened once in the constructor and shared by every method of the instance.
     */
    private SQLiteDatabase bd;
    /**
     * Only read in inserirAcaoInterno, to resolve the rota_motorista_offiline resource that builds
     * the preference key of the cached routes.
     */
    private Context mContext;//contexto dessa classe será usada para referenciar
    //strings passadas por parâmetro

    public BD(Context context)
    {
        mContext = context;
        BDCore bdCore = new BDCore(context); //cria as tabelas se não existirem
        // Opening here is what runs BDCore's onCreate, onUpgrade and onOpen, so the table used by
        // inserir2w exists before any method runs.
        this.bd = bdCore.getWritableDatabase(); //abre o BD
    }

    /**
     * Preconditions: a login object must be stored under "login". If cached routes exist,
     * getIDRotaInterno must hold a decimal integer string, since it is parsed for each cached
     * internal action.
     */
    public void inserirAcaoInterno(AcaoInternoOffline offline){
        ContentValues valores = new ContentValues();
        valores.put("idRotaInterno", offline.getIDRotaInterno());
        valores.put("parametro1", offline.getParametro1());
        valores.put("parametro2", offline.getParametro2());
        valores.put("parametro3", offline.getParametro3());
        valores.put("parametro4", offline.getParametro4());
        valores.put("parametro5", offline.getParametro5());
        valores.put("parametro6", offline.getParametro6());

        // The row is inserted before the cache is touched, so it stays queued even if the cache
        // update below throws.
        bd.insert(BDCore.TABLE_NAME3, null, valores);
        PreferenceManager pm = PreferenceManager.getInstance();

        LoginResponse loginResponse = pm.getObject("login", LoginResponse.class);
        String planoData = pm.readString("planoData");

        // The key is the resource pattern filled with planoData and the user id, and the same key
        // is rebuilt when saving below. When the list is null or empty, nothing more happens and
        // only the queued row remains.
        List<Rota> rotas = pm.getListRota(String.format(mContext.getString(R.string.rota_motorista_offiline), planoData , loginResponse.getIDUsuario()));
        if (rotas != null && rotas.size() > 0) {

            // marca como finalizadas as ações internas gravadas offline
            for (Rota rota : rotas){
                for (DetalheRota detalhe : rota.getDetalhe()){
                    for (AcaoInterno interno : detalhe.getInterno()){
                        // Example: a queued id of "42" matches every AcaoInterno whose
                        // IDRotaInterno is 42. Each match gets finalizado 1, and its whole
                        // DetalheRota gets finalizada 1, whatever its other actions hold.
                        if (interno.getIDRotaInterno() == Integer.parseInt(offline.getIDRotaInterno())){
                            interno.setFinalizado(1);
                            detalhe.setFinalizada(1);
                        }
                    }

                }
            }

            // Writing the list back under the same key is what makes the flags persist in
            // preferences.
            pm.saveArrayList(String.format(mContext.getString(R.string.rota_motorista_offiline), planoData ,  loginResponse.getIDUsuario()), rotas);

        }
    }

    /**
     * Returns every queued internal action oldest first, or an empty list when the table has none.
     */
    public List<AcaoInternoOffline> buscarAcaoInternoList(){
        List<AcaoInternoOffline> lista = new ArrayList<AcaoInternoOffline>();

        String[] colunas = {"_id", "idRotaInterno", "parametro1", "parametro2", "parametro3", "parametro4", "parametro5", "parametro6"};

        //busca todos
        Cursor cursor = bd.query(BDCore.TABLE_NAME3, //TABLE
                colunas, //Colunas
                null, //WHERE
                null, //ARGS
                null, //groupBy
                null, //having
                "_id ASC"); //ORDER BY

        // The guard is needed because the do-while reads the current row before moving. On an
        // empty cursor it would read from an invalid position.
        if( cursor.getCount() > 0 ) {
            cursor.moveToFirst();
            do {
                AcaoInternoOffline item = new AcaoInternoOffline();
                //Recupera o ID e atribui ao objeto
                item.set_id(cursor.getInt(0));
                //Recupera o idRotaInterno e atribui ao objeto
                item.setIDRotaInterno(cursor.getString(1));

                item.setParametro1(cursor.getString(2));

                item.setParametro2(cursor.getString(3));

                item.setParametro3(cursor.getString(4));

                item.setParametro4(cursor.getString(5));

                item.setParametro5(cursor.getString(6));

                item.setParametro6(cursor.getString(7));


                lista.add(item);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return lista;
    }

    /**
     * Deletes by the local _id, so item must come from buscarAcaoInternoList, where _id is filled.
     */
    public void deletarAcaoInterno(AcaoInternoOffline item){
        bd.delete(BDCore.TABLE_NAME3, "_id = " + item.get_id(), null);
    }


    /**
     * Queues a two-wheel delivery, rejection or ressalva made without network, whole, as JSON.
     */
    public void inserir2w(DadosOffline2W offline)
    {
        ContentValues valores = new ContentValues();
        // The whole object is stored as one JSON text in column dados. No field gets its own
        // column, so rows can only be found by reading and parsing them.
        valores.put("dados", new Gson().toJson(offline));

        bd.insert(BDCore.TABLE_NAME2, null, valores);
    }

    /**
     * The table's _id is assigned by autoincrement, so getID is not stored. The column name
     * longetude must match BDCore and buscar4w exactly.
     */
    public void inserir4w(DadosOffline offline)
    {
        ContentValues valores = new ContentValues();
        valores.put("idrota", offline.getIDRota());
        valores.put("idoperacao", offline.getIDOperacao());
        valores.put("idrotaprocesso", offline.getIDRotaProcesso());
        valores.put("latitude", offline.getLatitude());
        valores.put("longetude", offline.getLongitude());
        valores.put("tipo", offline.getTipo());
        valores.put("idmotivo", offline.getIdMotivo());

        bd.insert(BDCore.TABLE_NAME, null, valores);
    }

    /**
     * Updates the row whose _id equals offline.getID(). A value with no row, such as 0, which
     * autoincrement never issues, changes nothing.
     */
    public void atualizar4w(DadosOffline offline)
    {
        ContentValues valores = new ContentValues();
        valores.put("idrota", offline.getIDRota());
        valores.put("idoperacao", offline.getIDOperacao());
        valores.put("idrotaprocesso", offline.getIDRotaProcesso());
        valores.put("latitude", offline.getLatitude());
        valores.put("longetude", offline.getLongitude());
        valores.put("tipo", offline.getTipo());
        valores.put("idmotivo", offline.getIdMotivo());


        // The id becomes the text argument, for example 7 becomes "7".
        bd.update(BDCore.TABLE_NAME, valores, "_id = ?", new String[] { "" + offline.getID() });
    }

    public void deletar4w(DadosOffline nota)
    {
        bd.delete(BDCore.TABLE_NAME, "_id = " + nota.getID(), null);
    }

    public void deletarTabela4w()
    {
        // Removes every queued driver action. With AUTOINCREMENT, SQLite keeps its sequence, so
        // new rows continue after the highest _id used before.
        bd.delete(BDCore.TABLE_NAME, null, null);
    }

    /**
     * Mirrors inserir4w: it returns every row as a DadosOffline with ID set from _id, in insertion
     * order, or an empty list.
     */
    public List<DadosOffline> buscar4w()
    {
        List<DadosOffline> lista = new ArrayList<DadosOffline>();

        String[] colunas = {"_id", "idrota", "idoperacao", "idrotaprocesso", "latitude", "longetude", "tipo", "idmotivo"};

        //busca todos
        Cursor cursor = bd.query(BDCore.TABLE_NAME, //TABLE
                colunas, //Colunas
                null, //WHERE
                null, //ARGS
                null, //groupBy
                null, //having
                "_id ASC"); //ORDER BY

        // Same guard as in buscarAcaoInternoList: the do-while reads before it moves, so an empty
        // cursor must be skipped.
        if( cursor.getCount() > 0 ) {
            cursor.moveToFirst();
            do {
                DadosOffline item = new DadosOffline();
                //Recupera o ID e atribui ao objeto
                item.setID(cursor.getInt(0));
                //Recupera o idrota e atribui ao objeto
                item.setIDRota(cursor.getInt(1));
                //Recupera o idoperacao e atribui ao objeto
                item.setIDOperacao(cursor.getInt(2));
                //Recupera o idrotaprocesso e atribui ao objeto
                item.setIDRotaProcesso(cursor.getInt(3));
                //Recupera a latitude e atribui ao objeto
                item.setLatitude(cursor.getString(4));
                //Recupera a longetude e atribui ao objeto
                item.setLongitude(cursor.getString(5));

                item.setTipo(cursor.getInt(6));

                item.setIdMotivo(cursor.getInt(7));


                lista.add(item);

            } while (cursor.moveToNext());
        }

        cursor.close();
        return lista;
    }

    /**
     * Matches on idOperacao and idRota alone; idRotaProcesso is taken as a parameter but not
     * compared. Returns the oldest matching row or null.
     */
    public DadosOffline VerificaNotaRotaMotivo4w(int idRota, int idRotaProcesso, int idOperacao)
    {
        List<DadosOffline> listaBanco = buscar4w();
        DadosOffline objeto = null;

        if(listaBanco != null)
        {
            for (DadosOffline item : listaBanco)
            {
                if(item.getIDOperacao() == idOperacao && item.getIDRota() == idRota )
                {
                    objeto = item;
                    break;
                }
            }
        }

        return objeto;
    }

    /**
     * Requires idOperacao, idRota and idRotaProcesso all to match. Example: a query for 3, 10, 1
     * skips a row holding route 3, process 10, operation 2.
     */
    public DadosOffline VerificaSeExstePorIdRotaIdRotaProcesso4w(int idRota, int idRotaProcesso, int idOperacao)
    {
        List<DadosOffline> listaBanco = buscar4w();
        DadosOffline objeto = null;

        if(listaBanco != null)
        {
            for (DadosOffline item : listaBanco)
            {
                if(item.getIDOperacao() == idOperacao && item.getIDRota() == idRota && idRotaProcesso == item.getIDRotaProcesso() )
                {
                    objeto = item;
                    break;
                }
            }
        }

        return objeto;
    }

    /**
     * Compares operation, route, tipo and idMotivo; the latitude and longitude arguments take no
     * part in the match.
     */
    public DadosOffline VerificaChekinOuCheckout4w(int idOperacao, String latitude , String longetude , int idRota, int tipo, int idMotivo)
    {
        List<DadosOffline> listaBanco = buscar4w();
        DadosOffline objeto = null;

        if(listaBanco != null)
        {
            // If the scan throws, the stack trace is printed and objeto keeps whatever it held,
            // null unless a match was already set.
            try
            {
                for (DadosOffline item : listaBanco)
                {
                    if(item.getIDOperacao() == idOperacao && item.getIDRota() ==  idRota && item.getTipo() == tipo && idMotivo == item.getIdMotivo())
                    {
                        objeto = item;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return objeto;
    }

}
