/*
 * Paging fields sent with a request; left unset, they ask for page 1 of 10 items, and total starts
 * at 0.
 */
package com.nx.commons.lang.service.core;

/**
 * One page of a list: page counts from 1, total counts every item.
 */
public class PageInfo{
	private int page = 1;
	private int pageSize = 10;
	private int total;

	public PageInfo(){
	}

	/**
	 * Copies all three fields; a null argument throws NullPointerException.
	 */
	public PageInfo(PageInfo page){
		this.page = page.page;
		this.pageSize = page.pageSize;
		this.total = page.total;
	}

	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
