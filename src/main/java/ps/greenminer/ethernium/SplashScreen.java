/*
 * Shows a splash screen that, while online, downloads localized JSON files in the background,
 * fills a progress bar to 100 percent and checks Google Play for a flexible update, then opens
 * registration. startPlaces is reached from three places: the progress thread reaching 100 after
 * about three seconds, a three-second timer set in onStart when no update flow is started, and a
 * three-second timer set in onActivityResult once the update flow returns. startPlaces checks
 * isFinishing, so the first of these to run opens registration and the later ones return. Nothing
 * waits for the download thread before moving on.
 */
package ps.greenminer.ethernium;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mopub.common.SdkInitializationListener;

public class SplashScreen extends BaseActivity {
    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult matches it to pick out the
     * update flow's result.
     */
    private static final int RC_APP_UPDATE = 11;
    private static int REQUEST_CODE = 1;
    /**
     * The lambda in onStart takes its own parameter named info, which hides this field inside that
     * lambda.
     */
    CheckInfo info;
    /**
     * Used only from the background download thread started in onCreate.
     */
    Downloader downloader=new Downloader();
    private final Handler handler = new Handler();
    /**
     * Progress from 0 to 100, incremented by the counting thread and read on the main thread by
     * the runnables it posts.
     */
    int count;
    TextView splashTW;
    ProgressBar splashProgress;
    /**
     * Created in onStart, so it is null before the first onStart; the install listener checks for
     * null before unregistering.
     */
    private AppUpdateManager mAppUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_screen);
        // When offline this activity starts CheckInternet, whose Reconnect opens a new splash, and
        // finishes.
        if (!isNetworkAvailable()) {
            startActivity(new Intent(SplashScreen.this, CheckInternet.class));
            finish();
        } else {

            new Handler(Looper.getMainLooper());

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FadeOutAnimation.setUpFadeAnimation(findViewById(R.id.textView17));
            FadeOutAnimation.setUpFadeAnimation(findViewById(R.id.textView28));

            // Resources.getSystem() gives the system configuration, so these values follow the
            // device locale, not any locale the app itself sets.
            String language     = Resources.getSystem().getConfiguration().locale.getLanguage();
            String country      = Resources.getSystem().getConfiguration().locale.getCountry();
            String iso3Country  = Resources.getSystem().getConfiguration().locale.getISO3Country();
            String iso3Language = Resources.getSystem().getConfiguration().locale.getISO3Language();
            Log.e("languge",language);
            Log.e("languge",country);
            Log.e("languge",iso3Country);
            Log.e("languge",iso3Language);

            // Fetch the localized JSON files, falling back to the default ones
            new Thread(new Runnable() {
                public void run() {
                    String language= Resources.getSystem().getConfiguration().locale.getLanguage();
                    String country= Resources.getSystem().getConfiguration().locale.getCountry();
                    // downloadFile returns a boolean, and false counts as failure; the default
                    // file is then written to the same local name, so a device with language fr
                    // tries fr.json and then default.json, both saved as test.json.
                    if (!downloader.downloadFile("https://content-host.example/green_miner_eth/104/"+language+".json",getApplicationContext(),"test.json"))
                        downloader.downloadFile("https://content-host.example/green_miner_eth/104/default.json",getApplicationContext(),"test.json");
                    if (!downloader.downloadFile("https://content-host.example/green_miner_eth/104/quest/"+language+".json",getApplicationContext(),"quests.json"))
                        downloader.downloadFile("https://content-host.example/green_miner_eth/104/quest/default.json",getApplicationContext(),"quests.json");
                    if (!downloader.downloadFile("https://content-host.example/green_miner_eth/104/banners/"+language+".json",getApplicationContext(),"banners.json"))
                        downloader.downloadFile("https://content-host.example/green_miner_eth/104/banners/default.json",getApplicationContext(),"banners.json");
                    // Offers fall back in three steps: for language en and country US it tries
                    // en-US.json, then en.json, then default.json, all saved as offer.json.
                    if (!downloader.downloadFile("https://content-host.example/offer/" + language + "-" + country + ".json",getApplicationContext(),"offer.json")) {
                        if (!downloader.downloadFile("https://content-host.example/offer/" + language + ".json",getApplicationContext(),"offer.json")) {
                            downloader.downloadFile("https://content-host.example/offer/default.json",getApplicationContext(),"offer.json");
                        }
                    }
                    if (!downloader.downloadFile("https://content-host.example/green_miner_eth/104/banners/reward/"+language+".json",getApplicationContext(),"reward.json"))
                        downloader.downloadFile("https://content-host.example/green_miner_eth/104/banners/reward/default.json",getApplicationContext(),"reward.json");
                    if (!downloader.downloadFile("https://content-host.example/green_miner_eth/104/banners/full/"+language+".json",getApplicationContext(),"bannersBig.json"))
                        downloader.downloadFile("https://content-host.example/green_miner_eth/104/banners/full/default.json",getApplicationContext(),"bannersBig.json");
                    // The language is read again inline here; it comes from the same system locale
                    // as the local variable above.
                    if (!downloader.downloadFile("https://content-host.example/green_miner_eth/104/1.4/"+Resources.getSystem().getConfiguration().locale.getLanguage()+".json",getApplicationContext(),"info.json"))
                        downloader.downloadFile("https://content-host.example/green_miner_eth/104/1.4/default.json",getApplicationContext(),"info.json");
                }
            }).start();


            splashTW = findViewById(R.id.txtSplashScreen);
            splashProgress = findViewById(R.id.progressSplashScreen);

            // The loop runs 100 steps with a 30 ms sleep each, so count reaches 100 after roughly
            // three seconds.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (count < 100) {
                        count++;
                        try {
                            // An interrupt only prints the stack trace; the loop goes on counting.
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // count is read when the posted Runnable runs, not when it is posted, so
                        // several queued posts can all see 100; startPlaces acts on the first.
                        splashProgress.post(new Runnable() {
                            @Override
                            public void run() {
                                splashProgress.setProgress(count);
                                splashTW.setText(count + "%");
                                // Every post that sees count above 99 calls startPlaces, and
                                // other delayed calls in onStart and onActivityResult reach it too.
                                if (count > 99) {
                                    startPlaces();
                                }
                            }
                        });
                    }
                }
            }).start();


        }
    }


    /**
     * Opens registration and finishes this activity so Back does not return to the splash. It is
     * called from several timers; only the first call, before the finish, opens registration.
     */
    final void startPlaces() {
        // After the first call's finish(), isFinishing() is true, so every later call from a timer
        // or posted update returns here.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(SplashScreen.this, RegistrationActivity.class));
        finish();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no active network, which the check below
        // treats as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {

            }
        };
    }

    /**
     * Tracks a flexible in-app update: once downloaded it is installed. The listener unregisters
     * itself once the install has finished or been cancelled; other states are only logged.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new
            InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState state) {
                    // For a flexible update, completeUpdate starts installing the downloaded
                    // update.
                    if (state.installStatus() == InstallStatus.DOWNLOADED){
                        mAppUpdateManager.completeUpdate();
                        Toast.makeText(SplashScreen.this,"Update Complete!",Toast.LENGTH_SHORT).show();
                    } else if (state.installStatus() == InstallStatus.INSTALLED){
                        if (mAppUpdateManager != null){
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }

                    } else if (state.installStatus() == InstallStatus.CANCELED){
                        if (mAppUpdateManager != null){
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                    } else {
                        Log.e("TAG", "InstallStateUpdatedListener: state: " + state.installStatus());
                    }
                }
            };

    @Override
    protected void onStart() {
        super.onStart();
        // A new manager is created on each onStart, and the listener is registered on that new
        // instance.
        mAppUpdateManager = AppUpdateManagerFactory.create(SplashScreen.this);

        mAppUpdateManager.registerListener(installStateUpdatedListener);

        // Returns a task that delivers the update info.
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();


        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(info -> {
            // Both conditions must hold; an available update that does not allow the flexible type
            // falls through to the branches below.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Request the update.
                try {
                    mAppUpdateManager.startUpdateFlowForResult(
                            // The info returned by 'getAppUpdateInfo()'.
                            info,
                            AppUpdateType.FLEXIBLE,
                            // The current activity making the update request.
                            SplashScreen.this,
                            // Include a request code to later monitor this update request.
                            RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (info.installStatus() == InstallStatus.INSTALLED) {
                // Inside the lambda, this is the SplashScreen itself, so the runnable calls
                // startPlaces on this activity after 3000 ms.
                new Handler().postDelayed(new StartPlacesRunnable(this), 3000);
            } else {
                // Any other result, for example no update available, also waits three seconds
                // before startPlaces; whichever of this timer and the progress thread comes first
                // opens registration.
                new Handler().postDelayed(new StartPlacesRunnable(this), 3000);
                Log.e("TAG", "checkForAppUpdateAvailability: something else");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored here; after the update flow, both branches below
        // schedule startPlaces with the same three-second delay.
        if (requestCode == RC_APP_UPDATE) {

            // Any code other than RESULT_OK, including the user cancelling the flow, takes this
            // branch, which differs from the other only by the log line.
            if (resultCode != RESULT_OK) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);

                Log.e("TAG", "onActivityResult: app download failed");
            } else {


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPlaces();
                    }
                }, 3000);

            }
        }

    }

}
