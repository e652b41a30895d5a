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
	 * @throws IOException when the resource name is missing from the class path or cannot be read
	 */
	public PropertiesManager(String name) throws IOException {
		try (InputStream in = PropertiesManager.class.getResourceAsStream(name)) {
			if(in == null){
				throw new IOException("Resource not found: " + name);
			}
			this.properties.load(in);
		}
	}

	public String getProperty(String key) {
		return this.properties.getProperty(key);
	}
}
