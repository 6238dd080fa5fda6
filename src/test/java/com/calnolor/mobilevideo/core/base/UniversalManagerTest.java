/*
 * Tests UniversalManager through its Spring bean and, separately, UniversalManagerImpl over a
 * jMock UniversalDao. Both the CRUD path, including the exception for missing ids, and the user
 * operation log that UserOperLogAdvice writes around manager calls are exercised.
 */
package com.calnolor.mobilevideo.core.base;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.jmock.Expectations;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.orm.ObjectRetrievalFailureException;

import com.opensymphony.xwork2.ActionContext;

public class UniversalManagerTest extends GenericManagerTest<UniversalManager> {

	public void testCrud() {
		// The count is taken first because rows may already exist, so the checks compare
		// differences rather than absolute sizes.
		int rows = manager.getAll(Video.class).size();
		Video video = (Video) manager.save(new Video("a", 1));
		assertNotNull(video.getId());
		assertEquals("a", ((Video) manager.get(Video.class, video.getId())).getName());
		assertEquals(rows + 1, manager.getAll(Video.class).size());
		manager.remove(Video.class, video.getId());
		assertEquals(rows, manager.getAll(Video.class).size());
		try {
			manager.get(Video.class, video.getId());
			fail("get of a missing id");
		} catch (ObjectRetrievalFailureException expected) {
		}
		// A second remove must fail the same way, since remove looks the entity up before deleting
		// it.
		try {
			manager.remove(Video.class, video.getId());
			fail("remove of a missing id");
		} catch (ObjectRetrievalFailureException expected) {
		}
	}

	public void testUserOperLog() throws Throwable {
		StringWriter out = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), out);
		Logger.getLogger(UserOperLogAdvice.class).addAppender(appender);
		try {
			// Neither a missing ActionContext nor one without a session user may produce a log
			// line. The empty-output check after these two calls relies on that.
			ActionContext.setContext(null);
			manager.getAll(Video.class);
			ActionContext context = new ActionContext(new HashMap<String, Object>());
			ActionContext.setContext(context);
			manager.getAll(Video.class);
			assertEquals("", out.toString());
			Map<String, Object> session = new HashMap<String, Object>();
			// With a user id and name in the session, the next manager call must log one line
			// naming the implementation class, the method, the arguments and the user.
			session.put("_sso_userid", 7);
			session.put("_sso_username", "alice");
			context.setSession(session);
			manager.getAll(Video.class);
			// The advice is called directly with an argument whose toString throws. The expected
			// "args=[,1]" shows that such an argument prints as empty text instead of stopping the
			// log.
			Object unprintable = new Object() {
				public String toString() {
					throw new IllegalStateException();
				}
			};
			new UserOperLogAdvice().before(UniversalManager.class.getMethod("get", Class.class,
					Serializable.class), new Object[] { unprintable, 1L }, manager);
		} finally {
			Logger.getLogger(UserOperLogAdvice.class).removeAppender(appender);
			ActionContext.setContext(null);
		}
		String log = out.toString();
		// The total of 2 lines means 1 from the getAll with a user and 1 from the direct advice
		// call.
		assertEquals(log, 2, log.split("\n").length);
		assertTrue(log, log.contains("args=[,1]"));
		assertTrue(log, log.contains("UniversalManagerImpl'") && log.contains("method='getAll'")
				&& log.contains("args=[" + Video.class + "]") && log.contains("userId='7'")
				&& log.contains("userName='alice'"));
	}

	public void testTearDownClosesContext() throws Exception {
		tearDown();
		assertFalse(((ConfigurableApplicationContext) ctx).isActive());
	}

	public void testMockery() {
		final UniversalDao dao = mock.mock(UniversalDao.class);
		mock.checking(new Expectations() {
			{
				// oneOf allows exactly one such call, and assertIsSatisfied then fails if it never
				// happened.
				oneOf(dao).get(Video.class, 1L);
				will(returnValue("found"));
			}
		});
		UniversalManagerImpl universalManager = new UniversalManagerImpl();
		universalManager.setDao(dao);
		assertEquals("found", universalManager.get(Video.class, 1L));
		mock.assertIsSatisfied();
	}
}
