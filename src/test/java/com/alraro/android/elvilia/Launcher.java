/*
 * Runs its single test through JUnitCore from main, so the host can start the app from a command
 * line, and exits with 0 only when the test passed. System properties set the starting state:
 * start.agreed stores the permission agreement and grants permissions, start.account stores an
 * account, and start.uri adds data to the launch intent.
 */
package com.alraro.android.elvilia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * README's start command: the host's part, not a test. It starts the app under Robolectric as a
 * phone's launcher does, lets it settle, prints what shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        // Stack traces go to stderr before exiting, so the host sees why the start failed.
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppRunner app = new AppRunner();
        System.out.println("Backend stand-in: " + AppRunner.backend().getBaseUrl());
        // what an earlier use of the app left on the phone: the permission agreement, an account
        if (Boolean.getBoolean("start.agreed")) {
            app.application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
                .edit().putBoolean("agree_permission", true).commit();
            // Camera and storage permissions are granted along with the agreement flag.
            shadowOf(app.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        String account = System.getProperty("start.account", "");
        if (!account.isEmpty()) {
            // Split at the first colon only, so google:abc:1 gives provider google and token
            // abc:1; a value without a colon throws ArrayIndexOutOfBoundsException.
            String[] providerAndToken = account.split(":", 2);
            app.storeAccount(providerAndToken[0], providerAndToken[1]);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.application().getPackageName());
        // Resolves the launcher activity from the manifest as a home screen does; get(0) throws if
        // the package declares none.
        ResolveInfo launcher = app.application().getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) intent.setData(Uri.parse(uri));
        app.launch(intent);
        app.settle();

        Activity top = app.foreground();
        System.out.println("Foreground: " + top.getClass().getName());
        for (String text : app.visibleTexts()) System.out.println("  " + text);
        // Relative to the working directory; NATIVE graphics mode lets the screenshot draw real
        // pixels.
        File png = new File("target/screen.png");
        app.screenshot(png);
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
