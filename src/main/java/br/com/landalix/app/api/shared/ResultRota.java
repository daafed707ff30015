/*
 * Callback for route results: success delivers the route list, its extra info and the action list
 * together, and failure delivers an error string.
 */
package br.com.landalix.app.api.shared;

import br.com.landalix.app._quatroRodas.interno.model.AcaoInterno;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.models.RotasExtraInfo;

import java.util.List;

public interface ResultRota {
    void onSucess(List<Rota> rota, RotasExtraInfo rotasExtraInfo, List<AcaoInterno> acoes);
    void onError(String error);
}
