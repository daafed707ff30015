/*
 * Reads and writes app data in a single private SharedPreferences file through one shared instance
 * that any class can reach with getInstance. Primitive values are stored directly. Objects and
 * lists are stored as Gson JSON strings and decoded by typed getters, one per model, which rebuild
 * a mutable ArrayList from a decoded array. A read must use the same key that was used for the
 * write, and the JSON stored under that key must match the getter's type. Gson throws a syntax
 * exception on malformed text.
 */
package br.com.landalix.app.api.shared;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.landalix.app.MyApplication;
import br.com.landalix.app.R;
import br.com.landalix.app._quatroRodas.operador.model.offline.CheckInOrOut;
import br.com.landalix.app._quatroRodas.operador.model.offline.ConfirmaViagem;
import br.com.landalix.app.models.CheckListItem;
import br.com.landalix.app.models.JornadaOcorrencia;
import br.com.landalix.app.models.Motivo;
import br.com.landalix.app.models.MotoristaJornadaListaDetalhe;
import br.com.landalix.app.models.MotoristaListaJornada;
import br.com.landalix.app.models.Pausa;
import br.com.landalix.app.models.Placa;
import br.com.landalix.app.models.Rota;
import br.com.landalix.app.models._duasRodas.GetAvailableDamageTypes;
import br.com.landalix.app.models._duasRodas.GetAvailableParts;
import br.com.landalix.app.models._duasRodas.GetAvailableRejectionPurposes;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferenceManager {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static PreferenceManager mPreferenceManager;

	/**
	 * Each call after the first returns the same object. The object holds no data of its own,
	 * because every method reopens the preference file through MyApplication's context.
	 */
	public static PreferenceManager getInstance() {
		if (mPreferenceManager == null) {
			mPreferenceManager = new PreferenceManager();
		}
		return mPreferenceManager;
	}

	/**
	 * Every method opens this same file, so all keys share one namespace, and removeAll clears
	 * every one of them.
	 */
	private final String mPreferenceFileName = "sls";

	/**
	 * Save <code>String</code> value into the shared preference.
	 *
	 * @param key   <code>String</code> value.
	 * @param value <code>String</code> value
	 */
	public void saveString(String key, String value) {
		// MyApplication.getContext must already return a usable context, or this lookup cannot
		// succeed. The same requirement applies to every method here.
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously before returning, so a read made right after this call sees
		// the new value.
		editor.commit();
	}

	/**
	 * Read <code>String</code> value from the shared preference.
	 *
	 * @param key <code>String</code> value.
	 * @return <code>String</code>
	 */
	public String readString(String key) {
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		// Returns null when the key has never been saved or has been cleared.
		return settings.getString(key, null);
	}

	/**
	 * Returns false for a missing key, so "never saved" looks the same as a saved false.
	 */
	public boolean readBoolean(String key) {
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);
	}

	public void saveBoolean(String key, boolean value) {
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void saveInt(String key, int value) {
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Returns 0 for a missing key, so it cannot be told apart from a stored 0.
	 */
	public int readInt(String key) {
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		return settings.getInt(key, 0);
	}

	/**
	 * Serialises any object to JSON under the key. Read it back with getObject, passing the same
	 * class.
	 */
	public void saveObjet(String key, Object object){
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key,new Gson().toJson(object));
		editor.commit();
	}

	/**
	 * Uses readString, so a missing key gives a null json string, and Gson then returns null
	 * instead of an object.
	 */
	public <T> T getObject(String key,Class<T> clazz){
		String json = readString(key);
		return new Gson().fromJson(json,clazz);
	}

	/**
	 * A list is written as a JSON array, for example "[{...},{...}]". That is the shape the typed
	 * list getters below decode as arrays.
	 */
	public <T> void saveArrayList(String key,List<T> array){
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key,new Gson().toJson(array));
		editor.commit();
	}

	/**
	 * Returns null, not an empty list, when the key is absent, so callers must check for null
	 * before use.
	 */
	public <T> ArrayList<T> getListRota(String key){
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			Rota[] rota = new Gson().fromJson(json, Rota[].class);
			List<Rota> rotaList = Arrays.asList(rota);
			// Arrays.asList gives a fixed-size view, so the result is copied into a new ArrayList
			// that callers can add to or remove from. The unchecked cast means T must be Rota, or
			// callers fail later with a ClassCastException.
			return (ArrayList<T>) new ArrayList(rotaList);
		}
		return null;


	}

	/**
	 * Works like getListRota but decodes Motivo elements. It also returns null for a missing key,
	 * so T must be Motivo.
	 */
	public <T> ArrayList<T> getListaMotivos(String key){
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			Motivo[] motivo = new Gson().fromJson(json, Motivo[].class);
			List<Motivo> motivoList = Arrays.asList(motivo);
			return (ArrayList<T>) new ArrayList(motivoList);
		}
		return null;


	}

	/**
	 * Decodes CheckListItem.ChecklistPlacasOffline elements. Unlike the two getters above, it
	 * returns an empty list when the key is absent.
	 */
	public <T> ArrayList<T> getListaPlacasPendenteEnviarCheckListSaida(String key){
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			CheckListItem.ChecklistPlacasOffline[] checklistPlacasOffline = new Gson().fromJson(json, CheckListItem.ChecklistPlacasOffline[].class);
			List<CheckListItem.ChecklistPlacasOffline> checklistPlacasOfflineList = Arrays.asList(checklistPlacasOffline);
			return (ArrayList<T>) new ArrayList(checklistPlacasOfflineList);
		}
		// An empty list means nothing is pending under this key, and callers can iterate over it
		// without a null check.
		return new ArrayList<T>();


	}

	/**
	 * Decodes Placa elements. A missing key returns an empty list, and T must be Placa for the
	 * cast to hold.
	 */
	public <T> ArrayList<T> getListaSelcioanarPlacaCheckList(String key){
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			Placa[] placa = new Gson().fromJson(json, Placa[].class);
			List<Placa> placaList = Arrays.asList(placa);
			return (ArrayList<T>) new ArrayList(placaList);
		}
		return new ArrayList<T>();


	}


	/**
	 * Starts with an empty list and replaces it only when stored JSON is present. A missing key
	 * also returns an empty list, so the result is never null.
	 */
	public ArrayList<ConfirmaViagem> getListConfirmaInicioViagem(String key){
		ArrayList<ConfirmaViagem> confirmaViagemList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			ConfirmaViagem[] confirmaViagems = new Gson().fromJson(json, ConfirmaViagem[].class);
			if(json != null) {
				List<ConfirmaViagem> confirmaViagemList1 = Arrays.asList(confirmaViagems);
				// The copy gives callers a mutable list, unlike the fixed-size view from
				// Arrays.asList.
				confirmaViagemList = new ArrayList<>(confirmaViagemList1);
			}
			return confirmaViagemList;
		}
		return new ArrayList<>();


	}

	/**
	 * Same pattern for CheckInOrOut records: a mutable copy when the key exists, otherwise an
	 * empty list.
	 */
	public ArrayList<CheckInOrOut> getListConfirmaChelinOrchekout(String key){
		ArrayList<CheckInOrOut> checkInOrOutArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			CheckInOrOut[] checkInOrOuts = new Gson().fromJson(json, CheckInOrOut[].class);
			if(json != null) {
				List<CheckInOrOut> checkInOrOutList = Arrays.asList(checkInOrOuts);
				checkInOrOutArrayList = new ArrayList<>(checkInOrOutList);
			}
			return checkInOrOutArrayList;
		}
		return new ArrayList<>();


	}

	/**
	 * Decodes the same ConfirmaViagem type as getListConfirmaInicioViagem. Only the key the caller
	 * passes keeps the two lists apart.
	 */
	public ArrayList<ConfirmaViagem> getListConfirmaTerminoViagem(String key){
		ArrayList<ConfirmaViagem> confirmaViagemList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			ConfirmaViagem[] confirmaViagems = new Gson().fromJson(json, ConfirmaViagem[].class);
			if(json != null) {
				List<ConfirmaViagem> confirmaViagemList1 = Arrays.asList(confirmaViagems);
				confirmaViagemList = new ArrayList<>(confirmaViagemList1);
			}
			return confirmaViagemList;
		}
		return new ArrayList<>();


	}

	/**
	 * Decodes CheckListItem elements. getListCheckLisOffilinePendente and getListCheckLisDw decode
	 * the same way, so each must be called with its own key.
	 */
	public ArrayList<CheckListItem> getListCheckLisOffiline(String key){
		ArrayList<CheckListItem> checkListItemArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			CheckListItem[] checkListItems = new Gson().fromJson(json, CheckListItem[].class);
			if(json != null) {
				List<CheckListItem> checkListItemList = Arrays.asList(checkListItems);
				checkListItemArrayList = new ArrayList<>(checkListItemList);
			}
			return checkListItemArrayList;
		}
		return new ArrayList<>();


	}

	public ArrayList<CheckListItem> getListCheckLisOffilinePendente(String key){
		ArrayList<CheckListItem> checkListItemArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			CheckListItem[] checkListItems = new Gson().fromJson(json, CheckListItem[].class);
			if(json != null) {
				List<CheckListItem> checkListItemList = Arrays.asList(checkListItems);
				checkListItemArrayList = new ArrayList<>(checkListItemList);
			}
			return checkListItemArrayList;
		}
		return new ArrayList<>();


	}
	/**
	 * Decodes Pausa elements into a mutable list, or returns an empty list when the key is absent.
	 */
	public ArrayList<Pausa> getListPendenteInserirJornada(String key){
		ArrayList<Pausa> pausaArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			Pausa[] pausas = new Gson().fromJson(json, Pausa[].class);

			if(json != null) {
				List<Pausa> pausaList = Arrays.asList(pausas);
				pausaArrayList = new ArrayList<>(pausaList);

			}
			return pausaArrayList;
		}
		return new ArrayList<>();


	}
	/**
	 * Decodes JornadaOcorrencia elements into a mutable list, or returns an empty list when the
	 * key is absent.
	 */
	public ArrayList<JornadaOcorrencia> getJornadaOcorrenciaOffline(String key){
		ArrayList<JornadaOcorrencia> jornadaOcorrenciaArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			JornadaOcorrencia[] ocorrencias = new Gson().fromJson(json, JornadaOcorrencia[].class);

			if(json != null) {
				List<JornadaOcorrencia> ocorrenciaList = Arrays.asList(ocorrencias);
				jornadaOcorrenciaArrayList = new ArrayList<>(ocorrenciaList);

			}
			return jornadaOcorrenciaArrayList;
		}
		return new ArrayList<>();


	}

	/**
	 * Decodes MotoristaJornadaListaDetalhe elements, with the same empty-list fallback.
	 */
	public ArrayList<MotoristaJornadaListaDetalhe> getMotorista_jornada_lista_detalheOffline(String key){
		ArrayList<MotoristaJornadaListaDetalhe> motoristaJornadaListaDetalheArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			MotoristaJornadaListaDetalhe[] motoristaJornadaListaDetalhes = new Gson().fromJson(json, MotoristaJornadaListaDetalhe[].class);
			if(json != null) {
				List<MotoristaJornadaListaDetalhe> detalheList = Arrays.asList(motoristaJornadaListaDetalhes);
				motoristaJornadaListaDetalheArrayList = new ArrayList<>(detalheList);
			}
			return motoristaJornadaListaDetalheArrayList;
		}
		return new ArrayList<>();


	}
	/**
	 * Decodes MotoristaListaJornada elements, with the same empty-list fallback.
	 */
	public ArrayList<MotoristaListaJornada> getMotoristaListaJornada(String key){
		ArrayList<MotoristaListaJornada> motoristaListaJornadaArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			MotoristaListaJornada[] motoristaListaJornadas = new Gson().fromJson(json, MotoristaListaJornada[].class);
			if(json != null) {
				List<MotoristaListaJornada> motoristaListaJornadas1 = Arrays.asList(motoristaListaJornadas);
				motoristaListaJornadaArrayList = new ArrayList<>(motoristaListaJornadas1);
			}
			return motoristaListaJornadaArrayList;
		}
		return new ArrayList<>();


	}

	public ArrayList<GetAvailableDamageTypes> GetAvailableDamageTypes(){
		ArrayList<GetAvailableDamageTypes> getAvailableDamageTypesArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		// The key comes from a string resource, not a parameter, so the writer must store the list
		// under that same resource string or this always returns empty.
		String key = context.getResources().getString(R.string.available_damage_types);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			GetAvailableDamageTypes[] getAvailableDamageTypes = new Gson().fromJson(json, GetAvailableDamageTypes[].class);
			if(json != null) {
				List<GetAvailableDamageTypes> getAvailableDamageTypesList = Arrays.asList(getAvailableDamageTypes);
				getAvailableDamageTypesArrayList = new ArrayList<>(getAvailableDamageTypesList);
			}
			return getAvailableDamageTypesArrayList;
		}
		return new ArrayList<>();


	}

	/**
	 * Key taken from R.string.available_rejection_purposes. A missing key returns an empty list.
	 */
	public ArrayList<GetAvailableRejectionPurposes> GetAvailableRejectionPurposes(){
		ArrayList<GetAvailableRejectionPurposes> getAvailableRejectionPurposesArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		String key = context.getResources().getString(R.string.available_rejection_purposes);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			GetAvailableRejectionPurposes[] rejectionPurposes = new Gson().fromJson(json, GetAvailableRejectionPurposes[].class);
			if(json != null) {
				List<GetAvailableRejectionPurposes> rejectionPurposesList = Arrays.asList(rejectionPurposes);
				getAvailableRejectionPurposesArrayList = new ArrayList<>(rejectionPurposesList);
			}
			return getAvailableRejectionPurposesArrayList;
		}
		return new ArrayList<>();


	}
	/**
	 * Key taken from R.string.available_parts. A missing key returns an empty list.
	 */
	public ArrayList<GetAvailableParts> GetAvailableParts(){
		ArrayList<GetAvailableParts> getAvailablePartsArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		String key = context.getResources().getString(R.string.available_parts);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			GetAvailableParts[] getAvailableParts = new Gson().fromJson(json, GetAvailableParts[].class);
			if(json != null) {
				List<GetAvailableParts> partsList = Arrays.asList(getAvailableParts);
				getAvailablePartsArrayList = new ArrayList<>(partsList);
			}
			return getAvailablePartsArrayList;
		}
		return new ArrayList<>();


	}



	/**
	 * Same decoding as getListCheckLisOffiline, under whatever key the caller passes.
	 */
	public ArrayList<CheckListItem> getListCheckLisDw(String key){
		ArrayList<CheckListItem> checkListItemArrayList = new ArrayList();
		Context context = MyApplication.getContext();
		SharedPreferences settings = context.getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		if(settings.contains(key)){
			String json = settings.getString(key, null);
			CheckListItem[] checkListItems = new Gson().fromJson(json, CheckListItem[].class);
			if(json != null) {
				List<CheckListItem> checkListItemList = Arrays.asList(checkListItems);
				checkListItemArrayList = new ArrayList<>(checkListItemList);
			}
			return checkListItemArrayList;
		}
		return new ArrayList<>();


	}

	/**
	 * Clears every key in the file, including the token Device stores under TOKEN_KEY and every
	 * cached list, then commits synchronously.
	 */
	public void removeAll() {
		SharedPreferences settings = MyApplication.getContext().getSharedPreferences(mPreferenceFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}
}
