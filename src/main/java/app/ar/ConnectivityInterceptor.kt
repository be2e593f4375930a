/*
 * Fails each OkHttp call early with NoConnectivityException when OEUtils reports no network;
 * otherwise forwards an unchanged copy of the request.
 */
package app.ar

import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!OEUtils.isNetworkConnected()) {
            throw NoConnectivityException()
        }
        val original = chain.request()
        return chain.proceed(original.newBuilder().build())
    }
}
