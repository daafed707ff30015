package br.com.landalix.app.models._duasRodas;

/**
 * Delivery status payload for one item. Its int fields hold 0 until set.
 */
public class PutDeliveryItensRequest implements java.io.Serializable{

    private String Company; // Empresa
    private String IssuerCnpj; // CNPJ do emissor conforme NF
    private String Invoice; // Numero da NFe
    private String Serie; // Numero de série da NFe
    private String Chassi; // Numero do Chassi (VIN)
    private int ManifestId;// Id do manifesto de entrega
    private String DeliveryDate;// data da entrega
    /**
     * The accessors drop the Is prefix, so the bean property is "rejected"
     * (isRejected/setRejected).
     */
    private boolean IsRejected;// indica se um item foi rejeitado
    /**
     * Holds 0 unless set, whether or not IsRejected is true. Nothing here ties the two fields
     * together.
     */
    private int RejectPurposeId;// motivo da rejeição
    private String User;// usuário que realizou a alteração do status
    private String Timestamp;// data / hora que foi realizada a ocorrência

    public String getChassi() {
        return Chassi;
    }

    public void setChassi(String chassi) {
        Chassi = chassi;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getIssuerCnpj() {
        return IssuerCnpj;
    }

    public void setIssuerCnpj(String issuerCnpj) {
        IssuerCnpj = issuerCnpj;
    }

    public String getInvoice() {
        return Invoice;
    }

    public void setInvoice(String invoice) {
        Invoice = invoice;
    }

    public String getSerie() {
        return Serie;
    }

    public void setSerie(String serie) {
        Serie = serie;
    }

    public int getManifestId() {
        return ManifestId;
    }

    public void setManifestId(int manifestId) {
        ManifestId = manifestId;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public boolean isRejected() {
        return IsRejected;
    }

    public void setRejected(boolean rejected) {
        IsRejected = rejected;
    }

    public int getRejectPurposeId() {
        return RejectPurposeId;
    }

    public void setRejectPurposeId(int rejectPurposeId) {
        RejectPurposeId = rejectPurposeId;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        User = user;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }
}
