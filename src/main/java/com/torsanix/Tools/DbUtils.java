/*
 * Gives access to the xUtils database manager for a fixed local database name and version.
 */
package com.torsanix.Tools;

import org.xutils.DbManager;
import org.xutils.x;

public class DbUtils {

	private static final DbManager.DaoConfig config = new DbManager.DaoConfig()
			.setDbName("guild.db")
			.setDbVersion(1);

	public static DbManager getDB() {
		return x.getDb(config);
	}
}
