/*
 * Builds a Retrofit-backed StickerApi for a given base URL, using a default OkHttp client and Gson
 * to convert bodies. Each call to createStickerApi makes a new client and a new Retrofit instance,
 * and nothing is cached between calls.
 */
package app.network

import android.os.Handler
import android.os.Looper
import app.sticker.api.StickerApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StickerApiFactory {
    companion object {
        fun createStickerApi(baseUrl: String): StickerApi {

            // configured but never attached to the client
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY

            val okHttpClient = OkHttpClient.Builder().build()

            val retrofit = Retrofit.Builder().run {
                // Retrofit rejects a malformed base URL, and one whose path does not end in a
                // slash, with IllegalArgumentException.
                baseUrl(baseUrl)
                client(okHttpClient)
                // results reach StickerCallback on the main thread, as Retrofit does on Android
                callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                addConverterFactory(GsonConverterFactory.create())
                build()
            }

            // Retrofit builds a dynamic proxy here, so StickerApi must be an interface.
            return retrofit.create(StickerApi::class.java)
        }
    }
}
