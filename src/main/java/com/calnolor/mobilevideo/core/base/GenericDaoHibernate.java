/*
 * Implements GenericDao with Spring's HibernateTemplate for the single entity class given to the
 * constructor, whose name begins every HQL string built here. Entity methods hand off to the
 * template directly. The HQL and SQL query methods run inside template callbacks, so a raw Session
 * query can get positional parameters through bind and a row window through setFirstResult and
 * setMaxResults. The map-based methods (countHql, getHqlPages, find, remove) all build their
 * statement through where and pairs, which fill a values list in placeholder order that then
 * becomes the parameter array.
 */
package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.Oracle8iDialect;
import org.hibernate.dialect.Oracle9Dialect;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.transform.Transformers;
import org.springframework.orm.ObjectRetrievalFailureException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Hibernate implementation of GenericDao for one entity class; parms bind to the "?" placeholders
 * in order.
 */
public class GenericDaoHibernate<T, PK extends Serializable> extends HibernateDaoSupport
		implements GenericDao<T, PK> {

	/**
	 * Its class name is put into HQL as the entity name, so it must be a mapped entity.
	 */
	private final Class<T> persistentClass;

	public GenericDaoHibernate(Class<T> persistentClass) {
		this.persistentClass = persistentClass;
	}

	public List<T> getAll() {
		return getHibernateTemplate().loadAll(persistentClass);
	}

	/**
	 * start is zero-based. For example, with 5 rows, start 3 and limit 10 return the last 2.
	 */
	public List<T> getAllPage(int start, int limit) {
		return query("from " + persistentClass.getName(), start, limit);
	}

	public long getAllCount() {
		return count("select count(*) from " + persistentClass.getName());
	}

	/**
	 * The empty where text leaves plain "from Entity ", so the count and the page cover every row.
	 */
	public PageList<T> getAllPage(PageInfo pageinfo) {
		return getAllPageByHql(pageinfo, "");
	}

	/**
	 * The count runs before the order by is appended, because ordering adds nothing to a count and
	 * the count query must not carry it. The 1-based page number becomes a zero-based offset. For
	 * example, page 2 with 2 per page starts at row (2-1)*2 = 2.
	 */
	public PageList<T> getAllPageByHql(PageInfo pageinfo, String whereHql) {
		String hql = "from " + persistentClass.getName() + " " + whereHql;
		pageinfo.setFullListSize((int) count("select count(*) " + hql));
		if (pageinfo.getSortCriterion() != null) {
			// The sort criterion and whereHql are pasted into the HQL as text, not bound.
			hql += " order by " + pageinfo.getSortCriterion()
					+ (pageinfo.getSortDirection() == 1 ? " desc" : " asc");
		}
		int size = pageinfo.getObjectsPerPage();
		return new PageList<T>(query(hql, (pageinfo.getPageNumber() - 1) * size, size), pageinfo);
	}

	public T get(PK id) {
		// A missing id gives null here, which get turns into the Spring exception that GenericDao
		// documents. exists uses the same lookup but only compares it with null.
		T entity = getHibernateTemplate().get(persistentClass, id);
		if (entity == null) {
			throw new ObjectRetrievalFailureException(persistentClass, id);
		}
		return entity;
	}

	public boolean exists(PK id) {
		return getHibernateTemplate().get(persistentClass, id) != null;
	}

	public T save(T object) {
		// merge returns the managed instance. The argument itself stays detached, so callers must
		// use the returned copy, for example to read the generated id.
		return getHibernateTemplate().merge(object);
	}

	public void saveOrUpdate(T object) {
		getHibernateTemplate().saveOrUpdate(object);
	}

	public void saveOrUpdateAll(List<T> objects) {
		getHibernateTemplate().saveOrUpdateAll(objects);
	}

	public void update(T object) {
		getHibernateTemplate().update(object);
	}

	public void publishUpdate(T object) {
		// The flush pushes the pending update to the database at once instead of at session end.
		update(object);
		flush();
	}

	public void remove(PK id) {
		// Going through get makes a missing id throw ObjectRetrievalFailureException before any
		// delete is attempted.
		getHibernateTemplate().delete(get(id));
	}

	public void deleteAll(List<T> list) {
		getHibernateTemplate().deleteAll(list);
	}

	public void flush() {
		getHibernateTemplate().flush();
	}

	public Long countSql(String sql) {
		return countSql(sql, null);
	}

	public Long countSql(String sql, Object[] parms) {
		// The result is cast through Number, so whatever numeric type the database returns for
		// count(*) converts to long.
		return getHibernateTemplate().execute(
				s -> ((Number) bind(s.createSQLQuery(sql), parms).uniqueResult()).longValue());
	}

	public List querySql(String sql) {
		return querySql(sql, null);
	}

	public List querySql(String sql, Object[] parms) {
		return getHibernateTemplate().execute(s -> bind(s.createSQLQuery(sql), parms).list());
	}

	public List querySql(String sql, int start, int limit) {
		// This overload binds no parameters; start and limit only set the row window.
		return getHibernateTemplate().execute(
				s -> s.createSQLQuery(sql).setFirstResult(start).setMaxResults(limit).list());
	}

	public boolean executeSql(String sql) {
		return executeSql(sql, null);
	}

	public boolean executeSql(String sql, Object[] parms) {
		// The row count from executeUpdate is reduced to a flag: 0 changed rows gives false.
		return getHibernateTemplate().execute(
				s -> bind(s.createSQLQuery(sql), parms).executeUpdate()) > 0;
	}

	public Map<String, Object> querySql2Map(String sql) {
		List<Map<String, Object>> rows = querySql2Listmap(sql);
		return rows.isEmpty() ? null : rows.get(0);
	}

	public List<Map<String, Object>> querySql2Listmap(String sql) {
		return querySql2Listmap(sql, null);
	}

	public List<Map<String, Object>> querySql2Listmap(String sql, Object[] parms) {
		// ALIAS_TO_ENTITY_MAP keys each row by the column labels the database reports, which in
		// the tests come back upper case, as "NAME".
		return getHibernateTemplate().execute(s -> bind(s.createSQLQuery(sql), parms)
				.setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP).list());
	}

	public long count(String hql) {
		return count(hql, null);
	}

	public long count(String hql, Object[] parms) {
		// A count query yields exactly one row, so the first element is the count.
		return ((Number) getHibernateTemplate().find(hql, parms).get(0)).longValue();
	}

	public List query(String hql) {
		return getHibernateTemplate().find(hql);
	}

	public List query(String hql, int start, int limit) {
		return query(hql, null, start, limit);
	}

	public List query(String hql, Object[] parms, int start, int limit) {
		return getHibernateTemplate().execute(s -> bind(s.createQuery(hql), parms)
				.setFirstResult(start).setMaxResults(limit).list());
	}

	public void execute(String hql) {
		execute(hql, null);
	}

	public void execute(String hql, Object[] parms) {
		getHibernateTemplate().bulkUpdate(hql, parms);
	}

	public Long countHql(Map<String, Object> paramMap) {
		return countHql(paramMap, null);
	}

	public Long countHql(Map<String, Object> paramMap, Map<String, Object> paramOrMap) {
		List<Object> values = new ArrayList<Object>();
		// values is empty when where is called and is filled by it, so the array passed here lines
		// up with the "?" marks of the built HQL.
		return count("select count(*) " + where(paramMap, paramOrMap, values), values.toArray());
	}

	public List<T> getHqlPages(Map<String, Object> paramMap, int start, int limit,
			String sort, String dir) {
		return getHqlPages(paramMap, null, start, limit, sort, dir);
	}

	public List<T> getHqlPages(Map<String, Object> paramMap,
			Map<String, Object> paramOrMap, int start, int limit,
			String sort, String dir) {
		List<Object> values = new ArrayList<Object>();
		String hql = where(paramMap, paramOrMap, values);
		if (sort != null) {
			// sort and dir are pasted in unchecked. A null sort leaves the rows in database order.
			hql += " order by " + sort + " " + dir;
		}
		return query(hql, values.toArray(), start, limit);
	}

	public List<T> find(Map<String, Object> conditions) {
		List<Object> values = new ArrayList<Object>();
		return getHibernateTemplate().find(where(conditions, null, values), values.toArray());
	}

	public int remove(Map<String, Object> conditions) {
		List<Object> values = new ArrayList<Object>();
		// Prefixing "delete " to "from Entity where ..." makes a bulk delete. Its return value is
		// the number of rows removed.
		return getHibernateTemplate().bulkUpdate("delete " + where(conditions, null, values),
				values.toArray());
	}

	public boolean isOracle() {
		Dialect dialect = ((SessionFactoryImplementor) getSessionFactory()).getDialect();
		// Only these two dialect classes and their subclasses count as Oracle.
		return dialect instanceof Oracle8iDialect || dialect instanceof Oracle9Dialect;
	}

	private static Query bind(Query query, Object[] parms) {
		// Hibernate positions here are zero-based, so parms[0] fills the first "?". Null parms
		// binds nothing.
		for (int i = 0; parms != null && i < parms.length; i++) {
			query.setParameter(i, parms[i]);
		}
		return query;
	}

	/**
	 * "from Entity where ..." over the pairs of paramMap, all equal, and of paramOrMap, at least
	 * one equal; their values are added to values in the order of their placeholders.
	 */
	private String where(Map<String, Object> paramMap, Map<String, Object> paramOrMap,
			List<Object> values) {
		// "1 = 1" lets every pair start with " and ", and "1 = 0" lets every pair start with " or
		// ". For example, views=1 plus an or-map of name=b and views=2 gives "where 1 = 1 and
		// views = ? and (1 = 0 or name = ? or views = ?)". An empty or null paramOrMap adds no
		// group, because "(1 = 0)" alone would match nothing.
		String hql = "from " + persistentClass.getName() + " where 1 = 1"
				+ pairs(paramMap, " and ", values);
		if (paramOrMap != null && !paramOrMap.isEmpty()) {
			hql += " and (1 = 0" + pairs(paramOrMap, " or ", values) + ")";
		}
		return hql;
	}

	private static String pairs(Map<String, Object> map, String operator, List<Object> values) {
		StringBuilder sb = new StringBuilder();
		if (map != null) {
			// Each key and its value come from the same entry, so the placeholder order and the
			// values order always agree, whatever order the map iterates in.
			for (Map.Entry<String, Object> e : map.entrySet()) {
				sb.append(operator).append(e.getKey()).append(" = ?");
				values.add(e.getValue());
			}
		}
		return sb.toString();
	}
}
