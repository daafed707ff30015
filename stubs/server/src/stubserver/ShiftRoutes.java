package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.UUID;

import static stubserver.StubServer.str;

/**
 * Driver shift (four-wheel): journey, stops, logbook, help, access QR. Data "shift": "jornadas"
 * (per user and day, with their "registros": the journey points 1 start, 2 lunch start, 3 lunch
 * end, 4 end, and logbook rows with TipoRegistro 0), "ocorrencias" (Tipo JORNADA / OCORRENCIA),
 * "ajuda", "codigosAcesso", and what requests add: "tokensAcesso", "disponiveis", "pausasEnviadas".
 */
public class ShiftRoutes {

    private static final DateTimeFormatter DATA_HORA = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATA_BR = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final String[] PONTOS = {"Início da jornada", "Início do almoço", "Término do almoço", "Término da jornada"};
    private static final String[] PERGUNTAS = {"Confirma o início da jornada?", "Confirma a saída para o almoço?",
            "Confirma o retorno do almoço?", "Confirma o término da jornada?"};
    private static final String[] PLANEJADO = {"HorarioInicio", "HorarioIntervaloInicio", "HorarioIntervaloTermino", "HorarioTermino"};

    public static void register(StubServer s) {

        s.route("GET", "/api/jornadavalidacao", req -> StubServer.ok("", validacao(s, req.user)));

        s.route("PUT", "/api/jornadainserir", req -> {
            JsonObject body = req.obj(), v = validacao(s, req.user);
            int tipo = body.get("TipoRegistro").getAsInt();
            if (v.get("Status").getAsInt() != StubServer.SUCCESS) return StubServer.error(str(v, "Mensagem"));
            if (tipo != v.get("TipoRegistro").getAsInt()) return StubServer.error("Registro fora da sequência da jornada.");
            if (tipo > 1 && body.get("IDJornada").getAsInt() != v.get("IDJornada").getAsInt()) return StubServer.error("Jornada não encontrada.");
            String token = str(body, "TokenJornada");
            if (!token.isEmpty() && !token.equals("--:--") && tokenAcesso(s, token) == null) return StubServer.error("QR Code inválido ou expirado.");
            int almoco = v.get("Total_Minutos_Percorrido_Almoco").getAsInt();
            if (tipo == 3 && (almoco < 60 || almoco > 65) && str(body, "Motivo").trim().isEmpty()) return StubServer.error("Informe o motivo do intervalo.");

            JsonObject jornada = hoje(s, req.user);
            if (jornada == null) {
                jornada = new JsonObject();
                jornada.addProperty("IDJornada", proximoId(area(s).getAsJsonArray("jornadas"), "IDJornada"));
                jornada.addProperty("IDUsuario", req.user.get("IDUsuario").getAsInt());
                jornada.addProperty("Data", LocalDate.now().toString());
                jornada.add("registros", new JsonArray());
                area(s).getAsJsonArray("jornadas").add(jornada);
            }
            LocalTime agora = LocalTime.now();
            LocalTime planejado = LocalTime.parse(str(req.user, PLANEJADO[tipo - 1]));
            long atraso = Duration.between(planejado, agora).toMinutes();
            JsonObject registro = registro(s, jornada, tipo, PONTOS[tipo - 1], str(body, "Motivo"), body);
            registro.addProperty("Atraso", atraso > 0 ? String.format("%02d:%02d", atraso / 60, atraso % 60) : "");
            // The next login lands on the driver home while the journey is open.
            req.user.addProperty("RealizouInicioJornada", tipo < 4 ? 1 : 0);

            JsonObject registrado = validacao(s, req.user);
            registrado.addProperty("TipoRegistro", tipo);
            return StubServer.ok("Registro realizado com sucesso.", registrado);
        });

        s.route("GET", "/api/jornadaQRCODEvalidacodigoacesso", req -> {
            for (JsonElement e : area(s).getAsJsonArray("codigosAcesso")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("IDUsuario").equals(req.user.get("IDUsuario")) && str(c, "Codigo").equals(req.query.get("codigo"))) {
                    c.addProperty("Validado", true);
                    return StubServer.ok("Código validado.", null);
                }
            }
            return StubServer.error("Código de acesso inválido.");
        });

        s.route("GET", "/api/jornadaQRCODEgeratokendeacesso", req -> {
            boolean validado = false;
            for (JsonElement e : area(s).getAsJsonArray("codigosAcesso")) {
                JsonObject c = e.getAsJsonObject();
                validado |= c.get("IDUsuario").equals(req.user.get("IDUsuario")) && c.has("Validado");
            }
            if (!validado) return StubServer.error("Valide o código de acesso.");
            // A new token replaces the one this user showed before.
            JsonArray tokens = area(s).getAsJsonArray("tokensAcesso");
            for (int i = tokens.size() - 1; i >= 0; i--) {
                if (tokens.get(i).getAsJsonObject().get("IDUsuario").equals(req.user.get("IDUsuario"))) tokens.remove(i);
            }
            JsonObject token = new JsonObject();
            token.addProperty("Status", StubServer.SUCCESS);
            token.addProperty("Mensagem", "");
            token.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
            token.add("IDUsuario", req.user.get("IDUsuario"));
            tokens.add(token);
            return StubServer.ok("", token);
        });

        s.route("GET", "/api/jornadaQRCODEinicio", req -> tokenAcesso(s, req.query.get("tokenJornada")) == null
                ? StubServer.error("QR Code inválido ou expirado.") : StubServer.ok("QR Code válido.", null));

        s.route("PUT", "/api/motorista_disponivel_viagem", req -> {
            JsonObject body = req.obj();
            if (!body.has("Latitude") || !body.has("Longitude")) return StubServer.error("Localização não informada.");
            body.add("IDUsuario", req.user.get("IDUsuario"));
            body.addProperty("DataHora", LocalDateTime.now().format(DATA_HORA));
            area(s).getAsJsonArray("disponiveis").add(body);
            return StubServer.ok("Disponibilidade para viagem registrada.", null);
        });

        s.route("GET", "/api/motorista_jornada_lista", req -> {
            JsonArray lista = new JsonArray();
            for (JsonElement e : area(s).getAsJsonArray("jornadas")) {
                JsonObject j = e.getAsJsonObject();
                if (!j.get("IDUsuario").equals(req.user.get("IDUsuario"))) continue;
                JsonObject item = new JsonObject();
                item.add("IDJornada", j.get("IDJornada"));
                item.addProperty("DataJornada", LocalDate.parse(str(j, "Data")).format(DATA_BR));
                for (int tipo = 1; tipo <= 4; tipo++) item.addProperty(PLANEJADO[tipo - 1], horario(j, tipo));
                item.addProperty("Registros", j.getAsJsonArray("registros").size() + " registros");
                lista.add(item);
            }
            JsonArray recentes = new JsonArray();
            for (int i = lista.size() - 1; i >= 0; i--) recentes.add(lista.get(i));
            return StubServer.ok("", recentes, null);
        });

        s.route("GET", "/api/motorista_jornada_lista_detalhe", req -> {
            JsonObject j = jornada(s, req.user, req.query.get("IDJornada"));
            return j == null ? StubServer.error("Jornada não encontrada.") : StubServer.ok("", j.getAsJsonArray("registros"), null);
        });

        s.route("GET", "/api/jornadaocorrencialista", req -> {
            JsonArray lista = new JsonArray();
            for (JsonElement e : area(s).getAsJsonArray("ocorrencias")) {
                if (str(e.getAsJsonObject(), "Tipo").equals(req.query.get("Tipo"))) lista.add(e);
            }
            return StubServer.ok("", lista);
        });

        s.route("POST", "/api/jornada_inserir_diario_bordo", req -> {
            JsonObject body = req.obj(), j = jornada(s, req.user, str(body, "IDJornada"));
            if (j == null) return StubServer.error("Jornada não encontrada.");
            for (JsonElement e : area(s).getAsJsonArray("ocorrencias")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "IDJornadaOcorrencia").equals(str(body, "IDJornadaOcorrencia"))) {
                    registro(s, j, 0, str(o, "Nome"), "", body);
                    return StubServer.ok("Registro incluído no diário de bordo.", null);
                }
            }
            return StubServer.error("Ocorrência não encontrada.");
        });

        s.route("POST", "/api/uploadcsvjornadaocorrencia", req -> {
            JsonObject j = jornada(s, req.user, req.query.get("IDJornada"));
            StubServer.Part csv = req.part("diario_de_bordo.csv");
            if (j == null) return StubServer.error("Jornada não encontrada.");
            if (csv == null || csv.bytes.length == 0) return StubServer.error("Arquivo não enviado.");
            String conteudo = new String(csv.bytes, StandardCharsets.UTF_8);
            JsonObject envio = new JsonObject();
            envio.add("IDJornada", j.get("IDJornada"));
            envio.addProperty("Arquivo", csv.filename);
            envio.addProperty("Conteudo", conteudo);
            area(s).getAsJsonArray("pausasEnviadas").add(envio);
            return StubServer.ok((conteudo.trim().split("\n").length - 1) + " pausa(s) recebida(s).", null);
        });

        s.route("POST", "/api/jornadaocorrencia_diariodebordo", req -> {
            JsonObject body = req.obj(), j = jornada(s, req.user, req.query.get("IDJornada"));
            if (j == null) return StubServer.error("Jornada não encontrada.");
            if (str(body, "Motivo").trim().isEmpty()) return StubServer.error("Informe o motivo.");
            JsonObject registro = registro(s, j, 0, "Diário de bordo", str(body, "Motivo"), body);
            JsonObject answer = StubServer.ok("Diário de bordo registrado.", null);
            answer.add("ID", registro.get("IDJornadaHistorico"));
            return answer;
        });

        s.route("POST", "/api/uploadimg_jornadaocorrencia_diariodebordo", req -> {
            StubServer.Part img = req.part("img.jpeg");
            for (JsonElement e : area(s).getAsJsonArray("jornadas")) {
                if (!e.getAsJsonObject().get("IDUsuario").equals(req.user.get("IDUsuario"))) continue;
                for (JsonElement r : e.getAsJsonObject().getAsJsonArray("registros")) {
                    if (!str(r.getAsJsonObject(), "IDJornadaHistorico").equals(req.query.get("IDJornadaHistorico"))) continue;
                    if (img == null || img.bytes.length == 0) return StubServer.error("Foto não enviada.");
                    r.getAsJsonObject().addProperty("Foto", Base64.getEncoder().encodeToString(img.bytes));
                    return StubServer.ok("Foto do diário de bordo enviada com sucesso.", null);
                }
            }
            return StubServer.error("Registro não encontrado.");
        });

        s.route("GET", "/api/ajuda", req -> StubServer.ok("", area(s).getAsJsonArray("ajuda")));
    }

    private static JsonObject area(StubServer s) {
        return s.data.get("shift").getAsJsonObject();
    }

    /** What the user may register now, from what was registered today. */
    private static JsonObject validacao(StubServer s, JsonObject user) {
        JsonObject j = hoje(s, user), v = new JsonObject();
        int proximo = 1;
        LocalDateTime saidaAlmoco = null;
        if (j != null) {
            for (JsonElement e : j.getAsJsonArray("registros")) {
                int tipo = e.getAsJsonObject().get("TipoRegistro").getAsInt();
                if (tipo > 0) proximo = tipo + 1;
                if (tipo == 2) saidaAlmoco = LocalDateTime.parse(str(e.getAsJsonObject(), "DataHora"), DATA_HORA);
            }
        }
        v.addProperty("IDJornada", j == null ? 0 : j.get("IDJornada").getAsInt());
        for (int tipo = 1; tipo <= 4; tipo++) v.addProperty(PLANEJADO[tipo - 1], j == null ? "--:--" : horario(j, tipo));
        v.addProperty("Status", proximo <= 4 ? StubServer.SUCCESS : StubServer.ERROR);
        v.addProperty("Mensagem", proximo <= 4 ? PERGUNTAS[proximo - 1] : "A jornada de hoje já foi encerrada.");
        v.addProperty("TipoRegistro", proximo <= 4 ? proximo : 0);
        int minutos = saidaAlmoco == null ? 0 : (int) Duration.between(saidaAlmoco, LocalDateTime.now()).toMinutes();
        v.addProperty("Total_Minutos_Percorrido_Almoco", minutos);
        v.addProperty("MensagemTerminoAlmoco", "Seu intervalo de almoço teve " + minutos + " minutos. Informe o motivo.");
        return v;
    }

    private static JsonObject hoje(StubServer s, JsonObject user) {
        for (JsonElement e : area(s).getAsJsonArray("jornadas")) {
            JsonObject j = e.getAsJsonObject();
            if (j.get("IDUsuario").equals(user.get("IDUsuario")) && str(j, "Data").equals(LocalDate.now().toString())) return j;
        }
        return null;
    }

    /** The user's journey of that id, or null. */
    private static JsonObject jornada(StubServer s, JsonObject user, String id) {
        for (JsonElement e : area(s).getAsJsonArray("jornadas")) {
            JsonObject j = e.getAsJsonObject();
            if (j.get("IDUsuario").equals(user.get("IDUsuario")) && str(j, "IDJornada").equals(id)) return j;
        }
        return null;
    }

    private static JsonObject tokenAcesso(StubServer s, String token) {
        for (JsonElement e : area(s).getAsJsonArray("tokensAcesso")) {
            if (str(e.getAsJsonObject(), "Token").equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Adds a row to the journey's history (the detail list) and returns it. */
    private static JsonObject registro(StubServer s, JsonObject jornada, int tipo, String descricao, String observacao, JsonObject local) {
        int id = 1;
        for (JsonElement e : area(s).getAsJsonArray("jornadas")) {
            id = Math.max(id, proximoId(e.getAsJsonObject().getAsJsonArray("registros"), "IDJornadaHistorico"));
        }
        LocalDateTime agora = LocalDateTime.now();
        JsonObject r = new JsonObject();
        r.addProperty("IDJornadaHistorico", id);
        r.addProperty("TipoRegistro", tipo);
        r.addProperty("DataHora", agora.format(DATA_HORA));
        r.addProperty("Horario", agora.format(DateTimeFormatter.ofPattern("HH:mm")));
        r.addProperty("Descricao", descricao);
        r.addProperty("Cidade", "");
        r.addProperty("Latitude", str(local, "Latitude"));
        r.addProperty("Longitude", str(local, "Longitude"));
        r.addProperty("Atraso", "");
        r.addProperty("Observacao", observacao);
        jornada.getAsJsonArray("registros").add(r);
        return r;
    }

    /** The time the journey point was registered, or "--:--". */
    private static String horario(JsonObject jornada, int tipo) {
        for (JsonElement e : jornada.getAsJsonArray("registros")) {
            if (e.getAsJsonObject().get("TipoRegistro").getAsInt() == tipo) return str(e.getAsJsonObject(), "Horario");
        }
        return "--:--";
    }

    private static int proximoId(JsonArray items, String campo) {
        int id = 0;
        for (JsonElement e : items) id = Math.max(id, e.getAsJsonObject().get(campo).getAsInt());
        return id + 1;
    }
}
