/*
 * Mutable pair of a yum configuration text and the name of its encoding; the bean neither encodes
 * nor decodes the data, it only stores both as given.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

public class YumConfBean implements IYumConf {

	private String encoding;
	private String data;

	@Override
	public String getEncoding() {
		return this.encoding;
	}

	@Override
	public String getData() {
		return this.data;
	}

	@Override
	public void setData(String data) {
		this.data = data;
	}

	@Override
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
}
