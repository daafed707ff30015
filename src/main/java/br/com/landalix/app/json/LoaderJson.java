/*
 * Reads one of two bundled JSON asset files, chosen by a boolean, and turns each element of its
 * top-level array into a CheckListItem. loadCheckList opens the asset through the application
 * context, reads its bytes and decodes them as UTF-8. getCheckListOffline then parses that text as
 * a JSONArray and copies each object's keys onto the item's setters. The list keeps the file's
 * order, but an element with a missing key or a value that can't be read as the requested type is
 * dropped, so the list may be shorter than the array.
 */
package br.com.landalix.app.json;

import br.com.landalix.app.MyApplication;
import br.com.landalix.app.models.CheckListItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoaderJson {

    /**
     * Opens the entry list asset when entrada is true and the exit list asset otherwise; returns
     * the whole text, or null when reading or closing throws.
     */
    private static String loadCheckList(boolean entrada) {
        InputStream is;
        try {
            if (entrada)
                is = MyApplication.getContext().getAssets().open("checkListEntrada.json");
            else
                is = MyApplication.getContext().getAssets().open("checkListSaida.json");
        } catch (IOException ex) {
            ex.printStackTrace();
            is = null;
        }
        try {
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8; an UnsupportedEncodingException is an IOException,
            // so it would also land in the catch below.
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Metodo que realiza o Carregamento os Check List Offline
     *
     * @param entrada caso true o checklist ë de Entrada caso false o checklist e de Saida
     * @return Retorna a lista de checklist
     */
    public static List<CheckListItem> getCheckListOffline(boolean entrada) {
        List<CheckListItem> mCheckListItems = new ArrayList<>();
        JSONArray jArray = null;
        try {
            jArray = new JSONArray(loadCheckList(entrada));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Extract data from json and store into ArrayList as class objects
        for (int i = 0; i < jArray.length(); i++) {
            // Each element is read in its own try, so a JSONException on one element drops only
            // that item and the loop moves on to the next index.
            try {
                JSONObject jObjectVar = jArray.getJSONObject(i);

                CheckListItem itemCheckList = new CheckListItem();

                itemCheckList.setIDCkeckList(jObjectVar.getInt("IDCkeckList"));
                itemCheckList.setIDCkeckListTipo(jObjectVar.getInt("IDCkeckListTipo"));
                itemCheckList.setIDCkeckListLocal(jObjectVar.getInt("IDCkeckListLocal"));
                itemCheckList.setOrdem(jObjectVar.getInt("Ordem"));
                itemCheckList.setNome(jObjectVar.getString("Nome"));
                itemCheckList.setModeloSimNao(jObjectVar.getBoolean("ModeloSimNao"));
                itemCheckList.setPermiteResposta(jObjectVar.getBoolean("PermiteResposta"));
                itemCheckList.setCritico(jObjectVar.getBoolean("Critico"));
                itemCheckList.setTextoResposta(jObjectVar.getString("TextoResposta"));
                // The raw int is stored as it is; CheckListItem.isRespondido counts only the value
                // 1 as answered.
                itemCheckList.setRespondido(jObjectVar.getInt("RespondeuCheckList"));
                // The JSON key RespostaSimNao feeds setResposta, the yes/no answer that
                // getResposta returns.
                itemCheckList.setResposta(jObjectVar.getBoolean("RespostaSimNao"));


                mCheckListItems.add(itemCheckList);

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        return mCheckListItems;
    }
}
