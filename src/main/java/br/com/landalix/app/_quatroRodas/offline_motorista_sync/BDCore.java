package br.com.landalix.app._quatroRodas.offline_motorista_sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Schema of the offline queue database.
 */
public class BDCore extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade drop both tables, discarding anything not yet sent.
     */
    private static final int VERSAO_BD = 5;
    private static final String NOME_BD = "lsl_dados_offline";
    public static String TABLE_NAME = "view_dados_offline";
    public static String TABLE_NAME2 = "dados_offline_2w";
    public static String TABLE_NAME3 = "acao_interno4w";
    //o contexto será usado para localizar o diretório interno da app,
    //onde o banco será armazenado
    public BDCore(Context context)
    {
        super(context, NOME_BD, null, VERSAO_BD);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column names here must match the strings used in BD, including "longetude".
        String stmt = "create table "
                + TABLE_NAME
                + "(_id integer primary key autoincrement, idrota integer,  idoperacao integer,  idrotaprocesso integer,  latitude text , longetude text ,tipo integer, idmotivo integer );";
        db.execSQL(stmt);

        // idRotaInterno is text. BD parses it to an int when matching routes.
        String stmt3 = "create table "
                + TABLE_NAME3
                + "(_id integer primary key autoincrement, idRotaInterno text,  parametro1 text,  parametro2 text,  parametro3 text , parametro4 text ,parametro5 text ,parametro6 text );";
        db.execSQL(stmt3);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // The two-wheel records (DadosOffline2W as JSON) came after version 5; created here, so
        // opening a version 5 database adds the table without dropping the queues above.
        db.execSQL("create table if not exists " + TABLE_NAME2 + "(_id integer primary key autoincrement, dados text );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop and recreate whatever the old version was. Queued data is not migrated.
        db.execSQL("DROP TABLE IF EXISTS '" + TABLE_NAME + "'");
        db.execSQL("DROP TABLE IF EXISTS '" + TABLE_NAME3 + "'");

        onCreate(db);
    }

}
