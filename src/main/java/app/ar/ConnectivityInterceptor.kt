package app.ar

import v.h0
import v.x_2

class ConnectivityInterceptor : x_2 {
    override fun a(chain: x_2.a): h0 {
        // Fails before the request is sent, so the callbacks receive NoConnectivityException and
        // map it to code 998.
        if (!Navigator.shared.isConnected) {
            throw NoConnectivityException()
        }
        val original = (chain as v.m0.f.g).f_4
        return chain.a(original.c().a())
    }
}
