/*
 * Fetches completed driver checklists: one call lists them, and another lists the items of one
 * checklist identified by id and idRota. Both calls send the Device's session token and leave the
 * reply to the inherited list callback, and neither calls checkNetwork first.
 */
package br.com.landalix.app.api;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.landalix.app.api.shared.APIManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.models.motorista_checklist_realizado.MotoristaCheckListRealizadoItem;
import br.com.landalix.app.models.motorista_checklist_realizado.MotoristaCheckListRealizadoLista;

import java.util.List;

public class APIMotoristaCheckList extends APIManager {
    public APIMotoristaCheckList(Context context) {
        super(context);
    }

    public void motorista_checklist_realizado_lista(final Result<List<MotoristaCheckListRealizadoLista>> result) {
        getApi().motorista_checklist_realizado_lista(getDevice().getToken())
                .enqueue(getListCallback(result));
    }

    public void motorista_checklist_realizado_item_lista(@NonNull String id,
                                                         final int idRota,
                                                         final Result<List<MotoristaCheckListRealizadoItem>> result) {
        getApi().motorista_checklist_realizado_item_lista(getDevice().getToken(),
                id, idRota)
                .enqueue(getListCallback(result));
    }
}
