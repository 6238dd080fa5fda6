/*
 * Base for Struts action tests that run against a Spring context. setupBeforeInitDispatcher loads
 * the XML files named by getContextConfigs into a new context before the Struts dispatcher starts,
 * so actions can be built from Spring beans. getAction builds a proxy for namespace + name +
 * extension and casts its action to ACTION. tearDown runs the superclass teardown first, then
 * closes that context.
 */
package com.calnolor.mobilevideo.core.base;

import com.opensymphony.xwork2.ActionProxy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.StrutsSpringTestCase;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.support.GenericXmlContextLoader;
import org.springframework.web.context.WebApplicationContext;

/**
 * Action测试基类
 */
public abstract class GenericActionTest<ACTION> extends StrutsSpringTestCase {

	protected final Log log = LogFactory.getLog(getClass());
	protected ApplicationContext ctx;

	protected ACTION action;

	/**
	 * 路径设置
	 */
	protected String namespace = "";
	protected String extension = "";

	protected String[] getContextConfigs() {
		return new String[] { "classpath:/applicationContext-resources.xml",
				"classpath*:/applicationContext-*-dao.xml",
				"classpath*:/applicationContext-*-service.xml",
				"classpath:/applicationContext*.xml"
		};
	}

	@Override
	protected void setupBeforeInitDispatcher() throws Exception {
		GenericXmlContextLoader xmlContextLoader = new GenericXmlContextLoader();
		applicationContext = xmlContextLoader
				.loadContext(getContextConfigs());
		// Storing the context under the root attribute lets Spring lookups made through the
		// servlet context find it.
		servletContext
				.setAttribute(
						WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE,
						applicationContext);
		ctx = applicationContext;

		String[] beans = applicationContext.getBeanDefinitionNames();
		for (String bean : beans) {
			log.debug(bean);
		}
	}

	/**
	 * Closes the context loaded for this test, which the next test loads again.
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
		if (ctx instanceof ConfigurableApplicationContext) {
			((ConfigurableApplicationContext) ctx).close();
			applicationContext = null;
		}
	}

	protected ACTION getAction(String name) {
		// The parts are joined with no separator: for example, namespace "/admin", name "/list"
		// and extension "" give "/admin/list".
		ActionProxy proxy = getActionProxy(namespace + name + extension);
		return (ACTION) proxy.getAction();
	}

	public static void assertSuccess(Object object) {
		// Passes only when the action's result equals the string "success".
		assertEquals("success", object);
	}
}
