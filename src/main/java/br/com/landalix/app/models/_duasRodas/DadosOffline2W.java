/*
 * Holds one flat mutable record: route and manifest ids, up to four photo strings, delivery date,
 * type and company id, invoice and series, chassis, damage type, damaged part and level, reject
 * purpose, and a local numeric key. Fields are declared in between their accessors, and each
 * setter simply overwrites one field. Unlike most models in this package, the class does not
 * implement Serializable.
 */
package br.com.landalix.app.models._duasRodas;

public class DadosOffline2W {

    /**
     * Upper-case field names such as this one differ from their setter parameters only in case,
     * which is why the setters can assign without this.
     */
    private String Tipo;
    private String DeliveryDate;

    private String companyId;

    /**
     * Local numeric key whose accessors keep the leading underscore in their names (get_id,
     * set_id). It reads 0 until set.
     */
    private int _id;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    private int IdRota;
    /**
     * The four photo slots are independent strings. Any of them may stay null, and nothing here
     * enforces an order of filling.
     */
    private String Foto1;
    private String Foto2;
    private String Foto3;
    private String Foto4;

    public int getIdRota() {
        return IdRota;
    }

    public void setIdRota(int idRota) {
        IdRota = idRota;
    }

    public String getFoto1() {
        return Foto1;
    }

    public void setFoto1(String foto1) {
        Foto1 = foto1;
    }

    public String getFoto2() {
        return Foto2;
    }

    public void setFoto2(String foto2) {
        Foto2 = foto2;
    }

    public String getFoto3() {
        return Foto3;
    }

    public void setFoto3(String foto3) {
        Foto3 = foto3;
    }

    public String getFoto4() {
        return Foto4;
    }

    public void setFoto4(String foto4) {
        Foto4 = foto4;
    }

    private int ManifestoId;

    public int getManifestoId() {
        return ManifestoId;
    }

    public void setManifestoId(int manifestoId) {
        ManifestoId = manifestoId;
    }

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {
        Tipo = tipo;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Reads 0 when never set, so a caller cannot tell "none chosen" from an id of 0 by this value
     * alone; the same holds for the other primitive int ids in this class.
     */
    private int RejectPurposeId;


    private String RejectPurposeDesc;

    public int getRejectPurposeId() {
        return RejectPurposeId;
    }

    public void setRejectPurposeId(int rejectPurposeId) {
        RejectPurposeId = rejectPurposeId;
    }

    public String getRejectPurposeDesc() {
        return RejectPurposeDesc;
    }

    public void setRejectPurposeDesc(String rejectPurposeDesc) {
        RejectPurposeDesc = rejectPurposeDesc;
    }

    private String InvoiceId;
    private String Serie;

    public String getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        InvoiceId = invoiceId;
    }

    public String getSerie() {
        return Serie;
    }

    public void setSerie(String serie) {
        Serie = serie;
    }

    private String Chassi;
    /**
     * Defaults to 0 when never set, yet the damage-type model's sample lists an entry with id 0. A
     * zero here therefore does not by itself show whether a type was chosen.
     */
    private int DamageTypeId;
    private String DamageDesc;
    private int DamagedPartId;
    private String DamagedParDesc;
    /**
     * Boxed Boolean, so it has three states: null until set, then true or false. Unboxing it into
     * a primitive boolean while it is still null throws NullPointerException.
     */
    private Boolean ProtectedPart;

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

    public String getDamageDesc() {
        return DamageDesc;
    }

    public void setDamageDesc(String damageDesc) {
        DamageDesc = damageDesc;
    }

    public int getDamagedPartId() {
        return DamagedPartId;
    }

    public void setDamagedPartId(int damagedPartId) {
        DamagedPartId = damagedPartId;
    }

    public String getDamagedParDesc() {
        return DamagedParDesc;
    }

    public void setDamagedParDesc(String damagedParDesc) {
        DamagedParDesc = damagedParDesc;
    }

    public Boolean getProtectedPart() {
        return ProtectedPart;
    }

    public void setProtectedPart(Boolean protectedPart) {
        ProtectedPart = protectedPart;
    }

    private String Stiker;

    public String getStiker() {
        return Stiker;
    }

    public void setStiker(String stiker) {
        Stiker = stiker;
    }


    /**
     * Typed by the DamageLevel type nested in PutDamageRequest, so this record compiles only
     * together with that class. The field stays null until set.
     */
    private PutDamageRequest.DamageLevel DamageLevel;

    public PutDamageRequest.DamageLevel getDamageLevel() {
        return DamageLevel;
    }

    public void setDamageLevel(PutDamageRequest.DamageLevel damageLevel) {
        DamageLevel = damageLevel;
    }
}
