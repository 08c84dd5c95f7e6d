// Stand-in for the OPC UA Java stack's BuildInfo structure (the stack is not served here).
package org.opcfoundation.ua.core;

import org.opcfoundation.ua.builtintypes.DateTime;

/**
 * Unlike the stack's BuildInfo, which also has getters, this stub only keeps what is set.
 */
public class BuildInfo {
	private DateTime buildDate;
	private String buildNumber;
	private String manufacturerName;
	private String productName;
	private String productUri;
	private String softwareVersion;

	public void setBuildDate(DateTime buildDate) {
		this.buildDate = buildDate;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductUri(String productUri) {
		this.productUri = productUri;
	}

	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}
}
