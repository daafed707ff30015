package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

/**
 * Two-wheel driver: manifest, dealers, deliveries, rejections, damage reports. Data "twowheel":
 * "viagens" (the integration server's travels, GetTravel fields), "pecas", "tiposAvaria",
 * "motivosRejeicao" (its lists), "checklist" (CheckListItem fields; IDCkeckListTipo 1 exit, 2
 * return), "respostas" (checklist answers per plate and item) and "rotas" (the routes loaded from
 * manifests: "list" of dealer rows and "listoptional" of LSL departure and arrival rows).
 */
public class TwoWheelRoutes {

    private static final String INTEGRATION = "/androidintegration/api/Delivery/";

    public static void register(StubServer s) {
        JsonObject data = s.data.get("twowheel").getAsJsonObject();

        // The integration server answers without envelope; an unknown manifest is a 404.
        s.routeOpen("GET", INTEGRATION + "GetTravel", req -> viagem(data, req.query.get("manifestId")));

        s.routeOpen("GET", INTEGRATION + "GetAvailableParts", req -> data.getAsJsonArray("pecas"));

        s.routeOpen("GET", INTEGRATION + "GetAvailableDamageTypes", req -> data.getAsJsonArray("tiposAvaria"));

        s.routeOpen("GET", INTEGRATION + "GetAvailableRejectionPurposes", req -> data.getAsJsonArray("motivosRejeicao"));

        s.route("POST", "/api/dw_rota_inserir_concessionaria_motos", req -> {
            String manifesto = req.query.getOrDefault("NumeroRomaneio", "").trim();
            if (viagem(data, manifesto) == null) return StubServer.error("Manifesto não encontrado.");
            if (req.body == null || !req.body.isJsonArray() || req.body.getAsJsonArray().size() == 0)
                return StubServer.error("Nenhuma concessionária informada.");
            if (rota(data, manifesto) != null) return StubServer.ok("Manifesto já carregado.", null);
            JsonArray rotas = data.getAsJsonArray("rotas");
            int idRota = rotas.size() + 1, idMoto = idRota * 1000;
            String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            JsonArray linhas = new JsonArray();
            for (JsonElement e : req.body.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                JsonArray motos = c.getAsJsonArray("Motos");
                for (JsonElement m : motos) m.getAsJsonObject().addProperty("IDRotaMoto", ++idMoto);
                linhas.add(linha(idRota, str(c, "Descricao"), str(c, "Cidade"), hoje, motos));
            }
            JsonArray lsl = new JsonArray();
            lsl.add(linha(idRota, "SAÍDA LSL", "", hoje, new JsonArray()));
            lsl.add(linha(idRota, "CHEGADA LSL", "", hoje, new JsonArray()));
            JsonObject rota = new JsonObject();
            rota.addProperty("IDRota", idRota);
            rota.addProperty("NumeroManifesto", manifesto);
            rota.addProperty("PlacaVeiculo", req.query.get("PlacaVeiculo"));
            rota.addProperty("Justificativa", req.query.get("Justificativa"));
            rota.addProperty("Pad", req.query.get("pad"));
            rota.addProperty("IDUsuario", req.user.get("IDUsuario").getAsInt());
            rota.add("list", linhas);
            rota.add("listoptional", lsl);
            rotas.add(rota);
            return StubServer.ok("Rota cadastrada com sucesso.", req.body);
        });

        s.route("GET", "/api/rota_lista_concessionaria", req -> {
            JsonObject rota = rota(data, req.query.getOrDefault("NumeroManifesto", "").trim());
            if (rota == null) return StubServer.error("Nenhuma rota encontrada para este manifesto.");
            return StubServer.ok("", rota.get("list"), rota.get("listoptional"));
        });

        s.route("GET", "/api/dw_checklist", req -> {
            String placa = placa(req.query.get("Placa"));
            if (placa.isEmpty()) return StubServer.error("Informe a placa.");
            JsonArray saida = new JsonArray(), retorno = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("checklist")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject resposta = resposta(data, placa, item.get("IDCkeckList").getAsInt());
                if (resposta != null) {
                    item.addProperty("RespondeuCheckList", 1);
                    item.addProperty("TextoResposta", str(resposta, "RespostaTexto"));
                    item.addProperty("RespostaSimNao", resposta.get("RespostaSimNao").getAsInt() == 1);
                }
                (item.get("IDCkeckListTipo").getAsInt() == 1 ? saida : retorno).add(item);
            }
            return StubServer.ok("", saida, retorno);
        });

        s.route("POST", "/api/dw_inserirchecklist", req -> {
            JsonObject body = req.obj();
            String placa = placa(str(body, "Placa"));
            if (placa.isEmpty()) return StubServer.error("Informe a placa.");
            int id = body.has("IDCkeckList") ? body.get("IDCkeckList").getAsInt() : 0;
            boolean existe = false;
            for (JsonElement e : data.getAsJsonArray("checklist"))
                existe |= e.getAsJsonObject().get("IDCkeckList").getAsInt() == id;
            if (!existe) return StubServer.error("Item de checklist não encontrado.");
            String imagem = str(body, "Imagem");
            try {
                Base64.getDecoder().decode(imagem.replaceAll("\\s", ""));
            } catch (IllegalArgumentException e) {
                return StubServer.error("Imagem inválida.");
            }
            JsonObject anterior = resposta(data, placa, id);
            JsonObject resposta = body.deepCopy();
            resposta.addProperty("Placa", placa);
            resposta.addProperty("RespostaTexto", str(body, "RespostaTexto"));
            // An answer sent again without its picture keeps the picture sent before.
            resposta.addProperty("Imagem", imagem.isEmpty() && anterior != null ? str(anterior, "Imagem") : imagem);
            resposta.addProperty("IDUsuario", req.user.get("IDUsuario").getAsInt());
            if (anterior != null) data.getAsJsonArray("respostas").remove(anterior);
            data.getAsJsonArray("respostas").add(resposta);
            return StubServer.ok("Checklist inserido com sucesso.", null);
        });
    }

    /** A route stop: a dealer row, or an LSL departure/arrival row (no motorcycles). */
    private static JsonObject linha(int idRota, String descricao, String cidade, String data, JsonArray motos) {
        JsonObject l = new JsonObject();
        l.addProperty("IDRota", idRota);
        l.addProperty("Descricao", descricao);
        l.addProperty("Cidade", cidade);
        l.addProperty("DataRota", data);
        l.addProperty("RealizouCheckIn", false);
        l.addProperty("RealizouCheckOut", false);
        l.addProperty("TotalMotos", motos.size());
        for (String total : new String[]{"TotalFinalizada", "TotalEntregue", "TotalRessalva", "TotalRejeitada"})
            l.addProperty(total, 0);
        l.add("Motos", motos);
        l.add("MotosEntreguesERejeitadas", new JsonArray());
        return l;
    }

    private static JsonObject viagem(JsonObject data, String manifesto) {
        for (JsonElement e : data.getAsJsonArray("viagens")) {
            JsonObject v = e.getAsJsonObject();
            if (v.getAsJsonObject("manifestField").get("idField").getAsString().equals(manifesto)) return v;
        }
        return null;
    }

    private static JsonObject rota(JsonObject data, String manifesto) {
        for (JsonElement e : data.getAsJsonArray("rotas")) {
            if (str(e.getAsJsonObject(), "NumeroManifesto").equals(manifesto)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject resposta(JsonObject data, String placa, int id) {
        for (JsonElement e : data.getAsJsonArray("respostas")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "Placa").equals(placa) && r.get("IDCkeckList").getAsInt() == id) return r;
        }
        return null;
    }

    /** A plate as typed (ABC-1234) or as stored (abc1234): ABC1234. */
    private static String placa(String placa) {
        return placa == null ? "" : placa.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
