/*
 * Stand-in for a shortcut helper library, which no registry here serves (see c.c_3): the pin
 * request that a d_2 callback is told about.
 */
package g.d.a.a

import androidx.core.content.pm.ShortcutInfoCompat

class b(val info: ShortcutInfoCompat)
