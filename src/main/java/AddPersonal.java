/*
 * Sets up the personal dictionary schema once. It loads the JDBC-ODBC bridge driver and connects
 * to the "dict" ODBC source. It creates table personal, adds a foreign column to dict, then
 * reports success and exits with status 0, or with status 1 after any exception.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class AddPersonal extends JFrame{

	public static void main(String[] args){new AddPersonal().convertIt();}

	private void convertIt(){

		try{
			// Variables
			String url="";
			String dbName="dict";
			String driver =  "sun.jdbc.odbc.JdbcOdbcDriver";
			url = "jdbc:odbc:"+dbName;
			String userid = "dict_user";
			String password = "CHANGE_ME";
		  Connection con = null;
		  Statement stmt = null;

		  // load the JDBC-ODBC driver
		  Class.forName(driver);
		  // establish connection
		  con = DriverManager.getConnection(url, userid, password);
		  stmt =con.createStatement();
		  // The statements run in order, so the first failure, such as personal already existing,
		  // skips the rest and goes to the error dialog.
		  stmt.executeUpdate("CREATE TABLE personal (\"word\" text PRIMARY KEY, \"meaning\" text,\"foreign\" text )");
		  stmt.executeUpdate("UPDATE personal set \"foreign\"=NULL");
		  stmt.executeUpdate("ALTER TABLE dict ADD  \"foreign\" text ");
		  stmt.executeUpdate("UPDATE dict set \"foreign\"=NULL");
		  stmt.close();
		  con.close();
	JOptionPane.showMessageDialog(this,"Personal Dictionary Successfully added");
  System.exit(0);
		} //try
		catch(Exception Ex){JOptionPane.showMessageDialog(this,"Some error occured : "+Ex);System.exit(1);}

	} //method
}
