/*
 * Fills local preferences with the lists a driver needs offline for the current trip: the
 * dealership list, available parts, damage types, rejection purposes and the required checklist.
 * executeDownloadListas sets up the three API clients and reads the stored login and the stored
 * trip. It then copies the trip's manifest id into a field and starts the five requests. Each
 * callback writes its result to PreferenceManager under a key built from a string resource.
 * Request errors are ignored, so whatever a key held before stays in place.
 */
package br.com.landalix.app._duasRodas.offline;

import br.com.landalix.app.MyApplication;
import br.com.landalix.app.R;
import br.com.landalix.app.api.APIMotorista;
import br.com.landalix.app.api._duasRodas.APIDwRota;
import br.com.landalix.app.api._duasRodas.APIIntegration;
import br.com.landalix.app.api.shared.PreferenceManager;
import br.com.landalix.app.api.shared.Result;
import br.com.landalix.app.api.shared.ResultWithOptional;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models.LoginResponse;
import br.com.landalix.app.models._duasRodas.GetAvailableDamageTypes;
import br.com.landalix.app.models._duasRodas.GetAvailableParts;
import br.com.landalix.app.models._duasRodas.GetAvailableRejectionPurposes;
import br.com.landalix.app.models._duasRodas.GetTravel;
import br.com.landalix.app.models._duasRodas.ListaConcessionariaOffline;
import br.com.landalix.app.models._duasRodas.dw_rota_lista_concessionaria;

import java.util.List;

public class DonwloadListOfflineDw {

    private String TAG = DonwloadListOfflineDw.class.getName();

    APIMotorista mAPIMotorista;
    private APIIntegration mApiIntegration;
    private APIDwRota mApiDwRota;

    /**
     * Manifest id of the stored trip. The dealership, parts and damage-type requests read it, so
     * it is set before any of them is started.
     */
    private int mIdManifesto;
    /**
     * Stored login. The callbacks also read it to build the per-user dealership key, and the parts
     * and damage-type requests pass the user's name from it.
     */
    private LoginResponse mLoginResponse;

    private PreferenceManager mPreferenceManager;

    public void executeDownloadListas() {
        mApiIntegration = new APIIntegration(MyApplication.getContext());
        mApiDwRota = new APIDwRota(MyApplication.getContext());
        mAPIMotorista = new APIMotorista(MyApplication.getContext());

        mPreferenceManager = PreferenceManager.getInstance();

        mLoginResponse = mPreferenceManager.getObject("login", LoginResponse.class);

        // Without a saved login there is no user id for the preference keys, so nothing is
        // downloaded.
        if (mLoginResponse == null) {
            return;
        }

        // The trip is stored per user: the resource string is a format pattern filled with the
        // user id, the same scheme the dealership key uses.
        final String preferenceName = String.format(MyApplication.getContext().getResources().getString(R.string.json_manifesto_embarque), mLoginResponse.getIDUsuario());

        GetTravel travel = mPreferenceManager.getObject(preferenceName, GetTravel.class);

        // Nothing is downloaded unless a trip has been stored for this user.
        if (mLoginResponse != null && travel != null) {
            // Must run before the calls below, since they build their requests from this field.
            mIdManifesto = travel.getManifestField().getIdField();
            getListConcessionaria();
            getAvailableParts();
            getAvailableDamageTypes();
            getAvailableRejectionPurposes();
            getCheckListDw();
        }
    }

    private void getListConcessionaria() {
        // Both lists from the response are kept together in one ListaConcessionariaOffline object,
        // which is saved even when the lists are null or empty.
        mApiDwRota.dw_rota_lista_concessionaria(String.valueOf(mIdManifesto), " ", new ResultWithOptional<List<dw_rota_lista_concessionaria>, List<dw_rota_lista_concessionaria>>() {
            @Override
            public void onSucess(List<dw_rota_lista_concessionaria> list, List<dw_rota_lista_concessionaria> listOptional) {
                ListaConcessionariaOffline mListaConcessionariaOffline = new ListaConcessionariaOffline();
                mListaConcessionariaOffline.setList(list);
                mListaConcessionariaOffline.setListOptional(listOptional);

                // The key includes the user id, so different users on the same device get
                // different entries.
                mPreferenceManager.saveObjet(String.format(MyApplication.getContext().getResources().getString(R.string.lista_concessionarias),
                        mLoginResponse.getIDUsuario()), mListaConcessionariaOffline);

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void getAvailableParts() {
        mApiIntegration.getAvailableParts(mIdManifesto, mLoginResponse.getNome(), new Result<List<GetAvailableParts>>() {
            @Override
            public void onSucess(List<GetAvailableParts> list) {
                // Null or empty results are not saved, so an earlier cached list survives an empty
                // response.
                if (list != null && list.size() > 0) {
                    mPreferenceManager.saveArrayList(MyApplication.getContext().getResources().getString(R.string.available_parts), list);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void getAvailableDamageTypes() {
        mApiIntegration.getAvailableDamageTypes(mIdManifesto, mLoginResponse.getNome(), new Result<List<GetAvailableDamageTypes>>() {
            @Override
            public void onSucess(List<GetAvailableDamageTypes> list) {

                // Same rule as for parts: only a non-empty list replaces the cached one.
                if(list != null && list.size() > 0){
                    mPreferenceManager.saveArrayList(MyApplication.getContext().getResources().getString(R.string.available_damage_types), list);
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void getAvailableRejectionPurposes() {
        // Sent without manifest or user, and saved under a key that has no user id.
        mApiIntegration.GetAvailableRejectionPurposes(new Result<List<GetAvailableRejectionPurposes>>() {
            @Override
            public void onSucess(List<GetAvailableRejectionPurposes> list) {

                if(list != null && list.size() > 0){
                    mPreferenceManager.saveArrayList(MyApplication.getContext().getResources().getString(R.string.available_rejection_purposes), list);
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }


    private void getCheckListDw() {
        mAPIMotorista.dw_checklist("XXXX-XXXX", new ResultWithOptional<List<CheckListItem>, List<CheckListItem>>() {
            @Override
            public void onSucess(List<CheckListItem> listRequired, List<CheckListItem> listOptional) {
                // Only the required items are cached, and only when there is at least one; the
                // optional list is not stored.
                if (listRequired != null && listRequired.size() > 0) {

                    mPreferenceManager.saveArrayList(MyApplication.getContext().getResources().getString(R.string.check_list_saida_offiline_dw_list), listRequired);

                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
