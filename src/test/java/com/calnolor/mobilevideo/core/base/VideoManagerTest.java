/*
 * Runs GenericManager against a real database through the videoManager bean, covering CRUD,
 * paging, HQL, native SQL, the map-built conditions and the dialect check. Each test starts from
 * an empty Video table. The expected values in each test are traced from the few rows it saves.
 */
package com.calnolor.mobilevideo.core.base;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.dialect.Oracle10gDialect;
import org.springframework.orm.ObjectRetrievalFailureException;

/**
 * GenericManager over GenericDaoHibernate, through the videoManager bean.
 */
public class VideoManagerTest extends GenericManagerTest<GenericManager> {

	private static final String VIDEO = Video.class.getName();

	@Override
	public void setUp() {
		super.setUp();
		// Clearing the table makes the exact counts and positions asserted below independent of
		// the other tests.
		manager.execute("delete from " + VIDEO);
	}

	private Video save(String name, int views) {
		return (Video) manager.save(new Video(name, views));
	}

	private static int views(Object video) {
		return ((Video) video).getViews();
	}

	public void testCrud() {
		Video video = save("a", 1);
		assertTrue(manager.exists(video.getId()));
		video.setViews(2);
		manager.publishUpdate(video);
		assertEquals(2, views(manager.get(video.getId())));
		manager.remove(video.getId());
		assertFalse(manager.exists(video.getId()));
		try {
			manager.get(video.getId());
			fail("get of a missing id");
		} catch (ObjectRetrievalFailureException expected) {
		}
		try {
			manager.remove(video.getId());
			fail("remove of a missing id");
		} catch (ObjectRetrievalFailureException expected) {
		}
		Video other = new Video("b", 1);
		// other is saved once here and then passed to saveOrUpdateAll again together with c. Since
		// other is already persistent, it is updated instead of duplicated, leaving 2 rows.
		manager.saveOrUpdate(other);
		manager.saveOrUpdateAll(Arrays.asList(other, new Video("c", 3)));
		assertEquals(2, manager.getAllCount());
		manager.deleteAll(manager.getAll());
		assertEquals(0, manager.getAllCount());
	}

	public void testPaging() {
		for (int i = 1; i <= 5; i++) {
			save("v" + i, i);
		}
		assertEquals(5, manager.getAll().size());
		assertEquals(5, manager.getAllCount());
		// With 5 rows, starting at index 3 leaves 2, even though the limit is 10.
		assertEquals(2, manager.getAllPage(3, 10).size());
		PageInfo info = new PageInfo();
		info.setObjectsPerPage(2);
		info.setPageNumber(2);
		info.setSortCriterion("views");
		info.setSortDirection(1);
		PageList<?> page = manager.getPageAll(info);
		assertEquals(5, page.getFullListSize());
		// Descending order is 5,4,3,2,1, and page 2 of size 2 starts at offset 2, giving 3 and 2.
		assertEquals(Arrays.asList(3, 2), Arrays.asList(views(page.getList().get(0)), views(page.getList().get(1))));
		// Any direction other than 1 sorts ascending. Rows with views > 1 are 2,3,4,5 (4 in
		// total), and page 2 is 4 and 5.
		info.setSortDirection(2);
		page = manager.getAllPageByHql(info, "where views > 1");
		assertEquals(4, page.getFullListSize());
		assertEquals(Arrays.asList(4, 5), Arrays.asList(views(page.getList().get(0)), views(page.getList().get(1))));
	}

	public void testHql() {
		save("a", 1);
		save("b", 7);
		save("c", 9);
		String where = "from " + VIDEO + " where views > ?";
		assertEquals(3, manager.count("select count(*) from " + VIDEO));
		assertEquals(2, manager.count("select count(*) " + where, new Object[] { 5 }));
		assertEquals(3, manager.query("from " + VIDEO).size());
		// Ordered by views, the rows are 1,7,9, and start 2 skips the first two, leaving 9.
		assertEquals(9, views(manager.query("from " + VIDEO + " order by views", 2, 5).get(0)));
		// Views above 5 are 7 and 9, and start 1 skips 7, so one row with 9 remains.
		List<?> list = manager.query(where + " order by views", new Object[] { 5 }, 1, 5);
		assertEquals(1, list.size());
		assertEquals(9, views(list.get(0)));
		// Setting c's views to 0 leaves only b above 5.
		manager.execute("update " + VIDEO + " set views = ? where name = ?", new Object[] { 0, "c" });
		assertEquals(1, manager.count("select count(*) " + where, new Object[] { 5 }));
	}

	public void testSql() {
		save("a", 1);
		save("b", 7);
		// Native SQL uses the table name Video rather than the entity class name.
		assertEquals(Long.valueOf(2), manager.countSql("select count(*) from Video"));
		assertEquals(Long.valueOf(1), manager.countSql("select count(*) from Video where views > ?", new Object[] { 5 }));
		assertEquals(2, manager.querySql("select name from Video").size());
		assertEquals(Arrays.asList("b"), manager.querySql("select name from Video where views > ?", new Object[] { 5 }));
		// Ordered by views, a (1) comes before b (7), and start 1 leaves just b.
		assertEquals(Arrays.asList("b"), manager.querySql("select name from Video order by views", 1, 5));
		assertTrue(manager.executeSql("update Video set views = ? where name = ?", new Object[] { 3, "a" }));
		// No row matches, so executeUpdate returns 0 and executeSql gives false.
		assertFalse(manager.executeSql("delete from Video where name = 'none'"));
		Map<String, Object> row = manager.querySql2Map("select name, views from Video where views = 3");
		// The key is upper case because the map uses the column label as the database returns it.
		assertEquals("a", row.get("NAME"));
		assertNull(manager.querySql2Map("select name from Video where views < 0"));
		assertEquals(2, manager.querySql2Listmap("select name from Video").size());
		assertEquals("b", ((Map<?, ?>) manager.querySql2Listmap("select name from Video where views > ?", new Object[] { 5 }).get(0)).get("NAME"));
	}

	public void testConditions() {
		save("a", 1);
		save("b", 1);
		save("c", 2);
		Map<String, Object> none = new HashMap<String, Object>();
		Map<String, Object> views1 = Collections.<String, Object> singletonMap("views", 1);
		Map<String, Object> bOr2 = new HashMap<String, Object>();
		bOr2.put("name", "b");
		bOr2.put("views", 2);
		assertEquals(Long.valueOf(3), manager.countHql(none));
		assertEquals(Long.valueOf(2), manager.countHql(views1));
		// views = 1 matches a and b. The or-group (name b or views 2) keeps only b.
		assertEquals(Long.valueOf(1), manager.countHql(views1, bOr2));
		// No row is named x, so the or-group excludes everything.
		assertEquals(Long.valueOf(0), manager.countHql(views1, Collections.<String, Object> singletonMap("name", "x")));
		// Among a and b, descending by name puts b first, and limit 1 keeps it.
		assertEquals(Arrays.asList("b"), names(manager.getHqlPages(views1, 0, 1, "name", "desc")));
		// With no and-conditions, only the or-group filters, matching b (by name) and c (by
		// views), sorted descending as c, b.
		assertEquals(Arrays.asList("c", "b"), names(manager.getHqlPages(none, bOr2, 0, 5, "name", "desc")));
		assertEquals(2, manager.find(views1).size());
		// The bulk delete reports the 2 removed rows with views 1, leaving only c.
		assertEquals(2, manager.remove(views1));
		assertEquals(1, manager.getAllCount());
	}

	private static List<String> names(List<?> videos) {
		String[] names = new String[videos.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((Video) videos.get(i)).getName();
		}
		return Arrays.asList(names);
	}

	public void testIsOracle() {
		// The test database's dialect must not count as Oracle.
		assertFalse(manager.isOracle());
		System.setProperty("hibernate.dialect", Oracle10gDialect.class.getName());
		try {
			// setUp is run again with hibernate.dialect set to the Oracle 10g dialect, and the
			// check expects the resulting manager to report Oracle. The property is cleared in
			// finally so that later tests do not see it.
			super.setUp();
			assertTrue(manager.isOracle());
		} finally {
			System.clearProperty("hibernate.dialect");
		}
	}
}
