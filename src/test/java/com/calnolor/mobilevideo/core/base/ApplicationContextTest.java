package com.calnolor.mobilevideo.core.base;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApplicationContextTest extends GenericTest {

	@Test
	public void testGetBean() {
		assertTrue(getBean("universalManager") instanceof UniversalManager);
		assertTrue(getBean("videoManager") instanceof GenericManager);
	}
}
