/*
 * A plain mutable holder of eleven String values, each with its own getter and setter. Nothing is
 * validated, derived or defaulted, so any field never set reads as null.
 */
package com.zx.dadao.aipaotui.entity;

public class InitInfo {
	private String gc_img;
	private String serviceTel;
	private String sr_img;
	private String sr_img_min;
	private String sr_content;
	private String sr_top_img_min;
	private String yp_img;
	private String yp_content;
	//sr
	private String sr_title;
	private String sr_desc;
	private String index_title;
	
	/**
	 * This and every accessor below read or write one field directly, with no trimming or
	 * formatting.
	 */
	public String getServiceTel() {
		return serviceTel;
	}

	public void setServiceTel(String serviceTel) {
		this.serviceTel = serviceTel;
	}

	public String getSr_img() {
		return sr_img;
	}

	public void setSr_img(String sr_img) {
		this.sr_img = sr_img;
	}

	public String getSr_img_min() {
		return sr_img_min;
	}

	public void setSr_img_min(String sr_img_min) {
		this.sr_img_min = sr_img_min;
	}

	public String getSr_content() {
		return sr_content;
	}

	public void setSr_content(String sr_content) {
		this.sr_content = sr_content;
	}

	public String getYp_img() {
		return yp_img;
	}

	public void setYp_img(String yp_img) {
		this.yp_img = yp_img;
	}

	public String getYp_content() {
		return yp_content;
	}

	public void setYp_content(String yp_content) {
		this.yp_content = yp_content;
	}

	public String getSr_title() {
		return sr_title;
	}

	public void setSr_title(String sr_title) {
		this.sr_title = sr_title;
	}

	public String getSr_desc() {
		return sr_desc;
	}

	public void setSr_desc(String sr_desc) {
		this.sr_desc = sr_desc;
	}

	public String getIndex_title() {
		return index_title;
	}

	public void setIndex_title(String index_title) {
		this.index_title = index_title;
	}

	public String getSr_top_img_min() {
		return sr_top_img_min;
	}

	public void setSr_top_img_min(String sr_top_img_min) {
		this.sr_top_img_min = sr_top_img_min;
	}

	public String getGc_img() {
		return gc_img;
	}

	public void setGc_img(String gc_img) {
		this.gc_img = gc_img;
	}
	

}
