package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

/**
 * Driver trip (four-wheel): trip plan, client stops, invoices, documents, messages. Data "trip":
 * "motoristas" (CPF, vehicle plate, plan dates whose checklist is done), "rotas" (the routes of
 * each plan date and driver, each with its stops in "detalhe"; a stop keeps what the driver sent:
 * CheckIn, CheckOut, NotasFiscais, Imagens, MotivoNotaFiscal, Pontos), "documentos", "motivos"
 * (reasons by IDRotaOcorrenciaLocal: 1 check-in, 2 check-out, 3 invoice) and "mensagens".
 */
public class TripRoutes {

    public static void register(StubServer s) {
        s.route("GET", "/api/rota", req -> {
            String plano = req.query.get("plano"), cpf = str(req.user, "CPF");
            JsonArray rotas = new JsonArray();
            for (JsonElement e : list(s, "rotas")) {
                JsonObject rota = e.getAsJsonObject();
                if (str(rota, "Plano").equals(plano) && str(rota, "CPFMotorista").equals(cpf)) rotas.add(rota);
            }
            JsonObject placa = new JsonObject(), motorista = find(s, "motoristas", "CPF", cpf);
            placa.addProperty("Placa", motorista == null ? "" : str(motorista, "Placa"));
            placa.addProperty("Nome", motorista == null ? "" : str(motorista, "Nome"));
            JsonObject answer = StubServer.ok("", rotas, placa);
            boolean checklist = motorista != null && motorista.getAsJsonArray("ChecklistRealizado").contains(new JsonPrimitive(plano));
            answer.addProperty("AbreListaOcorrencia", checklist ? 1 : 0);
            return answer;
        });

        // Ends the stop's process (start of driving, arrival, a client or internal stop).
        s.route("PUT", "/api/rotaupdateprocessodeviagem", req -> {
            JsonObject parada = parada(s, num(req.obj(), "IDRota"));
            if (parada == null || num(parada, "IDRotaProcesso") != num(req.obj(), "IDRotaProcesso"))
                return StubServer.error("Rota ou processo não encontrado.");
            finalizar(parada);
            int processo = num(parada, "IDRotaProcesso");
            JsonObject item = new JsonObject();
            item.addProperty("Mensagem", processo == 1 ? "Início de direção confirmado."
                    : processo == 7 || processo == 9 ? "Chegada confirmada." : "Processo finalizado.");
            return StubServer.ok(str(item, "Mensagem"), item);
        });

        s.route("PUT", "/api/rota_atualiza_ponto_um_dois", req -> {
            JsonObject body = req.obj(), parada = parada(s, num(body, "IDRota"));
            String lado = str(body, "TipoIdaVolta"), ponto = str(body, "PontoUmDois");
            if (parada == null || !lado.matches("ida|volta") || !ponto.matches("um|dois"))
                return StubServer.error("Ponto inválido.");
            JsonObject registro = new JsonObject();
            registro.addProperty("TipoIdaVolta", lado);
            registro.addProperty("PontoUmDois", ponto);
            registro.addProperty("Hora", agora("HH:mm"));
            array(parada, "Pontos").add(registro);
            return StubServer.ok("Ponto " + ponto + " registrado.", null);
        });

        s.route("PUT", "/api/motorista_remove_da_rota", req -> {
            JsonObject rota = find(s, "rotas", "IDRota", str(req.obj(), "IDRota"));
            if (rota == null || !str(rota, "CPFMotorista").equals(str(req.user, "CPF")))
                return StubServer.error("Rota não encontrada.");
            if (str(req.obj(), "Motivo").trim().isEmpty()) return StubServer.error("Informe o motivo.");
            rota.addProperty("CPFMotorista", "");
            rota.addProperty("MotivoRemocao", str(req.user, "CPF") + ": " + str(req.obj(), "Motivo"));
            return StubServer.ok("Você foi removido da rota " + str(rota, "Rota") + ".", null);
        });

        // Reasons of a place; a stop asks for one on check-in and check-out when it is late.
        s.route("GET", "/api/rotaocorrencialista", req -> {
            int local = Integer.parseInt(req.query.get("IDRotaOcorrenciaLocal"));
            int idRota = Integer.parseInt(req.query.get("IDRota"));
            JsonObject parada = parada(s, idRota);
            if (idRota != 0 && parada == null) return StubServer.error("Rota não encontrada.");
            JsonArray motivos = new JsonArray();
            for (JsonElement e : list(s, "motivos"))
                if (num(e.getAsJsonObject(), "IDRotaOcorrenciaLocal") == local) motivos.add(e);
            JsonObject answer = StubServer.ok("", motivos);
            boolean pede = parada == null || local == 3 || str(parada, "StatusAtraso").equals("ATRASADO");
            answer.addProperty("AbreListaOcorrencia", pede ? 1 : 0);
            answer.addProperty("Hora", agora("HH:mm"));
            return answer;
        });

        s.route("PUT", "/api/rotacheckinoutupdate", req -> {
            JsonObject body = req.obj(), parada = parada(s, num(body, "IDRota"));
            int tipo = num(body, "Tipo");
            if (parada == null || tipo < 1 || tipo > 2) return StubServer.error("Rota não encontrada.");
            String passo = tipo == 1 ? "CHECK-IN" : "CHECK-OUT";
            if (parada.has(tipo == 1 ? "CheckIn" : "CheckOut"))
                return StubServer.error(String.format("%-100s", "ATENÇÃO: você já realizou " + passo + " neste cliente"));
            JsonObject registro = new JsonObject();
            registro.addProperty("Hora", agora("HH:mm"));
            for (String campo : new String[]{"Latitude", "Longitude", "IDRotaOcorrencia"})
                if (body.has(campo)) registro.add(campo, body.get(campo));
            parada.add(tipo == 1 ? "CheckIn" : "CheckOut", registro);
            if (tipo == 2) finalizar(parada);
            JsonObject answer = StubServer.ok(passo + " realizado às " + str(registro, "Hora") + ".", null);
            answer.addProperty("Hora", str(registro, "Hora"));
            return answer;
        });

        s.route("PUT", "/api/rotanotafiscalupdate", req -> {
            JsonObject parada = parada(s, num(req.obj(), "IDRota"));
            JsonObject motivo = find(s, "motivos", "IDRotaOcorrencia", str(req.obj(), "IDRotaOcorrencia"));
            if (parada == null || motivo == null || num(motivo, "IDRotaOcorrenciaLocal") != 3)
                return StubServer.error("Motivo inválido.");
            parada.addProperty("MotivoNotaFiscal", num(motivo, "IDRotaOcorrencia"));
            return StubServer.ok("Motivo registrado: " + str(motivo, "Nome") + ".", null);
        });

        // The invoice keys of a stop, one CSV row ("DataHora","IDRota","NumeroNota") each.
        s.route("POST", "/api/uploadcsv", req -> {
            JsonObject parada = parada(s, Integer.parseInt(req.query.get("IDRota")));
            StubServer.Part csv = req.part("dados.csv");
            if (parada == null || csv == null) return StubServer.error("Arquivo não recebido.");
            JsonArray notas = array(parada, "NotasFiscais");
            int linhas = 0;
            for (String linha : new String(csv.bytes, StandardCharsets.UTF_8).split("\r?\n")) {
                Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(linha);
                String[] campos = new String[3];
                for (int i = 0; i < 3 && m.find(); i++) campos[i] = m.group(1);
                if (campos[2] == null || campos[2].equals("NumeroNota")) continue;
                linhas++;
                JsonObject nota = new JsonObject();
                nota.addProperty("DataHora", campos[0]);
                nota.addProperty("NumeroNota", campos[2]);
                nota.addProperty("Offline", req.query.get("offline"));
                if (find(notas, "NumeroNota", campos[2]) == null) notas.add(nota);
            }
            JsonObject answer = StubServer.ok("Notas fiscais recebidas: " + linhas + ".", null);
            answer.addProperty("Hora", agora("HH:mm"));
            return answer;
        });

        s.route("POST", "/api/uploadImg", req -> {
            JsonObject parada = parada(s, Integer.parseInt(req.query.get("IDRota")));
            StubServer.Part img = req.part("img.jpeg");
            if (parada == null || img == null || img.bytes.length == 0) return StubServer.error("Imagem não recebida.");
            JsonObject imagem = new JsonObject();
            imagem.addProperty("Arquivo", img.filename);
            imagem.addProperty("Offline", req.query.get("offline"));
            imagem.addProperty("Imagem", Base64.getEncoder().encodeToString(img.bytes));
            array(parada, "Imagens").add(imagem);
            return StubServer.ok("Imagem " + img.filename + " recebida.", null);
        });

        s.route("GET", "/api/rotadocumentolista", req -> {
            JsonArray documentos = new JsonArray();
            for (JsonElement e : list(s, "documentos"))
                if (str(e.getAsJsonObject(), "IDRota").equals(req.query.get("IDRota"))) documentos.add(e);
            return StubServer.ok("", documentos);
        });

        // Tipo 1 receipt, 2 return; a reason records that it did not happen.
        s.route("PUT", "/api/rotadocumentoupdatevalidacaodevolucao", req -> {
            JsonObject body = req.obj(), documento = find(s, "documentos", "IDRotaNotaFiscal", str(body, "IDRotaNotaFiscal"));
            int tipo = num(body, "Tipo");
            if (documento == null || tipo < 1 || tipo > 2) return StubServer.error("Documento não encontrado.");
            if (tipo == 2 && num(documento, "Validacao") != 1) return StubServer.error("O documento ainda não foi recebido.");
            String motivo = str(body, "Motivo").trim(), numero = str(documento, "NumeroNotaFiscal");
            String passo = tipo == 1 ? "Recebimento" : "Devolução";
            if (motivo.isEmpty()) {
                documento.addProperty(tipo == 1 ? "Validacao" : "Devolucao", 1);
                return StubServer.ok(passo + " do documento " + numero + " confirmado.", null);
            }
            documento.addProperty(tipo == 1 ? "MotivoRecebimento" : "MotivoDevolucao", motivo);
            return StubServer.ok(passo + " do documento " + numero + " não realizado: " + motivo + ".", null);
        });

        s.route("POST", "/api/rota_inserir_documento_motorista", req -> {
            JsonObject body = req.obj();
            String numero = str(body, "NumeroDocumento").trim();
            if (parada(s, num(body, "IDRota")) == null || numero.isEmpty()) return StubServer.error("Documento inválido.");
            int ultimo = 0;
            for (JsonElement e : list(s, "documentos")) {
                JsonObject documento = e.getAsJsonObject();
                ultimo = Math.max(ultimo, num(documento, "IDRotaNotaFiscal"));
                if (num(documento, "IDRota") == num(body, "IDRota") && str(documento, "NumeroNotaFiscal").equals(numero))
                    return StubServer.error("Documento " + numero + " já consta nesta rota.");
            }
            JsonObject documento = new JsonObject();
            documento.addProperty("IDRotaNotaFiscal", ultimo + 1);
            documento.addProperty("IDRota", num(body, "IDRota"));
            documento.addProperty("NumeroNotaFiscal", numero);
            documento.addProperty("Validacao", 1);
            documento.addProperty("Devolucao", 0);
            list(s, "documentos").add(documento);
            return StubServer.ok("Documento " + numero + " incluído.", null);
        });

        s.route("PUT", "/api/rota_validar_ordem_de_coletaa", req -> {
            String numero = str(req.obj(), "NumeroOrdemColeta");
            for (JsonElement r : list(s, "rotas")) {
                if (!str(r.getAsJsonObject(), "CPFMotorista").equals(str(req.user, "CPF"))) continue;
                for (JsonElement e : r.getAsJsonObject().getAsJsonArray("detalhe")) {
                    JsonObject parada = e.getAsJsonObject();
                    if (!numero.isEmpty() && str(parada, "OdemColeta").equals(numero)) {
                        if (parada.has("OrdemColetaValidada")) return StubServer.error("Ordem de coleta " + numero + " já validada.");
                        parada.addProperty("OrdemColetaValidada", agora("dd/MM/yyyy HH:mm"));
                        return StubServer.ok("Ordem de coleta " + numero + " validada.", null);
                    }
                }
            }
            return StubServer.error("Ordem de coleta " + numero + " não encontrada.");
        });

        // The conversation of the user with IDUsuarioRemetente (0: the office).
        s.route("GET", "/api/mensagem", req -> {
            String eu = str(req.user, "IDUsuario"), outro = req.query.get("IDUsuarioRemetente");
            JsonArray mensagens = new JsonArray();
            for (JsonElement e : list(s, "mensagens")) {
                String de = str(e.getAsJsonObject(), "IDUsuarioRemetente"), para = str(e.getAsJsonObject(), "IDUsuarioDestinatario");
                if (de.equals(eu) && para.equals(outro) || de.equals(outro) && para.equals(eu)) mensagens.add(e);
            }
            return StubServer.ok("", mensagens);
        });

        s.route("POST", "/api/mensageminserir", req -> {
            String texto = str(req.obj(), "Mensagem").trim();
            if (texto.isEmpty()) return StubServer.error("Informe a mensagem.");
            JsonArray mensagens = list(s, "mensagens");
            JsonObject mensagem = new JsonObject();
            mensagem.addProperty("IDMensagemPrivada", mensagens.size() + 1);
            mensagem.add("IDUsuarioRemetente", req.user.get("IDUsuario"));
            mensagem.addProperty("IDUsuarioDestinatario", num(req.obj(), "IDUsuarioDestinatario"));
            mensagem.addProperty("PostadorPor", str(req.user, "Nome"));
            mensagem.addProperty("Mensagem", texto);
            mensagem.addProperty("DataPublicado", agora("dd/MM/yyyy HH:mm"));
            mensagens.add(mensagem);
            return StubServer.ok("Mensagem enviada.", null);
        });

        s.route("GET", "/api/mensagemusuarilista", req -> {
            JsonArray usuarios = new JsonArray();
            for (JsonElement e : s.data.get("core").getAsJsonObject().getAsJsonArray("usuarios")) {
                JsonObject outro = e.getAsJsonObject(), usuario = new JsonObject();
                if (outro.get("IDUsuario").equals(req.user.get("IDUsuario"))) continue;
                usuario.add("IDUsuarioRemetente", req.user.get("IDUsuario"));
                usuario.add("IDUsuarioDestinatario", outro.get("IDUsuario"));
                usuario.add("Nome", outro.get("Nome"));
                usuario.add("UrlFoto", outro.get("urlFoto"));
                usuarios.add(usuario);
            }
            return StubServer.ok("", usuarios);
        });
    }

    private static JsonArray list(StubServer s, String name) {
        return s.data.get("trip").getAsJsonObject().getAsJsonArray(name);
    }

    private static JsonObject find(StubServer s, String list, String field, String value) {
        return find(list(s, list), field, value);
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list)
            if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The stop (an item of a route's "detalhe") with that IDRota, or null. */
    private static JsonObject parada(StubServer s, int idRota) {
        for (JsonElement r : list(s, "rotas"))
            for (JsonElement e : r.getAsJsonObject().getAsJsonArray("detalhe"))
                if (num(e.getAsJsonObject(), "IDRota") == idRota) return e.getAsJsonObject();
        return null;
    }

    private static void finalizar(JsonObject parada) {
        if (num(parada, "Finalizada") == 1) return;
        parada.addProperty("Finalizada", 1);
        parada.addProperty("DataRotaChegadaRealizada", agora("dd/MM/yyyy HH:mm"));
    }

    private static JsonArray array(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    private static String agora(String formato) {
        return new SimpleDateFormat(formato).format(new Date());
    }
}
