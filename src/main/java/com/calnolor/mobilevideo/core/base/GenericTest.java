/*
 * Base for Spring-backed JUnit tests. setUp loads the files from getXmls into a new context before
 * each test and logs the bean names. getBean looks beans up by name, and tearDown closes the
 * context after each test.
 */
package com.calnolor.mobilevideo.core.base;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.junit.After;
import org.junit.Before;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class GenericTest {

	protected final Log log = LogFactory.getLog(getClass());

	protected ApplicationContext ctx;

	protected String[] getXmls() {
		return new String[] { "classpath:/applicationContext*.xml"
		};
	}

	/**
	 * 构造父类GenericTest，就能直接读取applicationContext.xml并初始化它
	 * 
	 * @throws Exception
	 */
	@Before
	public void setUp() throws Exception {
		// Subclasses change which configuration files are loaded by overriding getXmls.
		ctx = new FileSystemXmlApplicationContext(getXmls());
		String[] beans = ctx.getBeanDefinitionNames();
		for (String bean : beans) {
			log.debug(bean);
		}
	}

	/**
	 * Closes the context loaded by setUp, with its data source.
	 * 
	 * @throws Exception
	 */
	@After
	public void tearDown() throws Exception {
		if (ctx instanceof ConfigurableApplicationContext) {
			((ConfigurableApplicationContext) ctx).close();
		}
	}

	public Object getBean(String name) {
		// An unknown name makes the Spring context throw its usual missing-bean exception.
		return ctx.getBean(name);

	}
}
