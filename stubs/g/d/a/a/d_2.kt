/*
 * Stand-in for a shortcut helper library (see c.c_3): how a pin request went.
 */
package g.d.a.a

import android.content.Context

interface d_2 {
    /** A new shortcut was asked of the launcher; index is the request's number. */
    fun a(flag: Boolean, index: Int, executor: b)

    /** A pinned shortcut of the same id was updated. */
    fun b(flag: Boolean)

    /** The launcher cannot pin shortcuts. */
    fun c(context: Context, index: Int, executor: b)
}
