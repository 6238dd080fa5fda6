/*
 * Base for JUnit tests of a manager. setUp builds a file-system XML Spring context from
 * getContextConfigs and logs each bean name. It then reads the subclass's first generic argument
 * and, when that is a concrete class, stores the first bean of that type in manager. tearDown
 * clears manager and closes the context, so each test starts with a fresh context.
 */
package com.calnolor.mobilevideo.core.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import junit.framework.TestCase;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jmock.Mockery;
import org.jmock.integration.junit4.JUnit4Mockery;
import org.junit.After;
import org.junit.Before;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * Manager测试基类
 */
public abstract class GenericManagerTest<MANAGER> extends TestCase {

	/**
	 * Each test instance gets its own jMock Mockery for mocking collaborators.
	 */
	protected Mockery mock = new JUnit4Mockery();

	protected ApplicationContext ctx;

	protected final Log log = LogFactory.getLog(getClass());

	/**
	 * 被测试类
	 */
	protected MANAGER manager;

	protected String[] getContextConfigs() {
		return new String[] { "classpath:/applicationContext-resources.xml",
				"classpath*:/applicationContext-*-dao.xml",
				"classpath*:/applicationContext-*-service.xml"
		};
	}

	/**
	 * 单元JUnit测试初始化
	 */
	@Before
	public void setUp() {
		ctx = new FileSystemXmlApplicationContext(getContextConfigs());
		String[] beans = ctx.getBeanDefinitionNames();
		for (String bean : beans) {
			log.debug(bean);
		}
		// For example, a subclass declared as extends GenericManagerTest<UserManager> yields
		// UserManager.class; a raw subclass yields Object.class, and manager stays null.
		Class<?> c = getGenericType(0); //获取继承泛型参数类型
		if (!c.equals(Object.class)) {
			beans = ctx.getBeanNamesForType(c);
			// When several beans match, the first name returned is used; when none match, manager
			// stays null.
			if (beans != null && beans.length > 0) {
				manager = (MANAGER) ctx.getBean(beans[0]);
				log.debug(manager);
			}
		}
	}

	/**
	 * javaClass指定参数的索引号,0表示第一个参数类型
	 * 
	 * @param index
	 *            参数的索引号, 0表示第一个参数类型
	 * @return 泛型类型,未设置泛型参数或参数不是Class则返回 Object.class; index越界抛出 RuntimeException
	 */
	@SuppressWarnings("unchecked")
	public Class<Object> getGenericType(int index) {
		// Only the direct superclass is checked, so a subclass of an intermediate non-generic
		// class gets Object.class.
		Type genType = getClass().getGenericSuperclass();
		if (!(genType instanceof ParameterizedType)) {
			return Object.class;
		}
		Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
		if (index >= params.length || index < 0) {
			throw new RuntimeException("Index outof bounds");
		}
		// A type variable or a parameterized argument such as List<String> is not a Class, so
		// Object.class is returned.
		if (!(params[index] instanceof Class)) {
			return Object.class;
		}
		return (Class) params[index];
	}

	/**
	 * 单元JUnit测试销毁
	 * 
	 * @throws Exception
	 */
	@After
	public void tearDown() throws Exception {
		manager = null;
		// Closing the context built by setUp also closes its data source.
		if (ctx instanceof ConfigurableApplicationContext) {
			((ConfigurableApplicationContext) ctx).close();
		}
	}

}
