package calendar.agenda.schedule.event;

import android.app.Activity;

import com.google.android.material.navigation.NavigationView;

import local.server.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command (`mvn -B test -Dtest=StartApp -Dkotlin.compiler.daemon=false`): the
 * first launch through the first-run screens to Home and its month view, then a second launch,
 * each screen saved under target/screens/ with its visible texts printed. Surefire's default
 * names leave it out of the normal test run. `-Dlanguage=N` picks the N-th language of the list (0 English).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalServers servers = LocalServers.start();
        File shots = new File("target/screens");
        StartDriver driver = new StartDriver(Integer.getInteger("language", 0), shots);
        System.out.println("First launch");
        Activity home = driver.run();
        System.out.println("The drawer's Month on Home");
        NavigationView drawer = home.findViewById(R.id.navView);
        drawer.getMenu().performIdentifierAction(R.id.actionMonth, 0);
        StartDriver.idle(Duration.ofSeconds(2));
        driver.show(home);
        System.out.println("Second launch");
        driver.run();
        System.out.println("Ended on " + home.getClass().getSimpleName());
        servers.stop();
    }
}
