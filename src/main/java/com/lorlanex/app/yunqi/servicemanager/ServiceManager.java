/*
 * Process-wide registry that links IService interfaces to implementations by fully qualified class
 * name. An interface can be bound to a ready instance, or to an implementation class that is built
 * by reflection on first lookup and then cached. Two ConcurrentHashMaps hold the state: one for
 * registered classes and one for created instances.
 */
package com.lorlanex.app.yunqi.servicemanager;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述：index和impl解耦管理器<br/>
 */

public class ServiceManager {

    private static ServiceManager sINSTANCE;

    private Map<String, Class<? extends IService>> serviceClassHashMap =
            new ConcurrentHashMap<>();     //已注册的实现类

    /**
     * Holds both instances registered directly and those created on demand. getService(Class)
     * looks here before serviceClassHashMap, so a direct instance takes precedence over a
     * registered class.
     */
    private Map<String, IService> serviceImplHashMap = new ConcurrentHashMap<>(); //已创建的实例

    private ServiceManager() {

    }

    public static ServiceManager getInstance() {

        if (sINSTANCE == null) {

            synchronized (ServiceManager.class) {
                if (sINSTANCE == null) {
                    sINSTANCE = new ServiceManager();
                }
            }
        }
        return sINSTANCE;
    }

    /**
     * 按类名注册，未注册过时反射创建实例
     *
     * @param clazzName service的clazzName
     */
    public void registerService(String clazzName) {
        // The name given is both the cache key and the class to build. An instance registered this
        // way is found by getService(String) with the implementation's name, not by
        // getService(Class) with an interface.
        IService service = this.getService(clazzName);
        if (service == null) {
            service = this.createService(clazzName);

        }
        if (service != null) {
            this.serviceImplHashMap.put(clazzName, service);
        }

    }

    /**
     * 直接设置接口对应的实例
     */
    public void registerService(Class<? extends IService> clazz, IService service) {
        if (clazz == null) {
            return;
        }
        String clazzName = clazz.getName();
        // ConcurrentHashMap rejects null values, so a null service throws NullPointerException.
        serviceImplHashMap.put(clazzName, service);

    }

    /**
     * 注册接口对应的实现类，实例在首次获取时创建
     */

    public void registerService(Class<? extends IService> clazz,
                                Class<? extends IService> serviceImpl) {
        if (clazz == null || serviceImpl == null) {
            return;
        }
        String clazzName = clazz.getName();
        // Only the class is recorded; getService(Class) instantiates it later.
        serviceClassHashMap.put(clazzName, serviceImpl);
    }

    /**
     * 获取接口对应的实例，没有实例时按注册的实现类创建
     *
     * @return service实例
     */

    public synchronized <T extends IService> T getService(Class<? extends T> clazz) {

        if (clazz == null) {
            return null;
        }
        IService service = serviceImplHashMap.get(clazz.getName());

        if (service == null) {
            Class<? extends IService> aClass = serviceClassHashMap.get(clazz.getName());
            if (aClass == null) {
                return null;
            }
            // The new instance is cached under the interface name, so later lookups return the
            // same object. If creation fails, null is returned and the next lookup tries again.
            service = createService(aClass.getName());
            if (service != null) {
                serviceImplHashMap.put(clazz.getName(), service);
            }
        }
        return (T) service;
    }


    /**
     * 根据类名来获取实例
     *
     * @param clazzName 类全名
     * @return 实例
     */
    public synchronized <T extends IService> T getService(String clazzName) {

        if (clazzName == null || clazzName.length() == 0) {
            return null;
        }

        return (T) serviceImplHashMap.get(clazzName);
    }

    public IService unRegisterService(String clazzName) {
        // Only the cached instance is removed. A class registered under the same name stays, so
        // getService(Class) would build a fresh instance.
        return serviceImplHashMap.remove(clazzName);
    }


    /**
     * 反射创建service
     *
     * @param serviceName 实现类全名
     * @return 创建的实例，失败时为null
     */
    private IService createService(String serviceName) {
        if (TextUtils.isEmpty(serviceName) == false) {
            try {
                Class<?> clazz = Class.forName(serviceName);
                // A no-argument constructor is required; setAccessible lets a private one be used.
                // Any failure, including a class that is not an IService, is printed and returns
                // null.
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (IService) constructor.newInstance();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
