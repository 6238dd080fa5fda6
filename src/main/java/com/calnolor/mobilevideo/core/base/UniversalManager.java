package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.util.List;

/**
 * Generic Business Interface.
 */
public interface UniversalManager {
    
    /**
     * Get all entities of a given class
     * @param clazz the entity class
     * @return
     */
    public List getAll(Class clazz);

    /**
     * Get an entity of a given class
     * @param id unique identifier
     * @return
     */
    public Object get(Class clazz, final Serializable id);

    /**
     * Save an entity
     *
     * @param object the object to save
     * @return the persisted object
     */
    public Object save(final Object object);

    /**
     * Method to handle removal of an object given the class and its identifier
     * @param clazz
     * @param id
     */
    public void remove(Class clazz, final Serializable id);
}
