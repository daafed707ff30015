package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import static stubserver.StubServer.str;

/**
 * Two-wheel driver: manifest, dealers, deliveries, rejections, damage reports. Data "twowheel":
 * "viagens" (the integration server's travels, GetTravel fields), "pecas", "tiposAvaria",
 * "motivosRejeicao" (its lists), "checklist" (CheckListItem fields; IDCkeckListTipo 1 exit, 2
 * return), "respostas" (checklist answers per plate and item), "rotas" (the routes loaded from
 * manifests: "list" of dealer rows and "listoptional" of LSL departure and arrival rows),
 * "ressalvas" (damage reports and their photos), "entregas" and "avarias" (deliveries and damages
 * the integration server received).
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

        // The LSL departure and arrival are the first and the last row of the route's listoptional.
        s.route("POST", "/api/dw_rota_inserir_saida_LSL", req -> {
            JsonObject rota = rotaPorId(data, req.obj());
            if (rota == null) return StubServer.error("Rota não encontrada.");
            JsonObject saida = rota.getAsJsonArray("listoptional").get(0).getAsJsonObject();
            if (saida.get("RealizouCheckIn").getAsBoolean()) return StubServer.error("A saída da LSL já foi registrada.");
            saida.addProperty("RealizouCheckIn", true);
            return StubServer.ok("Saída da LSL registrada com sucesso.", null);
        });

        s.route("POST", "/api/dw_rota_inserir_chegada_LSL", req -> {
            JsonObject rota = rotaPorId(data, req.obj());
            if (rota == null) return StubServer.error("Rota não encontrada.");
            JsonArray lsl = rota.getAsJsonArray("listoptional");
            if (!lsl.get(0).getAsJsonObject().get("RealizouCheckIn").getAsBoolean())
                return StubServer.error("Realize a saída da LSL antes da chegada.");
            lsl.get(lsl.size() - 1).getAsJsonObject().addProperty("RealizouCheckOut", true);
            return StubServer.ok("Chegada na LSL registrada com sucesso.", null);
        });

        s.route("POST", "/api/dw_rota_inserir_chegada_dealer", req -> dealer(data, req.obj(), "RealizouCheckIn", "Entrada na concessionária registrada com sucesso."));

        s.route("POST", "/api/dw_rota_inserir_saida_dealer", req -> dealer(data, req.obj(), "RealizouCheckOut", "Saída da concessionária registrada com sucesso."));

        // A delivered or rejected motorcycle leaves the dealer's list; a damage report is counted
        // and gets the ID its photos are sent with.
        s.route("PUT", "/api/rota_moto_atualiza_status", req -> {
            JsonObject body = req.obj();
            JsonObject rota = rota(data, str(body, "Manifesto"));
            if (rota == null) return StubServer.error("Nenhuma rota encontrada para este manifesto.");
            String chassi = str(body, "Chassi"), tipo = str(body, "Tipo");
            for (JsonElement e : rota.getAsJsonArray("list")) {
                JsonObject linha = e.getAsJsonObject();
                JsonObject moto = moto(linha.getAsJsonArray("Motos"), chassi);
                JsonObject finalizada = moto(linha.getAsJsonArray("MotosEntreguesERejeitadas"), chassi);
                if (moto == null && finalizada == null) continue;
                if (tipo.equals("ressalva")) {
                    JsonArray ressalvas = data.getAsJsonArray("ressalvas");
                    JsonObject ressalva = body.deepCopy();
                    ressalva.addProperty("IDRotaMotoRessalva", ressalvas.size() + 1);
                    ressalva.add("Fotos", new JsonArray());
                    ressalvas.add(ressalva);
                    (moto != null ? moto : finalizada).addProperty("Ressalva", true);
                    soma(linha, "TotalRessalva");
                    JsonObject ok = StubServer.ok("Ressalva registrada com sucesso.", null);
                    ok.addProperty("ID", ressalvas.size());
                    return ok;
                }
                boolean entrega = tipo.equals("entrega");
                if (!entrega && !tipo.equals("rejeitada")) return StubServer.error("Tipo inválido.");
                if (moto == null) return StubServer.error("Esta moto já foi " + (str(finalizada, "StatusEntrega").equals("ENTREGA") ? "entregue." : "rejeitada."));
                linha.getAsJsonArray("Motos").remove(moto);
                moto.addProperty(entrega ? "Entrega" : "Rejeitada", true);
                moto.addProperty("StatusEntrega", entrega ? "ENTREGA" : "REJEITADA");
                linha.getAsJsonArray("MotosEntreguesERejeitadas").add(moto);
                soma(linha, "TotalFinalizada");
                soma(linha, entrega ? "TotalEntregue" : "TotalRejeitada");
                JsonObject ok = StubServer.ok(entrega ? "Entrega registrada com sucesso." : "Rejeição registrada com sucesso.", null);
                ok.addProperty("ID", moto.get("IDRotaMoto").getAsInt());
                return ok;
            }
            return StubServer.error("Chassi não pertence a esta rota.");
        });

        s.route("POST", "/api/dw_arquivo_img", req -> {
            String id = req.query.getOrDefault("IDRotaMotoRessalva", "");
            StubServer.Part foto = req.part("img.jpeg");
            for (JsonElement e : data.getAsJsonArray("ressalvas")) {
                JsonObject ressalva = e.getAsJsonObject();
                if (!str(ressalva, "IDRotaMotoRessalva").equals(id)) continue;
                if (foto == null || foto.bytes.length == 0) return StubServer.error("Nenhuma imagem enviada.");
                JsonObject arquivo = new JsonObject();
                arquivo.addProperty("Arquivo", foto.filename);
                arquivo.addProperty("Bytes", foto.bytes.length);
                ressalva.getAsJsonArray("Fotos").add(arquivo);
                return StubServer.ok("Imagem enviada com sucesso.", null);
            }
            return StubServer.error("Ressalva não encontrada.");
        });

        // The integration server records deliveries (rejections included) and damages of the
        // manifests it knows: a JSON string on success, a 400 with an ExceptionMessage otherwise.
        s.routeOpen("POST", INTEGRATION + "PutDeliveryItems", req -> {
            JsonObject body = req.obj();
            JsonObject viagem = viagem(data, str(body, "ManifestId"));
            if (viagem == null) return falha("Manifesto não encontrado.");
            if (item(viagem, str(body, "Invoice"), str(body, "Serie"), null) == null) return falha("Nota fiscal não pertence ao manifesto.");
            data.getAsJsonArray("entregas").add(body);
            return new JsonPrimitive("OK");
        });

        s.routeOpen("POST", INTEGRATION + "PutDamage", req -> {
            JsonObject body = req.obj();
            for (JsonElement v : data.getAsJsonArray("viagens")) {
                if (item(v.getAsJsonObject(), str(body, "Invoice"), str(body, "Serie"), str(body, "Chassi")) == null) continue;
                data.getAsJsonArray("avarias").add(body);
                return new JsonPrimitive("OK");
            }
            return falha("Chassi não encontrado nas notas fiscais.");
        });
    }

    /** Records a dealer's entry or exit (flag) on the route row named NomeConcessionaria. */
    private static JsonObject dealer(JsonObject data, JsonObject body, String flag, String mensagem) {
        JsonObject rota = rotaPorId(data, body);
        if (rota != null) {
            for (JsonElement e : rota.getAsJsonArray("list")) {
                JsonObject linha = e.getAsJsonObject();
                if (!str(linha, "Descricao").equals(str(body, "NomeConcessionaria"))) continue;
                linha.addProperty(flag, true);
                return StubServer.ok(mensagem, null);
            }
        }
        return StubServer.error("Concessionária não encontrada na rota.");
    }

    private static JsonObject rotaPorId(JsonObject data, JsonObject body) {
        for (JsonElement e : data.getAsJsonArray("rotas")) {
            if (str(e.getAsJsonObject(), "IDRota").equals(str(body, "IDRota"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject moto(JsonArray motos, String chassi) {
        for (JsonElement e : motos) {
            if (str(e.getAsJsonObject(), "Chassi").equals(chassi)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void soma(JsonObject linha, String total) {
        linha.addProperty(total, linha.get(total).getAsInt() + 1);
    }

    /** The travel's item billed on that invoice and series (and, when given, of that chassis). */
    private static JsonObject item(JsonObject viagem, String nota, String serie, String chassi) {
        for (JsonElement e : viagem.getAsJsonObject("manifestField").getAsJsonArray("manifestItemsField")) {
            JsonObject moto = e.getAsJsonObject().getAsJsonObject("motorcycleField");
            JsonObject invoice = moto.getAsJsonObject("billField").getAsJsonObject("invoiceField");
            if (str(invoice, "numberField").equals(nota) && str(invoice, "serialField").equals(serie)
                    && (chassi == null || str(moto, "idField").equals(chassi))) return e.getAsJsonObject();
        }
        return null;
    }

    private static StubServer.Reply falha(String mensagem) {
        JsonObject erro = new JsonObject();
        erro.addProperty("ExceptionMessage", mensagem);
        return new StubServer.Reply(400, "application/json; charset=utf-8", StubServer.GSON.toJson(erro).getBytes(StandardCharsets.UTF_8));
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
}
