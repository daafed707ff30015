/*
 * A service with no work of its own; onBind returns null, so clients cannot bind to it.
 */
package br.com.landalix.app._quatroRodas.backgroundService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class RotaAtualizaPontoUmDoisService extends Service {


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
