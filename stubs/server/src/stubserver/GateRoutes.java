package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Gate, yard, controller and the internal route process. Data "gate": gate groups and capacity,
 * yard units, "veiculos" (routes, with their unit, plan day as an offset from today, gate group
 * and driver's CPF) and "acoes" (the internal actions of each route).
 */
public class GateRoutes {

    public static void register(StubServer s) {
        s.route("GET", "/api/portaria_veiculos_total_lista", req -> {
            JsonArray grupos = new JsonArray();
            for (JsonElement e : gate(s).getAsJsonArray("grupos")) {
                JsonObject grupo = e.getAsJsonObject().deepCopy();
                String codigo = grupo.get("Codigo").getAsString();
                grupo.addProperty("Total", veiculos(s, v -> codigo.equals(str(v, "Portaria"))).size());
                grupos.add(grupo);
            }
            JsonObject capacidade = new JsonObject();
            capacidade.addProperty("Total", gate(s).get("capacidade").getAsInt());
            JsonObject answer = StubServer.ok("", grupos);
            answer.add("listoptional", capacidade);
            return answer;
        });

        s.route("GET", "/api/portaria_veiculos_lista", req ->
                StubServer.ok("", veiculos(s, v -> str(v, "Portaria").equals(req.query.get("Codigo")))));

        s.route("GET", "/api/sp_api_portaria_veiculo_cpf_lista", req -> {
            String cpf = digits(req.query.get("CPF"));
            return StubServer.ok("", veiculos(s, v -> !cpf.isEmpty() && cpf.equals(digits(str(v, "CPFMotorista")))));
        });

        s.route("GET", "/api/sp_api_portaria_veiculo_placa_lista", req -> {
            String placa = plate(req.query.get("Placa"));
            return StubServer.ok("", veiculos(s, v -> !placa.isEmpty() && (placa.equals(plate(str(v, "PlacaCavalo")))
                    || placa.equals(plate(str(v, "PlacaCarretaUm"))) || placa.equals(plate(str(v, "PlacaCarretaDois"))))));
        });

        s.route("GET", "/api/manobra_locais_lista", req -> StubServer.ok("", gate(s).getAsJsonArray("locais")));

        s.route("GET", "/api/manobra_veiculos_lista", req -> {
            String destino = req.query.get("Destino"), data = req.query.get("dataPlano");
            return StubServer.ok("", veiculos(s, v -> str(v, "Destino").equals(destino)
                    && LocalDate.now().plusDays(v.get("Dia").getAsInt()).format(DateTimeFormatter.BASIC_ISO_DATE).equals(data)));
        });

        s.route("GET", "/api/controller_veiculos_lista", req -> StubServer.ok("", veiculos(s, v -> true)));

        s.route("GET", "/api/quadro_acao_interno_itens_lista", req -> {
            List<JsonObject> acoes = acoes(s, a -> str(a, "IDRota").equals(req.query.get("IDRota")));
            acoes.sort(Comparator.comparingInt(a -> a.get("Sequencia").getAsInt()));
            return StubServer.ok("", StubServer.GSON.toJsonTree(acoes));
        });

        // Finishes the action; each update's parameters are kept on it, in order.
        s.route("PUT", "/api/quadro_acao_atualiza", req -> {
            JsonObject body = req.obj();
            JsonObject acao = acao(s, str(body, "IDRotaInterno"));
            if (acao == null) return StubServer.error("Ação não encontrada.");
            JsonObject registro = new JsonObject();
            for (int i = 1; i <= 6; i++) registro.addProperty("Parametro" + i, str(body, "Parametro" + i));
            String hora = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
            registro.addProperty("Hora", hora);
            if (!acao.has("Registros")) acao.add("Registros", new JsonArray());
            acao.getAsJsonArray("Registros").add(registro);
            acao.addProperty("Finalizado", 1);
            acao.addProperty("HoraRealizado", hora);
            return StubServer.ok("Ação " + str(acao, "Acao") + " registrada.", null);
        });

        // Keeps each picture on its action, under the upload's type (veiculo / motorista).
        s.route("POST", "/api/upload_img_acao_rota_interno", req -> {
            JsonObject acao = acao(s, req.query.get("IDRotaInterno"));
            StubServer.Part img = req.part("img.jpeg");
            if (acao == null) return StubServer.error("Ação não encontrada.");
            if (img == null || img.bytes.length == 0) return StubServer.error("Imagem não enviada.");
            JsonObject imagem = new JsonObject();
            imagem.addProperty("tipo_upload", req.query.get("tipo_upload"));
            imagem.addProperty("Arquivo", img.filename);
            imagem.addProperty("Imagem", Base64.getEncoder().encodeToString(img.bytes));
            if (!acao.has("Imagens")) acao.add("Imagens", new JsonArray());
            acao.getAsJsonArray("Imagens").add(imagem);
            return StubServer.ok("Imagem enviada com sucesso!", null);
        });
    }

    private static JsonObject gate(StubServer s) {
        return s.data.get("gate").getAsJsonObject();
    }

    private static List<JsonObject> veiculos(StubServer s, Predicate<JsonObject> filter) {
        return select(gate(s).getAsJsonArray("veiculos"), filter);
    }

    private static List<JsonObject> acoes(StubServer s, Predicate<JsonObject> filter) {
        return select(gate(s).getAsJsonArray("acoes"), filter);
    }

    private static JsonObject acao(StubServer s, String idRotaInterno) {
        List<JsonObject> found = acoes(s, a -> str(a, "IDRotaInterno").equals(idRotaInterno));
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> select(JsonArray items, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    private static String plate(String text) {
        return text == null ? "" : text.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
    }

    /** A field as text; a JSON number given as 9011.0 (Gson's double) reads "9011". */
    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return "";
        if (e.getAsJsonPrimitive().isNumber()) return String.valueOf(e.getAsNumber().longValue());
        return e.getAsString();
    }
}
