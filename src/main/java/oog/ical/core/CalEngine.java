/*
 * Lazily builds one shared IDao whose class name is read from the DaoImpl key of /cal.properties
 * and created reflectively. The result is cached in a static field, and later calls return it
 * without reading the file again.
 */
package oog.ical.core;

import oog.ical.db.IDao;

import org.apache.log4j.Logger;

import rocky.common.PropertiesManager;

public class CalEngine {
	static final Logger LOG = Logger.getLogger("CalEngine");
	static IDao dao = null;
	
	private CalEngine(){}
	
	public static IDao getDefaultDaoInstance(){
		if(dao != null){
			return dao;
		}
		
		try {
			PropertiesManager propertiesManager = new PropertiesManager("/cal.properties");
			String daoImplValue = propertiesManager.getProperty("DaoImpl");
			dao = (IDao) Class.forName(daoImplValue).newInstance();
		} catch(Exception ex) {
			LOG.error("Load configuration file '/cal.properties'", ex);
		}
		return dao;
	}
}
