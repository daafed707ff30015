package br.com.landalix.app;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        //Apenas para debugar, é possível ver o registrationId no logcat
        String recentToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("msg", "Refreshed token: " + recentToken);
    }

}
