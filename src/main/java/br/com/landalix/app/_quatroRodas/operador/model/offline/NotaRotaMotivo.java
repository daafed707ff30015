/*
 * Mutable holder linking a route id, a reason id and a user id. It is built empty and then filled
 * through setters.
 */
package br.com.landalix.app._quatroRodas.operador.model.offline;

public class NotaRotaMotivo {
    private int IdRota;
    private int IdMotivo;
    private int IdUsuario;

    /**
     * The explicit no-argument constructor leaves all three ids at 0 until their setters run.
     */
    public NotaRotaMotivo() {
    }

    public int getIdMotivo() {
        return IdMotivo;
    }

    public void setIdMotivo(int idMotivo) {
        IdMotivo = idMotivo;
    }

    public int getIdRota() {
        return IdRota;
    }

    public void setIdRota(int idRota) {
        IdRota = idRota;
    }

    public int getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        IdUsuario = idUsuario;
    }


}
