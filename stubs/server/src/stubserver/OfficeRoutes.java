package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

/**
 * Office roles: the operator's board and the route plan. Data "office": quadros (boards, by
 * DataPlano yyyy/MM/dd), viagens (trips, Veiculo fields plus the IDQuadros they belong to), cargas
 * (loads of a trip), motoristas, planos (route plans, by Data yyyyMMdd) and placas.
 */
public class OfficeRoutes {

    public static void register(StubServer s) {

        // ---- board (quadro de metas) ----

        s.route("GET", "/api/quadro_lista_vanning", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement q : arr(s, "quadros")) {
                if (str(q.getAsJsonObject(), "DataPlano").equals(req.query.get("dataPlano"))) list.add(q);
            }
            return StubServer.ok("", list);
        });

        s.route("POST", "/api/quadro_inserir_vanning", req -> {
            JsonObject body = req.obj();
            JsonArray ids = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                int id = num(body, "IDQuadro" + i);
                if (id == 0) continue;
                if (find(s, "quadros", "IDQuadro", id) == null) return StubServer.error("Quadro não encontrado.");
                ids.add(id);
            }
            int quantidade = num(body, "Quantidade");
            if (ids.size() == 0) return StubServer.error("Nenhum quadro selecionado.");
            if (quantidade <= 0) return StubServer.error("Informe a quantidade de vannings.");
            JsonObject primeiro = find(s, "quadros", "IDQuadro", ids.get(0).getAsInt());
            int sequencia = viagensDoQuadro(s, ids.get(0).getAsInt()).size();
            for (int i = 0; i < quantidade; i++) {
                int idRota = proximo(s, "viagens", "IDRota");
                JsonObject viagem = new JsonObject();
                viagem.addProperty("IDRota", idRota);
                viagem.add("IDQuadros", ids.deepCopy());
                viagem.addProperty("Sequencia", ++sequencia);
                for (String campo : new String[]{"NumeroCarga", "Doca", "PlacaCavalo", "PlacaCarreta", "Motorista",
                        "CPFMotorista", "MotoristaAuxiliar", "CPFMotoristaAuxiliar", "Plano", "LotePendencia"}) {
                    viagem.addProperty(campo, "");
                }
                viagem.addProperty("Lote", str(body, "Lote").trim());
                viagem.addProperty("Vanning", "VAN" + idRota);
                viagem.addProperty("Area", str(primeiro, "Area"));
                viagem.addProperty("Status", "ATIVA");
                viagem.addProperty("CarregamentoLiberado", false);
                arr(s, "viagens").add(viagem);
            }
            for (JsonElement id : ids) {
                JsonObject quadro = find(s, "quadros", "IDQuadro", id.getAsInt());
                quadro.addProperty("IDQuadroStatus", 2);
                quadro.addProperty("Viagens", num(quadro, "Viagens") + quantidade);
            }
            return StubServer.ok(quantidade + " vannings geradas com sucesso.", null);
        });

        s.route("GET", "/api/quadro_lista_lote", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(s, "quadros")) {
                JsonObject q = e.getAsJsonObject(), lote = new JsonObject();
                lote.addProperty("IDQuadro", num(q, "IDQuadro"));
                lote.addProperty("Viagens", num(q, "Viagens"));
                lote.addProperty("Info", str(q, "InfoExpedicao"));
                lote.addProperty("Lote", str(q, "Lote"));
                list.add(lote);
            }
            return StubServer.ok("", list);
        });

        s.route("GET", "/api/quadro_lista_filial_destino", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(s, "quadros")) {
                JsonObject q = e.getAsJsonObject();
                if (!str(q, "Destino").equals(req.query.get("NomeFilial"))) continue;
                JsonObject area = new JsonObject();
                area.addProperty("IDQuadro", num(q, "IDQuadro"));
                area.addProperty("Nome", str(q, "Area"));
                list.add(area);
            }
            return StubServer.ok("", list);
        });

        s.route("GET", "/api/quadro_vanning_lista_grupo_area", req -> {
            JsonObject quadro = find(s, "quadros", "IDQuadro", Integer.parseInt(req.query.get("IDQuadro")));
            if (quadro == null) return StubServer.error("Quadro não encontrado.");
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(s, "quadros")) {
                JsonObject q = e.getAsJsonObject(), area = new JsonObject();
                area.addProperty("Area", str(q, "Area"));
                if (str(q, "Destino").equals(str(quadro, "Destino")) && !list.contains(area)) list.add(area);
            }
            return StubServer.ok("", list);
        });

        // ---- trips (viagens) ----

        s.route("GET", "/api/operador_expedicao_lista_veiculos", req -> {
            int idQuadro = Integer.parseInt(req.query.get("IDQuadro"));
            return StubServer.ok("", idQuadro == 0 ? arr(s, "viagens") : viagensDoQuadro(s, idQuadro));
        });

        s.route("PUT", "/api/operador_expedicao_cancelar_estornar_viagem", req -> {
            JsonObject viagem = viagem(s, req), body = req.obj();
            if (viagem == null) return StubServer.error("Viagem não encontrada.");
            if (str(body, "Motivo").trim().isEmpty()) return StubServer.error("Informe o motivo.");
            boolean cancelar = str(body, "Tipo").equals("cancelar");
            if (!str(viagem, "Status").equals(cancelar ? "ATIVA" : "CANCELADA")) {
                return StubServer.error(cancelar ? "A viagem não está ativa." : "A viagem não está cancelada.");
            }
            viagem.addProperty("Status", cancelar ? "CANCELADA" : "ATIVA");
            viagem.addProperty("Motivo", str(body, "Motivo"));
            return StubServer.ok(cancelar ? "Viagem cancelada." : "Viagem estornada.", null);
        });

        s.route("PUT", "/api/motorista_remove_viagem", req -> {
            JsonObject viagem = viagem(s, req);
            if (viagem == null) return StubServer.error("Viagem não encontrada.");
            for (String campo : new String[]{"Motorista", "CPFMotorista", "MotoristaAuxiliar", "CPFMotoristaAuxiliar"}) {
                viagem.addProperty(campo, "");
            }
            return StubServer.ok("Motorista removido da viagem.", null);
        });

        s.route("GET", "/api/operador_expedicao_lista_motorista", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(s, "motoristas")) {
                JsonObject m = e.getAsJsonObject(), motorista = new JsonObject();
                motorista.addProperty("Hora", str(m, "Hora"));
                motorista.addProperty("CPF", str(m, "CPF"));
                motorista.addProperty("Motorista", str(m, "Nome"));
                list.add(motorista);
            }
            return StubServer.ok("", list);
        });

        s.route("PUT", "/api/operador_expedicao_motorista_inclui_na_rota", req -> {
            JsonObject viagem = viagem(s, req), body = req.obj();
            if (viagem == null) return StubServer.error("Viagem não encontrada.");
            String erro = motoristas(s, viagem, str(body, "CPF"), str(body, "CPFAuxiliar"));
            return erro != null ? StubServer.error(erro) : StubServer.ok("Motorista incluído na viagem.", null);
        });

        s.route("PUT", "/api/quadro_inclui_lote_pendencia", req -> {
            JsonObject viagem = viagem(s, req);
            if (viagem == null) return StubServer.error("Viagem não encontrada.");
            viagem.addProperty("LotePendencia", str(req.obj(), "Lote"));
            return StubServer.ok(str(viagem, "LotePendencia"), null);
        });

        s.route("PUT", "/api/motorista_atualiza_doca_viagem", req -> {
            JsonObject viagem = viagem(s, req);
            if (viagem == null) return StubServer.error("Viagem não encontrada.");
            if (str(req.obj(), "Doca").trim().isEmpty()) return StubServer.error("Informe a doca.");
            viagem.addProperty("Doca", str(req.obj(), "Doca").trim());
            return StubServer.ok("Doca atualizada.", null);
        });

        s.route("PUT", "/api/operador_montagem_altera_lote_area", req -> {
            JsonObject viagem = viagem(s, req), body = req.obj();
            if (viagem == null) return StubServer.error("Viagem não encontrada.");
            boolean lote = str(body, "TipoLoteArea").equals("lote");
            viagem.addProperty(lote ? "Lote" : "Area", str(body, "Informativo"));
            return StubServer.ok(lote ? "Lote alterado." : "Área alterada.", null);
        });

        s.route("POST", "/api/quadro_lista_filial_destino_adicionar", req -> {
            JsonObject viagem = viagem(s, req);
            JsonObject quadro = find(s, "quadros", "IDQuadro", num(req.obj(), "IDQuadro"));
            if (viagem == null || quadro == null) return StubServer.error("Viagem ou área não encontrada.");
            JsonPrimitive id = new JsonPrimitive(num(quadro, "IDQuadro"));
            if (!viagem.getAsJsonArray("IDQuadros").contains(id)) viagem.getAsJsonArray("IDQuadros").add(id);
            viagem.addProperty("Area", str(quadro, "Area"));
            return StubServer.ok("Área alterada.", null);
        });

        // ---- loads of a trip (cargas) ----

        s.route("GET", "/api/quadro_vanning_lista_numero_carga_vanning", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : arr(s, "cargas")) {
                if (str(c.getAsJsonObject(), "IDRota").equals(req.query.get("IDRota"))) list.add(c);
            }
            return StubServer.ok("", list);
        });

        s.route("PUT", "/api/quadro_atualiza_carga_doca", req -> {
            JsonObject viagem = viagem(s, req), body = req.obj();
            if (viagem == null) return StubServer.error("Viagem não encontrada.");
            if (str(body, "NumeroCarga").isEmpty() || str(body, "Vanning").isEmpty() || str(body, "Area").isEmpty()) {
                return StubServer.error("Informe a carga, o vanning e a área.");
            }
            JsonObject carga = new JsonObject();
            carga.addProperty("IDRotaCarga", proximo(s, "cargas", "IDRotaCarga"));
            carga.addProperty("IDRota", num(viagem, "IDRota"));
            for (String campo : new String[]{"NumeroCarga", "Vanning", "Observacao", "Area"}) {
                carga.addProperty(campo, str(body, campo));
            }
            arr(s, "cargas").add(carga);
            return StubServer.ok("Carga salva.", null);
        });

        s.route("PUT", "/api/quadro_vanning_deleted_numero_carga_vanning", req -> {
            JsonObject carga = find(s, "cargas", "IDRotaCarga", num(req.obj(), "IDRotaCarga"));
            if (carga == null) return StubServer.error("Registro não encontrado.");
            arr(s, "cargas").remove(carga);
            return StubServer.ok("Registro deletado.", null);
        });

        s.route("GET", "/api/quadro_vanning_lista_numero_vanning", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(s, "viagens")) {
                JsonObject v = e.getAsJsonObject(), vanning = new JsonObject();
                vanning.addProperty("Vanning", str(v, "Vanning"));
                if (!str(v, "Doca").isEmpty() && str(v, "Doca").equals(req.query.get("doca"))) list.add(vanning);
            }
            return StubServer.ok("", list);
        });

        s.route("PUT", "/api/quadro_libera_carregamento", req -> {
            JsonObject viagem = viagem(s, req);
            if (viagem == null) return StubServer.error("Viagem não encontrada.");
            viagem.addProperty("CarregamentoLiberado", true);
            return StubServer.ok("Carregamento liberado.", null);
        });

        // ---- route plan (plano de rotas) ----

        s.route("GET", "/api/rota_plano_lista_rota", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement p : arr(s, "planos")) {
                if (str(p.getAsJsonObject(), "Data").equals(req.query.get("dataPlano"))) list.add(p);
            }
            return StubServer.ok("", list);
        });

        s.route("GET", "/api/motorista_lista", req -> {
            String busca = String.valueOf(req.query.get("busca")).trim().toUpperCase();
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(s, "motoristas")) {
                JsonObject m = e.getAsJsonObject(), motorista = new JsonObject();
                motorista.addProperty("CPF", str(m, "CPF"));
                motorista.addProperty("Nome", str(m, "Nome"));
                if (str(m, "Nome").toUpperCase().contains(busca) || str(m, "CPF").contains(busca)) list.add(motorista);
            }
            return StubServer.ok("", list);
        });

        s.route("PUT", "/api/rota_plano_atualiza_motoristas", req -> {
            JsonObject body = req.obj(), plano = find(s, "planos", "IDRota", num(body, "IDRota"));
            if (plano == null) return StubServer.error("Plano não encontrado.");
            String erro = motoristas(s, plano, str(body, "CPFMotorista"), str(body, "CPFMotoristaAuxiliar"));
            return erro != null ? StubServer.error(erro) : StubServer.ok("Motoristas atualizados.", null);
        });

        s.route("GET", "/api/placa_lista_numero", req -> StubServer.ok("", arr(s, "placas")));
    }

    /** Sets the driver (required) and helper (optional) of a trip or plan by CPF; an error or null. */
    private static String motoristas(StubServer s, JsonObject rota, String cpf, String cpfAuxiliar) {
        JsonObject motorista = find(s, "motoristas", "CPF", cpf);
        JsonObject auxiliar = cpfAuxiliar.isEmpty() ? null : find(s, "motoristas", "CPF", cpfAuxiliar);
        if (motorista == null || (!cpfAuxiliar.isEmpty() && auxiliar == null)) return "Motorista não encontrado.";
        rota.addProperty("Motorista", str(motorista, "Nome"));
        rota.addProperty("CPFMotorista", cpf);
        rota.addProperty("MotoristaAuxiliar", auxiliar == null ? "" : str(auxiliar, "Nome"));
        rota.addProperty("CPFMotoristaAuxiliar", cpfAuxiliar);
        return null;
    }

    private static JsonArray viagensDoQuadro(StubServer s, int idQuadro) {
        JsonArray list = new JsonArray();
        for (JsonElement v : arr(s, "viagens")) {
            if (v.getAsJsonObject().getAsJsonArray("IDQuadros").contains(new JsonPrimitive(idQuadro))) list.add(v);
        }
        return list;
    }

    private static JsonObject viagem(StubServer s, StubServer.Request req) {
        return find(s, "viagens", "IDRota", num(req.obj(), "IDRota"));
    }

    private static JsonArray arr(StubServer s, String name) {
        return s.data.get("office").getAsJsonObject().getAsJsonArray(name);
    }

    private static JsonObject find(StubServer s, String list, String key, Object value) {
        for (JsonElement e : arr(s, list)) {
            if (str(e.getAsJsonObject(), key).equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The next free id of a list: its highest id plus one. */
    private static int proximo(StubServer s, String list, String key) {
        int max = 0;
        for (JsonElement e : arr(s, list)) max = Math.max(max, num(e.getAsJsonObject(), key));
        return max + 1;
    }
}
