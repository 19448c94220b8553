package com.ixvovel.ixvovel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvovel.ixvovel.a.Prefs;
import com.ixvovel.ixvovel.c.ApiClient;
import com.ixvovel.ixvovel.c.ApiService;

/**
 * Launch screen. It reads store links into static fields, then waits for storage permission before
 * moving on after a delay.
 */
public class SplashScreen extends Activity {

    private Prefs prefs;
    private static int SPLASH_TIME = 4000;
    private static int SPLASH_TIME_OUT = 1000;
    /**
     * These statics start out equal to their own lookup key names. StickerPack compares against
     * those values to tell whether a link was set.
     */
    public static String ioslink = "iosstickersraja";
    public static String loading = "loading";
    public static String playlink = "update_urlmb";
    Context context;
    boolean isCheck = false;
    public void getIosLink(){
        ioslink = FirebaseRemoteConfig.getInstance().getString("iosstickersraja");
    }
    public void getPlayLink(){
        playlink = FirebaseRemoteConfig.getInstance().getString("update_urlmb");
    }
    public void getloading(){
        // The lookup key is the current value of loading, which is "loading" the first time. A
        // second call would use the fetched value as the key.
        loading = FirebaseRemoteConfig.getInstance().getString(loading);
    }
    public void handlerSplash(){
        // Runs OpenPackList once after SPLASH_TIME_OUT, which is 1000 ms.
        new Handler().postDelayed(new OpenPackList(this), SPLASH_TIME_OUT);
    }




    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("PPP","Permission is granted");
                return true;
            } else {
                Log.v("PPP","Permission is revoked");
                // Request code 1 must match the case handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("PPP","Permission is granted");
            return true;
        }
    }

    public void loadCategories(){
        ApiService apiService =
                ApiClient.getClient().create(ApiService.class);
        apiService.AllCategories().enqueue(new CategoriesCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The link fetches run before the permission check, so the statics are set before the next
        // screen can open.
        getloading();
        getPlayLink();
        getIosLink();
        loadCategories();

        prefs = new Prefs(getApplicationContext());

        if (!isStoragePermissionGranted()){
            Toast.makeText(this, "Please allow Permission to continue..", Toast.LENGTH_SHORT).show();
        } else if(isStoragePermissionGranted()) {
            startActivity();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // An empty result array, as when the request is cancelled, counts as denied and
                // closes the screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                        startActivity();
                    }


                } else {
                    //code to run if permission is denied
                    finish();
                }
            }
        }
    }

    public void startActivity() {
        handlerSplash();
    }
}
