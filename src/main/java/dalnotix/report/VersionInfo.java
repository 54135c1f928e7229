/*
 * Holds three version strings, each null until set, and copies them field by field.
 */
package dalnotix.report;

/**
 * Version info class.
 */
public class VersionInfo {

	public String mVersion = null;
	public String buildDate = null;
	public String buildId = null;

	public VersionInfo() {
	}

	/**
	 * A null argument throws NullPointerException.
	 */
	public VersionInfo(VersionInfo ver) {
		mVersion = ver.mVersion;
		buildDate = ver.buildDate;
		buildId = ver.buildId;
	}

}
