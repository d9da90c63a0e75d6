/*
 * Base of the tests: a data source of the test's own, in the working directory, and the means to
 * drive the program's windows and answer its dialogs as a user would.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;

abstract class Screens
{
	static Connection con;

	/** Drops the three tables, then creates the given ones with word, meaning and foreign. */
	static void db(String... tables) throws Exception
	{
		if(con==null)
		{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			con=DriverManager.getConnection("jdbc:odbc:dict","test","test");
		}
		for(String t:new String[]{"dict","personal","medical"})
			sql("DROP TABLE IF EXISTS "+t);
		for(String t:tables)
			sql("CREATE TABLE "+t+" (word text PRIMARY KEY, meaning text, \"foreign\" text)");
		dict.currentTable="dict";
		dict.insertOpen=dict.updateOpen=dict.IupdateOpen=false;
	}
	/** Adds rows written word#meaning or word#meaning#foreign. */
	static void put(String table,String... rows) throws Exception
	{
		for(String r:rows)
		{
			String[] f=r.split("#");
			sql("INSERT INTO "+table+" VALUES (?,?,?)",f[0],f[1],f.length>2?f[2]:null);
		}
	}
	/** Runs a statement; a query gives its rows as "a|b;c|d", or null where there is none. */
	static String sql(String sql,Object... values) throws Exception
	{
		PreparedStatement ps=con.prepareStatement(sql);
		for(int i=0;i<values.length;i++)
			ps.setObject(i+1,values[i]);
		if(!ps.execute())
			return null;
		ResultSet rs=ps.getResultSet();
		List<String> rows=new ArrayList<>();
		while(rs.next())
		{
			String row=rs.getString(1);
			for(int i=2;i<=rs.getMetaData().getColumnCount();i++)
				row+="|"+rs.getString(i);
			rows.add(row);
		}
		return rows.isEmpty()?null:String.join(";",rows);
	}
	/** The rows a table shows, written as sql writes them. */
	static String rows(JTable t)
	{
		List<String> rows=new ArrayList<>();
		for(int r=0;r<t.getRowCount();r++)
			rows.add(t.getValueAt(r,0)+"|"+t.getValueAt(r,1)+"|"+t.getValueAt(r,2));
		return String.join(";",rows);
	}
	static void edt(Runnable r) throws Exception
	{	SwingUtilities.invokeAndWait(r);	}
	/**
	 * Fires a menu item, presses a button or closes a window on the event thread. It returns when
	 * the action is done, or while a dialog that it opened waits for an answer.
	 */
	static void click(Object source) throws Exception
	{
		SwingUtilities.invokeLater(() -> {
			if(source instanceof Window w)
				w.dispatchEvent(new WindowEvent(w,WindowEvent.WINDOW_CLOSING));
			else if(source instanceof AbstractButton b)
				b.doClick(0);
			else for(ActionListener l:((MenuItem)source).getActionListeners())
				l.actionPerformed(new ActionEvent(source,ActionEvent.ACTION_PERFORMED,""));
		});
		edt(() -> {});
	}
	static void enter(Component c) throws Exception
	{
		edt(() -> {
			for(KeyListener l:c.getKeyListeners())
				l.keyPressed(new KeyEvent(c,KeyEvent.KEY_PRESSED,0,0,KeyEvent.VK_ENTER,'\n'));
		});
	}
	/**
	 * Waits for a dialog, answers it with an option number or an input text, and returns its message
	 * once the code that showed it has gone on.
	 */
	static String answer(Object reply) throws Exception
	{
		for(int n=0;n<400;n++)
		{
			for(Window w:Window.getWindows())
				if(w.isShowing() && w instanceof JDialog d && d.getContentPane().getComponent(0) instanceof JOptionPane p)
				{
					edt(() -> {
						if(reply instanceof String)
							p.setInputValue(reply);
						p.setValue(reply instanceof Integer?reply:0);
					});
					edt(() -> {});
					return String.valueOf(p.getMessage());
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog showed");
	}
	static <T extends Window> T window(Class<T> type)
	{
		for(Window w:Window.getWindows())
			if(w.isShowing() && type.isInstance(w))
				return type.cast(w);
		return null;
	}
	/** The components of a type in a window, in the order they were added. */
	static <T> List<T> all(Container c,Class<T> type)
	{
		List<T> found=new ArrayList<>();
		for(Component k:c.getComponents())
		{
			if(type.isInstance(k))
				found.add(type.cast(k));
			if(k instanceof Container in)
				found.addAll(all(in,type));
		}
		return found;
	}
	static AbstractButton button(Container c,String text)
	{
		for(AbstractButton b:all(c,AbstractButton.class))
			if(text.equals(b.getText()))
				return b;
		return null;
	}
	@AfterEach
	void closeAll() throws Exception
	{
		edt(() -> {
			for(Window w:Window.getWindows())
				w.dispose();
		});
	}
}
