/*
 * Generic service that hands every GenericManager operation to one GenericDao without adding
 * logic. Each method passes its arguments unchanged and returns the DAO's result unchanged. The
 * DAO normally arrives through the one-argument constructor. The no-argument constructor leaves
 * genericDao null, so any call then throws NullPointerException until a subclass assigns the
 * field. Subclasses can override single methods to add business rules around the DAO calls they
 * inherit.
 */
package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenericManagerImpl<T, PK extends Serializable> implements
		GenericManager<T, PK> {
	/**
	 * 当显示声明了一个带参构造函数时，编译器就不会再自动生成默认构造函数。
	 */
	public GenericManagerImpl() {
	}

	// Log it all!
	protected final Log log = LogFactory.getLog(getClass());

	/**
	 * The DAO that all methods delegate to; it is null after the no-argument constructor.
	 */
	protected GenericDao<T, PK> genericDao;

	public GenericManagerImpl(GenericDao<T, PK> genericDao) {
		this.genericDao = genericDao;
	}

	public List<T> getAll() {
		return genericDao.getAll();
	}

	public List<T> getAllPage(int start, int limit) {
		// start and limit reach the DAO exactly as given, because this layer does no range or sign
		// check.
		return genericDao.getAllPage(start, limit);
	}

	public long getAllCount() {
		return genericDao.getAllCount();
	}

	public PageList<?> getPageAll(final PageInfo pageinfo) {
		// Maps to the DAO's getAllPage overload that takes a PageInfo, because the DAO has no
		// method named getPageAll.
		return genericDao.getAllPage(pageinfo);
	}

	public PageList<?> getAllPageByHql(final PageInfo pageinfo, String whereHql) {
		// whereHql is handed on without inspection, so the DAO decides how it joins the query.
		return genericDao.getAllPageByHql(pageinfo, whereHql);
	}

	public T get(PK id) {
		return genericDao.get(id);
	}

	public boolean exists(PK id) {
		return genericDao.exists(id);
	}

	public T save(T object) {
		// Returns the DAO's result, which may be a different instance from the argument.
		return genericDao.save(object);
	}

	public void remove(PK id) {
		genericDao.remove(id);
	}

	public void update(T object) {
		genericDao.update(object);
	}

	public void publishUpdate(T object) {
		// Any publishing step beyond the update happens in the DAO, not here.
		genericDao.publishUpdate(object);
	}

	public Long countSql(String sql) {
		return genericDao.countSql(sql);
	}

	public Long countSql(String sql, Object[] parms) {
		return genericDao.countSql(sql, parms);
	}

	public Map<String, Object> querySql2Map(String sql) {
		return genericDao.querySql2Map(sql);
	}

	public List<Map<String, Object>> querySql2Listmap(String sql) {
		return genericDao.querySql2Listmap(sql);
	}

	public List<Map<String, Object>> querySql2Listmap(String sql, Object[] parms) {
		return genericDao.querySql2Listmap(sql, parms);
	}

	public List querySql(String sql) {
		return genericDao.querySql(sql);
	}

	public List querySql(String sql, Object[] parms) {
		return genericDao.querySql(sql, parms);
	}

	public List querySql(String sql, int start, int limit) {
		// The DAO applies the paging for raw SQL; this class adds no database-specific handling.
		return genericDao.querySql(sql, start, limit);
	}

	public boolean executeSql(String sql) {
		return genericDao.executeSql(sql);
	}

	public boolean executeSql(String sql, Object[] parms) {
		// parms are passed to the DAO in array order, so they must follow the placeholder order in
		// sql.
		return genericDao.executeSql(sql, parms);
	}

	public long count(String hql) {
		return genericDao.count(hql);
	}

	public long count(String hql, Object[] parms) {
		return genericDao.count(hql, parms);
	}

	public List query(String hql) {
		return genericDao.query(hql);
	}

	public List query(String hql, int start, int limit) {
		return genericDao.query(hql, start, limit);
	}

	public List query(String hql, Object[] parms, int start, int limit) {
		return genericDao.query(hql, parms, start, limit);
	}

	public void execute(String hql) {
		genericDao.execute(hql);
	}

	public void execute(String hql, Object[] parms) {
		genericDao.execute(hql, parms);
	}

	public void flush() {
		genericDao.flush();
	}

	public void deleteAll(List<T> list) {
		genericDao.deleteAll(list);
	}

	public Long countHql(Map<String, Object> paramMap) {
		return genericDao.countHql(paramMap);
	}

	@Override
	public List<T> getHqlPages(Map<String, Object> paramMap, int start,
			int limit, String sort, String dir) {
		// sort and dir are passed unchecked, so their valid values are whatever the DAO accepts.
		return genericDao.getHqlPages(paramMap, start, limit, sort, dir);
	}

	@Override
	public Long countHql(Map<String, Object> paramMap,
			Map<String, Object> paramOrMap) {
		return genericDao.countHql(paramMap, paramOrMap);
	}

	@Override
	public List<T> getHqlPages(Map<String, Object> paramMap,
			Map<String, Object> paramOrMap, int start, int limit, String sort, String dir) {
		// The two condition maps stay separate all the way to the DAO, which decides how each one
		// is combined into the query.
		return genericDao.getHqlPages(paramMap, paramOrMap, start, limit, sort, dir);
	}

	public boolean isOracle() {
		return genericDao.isOracle();
	}

	@Override
	public void saveOrUpdate(T object) {
		genericDao.saveOrUpdate(object);
	}

	@Override
	public void saveOrUpdateAll(List<T> objects) {
		genericDao.saveOrUpdateAll(objects);
	}

	@Override
	public List<T> find(Map<String, Object> conditions) {
		return genericDao.find(conditions);
	}

	@Override
	public int remove(Map<String, Object> conditions) {
		// Returns the DAO's int result unchanged.
		return genericDao.remove(conditions);
	}
}
