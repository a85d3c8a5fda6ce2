/*
 * Checks that every concrete Activity compiled from the listed package roots is declared. It walks
 * the .class files under target/classes, loads each class without initializing it, and asks the
 * PackageManager for the ActivityInfo of every non-abstract Activity subclass. Names that throw
 * NameNotFoundException are collected and sorted, then compared with an empty list, so one failure
 * names every undeclared screen at once.
 */
package com.garrodex.wkDownloader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A device starts only declared screens: every concrete Activity of the app's packages resolves through the PackageManager. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void everyScreenOfTheAppIsDeclared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A relative path, so the test must run with the module directory as its working
        // directory.
        Path classes = Paths.get("target/classes");
        List<String> missing = new ArrayList<>();
        for (String root : new String[] {"com/garrodex", "com/ralverel", "com/ai", "com/tools", "com/cyvolio", "com/veltato"}) {
            try (Stream<Path> files = Files.walk(classes.resolve(root))) {
                // The cast lets a Stream drive a for-each loop. The try-with-resources closes the
                // directory handles that Files.walk holds open.
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    // target/classes/com/tools/aplayer/APlayerActivity.class becomes
                    // com.tools.aplayer.APlayerActivity. Nested classes keep their $ part, which
                    // Class.forName accepts.
                    String name = classes.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    // Passing false runs no static initializers, so loading every class has no
                    // side effects.
                    Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                    // Non-Activity types are skipped, and so are abstract types (interfaces
                    // included), which are never started themselves.
                    if (!Activity.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) continue;
                    try {
                        context.getPackageManager().getActivityInfo(new ComponentName(context, name), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        missing.add(name);
                    }
                }
            }
        }
        Collections.sort(missing);
        assertEquals(new ArrayList<String>(), missing);
    }
}
