/*
 * Serializable bean holding two lists of image paths, one for small banners and one for big ones;
 * each setter stores the list it is given, and both are null until set.
 */
package com.zx.dadao.aipaotui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Image paths of the small and the big shout banners.
 */
public class ShoutImages implements Serializable {
	private List<String> minImages;
	private List<String> maxImages;

	public List<String> getMinImages() {
		return minImages;
	}

	public void setMinImages(List<String> minImages) {
		this.minImages = minImages;
	}

	public List<String> getMaxImages() {
		return maxImages;
	}

	public void setMaxImages(List<String> maxImages) {
		this.maxImages = maxImages;
	}
}
