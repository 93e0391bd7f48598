/*
 * Stand-in for a shortcut helper library, which no registry here serves: pins a shortcut through
 * ShortcutManagerCompat, or updates it when one of its id is pinned already, and reports back.
 */
package g.d.a.a.c

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import g.d.a.a.b
import g.d.a.a.d_2

class c_3 private constructor() {
    private var pinnedCallback: a? = null
    private var requests = 0
    private var receiverContext: Context? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pinnedCallback?.a(intent.getStringExtra("id") ?: "", intent.getStringExtra("label") ?: "")
        }
    }

    /** The callback told when the launcher pins a requested shortcut. */
    fun b(callback: a) {
        pinnedCallback = callback
    }

    fun e(context: Context, info: ShortcutInfoCompat, callback: d_2) {
        val executor = b(info)
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            callback.c(context, requests, executor)
            return
        }
        val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        if (pinned.any { it.id == info.id }) {
            callback.b(ShortcutManagerCompat.updateShortcuts(context, listOf(info)))
            return
        }
        listen(context.applicationContext)
        val report = Intent(PINNED).setPackage(context.packageName)
            .putExtra("id", info.id)
            .putExtra("label", info.shortLabel.toString())
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0)
        val sender = PendingIntent.getBroadcast(context, ++requests, report, flags).intentSender
        if (ShortcutManagerCompat.requestPinShortcut(context, info, sender)) {
            callback.a(true, requests, executor)
        } else {
            callback.c(context, requests, executor)
        }
    }

    private fun listen(context: Context) {
        // One application context a process, so this registers once.
        if (receiverContext === context) return
        val filter = IntentFilter(PINNED)
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        receiverContext = context
    }

    companion object {
        /** The broadcast the launcher sends back once it has pinned a shortcut. */
        const val PINNED = "g.d.a.a.c.SHORTCUT_PINNED"

        private val instance = c_3()

        fun a(): c_3 = instance
    }
}
