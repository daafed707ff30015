/*
 * Decides whether a chassis in the stored travel manifest may be handled by the current dealer, by
 * reading the login, the per-user manifest and the current dealer name from preferences. It checks
 * that dealer against the associated dealers of the matching item's bill dealer.
 */
package br.com.landalix.app._duasRodas;

import android.content.Context;

import br.com.landalix.app.MyApplication;
import br.com.landalix.app.R;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.AssociatedDealersField;
import br.com.landalix.app.models._duasRodas.DealersField;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.ManifestItemsField;

public class ValidacaoDuasRodas {
    /**
     * Returns false when there is no manifest, no items, or no item whose ID equals Chassi;
     * otherwise it returns true once any associated dealer key matches.
     */
    public static boolean PossuiPermissaoConcessionaria(String Chassi) {
        boolean status = false;

        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        Context context = MyApplication.getContext();

        LoginResponse loginResponse = preferenceManager.getObject("login", LoginResponse.class);
        // The manifest key is a string resource formatted with the logged-in user's ID, so each
        // user has a separate stored manifest.
        GetTravel getTravel = preferenceManager.getObject(String.format(context.getResources().getString(R.string.json_manifesto_embarque), loginResponse.getIDUsuario()), GetTravel.class);
        String nomeConcessionaria = preferenceManager.readString("CONCESSIONARIA_ATUAL_KEY");

        if (getTravel != null && getTravel.getManifestField() != null && getTravel.getManifestField().getManifestItemsField() != null) {
            for (ManifestItemsField item : getTravel.getManifestField().getManifestItemsField()) {
                // The outer loop keeps scanning the remaining items after a match; status stays
                // true because it is never reset.
                if (item.getIdField().equals(Chassi) ) {

                    DealersField dealersField = item.getMotorcycleField().getBillField().getDealerField();

                    for (AssociatedDealersField associatedDealersField :  dealersField.getAssociatedDealersField()){
                        // Without a stored current dealer, fall back to the item's own dealer
                        if(nomeConcessionaria == null || nomeConcessionaria.isEmpty()){
                          // The fallback overwrites the local, so later matching items compare
                          // against this first item's dealer ID, not their own.
                          nomeConcessionaria = dealersField.getIdField();
                        }

                        // For example, if the current dealer is "A" and the associated keys are
                        // "B" then "A", no match is found on "B" and status becomes true on "A".
                        if(nomeConcessionaria.equals(associatedDealersField.getKeyField())){
                        status = true;
                        break;
                    }
                    }
                }
            }
        }
        return status;
    }
}
