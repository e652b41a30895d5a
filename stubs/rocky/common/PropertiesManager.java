/*
 * Stand-in for rocky.common.PropertiesManager, outside code that no package registry serves.
 * Only the members that oog.ical calls: it loads a properties resource from the class path.
 */
package rocky.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesManager {
	private Properties properties = new Properties();

	/**
	 * @param name the resource path on the class path, such as "/cal.properties"
	 * @throws IOException when the resource is missing or cannot be read
	 */
	public PropertiesManager(String name) throws IOException {
		InputStream in = PropertiesManager.class.getResourceAsStream(name);
		if(in == null){
			throw new IOException("Resource not found: " + name);
		}
		try {
			this.properties.load(in);
		} finally {
			in.close();
		}
	}

	public String getProperty(String key) {
		return this.properties.getProperty(key);
	}
}
