package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.util.List;

/**
 * 系统基础业务组件dao接口
 */
public interface UniversalDao {
    /**
     * 根据clazz来动态获取所有列表
     * @param clazz
     * @return List
     */
    public List getAll(Class clazz);

    /**
     * 根据identity来动态获取一个对象实例
     * @param clazz
     * @param key
     * @return  Object
     */
    public Object  get(Class clazz, final Serializable key);

    /**
     * 根据object来动态存储一个对象实例
     * @param object
     * @return object
     */
    public Object save(final Object object);

    /**
     * 根据clazz和id来动态移除一个对象实例
     * @param clazz
     * @param id
     */
    public void remove(Class clazz, final Serializable id);
}
