package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.str;

/** Core area: login and the user's photo. Users are data "core" -> "usuarios" (LoginResponse fields). */
public class CoreRoutes {

    public static void register(StubServer s) {
        Map<String, byte[]> fotos = new HashMap<>();

        s.routeOpen("POST", "/api/login", req -> {
            JsonObject body = req.obj();
            String email = str(body, "Email"), senha = str(body, "Senha");
            for (JsonElement e : s.data.get("core").getAsJsonObject().getAsJsonArray("usuarios")) {
                JsonObject user = e.getAsJsonObject();
                if (str(user, "Email").equalsIgnoreCase(email.trim()) && str(user, "Senha").equals(senha)) {
                    JsonObject answer = user.deepCopy();
                    answer.addProperty("Status", StubServer.SUCCESS);
                    answer.addProperty("Mensagem", "Login realizado com sucesso.");
                    answer.addProperty("Token", s.newToken(user));
                    return answer;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", StubServer.ERROR);
            answer.addProperty("Mensagem", "E-mail ou senha inválidos.");
            return answer;
        });

        s.route("POST", "/api/update_foto_usuario", req -> {
            String foto = req.form.get("Foto");
            if (foto == null || foto.trim().isEmpty()) return StubServer.error("Foto não informada.");
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(foto.replaceAll("\\s", ""));
            } catch (IllegalArgumentException e) {
                return StubServer.error("Foto inválida.");
            }
            if (bytes.length == 0) return StubServer.error("Foto inválida.");
            String id = req.user.get("IDUsuario").getAsString();
            fotos.put(id, bytes);
            req.user.addProperty("urlFoto", s.getUrl() + "api/foto_usuario?IDUsuario=" + id);
            return StubServer.ok("Foto atualizada com sucesso!", null);
        });

        s.routeOpen("GET", "/api/foto_usuario", req -> {
            byte[] foto = fotos.get(req.query.get("IDUsuario"));
            return foto == null ? null : new StubServer.Reply(200, "image/jpeg", foto);
        });
    }
}
