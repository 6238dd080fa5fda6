/*
 * Checks that the Spring context from GenericTest holds the expected manager beans, and that
 * tearDown leaves the context inactive.
 */
package com.calnolor.mobilevideo.core.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.context.ConfigurableApplicationContext;

public class ApplicationContextTest extends GenericTest {

	@Test
	public void testGetBean() {
		assertTrue(getBean("universalManager") instanceof UniversalManager);
		assertTrue(getBean("videoManager") instanceof GenericManager);
	}

	@Test
	public void testTearDownClosesContext() throws Exception {
		tearDown();
		assertFalse(((ConfigurableApplicationContext) ctx).isActive());
	}
}
