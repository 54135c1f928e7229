/*
 * Holds process-wide state and startup work. onCreate stores this object and the application
 * context in static fields and opens a private SharedPreferences file named "save". It then fills
 * the static ID fields of AdSdkInit and, in that order, installs MultiDex, starts three ad SDKs
 * and starts the analytics SDK. The get and put helpers read and write that one preferences file,
 * so they work only after onCreate has set prefs.
 */
package com.telrevan.www.tuner_supermen;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;

import app.ads.AdSdkInit;

public class MyApplication extends Application {

    public static Context context;
    public static MyApplication instance = null;
    public SharedPreferences prefs;   //用于存储永久数据

    static {
        MyApplication.class.getCanonicalName();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean2(String key, boolean value) {
        // commit() writes to disk synchronously and returns only when the value is stored, so a
        // read right after it sees the new value.
        prefs.edit().putBoolean(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }


    public String getGoProLastTime() {
        // Falls back to "1993-01-01" when the key has never been written.
        String backStr = this.getString("goPro_lastTime", "1993-01-01");
        Log.v("AD_DEMO-读取", "goPro_lastTime=" + backStr);
        return backStr;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.context = getApplicationContext();
        prefs = getApplicationContext().getSharedPreferences("save", Context.MODE_PRIVATE);

        AdSdkInit.miAppId = "YOUR_MI_APP_ID";
        AdSdkInit.providerCKey = "YOUR_PROVIDER_C_KEY";
        AdSdkInit.bravonorAppId = "YOUR_BRAVONOR_APP_ID";
        AdSdkInit.splashPosId = "YOUR_SPLASH_POS_ID";
        AdSdkInit.providerBKey = "YOUR_PROVIDER_B_KEY";
        AdSdkInit.rewardVideoPosId = "YOUR_REWARD_VIDEO_POS_ID";
        // WelcomeActivity.verifySignature compares the running package name with this value and
        // finishes the activity when they differ.
        AdSdkInit.packagePrefix = "com.fanfanapps.AlmightyTuner";

        MultiDex.install(this);
        AdSdkInit.initBravonorSdk(this);
        AdSdkInit.initMimoSdk(this);
        AdSdkInit.initGoogleAds(this);

        //活动数据统计
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
