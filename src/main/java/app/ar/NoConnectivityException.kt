/*
 * An IOException with a fixed message; the repository callbacks turn it into code 998.
 */
package app.ar

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No connectivity exception"
}
