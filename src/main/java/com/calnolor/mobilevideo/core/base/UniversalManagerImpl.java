package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A thin pass-through; the dao must be injected through setDao before use, or every call throws
 * NullPointerException.
 */
public class UniversalManagerImpl implements UniversalManager {
    protected UniversalDao dao;
    protected final Log log = LogFactory.getLog(getClass());

    /**
     * Method for Spring to use to inject the dao object
     *
     * @param dao the DAO to use
     */
    public void setDao(UniversalDao dao) {
        this.dao = dao;
    }

    /**
     * Returns an entity given a class and id.
     *
     * @param id the unique class identifier
     * @return Object
     */
    public Object get(Class clazz, final Serializable id) {
        // With the Hibernate DAO a missing entity throws rather than returning null.
        return dao.get(clazz, id);
    }

    /**
     * Returns back a list of all entities given a class.
     *
     * @return List
     */
    public List getAll(Class clazz) {
        return dao.getAll(clazz);
    }

    /**
     * Removes an entity given a class and id
     *
     * @param clazz the class to remove
     * @param id    the unique class identifier
     */
    public void remove(Class clazz, final Serializable id) {
        dao.remove(clazz, id);
    }

    /**
     * Perform a save (or update) of any class.
     *
     * @param object the object to save (or update)
     * @return the persisted object
     */
    public Object save(final Object object) {
        // Callers should keep the returned object, since with the Hibernate DAO it is a merged
        // copy, not the argument.
        return dao.save(object);
    }
}
