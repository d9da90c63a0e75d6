/*
 * Stand-in for the JDK's JDBC-ODBC bridge, which Java 8 removed. It registers itself with
 * DriverManager when its class loads and hands each jdbc:odbc:NAME connection on to H2: the data
 * source NAME is the H2 database file ./NAME in the working directory. As a file data source does,
 * it opens the file without checking the user and password.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver
{
	static final String PREFIX="jdbc:odbc:";

	static
	{
		try
		{	DriverManager.registerDriver(new JdbcOdbcDriver());	}
		catch(SQLException e)
		{	throw new ExceptionInInitializerError(e);	}
	}
	public Connection connect(String url,Properties info) throws SQLException
	{
		if(!acceptsURL(url))
			return null;
		return org.h2.Driver.load().connect("jdbc:h2:./"+url.substring(PREFIX.length())
			+";MODE=PostgreSQL;DATABASE_TO_LOWER=TRUE;NON_KEYWORDS=FOREIGN",new Properties());
	}
	public boolean acceptsURL(String url)
	{	return url!=null && url.startsWith(PREFIX);	}
	public DriverPropertyInfo[] getPropertyInfo(String url,Properties info)
	{	return new DriverPropertyInfo[0];	}
	public int getMajorVersion()
	{	return 1;	}
	public int getMinorVersion()
	{	return 0;	}
	public boolean jdbcCompliant()
	{	return false;	}
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{	throw new SQLFeatureNotSupportedException();	}
}
