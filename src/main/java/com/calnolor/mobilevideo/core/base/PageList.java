/*
 * Pairs one page of rows with the PageInfo that describes it. The paging getters and setters read
 * and write straight through to that PageInfo, so the PageInfo must be set first, through the
 * two-argument constructor or setPageinfo. The no-argument constructor leaves both fields null.
 */
package com.calnolor.mobilevideo.core.base;

import java.util.List;

public class PageList<T> {

	public PageList() {
	}

	public PageList(List<T> list, PageInfo pageinfo) {
		this.list = list;
		this.pageinfo = pageinfo;
	}

	public boolean isEmpty() {
		// Emptiness comes from the total count in PageInfo, not from this page's rows, so a page
		// past the end can have size 0 while isEmpty is false.
		return (pageinfo.getFullListSize() == 0);
	}

	public int size() {
		// Counts only the rows on this page; getFullListSize gives the total.
		return list.size();
	}

	public int getFullListSize() {
		return pageinfo.getFullListSize();
	}

	public List<T> getList() {
		return list;
	}

	public int getObjectsPerPage() {
		return pageinfo.getObjectsPerPage();
	}

	public PageInfo getPageinfo() {
		return pageinfo;
	}

	public int getPageNumber() {
		return pageinfo.getPageNumber();
	}

	public String getSearchId() {
		return pageinfo.getSearchId();
	}

	public String getSortCriterion() {
		return pageinfo.getSortCriterion();
	}

	public int getSortDirection() {
		return pageinfo.getSortDirection();
	}

	public void setFullListSize(int fullListSize) {
		// Writes to the PageInfo object itself, so anything else holding it sees the new value.
		this.pageinfo.setFullListSize(fullListSize);
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public void setObjectsPerPage(int objectsPerPage) {
		this.pageinfo.setObjectsPerPage(objectsPerPage);
	}

	public void setPageinfo(PageInfo pageinfo) {
		this.pageinfo = pageinfo;
	}

	public void setPageNumber(int pageNumber) {
		this.pageinfo.setPageNumber(pageNumber);
	}

	public void setSearchId(String searchId) {
		this.pageinfo.setSearchId(searchId);
	}

	public void setSortCriterion(String sortCriterion) {
		this.pageinfo.setSortCriterion(sortCriterion);
	}

	public void setSortDirection(int sortDirection) {
		this.pageinfo.setSortDirection(sortDirection);
	}

	private List<T> list;
	private PageInfo pageinfo;
}
