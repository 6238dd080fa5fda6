package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 泛型dao接口: the data access behind GenericManager, which documents each method.
 */
public interface GenericDao<T, PK extends Serializable> {

	List<T> getAll();

	/**
	 * Rows from index start (0 is the first), at most limit of them.
	 */
	List<T> getAllPage(int start, int limit);

	/**
	 * Total number of rows of the entity, unpaged.
	 */
	long getAllCount();

	/**
	 * Fills in pageinfo's full list size and returns the page its page number, page size and sort
	 * select.
	 */
	PageList<T> getAllPage(PageInfo pageinfo);

	/**
	 * @param whereHql the where clause, e.g. "where views > 5"
	 */
	PageList<T> getAllPageByHql(PageInfo pageinfo, String whereHql);

	/**
	 * @throws org.springframework.orm.ObjectRetrievalFailureException for an id that doesn't exist
	 */
	T get(PK id);

	boolean exists(PK id);

	/**
	 * @return the persisted copy
	 */
	T save(T object);

	void saveOrUpdate(T object);

	void saveOrUpdateAll(List<T> objects);

	void update(T object);

	/**
	 * Updates and flushes at once.
	 */
	void publishUpdate(T object);

	/**
	 * @throws org.springframework.orm.ObjectRetrievalFailureException for an id that doesn't exist
	 */
	void remove(PK id);

	void deleteAll(List<T> list);

	void flush();

	/**
	 * sql is native SQL whose single row holds the count in its first column.
	 */
	Long countSql(String sql);

	Long countSql(String sql, Object[] parms);

	List querySql(String sql);

	List querySql(String sql, Object[] parms);

	List querySql(String sql, int start, int limit);

	/**
	 * @return true when at least one row changed
	 */
	boolean executeSql(String sql);

	boolean executeSql(String sql, Object[] parms);

	/**
	 * @return the first row, column name to value; null when there is none
	 */
	Map<String, Object> querySql2Map(String sql);

	List<Map<String, Object>> querySql2Listmap(String sql);

	List<Map<String, Object>> querySql2Listmap(String sql, Object[] parms);

	/**
	 * hql must select one number, such as count(*); the first value of the first row is returned.
	 */
	long count(String hql);

	long count(String hql, Object[] parms);

	List query(String hql);

	List query(String hql, int start, int limit);

	List query(String hql, Object[] parms, int start, int limit);

	/**
	 * Bulk HQL update or delete, run directly in the database.
	 */
	void execute(String hql);

	void execute(String hql, Object[] parms);

	/**
	 * paramMap: property to value, every pair equal; paramOrMap: at least one pair equal.
	 */
	Long countHql(Map<String, Object> paramMap);

	Long countHql(Map<String, Object> paramMap, Map<String, Object> paramOrMap);

	/**
	 * @param dir "asc" or "desc"; no order when sort is null
	 */
	List<T> getHqlPages(Map<String, Object> paramMap, int start, int limit,
			String sort, String dir);

	List<T> getHqlPages(Map<String, Object> paramMap,
			Map<String, Object> paramOrMap, int start, int limit,
			String sort, String dir);

	/**
	 * Every pair must be equal; an empty map matches every row.
	 */
	List<T> find(Map<String, Object> conditions);

	/**
	 * @return how many rows were removed
	 */
	int remove(Map<String, Object> conditions);

	boolean isOracle();
}
