package com.alraro.android.elvilia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.LiveData;

import app.data.repository.ApiRepository;

import com.alraro.android.elvilia.model.AccountModel;
import com.alraro.android.elvilia.model.header.AccountHeaderModel;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import standin.backend.Backend;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the app under Robolectric as the device would: activities the app starts are started,
 * the main looper runs (with its clock) while background calls answer, until the app settles.
 */
public class AppRunner {
    /**
     * Started activities in start order; the last one is the foreground.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Activities started for a result: the activity that started each and the intent it sent. */
    private final Map<Activity, Map.Entry<Activity, Intent>> resultCallers = new HashMap<>();

    private static Backend backend;

    /**
     * The backend stand-in, started once for the JVM on 127.0.0.1; the app's host settings point
     * at it before the app makes its first call.
     */
    public static Backend backend() {
        if (backend == null) {
            // Port 0 lets the system pick a free port; the standin.data property swaps the data
            // file.
            backend = Backend.Companion.start(0, System.getProperty("standin.data", "stubs/backend-data.json"));
            // These must be set before the app's first request reads its hosts.
            System.setProperty("elvilia.api.base", backend.getBaseUrl());
            System.setProperty("elvilia.sticker.base", backend.getBaseUrl() + "api/v1/concerts/");
        }
        return backend;
    }

    public AppRunner() {
        // First, so the host properties exist before any app code runs.
        backend();
        // the process starts the manifest's content providers (Firebase's init) as a device does
        if (FirebaseApp.getApps(application()).isEmpty()) {
            try {
                PackageInfo info = application().getPackageManager()
                    .getPackageInfo(application().getPackageName(), PackageManager.GET_PROVIDERS);
                for (ProviderInfo provider : info.providers) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
                }
            } catch (Exception e) {
                // A provider that cannot be created fails setup here rather than in some later
                // call.
                throw new IllegalStateException(e);
            }
        }
        // a device has an Android id; Robolectric's settings start without one
        Settings.Secure.putString(application().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f7a2b9c3d4e60");
    }

    public Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the intent names, as the launcher or another app does. */
    public Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, as a visible launch does.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            controllers.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper in steps of 100 ms of its clock, starting each activity the app starts
     * and stopping finished ones, until nothing has happened for a second of real time.
     */
    public void settle() {
        // quietSince moves forward whenever something happens; end caps the whole wait at 20
        // seconds of real time.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20_000;
        while (System.currentTimeMillis() < end) {
            // Read before idling: queued work counts as activity even if this step clears it.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            // Advances the looper's clock 100 ms, so posts delayed up to then run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(application()).getNextStartedActivity();
            Activity caller = foreground();
            ShadowActivity.IntentForResult forResult =
                next != null && caller != null ? shadowOf(caller).getNextStartedActivityForResult() : null;
            // Intents without a component (implicit ones) are not started here.
            if (next != null && next.getComponent() != null) {
                if (caller != null) {
                    // The caller stops before the new one starts, as when a full-screen activity
                    // covers it.
                    controllerOf(caller).pause().stop();
                }
                Activity started = launch(next);
                // A negative request code is a plain start with no result to return.
                if (forResult != null && forResult.requestCode >= 0) {
                    resultCallers.put(started, new AbstractMap.SimpleEntry<>(caller, forResult.intent));
                }
                busy = true;
            }
            // A copy, because finished controllers are removed inside the loop.
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                if (c.get().isFinishing()) {
                    c.pause().stop().destroy();
                    controllers.remove(c);
                    Activity top = foreground();
                    if (top != null) {
                        // The uncovered activity restarts before the result and before it resumes.
                        controllerOf(top).restart();
                        // the result of an activity started for one goes back to its caller before it resumes
                        Map.Entry<Activity, Intent> resultCaller = resultCallers.remove(c.get());
                        // Only when the activity now on top is the one that started it.
                        if (resultCaller != null && resultCaller.getKey() == top) {
                            shadowOf(top).receiveResult(resultCaller.getValue(),
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        }
                        controllerOf(top).resume();
                    }
                    busy = true;
                }
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1_000) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity) return c;
        }
        // Only activities launched through this runner can be driven.
        throw new IllegalStateException("not started here: " + activity);
    }

    /** Ends every activity started here, top first, as closing the app's task does. */
    public void finishAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            // Only the top one is running; the others were stopped when covered.
            if (i == controllers.size() - 1) controllers.get(i).pause().stop();
            controllers.get(i).destroy();
        }
        controllers.clear();
    }

    /** The activity on top comes back, as after the system's permission dialog or settings. */
    public void returnToForeground() {
        // Pause and resume without a stop, as a system dialog over the activity does.
        controllerOf(foreground()).pause().resume();
        settle();
    }

    /** Runs the main looper until the app's call has answered into the LiveData. */
    public static <T> T await(LiveData<T> result) {
        // Gives up after 10 seconds of real time and returns null.
        long end = System.currentTimeMillis() + 10_000;
        // A call that answers null keeps this waiting the full 10 seconds.
        while (result.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return result.getValue();
    }

    /** Signs a user up with the backend stand-in through the app's request and stores the account as sign-in does. */
    public AccountModel storeAccount(String provider, String providerToken) {
        AccountModel account = await(ApiRepository.Companion.getInstance()
            .fetchAccount(new AccountHeaderModel(provider, providerToken)));
        // commit writes before returning, so a launch right after reads the account.
        accountPreferences().edit().putString("account_data", new Gson().toJson(account)).commit();
        return account;
    }

    public SharedPreferences accountPreferences() {
        return application().getSharedPreferences("com.alraro.android.elvilia.preferences.account", Context.MODE_PRIVATE);
    }

    /** The activity on top: the last started one that is still running. */
    public Activity foreground() {
        // Null when nothing has been started or everything has finished.
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /** The dialogs now showing, oldest first. */
    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Shown dialogs include dismissed ones; only those still showing count.
            if (dialog.isShowing()) showing.add(dialog);
        }
        return showing;
    }

    /** The texts a person sees (laid out with a size): the foreground activity's, then each showing dialog's. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        Activity top = foreground();
        if (top != null) collectTexts(top.getWindow().getDecorView(), texts);
        for (Dialog dialog : dialogs()) collectTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree.
        if (!view.isShown()) return;
        // A view with zero width or height was never laid out with a size, so nobody could see it.
        if (view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** The first text view under view whose text is exactly text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the foreground activity and, on top of it, each showing dialog into a PNG. */
    public void screenshot(File file) throws Exception {
        View root = foreground().getWindow().getDecorView();
        // At least 1 pixel each way: createBitmap rejects a zero width or height.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View decor = dialog.getWindow().getDecorView();
            // Dims everything below each dialog at half opacity (128 of 255).
            canvas.drawARGB(128, 0, 0, 0);
            canvas.save();
            // Centred: a 1080-wide screen and an 800-wide dialog leave 140 on each side.
            canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        // The PNG's folder may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The device turns (qualifiers such as "+land"): the foreground activity gets the new configuration. */
    public void rotate(String qualifiers) {
        // Qualifiers starting with "+" add to the current ones instead of replacing them.
        RuntimeEnvironment.setQualifiers(qualifiers);
        // The activity either gets onConfigurationChanged or is recreated, as its manifest entry
        // declares.
        controllerOf(foreground()).configurationChange();
        settle();
    }

    /** Opens the concert screen as the concert list does. */
    public Activity openConcert(String uuid) {
        android.os.Bundle data = new android.os.Bundle();
        data.putString("extra_concert_item_data", uuid);
        Activity activity = launch(new Intent(application(), com.alraro.android.elvilia.activity.ConcertActivity.class)
            .putExtra("extra_main_item_bundle", data));
        settle();
        return activity;
    }

    /** Signs the account up, reserves the concert and has the billing service mark it paid; returns the access token. */
    public String paidToken(String account, String uuid) {
        String token = storeAccount("google", account).getToken();
        await(ApiRepository.Companion.getInstance().reserveConcert(token, uuid));
        backend().markPaid(token, uuid);
        return token;
    }

    /** The user leaves the app (home button): the activity on top stops. */
    public void toBackground() {
        controllerOf(foreground()).pause().stop();
    }

    /** A signed-in user who agreed to the permissions before opens the app with the splash intent (maybe with a link). */
    public void startSignedIn(String providerToken, Intent splash) {
        // The stored agreement skips the permission screen.
        application().getSharedPreferences("com.alraro.android.elvilia.preferences.user", Context.MODE_PRIVATE)
            .edit().putBoolean("agree_permission", true).commit();
        storeAccount("google", providerToken);
        launch(splash);
        settle();
    }
}
