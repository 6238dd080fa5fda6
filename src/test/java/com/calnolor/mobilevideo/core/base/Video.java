/*
 * JPA entity used by the tests and the example: a generated Long id, a name and a view count. Only
 * views can change after construction.
 */
package com.calnolor.mobilevideo.core.base;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * The tests' entity.
 */
@Entity
public class Video {

	/**
	 * Null until the entity is saved. The tests read it from the copy that save returns.
	 */
	@Id
	@GeneratedValue
	private Long id;
	private String name;
	private int views;

	public Video() {
	}

	public Video(String name, int views) {
		this.name = name;
		this.views = views;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getViews() {
		return views;
	}

	public void setViews(int views) {
		this.views = views;
	}
}
