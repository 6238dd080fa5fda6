package com.calnolor.mobilevideo.core.base;

public class HelloActionTest extends GenericActionTest<HelloAction> {

	public void testGetAction() throws Exception {
		namespace = "/test/";
		extension = ".action";
		assertSuccess(getAction("hello").execute());
	}
}
