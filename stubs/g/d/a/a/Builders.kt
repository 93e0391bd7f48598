/*
 * Stand-in for a shortcut helper library (see c.c_3): builder shorthands.
 */
package g.d.a.a

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat

/** Sets the icon from a drawable or mipmap resource. */
fun ShortcutInfoCompat.Builder.d(resId: Int, context: Context): ShortcutInfoCompat.Builder =
    setIcon(IconCompat.createWithResource(context, resId))

/** Sets the intent the shortcut starts, with the given action. */
fun ShortcutInfoCompat.Builder.e(intent: Intent, action: String): ShortcutInfoCompat.Builder =
    setIntent(intent.setAction(action))
