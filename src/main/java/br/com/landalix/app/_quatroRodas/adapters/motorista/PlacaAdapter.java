package br.com.landalix.app._quatroRodas.adapters.motorista;

import java.util.List;

import br.com.landalix.app._quatroRodas.activities.rota_plano.adapter.RotaPlanoPlacaAdapter;
import br.com.landalix.app.models.Placa;

/**
 * The plates to pick from, as the route plan lists them.
 */
public class PlacaAdapter extends RotaPlanoPlacaAdapter {

    public PlacaAdapter(List<Placa> items) {
        super(items);
    }
}
