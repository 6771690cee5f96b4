package calendar.agenda.schedule.event;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.ui.activity.HomeActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.karumi.dexter.DexterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does and acts as its user: it opens the enabled launcher alias
 * of the manifest, follows each activity the app starts, grants what the app asks for in the
 * system's screens, presses Continue and picks a language. With a folder it saves each screen.
 */
public class StartDriver {
    final Application app = ApplicationProvider.getApplicationContext();
    final List<Activity> screens = new ArrayList<>();
    final int language;
    final File shots;

    public StartDriver(int language, File shots) {
        this.language = language;
        this.shots = shots;
        // Android creates the providers of the merged manifest when the process starts; the
        // permission library's provider hands it the context that it starts its screen with.
        Robolectric.setupContentProvider(TedPermissionProvider.class, app.getPackageName() + ".tedpermissionprovider");
    }

    /** Opens the launcher's activity as a tap on the app icon does. */
    public Activity launch() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the screens before asked for is behind the user now
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        String target = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        return open(launch, target);
    }

    /** From the launcher to the first screen that is neither first-run nor a system screen. */
    public Activity run() {
        Activity screen = launch();
        for (int step = 0; step < 12 && !(screen instanceof HomeActivity); step++) {
            act(screen);
            screen = follow(screen);
        }
        show(screen);
        return screen;
    }

    /** What the user does on a first-run screen. */
    void act(Activity screen) {
        show(screen);
        String name = screen.getClass().getSimpleName();
        if (name.equals("StartActivity")) {
            click(screen, "mTVContinue");
        } else if (name.equals("OverlayPermissionActivity")) {
            click(screen, "btnPermission");
        } else if (name.equals("LanguageActivity")) {
            RecyclerView list = screen.findViewById(R.id.languageListView);
            list.findViewHolderForAdapterPosition(language).itemView.performClick();
            idle(Duration.ofSeconds(3));
            click(screen, "actionContinue");
        }
        idle(Duration.ofSeconds(1));
    }

    /**
     * The next activity the app starts; system screens are answered as the user would, and the
     * sign-in library's screen as the host does once the user has picked an account.
     */
    public Activity follow(Activity from) {
        for (int wait = 0; wait < 20; wait++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                idle(Duration.ofSeconds(1));
                continue;
            }
            if (next.getComponent() == null) {
                answerSystem(next);
            } else if (next.getComponent().getClassName().equals(TedPermissionActivity.class.getName())) {
                shadowOf(app).grantPermissions(next.getStringArrayExtra("permissions"));
                open(next, next.getComponent().getClassName());
            } else if (next.getComponent().getClassName().equals(DexterActivity.class.getName())) {
                allow(open(next, next.getComponent().getClassName()));
            } else if (next.getComponent().getClassName().equals(SignInHubActivity.class.getName())) {
                // The user picks an account in the sign-in library's screen and is back where they were.
                shadowOf(from).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                        GoogleSignInAccount.fromAccount(new Account("you@example.com", "com.google"))));
                idle(Duration.ofSeconds(1));
                return from;
            } else if (next.getComponent().getClassName().endsWith("SettingPermissionActivity")) {
                show(open(next, next.getComponent().getClassName()));
            } else {
                return open(next, next.getComponent().getClassName());
            }
            idle(Duration.ofSeconds(1));
        }
        throw new AssertionError("no screen follows " + from.getClass().getSimpleName());
    }

    /** The user switches on what a system settings screen shows. */
    void answerSystem(Intent intent) {
        if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
            ShadowSettings.setCanDrawOverlays(true);
        } else if ("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT".equals(intent.getAction())) {
            grantFullScreenIntent();
        }
    }

    /** The system's notification service as it answers once the user allows full-screen intents. */
    public static void grantFullScreenIntent() {
        try {
            Class<?> service = Class.forName("android.app.INotificationManager");
            Object system = ReflectionHelpers.callStaticMethod(NotificationManager.class, "getService");
            Object allowed = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    (proxy, method, args) -> method.getName().equals("canUseFullScreenIntent") ? Boolean.TRUE : method.invoke(system, args));
            ReflectionHelpers.setStaticField(NotificationManager.class, "sService", allowed);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user allows what the screen asked for in the system's permission dialog. */
    public static void allow(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle(Duration.ofSeconds(1));
    }

    /** The screen closes, and Android hands its result to the screen that asked for it. */
    public static void back(Activity screen, Activity to) {
        shadowOf(to).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(Duration.ofSeconds(1));
    }

    Activity open(Intent intent, String className) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(Duration.ofMillis(100));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static void click(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        screen.findViewById(id).performClick();
    }

    /** Records the screen laid out at 1080x1920; with a folder, saves it and prints its visible texts. */
    public void show(Activity screen) {
        screens.add(screen);
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        if (shots == null) return;
        String name = String.format("%02d-%s", screens.size(), screen.getClass().getSimpleName());
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        shots.mkdirs();
        File file = new File(shots, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        System.out.println("== " + name + " (" + file + ")");
        System.out.println("   " + String.join(" | ", texts));
    }

    public static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
