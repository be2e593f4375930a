/*
 * Receives the outcome of a sign-in flow, which may be null.
 */
package app.obvenor.callback

import app.auth.model.SLResult

interface LoginCallback {
    fun onResult(result: SLResult?)
}
