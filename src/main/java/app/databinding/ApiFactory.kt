package app.databinding

import android.os.Handler
import android.os.Looper
import app.ar.ConnectivityInterceptor
import app.network.api.ApiService
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A factory class to manage api instances. */
class ApiFactory {

    companion object {
        /** Returns the default retrofit api instance. */
        fun create(baseUrl: String): ApiService {

            // Created with the default level and not added to the client.
            val loggingInterceptor = HttpLoggingInterceptor()
            val connectivityInterceptor = ConnectivityInterceptor()

            // Only the connectivity interceptor is attached, so requests pass through it and are
            // not logged.
            val client = OkHttpClient.Builder()
                .addInterceptor(connectivityInterceptor)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // results reach the callbacks on the main thread, as Retrofit does on Android
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()

            // A new client and Retrofit instance are built on every call, one for each base URL
            // passed in.
            return retrofit.create(ApiService::class.java)
        }
    }
}
