/*
 * Exposes device and install details: a session token stored through the shared PreferenceManager,
 * the Firebase push token, and the package name and version read from PackageManager. Only the
 * token methods use persistent state, under TOKEN_KEY, so PreferenceManager.removeAll also erases
 * the token.
 */
package br.com.landalix.app.api.shared;

import android.app.SearchManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.iid.FirebaseInstanceId;

public class Device {
	private Context context;
	private PreferenceManager mPreferenceManager;
	private SearchManager mSearchManager;
	/**
	 * Key that setToken writes and getToken reads in the shared preference file.
	 */
	private static final String TOKEN_KEY = "TOKEN_KEY";

	public Device(Context context) {
		this.context = context;
		mPreferenceManager = PreferenceManager.getInstance();
	}

	public int getType(){
		return 3;
	}

	/**
	 * Returns null when no token has been saved, because readString falls back to null.
	 */
	public String getToken() {
		return mPreferenceManager.readString(TOKEN_KEY);
	}

	public void setToken(String token) { mPreferenceManager.saveString(TOKEN_KEY, token); }

	public String getPushToken(){
		String token = FirebaseInstanceId.getInstance().getToken();
		// A null Firebase token becomes "000", so this method always returns a non-null string.
		return (token == null)? "000" : token;
	}

	public String getAppVersion(){
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	public String getIMEI(){
		return "";
	}

	public String getAppPackage(){
		return context.getApplicationContext().getPackageName();
	}

	public static String getVersionName(Context context) {
		try {
			// Wraps versionCode in brackets, so 42 gives "[42] ". Any lookup failure returns an
			// empty string.
			String mVersionName = "[" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "] ";
			isInDebugMode(context);
			return mVersionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private static boolean isInDebugMode(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

}
