/*
 * Carries one page of user search results together with the paging data inherited from PageInfo.
 */
package com.nx.commons.lang.service.uc.params;

import com.nx.commons.lang.service.core.PageInfo;

import java.util.List;

/**
 * 返回mis的查询用户列表
 *
 */
public class SearchUserInfo extends PageInfo{
	private List<MisUserInfo> users;
	
	public SearchUserInfo() {		
	}
	
	public SearchUserInfo(List<MisUserInfo> users){
		this.users = users;
	}
	public SearchUserInfo(PageInfo page, List<MisUserInfo> users){
		super(page);
		this.users = users;
	}

	/**
	 * The count is the size of this object's users list, or 0 when that list is null.
	 */
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	public List<MisUserInfo> getUsers() {
		return users;
	}

	public void setUsers(List<MisUserInfo> users) {
		this.users = users;
	}
}
