/*
 * Checks that GenericActionTest, given the /test/ namespace and .action extension, yields a hello
 * action whose execute counts as success, and that tearDown deactivates the context.
 */
package com.calnolor.mobilevideo.core.base;

import org.springframework.context.ConfigurableApplicationContext;

public class HelloActionTest extends GenericActionTest<HelloAction> {

	public void testGetAction() throws Exception {
		namespace = "/test/";
		extension = ".action";
		assertSuccess(getAction("hello").execute());
	}

	public void testTearDownClosesContext() throws Exception {
		tearDown();
		assertFalse(((ConfigurableApplicationContext) ctx).isActive());
	}
}
