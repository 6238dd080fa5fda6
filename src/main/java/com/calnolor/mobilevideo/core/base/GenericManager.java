package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.jws.WebMethod;

import net.bull.javamelody.MonitoredWithSpring;

/**
 * 外观模式
 * 
 * Calls through beans of this interface are monitored by JavaMelody when the Spring monitoring
 * advice is configured.
 */
@MonitoredWithSpring
public interface GenericManager<T, PK extends Serializable> {

	/**
	 * Methods marked exclude are left out of any JAX-WS endpoint built from this interface; only
	 * the unmarked ones are exposed.
	 */
	@WebMethod(exclude = true)
	List<T> getAll();

	/**
	 * start and limit are passed straight to the DAO; what they mean and how negatives are handled
	 * depends on GenericDao.
	 */
	List<T> getAllPage(int start, int limit);

	/**
	 * 获取总数
	 * 
	 * @return
	 */
	long getAllCount();

	@WebMethod(exclude = true)
	PageList<?> getPageAll(final PageInfo pageinfo);

	@WebMethod(exclude = true)
	PageList<?> getAllPageByHql(final PageInfo pageinfo, String whereHql);

	@WebMethod(exclude = true)
	T get(PK id);

	@WebMethod(exclude = true)
	boolean exists(PK id);

	@WebMethod(exclude = true)
	T save(T object);

	void saveOrUpdate(T object);

	@WebMethod(exclude = true)
	void remove(PK id);

	@WebMethod(exclude = true)
	void update(T object);

	/**
	 * 更新并发布数据
	 * 
	 * @param object
	 */
	@WebMethod(exclude = true)
	void publishUpdate(T object);

	@WebMethod(exclude = true)
	Long countSql(String sql);

	@WebMethod(exclude = true)
	Long countSql(String sql, Object[] parms);

	/**
	 * sql 查询
	 * 
	 * @param sql
	 * @return
	 */
	@WebMethod(exclude = true)
	List querySql(String sql);

	/**
	 * 带参查询
	 * 
	 * @param sql
	 * @param parms
	 * @return
	 */
	@WebMethod(exclude = true)
	List querySql(String sql, Object[] parms);

	/**
	 * sql 分页查询
	 * 
	 * @param sql
	 * @param start
	 * @param limit
	 * @return
	 */
	@WebMethod(exclude = true)
	List querySql(String sql, int start, int limit);

	@WebMethod(exclude = true)
	@SuppressWarnings("unchecked")
	boolean executeSql(String sql);

	@WebMethod(exclude = true)
	@SuppressWarnings("unchecked")
	boolean executeSql(String sql, Object[] parms);

	/**
	 * sql 查询多列数据 key为列名
	 * 
	 * @param sql
	 * @return
	 */
	@WebMethod(exclude = true)
	Map<String, Object> querySql2Map(String sql);

	/**
	 * sql 查询多行多列数据 list中的key为列名
	 * 
	 * @param sql
	 * @return
	 */
	@WebMethod(exclude = true)
	List<Map<String, Object>> querySql2Listmap(String sql);

	/**
	 * Unlike the one-argument overload, this one is not excluded from web-service exposure.
	 */
	List<Map<String, Object>> querySql2Listmap(String sql, Object[] parms);

	/**
	 * hql总数
	 */
	@WebMethod(exclude = true)
	long count(String hql);

	/**
	 * hql带参总数
	 */
	@WebMethod(exclude = true)
	long count(String hql, Object[] parms);

	/**
	 * hql查询
	 */
	@WebMethod(exclude = true)
	@SuppressWarnings("unchecked")
	List query(String hql);

	@WebMethod(exclude = true)
	List query(String hql, int start, int limit);

	/**
	 * hql带参查询
	 * 
	 * @param hql
	 * @param parms
	 * @return
	 */
	@WebMethod(exclude = true)
	List query(String hql, Object[] parms, int start, int limit);

	/**
	 * 执行hql
	 * 
	 * @param hql
	 */
	@WebMethod(exclude = true)
	void execute(String hql);

	/**
	 * 带参执行hql
	 * 
	 * @param hql
	 * @param parms
	 */
	@WebMethod(exclude = true)
	void execute(String hql, Object[] parms);

	void flush();

	void deleteAll(List<T> list);

	Long countHql(Map<String, Object> paramMap);

	/**
	 * sort and dir are given as text and handed on unchecked, so their accepted values are set by
	 * the DAO.
	 */
	List<T> getHqlPages(Map<String, Object> paramMap, int start, int limit,
			String sort, String dir);

	Long countHql(Map<String, Object> paramMap, Map<String, Object> paramOrMap);

	List<T> getHqlPages(Map<String, Object> paramMap,
			Map<String, Object> paramOrMap, int start, int limit,
			String sort, String dir);

	/**
	 * Lets callers choose database-specific SQL for querySql and executeSql.
	 */
	boolean isOracle();

	void saveOrUpdateAll(List<T> objects);

	List<T> find(Map<String, Object> conditions);

	/**
	 * 根据条件删除
	 * 
	 * @param conditions
	 */
	int remove(Map<String, Object> conditions);

}
