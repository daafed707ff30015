/*
 * Collects one damage report as a mutable serializable bean carrying company, issuer, invoice,
 * series and chassis, with damage type, part, classification, observation, user, timestamp and a
 * DamageLevel. The nested DamageLevel enum converts between its constants, the int codes 0 to 3
 * and display text. A level can therefore travel as a number and be rebuilt with
 * DamageLevel.getValue(int).
 */
package br.com.landalix.app.models._duasRodas;

public class PutDamageRequest implements java.io.Serializable{

    private String Company;         // Empresa onde ocorreu o dano
    private String IssuerCnpj;      // CNPJ do emissor conforme NF
    private String Invoice;         // Numero da NFe
    private String Serie;           // Numero de série da NFe
    private String Chassi;          // Numero do Chassi (VIN)
    private int DamageTypeId;       // Tipo do dano
    private int DamagedPartId;      // Local onde o dano ocorreu
    private boolean ProtectedPart;  // Foi utilizado proteção no lugar
    private String Sticker;         // Adesivo utilizado no local
    /**
     * A Java byte, so only -128 to 127 fits; a larger int must be cast and wraps, for example
     * (byte) 200 gives -56.
     */
    private byte DamageClassification;  // status do item
    private String Observation;     // Observação do dano
    private String User;            // usuário que realizou a ação
    private String Timestamp;       // data / hora que foi realizada a ocorrência
    /**
     * Null until set; the enum's DEFAULT constant is a separate value and is not applied
     * automatically.
     */
    private DamageLevel DamageLevel; // nível do damage (peça)

    public PutDamageRequest() {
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

    public String getChassi() {
        return Chassi;
    }

    public void setChassi(String chassi) {
        Chassi = chassi;
    }

    public int getDamageTypeId() {
        return DamageTypeId;
    }

    public void setDamageTypeId(int damageTypeId) {
        DamageTypeId = damageTypeId;
    }

    public int getDamagedPartId() {
        return DamagedPartId;
    }

    public void setDamagedPartId(int damagedPartId) {
        DamagedPartId = damagedPartId;
    }

    public boolean isProtectedPart() {
        return ProtectedPart;
    }

    public void setProtectedPart(boolean protectedPart) {
        ProtectedPart = protectedPart;
    }

    public String getSticker() {
        return Sticker;
    }

    public void setSticker(String sticker) {
        Sticker = sticker;
    }

    public byte getDamageClassification() {
        return DamageClassification;
    }

    public void setDamageClassification(byte damageClassification) {
        DamageClassification = damageClassification;
    }

    public String getObservation() {
        return Observation;
    }

    public void setObservation(String observation) {
        Observation = observation;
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

    public DamageLevel getDamageLevel() {
        return DamageLevel;
    }

    public void setDamageLevel(DamageLevel damageLevel) {
        DamageLevel = damageLevel;
    }

    /**
     * Each constant carries a fixed int. For all four, DamageLevel.getValue(level.getValue())
     * returns the same constant; for example, MODERADA gives 2 and 2 gives MODERADA.
     */
    public enum DamageLevel{
        DEFAULT(0),
        LEVE(1),
        MODERADA(2),
        CRITICA(3);

        private final int value;

        private DamageLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Ignores the constant it is called on and switches only on arg, so
         * LEVE.getDescription(CRITICA) returns Critica. DEFAULT, the only constant not listed,
         * falls to Não definida, and a null arg throws NullPointerException from the switch.
         */
        public String getDescription(PutDamageRequest.DamageLevel arg){
            switch (arg){
                case LEVE:
                    return "Leve";
                case MODERADA:
                    return "Moderada";
                case CRITICA:
                    return "Critica";
                default:
                    return "Não definida";
            }
        }

        /**
         * Static overload of the instance getValue(). Codes 1 to 3 map to their constants, and
         * every other int, including 0, negatives and 4, returns DEFAULT instead of failing.
         */
        public static PutDamageRequest.DamageLevel getValue(int arg) {
            switch (arg){
                case 1:
                    return LEVE;
                case 2:
                    return MODERADA;
                case 3:
                    return CRITICA;
                default:
                    return DEFAULT;
            }
        }
    }
}
