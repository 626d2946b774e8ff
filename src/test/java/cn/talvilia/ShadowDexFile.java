/*
 * A Robolectric shadow for DexFile that lets ARouter's start-up scan work on the JVM. Opening and
 * closing do nothing. entries() lists the compiled classes under the routes resource directory on
 * the test classpath, as dotted class names.
 */
package cn.talvilia;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A JVM run has no dex files: ARouter's start-up scan of the app's dex for its route tables reads
 * the compiled classes of the route package instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        URL dir = ShadowDexFile.class.getClassLoader().getResource(ROUTES);
        // When the routes resource is missing or is not a plain directory, files is null and the
        // enumeration is empty.
        File[] files = dir == null ? null : new File(dir.getPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".class")) {
                    // For example, "com/alibaba/android/arouter/routes/Foo.class" becomes
                    // "com.alibaba.android.arouter.routes.Foo".
                    names.add((ROUTES + "/" + file.getName()).replace('/', '.').replace(".class", ""));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
