package com.calnolor.mobilevideo.core.base;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import com.opensymphony.xwork2.ActionContext;

/**
 * The README's example: saves three videos through a GenericManager bean, prints one sorted page
 * of them with the total, reads them back through universalManager, and makes one call with a
 * session user set so that the user operation log line shows.
 */
public class VideoExample {

	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		// Loads every dao and service bean file found on the classpath.
		ApplicationContext ctx = new ClassPathXmlApplicationContext(
				"classpath:/applicationContext-resources.xml",
				"classpath*:/applicationContext-*-dao.xml",
				"classpath*:/applicationContext-*-service.xml");
		GenericManager<Video, Long> videoManager = (GenericManager<Video, Long>) ctx.getBean("videoManager");
		for (int i = 1; i <= 3; i++) {
			videoManager.save(new Video("video" + i, i * 10));
		}

		PageInfo pageinfo = new PageInfo();
		pageinfo.setObjectsPerPage(2);
		pageinfo.setSortCriterion("views");
		// 1 is descending, so on an empty table page 1 shows video3 (30 views) and video2 (20
		// views), total 3.
		pageinfo.setSortDirection(1);
		PageList<?> page = videoManager.getPageAll(pageinfo);
		System.out.println("Page 1, most viewed first:");
		for (Object video : page.getList()) {
			print((Video) video);
		}
		System.out.println("Total: " + page.getFullListSize());

		UniversalManager universalManager = (UniversalManager) ctx.getBean("universalManager");
		System.out.println("Read back through universalManager:");
		for (Object video : universalManager.getAll(Video.class)) {
			print((Video) video);
		}

		Map<String, Object> session = new HashMap<String, Object>();
		// The user id is a String here and an Integer in the tests; both end up in the log.
		session.put("_sso_userid", "1");
		session.put("_sso_username", "demo");
		ActionContext context = new ActionContext(new HashMap<String, Object>());
		context.setSession(session);
		// The user operation log line appears only when the current ActionContext has a session
		// with these keys.
		ActionContext.setContext(context);
		universalManager.getAll(Video.class);
	}

	private static void print(Video video) {
		System.out.println("  " + video.getName() + ": " + video.getViews() + " views");
	}
}
