package com.velralio.stubs.robolectric;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import dalvik.system.BaseDexClassLoader;

/**
 * Stand-in for ART's dex loading (dalvik.system.BaseDexClassLoader, the base of DexClassLoader)
 * under Robolectric. Here a plugin APK or wrapper jar holds .class files in place of classes.dex;
 * this shadow loads them from the same dex path. The classes are defined by a small loader whose
 * parent is the dex loader itself, so they see what the dex loader's parents hold.
 */
@Implements(BaseDexClassLoader.class)
public class ShadowBaseDexClassLoader {
	@RealObject
	private BaseDexClassLoader realObject;

	private PathLoader pathLoader;

	@Implementation
	protected void __constructor__(String dexPath, String librarySearchPath, ClassLoader parent,
			ClassLoader[] sharedLibraryLoaders, ClassLoader[] sharedLibraryLoadersAfter, boolean isTrusted) {
		List<URL> urls = new ArrayList<URL>();
		for (String path : dexPath.split(File.pathSeparator)) {
			try {
				urls.add(new File(path).toURI().toURL());
			} catch (MalformedURLException e) {
				throw new IllegalArgumentException(path, e);
			}
		}
		pathLoader = new PathLoader(urls.toArray(new URL[0]), realObject);
	}

	@Implementation
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		return pathLoader.find(name);
	}

	private static class PathLoader extends URLClassLoader {
		PathLoader(URL[] urls, ClassLoader dexLoader) {
			super(urls, dexLoader);
		}

		/**
		 * Only this path, without asking the parents (the dex loader asked them already).
		 */
		Class<?> find(String name) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				return c != null ? c : findClass(name);
			}
		}
	}
}
