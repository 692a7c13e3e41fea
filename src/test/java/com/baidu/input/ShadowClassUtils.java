package com.baidu.input;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter's class scan under Robolectric: on the phone it lists the classes of a package from the
 * app's dex files, which the machine that runs the tests does not have; here it lists them from
 * the class path that the app runs on (folders and jars).
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        String dir = packageName.replace('.', '/') + "/";
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                File[] classes = new File(file, dir).listFiles((d, name) -> name.endsWith(".class"));
                if (classes != null) {
                    for (File c : classes) {
                        names.add(packageName + "." + c.getName().substring(0, c.getName().length() - 6));
                    }
                }
            } else if (file.getName().endsWith(".jar") && file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(dir) && name.endsWith(".class") && name.indexOf('/', dir.length()) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
