/*
 * Shows one dictionary table from an ODBC database in a JTable and offers menu and popup commands
 * to look words up, search by meaning, delete, insert, update, print, switch dictionaries, open a
 * game and play background sound clips. The constructor builds the widgets, opens the connection
 * and a shared Statement, loads the clips, then calls refresh to fill the table and musicaction to
 * start the chosen music. The static currentTable names the table that every query reads, and
 * refresh rebuilds a MyTableModel that reads all of its rows through stmt. The static insertOpen,
 * updateOpen and IupdateOpen flags are set true when a child window opens, and confirm will not
 * close the shared connection while any of them is set. Most database failures print the exception
 * and end the process, each with its own exit status.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class dict extends JFrame
{
	/**
	 * northLabel shows the loading and loaded status, and southLabel shows print messages;
	 * eastLabel and westLabel only hold two spaces as side margins.
	 */
	JLabel northLabel,southLabel,westLabel,eastLabel;
	JTable table;
	/**
	 * m1 to m5 locate the five music clips played by ac1 to ac5, while error and cnf are short
	 * cues for failures and for the exit question.
	 */
	URL m1,m2,m3,m4,m5;
	AudioClip ac1,ac2,ac3,ac4,ac5,error,cnf;
	/**
	 * The Type items are separate checkboxes, not a radio group, so several clips can play at
	 * once; On enables them and Loop chooses between looping and a single play.
	 */
	CheckboxMenuItem On,Music1,Music2,Music3,Music4,Music5,Loop;
	JFrame thisFrame;
	/**
	 * Position of the last mouse press, used as the point where the popup menu opens.
	 */
	int x,y;
	public static boolean insertOpen=false;
	public static boolean updateOpen=false;
	public static boolean IupdateOpen=false;
	Connection con;
	/**
	 * Static and handed to the Insert, Update and IntelligentUpdate windows, so those windows and
	 * MyTableModel all run queries through this one Statement.
	 */
	public static Statement stmt;
	/**
	 * Holds whichever result set the last query produced; MyTableModel, queryaction, queryMaction
	 * and deleteaction all overwrite it, and updateaction and Iupdateaction pass its current value
	 * on.
	 */
	ResultSet rs;
	String url;
	/**
	 * Set only to "dict", "personal" or "medical" in this class and joined straight into the FROM
	 * clause of every query, so it must name a table in the data source.
	 */
	public static String currentTable="dict";
	
	JPopupMenu popup;
	JMenuItem pInsert,pQuery,pRefresh,pExit;
	Menu Options,Help,Music,GameMenu;
	MenuBar mbar;
	MenuItem Query,Update,Insert,Exit,About,Misc,Refresh,Delete,QueryM,Print,IUpdate,ChangeDict;
	MenuItem StartGame,HighScore;
	JPanel contentPane;
	JScrollPane centerScrollPane;
	
	/**
	 * The widgets are built first, so the labels exist before refresh writes to them. The
	 * connection and stmt must come before refresh, because MyTableModel queries through stmt, and
	 * the clips must be loaded before musicaction, which calls stop, play or loop on all five. Any
	 * exception other than a database one shows a music warning, and the constructor returns with
	 * only the steps before the failure done.
	 */
	public dict()
	{
		initializeComponent();
		
		try
		{
			// The JDBC-ODBC bridge and the "dict" data source must exist; a missing driver raises
			// ClassNotFoundException, which is reported as a database error.
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			
			url="jdbc:odbc:dict";
			// A database failure, or a missing driver, ends the program with status 2, before the
			// window has been filled.
			con=DriverManager.getConnection(url,"DB_USER","DB_PASSWORD");
			stmt=con.createStatement();            
			// Kept so the anonymous listeners for the game and the hall of fame can pass this
			// frame on and hide it.
			thisFrame=this;
			
			m1 = new URL("file:./sounds/sound1.au");
			m2 = new URL("file:./sounds/sound2.mid");
			m3 = new URL("file:./sounds/sound3.aif");
			m4 = new URL("file:./sounds/sound4.mid");
			m5 = new URL("file:./sounds/sound5.mid");
			
			error=Applet.newAudioClip(new URL("file:./sounds/error.wav"));
			cnf=Applet.newAudioClip(new URL("file:./sounds/confirm.wav"));
			
			ac1 =Applet.newAudioClip(m1);
			ac2 =Applet.newAudioClip(m2);
			ac3 =Applet.newAudioClip(m3);
			ac4 =Applet.newAudioClip(m4);
			ac5 =Applet.newAudioClip(m5);
			
			// The frame is shown before refresh, so the wait message in northLabel can appear
			// while the rows load.
			setVisible(true);
			refresh();
			// With the starting states (On, Loop and Type 4 checked), this call loops ac4 and
			// stops the other four clips.
			musicaction();
			}
		catch(SQLException | ClassNotFoundException e)
		{
			JOptionPane.showMessageDialog(this,"Error connecting database","Warning",JOptionPane.WARNING_MESSAGE);
			System.out.println(e);
			System.exit(2);
	    }
		catch(Exception e)
		{
				JOptionPane.showMessageDialog(this,"Error enabling Music","Warning",JOptionPane.WARNING_MESSAGE);
		}
	}
	/**
	 * Builds the menus, popup, table and layout; each listener only forwards to one of the private
	 * action methods, so behaviour is changed there rather than here.
	 */
	private void initializeComponent()
	{
		eastLabel=new JLabel("  ");
		northLabel=new JLabel("  ");
		northLabel.setHorizontalAlignment(SwingConstants.CENTER);
		northLabel.setFont(new Font("Serif",Font.BOLD|Font.ITALIC,15));
		southLabel=new JLabel("  ");
		southLabel.setHorizontalAlignment(SwingConstants.CENTER);
		southLabel.setFont(new Font("Serif",Font.BOLD|Font.ITALIC,15));
		westLabel=new JLabel("  ");
	    	
		Help=new Menu("Help");
		Help.add(About=new MenuItem("About ",new MenuShortcut(KeyEvent.VK_F1)));	
		Help.add(Misc=new MenuItem("Misc help"));	
		
		About.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	about();	}
		});		
        Misc.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	misc();	}
		});
		GameMenu=new Menu("Game");
		GameMenu.add(StartGame=new MenuItem("Start Game",new MenuShortcut(KeyEvent.VK_G)));
		GameMenu.add(HighScore=new MenuItem("Hall Of Fame",new MenuShortcut(KeyEvent.VK_H)));
		
		StartGame.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				// The new window receives this frame, and this frame is then hidden.
				Game g=new Game(thisFrame);
				g.setVisible(true);
				thisFrame.setVisible(false);
			}
		});
		HighScore.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				HiScore hs=new HiScore(thisFrame);
				hs.setVisible(true);
				thisFrame.setVisible(false);
			}
		});
		

		// Every Type item and On call musicaction, which reads all the check states again. Loop
		// has no listener, so its state is picked up the next time musicaction runs.
		Music=new Menu("Music");
		Music.add(On=new CheckboxMenuItem("Music On",true));
		Music.addSeparator();
		Music.add(Loop=new CheckboxMenuItem("Play in loop",true));
		Music.addSeparator();
		Music.add(Music1=new CheckboxMenuItem("Type 1",false));	
		Music.add(Music2=new CheckboxMenuItem("Type 2",false));	
		Music.add(Music3=new CheckboxMenuItem("Type 3",false));	
		Music.add(Music4=new CheckboxMenuItem("Type 4",true));	
		Music.add(Music5=new CheckboxMenuItem("Type 5",false));	

		Music1.addItemListener(new ItemListener()
        {
			public void itemStateChanged(ItemEvent e)
            {	musicaction();	}
		});
		Music2.addItemListener(new ItemListener()
        {
			public void itemStateChanged(ItemEvent e)
            {	musicaction();	}
		});	
		Music3.addItemListener(new ItemListener()
        {
			public void itemStateChanged(ItemEvent e)
			{	musicaction();	}
		});	
		Music4.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{	musicaction();	}
		});	
		Music5.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{	musicaction();	}
		});	
		On.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{	musicaction();	}
		});	
    
		Options=new Menu("Dictionary");
		Options.add(ChangeDict=new MenuItem("Change dictionary",new MenuShortcut(KeyEvent.VK_F2)));
		Options.addSeparator();
		Options.add(Query=new MenuItem("Query dictionary ",new MenuShortcut(KeyEvent.VK_Q)));
		Options.add(QueryM=new MenuItem("Query by meaning",new MenuShortcut(KeyEvent.VK_M)));
		Options.add(Insert=new MenuItem("Add new entries",new MenuShortcut(KeyEvent.VK_I)));
		Options.add(Delete=new MenuItem("Delete entries ",new MenuShortcut(KeyEvent.VK_D)));
	  	Options.add(Update=new MenuItem("Update dictionary",new MenuShortcut(KeyEvent.VK_U)));
		Options.addSeparator();
		Options.add(IUpdate=new MenuItem("Intelligent Search",new MenuShortcut(KeyEvent.VK_S)));
		Options.addSeparator();
		Options.add(Print=new MenuItem("Print dictionary ",new MenuShortcut(KeyEvent.VK_P)));
		Options.addSeparator();
		Options.add(Refresh=new MenuItem("Refresh ",new MenuShortcut(KeyEvent.VK_F5)));
		Options.add(Exit=new MenuItem("Exit ",new MenuShortcut(KeyEvent.VK_F10)));
		
		ChangeDict.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	changeDictAction();	}
		});

		Delete.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	deleteaction();	}
		});
        Exit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	confirm();	}
		});	
        Insert.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	insertaction();	}
		});	
		IUpdate.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	Iupdateaction();	}
		});	
		// JTable.print opens the print dialog; any exception, including a printer failure, plays
		// the error cue and reports the failure in southLabel instead of ending the program.
		Print.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				try
				{
					if(table.isVisible())
			     		table.print();
					else
					{
						southLabel.setText("Dictionary is not visible! Refresh the view first");
						southLabel.repaint();
					}
				}
				catch (Exception x1)
				{
					error.play();
					southLabel.setText("Printing Failed");
				}
			}
		});	
		Query.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	queryaction();	}
		});
		QueryM.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	queryMaction();	}
		});
	    Refresh.addActionListener(new ActionListener()
	    {
			public void actionPerformed(ActionEvent e)
			{	refresh();	}
		});
	    Update.addActionListener(new ActionListener()
	    {
			public void actionPerformed(ActionEvent e)
			{updateaction();	}
		});
     
		mbar=new MenuBar();
		setMenuBar(mbar);
		mbar.add(Options);
		mbar.add(GameMenu);
		mbar.add(Music);
		mbar.add(Help);        	

	// popup options shown when the user presses a mouse button over the dictionary table
		pExit=new JMenuItem("Exit Dictionary");
		pExit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	confirm();	}
		});
		pInsert=new JMenuItem("Insert new words");
		pInsert.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	insertaction();	}
		});
		pQuery=new JMenuItem("Query Dictionary");
		pQuery.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	queryaction();}
		});
		pRefresh=new JMenuItem("Refresh");
		pRefresh.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	refresh();	}
		});
			
		popup=new JPopupMenu("Dictionary Options");
		popup.add(pInsert);
		popup.add(pQuery);
		popup.addSeparator();
		popup.add(pRefresh);
		popup.add(pExit);

//	set up the table in the main window
		table=new JTable();
		table.setToolTipText("This area displays entire dictionary");
		table.setBackground(Color.white);
		table.setForeground(new Color(250,77,115));
		table.setEnabled(true);
		table.setFont(new Font ("Times", Font.BOLD, 13));

		// Pressing any mouse button over the table opens the popup at the press point, and
		// releasing the button hides it.
		table.addMouseListener(new MouseAdapter()
		{
				public void mousePressed(MouseEvent ev)
				{
					x=ev.getX();
					y=ev.getY();
					popup.show(table,x,y);
				}
				public void mouseReleased(MouseEvent ev)
				{	popup.setVisible(false);}
		});
		centerScrollPane=new JScrollPane(table,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Sized to fit inside the fixed 800 by 568 frame together with the two-space side labels.
		table.setPreferredScrollableViewportSize(new Dimension(780,560));
		// The same handler on the scroll pane covers the empty area below the last row, where
		// presses do not reach the table.
		centerScrollPane.addMouseListener(new MouseAdapter()
		{
				public void mousePressed(MouseEvent ev)
				{
					x=ev.getX();
					y=ev.getY();
					popup.show(table,x,y);
				}
				public void mouseReleased(MouseEvent ev)
				{	popup.setVisible(false);}
		});

//set the contentPane
		
		contentPane=(JPanel)getContentPane();
		contentPane.setLayout(new BorderLayout(5,5));
		contentPane.add(centerScrollPane,"Center");
		contentPane.add(northLabel,"North");
		contentPane.add(southLabel,"South");
		contentPane.add(eastLabel,"East");
		contentPane.add(westLabel,"West");

		setTitle("Homemade Dictionary");
		setLocation(new Point(0,0));
		setSize(new Dimension(800,568));
		// JFrame runs the window listeners before the default close operation, so the handler
		// below closes the database and stops the music before the process exits.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				try
				{
					stmt.close();
					con.close();
					// Switching On off before calling musicaction stops all five clips, as in
					// confirm.
					On.setState(false);
					musicaction();
					dispose();
				}
				catch (Exception x)
				{	System.out.println("Error closing database");}
			}
		});
	}
	private void about()
	{           
		JOptionPane.showMessageDialog(this," Homemade Dictionary \u00AE\n Ver 1.4 \n Release: Jul 2005\n \u00A9 Sample Author");
    }
	/**
	 * Input is matched without regard to case: "s" or "S" gives dict, "p" gives personal, "m"
	 * gives medical. Cancel (null) and any other text fall back to dict. For example, "P" loads
	 * the personal table through refresh.
	 */
	private void changeDictAction()
	{
		try
		{
			currentTable=JOptionPane.showInputDialog(this,"Please Select new Dictionary(s-standard/p-personal/m-medical)");
			if(currentTable==null)
				currentTable="dict";
			if(currentTable.equalsIgnoreCase("s"))
				currentTable="dict";
			else if(currentTable.equalsIgnoreCase("p"))
				currentTable="personal";
			else if(currentTable.equalsIgnoreCase("m"))
				currentTable="medical";
			else
				currentTable="dict";
			refresh();
		}
		catch(Exception ex)
		{
			JOptionPane.showMessageDialog(this,"Invalid Choice! Standard dictionary loaded");
		}
	}
    /**
     * Plays the confirm cue and asks the question; only a Yes answer goes on to the checks of the
     * open-window flags. A failure while closing prints the exception and exits with status 1.
     */
    private void confirm()
	{
	    try
		{
			cnf.play();
			int option;
		    option=JOptionPane.showConfirmDialog(this,"Do you really want to exit");
		       	// 0 is JOptionPane.YES_OPTION; No, Cancel and closing the dialog do nothing.
		       	if(option==0)
				{
					// Exit is refused while an insert, update or intelligent search window is open,
					// because those windows share stmt, which would be closed here.
					if(insertOpen)
		        		JOptionPane.showMessageDialog(this,"An insert Window is open\n CLOSE it before exiting");
					else
			           	if(!updateOpen && !IupdateOpen)
			           	{
				           stmt.close();
					       con.close();
						   On.setState(false);
						   musicaction();
						   dispose();
			       		}	
				       	else
				       		JOptionPane.showMessageDialog(this,"An Update Window is open\n CLOSE it before exiting");
 			 	}
		}
       	catch(Exception ex1)
		{	System.out.println(ex1);System.exit(1);}
    }
    /**
     * Looks the word up first and shows its first meaning, then asks for confirmation before
     * deleting. The DELETE removes every row with that word, not only the row shown.
     * String.valueOf turns a cancelled (null) input into the text "null", which is then searched
     * for like any other word. Any SQL error exits with status 15.
     */
    private void deleteaction()
    {	
		int option;
        try
		{
			String word=JOptionPane.showInputDialog(this,"Please enter the word to be deleted : ");
			PreparedStatement find=con.prepareStatement("Select meaning FROM "+currentTable+" where word = ?");
			find.setString(1,String.valueOf(word));
			rs=find.executeQuery();
			if(rs.next())
        	{
				JOptionPane.showMessageDialog(this,word+" : "+rs.getString(1),"Found",JOptionPane.INFORMATION_MESSAGE);
				option=JOptionPane.showConfirmDialog(this,"Do you really want delete it ?");
				if (option==0)
			    {
					String query="DELETE FROM "+currentTable+" WHERE word = ?";
					PreparedStatement remove=con.prepareStatement(query);
					remove.setString(1,String.valueOf(word));
					remove.executeUpdate();
					remove.close();
					JOptionPane.showMessageDialog(this,"Record successfully Deleted");
			    }
			}
			else
			{
				error.play();
				JOptionPane.showMessageDialog(this,"Sorry !!\nWord not found","Warning",JOptionPane.WARNING_MESSAGE);
			}
			find.close();
        }
        catch(Exception ex1)
		{	System.out.println(ex1);System.exit(15);}
    }
    /**
     * The flag is set before the window is shown, so a second request is refused while this window
     * counts as open.
     */
    private void insertaction()
	{	
 		try
		{
			if(insertOpen==true)
				JOptionPane.showMessageDialog(this,"An Insert Window is already open\n Update entries in that window only");
			else
			{
				Insert i=new Insert(stmt);
				insertOpen=true;
				i.setVisible(true);
			}
		}
		catch(Exception x1)
		{	System.out.println("Error in opening/closing the database from dict.java invoking insert.java");System.exit(12);}
    }
    /**
     * Asks for consent first, since any answer other than Yes returns without opening anything.
     * The window gets the shared stmt and the last result set.
     */
    private void Iupdateaction()
	{	
 		try
		{
			if(IupdateOpen==true)
				JOptionPane.showMessageDialog(this,"An Intelligent update Window is already open\n Update entries in that window only");
			else
			{
				int option=JOptionPane.showConfirmDialog(this," Intelligent Search may take large execution times\n Is it OK to continue?");
				if(option!=0)
					return;
				IntelligentUpdate i=new IntelligentUpdate(stmt,rs);
				IupdateOpen=true;
				i.setVisible(true);
			}
		}
		catch(Exception x1)
		{	System.out.println("Error in opening/closing the database from dict.java,invoking Iupdate.java"+x1);System.exit(12);}
    }
   private void misc()
   {		new Help();	}
    
    /**
     * With On cleared, the Type items are disabled and all five clips stopped. Otherwise each
     * checked clip loops or plays once, depending on Loop, and each unchecked clip is stopped. For
     * example, with On and Loop set and Types 2 and 4 checked, ac2 and ac4 loop while ac1, ac3 and
     * ac5 stop.
     */
    private void musicaction()
    {
		if(!On.getState())
      	{
			Music1.setEnabled(false);	
			Music2.setEnabled(false);	
			Music3.setEnabled(false);
			Music4.setEnabled(false);	
			Music5.setEnabled(false);
			ac1.stop();	
			ac2.stop();
			ac3.stop();	
			ac4.stop();	
			ac5.stop();
      	}
    	else  
		{
			Music1.setEnabled(true);
        	Music2.setEnabled(true);
    		Music3.setEnabled(true);
			Music4.setEnabled(true);
    		Music5.setEnabled(true);
        	
			if	(Loop.getState())
        	{
        		if (Music1.getState())   ac1.loop();
                else     ac1.stop();
        		if (Music2.getState())	ac2.loop();
                else     ac2.stop();
         		if (Music3.getState())	ac3.loop();
                else    ac3.stop();
         		if (Music4.getState())	ac4.loop();
                else    
 					ac4.stop();
         		if (Music5.getState())	ac5.loop();
                else    
 					ac5.stop();
        	}
        	else
        	{
                if (Music1.getState())   ac1.play();
                else     ac1.stop();
        		if (Music2.getState())	ac2.play();
                else     ac2.stop();
         		if (Music3.getState())	ac3.play();
                else    ac3.stop();
         		if (Music4.getState())	ac4.play();
                else    ac4.stop();
         		if (Music5.getState())	ac5.play();
                else    ac5.stop();
        	}
		}
    }
    /**
     * Exact match on the word column, and rs.next is called once, so only the first matching
     * meaning is shown. Any SQL failure exits with status 1.
     */
    private void queryaction()
	{	
		try
		{
			String word=JOptionPane.showInputDialog(this,"Please enter the word to be searched : ");
			PreparedStatement find=con.prepareStatement("Select meaning FROM "+currentTable+" where word = ?");
			find.setString(1,String.valueOf(word));
			rs=find.executeQuery();
			if(rs.next())
				JOptionPane.showMessageDialog(this,word+" : "+rs.getString(1),"Found",JOptionPane.INFORMATION_MESSAGE);
			else
			{
				error.play();
				JOptionPane.showMessageDialog(this,"Sorry ! word not found","Warning",JOptionPane.WARNING_MESSAGE);
			}
			find.close();
		}
		catch (Exception x2)
		{	System.out.println(x2);System.exit(1);}
	}
	/**
	 * The nine placeholders get nine patterns, in the same order. For "cat" they are "%,cat,%", "%
	 * cat %", "% cat,%", "%,cat %", "%;cat;%", "%;cat %", "% cat;%", "cat" and "cat ". A meaning
	 * such as "small cat, pet" matches through "% cat,%".
	 */
	private void queryMaction()
	{	
		boolean flag=false;
		try
		{
			String word=JOptionPane.showInputDialog(this,"Please enter the meaning to be searched : ");
			String set="";
			String query="Select word,meaning FROM "+currentTable+
					" where meaning LIKE ?"+
					" OR meaning LIKE ?"+
					" OR meaning LIKE ?"+
					" OR meaning LIKE ?"+
					" OR meaning LIKE ?"+
					" OR meaning LIKE ?"+
					" OR meaning LIKE ?"+
					" OR meaning = ?"+
					" OR meaning = ?";
			// the searched meaning may stand between commas, spaces or semicolons, or be the whole entry
			String[] patterns={"%,"+word+",%","% "+word+" %","% "+word+",%","%,"+word+" %",
					"%;"+word+";%","%;"+word+" %","% "+word+";%",word+"",word+" "};
			PreparedStatement find=con.prepareStatement(query);
			// JDBC parameters count from 1, so pattern i fills placeholder i+1.
			for(int i=0;i<patterns.length;i++)
				find.setString(i+1,patterns[i]);

			rs=find.executeQuery();
			
			// Every matching row is added as "word: meaning" on its own line, and flag records
			// that at least one row was found.
			while(rs.next())
			{
				set+=rs.getString(1)+": "+rs.getString(2)+"\n";
				flag=true;
			}
			find.close();
			if(flag)
				JOptionPane.showMessageDialog(this,set,"Found",JOptionPane.INFORMATION_MESSAGE);
			else
			{
				error.play();
				JOptionPane.showMessageDialog(this,"Sorry ! meaning not found","Warning",JOptionPane.WARNING_MESSAGE);
			}
		}
		catch (Exception x2)
		{	System.out.println(x2);System.exit(1);}
	}
    /**
     * Replaces the model with a new MyTableModel, which reads the whole current table again, then
     * sets the column widths and the status text. Any failure exits with status 1.
     */
    private void refresh()
    {
		try
		{
			northLabel.setForeground(Color.RED);
			northLabel.setText("Please wait while dictionary is being loaded .....");
			northLabel.repaint();
		
			MyTableModel model =new MyTableModel();
			table.setModel(model);
			
			// Exactly three columns, matching the three names in MyTableModel.col; widths are 20
			// for the word, 200 for the English meaning and 150 for the foreign one.
			for(int i=0;i<3;i++)
        	{
        		TableColumn column=table.getColumnModel().getColumn(i);
                switch(i)
                {
             		case 0:
           				column.setPreferredWidth(20);
        				break;
                    case 1:
                           column.setPreferredWidth(200);
               			   break;
                    case 2:
                    		column.setPreferredWidth(150);
                    			break;
               }
        	}
        	
		    table.setEnabled(true);
		    table.doLayout();
		    northLabel.setForeground(Color.blue);
			// Any table name other than dict or personal is reported as the medical dictionary.
			if(currentTable.equals("dict"))
        		northLabel.setText("Standard Dictionary Loaded");
        	else if(currentTable.equals("personal"))
        		northLabel.setText("Personal Dictionary Loaded");
        	else
        		northLabel.setText("Medical Dictionary Loaded");       

		}
		catch (Exception x)
		{	System.out.println(x);System.exit(1);}
		
	}
	/**
	 * Unlike the other openers this has no try block; the window gets the shared stmt and whatever
	 * result set the last query left in rs.
	 */
	private void updateaction()
	{
		if(updateOpen)
	    	JOptionPane.showMessageDialog(this,"An update Window is already open\n Update entries in that window only");
   		else
		{
			Update i=new Update(stmt,rs);
			updateOpen=true;
			i.setVisible(true);
	 	}
    }
    /**
     * Decoration is switched on before any frame is built, so it applies to the main window and
     * the dialogs. If the Windows look and feel cannot be loaded, the error is printed and the
     * default look stays.
     */
    public static void main(String[] args)
	{
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);
		try
		{
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (Exception e)
		{
			System.out.println("Failed loading L&F: ");
			System.out.println(e);
		}
		new dict();
	}
	/**
	 * Rows are stored flattened, three strings per row in word, meaning, foreign order, so the row
	 * count is the list size divided by 3. The constructor runs its query through the shared stmt
	 * and stores the result in the outer rs field, replacing it; 4000 only sets the starting
	 * capacity.
	 */
	class MyTableModel extends AbstractTableModel
	{
		ArrayList arr;
		String[] col;
		public MyTableModel()
		{
			arr=new ArrayList(4000);
			col=new String[3];
			col[0]="Word";
			col[1]="Standard English Meaning";
			col[2]="Foreign Language Meaning";
			try
			{
				rs=stmt.executeQuery("SELECT * FROM "+currentTable+" ORDER BY word");
				while(rs.next())
				{
					arr.add(rs.getString("word"));
					arr.add(rs.getString("meaning"));
					arr.add(rs.getString("foreign"));
				}
			}catch(Exception e)
			{
				System.out.println("Error connecting to database"+e);
				System.exit(200);
			}
			
		}	
		public String getColumnName(int column)
		{	
			return col[column];
		}
		public int getColumnCount()
		{
			return col.length;
		}
		public int getRowCount()
		{
			return (arr.size()/col.length);
		}
		/**
		 * The cell sits at index row*3+column; for example, row 2, column 1 is element 7, the
		 * English meaning of the third word.
		 */
		public Object getValueAt(int rowIndex,int columnIndex)
		{
			return arr.toArray()[(rowIndex*col.length)+columnIndex];
		}
		public boolean isEditable(int rowIndex, int columnIndex)
		{
			return false;
		}
	}
}
