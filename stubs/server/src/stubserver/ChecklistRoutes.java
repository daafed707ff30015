package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

import static stubserver.StubServer.str;

/**
 * Vehicle checklists: the driver's and the gate's. Data "checklist": "placas" (Placa, Nome),
 * "itens" (CheckListItem fields; IDCkeckListLocal 1 driver, 2 gate; IDCkeckListTipo 1 exit, 2
 * return) and "respostas", the answers given per plate and item.
 */
public class ChecklistRoutes {

    public static void register(StubServer s) {
        JsonObject data = s.data.get("checklist").getAsJsonObject();

        s.route("GET", "/api/checklistplaca", req -> StubServer.ok("", data.getAsJsonArray("placas")));

        s.route("GET", "/api/checklist", req -> itens(data, req.query.get("Placa"), 1));

        s.route("GET", "/api/checklist_portaria", req -> itens(data, req.query.get("Placa"), 2));

        s.route("POST", "/api/inserirchecklist", req -> {
            JsonObject body = req.obj();
            String placa = str(body, "Placa").trim();
            if (placa.isEmpty()) return StubServer.error("Informe a placa.");
            int id = body.has("IDCkeckList") ? body.get("IDCkeckList").getAsInt() : 0;
            if (item(data, id) == null) return StubServer.error("Item de checklist não encontrado.");
            String imagem = str(body, "Imagem");
            if (!imagem.isEmpty()) {
                try {
                    Base64.getDecoder().decode(imagem.replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    return StubServer.error("Imagem inválida.");
                }
            }
            JsonObject anterior = resposta(data, placa, id);
            JsonObject resposta = new JsonObject();
            resposta.addProperty("Placa", placa);
            resposta.addProperty("IDCkeckList", id);
            resposta.addProperty("RespostaSimNao", body.has("RespostaSimNao") ? body.get("RespostaSimNao").getAsInt() : 0);
            resposta.addProperty("RespostaTexto", str(body, "RespostaTexto"));
            resposta.addProperty("Imagem", imagem.isEmpty() && anterior != null ? str(anterior, "Imagem") : imagem);
            resposta.addProperty("PlacaGrupo", str(body, "PlacaGrupo"));
            resposta.addProperty("IDUsuario", req.user.get("IDUsuario").getAsInt());
            JsonArray respostas = data.getAsJsonArray("respostas");
            if (anterior != null) respostas.remove(anterior);
            respostas.add(resposta);
            return StubServer.ok("Checklist inserido com sucesso.", null);
        });
    }

    /** The items of one place for the plate: list = exit, listoptional = return, with its answers. */
    private static JsonObject itens(JsonObject data, String placa, int local) {
        if (placa == null || placa.trim().isEmpty()) return StubServer.error("Informe a placa.");
        JsonArray saida = new JsonArray(), retorno = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("itens")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.get("IDCkeckListLocal").getAsInt() != local) continue;
            JsonObject resposta = resposta(data, placa.trim(), item.get("IDCkeckList").getAsInt());
            if (resposta != null) {
                item.addProperty("RespondeuCheckList", 1);
                item.addProperty("TextoResposta", str(resposta, "RespostaTexto"));
                item.addProperty("RespostaSimNao", resposta.get("RespostaSimNao").getAsInt() == 1);
            }
            (item.get("IDCkeckListTipo").getAsInt() == 1 ? saida : retorno).add(item);
        }
        return StubServer.ok("", saida, retorno);
    }

    private static JsonObject item(JsonObject data, int id) {
        for (JsonElement e : data.getAsJsonArray("itens")) {
            if (e.getAsJsonObject().get("IDCkeckList").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject resposta(JsonObject data, String placa, int id) {
        for (JsonElement e : data.getAsJsonArray("respostas")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "Placa").equalsIgnoreCase(placa) && r.get("IDCkeckList").getAsInt() == id) return r;
        }
        return null;
    }
}
