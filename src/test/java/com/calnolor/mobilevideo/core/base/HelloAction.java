package com.calnolor.mobilevideo.core.base;

/**
 * The tests' action, whose result its Spring bean definition sets.
 */
public class HelloAction {

	private String result;

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * null unless the bean definition sets a result.
	 */
	public String execute() {
		return result;
	}
}
