package androidx.lifecycle;

import app.palette.PrefsHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A Utility class to collect and store the information about an observer.
 */
public abstract class u_2 {
    /**
     * Per-class result cache: 1 means callbacks go through reflection, 2 means constructor lists
     * are stored in b; c fills both.
     */
    public static final HashMap a = new HashMap();
    public static final HashMap b = new HashMap();

    /**
     * The three checked reflective exceptions are rethrown unchecked, so callers need no throws
     * clause.
     */
    public static void a(Constructor constructor, Object object) {
        try {
            PrefsHelper.throwIfNotNullCast(constructor.newInstance(object));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: "Outer.Inner" becomes "Outer_Inner_LifecycleAdapter".
     */
    public static String b(String str) {
        return str.replace(".", "_") + "_LifecycleAdapter";
    }

    // Returns 1 for reflective callbacks, 2 when generated adapter constructors are cached.
    public static int c(Class klass) {
        HashMap hashMap = u_2.a;
        Integer num = (Integer) hashMap.get(klass);
        if (num != null) {
            return num.intValue();
        }
        String canonicalName = klass.getCanonicalName();
        int i = 1;
        // Anonymous and local classes have no canonical name, so no adapter name can be built;
        // they are cached as 1.
        if (canonicalName == null) {
            hashMap.put(klass, 1);
            return 1;
        }
        Constructor constructor = null;
        try {
            Package packageR = klass.getPackage();
            String canonicalName2 = klass.getCanonicalName();
            String name = packageR != null ? packageR.getName() : "";
            if (!name.isEmpty()) {
                // Drops the package and its dot. Example: package "a.b" and "a.b.Outer.Inner" give
                // "Outer.Inner", and later "a.b.Outer_Inner_LifecycleAdapter".
                canonicalName2 = canonicalName2.substring(name.length() + 1);
            }
            String strAdapterName = b(canonicalName2);
            if (!name.isEmpty()) {
                strAdapterName = name + "." + strAdapterName;
            }
            // The adapter must declare a constructor taking the observed class. If the class
            // exists without one, this throws instead of falling back to reflection.
            Constructor declaredConstructor = Class.forName(strAdapterName).getDeclaredConstructor(klass);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            constructor = declaredConstructor;
        } catch (ClassNotFoundException unused) {
            // no generated adapter for this class
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        HashMap hashMap2 = u_2.b;
        if (constructor != null) {
            hashMap2.put(klass, Collections.singletonList(constructor));
            i = 2;
        } else {
            c_2 callbackInfoCache = c_2.c;
            Boolean bool = (Boolean) callbackInfoCache.b.get(klass);
            // A cached FALSE skips the method scan; a cached TRUE returns 1 straight away.
            if (bool == null) {
                Method[] declaredMethods;
                try {
                    declaredMethods = klass.getDeclaredMethods();
                } catch (NoClassDefFoundError e2) {
                    throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e2);
                }
                for (Method method : declaredMethods) {
                    // One method annotated with z_2 makes the whole class reflective. The array
                    // already fetched is passed on so it is not read twice.
                    if (method.getAnnotation(z_2.class) != null) {
                        callbackInfoCache.a(klass, declaredMethods);
                        hashMap.put(klass, 1);
                        return 1;
                    }
                }
                callbackInfoCache.b.put(klass, Boolean.FALSE);
            } else if (bool.booleanValue()) {
                hashMap.put(klass, 1);
                return 1;
            }
            Class superclass = klass.getSuperclass();
            List arrayList = null;
            // Only supertypes assignable to p_2 count, and a single reflective one forces 1 for
            // this class.
            if (superclass != null && p_2.class.isAssignableFrom(superclass)) {
                if (c(superclass) == 1) {
                    hashMap.put(klass, 1);
                    return 1;
                }
                // After c returned 2 for the superclass, b holds its list. It is copied so addAll
                // cannot change the superclass's entry.
                arrayList = new ArrayList((Collection) hashMap2.get(superclass));
            }
            for (Class cls : klass.getInterfaces()) {
                if (cls != null && p_2.class.isAssignableFrom(cls)) {
                    if (c(cls) == 1) {
                        hashMap.put(klass, 1);
                        return 1;
                    }
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.addAll((Collection) hashMap2.get(cls));
                }
            }
            // With no adapter and no qualifying supertype the result stays 1.
            if (arrayList != null) {
                hashMap2.put(klass, arrayList);
                i = 2;
            }
        }
        // The recursive calls have already cached the supertypes, so each class is examined only
        // once.
        hashMap.put(klass, Integer.valueOf(i));
        return i;
    }
}
