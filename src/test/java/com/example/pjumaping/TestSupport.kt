package com.example.pjumaping

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.nio.file.Path
import org.robolectric.Shadows.shadowOf
import pjuserver.PjuServer

/** Starts the server's stand-in on a free loopback port and points the app at it. */
fun startServer(latestVersion: String = "1.1.6"): PjuServer {
    val server = PjuServer(Path.of("stubs/server/petugas.csv"), latestVersion, "https://example.invalid/pju.apk").start(0)
    System.setProperty("pju.base_url", server.baseUrl())
    return server
}

/** Runs the main looper until the condition holds, while the network threads answer. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "Timed out waiting" }
        Thread.sleep(20)
    }
}

/** Saves the session that LoginActivity keeps after a successful login. */
fun saveSession(id: String = "1", nama: String = "Budi Santoso", password: String = "budi123") {
    RuntimeEnvironment.getApplication().getSharedPreferences("login_prefs", Context.MODE_PRIVATE).edit()
        .putBoolean("is_logged_in", true).putString("id_petugas", id).putString("nama_petugas", nama)
        .putString("password", password).commit()
}

/** The root view that an activity set as its content, for binding it again in a test. */
fun root(activity: android.app.Activity): android.view.View =
    activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
