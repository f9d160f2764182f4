/*
 * Reflection helpers that find classes by name, through Class.forName or a given ClassLoader, and
 * reach their methods, constructors and fields. The many overloads lead into invoke,
 * invokeStatic(Class, ...), newInstance(Class, Class[], Object...) and getField, which catch the
 * checked reflection exceptions, print the stack trace and return null. A null result can
 * therefore mean a failure, a null return value or a void method; only getMethod throws
 * NoSuchMethodException to its caller.
 */
package com.privetix.protocols.common;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
	public static Object invoke(Object object, String methodName) {
		return invoke(object, methodName, new Class[0]);
	}

	public static Object invokeStatic(String className, String methodName) {
		return invokeStatic(className, methodName, new Class[0]);
	}

	public static Object newInstance(String className) {
		return newInstance(className, new Class[0]);
	}

	/**
	 * Joins elements with separator using each element's toString; for {int.class, String.class}
	 * and ", " the result is "int, class java.lang.String". An empty array gives an empty string.
	 */
	private static <T> String toString(T[] elements, String separator) {
		if (elements == null || separator == null) {
			throw new NullPointerException();
		}
		if (elements.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		sb.append(elements[0]);
		for (int i = 1; i < elements.length; ++i) {
			sb.append(separator).append(elements[i]);
		}
		return sb.toString();
	}

	public static Object invoke(Object object, String methodName,
			Class<?>[] argsType, Object... args) {
		try {
			// getMethod also finds private and inherited non-public methods, and
			// setAccessible(true) lets them be called.
			Method method = getMethod(object.getClass(), methodName, argsType);
			method.setAccessible(true);
			// A method that throws surfaces as InvocationTargetException, which is caught below,
			// so the caller sees only null and the printed trace.
			return method.invoke(object, args);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object invokeStatic(String className, String methodName,
			Class<?>[] argsType, Object... args) {
		try {
			return invokeStatic(Class.forName(className), methodName, argsType,
					args);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object newInstance(String className, ClassLoader loader) {
		try {
			Class<?> clz = loader.loadClass(className);
			if (clz != null) {
				return newInstance(clz);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object invokeStatic(String className, ClassLoader cl,
			String methodName) {
		return invokeStatic(className, cl, methodName, new Class[0]);
	}

	public static Object newInstance(String className, Class<?>[] argsType,
			Object... args) {
		try {
			return newInstance(Class.forName(className), argsType, args);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object invokeStatic(String clzName, ClassLoader cl,
			String methodName, Class<?>[] argsType, Object... args) {
		try {
			Class<?> clz = cl.loadClass(clzName);
			if (clz != null) {
				return invokeStatic(clz, methodName, argsType, args);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object newInstance(String clzName, ClassLoader cl,
			Class<?>[] argsType, Object... args) {
		try {
			Class<?> clz = cl.loadClass(clzName);
			if (clz != null) {
				return newInstance(clz, argsType, args);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object invokeStatic(Class<?> cls, String methodName) {
		return invokeStatic(cls, methodName, new Class[0]);
	}

	public static Object invokeStatic(Class<?> cls, String methodName,
			Class<?>[] argsType, Object... args) {
		try {
			// Unlike invoke, this lookup uses Class.getMethod, so it finds only public methods,
			// declared or inherited.
			Method method = cls.getMethod(methodName, argsType);
			method.setAccessible(true);
			// The Class object is passed as the receiver, which Method.invoke ignores for a static
			// method.
			return method.invoke(cls, args);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object newInstance(Class<?> cls) {
		return newInstance(cls, new Class[0]);
	}

	public static Method getMethod(Class<?> cls, String methodName,
			Class<?>... paramTypes) throws NoSuchMethodException {
		// Searches declared methods from cls up through each superclass, so the nearest
		// declaration wins: an override in a subclass is returned before the method it overrides.
		// Parameter types must match exactly.
		Class<?> searchType = cls;
		while (searchType != null) {
			try {
				return searchType.getDeclaredMethod(methodName, paramTypes);
			} catch (NoSuchMethodException e) {
				searchType = searchType.getSuperclass();
			}
		}
		// For example, finding no bar(int) on com.a.Foo gives the message "com.a.Foo.bar(int)".
		throw new NoSuchMethodException(cls.getName() + "." + methodName + "("
				+ toString(paramTypes, ", ") + ")");
	}

	public static Object newInstance(Class<?> cls, Class<?>[] argsType, Object... args) {
		try {
			// getConstructor finds only public constructors whose parameter types match argsType
			// exactly.
			Constructor<?> constructor = cls.getConstructor(argsType);
			return constructor.newInstance(args);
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
		return null;
	}
	
	public static Constructor<?> getConstructor(Class<?> cls, 
			Class<?>... paramTypes) {
		try {
			return cls.getConstructor(paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * getDeclaredField searches cls alone, not its superclasses; pass null as object for a static
	 * field.
	 */
	public static Object getField(Class<?> cls, Object object, String fieldName) {
		try {
			Field field = cls.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(object);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
}
