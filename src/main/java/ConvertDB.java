/*
 * Converts two plain-text dictionaries into database tables, showing a small window and message
 * dialogs while it works. It connects through the JDBC-ODBC bridge and makes sure three tables
 * exist, each with word, meaning and foreign columns. It then reads each text file whole, splits
 * it into alternating word and meaning tokens, and inserts each pair. A failure outside the
 * per-row inserts stops the remaining steps and shows a dialog naming its kind. Either way the
 * connection is closed and the frame disposed.
 */
import java.awt.BorderLayout;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This class is used to convert the
 * dictionary text files into the
 * tables of the dictionary database.
**/

class ConvertDB extends JFrame
{
	JPanel contentPane;
	JTextArea status =new JTextArea("Converting database");
	
	/**
	 * Lays the frame out with 5-pixel gaps at 400x300, placed at (200,100); closing it ends the
	 * whole program.
	 */
	ConvertDB()
	{
		contentPane=(JPanel)this.getContentPane();
		contentPane.setLayout(new BorderLayout(5,5));

		this.setVisible(true);
		this.setSize(400,300);
		this.setLocation(200,100);

		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	public static void main(String args[])
	{
		// The conversion runs on the main thread right after the frame is built.
		new ConvertDB().convertIt();
	}
	/**
	 * Order matters: tables first, then the standard file into dict, then the medical file into
	 * medical.
	 */
	private void convertIt()
	{
		Connection con = null;
		try
		{
			// driver loaded for connection with DBMS

			String database="dict";

			String driver = "sun.jdbc.odbc.JdbcOdbcDriver";
			String url = "jdbc:odbc:"+database;

			Class.forName(driver);

			con = DriverManager.getConnection(url, "dictuser",
																"PASSWORD");
			Statement stmt = con.createStatement();

			// If creating dict fails, for example because it already exists, it tries to add and
			// clear the foreign column; errors there are ignored.
			try
			{
				stmt.executeUpdate("CREATE TABLE dict (\"word\" "+ "text PRIMARY KEY, \"meaning\" text,\"foreign\" text )");
			}
			catch(SQLException sqle1)
			{
				try
				{
					stmt.executeUpdate("ALTER TABLE dict ADD  \"foreign\" text ");
					stmt.executeUpdate("UPDATE dict set \"foreign\"=NULL");
				}
				catch(SQLException sq)
				{
				}
			}
			// personal is only created here; nothing is loaded into it.
			try
			{
				stmt.executeUpdate("CREATE TABLE personal (\"word\" "+ "text PRIMARY KEY, \"meaning\" text,\"foreign\" text )");
			}
			catch(SQLException sqle2)
			{
			}
			try
			{
				stmt.executeUpdate("CREATE TABLE medical (\"word\" "+ "text PRIMARY KEY, \"meaning\" text,\"foreign\" text )");
			}
			catch(SQLException sqle3)
			{
			}

			FileInputStream fis=new FileInputStream("PlainDict.txt");
			// The buffer is sized from available() and filled by a single read call.
			byte data[]=new byte[fis.available()];
			fis.read(data);
			String str=new String(data);

			fis.close();

			JOptionPane.showMessageDialog(this,"Please wait while loading the database from file ......\n\tIt may take upto 3-4 minutes on a slow machine ...\n There are about 5600 words ;-)Click OK to Begin");
			// Each of '#', newline and tab is a separator, and empty tokens are skipped, so
			// "apple#a fruit\r\n" yields "apple" then "a fruit\r", which the trimming below turns
			// into "a fruit".
			StringTokenizer st = new StringTokenizer(str,"#\n\t",false);

			String word="";
			String meaning="";
			while(st.hasMoreTokens())
			{
				word=st.nextToken();
				// A word with no meaning token throws NoSuchElementException, which ends the load
				// with the parsing dialog; rows already inserted stay.
				meaning=st.nextToken();
				word=word.trim();
				// drop the last character of the meaning (line terminator), then the spaces around it
				meaning=meaning.substring(0,meaning.length()-1);
				meaning=meaning.trim();

				// insert word into dictionary
				try (PreparedStatement insert = con.prepareStatement("INSERT INTO dict VALUES(?, ?, NULL )"))
				{
					insert.setString(1, word);
					insert.setString(2, meaning);
					// A repeated word breaks the primary key; that error is ignored, so the first
					// meaning is kept.
					insert.executeUpdate();
				}
				catch (SQLException sqle )
				{

				}
			}
			JOptionPane.showMessageDialog(this,"Congrats !! Standard dictionary successfully "+"Converted to requisite database");

			// The medical file is parsed exactly like the standard one, into its own table.
			fis=new FileInputStream("medical.txt");
			data=new byte[fis.available()];
			fis.read(data);
			str=new String(data);

			fis.close();

			JOptionPane.showMessageDialog(this,"Please wait while loading the Medical Dictionary\nClick OK to Begin");
			st = new StringTokenizer(str,"#\n\t",false);

			word="";
			meaning="";
			while(st.hasMoreTokens())
			{
				word=st.nextToken();
				meaning=st.nextToken();
				word=word.trim();
				// drop the last character of the meaning (line terminator), then the spaces around it
				meaning=meaning.substring(0,meaning.length()-1);
				meaning=meaning.trim();

				// insert word into medical dictionary
				try (PreparedStatement insert = con.prepareStatement("INSERT INTO medical VALUES(?, ?, NULL )"))
				{
					insert.setString(1, word);
					insert.setString(2, meaning);
					insert.executeUpdate();
				}
				catch (SQLException sqle )
				{

				}
			}
			// These closes are reached only on success; an exception leaves the connection to the
			// close below.
			stmt.close();
			con.close();

			JOptionPane.showMessageDialog(this,"Congrats !! medical dictionary successfully loaded");

			// Reached only when both files loaded; the frame is disposed again at the end.
			this.dispose();
		}
		catch(NoSuchElementException e)
		{
			JOptionPane.showMessageDialog(this,"some error occured while parsing text file\nprobably corrupted : "+e);
		}
		catch( IOException e )
		{
			JOptionPane.showMessageDialog(this,"some error reading text file\nCheck if file exists : "+e);
		}
		catch( ClassNotFoundException e )
		{
			JOptionPane.showMessageDialog(this,"Error loading DBMS driver : "+e);
		}
		catch( SQLException e )
		{

			JOptionPane.showMessageDialog(this,"SQL error occured : "+e);

		}
		catch(Exception e)
		{

			JOptionPane.showMessageDialog(this,"Some error occured : "+e);

		}
		// Runs after success or any caught error; con is null only when loading the driver or
		// connecting failed.
		try
		{
			// Closing the connection, where an error left it open, closes its statement too.
			if(con!=null) con.close();
		}
		catch(SQLException e)
		{
		}
		this.dispose();
	}
}
