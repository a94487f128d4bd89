package ps.greenminer.ethernium;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the backend. The host is the system property "greenminer.backend",
 * the production host by default.
 */
public class NetworkService {
    /**
     * Read once, when the class loads, so setting the property later does not change the host.
     * Retrofit requires the base URL to end in "/".
     */
    private static final String BASE_URL = System.getProperty("greenminer.backend", "https://miner-backend.example/");
    private static NetworkService mInstance;
    private final Retrofit mRetrofit;

    private NetworkService() {
        // Date fields in responses are read in this pattern.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                // Retrofit's own default on Android; it does not know Robolectric's JVM for Android
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Synchronized so that two threads cannot each build a client. context is not used.
     */
    public static synchronized NetworkService getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NetworkService();
        }
        return mInstance;
    }

    public JSONPlaceHolderApi getJSONApi() {
        // Builds a fresh interface proxy from the shared Retrofit on each call, so callers may
        // keep the result.
        return mRetrofit.create(JSONPlaceHolderApi.class);
    }
}
