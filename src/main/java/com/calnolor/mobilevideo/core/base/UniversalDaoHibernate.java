package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.orm.ObjectRetrievalFailureException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class UniversalDaoHibernate extends HibernateDaoSupport implements UniversalDao {
    protected final Log log = LogFactory.getLog(getClass());

    /**
     * Universal method to save entity data
     * @param object the entity to copy updates to
     * @return Object the entity
     */
    public Object save(final Object object) {
        // merge copies the state into a persistent instance and returns that instance; the
        // argument itself does not become attached, so callers must use the result.
        return getHibernateTemplate().merge(object);
    }

    /**
     * Universal method to load an entity by id
     * @param id the identifier (primary key) of the class
     * @return a populated entity represented by the identifier
     * @see org.springframework.orm.ObjectRetrievalFailureException
     */
    public Object get(Class clazz, final Serializable id) {
        // Returns null for an unknown id, which is turned into an exception below.
        Object entity = getHibernateTemplate().get(clazz, id); //根据clazz所传的参数来区别entity具体是哪个对象

        if (entity == null) {
            // Callers never receive null; a missing row always raises
            // ObjectRetrievalFailureException.
            throw new ObjectRetrievalFailureException(clazz, id);
        }
        return entity;
    }

    /**
     * Universal method to return a list of all entities
     * @return List the list of all entities
     */
    public List getAll(Class clazz) {
        return getHibernateTemplate().loadAll(clazz);  //根据clazz所传的参数来区别entity具体是哪个对象，同get
    }

    /**
     * Universal remove an entity given the entity class and id
     * @param clazz entity class
     * @param id primary key of the given object
     */
    public void remove(Class clazz, final Serializable id) {
        // Deleting a missing id throws ObjectRetrievalFailureException rather than doing nothing.
        getHibernateTemplate().delete(get(clazz, id)); //先加载实体再删除，不存在时抛出异常
    }
}
