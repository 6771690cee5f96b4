package calendar.agenda.schedule.event.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import calendar.agenda.schedule.event.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** What the two binding tests share: the app's layouts, their binding classes, a themed inflater. */
final class Layouts {
    private Layouts() {
    }

    /** Each R.layout name whose binding class (name + suffix) is in the build, with that class. */
    static List<Object[]> withBinding(String suffix) {
        List<Object[]> found = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            try {
                Class<?> binding = Class.forName(Layouts.class.getPackage().getName() + "."
                        + className(layout.getName()) + suffix, false, Layouts.class.getClassLoader());
                found.add(new Object[] {layout.getName(), binding});
            } catch (ClassNotFoundException notInBuild) {
                // this layout's binding still waits in pending/
            }
        }
        return found;
    }

    static String className(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }

    static int layoutId(String layout) throws ReflectiveOperationException {
        return R.layout.class.getField(layout).getInt(null);
    }

    /** Material views need a Material theme. */
    static LayoutInflater inflater() {
        Context app = ApplicationProvider.getApplicationContext();
        return LayoutInflater.from(new ContextThemeWrapper(app,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
    }

    /** Asserts that every view field the binding class declares was bound. */
    static void assertAllBound(Object binding, Class<?> declaring) throws IllegalAccessException {
        for (Field field : declaring.getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }
}
