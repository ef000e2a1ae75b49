/*
 * Serializable user record with plain getters and setters for every instance field, storing plain
 * and encrypted copies of the display name and mobile phone side by side. It also holds a role
 * list and four integer flags or counts with preset defaults. It defines no equals or hashCode, so
 * instances compare by identity.
 */
package com.teldatro.privilege.vo;

import com.teldatro.privilege.pojo.RolePojo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class UsersVo implements Serializable {
	/**
	 * A fixed version number keeps serialized instances readable while this value stays unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	private String userName;
	private String showName;
	/**
	 * Kept independently of showName, so setting one never updates the other.
	 */
	private String encryptedShowName;
	private String mobilePhone;
	private String encryptedMobilePhone;
	private Integer groupId;
	/**
	 * Starts at 0 rather than null, so a new instance reads 0 until set.
	 */
	private Integer isAgency = 0;
	/**
	 * Null until setRoleList is called; the setter stores the caller's list reference, so later
	 * changes to that list show here.
	 */
	private List<RolePojo> roleList;
	private Integer isFrozen = 0;
	private Integer deptNum = 0;
	/**
	 * Defaults to 1, unlike the other preset fields, which start at 0.
	 */
	private Integer isContainRole = 1;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getShowName() {
		return showName;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getEncryptedShowName() {
		return encryptedShowName;
	}

	public void setEncryptedShowName(String encryptedShowName) {
		this.encryptedShowName = encryptedShowName;
	}

	public Integer getGroupId() {
		return groupId;
	}
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}
	public Integer getIsAgency() {
		return isAgency;
	}
	/**
	 * No setter checks its argument, so passing null replaces a preset default.
	 */
	public void setIsAgency(Integer isAgency) {
		this.isAgency = isAgency;
	}
	public List<RolePojo> getRoleList() {
		return roleList;
	}
	public void setRoleList(List<RolePojo> roleList) {
		this.roleList = roleList;
	}
	public Integer getIsFrozen() {
		return isFrozen;
	}
	public void setIsFrozen(Integer isFrozen) {
		this.isFrozen = isFrozen;
	}
	public Integer getDeptNum() {
		return deptNum;
	}
	public void setDeptNum(Integer deptNum) {
		this.deptNum = deptNum;
	}
	public Integer getIsContainRole() {
		return isContainRole;
	}
	public void setIsContainRole(Integer isContainRole) {
		this.isContainRole = isContainRole;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getEncryptedMobilePhone() {
		return encryptedMobilePhone;
	}

	public void setEncryptedMobilePhone(String encryptedMobilePhone) {
		this.encryptedMobilePhone = encryptedMobilePhone;
	}
}
