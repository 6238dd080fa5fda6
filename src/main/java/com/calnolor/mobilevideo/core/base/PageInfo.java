package com.calnolor.mobilevideo.core.base;

/**
 * 分页信息: one page of a list, as PageList reads and writes it.
 */
public class PageInfo {

	/**
	 * The total number of matching rows, set by getAllPageByHql whichever page is asked for.
	 */
	private int fullListSize;
	/**
	 * Rows per page; also the query's row limit and the step between page start indexes.
	 */
	private int objectsPerPage;
	/**
	 * 1 is the first page.
	 */
	private int pageNumber = 1;
	private String searchId;
	/**
	 * The property to order by.
	 */
	private String sortCriterion;
	/**
	 * 1 is descending, any other value ascending, as displaytag's SortOrderEnum codes.
	 */
	private int sortDirection;

	public int getFullListSize() {
		return fullListSize;
	}

	public void setFullListSize(int fullListSize) {
		this.fullListSize = fullListSize;
	}

	public int getObjectsPerPage() {
		return objectsPerPage;
	}

	public void setObjectsPerPage(int objectsPerPage) {
		this.objectsPerPage = objectsPerPage;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public String getSearchId() {
		return searchId;
	}

	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}

	public String getSortCriterion() {
		return sortCriterion;
	}

	public void setSortCriterion(String sortCriterion) {
		this.sortCriterion = sortCriterion;
	}

	public int getSortDirection() {
		return sortDirection;
	}

	public void setSortDirection(int sortDirection) {
		this.sortDirection = sortDirection;
	}
}
