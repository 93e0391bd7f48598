/*
 * Stand-in for a shortcut helper library (see c_3): told when the launcher has pinned a shortcut.
 */
package g.d.a.a.c

interface a {
    fun a(id: String, label: String)
}
