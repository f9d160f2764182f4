/*
 * Thin wrappers over java.lang.reflect, in which each invoke, invokeStatic and newInstance
 * overload funnels into one of three cores. invoke(receiver, …) finds the method with getMethod,
 * which walks superclasses and reaches private members. invokeStatic(Class, …) uses public methods
 * only, and newInstance(Class, …) uses public constructors. The String and ClassLoader overloads
 * only resolve the Class first. Checked reflection failures are printed and turned into a null
 * result, so null can mean failure or a null or void return; only getMethod throws.
 */
package com.privetix.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 处理反射的工具类
 *
 */
@SuppressWarnings("unchecked")
public class ReflectUtils {

    /**
     * A null array or separator throws, and an empty array gives "". For String.class and
     * int.class with ", " the result is "class java.lang.String, int", built from each Class's
     * toString.
     */
    private static <T> String join(T[] elements, String separator) {
        if ((elements == null) || (separator == null)) {
            throw new NullPointerException();
        }

        if (elements.length == 0) {
            return "";
        }

        StringBuilder buffer = new StringBuilder();
        buffer.append(elements[0]);

        for (int i = 1; i < elements.length; ++i) {
            buffer.append(separator).append(elements[i]);
        }

        return buffer.toString();
    }


    public static Constructor<?> getConstructor(Class<?> clazz, Class<?>... paramTypes) {
        Constructor<?> constructor = null;
        try {
            // Only public constructors are searched; the result is null when none matches.
            constructor = clazz.getConstructor(paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return constructor;
    }

    public static Object getField(Class<?> targetClass, Object target,
                                  String fieldName) {
        Object result = null;
        Field field = null;
        try {
            // getDeclaredField sees only fields declared on targetClass itself, not inherited
            // ones. setAccessible opens private fields, and target may be null for a static field.
            field = targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(target);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        // Walks from clazz up to Object, so a subclass declaration shadows a superclass one and
        // private methods are found. Interfaces are not searched.
        for (Class<?> cls = clazz; null != cls; cls = cls.getSuperclass()) {
            try {
                return cls.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                // ignore
            }
        }

        // The message lists the parameter types, for example "a.B.m(int, class java.lang.String)".
        throw new NoSuchMethodException(clazz.getName() + "." + methodName + "("
                + ReflectUtils.join(parameterTypes, ", ") + ")");
    }

    public static Object invoke(Object receiver, String methodName) {
        return invoke(receiver, methodName, new Class[0]);
    }

    public static Object invokeStatic(String className, String methodName) {
        return invokeStatic(className, methodName, new Class[0]);
    }

    public static Object newInstance(String className) {
        return newInstance(className, new Class[0]);
    }

    public static Object invoke(Object receiver, String methodName,
                                Class<?>[] parameterTypes, Object... args) {
        Object result = null;
        try {

            // The lookup starts at the receiver's runtime class. A null receiver throws
            // NullPointerException, which is not caught.
            Method method = getMethod(receiver.getClass(), methodName,
                    parameterTypes);
            method.setAccessible(true);
            // Exceptions thrown by the target arrive wrapped in InvocationTargetException and end
            // as a null result.
            result = method.invoke(receiver, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static Object invokeStatic(String className, String methodName,
                                      Class<?>[] parameterTypes, Object... args) {
        Object result = null;
        try {
            // Class.forName uses this class's loader and initializes the class.
            Class<?> claz = Class.forName(className);
            result = invokeStatic(claz, methodName, parameterTypes, args);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object newInstance(String className, ClassLoader loader) {
        Object result = null;
        try {
            // The loader overloads reach classes visible only to that loader; a null loader throws
            // NullPointerException.
            Class<?> clazz = loader.loadClass(className);
            if (clazz != null) {
                result = newInstance(clazz, new Class[0]);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object invokeStatic(String className, ClassLoader loader,
                                      String methodName) {
        return invokeStatic(className, loader, methodName, new Class[0]);
    }

    public static Object newInstance(String className,
                                     Class<?>[] parameterTypes, Object... args) {
        Object result = null;
        try {
            Class<?> claz = Class.forName(className);
            result = newInstance(claz, parameterTypes, args);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object invokeStatic(String className, ClassLoader loader,
                                      String methodName, Class<?>[] parameterTypes, Object... args) {
        Object result = null;
        try {
            Class<?> clazz = loader.loadClass(className);
            if (clazz != null) {
                result = invokeStatic(clazz, methodName, parameterTypes, args);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object newInstance(String className, ClassLoader loader,
                                     Class<?>[] parameterTypes, Object... args) {
        Object result = null;
        try {
            Class<?> clazz = loader.loadClass(className);
            if (clazz != null) {
                result = newInstance(clazz, parameterTypes, args);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object invokeStatic(Class<?> claz, String methodName) {
        return invokeStatic(claz, methodName, new Class[0]);
    }

    public static Object invokeStatic(Class<?> claz, String methodName,
                                      Class<?>[] parameterTypes, Object... args) {
        Object result = null;
        Method method = null;
        try {
            // Unlike invoke, getMethod here finds public methods only, inherited ones included.
            // The Class passed as receiver is ignored for a static method, while an instance
            // method fails with IllegalArgumentException and gives null.
            method = claz.getMethod(methodName, parameterTypes);
            method.setAccessible(true);
            result = method.invoke(claz, args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Object newInstance(Class<?> claz, Class<?>[] parameterTypes,
                                     Object... args) {
        Object result = null;
        Constructor<?> con = null;
        try {
            // Needs a public constructor with exactly these parameter types; an abstract class
            // raises InstantiationException and gives null.
            con = claz.getConstructor(parameterTypes);
            result = con.newInstance(args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }
}
