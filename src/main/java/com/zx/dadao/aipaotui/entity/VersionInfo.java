/*
 * A mutable holder of package details: five String values plus an integer versionCode, each
 * reached only through its getter and setter, with no validation.
 */
package com.zx.dadao.aipaotui.entity;

public class VersionInfo {
	private String apkurl;
	private String apkname;
	private String apksize;
	private String apkversion;
	private String apkremark;
	/**
	 * The only numeric field, and a primitive, so it reads 0 rather than null when never set.
	 */
	private int versionCode;

	public String getApkurl() {
		return apkurl;
	}

	public void setApkurl(String apkurl) {
		this.apkurl = apkurl;
	}

	public String getApkname() {
		return apkname;
	}

	public void setApkname(String apkname) {
		this.apkname = apkname;
	}

	public String getApksize() {
		return apksize;
	}

	public void setApksize(String apksize) {
		this.apksize = apksize;
	}

	public String getApkversion() {
		return apkversion;
	}

	public void setApkversion(String apkversion) {
		this.apkversion = apkversion;
	}

	public String getApkremark() {
		return apkremark;
	}

	public void setApkremark(String apkremark) {
		this.apkremark = apkremark;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

}
